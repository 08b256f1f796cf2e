/*
 * Checks that SeeMoreSearchPresenterImpl pages search results into its view by handing it a
 * dynamic-proxy view that records every call as a short log string. The proxy logs a call whose
 * first argument is a list as "method size flag" and collects each item's name. next runs one
 * request and waits for that entry. The test pages events, then news, then expects showError once
 * the server stops.
 */
package uk.co.evlafen.android.main.search.more;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import uk.co.evlafen.android.AppServices;
import uk.co.evlafen.android.AppTest;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;

import static org.junit.Assert.assertEquals;

public class SeeMoreSearchPresenterTest extends AppTest {
    private final List<String> log = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * Every view method lands here. Calls with no arguments log only the method name, and a list
     * item that is not an Event is read as an Article.
     */
    private final SeeMoreSearchView view = (SeeMoreSearchView) Proxy.newProxyInstance(
            SeeMoreSearchView.class.getClassLoader(), new Class<?>[]{SeeMoreSearchView.class}, (proxy, method, args) -> {
                String entry = method.getName();
                if (args != null && args[0] instanceof List) {
                    for (Object item : (List<?>) args[0]) {
                        names.add(item instanceof Event ? ((Event) item).name : ((Article) item).name);
                    }
                    // For example, 30 items with a false flag log as "showResults 30 false". The
                    // test expects the flag to be true only on an empty page.
                    entry += " " + ((List<?>) args[0]).size() + " " + args[1];
                }
                log.add(entry);
                return null;
            });

    /**
     * The log size is taken before the request runs, so the entry returned is the first one this
     * request caused, even if the view is called later on another thread.
     */
    private String next(Runnable request) throws Exception {
        int before = log.size();
        request.run();
        waitUntil(() -> log.size() > before);
        return log.get(before);
    }

    @Test
    public void nextPagesAreAppendedUntilAnEmptyOne() throws Exception {
        SeeMoreSearchPresenterImpl presenter = new SeeMoreSearchPresenterImpl(view, new AppServices().api);
        // "doors" is in 36 events, "prices" in 34 articles; 30 a page.
        assertEquals("showResults 30 false", next(() -> presenter.onSearchEvents("doors")));
        // Page 2 of 36 events at 30 a page holds 36 − 30 = 6.
        assertEquals("appendItems 6 false", next(() -> presenter.onNextPage(2)));
        assertEquals("appendItems 0 true", next(() -> presenter.onNextPage(3)));
        // Counting distinct names shows that no event came back on two pages.
        assertEquals(36, new HashSet<>(names).size());

        // Only the names are cleared; next reads the log relative to its current size, so the log
        // can keep growing.
        names.clear();
        assertEquals("showResults 30 false", next(() -> presenter.onSearchNews("prices")));
        assertEquals("appendItems 4 false", next(() -> presenter.onNextPage(2)));
        assertEquals("appendItems 0 true", next(() -> presenter.onNextPage(3)));
        assertEquals(34, new HashSet<>(names).size());

        server.stop();
        assertEquals("showError", next(() -> presenter.onNextPage(2)));
    }
}
