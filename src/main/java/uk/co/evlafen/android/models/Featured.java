package uk.co.evlafen.android.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * An item of the discover lists: an article, an event or a search shortcut.
 */
public interface Featured {

    FeaturedType getType();

    enum FeaturedType {
        ARTICLE, EVENT, SEARCH
    }

    /**
     * Reads one item of a mixed list by its "type" tag ("article", "event" or "search") into the
     * matching class, and writes an item back with the same tag. The given Gson maps the fields.
     */
    class FeaturedTypeAdapter extends TypeAdapter<Featured> {
        private static final String TYPE = "type";
        private final Gson gson;

        public FeaturedTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Featured value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            JsonObject object = gson.toJsonTree(value).getAsJsonObject();
            object.addProperty(TYPE, value.getType().name().toLowerCase(Locale.US));
            gson.toJson(object, out);
        }

        @Override
        public Featured read(JsonReader in) throws IOException {
            JsonElement element = new JsonParser().parse(in);
            if (element.isJsonNull()) return null;
            String type = element.getAsJsonObject().get(TYPE).getAsString();
            switch (FeaturedType.valueOf(type.toUpperCase(Locale.US))) {
                case ARTICLE:
                    return gson.fromJson(element, Article.class);
                case EVENT:
                    return gson.fromJson(element, Event.class);
                default:
                    return gson.fromJson(element, SearchShortcut.class);
            }
        }
    }
}
