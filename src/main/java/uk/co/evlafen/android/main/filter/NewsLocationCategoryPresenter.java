/*
 * Drives a single-choice category filter with no location, fed from the config's news types. A tap
 * either clears the current pick or moves the selection mark to the tapped row. Apply copies the
 * pick into the applied value and hands out a list of zero or one item. Close puts both the screen
 * and the pick back on the applied value. Location, received-category and reset calls do nothing.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.services.ConfigService;

class NewsLocationCategoryPresenter implements LocationCategoryPresenter {
    private ConfigService configService;
    // Views
    private LocationCategoryView view;
    // Data
    @Nullable
    private FilterCategory appliedCategory;
    @Nullable
    private FilterCategory selectedCategory;

    NewsLocationCategoryPresenter(LocationCategoryView view, ConfigService configService) {
        this.view = view;
        this.configService = configService;
    }

    @Override
    public void onStart() {
        configService.getConfig(new ConfigService.GetConfigCallback() {
            @Override
            public void complete(@Nullable Config config) {
                // A config arriving after onDestroy finds view null and is ignored.
                if (view == null || config == null) return;
                view.showCategories(config.newsTypes);
            }
        });
    }

    @Override
    public void onClickLocation() {
        // Not Implemented for now.
    }

    @Override
    public void onReceiveLocation(EventLocation location) {
        // Not Implemented for now.
    }

    @Override
    public void onReceiveCategories(Set<Config.EventType> categories) {
        // Not Implemented for now.
    }

    @Override
    public void onClickCategory(FilterCategory filter, boolean currentlySelected) {
        if (currentlySelected) {
            selectedCategory = null;
            view.selectCategory(filter, false);
        } else {
            // Example: with A picked, tapping B unmarks A, then stores B as the pick and marks it.
            if (selectedCategory != null) {
                view.selectCategory(selectedCategory, false);
            }
            selectedCategory = filter;
            view.selectCategory(selectedCategory, true);
        }
    }

    @Override
    public void onClickApply() {
        appliedCategory = selectedCategory;
        // The list subclass's initializer reads appliedCategory as the list is built, so the list
        // is empty when nothing was picked. The location passed is always null.
        view.apply(null, new ArrayList<FilterCategory>() {{
            if (appliedCategory != null) add(appliedCategory);
        }});
    }

    @Override
    public void onClickReset() {
        // Not Implemented for now.
    }

    @Override
    public void onClickClose() {
        // Close restores the screen and the selection to the applied choice.
        if (selectedCategory != null) {
            // If the pick and the applied value are the same row, it is unmarked and then marked
            // again, ending selected.
            view.selectCategory(selectedCategory, false);
        }
        if (appliedCategory != null) {
            view.selectCategory(appliedCategory, true);
        }
        selectedCategory = appliedCategory;
    }

    @Override
    public void onDestroy() {
        view = null;
        configService = null;
        selectedCategory = null;
    }
}
