/*
 * Binds a PageHeader's child views to its fields and later clears them. The constructor looks up
 * each id under the source view and assigns it to the matching target field, failing if a required
 * view is missing or has the wrong type. unbind sets every bound field back to null and drops the
 * target, so each binding can be unbound only once.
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

public class PageHeader_ViewBinding<T extends PageHeader> implements Unbinder {
  protected T target;

  @UiThread
  public PageHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.page_header_image, "field 'imageView'", ImageView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.page_header_date, "field 'dateLabel'", TextView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.page_header_name, "field 'nameLabel'", TextView.class);
    // findRequiredView is used without a type here, so locationBanner is bound as a plain View
    // rather than a TextView or ImageView.
    target.locationBanner = Utils.findRequiredView(source, R.id.page_header_location_banner, "field 'locationBanner'");
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.page_header_address, "field 'addressLabel'", TextView.class);
    target.locationIndicatorView = Utils.findRequiredViewAsType(source, R.id.location_indicator, "field 'locationIndicatorView'", ImageView.class);
    target.ticketIndicatorView = Utils.findRequiredViewAsType(source, R.id.has_tickets_indicator, "field 'ticketIndicatorView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.dateLabel = null;
    target.nameLabel = null;
    target.locationBanner = null;
    target.addressLabel = null;
    target.locationIndicatorView = null;
    target.ticketIndicatorView = null;

    // Clearing the target last is what makes the guard above reject any later unbind.
    this.target = null;
  }
}
