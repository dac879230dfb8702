/*
 * Fills a ranking row holder's container, number, name, percentage and visits fields with the
 * views found by id under the row's view, and nulls them again in unbind. A missing view or one of
 * the wrong type makes the constructor fail. The target field is cleared on the first unbind, so a
 * second unbind throws IllegalStateException rather than doing nothing.
 */
package com.jalnofen.ui.main.home.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class RankingDashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingDashBoardAdapter.ViewHolder target;

  public RankingDashBoardAdapter$ViewHolder_ViewBinding(RankingDashBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.visits, "field 'visits'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingDashBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.number = null;
    target.name = null;
    target.percentage = null;
    target.visits = null;
  }
}
