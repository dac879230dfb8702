/*
 * Binds HomeFragment's view fields. The constructor looks up each id in the given root view and
 * casts it to the field's type, and unbind clears the fields again.
 */
package com.jalnofen.ui.main.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;
import com.ogaclejapan.arclayout.ArcLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.doctors = Utils.findRequiredViewAsType(source, R.id.doctors, "field 'doctors'", ImageView.class);
    target.visitPlan = Utils.findRequiredViewAsType(source, R.id.visit_plan, "field 'visitPlan'", ImageView.class);
    target.orders = Utils.findRequiredViewAsType(source, R.id.orders, "field 'orders'", ImageView.class);
    target.myVisits = Utils.findRequiredViewAsType(source, R.id.my_visits, "field 'myVisits'", ImageView.class);
    target.vacations = Utils.findRequiredViewAsType(source, R.id.vacations, "field 'vacations'", ImageView.class);
    target.expenses = Utils.findRequiredViewAsType(source, R.id.expenses, "field 'expenses'", ImageView.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", ImageView.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", ImageView.class);
    target.accounts = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'accounts'", ImageView.class);
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the check above catches any
    // later call and the fragment no longer holds the old views.
    this.target = null;

    target.doctors = null;
    target.visitPlan = null;
    target.orders = null;
    target.myVisits = null;
    target.vacations = null;
    target.expenses = null;
    target.notifications = null;
    target.products = null;
    target.accounts = null;
    target.arcLayout = null;
  }
}
