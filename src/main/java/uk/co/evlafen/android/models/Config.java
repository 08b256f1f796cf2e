package uk.co.evlafen.android.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import uk.co.evlafen.android.main.filter.FilterCategory;

/**
 * The app config from the API: the event types and news types to filter by.
 */
public class Config {
    public List<EventType> eventTypes;
    public List<NewsType> newsTypes;

    /**
     * Two event types are equal when their values are, so the "All Events" item, which has no
     * value, equals every copy of itself.
     */
    public static class EventType implements FilterCategory {
        /**
         * Sent in the eventTypes query; null for "All Events".
         */
        public String value;
        public String displayName;
        public Image image;

        public EventType(String displayName) {
            this.displayName = displayName;
        }

        public static EventType getAllEventsFilterItem() {
            return new EventType("All Events");
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof EventType)) return false;
            String otherValue = ((EventType) o).value;
            return value == null ? otherValue == null : value.equals(otherValue);
        }

        @Override
        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }
    }

    /**
     * A news type is a bare name, sent as the articleType of a news request.
     */
    public static class NewsType implements FilterCategory {
        public String value;

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getDisplayName() {
            return value;
        }

        /**
         * The API sends each news type as a string; it is written back the same way.
         */
        public static class NewsTypeTypeAdapter extends TypeAdapter<NewsType> {
            @Override
            public void write(JsonWriter out, NewsType newsType) throws IOException {
                out.value(newsType == null ? null : newsType.value);
            }

            @Override
            public NewsType read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                NewsType newsType = new NewsType();
                newsType.value = in.nextString();
                return newsType;
            }
        }
    }
}
