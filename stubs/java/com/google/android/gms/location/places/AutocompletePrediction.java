// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

/**
 * A place matching an autocomplete query: its name as primary text, its address as secondary text.
 * The texts carry no style spans, whatever style is asked for.
 */
public class AutocompletePrediction {

    private final Place place;

    AutocompletePrediction(Place place) {
        this.place = place;
    }

    public String getPlaceId() {
        return place.id;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return place.name;
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return place.address;
    }
}
