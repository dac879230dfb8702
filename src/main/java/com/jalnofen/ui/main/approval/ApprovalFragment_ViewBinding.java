/*
 * Finds the three menu rows of the approval fragment by id in the inflated root and stores them as
 * LinearLayouts in the fragment's fields. unbind clears them and throws IllegalStateException if
 * it is called a second time.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ApprovalFragment_ViewBinding implements Unbinder {
    private ApprovalFragment target;

    public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
        this.target = target;

        // The lookup throws, naming the field, if an id is missing or the view there is not a
        // LinearLayout.
        target.vacationsRow = Utils.findRequiredViewAsType(source, R.id.Vacation, "field 'vacationsRow'", LinearLayout.class);
        target.expensesRow = Utils.findRequiredViewAsType(source, R.id.Vacation2, "field 'expensesRow'", LinearLayout.class);
        target.ordersRow = Utils.findRequiredViewAsType(source, R.id.Vacation3, "field 'ordersRow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vacationsRow = null;
        target.expensesRow = null;
        target.ordersRow = null;
    }
}
