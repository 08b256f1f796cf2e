package uk.co.evlafen.android.models;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.common.utils.DateUtil;
import uk.co.evlafen.android.common.utils.Utils;

/**
 * An event. Dates are ISO 8601 strings; the API marks an unknown date with year 1, which the
 * display getters show as "TBA".
 */
public class Event implements Featured, SearchResult {
    public String name;
    /**
     * HTML.
     */
    public String description;
    public String ageRestrictions;
    public String flyerImage;
    /**
     * Null when the venue has no coordinates.
     */
    public GeoPoint location;
    public String shareUrl;
    public String purchaseUrl;
    private Image image;
    private Venue venue;
    private String startDate;
    private String endDate;
    /**
     * When the doors open.
     */
    private String housesDate;
    private String lastEntryDate;
    /**
     * Whole hours added to startDate before it is compared with housesDate.
     */
    private int timeZone;

    /**
     * The name with HTML entities such as &amp; decoded.
     */
    public String getFormattedName() {
        return name == null ? null : Html.fromHtml(name).toString().trim();
    }

    /**
     * E.g. "3rd Mar 27 - 5th Mar 27"; only the start when the end is the same day or unknown.
     */
    public String getFullDisplayDate() {
        String start = DateUtil.parseDateShort(startDate);
        String end = DateUtil.parseDateShort(endDate);
        return end.equals(start) || end.equals("TBA") ? start : start + " - " + end;
    }

    /**
     * The short date of the later of the start and the doors opening.
     */
    public String getOpeningDisplayDate() {
        return DateUtil.parseDateShort(startDate, timeZone, housesDate);
    }

    public String getOpeningTime() {
        return DateUtil.parseDateFull(startDate);
    }

    public String getLastEntryTime() {
        return DateUtil.parseDateFull(lastEntryDate);
    }

    public String getClosingTime() {
        return DateUtil.parseDateFull(endDate);
    }

    public String getLocationName() {
        return venue == null || venue.name == null ? "TBA" : venue.name;
    }

    /**
     * Address, town and postcode joined with commas; empty without a venue.
     */
    public String getFullAddress() {
        List<String> parts = new ArrayList<>();
        if (venue != null) {
            for (String part : new String[]{venue.address, venue.town, venue.postcode}) {
                if (part != null && !part.isEmpty()) parts.add(part);
            }
        }
        return Utils.join(parts, ", ");
    }

    public Image getImage() {
        return image;
    }

    @Override
    public FeaturedType getType() {
        return FeaturedType.EVENT;
    }

    @Override
    public ResultType getResultType() {
        return ResultType.EVENT;
    }
}
