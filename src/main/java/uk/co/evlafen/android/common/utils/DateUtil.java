/*
 * Turns ISO-8601 strings into display text. Every public method parses through
 * getDateTimeFromString and returns "TBA" when the parse fails or the UTC year is 1. Otherwise it
 * formats with a Joda pattern, and the short forms add an English ordinal suffix from
 * getLastDigitSuffix.
 */
package uk.co.evlafen.android.common.utils;

import android.support.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtil {

    public static String parseDateShort(String dateString) {
        DateTime date = getDateTimeFromString(dateString);
        // Year 1 (in UTC, as the API sends it) is treated as a missing date and shows TBA, as do
        // null, empty or unparseable strings.
        if (date != null && date.withZone(DateTimeZone.UTC).getYear() != 1) {
            int day = date.getDayOfMonth();
            String theSuffix = getLastDigitSuffix(day);
            // The suffix is quoted as literal text, so day 23 gives the pattern "d'rd' MMM YY" and
            // output such as "23rd Mar 17".
            DateTimeFormatter fmt = DateTimeFormat.forPattern("d'" + theSuffix + "' MMM YY");
            return date.toString(fmt);
        } else {
            return "TBA";
        }
    }

    /**
     * Shifts the date by timeZone hours and returns the later of that and housesDate; if
     * housesDate is null, empty or unparseable, the unshifted date is shown instead.
     */
    public static String parseDateShort(String dateString, int timeZone, String housesDate) {
        DateTime date = getDateTimeFromString(dateString);
        if (date != null && date.withZone(DateTimeZone.UTC).getYear() != 1) {
            DateTime houses = getDateTimeFromString(housesDate);
            if (houses == null) {
                return parseDateShort(date);
            } else {
                date = date.withFieldAdded(DurationFieldType.hours(), timeZone);
                // compareTo compares instants, and equal instants pick houses. For example,
                // 2017-03-05T22:00Z with timeZone 3 becomes 2017-03-06T01:00Z, which beats a
                // houses date of 2017-03-06T00:00Z.
                return date.compareTo(houses) > 0 ? parseDateShort(date) : parseDateShort(houses);
            }
        } else {
            return "TBA";
        }
    }

    private static String parseDateShort(DateTime date) {
        int day = date.getDayOfMonth();
        String theSuffix = getLastDigitSuffix(day);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("d'" + theSuffix + "' MMM YY");

        return date.toString(fmt);
    }

    /**
     * Days 20 and up keep only their last digit: 21 gives 1 and "st", 30 gives 0 and "th". Days 11
     * to 13 stay as they are and fall through to "th".
     */
    private static String getLastDigitSuffix(int day) {
        String theSuffix;
        if (day >= 20) day %= 10;  //because 31 is 1st, and so on

        switch (day) {
            case 1: theSuffix = "st";  break;
            case 2: theSuffix = "nd";  break;
            case 3: theSuffix =  "rd"; break;
            default: theSuffix =  "th"; break;
        }
        return theSuffix;
    }

    public static String parseDateFull(String dateString) {
        DateTime date = getDateTimeFromString(dateString);
        if (date != null && date.withZone(DateTimeZone.UTC).getYear() != 1) {
            // Produces text such as "Thursday 23 March 14:05", with day and month names in the
            // default locale.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE d MMMM HH:mm");
            return date.toString(fmt);
        } else {
            return "TBA";
        }
    }

    @Nullable
    private static DateTime getDateTimeFromString(String dateString) {
        if (dateString != null && !dateString.isEmpty()) {
            try {
                return DateTime.parse(dateString, ISODateTimeFormat.dateTimeParser());
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
