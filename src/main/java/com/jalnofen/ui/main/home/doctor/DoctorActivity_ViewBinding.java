/*
 * Connects DoctorActivity's three view fields to the views with matching ids and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root, so ids are
 * searched in the whole activity layout. findRequiredViewAsType throws if any of the ids is
 * missing or of another class.
 */
package com.jalnofen.ui.main.home.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  public DoctorActivity_ViewBinding(DoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorActivity_ViewBinding(DoctorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DoctorActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.searchView = null;
  }
}
