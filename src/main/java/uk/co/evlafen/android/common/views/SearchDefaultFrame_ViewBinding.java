/*
 * Butter Knife binder for SearchDefaultFrame. The constructor finds each TextView by id under
 * source and assigns it to the target's fields. unbind clears those fields, and it can run only
 * once per instance.
 */
package uk.co.evlafen.android.common.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class SearchDefaultFrame_ViewBinding<T extends SearchDefaultFrame> implements Unbinder {
  protected T target;

  @UiThread
  public SearchDefaultFrame_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.search_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.desc = null;

    this.target = null;
  }
}
