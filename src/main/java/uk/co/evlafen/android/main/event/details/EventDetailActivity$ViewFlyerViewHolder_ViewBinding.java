/*
 * Sets a ViewFlyerViewHolder's thumbView from the flyer_thumb view under source. unbind clears the
 * field and the held target, so the holder's image view can be released and a second unbind
 * throws.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Finds the flyer thumbnail of a ViewFlyerViewHolder by id.
 */
public class EventDetailActivity$ViewFlyerViewHolder_ViewBinding<T extends EventDetailActivity.ViewFlyerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$ViewFlyerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if flyer_thumb is missing or is not an ImageView; the message names thumbView.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.flyer_thumb, "field 'thumbView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulled target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thumbView = null;

    this.target = null;
  }
}
