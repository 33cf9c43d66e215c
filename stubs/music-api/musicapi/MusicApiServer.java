// Stand-in for the music API that the app's ApiClient talks to, written for this project's tests and
// local runs, where the real API is unreachable. Answers each request from the tracks of a JSON file
// (system property musicapi.data, default stubs/music-api/tracks.json), with generated artwork.
package musicapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class MusicApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern DIGITS = Pattern.compile("\\d{1,9}");
    private static final String GENRE_URN = "soundcloud:genres:";

    private final HttpServer server;
    private final List<JsonObject> tracks; // sorted by playback_count desc, then id
    private final AtomicInteger requests = new AtomicInteger();

    private MusicApiServer(HttpServer server, List<JsonObject> tracks) {
        this.server = server;
        this.tracks = tracks;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static MusicApiServer start(int port) {
        try {
            String data = System.getProperty("musicapi.data", "stubs/music-api/tracks.json");
            List<JsonObject> tracks = new ArrayList<>();
            try (Reader r = Files.newBufferedReader(Paths.get(data), StandardCharsets.UTF_8)) {
                for (JsonElement e : GSON.fromJson(r, JsonArray.class)) tracks.add(e.getAsJsonObject());
            }
            tracks.sort(Comparator.comparingInt((JsonObject t) -> -num(t, "playback_count")).thenComparingInt(t -> num(t, "id")));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            MusicApiServer s = new MusicApiServer(http, tracks);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Number of requests received so far (every path and method counts). */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        MusicApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Music API stand-in at " + s.url());
    }

    /**
     * Answers without looking for a client_id or OAuth token. The public API it imitates turns
     * away requests that carry neither.
     */
    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json", "{\"error\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/artwork/")) {
                send(ex, 200, "image/png", artwork(path.substring("/artwork/".length())));
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String[] p = path.split("/");
            JsonElement body = null;
            if (p.length == 3 && p[1].equals("tracks")) {
                body = find(p[2]);
            } else if (p.length == 4 && p[1].equals("tracks") && p[3].equals("related")) {
                JsonObject t = find(p[2]);
                if (t != null) {
                    String genre = str(t, "genre");
                    body = page(path, q, select(o -> o != t && genre.equals(str(o, "genre"))), false, "related");
                }
            } else if (path.equals("/search")) {
                String[] words = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
                body = page(path, q, select(t -> !words[0].isEmpty() && containsAll(str(t, "title"), words)), false, "search", "q");
            } else if (path.equals("/charts")) {
                String genre = q.getOrDefault("genre", GENRE_URN + "all-music");
                String name = genre.startsWith(GENRE_URN) ? genre.substring(GENRE_URN.length()) : genre;
                // Any kind parameter is only copied into next_href and the query_urn key. Every
                // chart here ranks tracks by playback_count, whereas the public charts endpoint
                // returns different lists for kind=top and kind=trending.
                body = page(path, q, select(t -> name.equals("all-music") || name.equals(str(t, "genre"))), true, "charts", "kind", "genre");
            }
            if (body == null) {
                send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).replace("{base}", url()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) { // bad number or bad %-escape in the query
            send(ex, 400, "application/json", ("{\"error\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject find(String id) {
        for (JsonObject t : tracks) if (String.valueOf(num(t, "id")).equals(id)) return t;
        return null;
    }

    private List<JsonObject> select(Predicate<JsonObject> filter) {
        return tracks.stream().filter(filter).collect(Collectors.toList());
    }

    private static boolean containsAll(String title, String[] words) {
        String lower = title.toLowerCase(Locale.ROOT);
        for (String w : words) if (!lower.contains(w)) return false;
        return true;
    }

    /** One page of items; next_href/query_urn only while more items remain after this page. */
    private JsonObject page(String path, Map<String, String> q, List<JsonObject> items, boolean wrap, String urnKind, String... keep) {
        int limit = Math.max(1, Math.min(200, Integer.parseInt(q.getOrDefault("limit", "10"))));
        int offset = Math.max(0, Integer.parseInt(q.getOrDefault("offset", "0")));
        JsonArray collection = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            if (wrap) {
                JsonObject row = new JsonObject();
                row.add("track", items.get(i));
                collection.add(row);
            } else {
                collection.add(items.get(i));
            }
        }
        JsonObject page = new JsonObject();
        page.add("collection", collection);
        if (offset + limit < items.size()) {
            StringBuilder key = new StringBuilder(path);
            StringBuilder href = new StringBuilder(url()).append(path).append('?');
            for (String k : keep) {
                if (q.containsKey(k)) {
                    key.append('|').append(k).append('=').append(q.get(k));
                    href.append(k).append('=').append(URLEncoder.encode(q.get(k), StandardCharsets.UTF_8)).append('&');
                }
            }
            String urn = "soundcloud:" + urnKind + ":" + Integer.toHexString(key.toString().hashCode());
            href.append("limit=").append(limit).append("&offset=").append(offset + limit).append("&query_urn=").append(urn);
            page.addProperty("next_href", href.toString());
            page.addProperty("query_urn", urn);
        }
        return page;
    }

    /** 32x32 solid-colour PNG; the colour follows the first number in the name (the track id). */
    private static byte[] artwork(String name) throws IOException {
        Matcher m = DIGITS.matcher(name);
        Color c = m.find() ? Color.getHSBColor((Integer.parseInt(m.group()) * 0.618034f) % 1f, 0.7f, 0.9f) : Color.GRAY;
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static int num(JsonObject t, String field) {
        return t.get(field).getAsInt();
    }

    private static String str(JsonObject t, String field) {
        return t.has(field) && !t.get(field).isJsonNull() ? t.get(field).getAsString() : "";
    }
}
