/*
 * Connects a filter row holder's image and title fields to views found by id in the row's layout,
 * and clears them again. The constructor fills both fields from source. unbind nulls them and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package uk.co.evlafen.android.main.event.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import uk.co.evlafen.android.R;

public class EventsFilterFragment$FilterEpoxyViewHolder_ViewBinding<T extends EventsFilterFragment.FilterEpoxyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventsFilterFragment$FilterEpoxyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when the id is not found under source; the quoted field name is used
    // in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.filter_bg_image, "field 'imageView'", RoundedImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'titleLabel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.titleLabel = null;

    this.target = null;
  }
}
