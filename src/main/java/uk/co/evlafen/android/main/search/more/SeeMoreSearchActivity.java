/*
 * Shows one full, paged list of search results, either events or news articles, for a term passed
 * in the launching intent. onCreate injects the ApiService and builds a SeeMoreSearchPresenterImpl
 * around this activity, which then reads the extras and asks the presenter for page 1. The
 * presenter calls back into showResults, appendItems or showError. Scrolling near the end requests
 * further pages, and a retry row runs the first-page search again. Selecting a row reaches the
 * presenter, which calls back into one of the goTo methods to open a detail activity with the item
 * serialized as JSON.
 */
package uk.co.evlafen.android.main.search.more;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.listeners.EndlessRecyclerViewScrollListener;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.base.epoxy.adapters.SearchResultAdapter;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.models.SearchResult;
import uk.co.evlafen.android.services.api.ApiService;

public class SeeMoreSearchActivity extends AppCompatActivity implements SeeMoreSearchView {

	//region Constants & Variables

	//Bundle Constants
	public static final String EXTRA_EVENT_TERM = "uk.co.evlafen.android.extras.eventterm";
	public static final String EXTRA_ARTICLE_TERM = "uk.co.evlafen.android.extras.articleterm";
	public static final String EXTRA_SEARCH_SHORTCUT_QUERY = "uk.co.evlafen.android.extras.searchshortcut";

	//Presenter
	@Inject
	ApiService apiService;
	/**
	 * Built in onCreate rather than injected, because it needs both this view and the injected
	 * apiService.
	 */
	private SeeMoreSearchPresenter presenter;

	//Views
	@BindView(R.id.gradient_toolbar) Toolbar toolbar;
	@BindView(R.id.search_see_more_list) RecyclerView list;
	private SearchResultAdapter adapter = new SearchResultAdapter(false);
	/**
	 * Assigned in initList. showResults and appendItems mark it as no longer loading, and the
	 * retry listener resets it.
	 */
	private EndlessRecyclerViewScrollListener endlessScrollListener;

	//endregion

	//region Override Methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_see_more_search);
		// Injection has to come before the presenter is built, because apiService is handed to its
		// constructor. The presenter must exist before init(), because init() starts the first
		// search.
		EvlaFenApplication.getApp().getAppComponent().inject(this);
		presenter = new SeeMoreSearchPresenterImpl(this, apiService);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter drops its reference to this view, so API callbacks that arrive after the
		// activity is gone do nothing.
		presenter.onDestroy();
	}
	//endregion

	//region Initialization
	private void init(){
		// Binding must run first, because initToolbar and initList both use the bound toolbar and
		// list fields.
		ButterKnife.bind(this);
		initToolbar();
		initList();
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
			// Tints the default back arrow white, using SRC_ATOP so that only the arrow's opaque
			// pixels change colour.
			upArrow.setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case android.R.id.home:
				// The up arrow only finishes this activity; it does not navigate to a parent
				// screen.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void initList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		list.setLayoutManager(layoutManager);
		list.setAdapter(adapter);
		// Starts the page-1 search once the adapter is attached to the list.
		handleExtras();

		//endless scroller
		endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager){
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				// Shows the loading row before the request. The page number comes from the scroll
				// listener, and the response arrives through appendItems.
				adapter.showItemLoading();
				presenter.onNextPage(page);
			}
		};
		list.addOnScrollListener(endlessScrollListener);

		//item click listener
		adapter.setModelClickListener(new SearchResultAdapter.SearchOnClickListener() {
			@Override
			public void didSelectArticle(Article article) {
				presenter.onSelectArticle(article);
			}

			@Override
			public void didSelectEvent(Event event) {
				presenter.onSelectEvent(event);
			}

			@Override
			public void didSelectFestival(Festival festival) {
				presenter.onSelectFestival(festival);
			}
		});

		//retry listener
		adapter.setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener state is reset before page 1 is requested again. showResults then
				// clears the adapter, so the retried page replaces the old rows instead of being
				// added after them.
				endlessScrollListener.resetState();
				handleExtras();
			}
		});
	}

	/**
	 * Each extra is checked on its own. An intent that carries both EXTRA_EVENT_TERM and
	 * EXTRA_ARTICLE_TERM starts two page-1 searches, and both responses call showResults.
	 */
	private void handleExtras() {
		Intent extraIntent = getIntent();

		//Get event term to search for
		if (extraIntent.hasExtra(EXTRA_EVENT_TERM)) {
			String eventTerm = extraIntent.getStringExtra(EXTRA_EVENT_TERM);
			presenter.onSearchEvents(eventTerm);
		}

		//get article term to search for
		if (extraIntent.hasExtra(EXTRA_ARTICLE_TERM)) {
			String articleTerm = extraIntent.getStringExtra(EXTRA_ARTICLE_TERM);
			presenter.onSearchNews(articleTerm);
		}

		//get term from search shortcut
		if (extraIntent.hasExtra(EXTRA_SEARCH_SHORTCUT_QUERY)) {
			String queryTerm = extraIntent.getStringExtra(EXTRA_SEARCH_SHORTCUT_QUERY);
			presenter.onSearchShortcut(queryTerm);
		}
	}
	//endregion

	//region Interface methods

	//Success with clear & response
	@Override
	public void showResults(List<? extends SearchResult> results, boolean isLastPage) {
		// Clearing first means a repeated first-page search replaces the list instead of extending
		// it.
		adapter.clear();
		adapter.addFullPageResults(results);
		adapter.hideItemLoading();
		endlessScrollListener.setLoading(false);
	}

	@Override
	public void appendItems(List<? extends SearchResult> results, boolean isLastPage) {
		adapter.appendFullPageResults(results);
		adapter.hideItemLoading();
		endlessScrollListener.setLoading(false);
	}

	@Override
	public void showError() {
		// Only the adapter switches to its error state here. The retry row resets the scroll
		// listener before searching again.
		adapter.showErrorState();
	}

	//Go to event
	@Override
	public void goToEvent(Event event) {
		// The detail screen receives the whole object as a JSON string extra, not as an id.
		String eventJson = new Gson().toJson(event);
		Intent eventIntent = new Intent(this, EventDetailActivity.class);
		eventIntent.putExtra(EventDetailActivity.EXTRA_EVENT_JSON, eventJson);
		startActivity(eventIntent);
	}

	@Override
	public void goToArticle(Article article) {
		String articleJson = new Gson().toJson(article);
		Intent articleIntent = new Intent(this, NewsDetailActivity.class);
		articleIntent.putExtra(NewsDetailActivity.EXTRA_NEWS_JSON, articleJson);
		startActivity(articleIntent);
	}

	@Override
	public void goToFestival(Festival festival) {
		// Festivals open the event detail screen, passed under the event JSON key.
		String festivalJson = new Gson().toJson(festival);
		Intent eventIntent = new Intent(this, EventDetailActivity.class);
		eventIntent.putExtra(EventDetailActivity.EXTRA_EVENT_JSON, festivalJson);
		startActivity(eventIntent);
	}

	//endregion
}
