/*
 * Looks up the four text views of an expense row by id and assigns them to an
 * Open2Adapter.ViewHolder. Each lookup throws an exception naming the field when the id is missing
 * or the view has another type. unbind nulls the fields and throws if it is called a second time.
 */
package com.jalnofen.ui.main.home.expenses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class Open2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Open2Adapter.ViewHolder target;

  public Open2Adapter$ViewHolder_ViewBinding(Open2Adapter.ViewHolder target, View source) {
    this.target = target;

    target.expID = Utils.findRequiredViewAsType(source, R.id.exp_ID, "field 'expID'", TextView.class);
    target.expensesStatus = Utils.findRequiredViewAsType(source, R.id.expenses_status, "field 'expensesStatus'", TextView.class);
    target.expCost = Utils.findRequiredViewAsType(source, R.id.exp_cost, "field 'expCost'", TextView.class);
    target.ExpTitle = Utils.findRequiredViewAsType(source, R.id.Exp_title, "field 'ExpTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Open2Adapter.ViewHolder target = this.target;
    // Clearing target after this check makes a repeated unbind fail instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expID = null;
    target.expensesStatus = null;
    target.expCost = null;
    target.ExpTitle = null;
  }
}
