/*
 * Displays orders awaiting approval, one row per PRModel, showing account, product, status,
 * creation date and user name. Tapping a row opens PRRequestActivity with the tapped order and an
 * approval flag. Listeners are set once per holder, so the item is found at tap time through
 * getAdapterPosition.
 */
package com.jalnofen.ui.main.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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

public class ApprovalOrderAdapter extends RecyclerView.Adapter<ApprovalOrderAdapter.ViewHolder> {
    private final Context mContext;

    /**
     * The list is kept by reference. ApprovalOrderActivity builds a new adapter for each load or
     * filter rather than changing this list.
     */
    private final List<PRModel> mDataList;
    private ClickListener clickListener;

    public ApprovalOrderAdapter(Context mContext, List<PRModel> mDataList) {

        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orders_approval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PRModel order = mDataList.get(position);
        holder.name.setText(order.getAccountName());
        holder.product.setText(order.getProductName());
        holder.productAction.setText(order.getStatusName());
        holder.creationDate.setText(order.getCreationDate());
        holder.username.setText(order.getUserName());

    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.product)
        TextView product;
        @BindView(R.id.product_action)
        TextView productAction;
        @BindView(R.id.creation_date)
        TextView creationDate;
        @BindView(R.id.username)
        TextView username;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener((View v) -> {
                Intent intent = new Intent(v.getContext(), PRRequestActivity.class);
                // The cast selects the Parcelable overload of putExtra. It throws
                // ClassCastException at tap time unless PRModel implements Parcelable.
                intent.putExtra("Model", (Parcelable) mDataList.get(getAdapterPosition()));
                // Every tap from this list sends "app" as true alongside the model.
                intent.putExtra("app", true);
                v.getContext().startActivity(intent);
            });


        }
    }

    private interface ClickListener {
        void onClick(View view, int position);
    }
}
