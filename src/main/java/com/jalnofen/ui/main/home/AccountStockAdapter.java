package com.jalnofen.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.ViewStockModel;

import java.util.List;

/**
 * Shows one row per ViewStockModel: the item name and four counts.
 */
public class AccountStockAdapter extends RecyclerView.Adapter<AccountStockAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ViewStockModel> mDataList;
    private ClickListener clickListener;


    public AccountStockAdapter(Context context, List<ViewStockModel> data) {
        mContext = context;
        // The list is kept by reference. The activity builds a new adapter for each result or
        // filter instead of changing this one.
        mDataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_account_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewStockModel stockModel = mDataList.get(position);
        holder.stockName.setText(stockModel.getItemName());
        // Concatenating with "" turns the count into text. A bare int would select setText(int),
        // which expects a string resource id.
        holder.currentCount.setText("" + stockModel.getCurrentCount());
        holder.addedCount.setText("" + stockModel.getInCount());
        holder.consumedCount.setText(""+stockModel.getConsumedCount());
        holder.ReturnedCount.setText(""+stockModel.getReturnedCount());
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stock_name)
        TextView stockName;
        @BindView(R.id.current_count)
        TextView currentCount;
        @BindView(R.id.added_count)
        TextView addedCount;
        @BindView(R.id.consumed_count)
        TextView consumedCount;
        @BindView(R.id.Returned_count)
        TextView ReturnedCount;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the five TextViews from the row's layout.
            ButterKnife.bind(this, itemView);

        }
    }

    private interface ClickListener {
        void onClick(View view, int position);
    }
}
