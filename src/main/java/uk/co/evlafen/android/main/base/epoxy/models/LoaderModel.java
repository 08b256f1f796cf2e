/*
 * Row holding the full-size loader. The loader starts when the row binds and stops when it
 * unbinds, so a reused LoaderFrame is left stopped.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.LoaderFrame;

public class LoaderModel extends EpoxyModel<LoaderFrame> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_loader;
    }

    @Override
    public void bind(LoaderFrame view) {
        super.bind(view);
        view.showLoader(true);
    }

    @Override
    public void unbind(LoaderFrame view) {
        super.unbind(view);
        view.showLoader(false);
    }
}
