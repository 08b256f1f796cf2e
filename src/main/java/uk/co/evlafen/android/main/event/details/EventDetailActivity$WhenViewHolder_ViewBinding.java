/*
 * Fills a WhenViewHolder's opening time, last entry and readMoreButton fields from the
 * opening_time, last_entry and view_closing_time views under source. unbind clears all three
 * fields and the target, so a second call throws.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Finds the opening time, last entry and "view closing time" views of a WhenViewHolder by id.
 */
public class EventDetailActivity$WhenViewHolder_ViewBinding<T extends EventDetailActivity.WhenViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$WhenViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, and any missing id or view of the wrong class throws before the later
    // fields are set.
    target.openingTimeLabel = Utils.findRequiredViewAsType(source, R.id.opening_time, "field 'openingTimeLabel'", TextView.class);
    target.lastEntryLabel = Utils.findRequiredViewAsType(source, R.id.last_entry, "field 'lastEntryLabel'", TextView.class);
    // readMoreButton takes the view_closing_time view, bound as a TextView.
    target.readMoreButton = Utils.findRequiredViewAsType(source, R.id.view_closing_time, "field 'readMoreButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.openingTimeLabel = null;
    target.lastEntryLabel = null;
    target.readMoreButton = null;

    this.target = null;
  }
}
