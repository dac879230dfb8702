/*
 * Looks up the activity's close, percentage, visits and list views by id under a root view and
 * stores them in the matching fields, then clears them in unbind. The one-argument constructor
 * uses the window's decor view as root. A missing view or one of the wrong type makes the lookup
 * fail at once. Calling unbind a second time throws, because target is nulled the first time.
 */
package com.jalnofen.ui.main.home.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class RankingDashBoardActivity_ViewBinding implements Unbinder {
  private RankingDashBoardActivity target;

  public RankingDashBoardActivity_ViewBinding(RankingDashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingDashBoardActivity_ViewBinding(RankingDashBoardActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.visits, "field 'visits'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingDashBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.percentage = null;
    target.visits = null;
    target.list = null;
  }
}
