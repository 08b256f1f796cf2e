/*
 * Assigns the activity's bottom bar and content container from a root view. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls both fields, then the
 * target, so only one unbind is allowed.
 */
package uk.co.evlafen.android.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;

import uk.co.evlafen.android.R;

/**
 * Binds MainActivity's bottom bar and content container; both are required.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target) {
    // Searching the decor view means both views must be in the activity's window by the time this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent or has the wrong
    // view type.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled so they no longer point at the views after unbinding.
    target.bottomBar = null;
    target.container = null;

    this.target = null;
  }
}
