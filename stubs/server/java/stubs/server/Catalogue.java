// Stand-in server for tests (see StandInServer for the start command): the catalogue read from
// stubs/server/catalogue.json, and the JSON views of its titles and episodes that the app's data classes read.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;

import static stubs.server.StandInServer.o;

/**
 * Loads catalogue.json from the class path and first rewrites every numeric "start", "from", "to"
 * or "date" field, at any depth, into a date or instant counted that many days from today in UTC,
 * so the data stays current. It then builds a Title for each entry and an Episode for each of its
 * episode pairs, indexed by id in two maps. Endpoint classes ask it for titles and episodes, which
 * throw a 404 ApiError when unknown, and for the JSON maps built with StandInServer.o that the app
 * reads.
 */
final class Catalogue {
    static final List<String> DAYS = List.of("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN");

    static final class Episode {
        long id, contentId;
        int no;
        String title, use;
        Instant date;
    }

    static final class Title {
        long id;
        String title, genre, image, color, catchphrase, synopsis, wff, view;
        List<String> weekdays = new ArrayList<>();
        List<String[]> authors = new ArrayList<>();
        boolean completed, adult, featured;
        int ageLimit, price;
        long views, likes;
        LocalDate start;
        List<Episode> episodes = new ArrayList<>();
    }

    final JsonObject root;
    final Map<Long, Title> titles = new LinkedHashMap<>();
    final Map<Long, Episode> episodes = new HashMap<>();

    private Catalogue(JsonObject root) {
        this.root = root;
        resolveDays(root, LocalDate.now(ZoneOffset.UTC));
        for (JsonElement e : root.getAsJsonArray("titles")) {
            JsonObject j = e.getAsJsonObject();
            Title t = new Title();
            t.id = j.get("id").getAsLong();
            t.title = s(j, "title"); t.genre = s(j, "genre"); t.image = s(j, "image"); t.color = s(j, "color");
            t.catchphrase = s(j, "catchphrase"); t.synopsis = s(j, "synopsis"); t.wff = s(j, "wff");
            t.view = j.has("view") ? s(j, "view") : "SCROLL";
            j.getAsJsonArray("weekdays").forEach(d -> t.weekdays.add(d.getAsString()));
            j.getAsJsonArray("authors").forEach(a -> t.authors.add(new String[]{a.getAsJsonArray().get(0).getAsString(), a.getAsJsonArray().get(1).getAsString()}));
            t.completed = j.has("completed") && j.get("completed").getAsBoolean();
            t.adult = j.has("adult") && j.get("adult").getAsBoolean();
            t.featured = j.has("featured") && j.get("featured").getAsBoolean();
            t.ageLimit = j.has("ageLimit") ? j.get("ageLimit").getAsInt() : 0;
            t.price = j.has("price") ? j.get("price").getAsInt() : 0;
            t.views = j.get("views").getAsLong(); t.likes = j.get("likes").getAsLong();
            t.start = LocalDate.parse(s(j, "start"));
            while (!t.weekdays.isEmpty() && !t.start.getDayOfWeek().name().startsWith(t.weekdays.get(0))) t.start = t.start.minusDays(1);
            JsonArray eps = j.getAsJsonArray("episodes");
            for (int i = 0; i < eps.size(); i++) {
                Episode ep = new Episode();
                ep.no = i + 1;
                // Episode ids are the title id times 100 plus the episode number, so title 7,
                // episode 3 gets 703. The episodes map is keyed by this id, which lets
                // episode(long) find an episode without its title.
                ep.id = t.id * 100 + ep.no;
                ep.contentId = t.id;
                ep.title = eps.get(i).getAsJsonArray().get(0).getAsString();
                ep.use = eps.get(i).getAsJsonArray().get(1).getAsString();
                ep.date = t.start.plusDays(7L * i).atStartOfDay().toInstant(ZoneOffset.UTC);
                t.episodes.add(ep);
                episodes.put(ep.id, ep);
            }
            titles.put(t.id, t);
        }
    }

    /** Turns the day counts of start/from/to/date into dates (start) and times (the others) from today. */
    private static void resolveDays(JsonElement e, LocalDate today) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> resolveDays(x, today));
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if (List.of("start", "from", "to", "date").contains(m.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                LocalDate d = today.plusDays(v.getAsLong());
                m.setValue(new com.google.gson.JsonPrimitive(m.getKey().equals("start") ? d.toString() : d.atStartOfDay().toInstant(ZoneOffset.UTC).toString()));
            } else resolveDays(v, today);
        }
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/stubs/server/catalogue.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/catalogue.json is not on the class path");
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] image(String name) {
        if (!name.matches("[a-z]+")) return null;
        try (InputStream in = Catalogue.class.getResourceAsStream("/stubs/server/img/" + name + ".png")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    static String s(JsonObject j, String name) { return j.has(name) && !j.get(name).isJsonNull() ? j.get(name).getAsString() : null; }

    List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        root.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** Whether the catalogue's list of strings [name] holds [value]. */
    boolean lists(String name, String value) { return root.getAsJsonArray(name).contains(new com.google.gson.JsonPrimitive(value)); }

    Title title(long id) {
        Title t = titles.get(id);
        if (t == null) throw StandInServer.notFound("no content " + id);
        return t;
    }

    Episode episode(long id) {
        Episode e = episodes.get(id);
        if (e == null) throw StandInServer.notFound("no episode " + id);
        return e;
    }

    /** Episodes already published (dated up to now). */
    List<Episode> published(Title t) {
        Instant now = Instant.now();
        List<Episode> l = new ArrayList<>();
        for (Episode e : t.episodes) if (!e.date.isAfter(now)) l.add(e);
        return l;
    }

    String status(Title t) { return t.completed ? "COMPLETED" : "EPISODES_PUBLISHING"; }

    List<Map<String, Object>> authors(Title t) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < t.authors.size(); i++) l.add(o("name", t.authors.get(i)[0], "type", t.authors.get(i)[1], "order", i));
        return l;
    }

    List<Map<String, Object>> badges(Title t) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String d : t.weekdays) l.add(o("title", d, "type", "WEEKDAYS"));
        l.add(o("title", status(t), "type", "STATUS"));
        if (t.adult) l.add(o("title", String.valueOf(t.ageLimit), "type", "AGE_LIMIT"));
        if (t.wff != null) l.add(o("title", "WAIT_FOR_FREE", "type", "WAIT_FOR_FREE", "value", o("interval", t.wff)));
        return l;
    }

    /**
     * The content object of cards, lists and home: one superset of the fields the data classes read. Its "status" is
     * the sale status the app checks ("SELLING"); the serial status travels as the STATUS badge.
     */
    Map<String, Object> content(Title t, String base, long extraLikes) {
        String img = base + "/img/" + t.image + ".png";
        // The newest published episode's date, or null when none is out yet. time(null) then gives
        // null, and the field is left out of the written JSON.
        Instant last = published(t).isEmpty() ? null : published(t).get(published(t).size() - 1).date;
        return o("id", t.id, "seoId", seo(t), "title", t.title, "language", "ko", "genre", t.genre, "status", "SELLING",
                "adult", t.adult, "ageLimit", t.ageLimit, "newContent", t.start.isAfter(LocalDate.now().minusDays(60)),
                "backgroundColor", t.color, "backgroundImage", img, "thumbnailImage", img, "featuredTabThumbnailImage", img,
                "featuredCharacterImageA", img, "featuredCharacterImageB", img, "titleImageA", img, "titleImageAHeight", 120,
                "titleImageB", img, "lookThroughImage", img,
                "catchphraseTwoLines", t.catchphrase, "catchphraseThreeLines", t.catchphrase, "synopsis", t.synopsis,
                "authors", authors(t), "badges", badges(t),
                "statistics", o("viewCount", t.views, "likeCount", t.likes + extraLikes),
                "lastEpisodePublicationDatetime", StandInServer.time(last),
                "defaultView", t.view, "scrollView", "SCROLL".equals(t.view), "turningPageView", "PAGE".equals(t.view),
                "turningPageDirection", true, "hasMargin", false, "serialWeekdays", t.weekdays.size());
    }

    static String seo(Title t) { return t.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    /** A card of a section: {id, key, content, additional}; label/subLabel carry a rank when rank > 0. */
    Map<String, Object> card(Title t, String base, long extraLikes, int rank) {
        Map<String, Object> add = o("adult", t.adult, "new", t.start.isAfter(LocalDate.now().minusDays(60)), "up", isUp(t),
                "rest", false, "mediaType", "IMAGE");
        if (rank > 0) { add.put("label", String.valueOf(rank)); add.put("subLabel", "-"); }
        return o("id", String.valueOf(t.id), "key", "content-" + t.id, "operationId", String.valueOf(t.id),
                "content", content(t, base, extraLikes), "additional", add);
    }

    /** "up": an episode came out in the last 7 days. */
    boolean isUp(Title t) {
        List<Episode> p = published(t);
        return !p.isEmpty() && p.get(p.size() - 1).date.isAfter(Instant.now().minusSeconds(7 * 86400));
    }

    /** The episode view (EpisodeInfo / ViewerEpisodeApiData.Episode / ViewerEpisodeListApiData). */
    Map<String, Object> episode(Episode e, String base, String useType, boolean readable, Instant read, Instant useEnd) {
        Title t = title(e.contentId);
        return o("id", e.id, "seoId", seo(t) + "-" + e.no, "seoID", seo(t) + "-" + e.no, "contentId", e.contentId, "contentID", e.contentId,
                "no", e.no, "seasonNo", 1, "seasonEpisodeNo", e.no, "title", e.title, "status", "SELLING",
                "ageLimit", t.ageLimit, "adult", t.adult, "serialStartDateTime", StandInServer.time(e.date),
                "asset", o("thumbnailImage", base + "/img/" + t.image + ".png"), "viewerAsset", o(),
                "useType", useType, "useStartDateTime", StandInServer.time(e.date), "useEndDateTime", StandInServer.time(useEnd),
                "readable", readable, "read", read != null, "readDateTime", StandInServer.time(read),
                "responseDateTime", StandInServer.now());
    }
}
