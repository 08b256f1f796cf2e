/*
 * Small loader row that paged search lists keep at their end. The loader runs only while the row
 * is bound: it is switched on in bind and off in unbind.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.LoaderLayoutSmall;

public class LoaderModelSmall extends EpoxyModel<LoaderLayoutSmall> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_loader_small;
    }

    @Override
    public void bind(LoaderLayoutSmall view) {
        super.bind(view);
        view.showLoader(true);
    }

    @Override
    public void unbind(LoaderLayoutSmall view) {
        super.unbind(view);
        view.showLoader(false);
    }
}
