/*
 * Turns the ranking list into rows. Each row shows its rank taken from its position, the username,
 * the percentage and a visits line, on backgrounds that alternate between two drawables. Row views
 * are inflated from item_ranking and their fields are bound by the ViewHolder. setDataList
 * replaces the list and redraws every row; the activity calls it after sorting so the rank numbers
 * follow the new order.
 */
package com.jalnofen.ui.main.home.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.VisitsRankingModel;
import com.jalnofen.utils.Session;

import java.text.DecimalFormat;
import java.util.List;

public class RankingDashBoardAdapter extends RecyclerView.Adapter<RankingDashBoardAdapter.ViewHolder> {

    private final Context mContext;
    private List<VisitsRankingModel> mDataList;
    private RankingDashBoardAdapter.ClickListener clickListener;

    public void setDataList(List<VisitsRankingModel> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros: 66.666 formats as
     * "66.67" and 50.0 as "50".
     */
    private final DecimalFormat df;

    public RankingDashBoardAdapter(Context mContext, List<VisitsRankingModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        df = new DecimalFormat("#.##");
    }

    @Override
    public RankingDashBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_ranking, parent, false);
        return new RankingDashBoardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RankingDashBoardAdapter.ViewHolder holder, final int position) {
        VisitsRankingModel model = mDataList.get(position);
        // The rank is the position plus one, so it follows the current order of the list: the
        // first row shows 1.
        holder.number.setText(String.valueOf(position + 1));
        holder.name.setText(model.getUsername());
        // With a percentage of 66.666 this shows "66.67%"; the %% writes the percent sign.
        holder.percentage.setText(String.format("%s%%", df.format(model.getPercentage())));
        // The count goes through %d under the session's locale, followed by a slash and the
        // formatted percentage: 12 and 50.0 give "12/50".
        holder.visits.setText(String.format(Session.getInstance(mContext).getLocale(), "%d/%s", model.getTotalActualVisits(), df.format(model.getPercentage())));

        // Positions 0, 2, 4 use rank_background_1 and positions 1, 3, 5 use rank_background_2.
        holder.container.setBackgroundResource(position % 2 == 0 ? R.drawable.rank_background_1 : R.drawable.rank_background_2);
    }

    public void setOnClickListener(ClickListener itemListener) {
        this.clickListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.percentage)
        TextView percentage;
        @BindView(R.id.visits)
        TextView visits;
        @BindView(R.id.container)
        LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
            });
        }
    }

    private interface ClickListener {
        void onClick(View v, int position);
    }
}
