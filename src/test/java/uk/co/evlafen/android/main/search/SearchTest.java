package uk.co.evlafen.android.main.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.net.URI;
import java.util.Arrays;

import stubs.api.ApiStubServer;

import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.search.more.SeeMoreSearchActivity;

import static org.junit.Assert.assertEquals;

/**
 * The search action opens the global search; its see-more row opens the full list.
 */
public class SearchTest extends UserJourney {

    /** Starts the app, taps the search action on Discover and pastes the term, then IME search. */
    private GlobalSearchActivity search(String term) throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.action_search).performClick();
        GlobalSearchActivity search = follow(main, GlobalSearchActivity.class);
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText(term);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void globalSearch() throws Exception {
        GlobalSearchActivity search = search("festival");
        RecyclerView list = search.findViewById(R.id.search_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        String winter = "24th Jan 27 | Winter Lights Festival | Canal Side Arena";
        String street = "25th Feb 27 | Street Food & Soul Festival | Mill Street Works";
        String harbour = "25th Mar 27 | Harbour Music Festival | Old Town Cellars";
        // Four events and festivals match, three are shown with a see-more row; two articles do.
        assertEquals(Arrays.asList("Events", winter, street, harbour, "See more",
                "Articles", "16th Dec 26 | News: Festival line-up", "26th Nov 26 | News: Festival line-up (part 2)",
                "Festivals", winter, street, harbour, "See more"), rows(list));

        // Typing letter by letter searches from the third letter on.
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText("");
        for (char c : "qqq".toCharArray()) input.append(String.valueOf(c));
        waitUntil(() -> rows(list).get(0).startsWith("No results"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void seeMore() throws Exception {
        GlobalSearchActivity search = search("doors");
        RecyclerView list = search.findViewById(R.id.search_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("See more", rows(list).get(4));
        tapRow(list, 4);
        SeeMoreSearchActivity more = follow(search, SeeMoreSearchActivity.class);
        assertEquals("doors", more.getIntent().getStringExtra(SeeMoreSearchActivity.EXTRA_EVENT_TERM));
        RecyclerView events = more.findViewById(R.id.search_see_more_list);
        // 36 of the 37 events mention their doors: 30 on page 1, the rest when scrolled to the end.
        waitUntil(() -> events.getAdapter().getItemCount() == 30);
        assertEquals("8th Jan 27 | Late Night Jazz Club | Riverside Hall", rows(events).get(0));
        events.scrollToPosition(29);
        waitUntil(() -> events.getAdapter().getItemCount() == 36);
        assertEquals("28th May 27 | New Voices Poetry Slam | Corn Exchange Loft", rows(events).get(35));
    }

    /** The search fails while the connection is down; once back, Retry shows the sections. */
    @Test
    public void globalSearchRetry() throws Exception {
        int port = URI.create(server.url()).getPort();
        server.stop();
        GlobalSearchActivity search = search("festival");
        RecyclerView list = search.findViewById(R.id.search_list);
        TextView retry = await(list, "Retry");
        server = ApiStubServer.start(port, null);
        tap(retry);
        waitUntil(() -> rows(list).get(0).equals("Events"));
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** The connection drops as see-more is tapped; once back, Retry shows page 1 in place of the error. */
    @Test
    public void seeMoreRetry() throws Exception {
        GlobalSearchActivity search = search("doors");
        RecyclerView list = search.findViewById(R.id.search_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        int port = URI.create(server.url()).getPort();
        server.stop();
        tapRow(list, 4);
        SeeMoreSearchActivity more = follow(search, SeeMoreSearchActivity.class);
        RecyclerView events = more.findViewById(R.id.search_see_more_list);
        TextView retry = await(events, "Retry");
        server = ApiStubServer.start(port, null);
        tap(retry);
        waitUntil(() -> events.getAdapter().getItemCount() >= 30);
        assertEquals("8th Jan 27 | Late Night Jazz Club | Riverside Hall", rows(events).get(0));
        assertEquals(30, events.getAdapter().getItemCount());
    }
}
