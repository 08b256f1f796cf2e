/*
 * Opens the Account tab from the main screen, checks its five rows in order, and taps the last one
 * to check the link it opens.
 */
package uk.co.evlafen.android.main.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import uk.co.evlafen.android.UserJourney;
import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Account tab lists five links; with no custom-tab service here a tap opens the browser.
 */
public class AccountTest extends UserJourney {

    @Test
    public void accountLinks() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.tab_account).performClick();
        // The tab's list is added after the click, so the test waits for it to appear.
        waitUntil(() -> main.findViewById(R.id.account_list) != null);
        RecyclerView list = main.findViewById(R.id.account_list);
        assertEquals(Arrays.asList("My Tickets", "My Account", "Help & Support", "Terms & Conditions",
                "Privacy Policy"), rows(list));
        // Row 4 is the fifth, Privacy Policy; tapping it starts a view intent for its page.
        tapRow(list, 4);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://beta.boxoffice.example/help/privacy-policy", started.getDataString());
    }
}
