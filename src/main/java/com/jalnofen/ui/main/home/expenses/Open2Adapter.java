/*
 * Adapter that shows a list of ExpenseModel rows with title, cost, status and reference, and opens
 * ExpDetailsActivity for the row that is tapped. The edit flag given to the constructor goes to
 * that screen as its EDIT extra, which decides whether it shows the add, submit and menu actions.
 * The list is stored by reference, so getItemCount and the bindings read the caller's list
 * directly.
 */
package com.jalnofen.ui.main.home.expenses;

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
import com.jalnofen.models.ExpenseModel;

import java.util.List;

public class Open2Adapter extends RecyclerView.Adapter<Open2Adapter.ViewHolder> {
    private final Context mContext;
    private final List<ExpenseModel> mDataList;
    private ClickListener clickListener;
    private int type;
    private final boolean edit;

    public Open2Adapter(Context context, List<ExpenseModel> mDataList, int type, boolean edit) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.type = type;
        this.edit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot=false applies the parent's layout params and
        // leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expenses, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpenseModel model = mDataList.get(position);
        holder.ExpTitle.setText(model.getExpTitle());
        // Concatenation with an empty string makes the cost a String, so the CharSequence overload
        // of setText is used.
        holder.expCost.setText(model.getCost() + "");
        holder.expensesStatus.setText(model.getExpenseStatusName());
        holder.expID.setText(model.getExpenseRef());
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exp_cost)
        TextView expCost;
        @BindView(R.id.expenses_status)
        TextView expensesStatus;
        @BindView(R.id.Exp_title)
        TextView ExpTitle;
        @BindView(R.id.exp_ID)
        TextView expID;

        /**
         * The click listener is set once when the holder is created, not on every bind, because
         * holders are reused across rows.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ExpDetailsActivity.class);
                // The clicked row is found from getAdapterPosition at click time, so a reused
                // holder opens the row it currently shows. The screen receives the request id, not
                // the displayed reference, and reads it as an int that defaults to 0.
                intent.putExtra(ExpDetailsActivity.EXP_ID, mDataList.get(getAdapterPosition()).getExpenseRequestId());
                intent.putExtra(ExpDetailsActivity.EDIT, edit);
                mContext.startActivity(intent);
            });
        }
    }

    private interface ClickListener {
        void onClick(View view, int position);
    }
}
