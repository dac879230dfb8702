/*
 * Fills Hospital2Fragment's three view fields from the inflated layout and sets them back to null
 * on unbind. Each lookup throws if the id is missing or the view has another type, and the
 * exception message names the field.
 */
package com.jalnofen.ui.main.home.visits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class Hospital2Fragment_ViewBinding implements Unbinder {
  private Hospital2Fragment target;

  public Hospital2Fragment_ViewBinding(Hospital2Fragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Hospital2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.list = null;
    target.noData = null;
    target.pullToRefresh = null;
  }
}
