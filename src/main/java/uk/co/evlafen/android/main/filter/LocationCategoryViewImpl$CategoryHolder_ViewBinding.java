/*
 * Sets a LocationCategoryViewImpl.CategoryHolder's name label and check view from
 * filter_category_name and filter_category_check under source. unbind clears both fields and the
 * target, after which another unbind throws.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

/**
 * Binds a category row of the filter drawer; both views are required.
 */
public class LocationCategoryViewImpl$CategoryHolder_ViewBinding<T extends LocationCategoryViewImpl.CategoryHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationCategoryViewImpl$CategoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, naming the field, before the check view is
    // looked up.
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.filter_category_name, "field 'nameLabel'", TextView.class);
    // The check mark must be an ImageView; CategoryModel.bind toggles it between visible and
    // invisible.
    target.checkView = Utils.findRequiredViewAsType(source, R.id.filter_category_check, "field 'checkView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameLabel = null;
    target.checkView = null;

    this.target = null;
  }
}
