/*
 * Looks up the seven TextViews of one expense-approval row inside the given row view and stores
 * them in the holder's fields, then clears them again on unbind. The constructor must run before
 * the holder touches any of those fields. unbind can run only once: it nulls the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ApprovalExpensesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApprovalExpensesAdapter.ViewHolder target;

    public ApprovalExpensesAdapter$ViewHolder_ViewBinding(ApprovalExpensesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in its message, if the row layout lacks the id
        // or the view there is not a TextView. A layout change therefore fails here rather than as
        // a later null.
        target.expID = Utils.findRequiredViewAsType(source, R.id.exp_ID, "field 'expID'", TextView.class);
        target.expensesStatus = Utils.findRequiredViewAsType(source, R.id.expenses_status, "field 'expensesStatus'", TextView.class);
        target.expCost = Utils.findRequiredViewAsType(source, R.id.exp_cost, "field 'expCost'", TextView.class);
        target.ExpTitle = Utils.findRequiredViewAsType(source, R.id.Exp_title, "field 'ExpTitle'", TextView.class);
        target.approve = Utils.findRequiredViewAsType(source, R.id.approve, "field 'approve'", TextView.class);
        target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    }

    @Override
    public void unbind() {
        ApprovalExpensesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expID = null;
        target.expensesStatus = null;
        target.expCost = null;
        target.ExpTitle = null;
        target.approve = null;
        target.reject = null;
        target.username = null;
    }
}
