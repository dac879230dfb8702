/*
 * Connects DoctorDashboardActivity's five view fields to the views with matching ids, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the ids may be
 * anywhere in the activity layout. plus and minus must be ImageView and the other three must be
 * RecyclerView or TextView as declared, or findRequiredViewAsType throws.
 */
package com.jalnofen.ui.main.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class DoctorDashboardActivity_ViewBinding implements Unbinder {
  private DoctorDashboardActivity target;

  public DoctorDashboardActivity_ViewBinding(DoctorDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDashboardActivity_ViewBinding(DoctorDashboardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.datetxt = Utils.findRequiredViewAsType(source, R.id.datetxt, "field 'datetxt'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorDashboardActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.datetxt = null;
    target.plus = null;
    target.minus = null;
  }
}
