/*
 * Looks up the age-restrictions label and its read-more link by id in the row view and stores both
 * in an AgeRestrictionsViewHolder. unbind clears those two fields and drops the target, so the
 * holder no longer points at the views.
 */
package uk.co.evlafen.android.main.event.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class EventDetailActivity$AgeRestrictionsViewHolder_ViewBinding<T extends EventDetailActivity.AgeRestrictionsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventDetailActivity$AgeRestrictionsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not a
    // TextView.
    target.ageRestrictionsLabel = Utils.findRequiredViewAsType(source, R.id.age_restrictions, "field 'ageRestrictionsLabel'", TextView.class);
    target.readMoreButton = Utils.findRequiredViewAsType(source, R.id.age_restrictions_read_more, "field 'readMoreButton'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ageRestrictionsLabel = null;
    target.readMoreButton = null;

    this.target = null;
  }
}
