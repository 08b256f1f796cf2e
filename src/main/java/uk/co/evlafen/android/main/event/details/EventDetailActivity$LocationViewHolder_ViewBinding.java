/*
 * Sets a LocationViewHolder's address label and directions view from location_address and
 * get_directions under source. unbind clears both fields and the target, after which another
 * unbind throws.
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
 * Finds the address label and the get directions view of a LocationViewHolder by id.
 */
public class EventDetailActivity$LocationViewHolder_ViewBinding<T extends EventDetailActivity.LocationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$LocationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This uses the same location_address id as the fallback holder's binding, but looks it up in
    // this holder's own view.
    target.locationAddressLabel = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddressLabel'", TextView.class);
    // The get_directions view is bound as a TextView, so any view of that class or a subclass
    // passes the type check.
    target.getDirectionsButton = Utils.findRequiredViewAsType(source, R.id.get_directions, "field 'getDirectionsButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationAddressLabel = null;
    target.getDirectionsButton = null;

    this.target = null;
  }
}
