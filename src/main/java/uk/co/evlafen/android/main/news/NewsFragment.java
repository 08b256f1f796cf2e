/*
 * Shows a paged list of news articles with a pull-down filter drawer, acting as the view for a
 * NewsPresenter. onCreate injects the API service and Gson and builds the presenter and adapter.
 * onCreateView then binds the views and wires the list, so the first page request in onViewCreated
 * finds everything ready. Scrolling, refresh, retry and filter changes all call presenter.getPage
 * with currentFilter, and the presenter answers through the NewsView methods, most of which post
 * adapter updates through the list's handler when one exists. The drawer opens from the toolbar
 * and closes from the scrim or the close icon, telling the host to enter or leave full screen.
 */
package uk.co.evlafen.android.main.news;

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
import java.util.List;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.listeners.EndlessRecyclerViewScrollListener;
import uk.co.evlafen.android.common.utils.Utils;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.base.epoxy.adapters.NewsAdapter;
import uk.co.evlafen.android.main.filter.CategoryTitleListener;
import uk.co.evlafen.android.main.filter.FilterCategory;
import uk.co.evlafen.android.main.filter.FilterDrawerHostListener;
import uk.co.evlafen.android.main.filter.LocationCategoryViewImpl;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.services.api.ApiService;

public class NewsFragment extends Fragment implements NewsView, LocationCategoryViewImpl.LocationCategoryViewListener,
    CategoryTitleListener {

    @Inject
    ApiService apiService;

    @Inject
    Gson gson;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_filter)
    TextView filterLabel;

    @BindView(R.id.toolbar_arrow)
    ImageView filterArrow;

    @BindView(R.id.news_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.news_list)
    RecyclerView list;

    @BindView(R.id.news_filter_container)
    View filterDrawerContainer;

    @BindView(R.id.news_filter_scrim)
    View filterDrawerScrim;

    @BindView(R.id.news_filter_drawer)
    LocationCategoryViewImpl locationCategoryView;

    private NewsPresenter presenter;
    private NewsAdapter adapter;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    /**
     * The host activity, cast in onAttach; attaching to an activity that does not implement
     * FilterDrawerHostListener throws ClassCastException.
     */
    private FilterDrawerHostListener listener;
    /**
     * Set in onCreateOptionsMenu, which must have run before the drawer is opened or closed, since
     * both change its visibility.
     */
    private MenuItem searchActionItem;
    /**
     * Null means no category filter; it is passed with every page request and drives the toolbar
     * label.
     */
    private Config.NewsType currentFilter;
    /**
     * Titles reported through show, in the order received; the toolbar label is these joined with
     * ", ".
     */
    private List<String> tempFiltersAsString = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (FilterDrawerHostListener) context;
    }

    /**
     * The activity overload of onAttach; both overloads set the same listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (FilterDrawerHostListener) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built, because its constructor receives
        // apiService.
        EvlaFenApplication.getApp().getAppComponent().inject(this);

        presenter = new NewsPresenterImpl(this, apiService);
        adapter = new NewsAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View listNewsView = inflater.inflate(R.layout.fragment_news, container, false);

        // Lets onCreateOptionsMenu add the search action.
        setHasOptionsMenu(true);

        init(listNewsView);

        return listNewsView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads page 1 once the views from init are bound; pages are numbered from 1.
        presenter.getPage(1, currentFilter);
        locationCategoryView.setTitleListener(this);
    }

    private void init(View listNewsView) {
        ButterKnife.bind(this, listNewsView);
        initToolbar();
        initList();
        locationCategoryView.setListener(this);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Requests the page number the scroll listener supplies, with the filter in force at that
        // moment.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.getPage(page, currentFilter);
            }
        };
        list.addOnScrollListener(endlessScrollListener);
        adapter.setNewsItemClickListener(new NewsAdapter.NewsItemClickListener() {
            @Override
            public void didSelectArticle(Article article) {
                presenter.onSelectArticle(article);
            }
        });
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and refresh both reload page 1 and reset the scroll listener's paging
                // state, so later pages count from the start again.
                presenter.getPage(1, currentFilter);
                endlessScrollListener.resetState();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.getPage(1, currentFilter);
                endlessScrollListener.resetState();
            }
        });
    }

    private void initToolbar() {
        toolbarTitle.setText(getString(R.string.filter));
        filterLabel.setText(getFilterTitle());

        // Assumes the host is an AppCompatActivity; the toolbar replaces its action bar, and the
        // bar's own title is hidden because the custom title views show the text.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private String getFilterTitle() {
        // Used before any filter is chosen and whenever updateFilter clears it.
        return (currentFilter != null) ? currentFilter.getDisplayName() : "Filter by category";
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
            // Search opens GlobalSearchActivity; other items go to the default handling.
            case R.id.action_search:
                startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away, after the fragment's own teardown.
        presenter.onDestroy();
    }

    @OnClick(R.id.toolbar)
    void onClickToolbar() {
        listener.goFullScreen();
        openFilterDrawer();
        searchActionItem.setVisible(false);
        addCloseActionToToolbar();
    }

    @OnClick(R.id.news_filter_scrim)
    void onClickScrim() {
        closeFilter();
    }

    private void addCloseActionToToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_cross);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationCategoryView.close();
                closeFilter();
            }
        });
    }

    private void openFilterDrawer() {
        // Starts the drawer one screen height above its place so it slides down to 0; the
        // container becomes visible only when the animation starts.
        locationCategoryView.setTranslationY(-Utils.getScreenHeight(getActivity()));
        locationCategoryView.animate()
            .translationY(0)
            .withStartAction(new Runnable() {
                @Override public void run() {
                    filterDrawerContainer.setVisibility(View.VISIBLE);
                }
            });
        // The scrim fades from 0 to 1 and the arrow turns to 180 degrees; closeFilter reverses
        // both.
        filterDrawerScrim.setAlpha(0);
        filterDrawerScrim.animate().alpha(1);
        filterArrow.animate().rotation(180);
    }

    @Override
    public void updateFilter(@Nullable EventLocation selectedLocation, List<? extends FilterCategory> selectedFilters) {
        // Only the first selected filter is used, and only when it is a NewsType. An empty list
        // clears the filter; with any other type the previous filter is kept. Page 1 is reloaded
        // either way.
        if (selectedFilters.size() > 0) {
            FilterCategory filterCategory = selectedFilters.get(0);
            if (filterCategory instanceof Config.NewsType) {
                currentFilter = (Config.NewsType) filterCategory;
            }
        } else {
            currentFilter = null;
        }
        // The scroll listener is reset before the reload so that paging restarts from page 1 of
        // the new filter.
        endlessScrollListener.resetState();
        presenter.getPage(1, currentFilter);

        // The label follows currentFilter, replacing any text built up by show.
        filterLabel.setText(getFilterTitle());
    }

    @Override
    public void closeFilter() {
        listener.exitFullScreen();
        // Slides the drawer back up by one screen height and hides the container only when the
        // animation ends, so it stays visible while it moves.
        locationCategoryView.animate()
            .translationY(-Utils.getScreenHeight(getActivity()))
            .withEndAction(new Runnable() {
                @Override public void run() {
                    filterDrawerContainer.setVisibility(View.GONE);
                }
            });
        filterDrawerScrim.animate().alpha(0);
        filterArrow.animate().rotation(0);
        searchActionItem.setVisible(true);
        removeCloseActionFromToolbar();
    }

    @Override
    public void startLocationActivity(LocationCategoryViewImpl.EventLocationChosenCallback callback) {

    }

    private void removeCloseActionFromToolbar() {
        // A null icon and listener undo addCloseActionToToolbar.
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    @Override
    public void clear() {
        // When the list is attached, the clear is posted through its handler so it runs after work
        // already queued there; without a handler it runs at once. The other view methods below
        // follow the same pattern.
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    adapter.clear();
                }
            });
        } else {
            adapter.clear();
        }
    }

    @Override
    public void showLoading() {
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    // Clears existing items before showing the full-list loading state.
                    adapter.clear();
                    adapter.setLoading(true);
                }
            });
        } else {
            adapter.clear();
            adapter.setLoading(true);
        }
    }

    @Override
    public void hideLoading() {
        // The adapter loader is hidden at once, while the scroll listener's loading flag is
        // cleared through the posted runnable.
        adapter.setLoading(false);
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    endlessScrollListener.setLoading(false);
                }
            });
        } else {
            endlessScrollListener.setLoading(false);
        }
    }

    @Override
    public void showNewsItems(final List<Article> articleList, boolean isLastPage) {
        // Stops the pull-to-refresh indicator first, then shows the articles and hides the bottom
        // loader.
        refreshLayout.setRefreshing(false);
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    adapter.showItems(articleList);
                    adapter.showItemLoader(false);
                }
            });
        } else {
            adapter.showItems(articleList);
            adapter.showItemLoader(false);
        }
    }

    @Override
    public void showPageLoading() {
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    adapter.showItemLoader(true);
                }
            });
        } else {
            adapter.showItemLoader(true);
        }
    }

    @Override
    public void hidePageLoading() {
        // Mirrors hideLoading for the bottom loader shown by showPageLoading.
        adapter.showItemLoader(false);
        if (list.getHandler() != null) {
            list.getHandler().post(new Runnable() {
                @Override public void run() {
                    endlessScrollListener.setLoading(false);
                }
            });
        } else {
            endlessScrollListener.setLoading(false);
        }
    }

    @Override
    public void showError() {
        // Runs directly, without posting, and replaces the list with the error state whose retry
        // reloads page 1.
        refreshLayout.setRefreshing(false);
        adapter.clear();
        adapter.showErrorState();
    }

    @Override
    public void goToNewsArticle(Article article) {
        // The article travels as JSON in the intent extra, to be read back by NewsDetailActivity
        // from that same extra.
        String newsDetailJson = gson.toJson(article);
        Intent newsArticle = new Intent(getContext(), NewsDetailActivity.class)
            .putExtra(NewsDetailActivity.EXTRA_NEWS_JSON, newsDetailJson);
        startActivity(newsArticle);
    }

    @Override
    public void show(String title) {
        // Each call appends, so a title shown twice appears twice in the label.
        tempFiltersAsString.add(title);
        String filtersStringList = Utils.join(tempFiltersAsString, ", ");
        filterLabel.setText(filtersStringList);
    }

    @Override
    public void remove(String selectedFilter) {
        // List.remove drops only the first matching title; when none remain the label returns to
        // the default text.
        tempFiltersAsString.remove(selectedFilter);
        if (tempFiltersAsString.size() > 0) {
            String filtersStringList = Utils.join(tempFiltersAsString, ", ");
            filterLabel.setText(filtersStringList);
        } else {
            filterLabel.setText("Filter by category");
        }
    }

    @Override
    public void clearTitle() {
        // Resets both the title list and the label; currentFilter is left unchanged.
        tempFiltersAsString.clear();
        filterLabel.setText("Filter by category");
    }
}
