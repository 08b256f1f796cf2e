/*
 * Stores the account_title view found under source in AccountFrame.accountTitle, and unbind clears
 * that field and its own target, so each binding can be unbound once.
 */
package uk.co.evlafen.android.main.base.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds AccountFrame's title from view_account; the view is required.
 */
public class AccountFrame_ViewBinding<T extends AccountFrame> implements Unbinder {
  protected T target;

  @UiThread
  public AccountFrame_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or its view is not
    // a TextView.
    target.accountTitle = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'accountTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountTitle = null;

    this.target = null;
  }
}
