/*
 * Fills the five text fields of a DoctorDashboardAdapter.ViewHolder from a row view and later
 * clears them. ButterKnife.bind(this, itemView) in the holder's constructor finds this class
 * because its name is the holder's binary name with _ViewBinding added.
 */
package com.jalnofen.ui.main.home.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class DoctorDashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorDashboardAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row layout lacks that id or the view found is not a TextView, and
   * the message names the field.
   */
  public DoctorDashboardAdapter$ViewHolder_ViewBinding(DoctorDashboardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.actualNumberOfVisits = Utils.findRequiredViewAsType(source, R.id.actual_number_of_visits, "field 'actualNumberOfVisits'", TextView.class);
    target.targetOfVisits = Utils.findRequiredViewAsType(source, R.id.target_of_visits, "field 'targetOfVisits'", TextView.class);
    target.visitDate = Utils.findRequiredViewAsType(source, R.id.visit_date, "field 'visitDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDashboardAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.className = null;
    target.actualNumberOfVisits = null;
    target.targetOfVisits = null;
    target.visitDate = null;
  }
}
