/*
 * Checks how EventDetailPresenterImpl shortens an event's age restrictions. A dynamic proxy stands
 * in for EventDetailView and records, by method name, the arguments of each call. ageIntro feeds a
 * minimal event JSON, leaving the field out when given null, and returns what
 * showAgeRestrictionsIntro last received.
 */
package uk.co.evlafen.android.main.event.details;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventDetailPresenterTest {
    private final Map<String, List<Object>> calls = new HashMap<>();
    private final EventDetailPresenterImpl presenter = new EventDetailPresenterImpl((EventDetailView) Proxy.newProxyInstance(
            EventDetailView.class.getClassLoader(), new Class<?>[]{EventDetailView.class}, (proxy, method, args) -> {
                // put overwrites earlier calls, so each check sees only the latest arguments of
                // that method.
                calls.put(method.getName(), Arrays.asList(args));
                return null;
            }));

    private List<Object> ageIntro(String ageRestrictions) {
        presenter.onReceiveEventJson(ageRestrictions == null ? "{\"name\":\"Gig\"}"
                : "{\"name\":\"Gig\",\"ageRestrictions\":\"" + ageRestrictions + "\"}");
        return calls.get("showAgeRestrictionsIntro");
    }

    @Test
    public void ageRestrictionsCutAfterFiftyCharactersWithReadMore() {
        String fifty = "Over 18s only; photo ID is checked at the entrance";
        assertEquals(50, fifty.length());
        // Exactly 50 characters pass through whole with no read-more. Longer text is cut to its
        // first 50 characters plus "...", with read-more shown, and the tap then sends the full
        // text.
        assertEquals(Arrays.asList(fifty, false), ageIntro(fifty));
        assertEquals(Arrays.asList(fifty + "...", true), ageIntro(fifty + ". Under 18s are refused."));
        presenter.onTapViewMoreAgeRestrictions();
        assertEquals(Arrays.asList(fifty + ". Under 18s are refused."), calls.get("showAgeRestrictionsExpanded"));
        assertEquals(Arrays.asList("No age restrictions", false), ageIntro(null));
    }
}
