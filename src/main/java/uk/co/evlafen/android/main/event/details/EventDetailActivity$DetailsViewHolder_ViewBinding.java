/*
 * Looks up the event details web view by id in the row view and stores it in a DetailsViewHolder.
 * unbind later clears that field and the target, and throws if it is called after the bindings are
 * already cleared.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.CustomWebView;

public class EventDetailActivity$DetailsViewHolder_ViewBinding<T extends EventDetailActivity.DetailsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$DetailsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.event_details_web_view, "field 'webView'", CustomWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
