/*
 * Fills a ClosesViewHolder's closing-time label and its view-opening-time link by looking each id
 * up in the row view. findRequiredViewAsType fails if either view is missing or is not a TextView.
 * unbind nulls both fields and the target.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class EventDetailActivity$ClosesViewHolder_ViewBinding<T extends EventDetailActivity.ClosesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$ClosesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.closingTimeLabel = Utils.findRequiredViewAsType(source, R.id.closing_time, "field 'closingTimeLabel'", TextView.class);
    target.readMoreButton = Utils.findRequiredViewAsType(source, R.id.view_opening_time, "field 'readMoreButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closingTimeLabel = null;
    target.readMoreButton = null;

    this.target = null;
  }
}
