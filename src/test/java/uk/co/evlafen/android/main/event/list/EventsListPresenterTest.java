/*
 * Drives EventsListPresenterImpl against the real EventsService from AppServices, backed by
 * AppTest's stub API. A proxy view logs each method name, and for showEvents also the list size
 * and its second and third arguments. page clears the log, asks for one page with no location and
 * no types, and waits for a show call that is not a loader before returning a copy of the log.
 */
package uk.co.evlafen.android.main.event.list;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.evlafen.android.AppServices;
import uk.co.evlafen.android.AppTest;
import uk.co.evlafen.android.main.event.EventsService;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.Event;

import static org.junit.Assert.assertEquals;

public class EventsListPresenterTest extends AppTest {
    private final List<String> log = new ArrayList<>();
    private final EventsListView view = (EventsListView) Proxy.newProxyInstance(
            EventsListView.class.getClassLoader(), new Class<?>[]{EventsListView.class}, (proxy, method, args) -> {
                // Entries look like "showEvents 30 false 1": 30 items, second argument false,
                // third argument 1.
                log.add(method.getName().equals("showEvents")
                        ? "showEvents " + ((List<?>) args[0]).size() + " " + args[1] + " " + args[2] : method.getName());
                return null;
            });

    private List<String> page(EventsListPresenterImpl presenter, int page) throws Exception {
        log.clear();
        presenter.getPage(page, null, new HashSet<Config.EventType>());
        // Loader calls come before the result, so they are skipped when deciding whether the page
        // has been answered.
        waitUntil(() -> log.stream().anyMatch(entry -> entry.startsWith("show") && !entry.endsWith("Loader")));
        return new ArrayList<>(log);
    }

    @Test
    public void emptyPageIsTheLastUntilPageOneAgain() throws Exception {
        EventsListPresenterImpl presenter = new EventsListPresenterImpl(view, new AppServices().events);
        // 37 events, 30 a page.
        assertEquals(Arrays.asList("clear", "showPageLoader", "hidePageLoader", "hideItemLoader", "showEvents 30 false 1"),
                page(presenter, 1));
        assertEquals(Arrays.asList("showItemLoader", "hidePageLoader", "hideItemLoader", "showEvents 7 false 2"),
                page(presenter, 2));
        // Page 3 comes back empty, and its second argument is true, marking it as the last page.
        assertEquals("showEvents 0 true 3", page(presenter, 3).get(3));
        // Past the last page nothing is asked; page 1 starts over. With the API gone, each request
        // that goes out ends in showError.
        server.stop();
        log.clear();
        // Page 4, asked after the empty page, sends nothing and logs nothing. Page 1 starts over
        // and, with the server down, ends in showError.
        presenter.getPage(4, null, new HashSet<Config.EventType>());
        presenter.getPage(1, null, new HashSet<Config.EventType>());
        waitUntil(() -> log.contains("showError"));
        // The sleep and the no-op wait give any late callback time to arrive before the log is
        // compared.
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(Arrays.asList("clear", "showPageLoader", "showError"), log);
    }

    @Test
    public void pageArrivingAfterDestroyIsDropped() throws Exception {
        EventsService events = new AppServices().events;
        EventsListPresenterImpl presenter = new EventsListPresenterImpl(view, events);
        presenter.getPage(1, null, new HashSet<Config.EventType>());
        presenter.onDestroy();
        boolean[] answered = {false};
        // A second listener tells the test when the service has the response, so it can then check
        // that the view got nothing after the page loader.
        events.attachListener(new EventsService.EventsServiceListListener() {
            @Override public void onResponse(List<Event> page, boolean hasMoreEvents, int number) { answered[0] = true; }
            @Override public void onFailure(int errorCode, String error) { }
        });
        waitUntil(() -> answered[0]);
        assertEquals(Arrays.asList("clear", "showPageLoader"), log);
    }
}
