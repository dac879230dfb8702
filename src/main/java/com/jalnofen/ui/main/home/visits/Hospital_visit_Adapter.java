/*
 * Shows visit plans as rows with the account name, the account type and a reformatted date, and
 * opens a visit screen when a row is tapped. The type given to the constructor picks that screen:
 * 2 opens CreateVisitStockActivity, and any other value opens CreateVisitActivity. Both get the
 * row's account and plan ids with editing turned off. The list passed in is read by position both
 * when binding and when a row is clicked.
 */
package com.jalnofen.ui.main.home.visits;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.ui.main.home.CreateVisitStockActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Hospital_visit_Adapter extends RecyclerView.Adapter<Hospital_visit_Adapter.ViewHolder> {
    /**
     * The caller's list, read directly by getItemCount, onBindViewHolder and the row click.
     */
    private final List<PlanVisitModel> mDataList;
    private final Context mContext;
    /**
     * Comes from Hospital2Fragment's TYPE argument and is checked only in the row click handler.
     */
    private final int type;
    private ClickListener clickListener;

    public Hospital_visit_Adapter(Context mContext, List<PlanVisitModel> mDataList, int type) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_visit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanVisitModel model = mDataList.get(position);
        holder.AccountName.setText(model.getAccountName());
        holder.accountType.setText(model.getAccountTypeName());
        try {
            // Text in dd/MM/yyyy form is shown as day, full month name and four-digit year, with
            // the month name in the default locale. If parsing fails, the date view keeps whatever
            // text the holder already had.
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse(model.getSelectDate());
            holder.date.setText(new SimpleDateFormat("dd MMMM yyyy").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private interface ClickListener {
        void onClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.email_txt)
        TextView emailTxt;
        @BindView(R.id.location_txt)
        TextView locationTxt;
        @BindView(R.id.call_txt)
        TextView callTxt;
        @BindView(R.id.call)
        LinearLayout call;
        @BindView(R.id.email)
        LinearLayout email;
        @BindView(R.id.address)
        LinearLayout address;
        @BindView(R.id.Account_name)
        TextView AccountName;
        @BindView(R.id.account_type)
        TextView accountType;
        @BindView(R.id.date)
        TextView date;
        /**
         * Runs once per holder, not per bind, so the click handler and paint flags set here stay
         * with the holder when it is reused for other rows.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (type == 2) {
                    // getAdapterPosition is read at click time, so the item taken is the one the
                    // row shows at that moment.
                    PlanVisitModel planVisitModel = mDataList.get(getAdapterPosition());
                    Intent intent = new Intent(mContext, CreateVisitStockActivity.class);
                    // The two screens use different extra keys: here ACCOUNTID, "IDd" and "Edit",
                    // in the other branch "ID", "Plan" and "EDIT". Each set has to match what its
                    // target activity reads.
                    intent.putExtra(CreateVisitStockActivity.ACCOUNTID, planVisitModel.getAccountId());
                    intent.putExtra("Name", planVisitModel.getAccountName());
                    intent.putExtra("Type", planVisitModel.getAccountTypeName());
                    intent.putExtra("IDd", planVisitModel.getPlanVisitId());
                    intent.putExtra("Edit", false);
                    mContext.startActivity(intent);
                } else {
                    PlanVisitModel planVisitModel = mDataList.get(getAdapterPosition());
                    Intent intent = new Intent(mContext, CreateVisitActivity.class);
                    intent.putExtra("ID", planVisitModel.getAccountId());
                    intent.putExtra("Name", planVisitModel.getAccountName());
                    intent.putExtra("Type", planVisitModel.getAccountTypeName());
                    intent.putExtra("Plan", planVisitModel.getPlanVisitId());
                    intent.putExtra("EDIT", false);
                    mContext.startActivity(intent);
                }
            });
            // underline the contact texts
            emailTxt.setPaintFlags(emailTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // OR-ing with the current flags keeps the other paint flags and only adds underlining.
            locationTxt.setPaintFlags(locationTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            callTxt.setPaintFlags(callTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            call.setOnClickListener((View view) -> {
            });

            email.setOnClickListener((View view) -> {
            });

            address.setOnClickListener((View view) -> {
            });


        }

    }
}
