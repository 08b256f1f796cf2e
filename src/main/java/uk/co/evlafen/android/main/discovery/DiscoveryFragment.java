/*
 * Hosts the discovery screen as three pager tabs: featured, latest news and hot tickets. It acts
 * as the view for DiscoveryPresenterImpl. Each loading, list or error call is forwarded to the
 * matching tab fragment. Item taps and retries come back from the tabs through the listener
 * interfaces and go to the presenter, which calls goToEvent, goToArticle or goToSearch to open the
 * next screen. The tab fragments, their listeners and the first data request are all set up in
 * onCreate, before any view exists.
 */
package uk.co.evlafen.android.main.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.main.discovery.subviews.DiscoveryItemClickListener;
import uk.co.evlafen.android.main.discovery.subviews.FeaturedFragment;
import uk.co.evlafen.android.main.discovery.subviews.HotTicketsFragment;
import uk.co.evlafen.android.main.discovery.subviews.LatestNewsFragment;
import uk.co.evlafen.android.main.discovery.subviews.RetryListener;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;
import uk.co.evlafen.android.main.news.details.NewsDetailActivity;
import uk.co.evlafen.android.main.search.GlobalSearchActivity;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.SearchShortcut;

/**
 * It contains 3 tab fragments, Featured, Latest News, and Hot Tickets.
 */

public class DiscoveryFragment extends Fragment implements DiscoveryView, DiscoveryItemClickListener, RetryListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.discovery_view_pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Inject
    Gson gson;

    /**
     * Created in onCreate and detached from this view in onDestroy.
     */
    private DiscoveryPresenter presenter;

    /**
     * Created eagerly so the presenter can reach each tab before the pager has shown it. In
     * onCreate these may be replaced by instances the child manager restored.
     */
    private FeaturedFragment featuredFragment = new FeaturedFragment();
    private LatestNewsFragment latestNewsFragment = new LatestNewsFragment();
    private HotTicketsFragment hotTicketsFragment = new HotTicketsFragment();

    public DiscoveryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the child manager holds the tabs that the pager shows again, so these
        // fields take them over.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof FeaturedFragment) featuredFragment = (FeaturedFragment) fragment;
            if (fragment instanceof LatestNewsFragment) latestNewsFragment = (LatestNewsFragment) fragment;
            if (fragment instanceof HotTicketsFragment) hotTicketsFragment = (HotTicketsFragment) fragment;
        }
        // Injection fills gson, which the goTo methods need to serialise models into intent
        // extras.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        presenter = new DiscoveryPresenterImpl(this);
        // Runs after the restore loop, so the listeners are set on the fragment instances the
        // pager will actually show.
        initFragments();
        // Loading starts here in onCreate rather than onCreateView, so the request runs once per
        // fragment instance and not again each time the view is recreated.
        presenter.onStart();
    }

    private void initFragments() {
        // Every tab reports taps and retries to this fragment, which passes them on to the
        // presenter.
        featuredFragment.setItemClickListener(this);
        latestNewsFragment.setItemClickListener(this);
        hotTicketsFragment.setItemClickListener(this);


        featuredFragment.setRetryListener(this);
        latestNewsFragment.setRetryListener(this);
        hotTicketsFragment.setRetryListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        final View rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        // Without this flag onCreateOptionsMenu is not called, and the search action would not
        // appear.
        setHasOptionsMenu(true);
        initView(rootView);
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter makes it ignore API results that arrive after the fragment is
        // gone.
        presenter.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean returnVal;
        switch (item.getItemId()) {
            // The search action opens global search and consumes the event; any other item is left
            // to the default handling.
            case R.id.action_search:
                startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                returnVal = true;
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    private void initView(View rootView) {
        // Binding must come first, because the toolbar and pager setup below read the bound
        // fields.
        ButterKnife.bind(this, rootView);
        initToolbar();
        initViewPager(viewPager);
        // Runs after the adapter is set, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        // The title is drawn by the custom toolbarTitle view, so the action bar's own title is
        // turned off below to avoid showing it twice.
        toolbarTitle.setText(getString(R.string.discover));

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void initViewPager(ViewPager viewPager) {
        // The adapter uses the child fragment manager, so the tab fragments are nested in this
        // fragment and restored with it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls sets the tab order: position 0 is Featured, 1 is Latest
        // News and 2 is Hot Tickets.
        adapter.addFragment(featuredFragment, getString(R.string.featured));
        adapter.addFragment(latestNewsFragment, getString(R.string.latest_news));
        adapter.addFragment(hotTicketsFragment, getString(R.string.hot_tickets));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void didSelectArticle(Article article) {
        presenter.onSelectArticle(article);
    }

    @Override
    public void didSelectEvent(Event event) {
        presenter.onSelectEvent(event);
    }

    @Override
    public void didSelectSearchShortcut(SearchShortcut searchShortcut) {
        presenter.onSelectSearchShortcut(searchShortcut);
    }

    @Override
    public void showFeaturedLoading() {
        featuredFragment.showLoading();
    }

    @Override
    public void showEventsLoading() {
        hotTicketsFragment.showLoading();
    }

    @Override
    public void showNewsLoading() {
        latestNewsFragment.showLoading();
    }

    @Override
    public void showFeaturedList(List<Featured> featuredList) {
        featuredFragment.showFeaturedList(featuredList);
    }

    /**
     * The events arrive as Featured items and are shown in the hot tickets tab.
     */
    @Override
    public void showEventList(List<Featured> eventList) {
        hotTicketsFragment.showTickets(eventList);
    }

    @Override
    public void showNews(List<Article> newsList) {
        latestNewsFragment.showLatestNews(newsList);
    }

    @Override
    public void showFeaturedError() {
        featuredFragment.showError();
    }

    @Override
    public void showEventsError() {
        hotTicketsFragment.showError();
    }

    @Override
    public void showNewsError() {
        latestNewsFragment.showError();
    }

    @Override
    public void goToEvent(Event event) {
        final Intent detailIntent = new Intent(getContext(), EventDetailActivity.class);
        // The event is passed as a Gson JSON string extra, so the detail screen must read it back
        // into the same model shape.
        final String eventJson = gson.toJson(event);
        detailIntent.putExtra(EventDetailActivity.EXTRA_EVENT_JSON, eventJson);
        startActivity(detailIntent);
    }

    @Override
    public void goToArticle(Article article) {
        final Intent detailIntent = new Intent(getContext(), NewsDetailActivity.class);
        detailIntent.putExtra(NewsDetailActivity.EXTRA_NEWS_JSON, gson.toJson(article));
        startActivity(detailIntent);
    }

    @Override
    public void goToSearch(SearchShortcut searchShortcut) {
        final Intent searchIntent = new Intent(getContext(), SeeMoreSearchActivity.class);
        // Only the shortcut's keywords travel to the search screen; the rest of the shortcut is
        // not passed.
        searchIntent.putExtra(SeeMoreSearchActivity.EXTRA_SEARCH_SHORTCUT_QUERY, searchShortcut.keywords);
        startActivity(searchIntent);
    }


    /**
     * A retry from any one tab reloads all three, because the presenter's getData sets every tab
     * back to loading and repeats both requests.
     */
    @Override
    public void retry() {
        presenter.onRetryGetData();
    }


    /**
     * Keeps two parallel lists, one of fragments and one of titles, that addFragment keeps in
     * step, so a position indexes both. getItem returns the stored instance rather than a new one,
     * and FragmentPagerAdapter asks for it only when its manager does not already hold a fragment
     * for that position.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> fragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }
    }

}
