/*
 * Connects KpiFragment's annotated fields and click methods to the views of the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it to the field's
 * type. For the four clickable views it also installs a listener that calls the matching fragment
 * method, and keeps the view so unbind can remove that listener. KpiFragment holds this object as
 * its Unbinder: it is created in onCreateView and unbound in onDestroyView.
 */
package com.jalnofen.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;

public class KpiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private KpiFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the other bound views need no cleanup
   * beyond nulling the fragment's fields.
   */
  private View indicatorCallRateView;
  private View indicatorCoverRateView;
  private View doctorsBtnView;
  private View indicatorStrikeView;

  @UiThread
  public KpiFragment_ViewBinding(final KpiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, with the
    // quoted field and method names in its message. castView throws if the view has another type,
    // so a changed layout fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.indicaror_call_rate, "field 'indicatorCallRate' and method 'showCallRateHelp'");
    target.indicatorCallRate = Utils.castView(view, R.id.indicaror_call_rate, "field 'indicatorCallRate'", ImageView.class);
    indicatorCallRateView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens one dialog or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCallRateHelp(p0);
      }
    });
    target.actualVisits = Utils.findRequiredViewAsType(source, R.id.actual_visits, "field 'actualVisits'", TextView.class);
    target.totalVisits = Utils.findRequiredViewAsType(source, R.id.total_visits, "field 'totalVisits'", TextView.class);
    target.callRateMeter = Utils.findRequiredViewAsType(source, R.id.call_rate_meter, "field 'callRateMeter'", PointerSpeedometer.class);
    view = Utils.findRequiredView(source, R.id.indicator_cover_rate, "field 'indicatorCoverRate' and method 'showCoverageRateHelp'");
    target.indicatorCoverRate = Utils.castView(view, R.id.indicator_cover_rate, "field 'indicatorCoverRate'", ImageView.class);
    indicatorCoverRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoverageRateHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctors_btn, "field 'doctorsBtn' and method 'onClick'");
    target.doctorsBtn = Utils.castView(view, R.id.doctors_btn, "field 'doctorsBtn'", Button.class);
    doctorsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverageRateMeter = Utils.findRequiredViewAsType(source, R.id.coverage_rate_meter, "field 'coverageRateMeter'", PointerSpeedometer.class);
    view = Utils.findRequiredView(source, R.id.indicator_strike, "field 'indicatorStrike' and method 'showStrikeRateHelp'");
    target.indicatorStrike = Utils.castView(view, R.id.indicator_strike, "field 'indicatorStrike'", ImageView.class);
    indicatorStrikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStrikeRateHelp(p0);
      }
    });
    target.strike1 = Utils.findRequiredViewAsType(source, R.id.stike1, "field 'strike1'", PointerSpeedometer.class);
    target.strike2 = Utils.findRequiredViewAsType(source, R.id.strike_2, "field 'strike2'", PointerSpeedometer.class);
    target.strike3 = Utils.findRequiredViewAsType(source, R.id.strike_3, "field 'strike3'", PointerSpeedometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KpiFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be released while the fragment object lives on
    // between visits.
    target.indicatorCallRate = null;
    target.actualVisits = null;
    target.totalVisits = null;
    target.callRateMeter = null;
    target.indicatorCoverRate = null;
    target.doctorsBtn = null;
    target.coverageRateMeter = null;
    target.indicatorStrike = null;
    target.strike1 = null;
    target.strike2 = null;
    target.strike3 = null;

    // Each anonymous listener holds the fragment as target, so removing them stops the old views
    // from keeping the fragment reachable.
    indicatorCallRateView.setOnClickListener(null);
    indicatorCallRateView = null;
    indicatorCoverRateView.setOnClickListener(null);
    indicatorCoverRateView = null;
    doctorsBtnView.setOnClickListener(null);
    doctorsBtnView = null;
    indicatorStrikeView.setOnClickListener(null);
    indicatorStrikeView = null;
  }
}
