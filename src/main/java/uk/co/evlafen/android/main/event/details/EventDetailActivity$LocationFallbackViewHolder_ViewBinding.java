/*
 * Sets a LocationFallbackViewHolder's address label from the location_address view under source.
 * unbind clears that field and the held target, so the holder's view can be released and the
 * binding cannot be unbound twice.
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
 * Finds the address label of a LocationFallbackViewHolder by id.
 */
public class EventDetailActivity$LocationFallbackViewHolder_ViewBinding<T extends EventDetailActivity.LocationFallbackViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$LocationFallbackViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if location_address is absent from the holder's view or is not a TextView.
    target.locationAddressLabel = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddressLabel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationAddressLabel = null;

    this.target = null;
  }
}
