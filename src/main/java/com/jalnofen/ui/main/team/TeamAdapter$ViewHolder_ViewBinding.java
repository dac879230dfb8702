/*
 * Binds a TeamAdapter.ViewHolder's six TextViews to the views with matching ids in a row layout,
 * and clears them again on unbind.
 */
package com.jalnofen.ui.main.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.ViewHolder target;

  /**
   * Each lookup searches the source view by id and casts the result to TextView; a missing or
   * wrongly typed view fails here, so a renamed id in the row layout breaks at holder creation
   * instead of at first use.
   */
  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.visitPlan = Utils.findRequiredViewAsType(source, R.id.member_visit_plan, "field 'visitPlan'", TextView.class);
    target.expenses = Utils.findRequiredViewAsType(source, R.id.member_expenses, "field 'expenses'", TextView.class);
    target.vacations = Utils.findRequiredViewAsType(source, R.id.member_vacations, "field 'vacations'", TextView.class);
    target.dashboard = Utils.findRequiredViewAsType(source, R.id.member_dashboard, "field 'dashboard'", TextView.class);
    target.kpi = Utils.findRequiredViewAsType(source, R.id.member_kpi, "field 'kpi'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.visitPlan = null;
    target.expenses = null;
    target.vacations = null;
    target.dashboard = null;
    target.kpi = null;
  }
}
