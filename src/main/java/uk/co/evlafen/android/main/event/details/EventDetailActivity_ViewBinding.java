/*
 * Binds the event detail activity's views to its fields by resource id, and routes clicks on the
 * share and purchase buttons to its handler methods. The constructor does all the binding at once.
 * unbind reverses it, clearing the fields and listeners and dropping the target, so it can run
 * only once.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.PageHeader;

public class EventDetailActivity_ViewBinding<T extends EventDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This field keeps the share button view so that unbind can remove its click listener. The next
   * field does the same for the purchase button.
   */
  private View view2131624100;

  private View view2131624101;

  @UiThread
  public EventDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or if the view is of the
    // wrong type, so a layout lacking any of these views fails here.
    target.pageHeader = Utils.findRequiredViewAsType(source, R.id.event_frame, "field 'pageHeader'", PageHeader.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.event_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.detailsList = Utils.findRequiredViewAsType(source, R.id.event_details_list, "field 'detailsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareButton' and method 'onClickShareButton'");
    target.shareButton = Utils.castView(view, R.id.share_btn, "field 'shareButton'", Button.class);
    view2131624100 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_btn, "field 'purchaseButton' and method 'onClickPurchaseButton'");
    target.purchaseButton = Utils.castView(view, R.id.purchase_btn, "field 'purchaseButton'", Button.class);
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurchaseButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageHeader = null;
    target.toolbar = null;
    target.detailsList = null;
    target.shareButton = null;
    target.purchaseButton = null;

    // Clearing the listeners stops the views from holding on to the anonymous listeners, which in
    // turn hold the target.
    view2131624100.setOnClickListener(null);
    view2131624100 = null;
    view2131624101.setOnClickListener(null);
    view2131624101 = null;

    this.target = null;
  }
}
