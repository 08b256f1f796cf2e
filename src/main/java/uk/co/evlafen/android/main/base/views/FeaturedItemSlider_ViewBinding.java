/*
 * Fills FeaturedItemSlider's pager and indicator fields from the views under source, failing if
 * either id is missing or has another type. unbind nulls both fields and then its own target, so
 * it can run only once.
 */
package uk.co.evlafen.android.main.base.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.PagerIndicator;

/**
 * Binds the pager and its indicator from view_featured_slider; both are required.
 */
public class FeaturedItemSlider_ViewBinding<T extends FeaturedItemSlider> implements Unbinder {
  protected T target;

  @UiThread
  public FeaturedItemSlider_ViewBinding(T target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.featured_slider_pager, "field 'pager'", ViewPager.class);
    // The slider's constructor calls setAdapter and setPager only after ButterKnife.bind, so both
    // fields are set by then.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.featured_slider_indicator, "field 'indicator'", PagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.indicator = null;

    this.target = null;
  }
}
