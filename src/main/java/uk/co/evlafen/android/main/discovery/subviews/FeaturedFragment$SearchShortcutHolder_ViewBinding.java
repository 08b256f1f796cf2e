/*
 * Attaches the two views of a FeaturedFragment.SearchShortcutHolder from an item layout, and
 * detaches them again. The constructor looks up shortcut_image and shortcut_name in the source
 * view and assigns them to the holder. It fails if either view is missing or has another type.
 */
package uk.co.evlafen.android.main.discovery.subviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.evlafen.android.R;

public class FeaturedFragment$SearchShortcutHolder_ViewBinding<T extends FeaturedFragment.SearchShortcutHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeaturedFragment$SearchShortcutHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shortcutImageView = Utils.findRequiredViewAsType(source, R.id.shortcut_image, "field 'shortcutImageView'", ImageView.class);
    target.shortcutLabel = Utils.findRequiredViewAsType(source, R.id.shortcut_name, "field 'shortcutLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shortcutImageView = null;
    target.shortcutLabel = null;

    this.target = null;
  }
}
