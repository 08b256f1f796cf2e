/*
 * Sets a LocationCategoryViewImpl.LocationHolder's location label from the filter_location_name
 * view under source. unbind clears the field and the target, so a second unbind throws.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds the location row of the filter drawer; the view is required.
 */
public class LocationCategoryViewImpl$LocationHolder_ViewBinding<T extends LocationCategoryViewImpl.LocationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationCategoryViewImpl$LocationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if filter_location_name is missing or is not a TextView; LocationModel.bind writes
    // the location name into it.
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.filter_location_name, "field 'locationLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulled target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationLabel = null;

    this.target = null;
  }
}
