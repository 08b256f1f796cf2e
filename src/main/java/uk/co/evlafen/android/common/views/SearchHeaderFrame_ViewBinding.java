/*
 * Looks up the header label under the given root and stores it in the frame's field. unbind nulls
 * that field and then its own target.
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
 * ButterKnife binder for SearchHeaderFrame; the header label is required.
 */
public class SearchHeaderFrame_ViewBinding<T extends SearchHeaderFrame> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHeaderFrame_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view is not a
    // TextView.
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.search_header_label, "field 'headerLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLabel = null;

    this.target = null;
  }
}
