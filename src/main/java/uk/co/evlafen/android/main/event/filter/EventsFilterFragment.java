/*
 * Shows event-type filters in a two-column grid and reports the tapped one to the host activity.
 * onCreate injects the events service, builds the presenter on it and wires the adapter's tap and
 * retry callbacks. onViewCreated binds views, sets up the toolbar and list, then starts the
 * presenter, whose results come back through showFilters or showError. A tap travels from the
 * adapter to presenter.onTapFilter, then to goToEventsWithFilter, then to the host's
 * didSelectFilter. The adapter keeps one shared error row that is appended on failure and removed
 * before filters are shown or a retry is made.
 */
package uk.co.evlafen.android.main.event.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.epoxy.BaseEpoxyHolder;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.base.epoxy.adapters.interfaces.ErrorState;
import uk.co.evlafen.android.main.base.epoxy.models.ErrorModel;
import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.models.Config;

public class EventsFilterFragment extends Fragment implements EventsFilterView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitleLabel;
    @BindView(R.id.toolbar_arrow) ImageView toolbarArrow;

    @BindView(R.id.filter_list) RecyclerView filterList;

    /**
     * Holds the host activity cast in onAttach; a host that doesn't implement
     * EventsFilterFragmentListener makes that cast throw ClassCastException.
     */
    private EventsFilterFragmentListener listener;

    @Inject EventsService eventsService;
    @Inject Gson gson;

    private EventsFilterPresenter presenter;
    private FilterAdapter adapter;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (EventsFilterFragmentListener) context;
    }

    /**
     * Both overloads assign the same host, so the listener is set whichever one the framework
     * calls.
     */
    @SuppressWarnings("deprecation") @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.listener = (EventsFilterFragmentListener) activity;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injection must come before the presenter is built, because eventsService is passed to it
        // and would otherwise still be null.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        presenter = new EventsFilterPresenterImpl(this, eventsService);
        adapter = new FilterAdapter();
        // A tap on a row reaches the presenter, which calls goToEventsWithFilter back on this
        // fragment.
        adapter.listener = new FilterAdapterListener() {
            @Override
            public void onClickFilter(Config.EventType filter) {
                presenter.onTapFilter(filter);
            }
        };
        // The error row's retry asks for the filters again; the presenter stays attached.
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the error row first keeps it off screen while the new request runs;
                // another failure appends it again through showError.
                adapter.hideErrorState();
                eventsService.getFilters();
            }
        });
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initToolbar and initFilterList touch them.
        ButterKnife.bind(this, view);
        initToolbar();
        initFilterList();

        // Runs last so that filters delivered through showFilters land in an adapter already
        // attached to the list.
        presenter.onStart();
    }

    private void initToolbar() {
        toolbarTitleLabel.setText(R.string.filter);
        // Assumes the host is an AppCompatActivity, since the cast throws otherwise; the toolbar
        // becomes the action bar so the search menu and option callbacks go through it.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        toolbarArrow.setVisibility(View.GONE);

        // getSupportActionBar may return null, hence the check; the built-in title is hidden
        // because toolbarTitleLabel shows the title instead.
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void initFilterList() {
        // Two columns: filters fill the grid left to right, so five filters take three rows, with
        // one cell used in the last row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        filterList.setLayoutManager(layoutManager);
        filterList.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The search item opens GlobalSearchActivity and any other item gets the default handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            case R.id.action_search:
                Intent searchIntent = new Intent(getActivity(), GlobalSearchActivity.class);
                startActivity(searchIntent);
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showFilters(List<Config.EventType> filters) {
        // The error row is removed first; the filters are then appended after any rows already
        // present rather than replacing them.
        adapter.hideErrorState();
        adapter.addFilters(filters);
    }

    @Override
    public void showError() {
        adapter.showErrorState();
    }

    @Override
    public void goToEventsWithFilter(Config.EventType filter) {
        listener.didSelectFilter(filter);
    }

    /*
       Epoxy Adapter
      */

    private static class FilterAdapter extends EpoxyAdapter implements ErrorState {

        /**
         * Single shared error row: showErrorState appends it at the end, hideErrorState removes
         * it, and the retry listener set on it stays through both.
         */
        private final ErrorModel errorModel = new ErrorModel();
        /**
         * Set by the fragment in onCreate before any rows exist; each row's click calls through
         * it.
         */
        private FilterAdapterListener listener;

        void addFilters(List<Config.EventType> filters) {
            // Each filter gets its own model whose click listener captures that filter, so a tap
            // reports the right item; an empty list adds no rows.
            for(final Config.EventType filter : filters) {
                FilterEpoxyModel filterEpoxyModel = new FilterEpoxyModel(filter);
                filterEpoxyModel.listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickFilter(filter);
                    }
                };
                addModel(filterEpoxyModel);
            }
        }

        @Override
        public void showErrorState() {
            addModel(errorModel);
        }

        @Override
        public void hideErrorState() {
            removeModel(errorModel);
        }

        @Override
        public void setRetryListener(View.OnClickListener listener) {
            errorModel.setListener(listener);
        }
    }

    /*
        EPOXY
     */

    private static class FilterEpoxyModel extends EpoxyModelWithHolder<FilterEpoxyViewHolder> {

        /**
         * Set by addFilters after construction and applied to the row's root view in bind.
         */
        private View.OnClickListener listener;
        /**
         * Cached per model: it is loaded once from the first holder's context by
         * getPlaceholderImage, then reused on every later bind.
         */
        private Drawable placeholderImage;
        private Config.EventType filter;

        FilterEpoxyModel(Config.EventType filter) {
            this.filter = filter;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.item_event_filter;
        }

        @Override
        protected FilterEpoxyViewHolder createNewHolder() {
            return new FilterEpoxyViewHolder();
        }

        @Override
        public void bind(FilterEpoxyViewHolder holder) {
            super.bind(holder);
            holder.titleLabel.setText(filter.displayName);
            holder.getItemView().setOnClickListener(listener);
            // The placeholder is shown directly when the filter has no image URL, and is otherwise
            // handed to ImageUtil.loadPng.
            Drawable placeholderImage = getPlaceholderImage(holder.getContext());
            // Both the image object and its url must be non-null to load; the call passes the
            // image's squareCropCoordinates along with 600 and 600.
            if(filter.image != null && filter.image.url != null) {
                ImageUtil.loadPng(holder.imageView,
                        filter.image.url,
                        placeholderImage,
                        filter.image.squareCropCoordinates(),
                        600,
                        600);
            } else {
                holder.imageView.setImageDrawable(placeholderImage);
            }
        }

        private Drawable getPlaceholderImage(Context context) {
            if (placeholderImage == null) {
                placeholderImage = ContextCompat.getDrawable(context, R.drawable.bg_image_account);
            }
            return placeholderImage;
        }
    }

    /**
     * The fields are package-visible so that
     * EventsFilterFragment$FilterEpoxyViewHolder_ViewBinding can assign and clear them.
     */
    static class FilterEpoxyViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.filter_bg_image)
        RoundedImageView imageView;

        @BindView(R.id.filter_name)
        TextView titleLabel;
    }

    /**
     * The static adapter reports taps through this interface; the fragment's implementation
     * forwards them to the presenter.
     */
    private interface FilterAdapterListener {
        void onClickFilter(Config.EventType filter);
    }

    /**
     * Listener notified when a filter is selected
     */
    public interface EventsFilterFragmentListener {
        /**
         * Called with the filter the user tapped, after the tap has passed through the presenter's
         * onTapFilter.
         */
        void didSelectFilter(Config.EventType filter);
    }
}
