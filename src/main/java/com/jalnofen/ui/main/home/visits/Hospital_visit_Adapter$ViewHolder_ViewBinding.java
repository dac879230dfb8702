/*
 * Fills the nine view fields of a Hospital_visit_Adapter.ViewHolder from its row view, and sets
 * them back to null on unbind. The three contact rows are looked up as LinearLayouts and the rest
 * as TextViews, matching the holder's declared field types. Any lookup throws when the id is
 * absent or the view has another type, and its message names the field.
 */
package com.jalnofen.ui.main.home.visits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class Hospital_visit_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Hospital_visit_Adapter.ViewHolder target;

  /**
   * source is the row view passed to ButterKnife.bind in the holder's constructor.
   */
  public Hospital_visit_Adapter$ViewHolder_ViewBinding(Hospital_visit_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.AccountName = Utils.findRequiredViewAsType(source, R.id.Account_name, "field 'AccountName'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
    target.callTxt = Utils.findRequiredViewAsType(source, R.id.call_txt, "field 'callTxt'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    Hospital_visit_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws instead of clearing the
    // fields again.
    this.target = null;

    target.email = null;
    target.address = null;
    target.call = null;
    target.AccountName = null;
    target.accountType = null;
    target.emailTxt = null;
    target.locationTxt = null;
    target.callTxt = null;
    target.date = null;
  }
}
