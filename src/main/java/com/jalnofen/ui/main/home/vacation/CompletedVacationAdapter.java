/*
 * Shows vacations as rows inflated from item_vacation, each filled with the reference, day count,
 * start date, status name and type of its VacationModel. Tapping a row starts
 * VacationRequestActivity with that row's model under "data" and the adapter's edit flag under
 * "Edit". The list and the flag are fixed when the adapter is built, so callers show new data by
 * setting a new adapter.
 */
package com.jalnofen.ui.main.home.vacation;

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
import com.jalnofen.models.VacationModel;
import com.jalnofen.ui.main.VacationRequestActivity;

import java.util.List;

public class CompletedVacationAdapter extends RecyclerView.Adapter<CompletedVacationAdapter.ViewHolder> {

    private final Context mContext;
    private final List<VacationModel> mDataList;
    private CompletedVacationAdapter.ClickListener clickListener;
    /**
     * Fixed at construction. It is false from ClosedFragment, and true from OpentFragment only for
     * the signed-in user's own list.
     */
    private boolean edit;

    public CompletedVacationAdapter(Context mContext, List<VacationModel> mDataList, boolean edit) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.edit = edit;
    }

    @Override
    public CompletedVacationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_vacation, parent, false);
        return new CompletedVacationAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CompletedVacationAdapter.ViewHolder holder, final int position) {
        VacationModel model = mDataList.get(position);
        holder.vacationId.setText(model.getVacationRef());
        holder.vacationDayCount.setText(model.getDays());
        holder.vacationStartday.setText(model.getStartDate());
        holder.vacationStatus.setText(model.getVacationStatusName());
        holder.vacationType.setText(model.getVacationType());
    }

    public void setOnClickListener(ClickListener itemListener) {
        this.clickListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vacation_id)
        TextView vacationId;
        @BindView(R.id.vacation_status)
        TextView vacationStatus;
        @BindView(R.id.vacation_startday)
        TextView vacationStartday;
        @BindView(R.id.vacation_day_count)
        TextView vacationDayCount;
        @BindView(R.id.vacation_type)
        TextView vacationType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time with getAdapterPosition, not captured when the
                // holder is made, because a holder is reused for other rows.
                Intent intent = new Intent(mContext, VacationRequestActivity.class);
                // This putExtra call only compiles if VacationModel is Parcelable or Serializable.
                intent.putExtra("data", mDataList.get(getAdapterPosition()));
                intent.putExtra("Edit", edit);
                mContext.startActivity(intent);
            });
        }
    }

    private interface ClickListener {
        void onClick(View v, int position);
    }
}
