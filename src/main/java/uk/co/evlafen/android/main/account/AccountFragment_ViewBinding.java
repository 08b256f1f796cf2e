/*
 * Looks up the account list and toolbar title under the given root and assigns them to the
 * fragment's fields. unbind nulls both fields and the target, so a second unbind throws.
 */
package uk.co.evlafen.android.main.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds fragment_account views to AccountFragment's fields; both are required.
 */
public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup fails with an exception naming the field if its id is missing or the view type
    // does not match.
    target.list = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'list'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
