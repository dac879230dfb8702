/*
 * Finds the five TextViews of one order-approval row by id and stores them in the holder's fields
 * before the holder uses them. unbind nulls these fields and the stored target, so it can run only
 * once and throws IllegalStateException after that.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ApprovalOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApprovalOrderAdapter.ViewHolder target;

    public ApprovalOrderAdapter$ViewHolder_ViewBinding(ApprovalOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // If the row layout lacks one of these ids, or holds a view of another type there, the
        // lookup throws with the field name in its message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
        target.productAction = Utils.findRequiredViewAsType(source, R.id.product_action, "field 'productAction'", TextView.class);
        target.creationDate = Utils.findRequiredViewAsType(source, R.id.creation_date, "field 'creationDate'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    }

    @Override
    public void unbind() {
        ApprovalOrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.product = null;
        target.productAction = null;
        target.creationDate = null;
        target.username = null;
    }
}
