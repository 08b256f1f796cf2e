/*
 * Hosts the four bottom-bar tabs in one content container and swaps fragments with replace
 * transactions that never go on the back stack. The events tab works in two steps: selecting or
 * reselecting it shows the filter fragment. That fragment's didSelectFilter callback, or a reset
 * from the list, then builds a new EventsListFragment from the filter, serialized to JSON by the
 * injected Gson. The list fragment is kept in a field so that a location picked in
 * LocationActivity, which startLocationActivity launches, can be handed back to it. onCreate sets
 * the layout, injects and binds views before it registers the tab listeners that use the bound
 * bar.
 */
package uk.co.evlafen.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.account.AccountFragment;
import uk.co.evlafen.android.main.discovery.DiscoveryFragment;
import uk.co.evlafen.android.main.event.filter.EventsFilterFragment;
import uk.co.evlafen.android.main.event.list.EventsListFragment;
import uk.co.evlafen.android.main.filter.FilterDrawerHostListener;
import uk.co.evlafen.android.main.filter.location.LocationActivity;
import uk.co.evlafen.android.main.news.NewsFragment;
import uk.co.evlafen.android.models.Config;

public class MainActivity extends AppCompatActivity implements
        OnTabSelectListener,
        OnTabReselectListener,
        EventsFilterFragment.EventsFilterFragmentListener,
        EventsListFragment.EventsFilterFragmentResetListener,
        FilterDrawerHostListener {

    @BindView(R.id.bottom_bar) BottomBar bottomBar;
    @BindView(R.id.content_container) FrameLayout container;

    /**
     * Null until a filter is chosen. It is replaced by a new instance on each filter choice or
     * reset, and only the instance in this field receives location results.
     */
    private EventsListFragment eventsListFragment;
    /**
     * Each of these fragments is created once per activity instance and reused on every tab
     * switch. Because replace keeps nothing on a back stack, a fragment is torn down when it is
     * swapped out and runs its creation lifecycle again when it is shown.
     */
    private DiscoveryFragment discoveryFragment = new DiscoveryFragment();
    private NewsFragment newsFragment =new NewsFragment();
    private AccountFragment accountFragment = new AccountFragment();
    private Fragment eventFilterFragment = new EventsFilterFragment();

    @Inject Gson gson;

    /**
     * Tags the LocationActivity request so that onActivityResult can recognise the reply. The
     * support FragmentActivity accepts only request codes that fit in the lower 16 bits, and 61268
     * does.
     */
    public static final int LOCATION_ACTIVITY_REQUEST_CODE = 61268;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection must come first, because didSelectFilter and didResetFilter both serialize
        // with gson.
        EvlaFenApplication.getApp().getAppComponent().inject(this);
        ButterKnife.bind(this);

        bottomBar.setOnTabSelectListener(this);
        bottomBar.setOnTabReselectListener(this);
    }

    private void loadFragment(Fragment fragment) {
        // commit schedules the swap asynchronously. With no addToBackStack, Back leaves the
        // activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful LocationActivity result is consumed here. The location arrives as a
        // JSON string in the named extra and goes to the held list fragment; after a recreation
        // no list is held and it is dropped. Every other result goes to the superclass so that it
        // still reaches fragments.
        if (requestCode == LOCATION_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            String locationJson = data.getStringExtra(LocationActivity.EXTRA_EVENT_LOCATION_JSON);
            if (eventsListFragment != null) eventsListFragment.returnLocationForFilter(locationJson);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onTabSelected(@IdRes int tabId) {
        // A tab id not listed here leaves the current fragment in place.
        switch (tabId) {
            case R.id.tab_discovery: {
                loadFragment(discoveryFragment);
                break;
            }
            case R.id.tab_events: {
                showEventsTabFragment();
                break;
            }
            case R.id.tab_news: {
                loadFragment(newsFragment);
                break;
            }
            case R.id.tab_account: {
                loadFragment(accountFragment);
                break;
            }
        }
    }

    @Override
    public void onTabReSelected(@IdRes int tabId) {
        // Reselecting events goes from a shown list back to the filter choices; reselecting any
        // other tab does nothing.
        if (tabId == R.id.tab_events) {
            loadFragment(eventFilterFragment);
        }
    }

    private void showEventsTabFragment() {
        loadFragment(eventFilterFragment);
    }

    @Override
    public void didSelectFilter(Config.EventType filter) {
        // The filter crosses over as Gson JSON text, so each choice yields a fresh list fragment
        // that carries only that string.
        eventsListFragment = EventsListFragment.newInstance(gson.toJson(filter));
        loadFragment(eventsListFragment);
    }

    @Override
    public void goFullScreen() {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void exitFullScreen() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void startLocationActivity() {
        startActivityForResult(new Intent(this, LocationActivity.class), LOCATION_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void didResetFilter() {
        // A reset is handled as choosing a filter named "All Events" and rebuilds the list the
        // same way didSelectFilter does.
        Config.EventType filter = new Config.EventType("All Events");
        eventsListFragment = EventsListFragment.newInstance(gson.toJson(filter));
        loadFragment(eventsListFragment);
    }
}
