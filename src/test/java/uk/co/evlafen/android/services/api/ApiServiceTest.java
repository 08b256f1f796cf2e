/*
 * Tests how ApiService's six requests report failure and paging. A bare HttpServer answers every
 * path with either a 500 error body or a 200 "null" body, and afterwards it is stopped so requests
 * fail on the network. callAll fires all six requests at once and keeps each callback's arguments
 * by method name, with list sizes in place of lists. assertAllFailed states the failure shape:
 * nulls, emptiness flags true, and event page number 0. The paging test uses the regular stub
 * server.
 */
package uk.co.evlafen.android.services.api;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.api.ApiStubServer;
import uk.co.evlafen.android.AppServices;
import uk.co.evlafen.android.AppTest;

import static org.junit.Assert.assertEquals;

public class ApiServiceTest extends AppTest {

    /** Calls each ApiService method once and returns what each callback got, by method. */
    private static Map<String, List<Object>> callAll(ApiService api, int page) throws Exception {
        Map<String, List<Object>> got = new HashMap<>();
        api.getAppConfig(config -> got.put("config", Arrays.asList(config)));
        api.getDiscoverPage((events, articles, featured) -> got.put("discover", Arrays.asList(events, articles, featured)));
        api.getNews(page, null, (articles, isEmpty) -> got.put("news", Arrays.asList(size(articles), isEmpty)));
        api.getEvents(page, (events, isEmpty, number) -> got.put("events", Arrays.asList(size(events), isEmpty, number)));
        api.globalSearch("jazz", (events, articles, festivals) -> got.put("search", Arrays.asList(events, articles, festivals)));
        api.searchNews(page, "prices", (articles, isEmpty) -> got.put("searchNews", Arrays.asList(size(articles), isEmpty)));
        // Each of the six callbacks must fire for this wait to end. A callback firing twice
        // overwrites its own key and does not change the count.
        waitUntil(() -> got.size() == 6);
        return got;
    }

    private static Integer size(List<?> list) {
        // Failed results arrive as null lists, so the size is null too instead of throwing.
        return list == null ? null : list.size();
    }

    private static void assertAllFailed(ApiService api) throws Exception {
        Map<String, List<Object>> got = callAll(api, 2);
        assertEquals(Arrays.asList((Object) null), got.get("config"));
        assertEquals(Arrays.asList(null, null, null), got.get("discover"));
        assertEquals(Arrays.asList(null, true), got.get("news"));
        assertEquals(Arrays.asList(null, true, 0), got.get("events"));
        assertEquals(Arrays.asList(null, null, null), got.get("search"));
        assertEquals(Arrays.asList(null, true), got.get("searchNews"));
    }

    @Test
    public void errorStatusNullBodyAndNetworkFailureReachCallbacksAsNulls() throws Exception {
        // The handler lambda needs an array it can mutate: slot 0 sets the reply status, slot 1
        // counts the requests it answered.
        int[] status = {500, 0};  // the status to answer, the requests answered
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            status[1]++;
            // A 200 reply carries the JSON literal null; any other status carries an error object.
            byte[] body = (status[0] == 200 ? "null" : "{\"error\":\"down\"}").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The property is set before AppServices is built, so the ApiService it creates sends
        // requests to this local server.
        System.setProperty(ApiStubServer.URL_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
        ApiService api = new AppServices().api;
        try {
            assertAllFailed(api);
            status[0] = 200;
            assertAllFailed(api);
            // Two rounds of six calls each give 12, so every call makes exactly one request, with
            // no retries.
            assertEquals(12, status[1]);
        } finally {
            http.stop(0);
        }
        // With the server stopped the connection fails, and the callbacks must get the same nulls
        // as for an error status.
        assertAllFailed(api);
    }

    @Test
    public void pagesReportEmptinessAndTheirNumber() throws Exception {
        ApiService api = new AppServices().api;
        // 37 events and 34 articles in all; "prices" is in every article.
        Map<String, List<Object>> got = callAll(api, 2);
        // With 30 events a page, page 2 of 37 events holds 37 − 30 = 7, is not empty, and reports
        // page number 2.
        assertEquals(Arrays.asList(7, false, 2), got.get("events"));
        assertEquals(Arrays.asList(4, false), got.get("news"));
        got = callAll(api, 3);
        assertEquals(Arrays.asList(0, true, 3), got.get("events"));
        assertEquals(Arrays.asList(0, true), got.get("news"));
        // "prices" matches all 34 articles, so page 3 of the search is empty just like page 3 of
        // the news.
        assertEquals(Arrays.asList(0, true), got.get("searchNews"));
    }
}
