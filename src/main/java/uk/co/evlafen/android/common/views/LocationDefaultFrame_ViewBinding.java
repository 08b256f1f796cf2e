/*
 * Finds the location title under the given root and stores it in the frame's field. unbind nulls
 * both that field and the binder's target.
 */
package uk.co.evlafen.android.common.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * ButterKnife binder for LocationDefaultFrame; the title view is required.
 */
public class LocationDefaultFrame_ViewBinding<T extends LocationDefaultFrame> implements Unbinder {
  protected T target;

  @UiThread
  public LocationDefaultFrame_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view is not a
    // TextView.
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationTitle = null;

    this.target = null;
  }
}
