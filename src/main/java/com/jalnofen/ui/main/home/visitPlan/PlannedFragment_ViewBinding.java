/*
 * Binds PlannedFragment's list, empty-state text and refresh layout by resource id from the root
 * view, and clears them on unbind. Only one unbind per instance is allowed.
 */
package com.jalnofen.ui.main.home.visitPlan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class PlannedFragment_ViewBinding implements Unbinder {
  private PlannedFragment target;

  @UiThread
  public PlannedFragment_ViewBinding(PlannedFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted name labels the
    // field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlannedFragment target = this.target;
    // A second unbind throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be freed while the fragment lives on.
    target.list = null;
    target.noData = null;
    target.pullToRefresh = null;
  }
}
