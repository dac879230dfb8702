/*
 * Binds the five views of one OverdueAdapter row by resource id onto the ViewHolder's fields, and
 * clears them on unbind. The ViewHolder constructor triggers this binding, and it must run before
 * any field, such as makeVisit, gets a listener.
 */
package com.jalnofen.ui.main.home.visitPlan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class OverdueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverdueAdapter.ViewHolder target;

  @UiThread
  public OverdueAdapter$ViewHolder_ViewBinding(OverdueAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or holds a
    // view of another type.
    target.AccountName = Utils.findRequiredViewAsType(source, R.id.Account_name, "field 'AccountName'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    // The date text is the view with id textView14 in the row layout.
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'selectDate'", TextView.class);
    target.makeVisit = Utils.findRequiredViewAsType(source, R.id.make_visit, "field 'makeVisit'", Button.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
  }

  @Override
  public void unbind() {
    OverdueAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the holder no longer references its row views.
    target.AccountName = null;
    target.accountType = null;
    target.selectDate = null;
    target.makeVisit = null;
    target.doctorName = null;
  }
}
