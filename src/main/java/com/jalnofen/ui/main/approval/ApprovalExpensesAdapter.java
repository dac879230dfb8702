/*
 * Shows expense requests awaiting approval in a RecyclerView, one row per ExpenseModel, and turns
 * taps into either navigation or a callback. Each holder attaches its listeners once, when the row
 * is created, while onBindViewHolder only fills in text. The listeners therefore look up the
 * current item through getAdapterPosition at tap time. Tapping the row opens ExpDetailsActivity
 * for that request, and tapping approve or reject passes a status code and the request id to the
 * ClickListener supplied by the owner.
 */
package com.jalnofen.ui.main.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.ui.main.home.expenses.ExpDetailsActivity;

import java.util.List;

public class ApprovalExpensesAdapter extends RecyclerView.Adapter<ApprovalExpensesAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The list is held by reference: getItemCount, binding and the tap handlers all read it
     * directly. If the owner changes it, the adapter has to be notified.
     */
    private final List<ExpenseModel> mDataList;
    private ClickListener clickListener;

    public ApprovalExpensesAdapter(Context mContext, List<ExpenseModel> mDataList, ClickListener clickListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.clickListener = clickListener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expenses_approval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ExpenseModel expenseModel = mDataList.get(position);
        holder.ExpTitle.setText(expenseModel.getExpTitle());
        // Concatenating with the empty string turns the cost into its text form, so a cost of 120
        // shows as 120. If the cost is an int, passing it straight to setText would look it up as
        // a string resource id instead.
        holder.expCost.setText("" + expenseModel.getCost());
        holder.expensesStatus.setText(expenseModel.getExpenseStatusName());
        holder.expID.setText(expenseModel.getExpenseRef());
        holder.username.setText(expenseModel.getPreSalesName());
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exp_ID)
        TextView expID;
        @BindView(R.id.expenses_status)
        TextView expensesStatus;
        @BindView(R.id.exp_cost)
        TextView expCost;
        @BindView(R.id.Exp_title)
        TextView ExpTitle;

        @BindView(R.id.approve)
        TextView approve;
        @BindView(R.id.reject)
        TextView reject;
        @BindView(R.id.username)
        TextView username;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // ORs the underline flag into the flags already set, so both action labels are
            // underlined and keep their other paint flags.
            approve.setPaintFlags(approve.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            reject.setPaintFlags(reject.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            view.setOnClickListener((View v) -> {

                Intent intent = new Intent(mContext, ExpDetailsActivity.class);
                // Sends the tapped request's id under "ID" and a true value under "app22" to
                // ExpDetailsActivity.
                intent.putExtra("ID", mDataList.get(getAdapterPosition()).getExpenseRequestId());
                intent.putExtra("app22", true);
                mContext.startActivity(intent);
            });

            approve.setOnClickListener((View v) -> {
                // Approve sends status 3 and reject sends status 5, each with the tapped request's
                // id. clickListener is called without a null check, so it must be set before any
                // tap.
                clickListener.onClick(3, mDataList.get(getAdapterPosition()).getExpenseRequestId());
            });
            reject.setOnClickListener((View v) -> {
                clickListener.onClick(5, mDataList.get(getAdapterPosition()).getExpenseRequestId());
            });
        }
    }

    /**
     * The owner implements this to act on approve or reject; status arrives as 3 or 5, as sent by
     * the row buttons.
     */
    public interface ClickListener {
        void onClick(int status, int expenseRequestId);
    }
}
