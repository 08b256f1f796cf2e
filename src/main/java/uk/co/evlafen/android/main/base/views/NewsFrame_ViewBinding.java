/*
 * Looks up news_image, news_date and news_name under source, in that order, and stores them in
 * NewsFrame's fields. unbind sets the same three fields to null and drops the target, so a second
 * unbind throws.
 */
package uk.co.evlafen.android.main.base.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds the three NewsFrame views from view_news; each is required.
 */
public class NewsFrame_ViewBinding<T extends NewsFrame> implements Unbinder {
  protected T target;

  @UiThread
  public NewsFrame_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is of the wrong class. A failure here
    // leaves the fields after it unset by this binding.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'headerImage'", ImageView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'dateLabel'", TextView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.news_name, "field 'nameLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerImage = null;
    target.dateLabel = null;
    target.nameLabel = null;

    this.target = null;
  }
}
