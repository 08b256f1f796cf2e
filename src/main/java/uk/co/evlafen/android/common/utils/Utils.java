/*
 * Three static helpers: one joins strings with a separator, one reads the screen height from the
 * display metrics, and one reads a whole asset into a string. None of them keeps any state.
 */
package uk.co.evlafen.android.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Utils {

    /**
     * E.g. ["a", "b"] and ", " give "a, b"; an empty list gives "".
     */
    public static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            // The separator is added only before items after the first, so a one-item list gives
            // that item alone, with no leading or trailing separator.
            if (i > 0) builder.append(separator);
            builder.append(parts.get(i));
        }
        return builder.toString();
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole asset as UTF-8 text; "" when it cannot be read.
     */
    public static String readAssetFile(Context context, String path) {
        // Try-with-resources closes the asset stream, even when a read fails.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at end of stream. Only count bytes are copied each time, since the
            // last chunk may fill the buffer only in part.
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            // An IOException from open, read, close or the UTF-8 decode ends up here.
            Log.w("Utils", "Could not read asset " + path, e);
            return "";
        }
    }
}
