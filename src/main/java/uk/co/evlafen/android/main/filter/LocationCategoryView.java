/*
 * Screen operations the filter logic calls: open location search, show a location name, list
 * categories, mark one or all rows, hand out an applied choice with an optional location, and
 * close.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.evlafen.android.models.EventLocation;

public interface LocationCategoryView {
    // Location
    void goToLocationPage();
    void showLocation(String locationName);

    // Category
    void showCategories(List<? extends FilterCategory> categories);
    void selectCategory(FilterCategory category, boolean selected);
    void unSelectAllCategories();
    void apply(@Nullable EventLocation location, List<? extends FilterCategory> categories);

    void close();
}
