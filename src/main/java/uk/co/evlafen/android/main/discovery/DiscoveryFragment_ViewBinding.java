/*
 * Connects DiscoveryFragment's toolbar, tab layout, view pager and toolbar title to views found by
 * id under source, checking each view's class as it goes. unbind clears the four fields and the
 * target, so the fragment holds none of these views afterwards and the binding cannot be unbound
 * twice.
 */
package uk.co.evlafen.android.main.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds fragment_discovery views to DiscoveryFragment's fields; every id is required.
 */
public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The ids are resolved in this order. The first one that is missing or of the wrong class
    // throws, and the fields after it are left unset by this binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.discovery_view_pager, "field 'viewPager'", ViewPager.class);
    // The toolbar title is bound as a plain TextView, separate from the Toolbar itself.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarTitle = null;

    // Dropping target keeps the binding from holding the fragment after unbind.
    this.target = null;
  }
}
