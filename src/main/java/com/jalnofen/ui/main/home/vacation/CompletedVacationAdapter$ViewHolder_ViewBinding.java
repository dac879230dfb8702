/*
 * Fills a vacation row holder's five text fields, for reference, status, start day, day count and
 * type, with the views found by id under the row's view, and nulls them in unbind. Each lookup
 * requires the view to exist and be a TextView, otherwise the constructor fails. The first unbind
 * clears target, so any later unbind throws IllegalStateException.
 */
package com.jalnofen.ui.main.home.vacation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class CompletedVacationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompletedVacationAdapter.ViewHolder target;

  public CompletedVacationAdapter$ViewHolder_ViewBinding(CompletedVacationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vacationId = Utils.findRequiredViewAsType(source, R.id.vacation_id, "field 'vacationId'", TextView.class);
    target.vacationStatus = Utils.findRequiredViewAsType(source, R.id.vacation_status, "field 'vacationStatus'", TextView.class);
    target.vacationStartday = Utils.findRequiredViewAsType(source, R.id.vacation_startday, "field 'vacationStartday'", TextView.class);
    target.vacationDayCount = Utils.findRequiredViewAsType(source, R.id.vacation_day_count, "field 'vacationDayCount'", TextView.class);
    target.vacationType = Utils.findRequiredViewAsType(source, R.id.vacation_type, "field 'vacationType'", TextView.class);
  }

  @Override
  public void unbind() {
    CompletedVacationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vacationId = null;
    target.vacationStatus = null;
    target.vacationStartday = null;
    target.vacationDayCount = null;
    target.vacationType = null;
  }
}
