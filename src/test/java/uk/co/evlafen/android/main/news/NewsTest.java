/*
 * Walks the News tab on Robolectric against the stub API. It covers page 1's list, paging on
 * scroll, and the filter drawer that limits articles to a single type. The first list item is a
 * slider with the newest five articles, so each item count is one slider plus the article rows
 * after it. Each drawer check opens the drawer by tapping the toolbar and runs the main looper for
 * one second.
 */
package uk.co.evlafen.android.main.news;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The News tab's paged articles with the slider on page 1, and its one-type filter drawer.
 */
public class NewsTest extends UserJourney {

    @Test
    public void news() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tab_news).performClick();
        waitUntil(() -> main.findViewById(R.id.news_list) != null);
        RecyclerView list = main.findViewById(R.id.news_list);
        // Page 1: 30 of the 34 articles, the newest five in the slider, then 25 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 26);
        // Child 0 is the slider; its second text is the newest article's title.
        assertEquals("News: Festival line-up", texts(list.getChildAt(0)).get(1));
        assertTrue(rows(list).get(1).contains("Interview: Club night"));
        list.scrollToPosition(25);
        // Reaching item 25, the last of page 1, fetches page 2's 4 remaining articles: 26 + 4 = 30
        // items.
        waitUntil(() -> list.getAdapter().getItemCount() == 30);
        assertTrue(rows(list).get(29).contains("Interview: Record shop day (part 2)"));

        main.findViewById(R.id.toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The open drawer hides the bottom bar until Apply.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());
        RecyclerView drawer = main.findViewById(R.id.lc_list);
        assertEquals(Arrays.asList("News", "Interviews", "Reviews", "Features"), rows(drawer));
        // Row 2 is Reviews in the drawer's order checked just above.
        tapRow(drawer, 2);
        main.findViewById(R.id.lc_apply_btn).performClick();
        // The eight reviews: five in the slider, three rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        List<String> reviews = rows(list);
        // Rows 1 to 3 are the items after the slider.
        for (String row : reviews.subList(1, 4)) assertTrue(row, row.contains("Review:"));
        assertEquals("Review: Comedy award", texts(list.getChildAt(0)).get(1));
        assertEquals("Reviews", ((TextView) main.findViewById(R.id.toolbar_filter)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());

        // Unticking Reviews and applying lists every article again.
        main.findViewById(R.id.toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the same row unticks Reviews. With no type ticked, the label falls back to its
        // "Filter by category" placeholder.
        tapRow(drawer, 2);
        main.findViewById(R.id.lc_apply_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 26);
        assertEquals("Filter by category", ((TextView) main.findViewById(R.id.toolbar_filter)).getText().toString());
    }
}
