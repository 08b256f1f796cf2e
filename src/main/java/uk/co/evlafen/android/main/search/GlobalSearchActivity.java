/*
 * Hosts a search screen: a toolbar text field whose input goes to a GlobalSearchPresenter, and a
 * RecyclerView whose SearchResultAdapter lists event, article and festival results. Typing past
 * two characters, the keyboard search action and the adapter's retry button each call onSearch,
 * and the presenter answers through showResults or showError. Taps on results or see-more rows go
 * back to the presenter, which calls the navigation methods here. Those methods pass the chosen
 * model to a detail screen as a Gson JSON extra, or pass the search term to the see-more screen.
 */
package uk.co.evlafen.android.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.base.epoxy.adapters.SearchResultAdapter;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Festival;
import uk.co.evlafen.android.models.SearchResult;
import uk.co.evlafen.android.services.api.ApiService;
import uk.co.evlafen.android.services.api.responses.GlobalSearchResponse;

public class GlobalSearchActivity extends AppCompatActivity implements GlobalSearchView {

    @BindView(R.id.search_toolbar) Toolbar toolbar;
    @BindView(R.id.search_bar_input) EditText searchInput;
    @BindView(R.id.search_list) RecyclerView list;

    /**
     * Filled by the app component in onCreate, and needed before the presenter is built because
     * the presenter keeps this reference.
     */
    @Inject ApiService apiService;

    private GlobalSearchPresenter presenter;
    /**
     * Created with the activity, before onCreate binds the views and attaches it to the list.
     */
    private SearchResultAdapter adapter = new SearchResultAdapter(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);

        // Injection must come before presenter creation; otherwise the presenter would receive a
        // null apiService.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        presenter = new GlobalSearchPresenterImpl(this, apiService);

        init();
    }

    private void init() {
        // Binding must run first so toolbar, searchInput and list are non-null for the init steps
        // that follow.
        ButterKnife.bind(this);
        initToolbar();
        initList();
        initSearchBar();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title is only hidden when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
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
        adapter.setSeeMoreListener(new SearchResultAdapter.SeeMoreOnClickListener() {
            @Override
            public void didSelectSeeMore(SearchResult.ResultType type) {
                // Only EVENT and ARTICLE lead anywhere; any other result type matches no case and
                // the tap does nothing.
                switch (type) {
                    case EVENT:
                        presenter.onSelectEventsSeeMore();
                        break;
                    case ARTICLE:
                        presenter.onSelectArticlesSeeMore();
                        break;
                }
            }
        });
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reads the field's current text rather than the last searched term, so an
                // edited field searches the new text.
                presenter.onSearch(searchInput.getText().toString());
            }
        });
    }

    private void initSearchBar() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches once the text is longer than two characters, typed or pasted.
                if (s.length() > 2) {
                    // Every change that leaves more than two characters sends a request, so typing
                    // abcd searches abc and then abcd.
                    presenter.onSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty here, so the adapter is cancelled even
                // though three spaces already passed the length check above.
                if (s.toString().trim().length() == 0 || searchInput.getText().toString().equals("")) {
                    adapter.cancel();
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action searches and hides the keyboard; returning false
                // leaves the event unconsumed so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onSearch(searchInput.getText().toString());
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.search_bar_cancel_button)
    void onClickCancel() {
        // Clearing the text also fires the watcher's empty-text branch before the explicit cancel
        // and finish.
        searchInput.setText("");
        adapter.cancel();
        finish();
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showResults(GlobalSearchResponse.EventSearchResponse eventSearchResponse, GlobalSearchResponse.ArticleSearchResponse articleSearchResponse, GlobalSearchResponse.FestivalSearchResponse festivalSearchResponse) {
        // A response can arrive after the field was emptied; its results are then dropped and the
        // adapter cancelled rather than showing matches for old text.
        if (searchInput.getText().length() > 0) {
            // Clearing first makes each response replace the previous results instead of adding to
            // them.
            adapter.clear();
            adapter.addInitialResults(eventSearchResponse, articleSearchResponse, festivalSearchResponse);
        } else {
            adapter.cancel();
        }
    }

    @Override
    public void showError() {
        adapter.showErrorState();
    }

    @Override
    public void goToEvent(Event event) {
        // Each navigation serialises the model with a new Gson and passes the JSON string as an
        // intent extra.
        String eventJson = new Gson().toJson(event);
        Intent eventIntent = new Intent(this, EventDetailActivity.class);
        eventIntent.putExtra(EventDetailActivity.EXTRA_EVENT_JSON, eventJson);
        startActivity(eventIntent);
    }

    @Override
    public void goToArticle(Article article) {
        // NewsDetailPresenterImpl parses this string back into an Article with Gson.
        String articleJson = new Gson().toJson(article);
        Intent articleIntent = new Intent(this, NewsDetailActivity.class);
        articleIntent.putExtra(NewsDetailActivity.EXTRA_NEWS_JSON, articleJson);
        startActivity(articleIntent);
    }

    @Override
    public void goToFestival(Festival festival) {
        String festivalJson = new Gson().toJson(festival);
        // Festivals open the event detail screen under the same event JSON extra key as events.
        Intent eventIntent = new Intent(this, EventDetailActivity.class);
        eventIntent.putExtra(EventDetailActivity.EXTRA_EVENT_JSON, festivalJson);
        startActivity(eventIntent);
    }

    @Override
    public void seeMoreEvents(String term) {
        // The see-more screen receives the term under a type-specific key: EXTRA_EVENT_TERM here,
        // EXTRA_ARTICLE_TERM for articles.
        Intent intent = new Intent(this, SeeMoreSearchActivity.class);
        intent.putExtra(SeeMoreSearchActivity.EXTRA_EVENT_TERM, term);
        startActivity(intent);
    }

    @Override
    public void seeMoreArticles(String term) {
        Intent intent = new Intent(this, SeeMoreSearchActivity.class);
        intent.putExtra(SeeMoreSearchActivity.EXTRA_ARTICLE_TERM, term);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view lets search callbacks that are still in flight finish without
        // touching this destroyed activity.
        presenter.onDestroy();
    }
}
