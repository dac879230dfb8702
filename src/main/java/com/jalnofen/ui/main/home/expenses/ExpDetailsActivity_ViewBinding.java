/*
 * Connects ExpDetailsActivity's annotated view fields to views found under a root view, and routes
 * clicks on the submit view to the activity's submit method. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws an exception that names the field when the
 * id is missing or the view has another type. unbind reverses all of it and can run only once.
 */
package com.jalnofen.ui.main.home.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;
import com.github.mikephil.charting.charts.PieChart;

public class ExpDetailsActivity_ViewBinding implements Unbinder {
  private ExpDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View submitView;

  public ExpDetailsActivity_ViewBinding(ExpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpDetailsActivity_ViewBinding(final ExpDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.expId = Utils.findRequiredViewAsType(source, R.id.exp_id, "field 'expId'", TextView.class);
    target.expStatus = Utils.findRequiredViewAsType(source, R.id.exp_status, "field 'expStatus'", TextView.class);
    target.expCost = Utils.findRequiredViewAsType(source, R.id.exp_cost, "field 'expCost'", TextView.class);
    target.expCurrency = Utils.findRequiredViewAsType(source, R.id.exp_currency, "field 'expCurrency'", TextView.class);
    target.expTitle = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'expTitle'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addExpType2 = Utils.findRequiredViewAsType(source, R.id.add_Exp_type_2, "field 'addExpType2'", ImageView.class);
    // The submit view is looked up once and serves both the submit field and the click binding,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expId = null;
    target.expStatus = null;
    target.expCost = null;
    target.expCurrency = null;
    target.expTitle = null;
    target.chart = null;
    target.recyclerView = null;
    target.addExpType2 = null;
    target.submit = null;
    target.doctorName = null;
    target.username = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
