// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in's place data, read once from the class-path resource gazetteer.json:
 * {"places": [{"id": "...", "name": "Leeds", "address": "UK", "lat": 53.8, "lng": -1.55}, ...]}.
 */
final class Gazetteer {

    /** Most predictions one autocomplete request returns. */
    private static final int MAX_PREDICTIONS = 5;
    /** The current place is the nearest entry no farther than this. */
    private static final float MAX_CURRENT_PLACE_METRES = 50000f;

    private static List<Place> places;
    private static boolean loaded;

    private Gazetteer() {
    }

    private static class Data {
        Entry[] places;
    }

    private static class Entry {
        String id;
        String name;
        String address;
        double lat;
        double lng;
    }

    /**
     * All entries, or null when the file is missing or unreadable.
     */
    static synchronized List<Place> places() {
        if (!loaded) {
            loaded = true;
            InputStream in = Gazetteer.class.getClassLoader().getResourceAsStream("gazetteer.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
                    Data data = new Gson().fromJson(reader, Data.class);
                    List<Place> list = new ArrayList<>();
                    for (Entry e : data.places) {
                        list.add(new Place(e.id, e.name, e.address, new LatLng(e.lat, e.lng)));
                    }
                    places = list;
                } catch (Exception e) {
                    places = null;
                }
            }
        }
        return places;
    }

    /**
     * Entries whose name or address has, for every word of the query, a word starting with it
     * (case-insensitive). Names starting with the query come first, then entries inside bounds.
     */
    static List<Place> autocomplete(String query, LatLngBounds bounds) {
        List<Place> result = new ArrayList<>();
        String[] queryWords = words(query);
        if (queryWords.length == 0) return result;
        String prefix = String.join(" ", queryWords);
        List<Place> later = new ArrayList<>();
        List<Place> last = new ArrayList<>();
        for (Place place : places()) {
            if (!matches(queryWords, words(place.name + " " + place.address))) continue;
            if (String.join(" ", words(place.name)).startsWith(prefix)) {
                result.add(place);
            } else if (bounds == null || bounds.contains(place.getLatLng())) {
                later.add(place);
            } else {
                last.add(place);
            }
        }
        result.addAll(later);
        result.addAll(last);
        return result.size() > MAX_PREDICTIONS ? result.subList(0, MAX_PREDICTIONS) : result;
    }

    static Place byId(String id) {
        for (Place place : places()) {
            if (place.id.equals(id)) return place;
        }
        return null;
    }

    /**
     * The entry nearest the point, or null when none is within MAX_CURRENT_PLACE_METRES.
     */
    static Place nearest(double latitude, double longitude) {
        Place best = null;
        float bestDistance = MAX_CURRENT_PLACE_METRES;
        float[] distance = new float[1];
        for (Place place : places()) {
            Location.distanceBetween(latitude, longitude,
                    place.getLatLng().latitude, place.getLatLng().longitude, distance);
            if (distance[0] <= bestDistance) {
                bestDistance = distance[0];
                best = place;
            }
        }
        return best;
    }

    private static boolean matches(String[] queryWords, String[] placeWords) {
        for (String q : queryWords) {
            boolean found = false;
            for (String w : placeWords) {
                if (w.startsWith(q)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static String[] words(String text) {
        String trimmed = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split(" ");
    }
}
