package dataapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the YouTube Data API v3, which can't be reached here: an HTTP server on loopback that
 * answers the requests YoutubeAPI makes, computed from data.json beside this file, and serves
 * image.png for every thumbnail and banner URL it gives out.
 */
public class DataApiServer {

    private static final Path DIR = Paths.get("stubs", "dataapi");

    private final HttpServer server;
    private final JsonObject data;
    private final String url;

    /**
     * Starts the server on the given loopback port, or on a free one for port 0.
     */
    public DataApiServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The base URL to point the app at.
     */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // No key or part is checked, unlike the real API, which rejects a request that lacks a
        // valid key.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // maxResults defaults to 5 as in the real API, but its cap of 50 and its paging are
        // absent: extra items are cut with no nextPageToken.
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        List<JsonObject> items = new ArrayList<>();
        switch (exchange.getRequestURI().getPath()) {
            case "/videos":
                if (query.containsKey("chart")) {
                    for (JsonElement video : data.getAsJsonArray("videos")) {
                        items.add(video(video.getAsJsonObject()));
                    }
                    // Sorts by viewCount for any chart value and ignores regionCode. YouTube's
                    // mostPopular chart is its own per-region ranking, not a pure view count.
                    items.sort((a, b) -> Long.compare(views(b), views(a)));
                } else {
                    JsonObject found = find(query.get("id"));
                    if (found != null) {
                        items.add(video(found));
                    }
                }
                break;
            case "/playlistItems":
                // An unknown playlistId yields an empty list here, where the real API answers 404
                // playlistNotFound.
                JsonArray entries = data.getAsJsonObject("playlists").getAsJsonArray(query.get("playlistId"));
                for (int i = 0; entries != null && i < entries.size(); i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("kind", "youtube#playlistItem");
                    item.addProperty("id", query.get("playlistId") + "." + i);
                    JsonObject snippet = snippet(find(entries.get(i).getAsString()));
                    snippet.add("resourceId", videoId(entries.get(i).getAsString()));
                    item.add("snippet", snippet);
                    items.add(item);
                }
                break;
            case "/search":
                String words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                for (JsonElement video : data.getAsJsonArray("videos")) {
                    JsonObject found = video.getAsJsonObject();
                    // The whole query is matched as one case-free substring of titles only, while
                    // the real search ranks by relevance over more fields; an empty q lists every
                    // video.
                    if (found.get("title").getAsString().toLowerCase(Locale.ROOT).contains(words)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("kind", "youtube#searchResult");
                        item.add("id", videoId(found.get("id").getAsString()));
                        item.add("snippet", snippet(found));
                        items.add(item);
                    }
                }
                break;
            case "/channels":
                for (JsonElement channel : data.getAsJsonArray("channels")) {
                    if (channel.getAsString().equals(query.get("id"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("kind", "youtube#channel");
                        item.addProperty("id", channel.getAsString());
                        JsonObject image = new JsonObject();
                        image.addProperty("bannerMobileImageUrl", url + "image.png?channel=" + channel.getAsString());
                        JsonObject branding = new JsonObject();
                        branding.add("image", image);
                        item.add("brandingSettings", branding);
                        items.add(item);
                    }
                }
                break;
            case "/image.png":
                send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve("image.png")));
                return;
            default:
                send(exchange, 404, "application/json", "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}".getBytes(StandardCharsets.UTF_8));
                return;
        }
        JsonArray list = new JsonArray();
        items.stream().limit(max).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("items", list);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The video of data.json with that id, or null.
     */
    private JsonObject find(String id) {
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject video(JsonObject video) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#video");
        item.add("id", video.get("id"));
        item.add("snippet", snippet(video));
        JsonObject statistics = new JsonObject();
        statistics.addProperty("viewCount", video.get("viewCount").getAsString());
        item.add("statistics", statistics);
        return item;
    }

    private JsonObject snippet(JsonObject video) {
        JsonObject high = new JsonObject();
        high.addProperty("url", url + "image.png?video=" + video.get("id").getAsString());
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("high", high);
        JsonObject snippet = new JsonObject();
        snippet.add("title", video.get("title"));
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    private static JsonObject videoId(String id) {
        JsonObject resourceId = new JsonObject();
        resourceId.addProperty("kind", "youtube#video");
        resourceId.addProperty("videoId", id);
        return resourceId;
    }

    private static long views(JsonObject item) {
        return item.getAsJsonObject("statistics").get("viewCount").getAsLong();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
