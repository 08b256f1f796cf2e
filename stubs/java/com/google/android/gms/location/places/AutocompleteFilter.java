// Stand-in for Google Play services (com.google.android.gms, play-services-places), which is not served here.
package com.google.android.gms.location.places;

/**
 * Restricts autocomplete to a type of place. Every gazetteer entry is a geographic place (a city,
 * town or district), so the stand-in has no other type to leave out and keeps the filter as given.
 */
public class AutocompleteFilter {

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    @Override public String toString() {
        return "AutocompleteFilter{typeFilter=" + typeFilter + "}";
    }

    public static class Builder {

        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
