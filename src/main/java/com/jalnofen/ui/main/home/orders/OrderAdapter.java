/*
 * Turns a list of PRModel into order rows and sends a tapped row to PRRequestActivity. Each holder
 * binds its views and sets one click listener when it is created. On bind, the model at that
 * position fills four text views. On click, the model at the holder's current position is read
 * from the same list, so the row text and the click target come from one source.
 */
package com.jalnofen.ui.main.home.orders;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.PRModel;
import com.jalnofen.ui.main.PRRequestActivity;

import java.util.List;

/**
 * One row per order: product, quantity, status and creation date. A tap opens the order on the
 * request screen.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PRModel> mDataList;

    public OrderAdapter(Context mContext, List<PRModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PRModel model = mDataList.get(position);
        holder.product.setText(model.getProductName());
        // The quantity is formatted into the order_quantity_holder string resource, so its wording
        // follows the current locale's resources.
        holder.quantity.setText(mContext.getString(R.string.order_quantity_holder, model.getQuantity()));
        holder.status.setText(model.getStatusName());
        holder.creationDate.setText(model.getCreationDate());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_product)
        TextView product;
        @BindView(R.id.order_quantity)
        TextView quantity;
        @BindView(R.id.order_status)
        TextView status;
        @BindView(R.id.order_date)
        TextView creationDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // getAdapterPosition is read at click time rather than captured at bind, so the
                // model still matches after rows move or are recycled.
                PRModel model = mDataList.get(getAdapterPosition());
                Intent intent = new Intent(v.getContext(), PRRequestActivity.class);
                // Putting the whole model into the Intent requires PRModel to be Serializable or
                // Parcelable.
                intent.putExtra(PRRequestActivity.MODEL, model);
                // PRRequestActivity saves an edited order with the account given as "ID" and
                // "Name", so the order's own account is passed on.
                intent.putExtra("ID", model.getAccountID());
                intent.putExtra("Name", model.getAccountName());
                v.getContext().startActivity(intent);
            });
        }
    }
}
