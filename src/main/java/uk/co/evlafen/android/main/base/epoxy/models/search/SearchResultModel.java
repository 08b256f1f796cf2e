/*
 * Binds one search hit to a SearchResultFrame and picks the fields by result type. An ARTICLE
 * shows its name, short date and image, with the location cleared. Any other type is cast to Event
 * and shows its name, opening date, image and location name. The click listener is kept on the
 * model and attached last in bind.
 */
package uk.co.evlafen.android.main.base.epoxy.models.search;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.SearchResultFrame;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.SearchResult;

/**
 * One search hit, an event or an article. The result must be non-null because bind reads it with
 * no check.
 */
public class SearchResultModel extends EpoxyModel<SearchResultFrame> {

    private final SearchResult result;
    /**
     * Applied on the next bind, and null when no listener has been set.
     */
    private View.OnClickListener listener;

    public SearchResultModel(SearchResult result) {
        this.result = result;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_result;
    }

    @Override
    public void bind(SearchResultFrame view) {
        super.bind(view);
        if (result.getResultType() == SearchResult.ResultType.ARTICLE) {
            // An article has no location, so the indicator is hidden.
            Article article = (Article) result;
            view.setTitle(article.name);
            view.setDate(article.getDateShort());
            view.setImage(article.getImage());
            // The location text is also cleared to null, so a reused frame does not show an
            // earlier event's location.
            view.setLocation(null);
            view.setLocationIndicatorVisible(false);
        } else {
            // Every type other than ARTICLE reaches this cast, so such a result must be an Event
            // or the cast throws ClassCastException.
            Event event = (Event) result;
            view.setTitle(event.name);
            view.setDate(event.getOpeningDisplayDate());
            view.setImage(event.getImage());
            view.setLocation(event.getLocationName());
            view.setLocationIndicatorVisible(true);
        }
        view.setOnClickListener(listener);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
