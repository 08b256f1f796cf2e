/*
 * Binds NewsFragment's annotated views from an inflated layout and wires the toolbar and scrim
 * clicks to onClickToolbar and onClickScrim. The constructor looks up each id in the source view,
 * throwing on a missing or wrongly typed view, and keeps the two clicked views so unbind can
 * remove their listeners. unbind nulls every bound field, detaches both listeners and clears the
 * target, so a second unbind throws.
 */
package uk.co.evlafen.android.main.news;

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

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the click listener set on it.
   */
  private View toolbarClickView;

  private View filterScrimClickView;

  @UiThread
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClickToolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarClickView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbar();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_filter, "field 'filterLabel'", TextView.class);
    target.filterArrow = Utils.findRequiredViewAsType(source, R.id.toolbar_arrow, "field 'filterArrow'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'list'", RecyclerView.class);
    target.filterDrawerContainer = Utils.findRequiredView(source, R.id.news_filter_container, "field 'filterDrawerContainer'");
    view = Utils.findRequiredView(source, R.id.news_filter_scrim, "field 'filterDrawerScrim' and method 'onClickScrim'");
    target.filterDrawerScrim = view;
    filterScrimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScrim();
      }
    });
    target.locationCategoryView = Utils.findRequiredViewAsType(source, R.id.news_filter_drawer, "field 'locationCategoryView'", LocationCategoryViewImpl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.filterLabel = null;
    target.filterArrow = null;
    target.refreshLayout = null;
    target.list = null;
    target.filterDrawerContainer = null;
    target.filterDrawerScrim = null;
    target.locationCategoryView = null;

    // Removing the listeners drops their references to the fragment.
    toolbarClickView.setOnClickListener(null);
    toolbarClickView = null;
    filterScrimClickView.setOnClickListener(null);
    filterScrimClickView = null;

    this.target = null;
  }
}
