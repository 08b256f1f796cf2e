/*
 * Drives a multi-choice category filter plus a location picker, keeping the pending on-screen
 * selection apart from the last applied one. Config loading and preselected categories may arrive
 * in either order, and whichever comes second marks the preselected rows. Taps change only the
 * pending set and the view. Apply copies the pending set into the applied set and hands it out,
 * Close rolls the screen and pending set back to the applied set, and Reset forces All Events. All
 * Events is kept exclusive: picking any other category drops it, and emptying the selection
 * restores it.
 */
package uk.co.evlafen.android.main.filter;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.services.ConfigService;

class EventLocationCategoryPresenter implements LocationCategoryPresenter {
    private LocationCategoryView view;
    // Internal
    private ConfigService configService;
    /**
     * Set only once the config's rows are shown, so preselection never targets rows that are not
     * there yet.
     */
    private boolean started = false;
    // Data
    private EventLocation location;
    private Set<? extends FilterCategory> preSelectedCategories;
    private Set<FilterCategory> selectedCategories;
    /**
     * The last confirmed choice, which Close restores; preselected items are added here too.
     */
    private Set<FilterCategory> appliedCategories;


    EventLocationCategoryPresenter(LocationCategoryView view, ConfigService configService) {
        this.view = view;
        this.configService = configService;
        this.selectedCategories = new HashSet<>();
        this.appliedCategories = new HashSet<>();
    }

    @Override
    public void onStart() {
        view.showLocation("Choose Location");
        configService.getConfig(new ConfigService.GetConfigCallback() {
            @Override
            public void complete(@Nullable Config config) {
                // The view is nulled in onDestroy, so a config arriving after teardown is dropped.
                if (view == null || config == null) return;
                view.showCategories(config.eventTypes);
                started = true;
                showSelectionOfPreselectedCategories();
            }
        });
    }

    private void showSelectionOfPreselectedCategories() {
        // Called from both the config callback and onReceiveCategories; only the later of the two
        // passes this check.
        if (started && preSelectedCategories != null) {
            for (FilterCategory preSelectedCategory : preSelectedCategories) {
                appliedCategories.add(preSelectedCategory);
                selectedCategories.add(preSelectedCategory);
                view.selectCategory(preSelectedCategory, true);
            }
        }
    }

    private void selectAllEventsCategory() {
        view.selectCategory(Config.EventType.getAllEventsFilterItem(), true);
        selectedCategories.add(Config.EventType.getAllEventsFilterItem());
    }


    // Callbacks
    @Override
    public void onClickLocation() {
        view.goToLocationPage();
    }

    @Override
    public void onReceiveLocation(EventLocation location) {
        this.location = location;
        view.showLocation(location.name);
    }

    @Override
    public void onReceiveCategories(Set<Config.EventType> categories) {
        this.preSelectedCategories = categories;
        showSelectionOfPreselectedCategories();
    }

    @Override
    public void onClickCategory(FilterCategory filter, boolean currentlySelected) {
        // Matching here and in the sets uses equals, so every getAllEventsFilterItem call must
        // give equal items. Tapping All Events while it is selected does nothing, so it cannot be
        // turned off directly.
        if (filter.equals(Config.EventType.getAllEventsFilterItem())) {
            if (!currentlySelected) {
                view.unSelectAllCategories();
                selectedCategories.clear();
                selectAllEventsCategory();
            }
        } else {
            if (currentlySelected) {
                // Handle Deselect
                selectedCategories.remove(filter);
                // Example: with only Music selected, tapping Music empties the set and All Events
                // is selected instead.
                if (selectedCategories.isEmpty()) {
                    selectAllEventsCategory();
                }
            } else {
                // Handle Select
                selectedCategories.add(filter);
                // If All Events is selected, we want to deselect that.
                selectedCategories.remove(Config.EventType.getAllEventsFilterItem());
                view.selectCategory(Config.EventType.getAllEventsFilterItem(), false);
            }

            // Toggle the clicked category's selection state
            view.selectCategory(filter, !currentlySelected);
        }
    }

    @Override
    public void onClickApply() {
        appliedCategories.clear();
        appliedCategories.addAll(selectedCategories);
        // A list copy is handed out, and its order follows the set's unspecified iteration order.
        view.apply(location, new ArrayList<>(appliedCategories));
    }

    @Override
    public void onClickReset() {
        view.unSelectAllCategories();

        selectedCategories.clear();
        appliedCategories.clear();
        appliedCategories.add(Config.EventType.getAllEventsFilterItem());
        selectAllEventsCategory();

        view.apply(null, new ArrayList<>(appliedCategories));
    }

    @Override
    public void onDestroy() {
        view = null;
        configService = null;
        location = null;
        appliedCategories = null;
        selectedCategories = null;
    }

    @Override
    public void onClickClose() {
        // Unmarks first so that rows in both sets end up marked. Example: applied {Music}, pending
        // {Music, Film}: both go off, Music comes back on, and pending becomes {Music}.
        for (FilterCategory category : selectedCategories) {
            view.selectCategory(category, false);
        }

        for (FilterCategory category : appliedCategories) {
            view.selectCategory(category, true);
        }


        selectedCategories.clear();
        selectedCategories.addAll(appliedCategories);
    }
}
