/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's declared type, assigns it and wires a toolbar tap to onClickToolbar. unbind
 * reverses this by nulling every field and removing the click listener, after which the fragment
 * must not touch those views. The lookups are the required variants, which throw when an id is
 * missing or has the wrong type, so a layout lacking any of these ids cannot be bound.
 */
package uk.co.evlafen.android.main.event.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl;

public class EventsListFragment_ViewBinding<T extends EventsListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the toolbar after the target's field is
   * nulled.
   */
  private View toolbarView;

  @UiThread
  public EventsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClickToolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // A debouncing listener, so rapid repeated taps on the toolbar do not run onClickToolbar again
    // before the first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbar();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_filter, "field 'filterLabel'", TextView.class);
    target.filterArrow = Utils.findRequiredViewAsType(source, R.id.toolbar_arrow, "field 'filterArrow'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.events_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_list, "field 'recyclerView'", RecyclerView.class);
    target.locationCategoryView = Utils.findRequiredViewAsType(source, R.id.events_filter_drawer, "field 'locationCategoryView'", LocationCategoryViewImpl.class);
  }

  /**
   * A second call throws, because target is cleared at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.filterLabel = null;
    target.filterArrow = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.locationCategoryView = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;

    this.target = null;
  }
}
