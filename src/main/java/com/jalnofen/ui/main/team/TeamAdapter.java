/*
 * Shows each team member from a fixed list as one row holding the member's full name and five
 * underlined links. The list is read when a row is bound and again when a link is clicked, so a
 * link always acts on the member at the holder's current position. Four links start activities
 * through goToActivity. The KPI link builds a KpiFragment from the member's user id and swaps it
 * into the host activity's frameLayout with a back-stack entry.
 */
package com.jalnofen.ui.main.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.ui.main.KpiFragment;
import com.jalnofen.ui.main.home.doctor.DoctorDashboardActivity;
import com.jalnofen.ui.main.home.expenses.ExpensesActivity;
import com.jalnofen.ui.main.home.vacation.VacationActivity;
import com.jalnofen.ui.main.home.visitPlan.VisitPlanActivity;

import java.util.List;

/**
 * One row per team member. Each action opens a screen for that member with the member as the
 * "data" extra; KPIs replace the tab in MainActivity's frameLayout.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    /**
     * Must be a FragmentActivity, because the KPI click casts it to reach the support fragment
     * manager.
     */
    private final Context mContext;
    /**
     * The adapter keeps the given list itself, so the row count and click lookups follow whatever
     * that list holds.
     */
    private final List<TeamManagerModel> mDataList;

    public TeamAdapter(Context mContext, List<TeamManagerModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView adds the row when it
        // lays it out.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name depends on the member, so rebinding a recycled holder sets nothing else.
        holder.name.setText(mDataList.get(position).getFullName());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Inner (non-static) so its click handlers can reach the adapter's context and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.member_visit_plan)
        TextView visitPlan;
        @BindView(R.id.member_expenses)
        TextView expenses;
        @BindView(R.id.member_vacations)
        TextView vacations;
        @BindView(R.id.member_dashboard)
        TextView dashboard;
        @BindView(R.id.member_kpi)
        TextView kpi;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields; every call below needs them to be non-null.
            ButterKnife.bind(this, view);
            // ORing keeps the view's existing paint flags and adds the underline, so the links
            // look clickable.
            visitPlan.setPaintFlags(visitPlan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            expenses.setPaintFlags(expenses.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vacations.setPaintFlags(vacations.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            dashboard.setPaintFlags(dashboard.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            kpi.setPaintFlags(kpi.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The member is read at click time, so a recycled holder opens the member it shows.
            visitPlan.setOnClickListener(v -> goToActivity(VisitPlanActivity.class));
            expenses.setOnClickListener(v -> goToActivity(ExpensesActivity.class));
            vacations.setOnClickListener(v -> goToActivity(VacationActivity.class));
            dashboard.setOnClickListener(v -> goToActivity(DoctorDashboardActivity.class));
            kpi.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The user id comes from the member at the holder's position at click time, so it
                // matches the row that was tapped.
                bundle.putInt(KpiFragment.USERID, mDataList.get(getAdapterPosition()).getUserId());
                KpiFragment fragment = new KpiFragment();
                fragment.setArguments(bundle);
                // Shown in place of the tab, the way MainActivity shows its tabs.
                ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out)
                        .replace(R.id.frameLayout, fragment)
                        .addToBackStack(null)
                        .commit();
            });
        }

        /**
         * Passes the whole member model as "data", so each started screen reads the member from
         * its intent.
         */
        private void goToActivity(Class clazz) {
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("data", mDataList.get(getAdapterPosition()));
            // A member's screens are read-only for the manager (VisitPlanActivity reads "Edit").
            intent.putExtra("Edit", false);
            mContext.startActivity(intent);
        }
    }
}
