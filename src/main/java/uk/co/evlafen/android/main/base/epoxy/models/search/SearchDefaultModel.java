/*
 * Prompt row shown before any results. Its text is shown on bind and hidden on unbind, so a reused
 * frame does not keep showing it.
 */
package uk.co.evlafen.android.main.base.epoxy.models.search;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.SearchDefaultFrame;

public class SearchDefaultModel extends EpoxyModel<SearchDefaultFrame> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_default;
    }

    @Override
    public void bind(SearchDefaultFrame view) {
        super.bind(view);
        view.showText(true);
    }

    @Override
    public void unbind(SearchDefaultFrame view) {
        super.unbind(view);
        view.showText(false);
    }
}
