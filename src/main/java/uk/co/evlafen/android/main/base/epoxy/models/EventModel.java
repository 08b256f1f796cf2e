/*
 * Shows one event as a PageHeader row with its formatted name, full display date, location name
 * and image, plus the stored click listener. The event is fixed at construction and must be
 * non-null, because bind reads it without checks.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.PageHeader;
import uk.co.evlafen.android.models.Event;

public class EventModel extends EpoxyModel<PageHeader> {

    private final Event event;
    private View.OnClickListener listener;

    public EventModel(Event event) {
        this.event = event;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_event;
    }

    @Override
    public void bind(PageHeader view) {
        super.bind(view);
        view.setName(event.getFormattedName());
        view.setDate(event.getFullDisplayDate());
        view.setLocation(event.getLocationName());
        view.setImage(event.getImage(), 600, 600);
        view.setOnClickListener(listener);
    }

    /**
     * A listener set after binding reaches the view only on the next bind.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
