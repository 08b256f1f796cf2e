/*
 * Contract between a category-filter screen and its logic. The screen reports start, taps,
 * received location or categories, apply, reset, close and teardown, and the implementation
 * answers through the view.
 */
package uk.co.evlafen.android.main.filter;

import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;

public interface LocationCategoryPresenter {
    void onStart();

    // Callbacks
    void onClickLocation();
    void onReceiveLocation(EventLocation location);
    void onReceiveCategories(Set<Config.EventType> categories);
    void onClickCategory(FilterCategory filter, boolean currentlySelected);
    void onClickApply();
    void onClickReset();
    void onDestroy();

    void onClickClose();
}
