/*
 * Loads remote images into ImageViews with Glide. It builds a URL that asks for an 80-quality JPEG
 * at a given pixel width, cropped to a rectangle given in percentages. The shorter overloads fill
 * in a null placeholder and a new CropCoordinates and then delegate to the full dp overload. The
 * pixel overload skips the density conversion.
 */
package uk.co.evlafen.android.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.models.CropCoordinates;
import uk.co.evlafen.android.models.Image;

public class ImageUtil {

    public static void loadPng(ImageView target, String url, int widthDP, int heightDP) {
        loadPng(target, url, null, widthDP, heightDP);
    }

    public static void loadPng(ImageView target, String url, Drawable placeholder, int widthDP, int heightDP) {
        loadPng(target, url, placeholder, new CropCoordinates(), widthDP, heightDP);
    }

    public static void loadPng(ImageView target, String url, Drawable placeholder, CropCoordinates cropCoordinates, int widthDP, int heightDP) {
        Context ctx = target.getContext();
        // url must carry no query string of its own, because the parameters are appended after a
        // "?".
        // The width is asked for in pixels at the screen's density.
        int widthPX = Math.round(widthDP * ctx.getResources().getDisplayMetrics().density);
        // For example, widthDP 100 at density 2.625 gives 262.5, rounded to 263, so the URL ends
        // "?width=263&quality=80&format=jpg&crop=x1,y1,x2,y2&cropmode=percentage" with the four
        // crop values filled in.
        String imageURL = url + "?width=" + widthPX + "&quality=80&format=jpg" + getCropQueryString(cropCoordinates);
        Glide.with(ctx).load(imageURL).placeholder(placeholder).fitCenter().crossFade().into(target);
    }

    /**
     * Takes a width already in pixels and, unlike the dp overload, applies centerCrop and no
     * cross-fade.
     */
    public static void loadPng(ImageView target, String url, Drawable placeholder, CropCoordinates cropCoordinates, int widthPX) {
        Context ctx = target.getContext();
        String imageURL = url + "?width=" + widthPX + "&quality=80&format=jpg" + getCropQueryString(cropCoordinates);
        Glide.with(ctx).load(imageURL).placeholder(placeholder).fitCenter().centerCrop().into(target);
    }

    /**
     * Loads the image square-cropped, over the placeholder; a null image or URL shows only the
     * placeholder.
     */
    public static void loadSquareOrPlaceholder(ImageView target, @Nullable Image image, int widthDP, int heightDP) {
        // The placeholder is looked up on every call; it shows while loading and stays as the
        // final image when there is nothing to load.
        Drawable placeholderImage = ContextCompat.getDrawable(target.getContext(), R.drawable.bg_placeholder);
        if (image != null && image.url != null) {
            loadPng(target, image.url, placeholderImage, image.squareCropCoordinates(), widthDP, heightDP);
        } else {
            target.setImageDrawable(placeholderImage);
        }
    }

    @NonNull
    private static String getCropQueryString(CropCoordinates cropCoordinates) {
        return "&crop=" + cropCoordinates.x1 + "," + cropCoordinates.y1 + "," + cropCoordinates.x2 + "," + cropCoordinates.y2 + "&cropmode=percentage";
    }
}
