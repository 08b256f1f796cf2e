/*
 * Connects SeeMoreSearchActivity's toolbar and result list to its layout with ButterKnife. There
 * are no click handlers, so unbind only clears the two fields, and a second unbind throws.
 */
package uk.co.evlafen.android.main.search.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds SeeMoreSearchActivity's toolbar and result list; both are required.
 */
public class SeeMoreSearchActivity_ViewBinding<T extends SeeMoreSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SeeMoreSearchActivity_ViewBinding(T target) {
    // Binds against the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeMoreSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This screen's toolbar uses the gradient_toolbar id, not the search screens' search_toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.gradient_toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.search_see_more_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.list = null;

    this.target = null;
  }
}
