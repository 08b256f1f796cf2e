/*
 * Wires a LocationCategoryViewImpl to its layout. It looks up the list and reset button into the
 * target's fields and routes the reset and apply buttons' clicks to the target's handlers. unbind
 * undoes this once, clearing the fields and click listeners, and a second call throws.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class LocationCategoryViewImpl_ViewBinding<T extends LocationCategoryViewImpl> implements Unbinder {
  protected T target;

  private View resetButtonView;

  private View applyButtonView;

  @UiThread
  public LocationCategoryViewImpl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the quoted text names the field
    // or method in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lc_list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lc_reset_btn, "field 'resetButton' and method 'onClickReset'");
    target.resetButton = Utils.castView(view, R.id.lc_reset_btn, "field 'resetButton'", Button.class);
    resetButtonView = view;
    // The debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    // The apply button is kept only to hold its listener; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.lc_apply_btn, "method 'onClickApply'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.resetButton = null;

    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;

    this.target = null;
  }
}
