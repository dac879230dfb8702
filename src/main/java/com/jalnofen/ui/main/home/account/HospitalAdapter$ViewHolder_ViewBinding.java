/*
 * Binds the seven TextView fields of HospitalAdapter.ViewHolder for ButterKnife and clears them
 * again. The constructor looks each field up by id in the row view and stores it on the holder,
 * and unbind sets all of them back to null.
 */
package com.jalnofen.ui.main.home.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class HospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.ViewHolder target;

  public HospitalAdapter$ViewHolder_ViewBinding(HospitalAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and names the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.createVisit = Utils.findRequiredViewAsType(source, R.id.create_visit, "field 'createVisit'", TextView.class);
    target.planVisit = Utils.findRequiredViewAsType(source, R.id.plan_visit, "field 'planVisit'", TextView.class);
    target.viewStock = Utils.findRequiredViewAsType(source, R.id.view_stock, "field 'viewStock'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.number = null;
    target.email = null;
    target.address = null;
    target.createVisit = null;
    target.planVisit = null;
    target.viewStock = null;
  }
}
