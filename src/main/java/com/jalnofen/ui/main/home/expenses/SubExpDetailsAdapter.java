/*
 * Shows the sub-expenses of one expense request as rows of type, amount and date, and wires each
 * row's clicks. The list comes from the request model when the adapter is built; rows are counted
 * and bound from it. Both the row click and the delete icon look up the item by the holder's
 * current adapter position. A delete calls the server and, on success, recreates the hosting
 * activity instead of changing the list here, so the context passed in must be an Activity.
 */
package com.jalnofen.ui.main.home.expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ExpenseDetailsModel;
import com.jalnofen.models.SubExpenseModel;
import com.jalnofen.ui.main.CreateExpsTypeActivity;
import com.jalnofen.utils.LoadingDialogWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * The sub-expense rows of one expense request. With edit true a row opens CreateExpsTypeActivity
 * to change it, and its delete icon removes it at the server and from the list.
 */
public class SubExpDetailsAdapter extends RecyclerView.Adapter<SubExpDetailsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The whole request is kept so that an edit can pass it along with the chosen sub-expense.
     */
    private final ExpenseDetailsModel model;
    private final List<SubExpenseModel> mDataList;
    private final boolean edit;

    public SubExpDetailsAdapter(Context context, ExpenseDetailsModel model, boolean edit) {
        this.mContext = context;
        this.model = model;
        this.mDataList = model.getSubExpenses();
        this.edit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_expense, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubExpenseModel subExpense = mDataList.get(position);
        holder.subExpType.setText(subExpense.getExpenseType());
        // Appending "" produces a String, so setText receives text and never an int that would be
        // read as a resource id.
        holder.subExpAmount.setText(subExpense.getAmount() + "");
        holder.subExpDate.setText(subExpense.getExpenseDate());
        // When the delete icon is hidden it cannot be tapped, so delete is reached only in edit
        // mode.
        holder.subExpDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound from it.
        return mDataList == null ? 0 : mDataList.size();
    }

    private void delete(int position) {
        // Each delete creates its own loading dialog, which is dismissed after success, failure or
        // error alike.
        LoadingDialogWrapper.LoadingDialog dialog = LoadingDialogWrapper.get(mContext);
        dialog.show();
        ApiUtils.getExpensesApi(mContext).expenseDeleteSub(mDataList.get(position).getSubExpId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                               dialog.dismiss();
                               if (message.isIsSuccess()) {
                                   // The details screen reloads, so its rows, cost and chart follow.
                                   ((Activity) mContext).recreate();
                                   Toast.makeText(mContext, R.string.delete_success, Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               // A failed delete keeps the row and shows the server's error text.
                               Toast.makeText(mContext, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                           },
                           throwable -> {
                               dialog.dismiss();
                               Timber.log(Log.VERBOSE, throwable);
                               Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                           });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_exp_type)
        TextView subExpType;
        @BindView(R.id.sub_exp_amount)
        TextView subExpAmount;
        @BindView(R.id.sub_exp_date)
        TextView subExpDate;
        @BindView(R.id.sub_exp_delete)
        ImageView subExpDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so the row acts on the item it shows now.
            itemView.setOnClickListener(v -> {
                if (!edit)
                    return;
                Intent intent = new Intent(mContext, CreateExpsTypeActivity.class);
                intent.putExtra(CreateExpsTypeActivity.DATA, model);
                // The activity receives both the parent request and the tapped sub-expense.
                intent.putExtra(CreateExpsTypeActivity.SUB_EXP, mDataList.get(getAdapterPosition()));
                mContext.startActivity(intent);
            });
            subExpDelete.setOnClickListener(v -> delete(getAdapterPosition()));
        }
    }
}
