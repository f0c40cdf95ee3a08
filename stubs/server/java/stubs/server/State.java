// Stand-in server for tests (see StandInServer for the start command): the state it keeps in memory
// while it runs: users, sessions, favourites, reading, comments, likes, devices, consents, tickets.
package stubs.server;

import java.time.Instant;
import java.util.*;

final class State {
    static final class Device {
        String id, name, os;
        Instant registered;
    }

    static final class Licence {
        String type; // RENTAL or POSSESSION
        Instant until; // null = for good
    }

    static final class User {
        String uid, csId, account, loginMethod, providerId, nick, region, language, birthDate;
        String email; // the name the provider account signs in with
        Instant created;
        Map<Integer, String> terms = new TreeMap<>(); // accepted term id -> version
        Map<String, Device> devices = new LinkedHashMap<>();
        int deviceRemoveCount;
        Map<String, Object> prefs = new LinkedHashMap<>();
        Map<String, Object> sleepMode = new LinkedHashMap<>();
        Map<Long, Object[]> favourites = new LinkedHashMap<>(); // contentId -> {created, notification}
        Map<Long, Map<Long, Instant>> read = new LinkedHashMap<>(); // contentId -> episodeId -> read time
        Map<Long, Integer> episodeLikes = new HashMap<>();
        Set<String> blocked = new LinkedHashSet<>();
        Set<Long> reported = new HashSet<>();
        Set<Long> giftsReceived = new HashSet<>();
        Map<Long, int[]> tickets = new HashMap<>(); // contentId -> {rental, possession, gift}
        Map<Long, Licence> licences = new HashMap<>(); // episodeId -> licence
        Map<Long, Instant> waitForFree = new HashMap<>(); // contentId -> time the wait-free ticket is back
        Set<String> couponsUsed = new HashSet<>();
        List<Map<String, Object>> ticketLog = new ArrayList<>();
        long cash; // only billing could raise it, and billing stays unpaid
        Set<Long> hiddenPurchases = new HashSet<>();
        String eventsRead, giftsRead;
        Map<Long, List<java.time.LocalDate>> attendance = new HashMap<>(); // quest campaign -> days checked in
        Set<Long> quizzesSolved = new HashSet<>(); // quest campaigns whose quiz was answered right
    }

    /** A sign-in in progress, between oauth/app and auth/finish. */
    static final class Signup {
        String id, account, loginMethod, providerId, region, locale, deviceId, deviceName, os;
        boolean termsDone, idCheck; // idCheck: a child's sign-up waits for its identity check and its guardian's
        Map<Integer, String> accepted = new TreeMap<>();
        String birthDate;
    }

    /** An identity check that found a child under 14: the guardian's consent is asked in its session. */
    static final class Verification {
        String id, birthDate; // the child's, kept for the user once the guardian's check passes
        Map<Integer, String> accepted = new TreeMap<>(); // accepted guardian term id -> version
    }

    static final class Comment {
        long id, relationId, parentId;
        String relationType, uid, writer, text;
        boolean spoiling, deleted;
        Instant created;
        Set<String> likes = new HashSet<>(), dislikes = new HashSet<>();
    }

    final Catalogue cat;
    final Map<String, User> users = new LinkedHashMap<>(); // uid -> user
    final Map<String, User> accounts = new HashMap<>(); // login method + sign-in token -> user
    final Map<String, String[]> tokens = new HashMap<>(); // access token -> {uid, sign-in id}; a refresh adds a token to its sign-in
    final Map<String, Signup> signups = new HashMap<>();
    final Map<String, Verification> verifications = new HashMap<>();
    final Map<String, User> guests = new HashMap<>(); // device id -> a signed-out device's settings (notification preferences)

    /** The settings holder of a device that no one is signed in on. */
    User guest(String deviceId) {
        return guests.computeIfAbsent(deviceId, d -> { User g = new User(); g.created = Instant.now(); return g; });
    }
    final List<Comment> comments = new ArrayList<>();
    private long seq = 100000;

    State(Catalogue cat) { this.cat = cat; }

    long nextId() { return ++seq; }

    String newToken() { return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(nextId()); }

    User userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String[] t = tokens.get(token);
        return t == null ? null : users.get(t[0]);
    }

    int[] tickets(User u, long contentId) { return u.tickets.computeIfAbsent(contentId, k -> new int[3]); }

    /** The licence of an episode that still holds, or null. */
    Licence licence(User u, long episodeId) {
        Licence l = u.licences.get(episodeId);
        return l != null && (l.until == null || l.until.isAfter(Instant.now())) ? l : null;
    }

    int remainLicences(User u) {
        int n = 0;
        for (long id : u.licences.keySet()) if (licence(u, id) != null) n++;
        return n;
    }

    /** Likes that users gave to the episodes of a title, added to the catalogue's count. */
    long extraLikes(long contentId) {
        long n = 0;
        for (User u : users.values())
            for (Map.Entry<Long, Integer> e : u.episodeLikes.entrySet())
                if (e.getKey() / 100 == contentId) n += e.getValue();
        return n;
    }

    boolean waitForFreeReady(User u, Catalogue.Title t) {
        Instant back = u.waitForFree.get(t.id);
        return t.wff != null && (back == null || !back.isAfter(Instant.now()));
    }

    void log(User u, String kind, long contentId, String type, int count, String what) {
        u.ticketLog.add(0, StandInServer.o("id", nextId(), "kind", kind, "contentId", contentId, "ticketType", type.toLowerCase(Locale.ROOT), "count", count,
                "title", what, "dateTime", StandInServer.now()));
    }
}
