/*
 * Holds one shared int constant, SLIDER_ITEMS, set to 5.
 */
package uk.co.evlafen.android.common.utils;

public class Constants {
    public static final int SLIDER_ITEMS = 5;
}
