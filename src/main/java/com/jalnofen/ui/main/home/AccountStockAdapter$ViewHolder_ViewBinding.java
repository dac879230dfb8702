package com.jalnofen.ui.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

/**
 * Binding for a stock row. The row layout must hold all five ids, including Returned_count with a
 * capital R.
 */
public class AccountStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountStockAdapter.ViewHolder target;

  /**
   * source is the row's itemView, passed from the ViewHolder constructor.
   */
  public AccountStockAdapter$ViewHolder_ViewBinding(AccountStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.stockName = Utils.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.currentCount = Utils.findRequiredViewAsType(source, R.id.current_count, "field 'currentCount'", TextView.class);
    target.addedCount = Utils.findRequiredViewAsType(source, R.id.added_count, "field 'addedCount'", TextView.class);
    target.consumedCount = Utils.findRequiredViewAsType(source, R.id.consumed_count, "field 'consumedCount'", TextView.class);
    target.ReturnedCount = Utils.findRequiredViewAsType(source, R.id.Returned_count, "field 'ReturnedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountStockAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockName = null;
    target.currentCount = null;
    target.addedCount = null;
    target.consumedCount = null;
    target.ReturnedCount = null;
  }
}
