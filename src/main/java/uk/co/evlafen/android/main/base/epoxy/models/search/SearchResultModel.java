package uk.co.evlafen.android.main.base.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.SearchResultFrame;
import uk.co.evlafen.android.models.Event;

/**
 * One search hit. The event must be non-null because bind reads it with no check.
 */
public class SearchResultModel extends EpoxyModel<SearchResultFrame> {

    private final Event event;
    private View.OnClickListener listener;

    public SearchResultModel(Event event) {
        this.event = event;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_result;
    }

    @Override
    public void bind(SearchResultFrame view) {
        super.bind(view);
        view.setTitle(event.name);
        // Uses the opening display date, unlike EventModel, which uses the full date.
        view.setDate(event.getOpeningDisplayDate());
        view.setImage(event.getImage());
        view.setLocation(event.getLocationName());
        view.setOnClickListener(listener);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
