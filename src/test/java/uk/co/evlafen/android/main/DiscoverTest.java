/*
 * Drives the app from launch against the ApiStubServer that AppTest starts. It covers the bottom
 * bar and its Discover default, and Discover's Featured, Latest News and Hot Tickets tabs. It also
 * covers recovery through Retry, the loader on a reload, and the search shortcut's results screen.
 * Each test waits on shown text rather than on timing, since data arrives from the server
 * asynchronously. Tests that stop the server restart it on the same port, because the app's API
 * address was set from that server's URL.
 */
package uk.co.evlafen.android.main;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import stubs.api.ApiStubServer;
import uk.co.evlafen.android.R;
import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.main.discovery.DiscoveryFragment;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, the Discover screen and its search shortcut, from the app's start. */
public class DiscoverTest extends UserJourney {

    @Test
    public void startShowsFourTabsWithDiscoverFirst() throws Exception {
        MainActivity activity = launch();
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        // Exactly four children: one per tab, with no other views in the bar.
        assertEquals(4, bar.getChildCount());
        for (String tab : new String[]{"Discover", "Events", "News", "Account"}) {
            assertNotNull(tab, find(bar, tab));
        }
        assertTrue(find(bar, "Discover").isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container)
                instanceof DiscoveryFragment);
        assertNotNull(find(activity.findViewById(R.id.toolbar), "Discover"));
    }

    @Test
    public void discoverFillsItsThreeTabs() throws Exception {
        MainActivity activity = launch();
        RecyclerView featured = activity.findViewById(R.id.featured_list);
        // Featured: the first five in the slider (event 4 first), then rows from the sixth on.
        await(featured, "Winter Lights Festival");
        ViewPager slider = activity.findViewById(R.id.featured_slider_pager);
        assertEquals(5, slider.getAdapter().getCount());
        scrollTo(featured, "Street Food & Soul Festival");

        tap(find(activity.findViewById(R.id.tab_layout), "Latest News"));
        await(activity.findViewById(R.id.latest_news_list), "News: Festival line-up");

        tap(find(activity.findViewById(R.id.tab_layout), "Hot Tickets"));
        await(activity.findViewById(R.id.hot_tickets_list), "Late Night Jazz Club");
    }

    @Test
    public void retryReloadsAfterAnError() throws Exception {
        // Keeps the port so that a restarted server answers at the address the app already uses.
        int port = URI.create(server.url()).getPort();
        server.stop();
        MainActivity activity = launch();
        RecyclerView featured = activity.findViewById(R.id.featured_list);
        // With nothing listening, the featured load fails and the list shows a Retry text; tap
        // climbs from that text to its clickable parent.
        View retry = await(featured, "Retry");

        server = ApiStubServer.start(port, null);
        tap(retry);
        await(featured, "Winter Lights Festival");
        // Once the reload succeeds, the Retry text is no longer shown in the list.
        assertNull(find(featured, "Retry"));
    }

    @Test
    public void searchShortcutListsItsEvents() throws Exception {
        MainActivity activity = launch();
        // Comedy clubs is a featured search shortcut row; tapping it starts the results activity,
        // which follow checks and builds from the started intent.
        tap(scrollTo((RecyclerView) activity.findViewById(R.id.featured_list), "Comedy clubs"));

        SeeMoreSearchActivity search = follow(activity, SeeMoreSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.search_see_more_list);
        await(list, "Stand-Up Showcase");
        // The six seed events that mention comedy, and nothing else (a loader row has no text).
        assertEquals(6, rows(list).stream().filter(row -> !row.isEmpty()).count());
        // Reaching this row shows the results list scrolls through to its later rows.
        scrollTo(list, "Arts Fringe Festival");
    }

    @Test
    public void loaderShowsAgainWhenDiscoverReloads() throws Exception {
        MainActivity activity = launch();
        await(activity.findViewById(R.id.featured_list), "Winter Lights Festival");
        // The server must be down before the silent socket below can bind the same port.
        int port = URI.create(server.url()).getPort();
        server.stop();
        // Takes the requests and never answers, so the reload stays loading.
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            activity.findViewById(R.id.tab_events).performClick();
            // Switching to Events removes the Discover list, so the return to Discover must build
            // a new one and load again.
            waitUntil(() -> activity.findViewById(R.id.featured_list) == null);
            activity.findViewById(R.id.tab_discovery).performClick();
            waitUntil(() -> activity.findViewById(R.id.featured_list) != null);
            View featured = activity.findViewById(R.id.featured_list);
            // While the request hangs unanswered, the new list must show its progress bar.
            waitUntil(() -> featured.findViewById(R.id.progress_bar) != null
                    && featured.findViewById(R.id.progress_bar).isShown());
        }
        // The socket is closed by now, freeing the port; a new server is started on it so that
        // stopApi in AppTest has a running server to stop.
        server = ApiStubServer.start(port, null);
    }
}
