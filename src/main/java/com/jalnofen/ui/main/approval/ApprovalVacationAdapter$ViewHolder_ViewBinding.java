/*
 * Finds the six TextViews of one vacation-approval row by id, stores them in the holder's fields
 * and clears them on unbind. The constructor runs before the holder reads any field. unbind clears
 * the target reference first, so a repeated call throws IllegalStateException instead of nulling
 * the fields twice.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ApprovalVacationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApprovalVacationAdapter.ViewHolder target;

    public ApprovalVacationAdapter$ViewHolder_ViewBinding(ApprovalVacationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in its message, when the row layout has no view
        // with that id or the view is not a TextView.
        target.vacationId = Utils.findRequiredViewAsType(source, R.id.vacation_id, "field 'vacationId'", TextView.class);
        target.vacationStatus = Utils.findRequiredViewAsType(source, R.id.vacation_status, "field 'vacationStatus'", TextView.class);
        target.vacationStartday = Utils.findRequiredViewAsType(source, R.id.vacation_startday, "field 'vacationStartday'", TextView.class);
        target.vacationDayCount = Utils.findRequiredViewAsType(source, R.id.vacation_day_count, "field 'vacationDayCount'", TextView.class);
        target.vacationType = Utils.findRequiredViewAsType(source, R.id.vacation_type, "field 'vacationType'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    }

    @Override
    public void unbind() {
        ApprovalVacationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vacationId = null;
        target.vacationStatus = null;
        target.vacationStartday = null;
        target.vacationDayCount = null;
        target.vacationType = null;
        target.userName = null;
    }
}
