/*
 * Stores the hot_tickets_list RecyclerView found under source in HotTicketsFragment.list. unbind
 * nulls that field and the target, so the fragment keeps no reference to the list and a second
 * unbind throws.
 */
package uk.co.evlafen.android.main.discovery.subviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds the list of fragment_hot_tickets to HotTicketsFragment's field; it is required.
 */
public class HotTicketsFragment_ViewBinding<T extends HotTicketsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotTicketsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if hot_tickets_list is missing or is not a RecyclerView; the message names the field
    // list.
    target.list = Utils.findRequiredViewAsType(source, R.id.hot_tickets_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This fails on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;

    this.target = null;
  }
}
