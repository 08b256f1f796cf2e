/*
 * Holds five typefaces loaded from the app's assets for the whole process. The first getInstance
 * call creates every Typeface at once. Later calls return that same instance, whatever Context
 * they pass.
 */
package uk.co.evlafen.android.common.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceLoader {

    public final Typeface header;
    public final Typeface medium;
    public final Typeface regular;
    public final Typeface regularItalic;
    public final Typeface thin;

    /**
     * Created lazily and never cleared, so the fonts stay loaded for the life of the process.
     */
    private static TypefaceLoader instance;

    public static TypefaceLoader getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceLoader(context);
        }

        return instance;
    }

    /**
     * Only the AssetManager is used here; the Context itself is not kept.
     */
    private TypefaceLoader(Context context) {
        AssetManager assetManager = context.getAssets();
        header = Typeface.createFromAsset(assetManager, "fonts/markpro-bold.otf");
        medium = Typeface.createFromAsset(assetManager, "fonts/sailec-medium.otf");
        regular = Typeface.createFromAsset(assetManager, "fonts/sailec-regular.otf");
        thin = Typeface.createFromAsset(assetManager, "fonts/sailec-thin.otf");
        regularItalic = Typeface.createFromAsset(assetManager, "fonts/sailec-regular-italic.otf");
    }
}
