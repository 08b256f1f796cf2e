/*
 * Connects NewsDetailActivity to activity_news_detail with ButterKnife. The constructor finds six
 * views by id and stores them in the activity's fields, casts the call-to-action view to a Button
 * and wires its click to onClickCallToAction. unbind clears all seven fields and detaches the
 * listener. It can run only once, and a second call throws IllegalStateException.
 */
package uk.co.evlafen.android.main.news.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.CustomWebView;

/**
 * Binds activity_news_detail's views to NewsDetailActivity and the call-to-action click. A missing
 * id or wrong view type throws while binding.
 */
public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  private View callToActionView;

  @UiThread
  public NewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.news_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.news_detail_image, "field 'headerImage'", ImageView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'dateLabel'", TextView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.news_detail_name, "field 'nameLabel'", TextView.class);
    target.authorLabel = Utils.findRequiredViewAsType(source, R.id.news_detail_author, "field 'authorLabel'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'contentView'", CustomWebView.class);
    // One lookup serves both the field and the click handler, so the description names both and a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.news_detail_cta, "field 'callToActionButton' and method 'onClickCallToAction'");
    // castView throws if the view is not a Button, and the message names the field.
    target.callToActionButton = Utils.castView(view, R.id.news_detail_cta, "field 'callToActionButton'", Button.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    callToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallToAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.headerImage = null;
    target.dateLabel = null;
    target.nameLabel = null;
    target.authorLabel = null;
    target.contentView = null;
    target.callToActionButton = null;

    callToActionView.setOnClickListener(null);
    callToActionView = null;

    this.target = null;
  }
}
