/*
 * Shows a list of PlanVisitModel rows, each with account name, account type, selected date and an
 * optional doctor line. Two constructor values steer behavior. type selects what a row tap does: 1
 * shows a dialog, 2 opens PlanVisitActivity, and 3 goes through goToActivity, which picks a
 * create-visit screen by account type. edit is forwarded in the launched intents, and together
 * with type 2 it shows the make-visit button. In this package OverdueFragment builds the adapter
 * with type 1, PlannedFragment with type 2 and CompeletFragment with type 3. Click handlers are
 * attached once per holder and look up their row by adapter position at click time.
 */
package com.jalnofen.ui.main.home.visitPlan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.ui.main.home.CreateVisitStockActivity;
import com.jalnofen.ui.main.home.PlanVisitActivity;
import com.jalnofen.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OverdueAdapter extends RecyclerView.Adapter<OverdueAdapter.ViewHolder> {
    public static final String TAG = OverdueAdapter.class.getCanonicalName();
    private final Context mContext;
    /**
     * The caller's list is stored as given, and every bind and click reads it through this field.
     */
    private final List<PlanVisitModel> mDataList;
    private ClickListener clickListener;
    /**
     * Forwarded to the launched screens, and required along with type 2 for the make-visit button
     * to show.
     */
    private boolean edit;
    /**
     * Selects the row-tap behavior (1, 2 or 3) and which plan key goToActivity and the make-visit
     * button put in the intent.
     */
    private int type;

    public OverdueAdapter(Context context, List<PlanVisitModel> dataList, boolean edit, int type) {
        mDataList = dataList;
        mContext = context;
        this.edit = edit;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_visit_plan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PlanVisitModel model = mDataList.get(position);

        holder.AccountName.setText(model.getAccountName());
        holder.accountType.setText(model.getAccountTypeName());
        holder.selectDate.setText(model.getSelectDate());
        // For example, type 2 with edit true shows the button, while type 2 with edit false or any
        // other type hides it.
        holder.makeVisit.setVisibility(type == 2 && edit ? View.VISIBLE : View.GONE);
        // A null, empty or literal "null" name in any letter case hides the doctor line; a name X
        // shows as "DR: X".
        if (model.getDoctorName() != null && (!model.getDoctorName().isEmpty() && !model.getDoctorName().equalsIgnoreCase("null"))) {
            holder.doctorName.setText("DR: " + model.getDoctorName());
            // Visibility is set in both branches because recycled holders keep their previous
            // state.
            holder.doctorName.setVisibility(View.VISIBLE);
        } else
            holder.doctorName.setVisibility(View.GONE);
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private void goToActivity(PlanVisitModel model) {
        // Account type 2 opens the stock visit screen with the visit id under "IDd" and the flag
        // under "Edit". Other account types open CreateVisitActivity with the flag under "EDIT".
        if (model.getAccountTypeId() == 2) {
            Intent intent = new Intent(mContext, CreateVisitStockActivity.class);
            intent.putExtra(CreateVisitStockActivity.ACCOUNTID, model.getAccountId());
            intent.putExtra("Name", model.getAccountName());
            intent.putExtra("Type", model.getAccountTypeName());
            intent.putExtra("IDd", model.getVisitID());
            intent.putExtra("Edit", edit);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, CreateVisitActivity.class);
            intent.putExtra("ID", model.getAccountId());
            intent.putExtra("Name", model.getAccountName());
            intent.putExtra("Type", model.getAccountTypeName());
            // For type 3 the visit id goes under "Plan"; for any other type, the plan visit id
            // goes under "Plan2".
            if (type == 3)
                intent.putExtra("Plan", model.getVisitID());
            else
                intent.putExtra("Plan2", model.getPlanVisitId());
            intent.putExtra("EDIT", edit);
            mContext.startActivity(intent);
        }
    }

    private interface ClickListener {
        void onClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Account_name)
        TextView AccountName;
        @BindView(R.id.account_type)
        TextView accountType;
        @BindView(R.id.textView14)
        TextView selectDate;
        @BindView(R.id.make_visit)
        Button makeVisit;
        @BindView(R.id.doctor_name)
        TextView doctorName;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because makeVisit is still null until it does.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                Calendar nowDate = Calendar.getInstance();
                Date selectedDate = null;
                try {
                    // The date is parsed as day/month/year with slashes before any dispatch, so a
                    // date in another format throws ParseException and the tap does nothing beyond
                    // printing the stack trace.
                    selectedDate = new SimpleDateFormat("dd/MM/yyyy").parse(mDataList.get(getAdapterPosition()).getSelectDate());
                    if (type == 3)
                        goToActivity(mDataList.get(getAdapterPosition()));
                    else if (type == 2) {

                        PlanVisitModel model = mDataList.get(getAdapterPosition());

                        Intent intent = new Intent(mContext, PlanVisitActivity.class);
                        intent.putExtra("ID", model.getAccountId());
                        intent.putExtra("Name", model.getAccountName());
                        intent.putExtra("Type", model.getAccountTypeName());
                        // Passing the whole model compiles only because PlanVisitModel fits one of
                        // the Parcelable or Serializable putExtra overloads.
                        intent.putExtra("Model", model);
                        intent.putExtra("Edit", edit);
                        mContext.startActivity(intent);

                    } else if (type == 1) {
                        // Type 1 rows never navigate; they only show this fixed message.
                        DialogUtils.showDialogSimple(mContext, "you cannot create visit for a plan it's date is exceed three days", "Iperform");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            });

            // The button always opens CreateVisitActivity, whatever the account type, and sends
            // the plan visit id under "Plan" for type 3 or "Plan2" otherwise.
            makeVisit.setOnClickListener(view -> {
                PlanVisitModel model = mDataList.get(getAdapterPosition());
                Intent intent = new Intent(mContext, CreateVisitActivity.class);
                intent.putExtra("ID", model.getAccountId());
                intent.putExtra("Name", model.getAccountName());
                intent.putExtra("Type", model.getAccountTypeName());
                if (type == 3)
                    intent.putExtra("Plan", model.getPlanVisitId());
                else
                    intent.putExtra("Plan2", model.getPlanVisitId());
                intent.putExtra("EDIT", edit);
                mContext.startActivity(intent);
            });

        }
    }
}
