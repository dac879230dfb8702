/*
 * Lists notifications in a RecyclerView. Each row is inflated from item_notification, and its
 * three text views are bound once per holder. On each bind, the model at that position fills the
 * title, body and creation date. The list passed in is stored as the same reference, so its size
 * gives the row count.
 */
package com.jalnofen.ui.main.home.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.NotificationModel;

import java.util.List;

/**
 * One row per notification: its title, text and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context mContext;
    private final List<NotificationModel> mDataList;

    NotificationAdapter(Context mContext, List<NotificationModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel model = mDataList.get(position);
        holder.title.setText(model.getTitle());
        holder.body.setText(model.getBody());
        holder.date.setText(model.getCreationDate());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_title)
        TextView title;
        @BindView(R.id.notification_body)
        TextView body;
        @BindView(R.id.notification_date)
        TextView date;

        ViewHolder(View view) {
            super(view);
            // Binding here, once per holder, lets recycled rows reuse the views already found
            // instead of searching again on each bind.
            ButterKnife.bind(this, view);
        }
    }
}
