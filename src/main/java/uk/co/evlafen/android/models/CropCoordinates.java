package uk.co.evlafen.android.models;

/**
 * A crop rectangle in percent of the image's width (x) and height (y). The default is the whole
 * image.
 */
public class CropCoordinates {
    public int x1 = 0;
    public int y1 = 0;
    public int x2 = 100;
    public int y2 = 100;
}
