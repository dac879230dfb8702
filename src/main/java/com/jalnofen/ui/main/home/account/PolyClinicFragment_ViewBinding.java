/*
 * Connects PolyClinicFragment's four view fields to the views with matching ids under the given
 * root, and clears them again on unbind. findRequiredViewAsType throws if a view with that id is
 * missing or is not of the expected class, so the layout must contain all four ids.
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

public class PolyClinicFragment_ViewBinding implements Unbinder {
  private PolyClinicFragment target;

  public PolyClinicFragment_ViewBinding(PolyClinicFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    PolyClinicFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.noData = null;
    target.pullToRefresh = null;
    target.searchView = null;
  }
}
