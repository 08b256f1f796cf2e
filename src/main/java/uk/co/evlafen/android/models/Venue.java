package uk.co.evlafen.android.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Where an event takes place.
 */
public class Venue {
    public String name;
    public String address;
    public String town;
    public String postcode;

    /**
     * Reads and writes a venue in plain Gson's object form: an event written with the app Gson must
     * read back with new Gson(), and events in a featured list are read without this adapter.
     */
    public static class VenueTypeAdapter extends TypeAdapter<Venue> {
        private static final TypeAdapter<Venue> PLAIN = new Gson().getAdapter(Venue.class);

        @Override
        public void write(JsonWriter out, Venue value) throws IOException {
            PLAIN.write(out, value);
        }

        @Override
        public Venue read(JsonReader in) throws IOException {
            return PLAIN.read(in);
        }
    }
}
