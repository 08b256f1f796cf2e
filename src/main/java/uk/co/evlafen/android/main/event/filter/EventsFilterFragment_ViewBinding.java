/*
 * Connects EventsFilterFragment's toolbar, toolbar title, toolbar arrow and filter list to views
 * found by id under source, checking each view's class. unbind nulls the four fields and the
 * target, so the fragment holds none of these views afterwards and a second unbind throws.
 */
package uk.co.evlafen.android.main.event.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds fragment_event_filter views to EventsFilterFragment's fields; every id is required.
 */
public class EventsFilterFragment_ViewBinding<T extends EventsFilterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventsFilterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Ids are resolved in this order. The first one that is missing or of the wrong class throws,
    // and the fields after it are left unset by this binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleLabel'", TextView.class);
    target.toolbarArrow = Utils.findRequiredViewAsType(source, R.id.toolbar_arrow, "field 'toolbarArrow'", ImageView.class);
    // The filter list must be a RecyclerView; the fragment is expected to attach its own adapter
    // and layout manager to it.
    target.filterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind set target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.toolbarArrow = null;
    target.filterList = null;

    this.target = null;
  }
}
