/*
 * Finds the progress bar under the given root and stores it in the frame's field. unbind clears
 * that field and the binder's own target.
 */
package uk.co.evlafen.android.common.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds LoaderFrame's progress bar from view_loader; it is required.
 */
public class LoaderFrame_ViewBinding<T extends LoaderFrame> implements Unbinder {
  protected T target;

  @UiThread
  public LoaderFrame_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one that is not a ProgressBar, fails with an exception that names the
    // field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;

    this.target = null;
  }
}
