/*
 * Looks up the four views of one sub-expense row inside its item view and stores them in the row
 * holder. Each lookup is required and throws if the id is missing or the view is not the expected
 * type, and unbind nulls all four again.
 */
package com.jalnofen.ui.main.home.expenses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class SubExpDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubExpDetailsAdapter.ViewHolder target;

  public SubExpDetailsAdapter$ViewHolder_ViewBinding(SubExpDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subExpType = Utils.findRequiredViewAsType(source, R.id.sub_exp_type, "field 'subExpType'", TextView.class);
    target.subExpAmount = Utils.findRequiredViewAsType(source, R.id.sub_exp_amount, "field 'subExpAmount'", TextView.class);
    target.subExpDate = Utils.findRequiredViewAsType(source, R.id.sub_exp_date, "field 'subExpDate'", TextView.class);
    target.subExpDelete = Utils.findRequiredViewAsType(source, R.id.sub_exp_delete, "field 'subExpDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubExpDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subExpType = null;
    target.subExpAmount = null;
    target.subExpDate = null;
    target.subExpDelete = null;
  }
}
