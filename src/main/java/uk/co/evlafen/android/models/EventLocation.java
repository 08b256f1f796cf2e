package uk.co.evlafen.android.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A named place to search around, e.g. a city or the user's current position.
 */
public class EventLocation {
    public String name;
    public GeoPoint location;

    /**
     * The cities offered before the user searches, a new list on each call.
     */
    public static List<EventLocation> getDefaultLocations() {
        List<EventLocation> locations = new ArrayList<>();
        locations.add(create("London", 51.5074, -0.1278));
        locations.add(create("Manchester", 53.4808, -2.2426));
        locations.add(create("Birmingham", 52.4862, -1.8904));
        locations.add(create("Leeds", 53.8008, -1.5491));
        locations.add(create("Liverpool", 53.4084, -2.9916));
        locations.add(create("Bristol", 51.4545, -2.5879));
        locations.add(create("Glasgow", 55.8642, -4.2518));
        locations.add(create("Edinburgh", 55.9533, -3.1883));
        return locations;
    }

    private static EventLocation create(String name, double latitude, double longitude) {
        EventLocation eventLocation = new EventLocation();
        eventLocation.name = name;
        eventLocation.location = new GeoPoint();
        eventLocation.location.latitude = latitude;
        eventLocation.location.longitude = longitude;
        return eventLocation;
    }
}
