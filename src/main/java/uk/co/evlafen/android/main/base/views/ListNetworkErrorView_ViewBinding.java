/*
 * Sets ListNetworkErrorView.retryButton from the network_error_retry view under source. unbind
 * clears the field and drops the target, so a second unbind throws.
 */
package uk.co.evlafen.android.main.base.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds the retry button from view_network_error; it is required.
 */
public class ListNetworkErrorView_ViewBinding<T extends ListNetworkErrorView> implements Unbinder {
  protected T target;

  @UiThread
  public ListNetworkErrorView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the id is missing or its view is not a Button; retryButton is named in the
    // message.
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.network_error_retry, "field 'retryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.retryButton = null;

    // With target dropped, any later unbind throws.
    this.target = null;
  }
}
