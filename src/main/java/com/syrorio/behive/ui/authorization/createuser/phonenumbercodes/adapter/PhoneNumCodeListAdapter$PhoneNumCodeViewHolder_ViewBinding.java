/*
 * Binds the text view of a phone-number-code row holder to a view in the row layout, and clears it
 * again. The constructor looks up the view with id test as a TextView and keeps the holder, and
 * unbind may run only once.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class PhoneNumCodeListAdapter$PhoneNumCodeViewHolder_ViewBinding implements Unbinder {
  private PhoneNumCodeListAdapter.PhoneNumCodeViewHolder target;

  @UiThread
  public PhoneNumCodeListAdapter$PhoneNumCodeViewHolder_ViewBinding(
      PhoneNumCodeListAdapter.PhoneNumCodeViewHolder target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view of the wrong type throws during binding, and
    // the quoted text names the field in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.test, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumCodeListAdapter.PhoneNumCodeViewHolder target = this.target;
    // unbind clears target first, so a second unbind call reaches this check and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
