/*
 * Binds a SearchResultFrame's image, date, title, location indicator and location text to its
 * fields, and later clears them. The constructor assigns each field from its id under the source
 * view and fails on a missing or mistyped view. unbind nulls the same fields and drops the target.
 */
package uk.co.evlafen.android.main.base.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class SearchResultFrame_ViewBinding<T extends SearchResultFrame> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultFrame_ViewBinding(T target, View source) {
    this.target = target;

    target.searchResultImage = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'searchResultImage'", ImageView.class);
    target.searchResultDate = Utils.findRequiredViewAsType(source, R.id.search_result_date, "field 'searchResultDate'", TextView.class);
    target.searchResultTitle = Utils.findRequiredViewAsType(source, R.id.search_result_title, "field 'searchResultTitle'", TextView.class);
    target.locationIndicator = Utils.findRequiredViewAsType(source, R.id.location_indicator, "field 'locationIndicator'", ImageView.class);
    target.searchResultLocation = Utils.findRequiredViewAsType(source, R.id.search_result_location, "field 'searchResultLocation'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchResultImage = null;
    target.searchResultDate = null;
    target.searchResultTitle = null;
    target.locationIndicator = null;
    target.searchResultLocation = null;

    // Dropping the target last is what arms the guard above against any second unbind.
    this.target = null;
  }
}
