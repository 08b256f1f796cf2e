package uk.co.evlafen.android.main.base.epoxy.adapters;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.views.LocationDefaultFrame;
import uk.co.evlafen.android.models.EventLocation;

/**
 * Rows of the location picker: an optional current-location row first, then one row per location.
 * Error and permission-denied rows go right after the current-location row.
 */
public class LocationAdapter extends EpoxyAdapter {

    private final CurrentLocationModel currentLocationModel = new CurrentLocationModel();
    private final MessageModel errorModel = new MessageModel(R.string.location_error);
    private final MessageModel permissionDeniedModel = new MessageModel(R.string.location_permission_denied);
    private final MessageModel noResultsModel = new MessageModel(R.string.location_no_results);

    private CurrentLocationOnClickListener currentLocationListener;
    private LocationOnClickListener locationClickListener;
    /**
     * Set by a tap on the current-location row, so the location found after it is chosen at once.
     */
    private boolean currentLocationRequested;

    public void setCurrentLocationListener(CurrentLocationOnClickListener listener) {
        currentLocationListener = listener;
    }

    public void setLocationClickListener(LocationOnClickListener listener) {
        locationClickListener = listener;
    }

    /**
     * The current-location row keeps the location it has found across clears.
     */
    public void clear() {
        List<EpoxyModel<?>> modelsCopy = new ArrayList<>(models);
        for (EpoxyModel<?> model : modelsCopy) {
            removeModel(model);
        }
    }

    public void addCurrentLocationItem() {
        if (!models.contains(currentLocationModel)) {
            addModel(currentLocationModel);
        }
    }

    /**
     * Null is taken as no locations. For search results an empty list shows a no-results row.
     */
    public void addLocations(List<EventLocation> locations, boolean searchResults) {
        if (locations == null || locations.isEmpty()) {
            if (searchResults) addModel(noResultsModel);
            return;
        }
        for (final EventLocation location : locations) {
            LocationModel model = new LocationModel(location.name);
            model.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locationClickListener != null) locationClickListener.onLocationClick(location);
                }
            };
            addModel(model);
        }
    }

    /**
     * Shows the found place on the current-location row. If the row was tapped, a place with
     * coordinates is chosen straight away.
     */
    public void setCurrentLocation(EventLocation location) {
        currentLocationModel.location = location;
        notifyModelChanged(currentLocationModel);
        removeModel(errorModel);
        removeModel(permissionDeniedModel);

        if (currentLocationRequested && location != null && location.location != null) {
            currentLocationRequested = false;
            if (locationClickListener != null) locationClickListener.onLocationClick(location);
        }
    }

    public void showErrorState() {
        currentLocationRequested = false;
        showMessage(errorModel);
    }

    public void showPermissionDenied() {
        currentLocationRequested = false;
        showMessage(permissionDeniedModel);
    }

    private void showMessage(MessageModel message) {
        if (models.contains(message)) return;
        if (models.contains(currentLocationModel)) {
            insertModelAfter(message, currentLocationModel);
        } else if (models.isEmpty()) {
            addModel(message);
        } else {
            insertModelBefore(message, models.get(0));
        }
    }

    private void onClickCurrentLocation() {
        EventLocation location = currentLocationModel.location;
        // A place already found is chosen; otherwise the activity is asked to find one.
        if (location != null && location.location != null) {
            if (locationClickListener != null) locationClickListener.onLocationClick(location);
        } else {
            currentLocationRequested = true;
            if (currentLocationListener != null) currentLocationListener.onClickCurrentLocation();
        }
    }

    public interface CurrentLocationOnClickListener {
        void onClickCurrentLocation();
    }

    public interface LocationOnClickListener {
        void onLocationClick(EventLocation location);
    }

    /**
     * One location, by name.
     */
    private static class LocationModel extends EpoxyModel<LocationDefaultFrame> {
        private final String name;
        private View.OnClickListener listener;

        LocationModel(String name) {
            this.name = name;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_model_location;
        }

        @Override
        public void bind(LocationDefaultFrame view) {
            super.bind(view);
            view.setLocationTitle(name);
            view.setOnClickListener(listener);
        }
    }

    /**
     * The current-location row has its own layout, since its primary title style cannot be undone
     * on a recycled view.
     */
    private class CurrentLocationModel extends EpoxyModel<LocationDefaultFrame> {
        private EventLocation location;

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_model_location_current;
        }

        @Override
        public void bind(LocationDefaultFrame view) {
            super.bind(view);
            view.setLocationTitlePrimary();
            if (location != null && location.name != null) {
                view.setLocationTitle(view.getContext().getString(R.string.current_location_named, location.name));
            } else {
                view.setLocationTitle(view.getContext().getString(R.string.current_location));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCurrentLocation();
                }
            });
        }
    }

    /**
     * A line of text that does nothing when tapped.
     */
    private static class MessageModel extends EpoxyModel<LocationDefaultFrame> {
        private final int textRes;

        MessageModel(int textRes) {
            this.textRes = textRes;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_model_location_message;
        }

        @Override
        public void bind(LocationDefaultFrame view) {
            super.bind(view);
            view.setLocationTitle(view.getContext().getString(textRes));
        }
    }
}
