/*
 * Checks the event detail screen as a user reaches it: tapping the event's row in Discover's Hot
 * Tickets and following the started intent. The tests read the header, the details list and the
 * web view. They toggle opening and closing times, expand a long age restriction, and check the
 * intents that directions, share, purchase and the flyer start. The helper next takes the next
 * started intent off Robolectric's queue, so each action is checked against the intent its own tap
 * started.
 */
package uk.co.evlafen.android.main.event;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.common.utils.DateUtil;
import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;
import uk.co.evlafen.android.main.event.details.flyer.FlyerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event detail and flyer: an event tapped in Discover's Hot Tickets. */
public class EventDetailTest extends UserJourney {

    /** Opens Hot Tickets, taps the event's row and follows it to its detail screen. */
    private EventDetailActivity openEvent(String name) throws Exception {
        MainActivity main = launch();
        tap(find(main.findViewById(R.id.tab_layout), "Hot Tickets"));
        // scrollTo waits for the list to fill before looking, since rows come from the server
        // after launch.
        tap(scrollTo((RecyclerView) main.findViewById(R.id.hot_tickets_list), name));
        return follow(main, EventDetailActivity.class);
    }

    private static Intent next(EventDetailActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eventDetailShowsTheEventAndItsActions() throws Exception {
        EventDetailActivity activity = openEvent("Late Night Jazz Club");
        View header = activity.findViewById(R.id.event_frame);
        assertNotNull(find(header, "Late Night Jazz Club"));
        assertNotNull(find(header, "8th Jan 27"));
        assertNotNull(find(header, "Riverside Hall"));
        WebView details = activity.findViewById(R.id.event_details_web_view);
        // The details reach the web view as HTML through loadDataWithBaseURL, so the test reads
        // the last data loaded rather than a TextView.
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("Smoky jazz standards"));
        View list = activity.findViewById(R.id.event_details_list);
        assertNotNull(find(list, "18+"));
        // An age restriction this short is shown whole, so no Read more link appears.
        assertNull(find(list, "Read more"));

        // Expected texts come from DateUtil itself, so they match the formatting under whatever
        // default zone and locale the test runs in.
        String closes = DateUtil.parseDateFull("2027-01-08T23:00:00Z");
        tap(find(list, "View closing time"));
        assertNotNull(find(list, closes));
        tap(find(list, "View opening time"));
        assertNotNull(find(list, DateUtil.parseDateFull("2027-01-08T19:30:00Z")));
        // Showing the opening time hides the closing time again.
        assertNull(find(list, closes));

        assertNotNull(find(list, "View flyer"));
        // The map row fills in later, so the test waits for its text.
        await(list, "Map at (51.5054, -0.1338), zoom 15.0, 1 marker(s)");
        assertNotNull(find(list, "12 Bankside, London, SE1 9TG"));

        tap(find(list, "Get directions"));
        // Directions open a maps URL with the event's coordinates as the destination.
        assertEquals("http://maps.google.com/maps?daddr=51.5054,-0.1338", next(activity).getDataString());
        tap(activity.findViewById(R.id.share_btn));
        Intent chooser = next(activity);
        // Share goes through a chooser that wraps the share intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.evlafen.example/e/0", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(activity.findViewById(R.id.purchase_btn));
        Intent buy = next(activity);
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://tickets.evlafen.example/e/0", buy.getDataString());
    }

    @Test
    public void longAgeRestrictionIsCutWithReadMore() throws Exception {
        EventDetailActivity activity = openEvent("Hamlet in the Round");
        View list = activity.findViewById(R.id.event_details_list);
        String full = "Over 18s only. Valid photo ID (passport or driving licence) will be checked on entry; no re-entry.";
        // The cut text is the first 50 characters followed by three dots.
        assertNotNull(find(list, full.substring(0, 50) + "..."));
        tap(find(list, "Read more"));
        assertNotNull(find(list, full));
        // Read more goes away once the whole text is shown.
        assertNull(find(list, "Read more"));
    }

    @Test
    public void eventWithoutCoordinatesShowsTheAddressOnly() throws Exception {
        EventDetailActivity activity = openEvent("The Glass Menagerie");
        View list = activity.findViewById(R.id.event_details_list);
        assertNotNull(find(list, "12 Bankside, London, SE1 9TG"));
        assertNull(find(list, "Get directions"));
        // Without coordinates there is no directions action and no map view at all.
        assertNull(activity.findViewById(R.id.location_map));
    }

    @Test
    public void flyerOpensAndCloses() throws Exception {
        EventDetailActivity activity = openEvent("Late Night Jazz Club");
        tap(find(activity.findViewById(R.id.event_details_list), "View flyer"));
        FlyerActivity flyer = follow(activity, FlyerActivity.class);
        // The flyer activity receives the flyer image's URL as an intent extra.
        assertTrue(flyer.getIntent().getStringExtra(FlyerActivity.EXTRA_FLYER_IMAGE).endsWith("/img/f0.jpg"));
        tap(flyer.findViewById(R.id.closeView));
        // Tapping close finishes the flyer activity.
        assertTrue(flyer.isFinishing());
    }
}
