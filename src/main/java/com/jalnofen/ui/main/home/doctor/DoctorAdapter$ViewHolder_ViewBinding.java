/*
 * Fills the ten view fields of a DoctorAdapter.ViewHolder from one item view and clears them on
 * unbind. The email, address and call rows are bound as LinearLayout, while the name, class,
 * account, speciality and the three action labels are TextView. findRequiredViewAsType throws if
 * an id is missing or its view is not of the expected class, so item_doctor must keep these ids
 * and view types.
 */
package com.jalnofen.ui.main.home.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class DoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorAdapter.ViewHolder target;

  public DoctorAdapter$ViewHolder_ViewBinding(DoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    // The field acountName is bound from the id acount_name, spelled the same way in the layout.
    target.acountName = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acountName'", TextView.class);
    target.speciality = Utils.findRequiredViewAsType(source, R.id.speciality, "field 'speciality'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
    target.callTxt = Utils.findRequiredViewAsType(source, R.id.call_txt, "field 'callTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.address = null;
    target.call = null;
    target.className = null;
    target.acountName = null;
    target.speciality = null;
    target.emailTxt = null;
    target.locationTxt = null;
    target.callTxt = null;
  }
}
