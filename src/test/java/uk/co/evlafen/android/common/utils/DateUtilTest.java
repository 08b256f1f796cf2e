package uk.co.evlafen.android.common.utils;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** DateUtil on a device in the UK (Europe/London, English), the app's home. */
public class DateUtilTest {
    private final DateTimeZone zone = DateTimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void inLondon() {
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/London"));
        Locale.setDefault(Locale.UK);
    }

    @After
    public void restore() {
        DateTimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void formats() {
        // Ordinal suffixes: 11th-13th stay "th", from 20 on the last digit counts.
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "31st"};
        for (String day : expected) {
            String date = String.format("2027-01-%02dT12:00:00Z", Integer.parseInt(day.replaceAll("\\D", "")));
            assertEquals(day + " Jan 27", DateUtil.parseDateShort(date));
        }
        assertEquals("Friday 8 January 19:30", DateUtil.parseDateFull("2027-01-08T19:30:00Z"));
        // The later of the start shifted by timeZone hours and the doors; no doors date: unshifted start.
        assertEquals("9th Jan 27", DateUtil.parseDateShort("2027-01-08T23:30:00Z", 1, "2027-01-08T20:00:00Z"));
        assertEquals("10th Jan 27", DateUtil.parseDateShort("2027-01-08T19:30:00Z", 0, "2027-01-10T19:00:00Z"));
        assertEquals("8th Jan 27", DateUtil.parseDateShort("2027-01-08T23:30:00Z", 1, null));
    }

    @Test
    public void tbaForMissingOrUnknownDates() {
        // Year 1 is how the API sends an unknown date.
        for (String date : new String[]{null, "", "soon", "0001-01-01T00:00:00Z"}) {
            assertEquals("TBA", DateUtil.parseDateShort(date));
            assertEquals("TBA", DateUtil.parseDateFull(date));
            assertEquals("TBA", DateUtil.parseDateShort(date, 1, "2027-01-08T19:00:00Z"));
        }
    }
}
