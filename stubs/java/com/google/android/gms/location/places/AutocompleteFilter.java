// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

/**
 * Restricts autocomplete to a type of place. Every gazetteer entry is a geographic place (a city,
 * town or district), so the stand-in has no other type to leave out.
 */
public class AutocompleteFilter {

    private AutocompleteFilter() {
    }

    public static class Builder {

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
