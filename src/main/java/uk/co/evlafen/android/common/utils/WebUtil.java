/*
 * Opens a URI in whatever app handles ACTION_VIEW; a null activity or URI does nothing.
 */
package uk.co.evlafen.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebUtil {

    public static void launchWebView(Activity context, Uri uri) {
        if (context != null && uri != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity throws ActivityNotFoundException if no installed app can handle the
            // URI.
            context.startActivity(browserIntent);
        }
    }
}
