/*
 * Displays vacation requests awaiting approval, one row per VacationModel, and opens
 * VacationRequestActivity for the tapped request. The edit flag given at construction is passed
 * along unchanged with every tap, so one adapter instance opens every request in the same mode.
 * Listeners are attached once per holder and find the item through getAdapterPosition at tap time.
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
import com.jalnofen.models.VacationModel;
import com.jalnofen.ui.main.VacationRequestActivity;

import java.util.List;

public class ApprovalVacationAdapter extends RecyclerView.Adapter<ApprovalVacationAdapter.ViewHolder> {
    private final Context mContext;

    private final List<VacationModel> mDataList;
    private ClickListener clickListener;
    /**
     * Fixed for the adapter's lifetime and sent as the "Edit" extra with every tap.
     */
    private boolean edit;

    public ApprovalVacationAdapter(Context mContext, List<VacationModel> mDataList, boolean edit) {

        this.mContext = mContext;
        this.mDataList = mDataList;
        this.edit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vacation_approval, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every bind refills the row from the list and nothing is cached in the holder, so a
        // recycled row shows the model for its current position.
        VacationModel vacationModel = mDataList.get(position);
        holder.vacationId.setText(vacationModel.getVacationRef());
        holder.vacationDayCount.setText(vacationModel.getDays());
        holder.vacationStartday.setText(vacationModel.getStartDate());
        holder.vacationStatus.setText(vacationModel.getVacationStatusName());
        holder.vacationType.setText(vacationModel.getVacationType());
        holder.userName.setText(vacationModel.getPreSalesName());

    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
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
        @BindView(R.id.user_name)
        TextView userName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener((View v) -> {
                Intent intent = new Intent(mContext, VacationRequestActivity.class);
                // The cast selects putExtra's Parcelable overload, so the whole model travels in
                // the "data" extra. It throws at tap time unless VacationModel implements
                // Parcelable.
                intent.putExtra("data", (Parcelable) mDataList.get(getAdapterPosition()));
                // Extra keys are case-sensitive, so the receiver must read "APPROval" and "Edit"
                // spelled exactly as written here.
                intent.putExtra("APPROval", true);
                intent.putExtra("Edit", edit);
                mContext.startActivity(intent);
            });


        }
    }

    private interface ClickListener {
        void onClick(View view, int position);
    }
}
