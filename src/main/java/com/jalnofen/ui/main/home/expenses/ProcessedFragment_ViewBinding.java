/*
 * Wires ProcessedFragment's RecyclerView, no-data TextView and SwipeRefreshLayout from the root
 * view given to the constructor, and nulls those fields on unbind, so the fragment keeps no views
 * afterwards.
 */
package com.jalnofen.ui.main.home.expenses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ProcessedFragment_ViewBinding implements Unbinder {
  private ProcessedFragment target;

  public ProcessedFragment_ViewBinding(ProcessedFragment target, View source) {
    this.target = target;

    // Each id and type must match the fragment's layout; the quoted label names the field in a
    // lookup error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProcessedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail at the check above.
    this.target = null;

    target.list = null;
    target.noData = null;
    target.pullToRefresh = null;
  }
}
