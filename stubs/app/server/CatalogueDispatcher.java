/*
 * Answers every request that reaches this proxy from the one parsed catalogue: JSON for the API
 * paths, and generated bytes for catalogue files where a real host would send the stored file.
 * Requests can arrive at once, so the two shared maps are concurrent. The token set grows with
 * each /token answer and is checked by the category and video lists. The media cache holds each
 * file's bytes from their first request, so later fetches of a name get the same bytes.
 */
package app.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Part of the stand-in server (StandInServer): answers each endpoint that the app calls, computed
 * from the request and catalogue.json, in the JSON shapes that the app's code parses. Any other
 * path whose last segment names a file of the catalogue (or a song's title) gets small generated
 * bytes of that kind.
 */
public class CatalogueDispatcher extends Dispatcher {

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> mediaBytes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public CatalogueDispatcher(File catalogue) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(catalogue), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            // Unlike a real proxy, which relays a CONNECT tunnel to the named host, MockWebServer
            // ends the tunnel itself and upgrades the socket to TLS with the server's own TLS
            // setup, so the app's https traffic is answered here.
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        // A proxied http request names the whole URL; inside a CONNECT tunnel the request names
        // the path and the Host header names the host.
        String line = request.getRequestLine();
        String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "https://" + request.getHeader("Host") + target : target);
        if (url == null) {
            return new MockResponse().setResponseCode(400);
        }
        switch (url.encodedPath()) {
            case "/console/api/api.php":
                return json(appList(formField(request, "account_name")), false);
            case "/FreeSongDownloader/getdata.php":
                return json(songList(), false);
            case "/videostatusprovider":
                return json(statusProvider(), false);
            case "/token":
                return json(token(), false);
            case "/catlist":
                return json(categories(request), false);
            case "/videolist":
                return json(videoList(request), false);
            case "/v3.0/feeds/":
                // Jamendo's own API puts a headers object (status, code, results count) beside the
                // results array; these answers carry the results array alone. Any format other
                // than jsonpretty gets compact JSON, xml included, where Jamendo would answer in
                // XML.
                return json(jamendo(feeds(limit(url, 10))), "jsonpretty".equals(url.queryParameter("format")));
            case "/v3.0/tracks/":
                return json(jamendo(tracks(url.queryParameter("namesearch"), limit(url, 10))),
                        "jsonpretty".equals(url.queryParameter("format")));
            case "/v3.0/albums/tracks/":
                return json(jamendo(albumTracks(url.queryParameter("namesearch"), limit(url, 10))),
                        "jsonpretty".equals(url.queryParameter("format")));
            case "/api/query":
                // Without a limit parameter every matching song is listed here. Each upload holds
                // only its files array, where ccMixter's query API also gives upload fields such
                // as its name and user.
                return json(ccMixter(url.queryParameter("search_text"), limit(url, Integer.MAX_VALUE)), false);
            default:
                MockResponse media = media(url.pathSegments().get(url.pathSize() - 1));
                // A HEAD answer is the headers alone: MockWebServer would write the body too, which
                // the client of a kept-alive connection would then read as its next answer.
                String length = media.getHeaders().get("Content-Length");
                if ("HEAD".equals(request.getMethod())) {
                    // A chunked answer (length null) keeps no length header.
                    media.setBody(new Buffer()).removeHeader("Content-Length");
                    return length != null ? media.setHeader("Content-Length", length) : media;
                }
                return media;
        }
    }

    /** The hosts answered over https: Jamendo's API and the https media hosts of the catalogue. */
    public Set<String> tlsHosts() {
        Set<String> hosts = new java.util.TreeSet<>();
        hosts.add("api.jamendo.com");
        for (Map.Entry<String, JsonElement> base : data.getAsJsonObject("media").entrySet()) {
            HttpUrl url = HttpUrl.parse(base.getValue().getAsString());
            if (url.isHttps()) {
                hosts.add(url.host());
            }
        }
        return hosts;
    }

    // ---- app list server (APIClient1) and song server (APIClient2) ----

    private JsonObject appList(String account) {
        JsonArray apps = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("account").getAsString().equals(account)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", app.get("id").getAsInt());
                entry.addProperty("Icon", base("icon") + app.get("icon").getAsString());
                entry.addProperty("Name", app.get("name").getAsString());
                entry.addProperty("PackageName", app.get("packageName").getAsString());
                apps.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("DATA", apps);
        answer.addProperty("MESSAGE", apps.size() > 0 ? "Success" : "No Data Found");
        return answer;
    }

    /** The song server lists each song under its file name, the name the app fetches and stores. */
    private JsonObject songList() {
        JsonArray songs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("songs")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("ID", e.getAsJsonObject().get("id").getAsInt());
            entry.addProperty("Name", e.getAsJsonObject().get("file").getAsString());
            songs.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("DATA", songs);
        answer.addProperty("MESSAGE", "Success");
        return answer;
    }

    // ---- video server (ApiClient, AdsHelper URLs) ----

    private JsonObject statusProvider() {
        JsonObject link = new JsonObject();
        link.addProperty("VideoStatusAPI", data.get("videoListUrl").getAsString());
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject answer = new JsonObject();
        answer.add("APIlinks", links);
        return answer;
    }

    private JsonObject token() {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return answer;
    }

    /** A request without a token that this server issued is refused with a message only. */
    private boolean authorized(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                && tokens.contains(authorization.substring("Bearer ".length()));
    }

    private JsonObject refusal() {
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", "Unauthorized");
        return answer;
    }

    private JsonObject categories(RecordedRequest request) {
        if (!authorized(request)) {
            return refusal();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Category", e.getAsJsonObject().get("name").getAsString());
            entry.addProperty("Index Number", e.getAsJsonObject().get("index").getAsInt());
            list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("Data", list);
        answer.addProperty("Message", "Success");
        answer.addProperty("Total Category", list.size());
        return answer;
    }

    /** Index number 0 lists every video; any other lists that category. Pages count from 1. */
    private JsonObject videoList(RecordedRequest request) {
        if (!authorized(request)) {
            return refusal();
        }
        int index = number(request.getHeader("indexnumber"), 0);
        int page = Math.max(1, number(request.getHeader("currentpage"), 1));
        int pageSize = data.get("videoPageSize").getAsInt();
        JsonArray matching = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if (index == 0 || video.get("category").getAsInt() == index) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Title", video.get("title").getAsString());
                entry.addProperty("Thumb", base("thumb") + video.get("thumb").getAsString());
                entry.addProperty("Video", base("video") + video.get("file").getAsString());
                matching.add(entry);
            }
        }
        JsonArray pageEntries = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
            pageEntries.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("Data", pageEntries);
        answer.addProperty("Total Records", matching.size());
        answer.addProperty("Total Pages", (matching.size() + pageSize - 1) / pageSize);
        answer.addProperty("Records Page", pageSize);
        answer.addProperty("Message", "Success");
        return answer;
    }

    // ---- Jamendo and ccMixter ----

    private JsonObject jamendo(JsonArray results) {
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private JsonArray feeds(int limit) {
        JsonArray results = new JsonArray();
        JsonArray feeds = data.getAsJsonArray("feeds");
        for (int i = 0; i < feeds.size() && results.size() < limit; i++) {
            JsonObject title = new JsonObject();
            title.addProperty("en", feeds.get(i).getAsString());
            JsonObject feed = new JsonObject();
            feed.addProperty("id", String.valueOf(i + 1));
            feed.add("title", title);
            results.add(feed);
        }
        return results;
    }

    /** Tracks whose name contains the searched text (case ignored). */
    private JsonArray tracks(String search, int limit) {
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("songs")) {
            JsonObject song = e.getAsJsonObject();
            if (results.size() < limit && contains(song.get("name").getAsString(), search)) {
                JsonObject album = album(song.get("album").getAsInt());
                JsonObject track = track(song);
                track.addProperty("artist_name", album.get("artist").getAsString());
                results.add(track);
            }
        }
        return results;
    }

    /** Albums whose name contains the searched text (case ignored), each with its tracks. */
    private JsonArray albumTracks(String search, int limit) {
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (results.size() < limit && contains(album.get("name").getAsString(), search)) {
                JsonArray tracks = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("songs")) {
                    if (s.getAsJsonObject().get("album").getAsInt() == album.get("id").getAsInt()) {
                        JsonObject track = track(s.getAsJsonObject());
                        tracks.add(track);
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("id", album.get("id").getAsString());
                entry.addProperty("name", album.get("name").getAsString());
                entry.addProperty("artist_name", album.get("artist").getAsString());
                entry.add("tracks", tracks);
                results.add(entry);
            }
        }
        return results;
    }

    private JsonObject track(JsonObject song) {
        JsonObject track = new JsonObject();
        track.addProperty("id", song.get("id").getAsString());
        track.addProperty("name", song.get("name").getAsString());
        // Jamendo's tracks also carry fields such as duration, album name and image; these hold
        // only id, name and the two file URLs. tracks adds the artist name, and albumTracks leaves
        // it out.
        track.addProperty("audio", base("jamendoAudio") + song.get("file").getAsString());
        track.addProperty("audiodownload", base("jamendoDownload") + song.get("file").getAsString());
        return track;
    }

    /** ccMixter uploads whose name contains the searched text, each with its one file. */
    private JsonArray ccMixter(String search, int limit) {
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("songs")) {
            JsonObject song = e.getAsJsonObject();
            if (results.size() < limit && contains(song.get("name").getAsString(), search)) {
                String artist = album(song.get("album").getAsInt()).get("artist").getAsString();
                JsonObject file = new JsonObject();
                file.addProperty("file_name", song.get("file").getAsString());
                file.addProperty("file_nicname", artist);
                file.addProperty("download_url", base("ccmixter") + song.get("file").getAsString());
                JsonArray files = new JsonArray();
                files.add(file);
                JsonObject upload = new JsonObject();
                upload.add("files", files);
                results.add(upload);
            }
        }
        return results;
    }

    private JsonObject album(int id) {
        for (JsonElement e : data.getAsJsonArray("albums")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("catalogue names no album " + id);
    }

    // ---- media files ----

    private String base(String kind) {
        return data.getAsJsonObject("media").get(kind).getAsString();
    }

    private boolean isCatalogueFile(String name) {
        for (String[] list : new String[][]{{"songs", "file"}, {"apps", "icon"},
                {"videos", "file"}, {"videos", "thumb"}}) {
            for (JsonElement e : data.getAsJsonArray(list[0])) {
                if (e.getAsJsonObject().get(list[1]).getAsString().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private MockResponse media(String name) {
        // The song server also holds each song under its title, the name the streaming player asks for.
        boolean chunked = false;
        for (JsonElement e : data.getAsJsonArray("songs")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                name = e.getAsJsonObject().get("file").getAsString();
            }
            // A song marked "chunked" is sent without its length, as a host that streams it does.
            chunked |= e.getAsJsonObject().get("file").getAsString().equals(name) && e.getAsJsonObject().has("chunked");
        }
        if (!isCatalogueFile(name)) {
            return new MockResponse().setResponseCode(404);
        }
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // The cache is filled on the first request for a file. A repeat request, or a HEAD before
        // a GET, gets the same generated bytes and so the same length. A name that appears in no
        // catalogue list got a 404 just above.
        byte[] bytes = mediaBytes.computeIfAbsent(name, n -> generate(n, type));
        String contentType = type.equals("mp3") ? "audio/mpeg" : type.equals("mp4") ? "video/mp4"
                : type.equals("png") ? "image/png" : "image/jpeg";
        MockResponse response = new MockResponse().setHeader("Content-Type", contentType);
        return chunked ? response.setChunkedBody(new Buffer().write(bytes), 4096) : response.setBody(new Buffer().write(bytes));
    }

    /**
     * mp3: a second of silent MPEG-1 Layer III frames; mp4: an ftyp box and an empty mdat; images:
     * a small picture of one colour taken from the name, so different files look different.
     */
    private static byte[] generate(String name, String type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (type.equals("mp3")) {
            for (int frame = 0; frame < 38; frame++) {
                out.write(0xFF); out.write(0xFB); out.write(0x90); out.write(0x64);
                out.write(new byte[417 - 4], 0, 417 - 4);
            }
        } else if (type.equals("mp4")) {
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
            out.write(ftyp, 0, ftyp.length);
        } else {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.85f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            try {
                ImageIO.write(image, type.equals("png") ? "png" : "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    private static MockResponse json(JsonElement answer, boolean pretty) {
        GsonBuilder gson = new GsonBuilder().disableHtmlEscaping();
        if (pretty) {
            gson.setPrettyPrinting();
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.create().toJson(answer));
    }

    private static boolean contains(String name, String search) {
        return search == null || name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    /** Jamendo's and ccMixter's limit: a number, or "all". */
    private static int limit(HttpUrl url, int fallback) {
        String limit = url.queryParameter("limit");
        return "all".equals(limit) ? Integer.MAX_VALUE : number(limit, fallback);
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String formField(RecordedRequest request, String field) {
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] parts = pair.split("=", 2);
            try {
                if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(field)) {
                    return URLDecoder.decode(parts[1], "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
