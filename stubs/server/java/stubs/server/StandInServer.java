// Stand-in server for tests: a small working replacement of the app's config, API, auth, billing and web servers.
// It serves the endpoints of the Retrofit interfaces in serverapi/api from the catalogue in
// stubs/server/resources/stubs/server/catalogue.json and keeps its state in memory.
// Start it alone (prints its port):
//   mvn -q test-compile exec:java -Dexec.mainClass=stubs.server.StandInServer -Dexec.classpathScope=test [-Dexec.args=PORT]
// In-process: StandInServer s = StandInServer.start(0); ... s.baseUrl() ... s.stop();
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer other than 200: the app reads {"errors":[{code, errorType, errorMessage}]}. */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final String type;
        ApiError(int status, int code, String type, String message) {
            super(message);
            this.status = status; this.code = code; this.type = type;
        }
    }

    /** A page of a list, answered with meta.pagination (and the other meta fields in meta, such as the list's sort). */
    static final class Page {
        final Object data;
        final Map<String, Object> pagination;
        final Map<String, Object> meta = new LinkedHashMap<>();
        Page(Object data, Map<String, Object> pagination) { this.data = data; this.pagination = pagination; }
    }

    /** Raw bytes (images). */
    static final class Raw {
        final String type;
        final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    interface Handler { Object handle(Req r); }

    /** One request: path groups, query, form fields, JSON body and the caller. */
    final class Req {
        final String method, path, base;
        final List<String> groups = new ArrayList<>();
        final Map<String, String> query, form;
        final JsonElement json;
        final String bearer;

        Req(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            query = parseForm(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            JsonElement j = null;
            Map<String, String> f = new HashMap<>();
            if (ct.contains("form-urlencoded")) f = parseForm(text);
            else if (!text.isBlank()) {
                try { j = JsonParser.parseString(text); } catch (RuntimeException e) { f = parseForm(text); }
            }
            form = f;
            json = j;
            String auth = ex.getRequestHeaders().getFirst("authorization");
            bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        }

        String g(int i) { return groups.get(i); }
        long id(int i) { try { return Long.parseLong(g(i)); } catch (NumberFormatException e) { throw notFound("no such id " + g(i)); } }
        /** A parameter from the query, the form fields or the JSON body, in that order. */
        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name) && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        String p(String name, String def) { String v = p(name); return v == null ? def : v; }
        int i(String name, int def) { try { return Integer.parseInt(p(name)); } catch (RuntimeException e) { return def; } }
        boolean b(String name) { return Boolean.parseBoolean(p(name)); }
        JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        /** The signed-in user of the bearer token, or null. */
        State.User caller() { return state.userOfToken(bearer); }
        /** The signed-in user; 401 without a valid bearer token. */
        State.User user() {
            State.User u = caller();
            if (u == null) throw unauthorized(bearer);
            return u;
        }
        /** The user of an access_token parameter (auth server style); 401 without one. */
        State.User tokenUser() {
            State.User u = state.userOfToken(p("access_token", ""));
            if (u == null) throw unauthorized(p("access_token", ""));
            return u;
        }
        String img(String name) { return name == null ? null : base + "/img/" + name + ".png"; }
    }

    private record Route(String method, Pattern pattern, Handler handler) {}

    final Catalogue cat;
    final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(Catalogue cat) {
        this.cat = cat;
        this.state = new State(cat);
        StartEndpoints.register(this);
        TitleEndpoints.register(this);
        EventEndpoints.register(this);
        MenuEndpoints.register(this);
    }

    /** Adds a route; {x} in the path matches one path segment. */
    void on(String method, String path, Handler h) {
        String rx = ("/" + path.replaceFirst("^/", "")).replaceAll("\\{[^}]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(rx), h));
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StandInServer start(int port) {
        StandInServer s = new StandInServer(Catalogue.load());
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The host to hand to the app, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server listening on " + s.baseUrl() + "/ (port " + s.port() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            Req r = new Req(ex, in.readAllBytes());
            Handler h = find(r);
            if (h == null) throw notFound("no endpoint " + r.method + " " + r.path);
            Object result;
            synchronized (state) { result = h.handle(r); }
            if (result instanceof Raw raw) { type = raw.type; out = raw.bytes; }
            else out = GSON.toJson(envelope(result, r)).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> err = o("code", e.code, "errorType", e.type, "errorMessage", e.getMessage());
            out = GSON.toJson(o("errors", List.of(err))).getBytes(StandardCharsets.UTF_8);
        } catch (NumberFormatException e) {
            status = 400;
            out = GSON.toJson(o("errors", List.of(o("code", 400, "errorType", "BAD_REQUEST", "errorMessage", "bad number: " + e.getMessage())))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(o("errors", List.of(o("code", 500, "errorType", "INTERNAL", "errorMessage", String.valueOf(e))))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Handler find(Req r) {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.groups.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            return route.handler;
        }
        return null;
    }

    private Map<String, Object> envelope(Object result, Req r) {
        State.User u = r.caller();
        Map<String, Object> meta = o("resultCode", "SUCCESS", "totalRemainLicenseCount", u == null ? 0 : state.remainLicences(u),
                "responseDateTime", now());
        Object data = result;
        if (result instanceof Page p) { data = p.data; meta.put("pagination", p.pagination); meta.putAll(p.meta); }
        return o("data", data, "meta", meta);
    }

    // ---- helpers shared by the endpoint classes ----

    /** A JSON object from name/value pairs; null values are left out when written. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    static String time(Instant t) { return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString(); }

    /** 401 with the auth server's token error types: no token asks for a sign-in, an unknown one (ended or forged) signs out. */
    static ApiError unauthorized(String token) {
        return token.isEmpty() ? new ApiError(401, 3011, "EMPTY_ACCESS_TOKEN", "access token required")
                : new ApiError(401, 3001, "INVALID_ACCESS_TOKEN", "invalid access token");
    }

    static ApiError notFound(String msg) { return new ApiError(404, 404, "NOT_FOUND", msg); }

    static ApiError bad(String msg) { return new ApiError(400, 400, "BAD_REQUEST", msg); }

    /** offset/limit paging: offset counts items. */
    static <T> Page page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        boolean last = to >= all.size();
        return new Page(new ArrayList<>(all.subList(from, to)),
                o("last", last, "offset", from, "limit", limit, "totalCount", all.size(), "cursor", last ? null : String.valueOf(to)));
    }

    /** cursor paging: the cursor is the position after the last item sent; none or empty starts at 0. */
    static <T> Page cursorPage(List<T> all, String cursor, int limit) {
        int from = 0;
        try { if (cursor != null && !cursor.isEmpty()) from = Integer.parseInt(cursor); } catch (NumberFormatException e) { throw bad("bad cursor " + cursor); }
        return page(all, from, limit);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
