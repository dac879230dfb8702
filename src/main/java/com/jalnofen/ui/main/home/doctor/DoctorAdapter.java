/*
 * Shows DoctorsModel items as cards, binding each doctor's name, account name, speciality and
 * class into a ViewHolder. Each ViewHolder binds its views, underlines the three action labels,
 * and sets its click listeners once, in its constructor. At click time each listener looks up the
 * doctor through getAdapterPosition, so a recycled holder acts on the doctor it currently shows.
 * The adapter keeps the list it was given; DoctorActivity creates a new adapter for each load and
 * each search instead of changing one.
 */
package com.jalnofen.ui.main.home.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.models.DoctorsModel;

import java.util.List;

/**
 * One card per doctor; the email, location and call rows open the mail app, the map app or the
 * dialer for that doctor.
 */
public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {


    private final Context mContext;
    /**
     * Item count, binding and every click read from this list reference as passed in.
     */
    private final List<DoctorsModel> mDataList;

    private ClickListener clickListener;

    DoctorAdapter(Context mContext, List<DoctorsModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, but with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {


        // Only these four text fields change per bind; the action rows get their targets from the
        // click listeners instead.
        DoctorsModel model = mDataList.get(position);
        viewHolder.name.setText(model.getDocName());
        viewHolder.acountName.setText(model.getAccountName());
        viewHolder.speciality.setText(model.getSpecialty());
        viewHolder.className.setText(model.getDocClass());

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
        @BindView(R.id.email)
        LinearLayout email;
        @BindView(R.id.address)
        LinearLayout address;
        @BindView(R.id.call)
        LinearLayout call;
        @BindView(R.id.className)
        TextView className;
        @BindView(R.id.acount_name)
        TextView acountName;
        @BindView(R.id.speciality)
        TextView speciality;
        @BindView(R.id.email_txt)
        TextView emailTxt;
        @BindView(R.id.location_txt)
        TextView locationTxt;
        @BindView(R.id.call_txt)
        TextView callTxt;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // OR adds the underline flag while keeping the flags the label already has.
            emailTxt.setPaintFlags(emailTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            locationTxt.setPaintFlags(locationTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            callTxt.setPaintFlags(callTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            // Listeners are set once per holder rather than in onBindViewHolder, which is why they
            // read the position at click time.
            email.setOnClickListener(v -> {
                // ACTION_SENDTO with a mailto Uri is answered only by mail apps; Uri.fromParts
                // encodes the address, and the chooser shows the title "Send email...".
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", mDataList.get(getAdapterPosition()).getEmail(), null));
                v.getContext().startActivity(Intent.createChooser(emailIntent, "Send email..."));
            });
            address.setOnClickListener(v -> {
                // The map app is asked to search for the doctor's account name, not a street
                // address; for example "City Clinic" becomes geo:0,0?q=City%20Clinic.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + Uri.encode(mDataList.get(getAdapterPosition()).getAccountName())));
                v.getContext().startActivity(mapIntent);
            });
            call.setOnClickListener(v -> {

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", mDataList.get(getAdapterPosition()).getMobile(), null));

                v.getContext().startActivity(phoneIntent);
            });
        }
    }

    private interface ClickListener {

        void onClick(View view, int position);
    }
}
