/*
 * Shows a paged list of events that can be filtered by event type and by location. The fragment
 * creates an EventsListPresenterImpl over the injected EventsService, and the presenter drives the
 * list back through the EventsListView methods, which update the EventAdapter, the swipe indicator
 * and the endless-scroll listener. Filters start from a JSON event type in the arguments and are
 * edited in a drawer that slides down over the list; each change restarts paging at page 1. The
 * host activity must implement FilterDrawerHostListener and EventsFilterFragmentResetListener,
 * because it is asked for full-screen mode and for a location picker whose JSON result comes back
 * through returnLocationForFilter.
 */
package uk.co.evlafen.android.main.event.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.listeners.EndlessRecyclerViewScrollListener;
import uk.co.evlafen.android.common.utils.Utils;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.base.epoxy.adapters.EventAdapter;
import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;
import uk.co.evlafen.android.main.filter.CategoryTitleListener;
import uk.co.evlafen.android.main.filter.FilterCategory;
import uk.co.evlafen.android.main.filter.FilterDrawerHostListener;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.EventLocation;

public class EventsListFragment extends Fragment
        implements EventsListView, LocationCategoryViewImpl.LocationCategoryViewListener, CategoryTitleListener {
    /**
     * Argument key for a Gson-encoded Config.EventType that becomes the initial filter.
     */
    private static final String ARG_FILTER = "filter";

    /**
     * Set by injection in onCreate. It parses the filter argument and the picked location, and
     * serializes an event for the detail screen.
     */
    @Inject
    Gson gson;

    @Inject
    EventsService eventsService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_filter)
    TextView filterLabel;
    @BindView(R.id.toolbar_arrow)
    ImageView filterArrow;
    @BindView(R.id.events_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.events_list)
    RecyclerView recyclerView;
    @BindView(R.id.events_filter_drawer)
    LocationCategoryViewImpl locationCategoryView;


    /**
     * Created in onViewCreated, after the list is set up, so scroll, refresh and click callbacks
     * only find it once the view exists.
     */
    private EventsListPresenter presenter;
    /**
     * Null means no location filter. When set, its name is prefixed to the toolbar label.
     */
    @Nullable
    private EventLocation location;
    /**
     * The same set is passed to the drawer and to every page request. updateFilter clears and
     * refills it in place rather than replacing it.
     */
    private Set<Config.EventType> filters = new HashSet<>();
    private EventAdapter adapter = new EventAdapter(false);
    /**
     * Parsed from the argument only while still null.
     */
    private Config.EventType preDefined;
    /**
     * Shared by presenter callbacks and user actions: showError disables it, restart and retry
     * enable it again, and the hide-loader callbacks clear its loading flag.
     */
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    private FilterDrawerHostListener listener;

    /**
     * Stored by startLocationActivity and used by returnLocationForFilter, so a location result is
     * only handled after a picker was started from here.
     */
    private LocationCategoryViewImpl.EventLocationChosenCallback locationChosenCallback;
    /**
     * Captured in onCreateOptionsMenu; it is hidden while the filter drawer is open and shown
     * again on close.
     */
    private MenuItem searchActionItem;

    /**
     * Titles reported by the drawer through show and remove. They only drive the label text and
     * are kept apart from the filters set used for requests.
     */
    private List<String> tempFiltersAsString = new ArrayList<>();
    private EventsFilterFragmentResetListener resetListener;

    public EventsListFragment() {
    }

    /**
     * If filterJson is null, Gson parses it to null, so the fragment starts with no predefined
     * filter.
     */
    public static EventsListFragment newInstance(String filterJson) {
        EventsListFragment f = new EventsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILTER, filterJson);
        f.setArguments(args);
        return f;
    }

    /**
     * Both attach overloads cast the host to the two listener interfaces and assign the same
     * fields. A host that lacks either interface fails here with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (FilterDrawerHostListener) context;
        resetListener = (EventsFilterFragmentResetListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (FilterDrawerHostListener) activity;
        resetListener = (EventsFilterFragmentResetListener) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before getFilter, which needs gson.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        setHasOptionsMenu(true);

        getFilter();
    }

    /**
     * Adds the parsed type only when no filter is held yet. With no argument, preDefined stays
     * null, filters stay empty and the label reads the filter-by-category string.
     */
    private void getFilter() {
        String filterJsonArg = getArguments().getString(ARG_FILTER);
        if (preDefined == null) {
            preDefined = gson.fromJson(filterJsonArg, Config.EventType.class);
        }
        if (preDefined != null && filters.size() == 0) {
            filters.add(preDefined);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_events_list, container, false);
    }

    /**
     * Binding must come first because every init step uses bound views. initList runs before
     * initPresenter because the presenter's first getPage synchronously calls clear and
     * showPageLoader, and the hide-loader callbacks use endlessScrollListener.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initToolbar();
        initFilterDrawer();
        initList();
        initPresenter();

        locationCategoryView.setTitleListener(this);
    }

    /**
     * The toolbar becomes the support action bar so the options menu shows in it. The default
     * title is hidden because toolbarTitle shows the text.
     */
    private void initToolbar() {
        toolbarTitle.setText(getString(R.string.filter));
        filterLabel.setText(getFilterTitle());

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * A type with a null value is shown as "All Events". The location is prefixed only when at
     * least one filter exists: filters {Music} with location Leeds give "Leeds, Music", while
     * empty filters give the category prompt and ignore the location.
     */
    private String getFilterTitle() {
        String filtersStringList;
        if (filters.size() == 0) {
            filtersStringList = getString(R.string.filter_by_category);
        } else {
            List<String> filtersAsString = new ArrayList<>();
            for (Config.EventType filter : filters) {
                if (filter.value != null) {
                    filtersAsString.add(filter.displayName);
                } else {
                    filtersAsString.add("All Events");
                }
            }
            filtersStringList = Utils.join(filtersAsString, ", ");

            if (location != null) {
                filtersStringList = location.name + ", " + filtersStringList;
            }
        }
        return filtersStringList;
    }

    private void initFilterDrawer() {
        locationCategoryView.setListener(this);
        locationCategoryView.setCurrentCategories(filters);
    }

    /**
     * onLoadMore asks for the page number counted by the listener, with the current location and
     * filters. The presenter drops requests after the last page.
     */
    private void initList() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);

        endlessScrollListener = new EndlessRecyclerViewScrollListener(layout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.getPage(page, location, filters);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);

        adapter.setEventItemClickListener(new EventAdapter.EventItemClickListener() {
            @Override
            public void didSelectEvent(Event event) {
                presenter.onClickEvent(event);
            }
        });

        // The retry button in the adapter's error state re-enables loading more and restarts from
        // page 1.
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endlessScrollListener.setEnabled(true);
                restart();
            }
        });

        // Pull-to-refresh restarts paging. The spinner is stopped by clear and by showEvents.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restart();
            }
        });
    }

    /**
     * Reset the listener's page counting before asking for page 1 again, so scrolling resumes from
     * the new first page. It is enabled again too, as showError may have disabled it.
     */
    private void restart() {
        endlessScrollListener.setEnabled(true);
        endlessScrollListener.resetState();
        presenter.getPage(1, location, filters);
    }


    /**
     * The presenter attaches itself to the service in its constructor, so creating it before the
     * first request ensures the response reaches it.
     */
    private void initPresenter() {
        presenter = new EventsListPresenterImpl(this, eventsService);
        presenter.getPage(1, location, filters);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        searchActionItem = menu.findItem(R.id.action_search);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_search:
                //show search box
                startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * The whole toolbar is the click target. Opening the drawer rotates the arrow, hides search
     * and adds a close cross, and closeFilter undoes each of these.
     */
    @OnClick(R.id.toolbar)
    void onClickToolbar() {
        listener.goFullScreen();
        openFilterDrawer();
        filterArrow.animate().rotation(180); //To inverse arrow
        searchActionItem.setVisible(false);
        addCloseActionToToolbar();
    }

    /**
     * The drawer's own close is posted to its handler so it runs after this click is handled,
     * while closeFilter starts the slide-out right away.
     */
    private void addCloseActionToToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_cross);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationCategoryView.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        locationCategoryView.close();

                    }
                });
                closeFilter();
            }
        });
    }

    /**
     * The drawer is placed one screen height above and slides to 0. It becomes visible only as the
     * animation starts, so it never flashes in place.
     */
    private void openFilterDrawer() {
        locationCategoryView.setTranslationY(-Utils.getScreenHeight(getActivity()));
        locationCategoryView.animate().translationY(0).withStartAction(new Runnable() {
            @Override
            public void run() {
                locationCategoryView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only Config.EventType entries are kept; other FilterCategory kinds are dropped, and the
     * location arrives separately. The list restarts from page 1 before the label is rebuilt from
     * the new set.
     */
    @Override
    public void updateFilter(@Nullable EventLocation location, List<? extends FilterCategory> filters) {
        this.location = location;

        this.filters.clear();
        for (FilterCategory filter : filters) {
            if (filter instanceof Config.EventType) {
                Config.EventType eventType = (Config.EventType) filter;
                this.filters.add(eventType);
            }
        }

        restart();

        filterLabel.setText(getFilterTitle());
    }

    /**
     * The drawer slides up by the screen height and is set to GONE when the animation ends, so it
     * stops taking layout space and touches.
     */
    @Override
    public void closeFilter() {
        listener.exitFullScreen(); // remove full screen
        locationCategoryView.animate().translationY(-Utils.getScreenHeight(getActivity())).withEndAction(new Runnable() {
            @Override
            public void run() {
                locationCategoryView.setVisibility(View.GONE);
            }
        });
        filterArrow.animate().rotation(0); //back to normal
        searchActionItem.setVisible(true);
        removeCloseActionFromToolbar();
    }

    /**
     * The callback is held until the host returns a result through returnLocationForFilter.
     */
    @Override
    public void startLocationActivity(LocationCategoryViewImpl.EventLocationChosenCallback callback) {
        this.locationChosenCallback = callback;
        listener.startLocationActivity();
    }

    private void removeCloseActionFromToolbar() {
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    /**
     * While the list is attached (its handler is non-null), the adapter change is posted,
     * otherwise it runs at once. The presenter calls clear and then showPageLoader, and both post
     * in that order, so clearing runs before the loader appears.
     */
    @Override
    public void clear() {
        refreshLayout.setRefreshing(false);
        if (recyclerView.getHandler() != null) {
            recyclerView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.clear();
                }
            });
        } else {
            adapter.clear();
        }
    }


    /**
     * Clears again before showing the full-page loader, so the loader stands alone in the list.
     */
    @Override
    public void showPageLoader() {
        if (recyclerView.getHandler() != null) {
            recyclerView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.clear();
                    adapter.setLoading(true);
                }
            });
        } else {
            adapter.clear();
            adapter.setLoading(true);
        }
    }

    /**
     * The adapter flag drops at once, but the scroll listener's loading flag is released in the
     * same posted or direct way as the other updates. The presenter calls showEvents right after,
     * in the same pass.
     */
    @Override
    public void hidePageLoader() {
        adapter.setLoading(false);
        if (recyclerView.getHandler() != null) {
            recyclerView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    endlessScrollListener.setLoading(false);
                }
            });
        } else {
            endlessScrollListener.setLoading(false);
        }
    }

    /**
     * Item loader for pages after the first, posted like the other adapter updates.
     */
    @Override
    public void showItemLoader() {
        if (recyclerView.getHandler() != null) {
            recyclerView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.showItemLoader(true);
                }
            });
        } else {
            adapter.showItemLoader(true);
        }
    }

    @Override
    public void hideItemLoader() {
        adapter.showItemLoader(false);
        if (recyclerView.getHandler() != null) {
            recyclerView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    endlessScrollListener.setLoading(false);
                }
            });
        } else {
            endlessScrollListener.setLoading(false);
        }
    }

    /**
     * Disabling the scroll listener stops further page requests until retry, refresh, a filter
     * change or hideError re-enables it.
     */
    @Override
    public void showError() {
        endlessScrollListener.setEnabled(false);
        adapter.showErrorState();
    }

    @Override
    public void hideError() {
        endlessScrollListener.setEnabled(true);
        adapter.hideErrorState();
    }

    /**
     * An empty page that is not the last shows the empty state. An empty last page shows it only
     * when it is page 1: an empty page 3 marked last leaves earlier items as they are.
     */
    @Override
    public void showEvents(List<Event> events, boolean lastPage, int page) {
        adapter.showItems(events);
        refreshLayout.setRefreshing(false);

        if (events.size() == 0 && !lastPage) {
            adapter.showNoItems();
        }
        if (events.size() == 0 && lastPage && page == 1) {
            adapter.showNoItems();
        }
    }

    /**
     * The event travels to the detail screen as JSON in the intent extra.
     */
    @Override
    public void goToEvent(Event event) {
        String eventJson = gson.toJson(event);
        Intent intent = new Intent(getContext(), EventDetailActivity.class)
                .putExtra(EventDetailActivity.EXTRA_EVENT_JSON, eventJson);
        startActivity(intent);
    }

    /**
     * Called by the host with the picker's JSON. It needs locationChosenCallback to have been set
     * by an earlier startLocationActivity.
     */
    public void returnLocationForFilter(String locationJson) {
        EventLocation eventLocation = gson.fromJson(locationJson, EventLocation.class);
        locationChosenCallback.onEventLocationChosen(eventLocation);
    }

    /**
     * Appends a title reported by the drawer and rewrites the label with the location prefix.
     * Neither the filters nor the list change here.
     */
    @Override
    public void show(String title) {
        tempFiltersAsString.add(title);
        String filtersStringList = Utils.join(tempFiltersAsString, ", ");
        if (location != null) {
            filtersStringList = location.name + ", " + filtersStringList;
        }
        filterLabel.setText(filtersStringList);
    }

    /**
     * Removes the first matching title. With none left, the label falls back to "All Events".
     */
    @Override
    public void remove(String title) {
        tempFiltersAsString.remove(title);
        if (tempFiltersAsString.size() > 0) {
            String filtersStringList = Utils.join(tempFiltersAsString, ", ");
            if (location != null) {
                filtersStringList = location.name + ", " + filtersStringList;
            }
            filterLabel.setText(filtersStringList);
        } else {
            filterLabel.setText("All Events");
        }
    }

    /**
     * The host is notified before the local titles are cleared.
     */
    @Override
    public void clearTitle() {
        resetListener.didResetFilter();
        tempFiltersAsString.clear();
        filterLabel.setText("All Events");
    }

    /**
     * Must be implemented by the host activity, as onAttach casts to it.
     */
    public interface EventsFilterFragmentResetListener {
        void didResetFilter();
    }
}
