// Stand-in for the app's REST API server (AppModule.BASE_URL), which can't be had here.
// Answers every path of services/api/EvlaFenApi.java on a local port, computed from a JSON data
// file and the query; the app reaches it through the system property URL_PROPERTY = url().
package stubs.api;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data file holds eventTypes, newsTypes, events, articles, searchShortcuts and featured
 * (references such as "event:4", "article:0", "search:1"). Events and articles are stored in the
 * app's JSON form plus keys starting with "_" (an event's "_types", an article's "_type"), which
 * are used for filtering and never served. String values starting with "/" are served as URLs of
 * this server, which answers them with 404 (images are not served).
 */
public final class ApiStubServer {
    /** The system property AppModule.provideRetrofit reads its base URL from. */
    public static final String URL_PROPERTY = "evlafen.api.url";
    private static final int DEFAULT_LIMIT = 30;
    private static final int DISCOVER_LIMIT = 10;
    private static final int SECTION_LIMIT = 3;
    private static final double DEFAULT_DISTANCE_KM = 5;

    private final HttpServer server;
    private final JsonObject data;
    private final String origin;

    private ApiStubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.origin = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Starts serving on 127.0.0.1. port 0 picks a free port; a null dataFile serves the seed data
     * (api-seed.json on the class path), otherwise the JSON file at that path.
     */
    public static ApiStubServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = dataFile == null
                ? new InputStreamReader(seed(), StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer httpServer = HttpServer.create(address, 0);
        ApiStubServer stub = new ApiStubServer(httpServer, data);
        httpServer.createContext("/", stub::handle);
        httpServer.start();
        return stub;
    }

    private static InputStream seed() throws IOException {
        InputStream in = ApiStubServer.class.getResourceAsStream("/api-seed.json");
        if (in == null) throw new IOException("api-seed.json is not on the class path");
        return in;
    }

    /** The base URL, e.g. "http://127.0.0.1:40123/api/", to set as URL_PROPERTY. */
    public String url() {
        return origin + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            body = path.startsWith("/api/") ? answer(path.substring("/api/".length()), query) : null;
            if (body == null) {
                status = 404;
                body = error("Not found: " + path);
            }
        } catch (NumberFormatException e) {
            status = 400;
            body = error("Bad number: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(e.toString());
        }
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for one path of EvlaFenApi, or null for an unknown path. */
    private JsonElement answer(String route, Map<String, String> query) {
        switch (route) {
            case "_config": {
                JsonObject config = new JsonObject();
                config.add("eventTypes", data.get("eventTypes"));
                config.add("newsTypes", data.get("newsTypes"));
                return served(config);
            }
            case "_mobile":
                return discover();
            case "entities/events":
                return served(page(findEvents(query), query));
            case "entities/news/":
                return served(page(findArticles(null, query.get("articleType")), query));
            case "search/global":
                return globalSearch(query.get("q"));
            case "search/news": {
                JsonObject response = new JsonObject();
                response.add("items", page(findArticles(query.get("q"), null), query));
                return served(response);
            }
            default:
                return null;
        }
    }

    /** Hot tickets (soonest events with a purchase URL), the latest articles, the featured mix. */
    private JsonElement discover() {
        JsonArray hot = new JsonArray();
        for (JsonObject event : findEvents(new HashMap<>())) {
            if (hot.size() < DISCOVER_LIMIT && event.has("purchaseUrl")) hot.add(tagged(event, "event"));
        }
        JsonArray latest = new JsonArray();
        for (JsonObject article : findArticles(null, null)) {
            if (latest.size() < DISCOVER_LIMIT) latest.add(article);
        }
        JsonArray featured = new JsonArray();
        for (JsonElement reference : data.getAsJsonArray("featured")) {
            String[] parts = reference.getAsString().split(":");
            String list = parts[0].equals("search") ? "searchShortcuts" : parts[0] + "s";
            JsonElement item = data.getAsJsonArray(list).get(Integer.parseInt(parts[1]));
            featured.add(tagged(item.getAsJsonObject(), parts[0]));
        }
        JsonObject response = new JsonObject();
        response.add("events", items(hot));
        response.add("articles", items(latest));
        response.add("featured", items(featured));
        return served(response);
    }

    /** Events, articles and festivals (events of type "festivals") matching q, a few of each. */
    private JsonElement globalSearch(String q) {
        List<JsonObject> events = findEvents(q == null ? new HashMap<>() : singleton("q", q));
        List<JsonObject> festivals = new ArrayList<>();
        for (JsonObject event : events) {
            if (types(event).contains("festivals")) festivals.add(event);
        }
        JsonObject response = new JsonObject();
        response.add("events", section("Events", events));
        response.add("articles", section("Articles", findArticles(q, null)));
        response.add("festivals", section("Festivals", festivals));
        return served(response);
    }

    private static JsonObject section(String title, List<JsonObject> found) {
        JsonArray items = new JsonArray();
        for (JsonObject item : found.subList(0, Math.min(SECTION_LIMIT, found.size()))) items.add(item);
        JsonObject section = new JsonObject();
        section.add("items", items);
        section.addProperty("limit", SECTION_LIMIT);
        section.addProperty("title", title);
        section.addProperty("total", found.size());
        return section;
    }

    /**
     * Events matching q (every word), eventTypes (any of a comma list) and, given lat and lng,
     * lying within distance km; soonest first, events without a date last.
     */
    private List<JsonObject> findEvents(Map<String, String> query) {
        String eventTypes = query.get("eventTypes");
        List<String> wanted = eventTypes == null ? null : Arrays.asList(eventTypes.split(","));
        Double lat = number(query.get("lat"));
        Double lng = number(query.get("lng"));
        Double distance = number(query.get("distance"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            JsonObject venue = event.get("venue") != null && event.get("venue").isJsonObject()
                    ? event.getAsJsonObject("venue") : new JsonObject();
            String text = text(event, "name", "description") + text(venue, "name", "town") + types(event);
            if (!matches(text, query.get("q"))) continue;
            if (wanted != null && types(event).stream().noneMatch(wanted::contains)) continue;
            if (lat != null && lng != null) {
                JsonObject at = event.getAsJsonObject("location");
                if (at == null) continue;
                double km = kilometres(lat, lng, at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble());
                if (km > (distance == null ? DEFAULT_DISTANCE_KM : distance)) continue;
            }
            found.add(event);
        }
        found.sort(Comparator.comparing(event -> {
            String start = event.has("startDate") ? event.get("startDate").getAsString() : "";
            return start.startsWith("0001") || start.isEmpty() ? "9999" : start;
        }));
        return found;
    }

    /** Articles matching q (every word) and of the given type when one is given; newest first. */
    private List<JsonObject> findArticles(String q, String articleType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (!matches(text(article, "name", "content", "author"), q)) continue;
            if (articleType != null && !articleType.equalsIgnoreCase(text(article, "_type").trim())) {
                continue;
            }
            found.add(article);
        }
        found.sort(Comparator.comparing((JsonObject article) -> text(article, "publishedDate"))
                .reversed());
        return found;
    }

    /** Page (from 1) of limit items; an empty array past the end. */
    private static JsonArray page(List<JsonObject> found, Map<String, String> query) {
        int page = query.get("page") == null ? 1 : Integer.parseInt(query.get("page"));
        int limit = query.get("limit") == null ? DEFAULT_LIMIT : Integer.parseInt(query.get("limit"));
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(found.size(), from + limit); i++) items.add(found.get(i));
        return items;
    }

    private static boolean matches(String text, String q) {
        if (q == null) return true;
        String lower = text.toLowerCase(Locale.UK);
        for (String word : q.toLowerCase(Locale.UK).split("[\\s,]+")) {
            if (!word.isEmpty() && !lower.contains(word)) return false;
        }
        return true;
    }

    private static String text(JsonObject object, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && value.isJsonPrimitive()) text.append(value.getAsString()).append(' ');
        }
        return text.toString();
    }

    private static List<String> types(JsonObject event) {
        List<String> types = new ArrayList<>();
        if (event.has("_types")) {
            for (JsonElement type : event.getAsJsonArray("_types")) types.add(type.getAsString());
        }
        return types;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A copy with the "type" tag Featured.FeaturedTypeAdapter reads. */
    private static JsonObject tagged(JsonObject item, String type) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("type", type);
        return copy;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("items", items);
        return wrapper;
    }

    /** A copy as served: keys starting with "_" dropped, "/..." strings made URLs of this server. */
    private JsonElement served(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) copy.add(entry.getKey(), served(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) copy.add(served(item));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(origin + element.getAsString());
        }
        return element;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Double number(String value) {
        return value == null ? null : Double.valueOf(value);
    }

    private static Map<String, String> singleton(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        return query;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
