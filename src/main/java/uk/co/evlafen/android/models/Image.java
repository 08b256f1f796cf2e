package uk.co.evlafen.android.models;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * An image on the image server. Width and height are in pixels, 0 when unknown.
 */
public class Image {
    public String url;
    public int width;
    public int height;

    /**
     * The largest centred square; the whole image when the size is unknown.
     */
    public CropCoordinates squareCropCoordinates() {
        CropCoordinates crop = new CropCoordinates();
        if (width > height && height > 0) {
            crop.x1 = (100 - 100 * height / width) / 2;
            crop.x2 = 100 - crop.x1;
        } else if (height > width && width > 0) {
            crop.y1 = (100 - 100 * width / height) / 2;
            crop.y2 = 100 - crop.y1;
        }
        return crop;
    }

    /**
     * The API sends an image either as an object or as a bare URL string. Only reading is custom:
     * writing falls back to Gson's plain object form, which this adapter and a plain Gson both read.
     */
    public static class ImageTypeAdapter implements JsonDeserializer<Image> {
        private static final Gson PLAIN_GSON = new Gson();

        @Override
        public Image deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json.isJsonPrimitive()) {
                Image image = new Image();
                image.url = json.getAsString();
                return image;
            }
            return PLAIN_GSON.fromJson(json, Image.class);
        }
    }
}
