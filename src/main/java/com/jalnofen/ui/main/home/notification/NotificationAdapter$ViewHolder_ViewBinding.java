/*
 * Attaches the three text views of a notification row to the holder's title, body and date fields.
 * Each view is looked up by id in the row view, and the lookup fails if a view is missing or of
 * another type. On unbind it detaches them again.
 */
package com.jalnofen.ui.main.home.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'body'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.date = null;
  }
}
