/*
 * Lists accounts as rows showing name, phone, email and location, each row with links that open
 * another screen for that account. The adapter keeps the list reference it is given and reads rows
 * from it by position. The isPharmacy flag, fixed at construction, decides in each ViewHolder
 * which screen the first link opens, what that link says, and whether the stock link shows. Every
 * link passes the row's id, name and type name through goToActivity under the three key constants.
 */
package com.jalnofen.ui.main.home.account;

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
import com.jalnofen.models.AccountModel;
import com.jalnofen.ui.main.home.AccountStockActivity;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.ui.main.home.PlanVisitActivity;
import com.jalnofen.ui.main.home.orders.OrderActivity;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.ViewHolder> {

    /**
     * Extra keys put on every intent goToActivity starts; the started screens have to read the
     * same keys.
     */
    public static final String ACCOUNT_ID = "ID";
    public static final String ACCOUNT_NAME = "Name";
    public static final String ACCOUNT_TYPE_NAME = "Type";
    private final Context mContext;
    private final List<AccountModel> mDataList;
    private final boolean isPharmacy;
    private ClickListener clickListener;


    public HospitalAdapter(Context mContext, List<AccountModel> mDataList, boolean isPharmacy) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.isPharmacy = isPharmacy;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; the parent is still passed so
        // the row's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_of_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the four text fields change per row; the links were wired once in the ViewHolder
        // constructor and look up their row at click time.
        AccountModel item = mDataList.get(position);
        holder.name.setText(item.getAccountName());
        holder.number.setText(item.getMobileNumber());
        holder.email.setText(item.getContactEmail());
        holder.address.setText(item.getLocation());

    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private interface ClickListener {
        void onClick(View view, int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.email)
        TextView email;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.create_visit)
        TextView createVisit;

        @BindView(R.id.plan_visit)
        TextView planVisit;

        @BindView(R.id.view_stock)
        TextView viewStock;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // OR-ing in UNDERLINE_TEXT_FLAG keeps the flags the view already has and only adds the
            // underline.
            createVisit.setPaintFlags(createVisit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewStock.setPaintFlags(viewStock.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            planVisit.setPaintFlags(planVisit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // isPharmacy belongs to the enclosing adapter, which is why ViewHolder is an inner
            // class.
            if (isPharmacy) {

                // getAdapterPosition is read when the click happens, not when the holder is built,
                // so a recycled holder opens the account it shows at that moment.
                createVisit.setOnClickListener(v -> goToActivity(OrderActivity.class,
                        mDataList.get(getAdapterPosition()).getAccountId(),
                        mDataList.get(getAdapterPosition()).getAccountName(),
                        mDataList.get(getAdapterPosition()).getAccountTypeName()));

                // Only this branch replaces the label; in the other branch the link keeps the text
                // from the layout.
                createVisit.setText(mContext.getString(R.string.view_order));
            } else {
                createVisit.setOnClickListener(v -> goToActivity(CreateVisitActivity.class,
                        mDataList.get(getAdapterPosition()).getAccountId(),
                        mDataList.get(getAdapterPosition()).getAccountName(),
                        mDataList.get(getAdapterPosition()).getAccountTypeName()));
            }
            viewStock.setOnClickListener(v -> goToActivity(AccountStockActivity.class,
                    mDataList.get(getAdapterPosition()).getAccountId(),
                    mDataList.get(getAdapterPosition()).getAccountName(),
                    mDataList.get(getAdapterPosition()).getAccountTypeName()));

            planVisit.setOnClickListener(v -> goToActivity(PlanVisitActivity.class,
                    mDataList.get(getAdapterPosition()).getAccountId(),
                    mDataList.get(getAdapterPosition()).getAccountName(),
                    mDataList.get(getAdapterPosition()).getAccountTypeName()));
            // The stock link is hidden for non-pharmacy lists; its listener is still set above,
            // but a GONE view cannot be tapped.
            viewStock.setVisibility(isPharmacy ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The id is put as an int extra and the name and type as String extras, taken from the row at
     * the moment of the click.
     */
    private void goToActivity(Class clazz, int id, String name, String type) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra(ACCOUNT_ID, id);
        intent.putExtra(ACCOUNT_NAME, name);
        intent.putExtra(ACCOUNT_TYPE_NAME, type);
        mContext.startActivity(intent);

    }
}
