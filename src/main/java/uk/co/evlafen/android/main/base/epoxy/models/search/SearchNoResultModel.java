/*
 * Row shown when a search finds nothing. Its text is shown on bind and hidden on unbind, so a
 * reused frame starts with the text hidden.
 */
package uk.co.evlafen.android.main.base.epoxy.models.search;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.SearchNoResultsFrame;

public class SearchNoResultModel extends EpoxyModel<SearchNoResultsFrame> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_no_results;
    }

    @Override
    public void bind(SearchNoResultsFrame view) {
        super.bind(view);
        view.showText(true);
    }

    @Override
    public void unbind(SearchNoResultsFrame view) {
        super.unbind(view);
        view.showText(false);
    }
}
