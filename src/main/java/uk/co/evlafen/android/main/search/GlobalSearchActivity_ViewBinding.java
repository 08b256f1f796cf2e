/*
 * Connects GlobalSearchActivity to its layout with ButterKnife. The toolbar, search input and
 * search_list view are stored in the activity's fields, and a click on the cancel button calls
 * onClickCancel. unbind clears them, detaches the listener and throws if called a second time.
 */
package uk.co.evlafen.android.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds GlobalSearchActivity's views and its cancel click handler; unbind detaches the listener.
 */
public class GlobalSearchActivity_ViewBinding<T extends GlobalSearchActivity> implements Unbinder {
  protected T target;

  private View cancelButtonView;

  @UiThread
  public GlobalSearchActivity_ViewBinding(T target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_bar_input, "field 'searchInput'", EditText.class);
    // Shares the toolbar and input ids with the location screen but binds a different list id.
    target.list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_bar_cancel_button, "method 'onClickCancel'");
    cancelButtonView = view;
    // The debouncing listener ignores further clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.searchInput = null;
    target.list = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
