package uk.co.evlafen.android.models;

/**
 * A position in decimal degrees.
 */
public class GeoPoint {
    public double latitude;
    public double longitude;
}
