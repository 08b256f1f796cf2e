/*
 * Binds FlyerActivity's flyer image and routes taps on closeView to target.onClickClose through a
 * debouncing listener. The one-argument constructor searches the activity window's decor view.
 * unbind clears the image field, detaches the click listener and drops the target.
 */
package uk.co.evlafen.android.main.event.details.flyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds FlyerActivity's flyer image and its close click handler; unbind detaches the listener.
 */
public class FlyerActivity_ViewBinding<T extends FlyerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View closeView;

  @UiThread
  public FlyerActivity_ViewBinding(T target) {
    // The decor view is the root of the activity's window, so every id in its content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flyerImageView = Utils.findRequiredViewAsType(source, R.id.flyer_image, "field 'flyerImageView'", ImageView.class);
    // Found as a plain View because only its click is used; the message names the handler for the
    // case where the id is missing.
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener keeps rapid repeat taps from calling onClickClose again before the
    // first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor so this anonymous listener can call it later.
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flyerImageView = null;

    // Removing the listener stops closeView from keeping a reference to the activity through it.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
