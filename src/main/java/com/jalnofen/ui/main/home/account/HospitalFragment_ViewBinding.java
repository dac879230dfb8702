/*
 * Binds HospitalFragment's list, empty-state text, refresh layout and search view from the
 * inflated layout, and clears them on unbind so the fragment stops holding the old views. Each
 * lookup throws if its id is missing or has the wrong type, and a second unbind throws.
 */
package com.jalnofen.ui.main.home.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class HospitalFragment_ViewBinding implements Unbinder {
  private HospitalFragment target;

  public HospitalFragment_ViewBinding(HospitalFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    HospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until the next bind.
    target.list = null;
    target.noData = null;
    target.pullToRefresh = null;
    target.searchView = null;
  }
}
