/*
 * Shows doctor visit summaries in a RecyclerView, with one item_doctor_dashboard row for each
 * DoctorVisitDashboard. The constructor keeps a reference to the list it is given. That list's
 * size drives getItemCount, and onBindViewHolder refills each recycled ViewHolder from it by
 * position.
 */
package com.jalnofen.ui.main.home.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.DoctorVisitDashboard;
import com.jalnofen.utils.Session;

import java.util.List;

public class DoctorDashboardAdapter extends RecyclerView.Adapter<DoctorDashboardAdapter.ViewHolder> {
    private final Context mContext;
    private final List<DoctorVisitDashboard> mDataList;
    private ClickListener clickListener;

    DoctorDashboardAdapter(Context mContext, List<DoctorVisitDashboard> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;
    }

    @Override
    public DoctorDashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_dashboard, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorDashboardAdapter.ViewHolder holder, int position) {

        DoctorVisitDashboard dashboard = mDataList.get(position);
        holder.name.setText(dashboard.getDoctorName());
        holder.className.setText(dashboard.getDoctorClass());
        // String.valueOf turns the counts into text, since an int passed straight to setText would
        // be read as a string resource id.
        holder.actualNumberOfVisits.setText(String.valueOf(dashboard.getActualNoOfVisits()));
        holder.targetOfVisits.setText(String.valueOf(dashboard.getTargetNoOfVisits()));
        // The month comes first, then the year, joined by a hyphen with no zero padding, and the
        // digits use the session's locale. Month 7 shows as 7, a hyphen, then the year.
        holder.visitDate.setText(String.format(Session.getInstance(mContext).getLocale(), "%d-%d", dashboard.getVisitMonth(), dashboard.getVisitYear()));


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
        @BindView(R.id.className)
        TextView className;
        @BindView(R.id.actual_number_of_visits)
        TextView actualNumberOfVisits;
        @BindView(R.id.target_of_visits)
        TextView targetOfVisits;
        @BindView(R.id.visit_date)
        TextView visitDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    private interface ClickListener {
        void onClick(View view, int position);
    }

}
