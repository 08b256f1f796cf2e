/*
 * Drives the Events tab end to end on Robolectric against the inherited API stub server. openList
 * launches MainActivity, opens the type grid and taps one tile. openDrawer opens the filter drawer
 * over the list that results, and chooseLocation runs LocationActivity and hands its result back
 * to MainActivity. The field main holds the activity the helpers read views from, so it must be
 * set first. settle advances the main looper by a second so animations and posted work finish
 * before each check. Some tests stop the stub and restart it on the same port to exercise the
 * retry paths.
 */
package uk.co.evlafen.android.main.event;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubs.api.ApiStubServer;
import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.MainActivity;
import uk.co.evlafen.android.main.filter.location.LocationActivity;
import uk.co.evlafen.android.models.EventLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Events tab's grid of types, the list for a type, its filter drawer and the
 * location picker, from the start of the app.
 */
public class EventsTest extends UserJourney {
    /**
     * Set by openList or by a test itself. label, openDrawer, navButton and chooseLocation all
     * dereference it, so calling them before it is set throws a NullPointerException.
     */
    private MainActivity main;

    /** Starts the app, taps the Events tab and the grid's tile, and waits for the list. */
    private RecyclerView openList(int tile) throws Exception {
        main = launch();
        main.findViewById(R.id.tab_events).performClick();
        waitUntil(() -> main.findViewById(R.id.filter_list) != null);
        RecyclerView grid = main.findViewById(R.id.filter_list);
        // The grid view exists before its items arrive from the stub, so the test waits for all 8
        // types before comparing their order.
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("All Events", "Music", "Clubbing", "Comedy", "Theatre", "Festivals",
                "Family", "Arts"), rows(grid));
        // tile is an index into the order asserted just above, so 0 opens All Events and 1 opens
        // Music.
        tapRow(grid, tile);
        waitUntil(() -> main.findViewById(R.id.events_list) != null);
        RecyclerView list = main.findViewById(R.id.events_list);
        // Waits only for more than one item; callers assert the exact count themselves, for
        // example 30 in eventsByType.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /**
     * The toolbar's filter summary, which the tests use to see which types and location are in
     * force, for example "Music, Comedy" after ticking Comedy on the Music list.
     */
    private String label() {
        return ((TextView) main.findViewById(R.id.toolbar_filter)).getText().toString();
    }

    private static void settle() {
        // Runs the main-looper tasks that fall due within one second of virtual clock time, so
        // drawer animations and posted callbacks have run before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the list's toolbar to open the drawer over it and returns the drawer's rows. */
    private RecyclerView openDrawer() {
        main.findViewById(R.id.toolbar).performClick();
        settle();
        // Opening the drawer hides the bottom bar; closing, applying or resetting shows it again,
        // as the tests below check.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.events_filter_drawer).getVisibility());
        // lc_list holds the drawer's rows: the location row first, then the types.
        return main.findViewById(R.id.lc_list);
    }

    private static void tap(RecyclerView drawer, String row) {
        // Finds the row by its text rather than by a fixed position, then lets the drawer's
        // reaction run.
        tapRow(drawer, rows(drawer).indexOf(row));
        settle();
    }

    @Test
    public void eventsByType() throws Exception {
        // Tile 0 is All Events; the stub's first page holds 30 of its 37 events.
        RecyclerView list = openList(0);
        assertEquals("All Events", label());
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0).contains("Late Night Jazz Club"));

        // Reaching the last row of page 1 makes the list ask for page 2, which adds the remaining
        // 7 (30 + 7 = 37).
        list.scrollToPosition(29);
        waitUntil(() -> list.getAdapter().getItemCount() == 37);
        assertTrue(rows(list).get(36).contains("Secret Venue Gig"));

        // Pull to refresh: a downward drag from the top reloads page 1.
        SwipeRefreshLayout refresh = main.findViewById(R.id.events_refresh_layout);
        // SwipeRefreshLayout only starts a refresh when its child cannot scroll up, so the list is
        // brought back to the top first.
        list.scrollToPosition(0);
        settle();
        // All the events share one timestamp; only their positions matter. The drag goes down at y
        // 10, moves in 40-pixel steps to 600, then lifts.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refresh.isRefreshing());
        // The spinner's animation end starts the refresh; a device tells it from a drawn frame,
        // Robolectric draws none, so it is told here.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is whichever of the layout's two children is not the list: child 1 if the
        // list is child 0, otherwise child 0. onAnimationEnd is protected on View, hence the
        // reflection.
        end.invoke(refresh.getChildAt(refresh.indexOfChild(list) == 0 ? 1 : 0));
        // The refresh replaces the 37 loaded items with page 1's 30.
        waitUntil(() -> list.getAdapter().getItemCount() == 30);

        // Tapping the Events tab again goes back to the type grid and takes the list out of the
        // view tree.
        main.findViewById(R.id.tab_events).performClick();
        waitUntil(() -> main.findViewById(R.id.filter_list) != null);
        assertEquals(null, main.findViewById(R.id.events_list));
    }

    @Test
    public void filterDrawer() throws Exception {
        // Tile 1 is Music, so the drawer opens with Music ticked and the label reads "Music".
        RecyclerView list = openList(1);
        assertEquals("Music", label());
        RecyclerView drawer = openDrawer();
        // Row 0 is the location row, showing its placeholder until a place is picked.
        assertEquals("Choose Location", rows(drawer).get(0));
        tap(drawer, "Comedy");
        // A tick changes the label at once, before Apply.
        assertEquals("Music, Comedy", label());
        // Close rolls the ticks back.
        navButton().performClick();
        settle();
        assertEquals("Music", label());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());

        drawer = openDrawer();
        // Comedy then All Events clears the other ticks. Comedy again replaces All Events, leaving
        // only Comedy.
        tap(drawer, "Comedy");
        tap(drawer, "All Events");
        assertEquals("All Events", label());
        tap(drawer, "Comedy");
        assertEquals("Comedy", label());
        main.findViewById(R.id.lc_apply_btn).performClick();
        settle();
        // Apply reloads the list with Comedy only; the stub answers with 6 events.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(rows(list).get(0).contains("Stand-Up Showcase"));
        assertEquals("Comedy", label());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());
    }

    /**
     * The close icon is found by type, as the first ImageButton child of the toolbar; the test
     * fails if there is none.
     */
    private View navButton() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no close button");
    }

    /** Picks a place through LocationActivity, typing its start, and hands the result back. */
    private void chooseLocation(RecyclerView drawer, String typed, String row) throws Exception {
        // Row 0 starts LocationActivity for a result. Robolectric only records that intent, so the
        // picker is built from it by hand.
        tapRow(drawer, 0);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        RecyclerView places = picker.findViewById(R.id.location_list);
        settle();
        List<String> initial = rows(places);
        // Before anything is typed the picker lists 9 rows: the current-location row, then the
        // default places with London first.
        assertEquals(9, initial.size());
        assertEquals("Current location", initial.get(0));
        assertEquals("London", initial.get(1));
        ((EditText) picker.findViewById(R.id.search_bar_input)).setText(typed);
        // Search results arrive asynchronously after the text changes, so the test waits for the
        // wanted row before tapping it.
        waitUntil(() -> rows(places).contains(row));
        tapRow(places, rows(places).indexOf(row));
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and data to main as the system would on return; the
        // request code is taken from the recorded intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void locationFilter() throws Exception {
        RecyclerView list = openList(0);
        RecyclerView drawer = openDrawer();
        chooseLocation(drawer, "Camd", "Camden Town, London, UK");
        // The drawer's location row now shows the picked place's name.
        assertEquals("Camden Town, London, UK", rows(drawer).get(0));
        main.findViewById(R.id.lc_apply_btn).performClick();
        settle();
        // With the location applied, the list drops to 7 events, each at one of two venues.
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        for (String event : rows(list)) {
            assertTrue(event, event.contains("Riverside Hall") || event.contains("The Vaults"));
        }
        // The label puts the location before the types.
        assertEquals("Camden Town, London, UK, All Events", label());

        // A MainActivity made anew, as after a rotation while the picker is open, drops a location
        // that comes back to it.
        Method result = MainActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is protected, hence the reflection. The check is only that the call
        // returns without throwing on a fresh activity whose Events tab was never opened.
        result.setAccessible(true);
        result.invoke(launch(), MainActivity.LOCATION_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LocationActivity.EXTRA_EVENT_LOCATION_JSON, "{\"name\":\"Leeds, UK\"}"));
    }

    /** The current-location row: denied, it says so; allowed, it returns the device's place. */
    @Test
    public void currentLocation() throws Exception {
        // With no location permission granted, tapping the current-location row puts the denied
        // message into the list instead of finishing the picker.
        LocationActivity denied = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView deniedList = denied.findViewById(R.id.location_list);
        tapRow(deniedList, 0);
        settle();
        assertTrue(rows(deniedList).contains(denied.getString(R.string.location_permission_denied)));

        // A fresh picker is built after the permission is granted and a last known GPS fix of
        // 53.80, -1.55 is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.80);
        fix.setLongitude(-1.55);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        tapRow((RecyclerView) picker.findViewById(R.id.location_list), 0);
        waitUntil(picker::isFinishing);
        EventLocation chosen = new Gson().fromJson(shadowOf(picker).getResultIntent()
                .getStringExtra(LocationActivity.EXTRA_EVENT_LOCATION_JSON), EventLocation.class);
        // The result reads 53.8008, -1.5491 to within 1e-6, not the fix's 53.80, -1.55, so this
        // checks the place the picker resolved rather than the raw reading.
        assertEquals(53.8008, chosen.location.latitude, 1e-6);
        assertEquals(-1.5491, chosen.location.longitude, 1e-6);
    }

    @Test
    public void locationAfterReset() throws Exception {
        openList(1);
        RecyclerView drawer = openDrawer();
        // Reset applies All Events at once: the bottom bar comes back, the label resets and the
        // list reloads its 30 first-page events.
        main.findViewById(R.id.lc_reset_btn).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals("All Events", label());
        RecyclerView list = main.findViewById(R.id.events_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 30);

        drawer = openDrawer();
        // A location picked after a reset must still reach the list; the stub has 4 events for
        // Leeds.
        chooseLocation(drawer, "Leed", "Leeds, UK");
        main.findViewById(R.id.lc_apply_btn).performClick();
        settle();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Leeds, UK, All Events", label());
    }

    @Test
    public void gridRetryLoadsTheTypesAfterAnError() throws Exception {
        // The port is kept so the stub can be restarted where the app's client still points.
        int port = URI.create(server.url()).getPort();
        server.stop();
        main = launch();
        main.findViewById(R.id.tab_events).performClick();
        waitUntil(() -> main.findViewById(R.id.filter_list) != null);
        RecyclerView grid = main.findViewById(R.id.filter_list);
        // With the server down, the grid shows a Retry row in place of the types; await returns
        // that view.
        View retry = await(grid, "Retry");

        server = ApiStubServer.start(port, null);
        // Tapping Retry with the server back loads all 8 types.
        tap(retry);
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals("All Events", rows(grid).get(0));
    }

    /** After a failed page, a list reloaded otherwise than by its retry row still pages on. */
    @Test
    public void listPagesOnWhenReloadedAfterAnError() throws Exception {
        RecyclerView list = openList(0);
        int port = URI.create(server.url()).getPort();
        server.stop();
        // Reaching the end of page 1 while the server is down makes page 2 fail, leaving a Retry
        // row.
        list.scrollToPosition(29);
        await(list, "Retry");

        server = ApiStubServer.start(port, null);
        // Applying the unchanged filter reloads page 1 without going through Retry. Scrolling to
        // its end must then still fetch page 2, bringing the count to 37.
        openDrawer();
        main.findViewById(R.id.lc_apply_btn).performClick();
        settle();
        waitUntil(() -> list.getAdapter().getItemCount() == 30);
        list.scrollToPosition(29);
        waitUntil(() -> list.getAdapter().getItemCount() == 37);
    }
}
