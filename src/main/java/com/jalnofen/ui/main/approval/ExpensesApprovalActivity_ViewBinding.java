/*
 * Fills the three view fields of ExpensesApprovalActivity by finding each id in a view tree and
 * checking its type, then clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so it only finds the views once the content view has been set. unbind works
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ExpensesApprovalActivity_ViewBinding implements Unbinder {
  private ExpensesApprovalActivity target;

  @UiThread
  public ExpensesApprovalActivity_ViewBinding(ExpensesApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesApprovalActivity_ViewBinding(ExpensesApprovalActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when an id is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.searchView = null;
  }
}
