/*
 * Epoxy model for one search section header. It inflates view_model_search_header and writes the
 * title it was built with into the header label on each bind.
 */
package uk.co.evlafen.android.main.base.epoxy.models.search;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.SearchHeaderFrame;

/**
 * Section header of the search results, e.g. "Events".
 */
public class SearchHeaderModel extends EpoxyModel<SearchHeaderFrame> {

    private final String title;

    public SearchHeaderModel(String title) {
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_header;
    }

    @Override
    public void bind(SearchHeaderFrame view) {
        // super.bind runs first. The label is then set on every bind, so a recycled header shows
        // this model's title.
        super.bind(view);
        view.setHeaderLabel(title);
    }
}
