// Stand-in server for tests (see StandInServer for the start command): the endpoints of titles and
// readers: title home, tickets, favourites, episode lists, viewer (pass and encrypted media), comments,
// search, my page, history and billing (which stays unpaid).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Catalogue.Episode;
import stubs.server.Catalogue.Title;
import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Req;
import stubs.server.State.User;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.*;

import static stubs.server.StandInServer.*;

final class TitleEndpoints {
    private static final List<String> PAGE_COLOURS = List.of("red", "orange", "yellow", "green", "teal", "blue", "purple", "grey");
    private static final Duration RENTAL = Duration.ofDays(3);
    /** A my-page list's sorts, {value, name, message} each; the first is the default. */
    private static final String[][] RECENT_SORTS = {{"-RECENT_READ", "최근 본 순", "최근 본 순으로 정렬했습니다."}, {"-CONTENT_UPDATE", "업데이트순", "업데이트순으로 정렬했습니다."}};
    private static final String[][] PURCHASED_SORTS = {{"-TICKET_PURCHASED", "구매순", "구매순으로 정렬했습니다."}, {"-CONTENT_UPDATE", "업데이트순", "업데이트순으로 정렬했습니다."}};

    private final Catalogue cat;
    private final State st;
    private final Map<Long, byte[][]> mediaKeys = new HashMap<>(); // episodeId -> {key, iv} of its image files
    private final SecureRandom random = new SecureRandom();

    private TitleEndpoints(StandInServer s) { this.cat = s.cat; this.st = s.state; }

    static void register(StandInServer s) {
        TitleEndpoints e = new TitleEndpoints(s);
        // title home (HomeApi, HomeEpisodeApi, HomePreviewApi, TicketApi)
        s.on("GET", "decorator/v2/decorator/contents/{id}", e::home);
        s.on("GET", "decorator/v2/decorator/contents/{id}/profile", e::profile);
        s.on("GET", "section/v1/view/advertisements/content-home", r -> null); // no ad
        s.on("GET", "episode/v2/views/content-home/contents/{id}/episodes", e::homeEpisodes);
        s.on("DELETE", "episode/v1/read-episodes/contents/{id}", r -> { r.user().read.remove(r.id(0)); return null; });
        s.on("GET", "ticket/v1/views/is-first-read", e::firstRead);
        s.on("POST", "ticket/v1/views/continue", e::continuePreview);
        s.on("GET", "ticket/v2/views/content-home/available-tickets", e::availableTickets);
        s.on("GET", "ticket/v1/views/ticket-charged-summary", e::chargedSummary);
        s.on("POST", "gift/v1/check-and-receive-free-tickets", e::helixGift);
        s.on("GET", "ticket/v1/views/ticket-purchase", e::ticketPurchase);
        s.on("POST", "ticket/v1/purchases", e::buyTickets);
        // In this stub every purchase id gives 404, for both lookup and refund, because buyTickets
        // keeps no purchase record, only a ticket-log entry; a purchase service would return or
        // refund the purchase it made.
        s.on("GET", "ticket/v1/purchases/{id}", r -> { r.user(); throw notFound("no purchase " + r.g(0)); });
        s.on("POST", "ticket/v1/purchases/{id}/refund", r -> { r.user(); throw notFound("no purchase " + r.g(0)); });
        s.on("GET", "notification/v1/content-notice/{id}", e::contentNotices);
        s.on("GET", "notification/v1/content-notice/{id}/last-read-time", r -> o("noticeRedDot", !e.contentNoticeList(r.id(0)).isEmpty()));
        // favourites (KeepApi)
        s.on("GET", "popularity/v2/check-subscription", e::checkSubscription);
        s.on("GET", "popularity/v4/subscriptions", e::favourites);
        s.on("POST", "popularity/v2/subscriptions", e::subscribe);
        s.on("DELETE", "popularity/v2/subscriptions/unsubscribe", e::unsubscribe);
        s.on("POST", "popularity/v4/subscriptions/update-notification", e::favouriteNotification);
        // viewer (ViewerApi)
        s.on("GET", "decorator/v2/decorator/compact-contents/{id}", r -> e.cat.content(e.cat.title(r.id(0)), r.base, e.st.extraLikes(r.id(0))));
        s.on("GET", "episode/v2/episodes/{id}", e::episodeInfo);
        s.on("GET", "episode/v1/views/viewer/episodes/{id}/links", r -> e.links(r, e.cat.episode(r.id(0))));
        s.on("GET", "decorator/v2/view/recommendations/most-similar", e::similar);
        s.on("GET", "section/v1/view/advertisements/viewer", r -> List.of()); // no ad
        s.on("GET", "decorator/v1/view/connections/page-novel", r -> null); // no novels in the catalogue
        s.on("GET", "popularity/v1/reviews/episode/{id}", e::episodeReview);
        s.on("GET", "popularity/v1/my-review", e::myReview);
        s.on("PUT", "popularity/v1/reviews", e::putReview);
        s.on("GET", "episode/v2/views/viewer/contents/{id}/episodes", e::viewerEpisodes);
        s.on("POST", "episode/v1/read-episodes/contents/{cid}/episodes/{eid}", r -> e.read(r, true));
        s.on("POST", "episode/v1/preview-episodes/contents/{cid}/episodes/{eid}", r -> e.read(r, false));
        s.on("POST", "ticket/v3/episodes/{id}/pass", e::pass);
        s.on("POST", "episode/v1/views/viewer/episodes/{id}/media-resources", e::media);
        s.on("GET", "media/{eid}/{idx}", e::mediaFile);
        // comments (CommentApi)
        s.on("GET", "comment/v1/comments/best-comments", e::bestComments);
        s.on("GET", "comment/v1/comments", e::comments);
        s.on("GET", "comment/v1/comments/{id}/replies", e::replies);
        s.on("POST", "comment/v1/comments", e::writeComment);
        s.on("DELETE", "comment/v1/comments/{id}", e::deleteComment);
        s.on("POST", "comment/v1/comments/{id}/block", r -> e.block(r, true));
        s.on("DELETE", "comment/v1/comments/{id}/block", r -> e.block(r, false));
        s.on("POST", "comment/v1/comments/{id}/report", e::report);
        s.on("POST", "comment/v1/comments/{id}/review", e::feedback);
        // search (SearchApi)
        s.on("GET", "search/v2/content", r -> e.search(r, false));
        s.on("GET", "search/v2/keyword", r -> e.search(r, true));
        s.on("GET", "search/v1/search/suggestions", e::suggestions);
        s.on("GET", "search/v1/genres", e::genres);
        // my page (MyPageApi, NewsApi timers, HistoryApi)
        s.on("GET", "history/v2/views/recent-read-content", e::recent);
        s.on("DELETE", "history/v2/recent-read-contents", e::deleteRecent);
        s.on("GET", "history/v2/views/purchased-content/edit", e::purchasedContents);
        s.on("GET", "history/v1/episode-purchased", e::purchasedEpisodes);
        s.on("PUT", "history/v2/purchased-contents/{id}/hide", r -> { r.user().hiddenPurchases.add(r.id(0)); return null; });
        s.on("PUT", "history/v2/purchased-contents/{id}/display", r -> { r.user().hiddenPurchases.remove(r.id(0)); return null; });
        s.on("GET", "ticket/v1/views/wait-for-free-timers", e::timers);
        s.on("DELETE", "episode/v1/views/wait-for-free-timers", e::deleteTimers);
        s.on("GET", "history/v1/ticket-charged", r -> e.ticketHistory(r, "CHARGED"));
        s.on("GET", "history/v1/ticket-used", r -> e.ticketHistory(r, "USED"));
        // This history is always empty in this stub, even after buyTickets has taken cash from the
        // user; a cash-use history would list that spending.
        s.on("GET", "history/v1/cash-used", r -> { r.user(); return page(List.of(), r.i("offset", 0), r.i("limit", 20)); });
        // billing (BillingApi): unpaid
        s.on("GET", "billing/v1/accounts/balances/{site}/{uid}", r -> e.balance(r, false));
        s.on("GET", "billing/v1/accounts/details/{site}/{uid}", r -> e.balance(r, true));
        s.on("GET", "billing/v1/accounts/payments/{site}/{uid}", r -> { e.billingUser(r); return o("reports", List.of()); }); // no payment ever completes
        s.on("GET", "billing/v2/payments/intro/{site}/{uid}/{view}", e::intro);
        s.on("GET", "billing/v1/payments/items/{id}", r -> e.cashItem(r.id(0)).get("iap").getAsString());
        s.on("POST", "billing/v2/payments/gplay/request", e::payRequest);
        s.on("POST", "billing/v2/payments/gplay/complete", e::payComplete);
    }

    // ---- per-user views of episodes ----

    private String useType(User u, Episode e) {
        State.Licence l = u == null ? null : st.licence(u, e.id);
        if (l != null) return l.type;
        Title t = cat.title(e.contentId); // a wait-for-free episode waits while the reader's ticket is not back
        return u != null && "WAIT_FOR_FREE".equals(e.use) && t.wff != null && !st.waitForFreeReady(u, t) ? "WAIT_FOR_FREE_WAITING" : e.use;
    }

    private boolean readable(User u, Episode e) { return "FREE".equals(e.use) || (u != null && st.licence(u, e.id) != null); }

    private Map<String, Object> ep(Req r, User u, Episode e) {
        State.Licence l = u == null ? null : st.licence(u, e.id);
        Map<Long, Instant> read = u == null ? Map.of() : u.read.getOrDefault(e.contentId, Map.of());
        return cat.episode(e, r.base, useType(u, e), readable(u, e), read.get(e.id), l == null ? null : l.until);
    }

    private List<Episode> sorted(Title t, String sort) {
        List<Episode> l = new ArrayList<>(cat.published(t));
        if (sort != null && sort.startsWith("-")) Collections.reverse(l);
        return l;
    }

    // ---- title home ----

    private Object home(Req r) {
        Title t = cat.title(r.id(0));
        Map<String, Object> m = cat.content(t, r.base, st.extraLikes(t.id));
        m.put("titleKorean", t.title);
        m.put("webtoonType", "WEBTOON");
        m.put("videoClips", List.of());
        m.put("collections", List.of());
        return m;
    }

    private Object profile(Req r) {
        Title t = cat.title(r.id(0));
        List<Object> same = new ArrayList<>();
        for (Title o : cat.titles.values()) if (o.id != t.id && o.genre.equals(t.genre)) same.add(cat.content(o, r.base, 0));
        return o("id", t.id, "seoID", Catalogue.seo(t), "title", t.title, "synopsis", t.synopsis, "copyright", "(c) " + t.authors.get(0)[0],
                "authors", cat.authors(t), "seoKeywords", List.of("#" + t.genre, "#" + t.title), "videoClips", List.of(), "badges", cat.badges(t),
                "recommendationContents", o("title", t.genre, "contents", same));
    }

    private Object homeEpisodes(Req r) {
        Title t = cat.title(r.id(0));
        User u = r.caller();
        List<Object> all = new ArrayList<>();
        for (Episode e : sorted(t, r.p("sort"))) all.add(ep(r, u, e));
        Page p = page(all, r.i("offset", 0), r.i("limit", 30));
        Map<String, Object> lastRead = null;
        if (u != null && u.read.containsKey(t.id)) {
            long last = u.read.get(t.id).entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0L);
            if (last != 0) lastRead = ep(r, u, cat.episode(last));
        }
        List<Map<String, Object>> notices = contentNoticeList(t.id);
        Map<String, Object> data = o("episodes", p.data, "lastRead", lastRead,
                "first", cat.published(t).isEmpty() ? null : ep(r, u, cat.published(t).get(0)),
                "contentNotice", notices.isEmpty() ? null : notices.get(0), "responseDateTime", now());
        return new Page(data, p.pagination);
    }

    List<Map<String, Object>> contentNoticeList(long contentId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonObject j : cat.list("contentNotices"))
            if (j.get("contentId").getAsLong() == contentId)
                l.add(o("id", j.get("id").getAsLong(), "contentId", contentId, "title", Catalogue.s(j, "title"), "content", Catalogue.s(j, "content"),
                        "createdDateTime", Catalogue.s(j, "date"), "updatedDateTime", Catalogue.s(j, "date")));
        return l;
    }

    private Object contentNotices(Req r) {
        cat.title(r.id(0));
        return contentNoticeList(r.id(0));
    }

    private Object firstRead(Req r) {
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        User u = r.caller();
        Episode first = cat.published(t).isEmpty() ? null : cat.published(t).get(0);
        return o("firstRead", u == null || !u.read.containsKey(t.id),
                "firstEpisode", first == null ? null : o("id", String.valueOf(first.id), "title", first.title));
    }

    /** The first free episode not read yet, with its media, to read on from the title home. */
    private Object continuePreview(Req r) {
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        User u = r.caller();
        Map<Long, Instant> read = u == null ? Map.of() : u.read.getOrDefault(t.id, Map.of());
        List<Episode> eps = cat.published(t);
        Episode next = eps.stream().filter(e -> readable(u, e) && !read.containsKey(e.id)).findFirst().orElse(null);
        if (next == null) throw notFound("no free episode left in " + t.id);
        Episode after = eps.stream().filter(e -> e.no == next.no + 1).findFirst().orElse(null);
        long freeCount = eps.stream().filter(e -> "FREE".equals(e.use)).count();
        return o("content", cat.content(t, r.base, st.extraLikes(t.id)),
                "contentBMView", o("freeEpisodeCount", freeCount, "allFree", freeCount == eps.size(), "waitForFreeUsed", t.wff == null ? null
                        : o("interval", t.wff, "excludeEpisodeCount", 0, "started", u != null && u.waitForFree.containsKey(t.id),
                        "charged", u == null || st.waitForFreeReady(u, t), "responseDateTime", now())),
                "episode", ep(r, u, next), "nextEpisode", after == null ? null : ep(r, u, after),
                "media", mediaOf(r, u, next, r.p("nonce", ""), Long.parseLong(r.p("timestamp", "0"))));
    }

    private Map<String, Object> waitForFree(User u, Title t) {
        if (t.wff == null) return null;
        Instant back = u == null ? null : u.waitForFree.get(t.id);
        return o("interval", t.wff, "excludeEpisodeCount", 0, "rechargesDateTime", time(back), "responseDateTime", now(),
                "started", back != null, "charged", back == null || !back.isAfter(Instant.now()));
    }

    private Object availableTickets(Req r) {
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        User u = r.caller();
        int[] k = u == null ? new int[3] : st.tickets(u, t.id);
        List<Episode> eps = cat.published(t);
        long free = eps.stream().filter(e -> "FREE".equals(e.use)).count();
        boolean anyPaid = eps.stream().anyMatch(e -> "PAY".equals(e.use));
        return o("ticketCount", k[0] + k[1] + k[2], "welcomeGiftTicketCount", 0, "earlyAccessEpisodeCount", 0, "freeEpisodeCount", free,
                "allFree", free == eps.size(), "freePublishing", !anyPaid && t.wff == null, "waitForFreePlus", false, "waitForFree", waitForFree(u, t));
    }

    /** The catalogue holds no link-bound free-ticket campaigns, so nothing is received; the count is the held one. */
    private Object helixGift(Req r) {
        User u = r.user();
        JsonElement cid = r.body().get("contentId");
        int[] k = st.tickets(u, cat.title(cid == null ? 0 : cid.getAsLong()).id);
        return o("freeTickets", List.of(), "received", false, "totalTicketCount", k[0] + k[1] + k[2]);
    }

    private Object chargedSummary(Req r) {
        User u = r.user();
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        int[] k = st.tickets(u, t.id);
        List<Object> tickets = new ArrayList<>();
        int i = 0;
        // Here remainCount only repeats the charged count, and used, expired and refunded are
        // always false, because pass lowers only the per-title counters and not any single charge.
        // For example, a charge of 5 rental tickets still shows 5 remaining after all five have
        // been spent on episodes, where a real ticket summary would show what is left.
        for (Map<String, Object> l : u.ticketLog)
            if ("CHARGED".equals(l.get("kind")) && (long) l.get("contentId") == t.id)
                tickets.add(o("chargedDateTime", l.get("dateTime"), "cursor", ++i, "initCount", l.get("count"), "remainCount", l.get("count"),
                        "type", l.get("ticketType"), "purchaseId", 0, "expired", false, "refunded", false, "used", false));
        Page p = cursorPage(tickets, r.p("cursor"), r.i("limit", 20));
        Map<String, Object> wff = waitForFree(u, t);
        return new Page(o("giftTicketCount", k[2], "possessionTicketCount", k[1], "rentalTicketCount", k[0], "ticketCount", k[0] + k[1] + k[2],
                "tickets", p.data, "waitForFree", wff, "ticketPurchasable", t.price > 0,
                "content", o("adult", t.adult, "featuredCharacterImageA", r.img(t.image), "id", t.id, "seoId", Catalogue.seo(t), "status", "SELLING", "title", t.title)),
                p.pagination);
    }

    /** The price of one ticket of a type: a rental ticket costs a third of an owned one. */
    private static long unitPrice(Title t, String type) {
        return "RENTAL".equals(type) ? t.price / 3 : t.price;
    }

    private Map<String, Object> products(Title t) {
        Map<String, List<Object>> packs = Map.of("RENTAL", new ArrayList<>(), "POSSESSION", new ArrayList<>());
        for (JsonObject j : cat.list("ticketPackages")) {
            long n = j.get("count").getAsLong(), bonus = j.get("bonus").getAsLong();
            packs.get(Catalogue.s(j, "type")).add(o("id", j.get("id").getAsLong(), "name", Catalogue.s(j, "name"), "ticketCount", n, "bonusTicketCount", bonus, "allTicketCount", n + bonus,
                    "included", List.of(o("quantity", n + bonus, "ticketPackageId", j.get("id").getAsLong()))));
        }
        return o("rentalTicket", o("price", unitPrice(t, "RENTAL"), "packages", packs.get("RENTAL")),
                "possessionTicket", o("price", unitPrice(t, "POSSESSION"), "packages", packs.get("POSSESSION")));
    }

    private Object ticketPurchase(Req r) {
        User u = r.user();
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        int[] k = st.tickets(u, t.id);
        long locked = cat.published(t).stream().filter(e -> !readable(u, e)).count();
        return o("my", o("tickets", o("rentalTicketCount", k[0], "possessionTicketCount", k[1]), "cash", o("amount", u.cash), "unreadLockedEpisodeCount", locked),
                "products", products(t), "content", o("id", t.id, "title", t.title, "featuredTabThumbnailImage", r.img(t.image)));
    }

    /**
     * Buying tickets takes cash; cash only comes from billing, which stays unpaid, so a purchase without it is refused.
     * Each included package is bought whole (its quantity is the package's tickets, bonus included, times the packages
     * bought); the buyer pays the package's ticket count at its type's price and gets tickets of that type.
     */
    private Object buyTickets(Req r) {
        User u = r.user();
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        if (t.price <= 0) throw bad("content " + t.id + " sells no tickets");
        long count = 0, price = 0;
        Map<String, Long> byType = new LinkedHashMap<>();
        JsonElement inc = r.body().get("included");
        if (inc != null && inc.isJsonArray()) for (JsonElement e : inc.getAsJsonArray()) {
            long id = e.getAsJsonObject().get("ticketPackageId").getAsLong(), quantity = e.getAsJsonObject().get("quantity").getAsLong();
            JsonObject j = cat.list("ticketPackages").stream().filter(p -> p.get("id").getAsLong() == id).findFirst().orElseThrow(() -> notFound("no ticket package " + id));
            long n = j.get("count").getAsLong(), all = n + j.get("bonus").getAsLong();
            if (quantity <= 0 || quantity % all != 0) throw bad("package " + id + " is sold by " + all + " tickets");
            price += quantity / all * n * unitPrice(t, Catalogue.s(j, "type"));
            byType.merge(Catalogue.s(j, "type"), quantity, Long::sum);
            count += quantity;
        }
        if (count <= 0) throw bad("no tickets in the order");
        if (u.cash < price)
            return o("cashPrice", price, "chargeCash", price - u.cash, "insufficientCash", price - u.cash, "myCash", u.cash, "productPrice", price,
                    "success", false, "ticketCount", count);
        u.cash -= price;
        for (Map.Entry<String, Long> b : byType.entrySet()) {
            st.tickets(u, t.id)["RENTAL".equals(b.getKey()) ? 0 : 1] += b.getValue().intValue();
            st.log(u, "CHARGED", t.id, b.getKey(), b.getValue().intValue(), "purchase");
        }
        return o("cashPrice", price, "chargeCash", 0, "insufficientCash", 0, "myCash", u.cash, "productPrice", price, "success", true, "ticketCount", count);
    }

    // ---- favourites ----

    private Object checkSubscription(Req r) {
        User u = r.user();
        long id = Long.parseLong(r.p("contentId", "0"));
        cat.title(id);
        return o("subscribe", u.favourites.containsKey(id), "id", u.favourites.containsKey(id) ? id : 0);
    }

    private Map<String, Object> favourite(Req r, User u, long id) {
        Object[] f = u.favourites.get(id);
        return o("id", id, "content", cat.content(cat.title(id), r.base, st.extraLikes(id)), "createdDateTime", time((Instant) f[0]), "notificationEnabled", f[1]);
    }

    private Object favourites(Req r) {
        User u = r.user();
        List<Long> ids = new ArrayList<>(u.favourites.keySet());
        String sort = r.p("sort", "");
        if (sort.contains("TITLE")) ids.sort(Comparator.comparing(id -> cat.title(id).title));
        else if (sort.contains("UPDATE")) ids.sort(Comparator.comparing((Long id) -> lastUpdate(cat.title(id))).reversed());
        else Collections.reverse(ids); // newest first
        List<Object> all = new ArrayList<>();
        for (long id : ids) all.add(favourite(r, u, id));
        Page p = page(all, r.i("offset", 0), r.i("limit", 20));
        long updated = ids.stream().filter(id -> cat.isUp(cat.title(id))).count();
        return new Page(o("list", p.data, "size", ((List<?>) p.data).size(), "updateCount", updated, "subscriptionCount", ids.size()), p.pagination);
    }

    private Object subscribe(Req r) {
        User u = r.user();
        long id = Long.parseLong(r.p("contentId", "0"));
        cat.title(id);
        u.favourites.putIfAbsent(id, new Object[]{Instant.now(), true});
        return o("subscribe", true, "id", id);
    }

    private Object unsubscribe(Req r) {
        User u = r.user();
        JsonElement ids = r.body().get("contentIds");
        if (ids == null || !ids.isJsonArray()) throw bad("contentIds required");
        for (JsonElement e : ids.getAsJsonArray()) u.favourites.remove(e.getAsLong());
        return null;
    }

    private Object favouriteNotification(Req r) {
        User u = r.user();
        long id = Long.parseLong(r.p("contentId", "0"));
        if (!u.favourites.containsKey(id)) throw notFound("content " + id + " is not a favourite");
        u.favourites.get(id)[1] = r.b("notificationEnabled");
        return favourite(r, u, id);
    }

    // ---- viewer ----

    private Object episodeInfo(Req r) {
        Episode e = cat.episode(r.id(0));
        Title t = cat.title(e.contentId);
        return o("episode", ep(r, r.caller(), e), "content", cat.content(t, r.base, st.extraLikes(t.id)));
    }

    Map<String, Object> links(Req r, Episode e) {
        List<Episode> eps = cat.published(cat.title(e.contentId));
        int i = eps.indexOf(e);
        User u = r.caller();
        return o("prev", i > 0 ? ep(r, u, eps.get(i - 1)) : null, "next", i >= 0 && i + 1 < eps.size() ? ep(r, u, eps.get(i + 1)) : null,
                "position", o("currentOffset", i, "lastOffset", eps.size() - 1));
    }

    private Object similar(Req r) {
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        List<Object> l = new ArrayList<>();
        cat.titles.values().stream().filter(o -> o.id != t.id).sorted(Comparator.comparing((Title o) -> !o.genre.equals(t.genre)).thenComparing(o -> -o.likes))
                .limit(6).forEach(o -> l.add(cat.content(o, r.base, st.extraLikes(o.id))));
        return o("id", "similar-" + t.id, "title", t.genre, "statistics", o("likeCount", t.likes + st.extraLikes(t.id), "viewCount", t.views), "contents", l);
    }

    private Object episodeReview(Req r) {
        Episode e = cat.episode(r.id(0));
        long n = st.users.values().stream().mapToLong(u -> u.episodeLikes.getOrDefault(e.id, 0)).sum();
        return o("contentId", e.contentId, "episodeId", e.id, "likeCount", n);
    }

    private Object myReview(Req r) {
        User u = r.user();
        Episode e = cat.episode(Long.parseLong(r.p("episodeId", "0")));
        return o("userId", u.uid, "episodeId", e.id, "contentId", e.contentId, "likeCount", u.episodeLikes.getOrDefault(e.id, 0));
    }

    private Object putReview(Req r) {
        User u = r.user();
        Episode e = cat.episode(Long.parseLong(r.p("episodeId", "0")));
        int n = r.i("likeCount", 0);
        if (n < 0) throw bad("likeCount below 0");
        if (n == 0) u.episodeLikes.remove(e.id); else u.episodeLikes.put(e.id, n);
        return o("userId", u.uid, "episodeId", e.id, "contentId", e.contentId, "likeCount", n);
    }

    private Object viewerEpisodes(Req r) {
        Title t = cat.title(r.id(0));
        User u = r.caller();
        List<Object> all = new ArrayList<>();
        for (Episode e : sorted(t, r.p("sort"))) all.add(ep(r, u, e));
        return page(all, r.i("offset", 0), r.i("limit", 30));
    }

    private Object read(Req r, boolean keep) {
        User u = r.user();
        Episode e = cat.episode(r.id(1));
        if (e.contentId != r.id(0)) throw notFound("episode " + e.id + " is not in content " + r.g(0));
        if (!readable(u, e)) throw new ApiError(403, 403, "NO_LICENSE", "episode " + e.id + " is not readable");
        Instant now = Instant.now();
        if (keep) {
            Map<Long, Instant> m = u.read.remove(e.contentId);
            if (m == null) m = new LinkedHashMap<>();
            m.put(e.id, now);
            u.read.put(e.contentId, m); // most recent content last
        }
        return o("contentId", e.contentId, "episodeId", e.id, "readDateTime", time(now));
    }

    /** Reading a paid episode needs a licence, a held ticket or the wait-free timer. */
    private Object pass(Req r) {
        Episode e = cat.episode(r.id(0));
        Title t = cat.title(e.contentId);
        User u = "FREE".equals(e.use) ? r.caller() : r.user();
        Map<String, Object> res = o("episodeLink", links(r, e), "episode", ep(r, u, e), "cashAmount", u == null ? 0 : u.cash, "products", products(t));
        if ("FREE".equals(e.use)) return pass(res, true, "FREE_EPISODE", null, false);
        boolean wffOk = "WAIT_FOR_FREE".equals(e.use) && t.wff != null;
        int[] k = st.tickets(u, t.id);
        int wff = wffOk && st.waitForFreeReady(u, t) ? 1 : 0;
        res.put("my", o("giftTicketCount", k[2], "possessionTicketCount", k[1], "rentalTicketCount", k[0], "waitForFreeTicketCount", wff));
        res.put("waitForFree", t.wff == null ? null : o("active", wff == 1, "contentId", t.id, "excludeEpisodeCount", 0, "fix", false, "id", t.id, "interval", t.wff));
        res.put("canNotUseWaitForFree", t.wff != null && !wffOk); // the title has wait-for-free, this episode is out of it
        State.Licence l = st.licence(u, e.id);
        if (l != null) return pass(res, true, "HAVE_LICENSE", l.type.toLowerCase(Locale.ROOT), "RENTAL".equals(l.type));
        String asked = r.p("ticketType");
        String use = asked != null ? asked : wff == 1 ? "wait_for_free" : k[2] > 0 ? "gift" : k[0] > 0 ? "rental" : k[1] > 0 ? "possession" : null;
        if (use == null) return pass(res, false, "NO_TICKET", null, false);
        if (asked == null && !r.b("ignoreConfirm"))
            return pass(res, false, k[0] > 0 && k[1] > 0 && wff == 0 && k[2] == 0 ? "HAVE_BOTH_RENTAL_AND_POSSESSION" : "OK", use, false);
        State.Licence nl = new State.Licence();
        nl.type = "possession".equals(use) ? "POSSESSION" : "RENTAL";
        nl.until = "possession".equals(use) ? null : Instant.now().plus(RENTAL);
        switch (use) {
            case "wait_for_free" -> {
                if (wff == 0) return pass(res, false, "CANNOT_USE_WAIT_FOR_FREE", use, false);
                u.waitForFree.put(t.id, Instant.now().plus(Duration.parse(t.wff)));
            }
            case "gift", "welcome_gift" -> { if (k[2] == 0) return pass(res, false, "NO_TICKET", use, false); k[2]--; }
            case "rental" -> { if (k[0] == 0) return pass(res, false, "NO_TICKET", use, false); k[0]--; }
            case "possession" -> { if (k[1] == 0) return pass(res, false, "NO_TICKET", use, false); k[1]--; }
            default -> throw bad("unknown ticketType " + use);
        }
        u.licences.put(e.id, nl);
        st.log(u, "USED", t.id, use.toUpperCase(Locale.ROOT), 1, e.title);
        res.put("episode", ep(r, u, e));
        res.put("my", o("giftTicketCount", k[2], "possessionTicketCount", k[1], "rentalTicketCount", k[0], "waitForFreeTicketCount", st.waitForFreeReady(u, t) && wffOk ? 1 : 0));
        return pass(res, true, switch (use) { case "wait_for_free" -> "USE_WAIT_FOR_FREE"; case "rental" -> "USE_RENTAL"; case "possession" -> "USE_POSSESSION"; default -> "USE_GIFT"; }, use, false);
    }

    private static Map<String, Object> pass(Map<String, Object> res, boolean pass, String type, String ticketType, boolean rented) {
        res.put("pass", pass);
        res.put("messageType", type);
        res.put("message", type.toLowerCase(Locale.ROOT).replace('_', ' '));
        res.put("ticketType", ticketType);
        res.put("alreadyRented", rented);
        return res;
    }

    private Object media(Req r) {
        Episode e = cat.episode(r.id(0));
        User u = r.caller();
        if (!"AES_CBC_WEBP".equals(r.p("type"))) throw bad("type must be AES_CBC_WEBP");
        if (!readable(u, e)) {
            if (u == null) r.user();
            throw new ApiError(403, 403, "NO_LICENSE", "episode " + e.id + " is not readable");
        }
        Title t = cat.title(e.contentId);
        return o("episode", ep(r, u, e), "content", cat.content(t, r.base, st.extraLikes(t.id)),
                "media", mediaOf(r, u, e, r.p("nonce", ""), Long.parseLong(r.p("timestamp", "0"))));
    }

    private byte[][] keys(long episodeId) {
        return mediaKeys.computeIfAbsent(episodeId, k -> {
            byte[] key = new byte[16], iv = new byte[16];
            random.nextBytes(key);
            random.nextBytes(iv);
            return new byte[][]{key, iv};
        });
    }

    /**
     * The image list of an episode. Its AES key and IV (aid, zid) are wrapped for this request: AES/CBC with the
     * SHA-256 of user id + episode id + timestamp (without a user: episode id twice + timestamp) and the first 16
     * bytes of the SHA-256 of nonce + timestamp as IV, then Base64.
     */
    private Map<String, Object> mediaOf(Req r, User u, Episode e, String nonce, long timestamp) {
        byte[][] k = keys(e.id);
        String src = (u != null ? u.uid + e.id : "" + e.id + e.id) + timestamp;
        int pages = cat.root.get("pagesPerEpisode").getAsInt() * ("PAGE".equals(cat.title(e.contentId).view) ? 2 : 1);
        List<Object> files = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < pages; i++) {
            files.add(o("width", 720, "height", 1024, "url", r.base + "/media/" + e.id + "/" + i));
            total += encryptedPage(e.id, i).length;
        }
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] userKey = sha.digest(src.getBytes(StandardCharsets.UTF_8));
            byte[] iv = Arrays.copyOf(sha.digest((nonce + timestamp).getBytes(StandardCharsets.UTF_8)), 16);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(userKey, "AES"), new IvParameterSpec(iv));
            String aid = Base64.getEncoder().encodeToString(c.doFinal(k[0]));
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(userKey, "AES"), new IvParameterSpec(iv));
            String zid = Base64.getEncoder().encodeToString(c.doFinal(k[1]));
            return o("totalSize", total, "aid", aid, "zid", zid, "container", "WEBP", "codec", "AES_CBC", "files", files);
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** A page image, zero-padded to whole AES blocks and encrypted with the episode's key (AES/CBC/NoPadding). */
    private byte[] encryptedPage(long episodeId, int index) {
        byte[] png = Catalogue.image(PAGE_COLOURS.get((int) ((episodeId + index) % PAGE_COLOURS.size())));
        byte[][] k = keys(episodeId);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k[0], "AES"), new IvParameterSpec(k[1]));
            return c.doFinal(Arrays.copyOf(png, (png.length + 15) / 16 * 16));
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private Object mediaFile(Req r) {
        Episode e = cat.episode(r.id(0));
        int i = (int) r.id(1);
        int pages = cat.root.get("pagesPerEpisode").getAsInt() * ("PAGE".equals(cat.title(e.contentId).view) ? 2 : 1);
        if (i < 0 || i >= pages) throw notFound("no page " + i);
        return new Raw("application/octet-stream", encryptedPage(e.id, i));
    }

    // ---- comments ----

    private State.Comment comment(long id) {
        return st.comments.stream().filter(c -> c.id == id && !c.deleted).findFirst().orElseThrow(() -> notFound("no comment " + id));
    }

    private Map<String, Object> view(User u, State.Comment c, boolean best) {
        long replies = st.comments.stream().filter(x -> x.parentId == c.id && !x.deleted).count();
        String title = c.relationType.equals("EPISODE") && cat.episodes.containsKey(c.relationId) ? cat.episodes.get(c.relationId).title : null;
        String fb = u == null ? null : c.likes.contains(u.uid) ? "LIKE" : c.dislikes.contains(u.uid) ? "DISLIKE" : null;
        return o("id", c.id, "relationType", c.relationType, "parentCommentId", c.parentId, "best", best, "writer", c.writer, "text", c.text,
                "episodeTitle", title, "type", "NORMAL", "spoiling", c.spoiling, "createdDateTime", time(c.created),
                "likeCount", c.likes.size(), "dislikeCount", c.dislikes.size(), "replyCount", replies,
                "my", o("feedback", fb, "mine", u != null && u.uid.equals(c.uid)), "withdraw", !st.users.containsKey(c.uid),
                "block", u != null && u.blocked.contains(c.uid), "writerUserId", c.uid);
    }

    private List<State.Comment> thread(String type, long relationId, long parentId, String sort) {
        List<State.Comment> l = new ArrayList<>();
        for (State.Comment c : st.comments)
            if (!c.deleted && c.parentId == parentId && (parentId != 0 || (c.relationId == relationId && c.relationType.equals(type)))) l.add(c);
        Comparator<State.Comment> newest = Comparator.comparing((State.Comment c) -> c.created).thenComparingLong(c -> c.id).reversed();
        l.sort("-LIKE".equals(sort) ? Comparator.comparingInt((State.Comment c) -> -c.likes.size()).thenComparing(newest) : parentId != 0 ? newest.reversed() : newest);
        return l;
    }

    private Object comments(Req r) {
        User u = r.caller();
        List<Object> views = new ArrayList<>();
        for (State.Comment c : thread(r.p("relationType", "EPISODE"), Long.parseLong(r.p("relationId", "0")), 0, r.p("sort", "-LIKE"))) views.add(view(u, c, false));
        Page p = cursorPage(views, r.p("cursor"), r.i("limit", 20));
        return new Page(o("commentList", p.data, "created", false), p.pagination);
    }

    private Object bestComments(Req r) {
        User u = r.caller();
        List<Object> views = new ArrayList<>();
        List<State.Comment> all = thread("EPISODE", Long.parseLong(r.p("episodeId", "0")), 0, "-LIKE");
        all.stream().filter(c -> !c.likes.isEmpty()).limit(3).forEach(c -> views.add(view(u, c, true)));
        // the episode's comment count, which the viewer's comment card shows
        return new Page(o("commentList", views, "created", false), o("last", true, "totalCount", all.size()));
    }

    private Object replies(Req r) {
        User u = r.caller();
        State.Comment parent = comment(r.id(0));
        List<Object> views = new ArrayList<>();
        for (State.Comment c : thread(parent.relationType, parent.relationId, parent.id, "")) views.add(view(u, c, false));
        Page p = cursorPage(views, r.p("cursor"), r.i("limit", 20));
        return new Page(o("parentComment", view(u, parent, false), "commentList", p.data, "created", false), p.pagination);
    }

    private Object writeComment(Req r) {
        User u = r.user();
        String text = r.p("text", "").trim();
        if (text.isEmpty() || text.length() > 500) throw bad("comment text must be 1 to 500 characters");
        State.Comment c = new State.Comment();
        c.parentId = Long.parseLong(r.p("parentCommentId", "0"));
        if (c.parentId != 0) {
            State.Comment parent = comment(c.parentId);
            c.relationType = parent.relationType;
            c.relationId = parent.relationId;
        } else {
            c.relationType = r.p("relationType", "EPISODE");
            c.relationId = Long.parseLong(r.p("relationId", "0"));
            if (c.relationType.equals("EPISODE")) cat.episode(c.relationId);
        }
        c.id = st.nextId();
        c.uid = u.uid;
        c.writer = u.nick;
        c.text = text;
        c.spoiling = r.b("spoiling");
        c.created = Instant.now();
        st.comments.add(c);
        return o("commentList", List.of(view(u, c, false)), "created", true);
    }

    private Object deleteComment(Req r) {
        User u = r.user();
        State.Comment c = comment(r.id(0));
        if (!c.uid.equals(u.uid)) throw new ApiError(403, 403, "NOT_OWNER", "only the writer deletes a comment");
        c.deleted = true;
        return o("commentList", List.of(), "created", false);
    }

    private Object block(Req r, boolean on) {
        User u = r.user();
        State.Comment c = st.comments.stream().filter(x -> x.id == r.id(0)).findFirst().orElseThrow(() -> notFound("no comment " + r.g(0)));
        if (c.uid.equals(u.uid)) throw bad("cannot block yourself");
        if (on) u.blocked.add(c.uid); else u.blocked.remove(c.uid);
        return o("userId", c.uid);
    }

    private Object report(Req r) {
        User u = r.user();
        State.Comment c = comment(r.id(0));
        if (!u.reported.add(c.id)) throw new ApiError(400, 0, "COMMENT_REPORT_ALREADY_REPORT", "comment " + c.id + " reported already");
        return o("url", r.base + "/more/customer-center/right-report?commentId=" + c.id + "&type=" + r.p("reportType", ""));
    }

    private Object feedback(Req r) {
        User u = r.user();
        State.Comment c = comment(r.id(0));
        String f = r.p("feedback", "");
        c.likes.remove(u.uid);
        c.dislikes.remove(u.uid);
        switch (f) {
            case "LIKE" -> c.likes.add(u.uid);
            case "DISLIKE" -> c.dislikes.add(u.uid);
            case "CANCEL" -> { }
            default -> throw bad("feedback must be LIKE, DISLIKE or CANCEL");
        }
        return null;
    }

    // ---- search ----

    private Object search(Req r, boolean keyword) {
        String w = r.p("word", "").trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) throw bad("word required");
        List<Object> hits = new ArrayList<>();
        for (Title t : cat.titles.values()) {
            boolean hit = keyword ? t.genre.contains(w) || t.authors.stream().anyMatch(a -> a[0].toLowerCase(Locale.ROOT).contains(w))
                    : t.title.toLowerCase(Locale.ROOT).contains(w) || t.authors.stream().anyMatch(a -> a[0].toLowerCase(Locale.ROOT).contains(w));
            if (!hit) continue;
            Map<String, Object> c = cat.content(t, r.base, st.extraLikes(t.id));
            c.put("searchCategory", keyword ? "KEYWORD" : "CONTENT");
            hits.add(c);
        }
        Page p = page(hits, r.i("offset", 0), r.i("limit", 20));
        return new Page(o("content", p.data), p.pagination);
    }

    private Object suggestions(Req r) {
        String w = r.p("word", "").trim().toLowerCase(Locale.ROOT);
        return cat.titles.values().stream().map(t -> t.title).filter(n -> !w.isEmpty() && n.toLowerCase(Locale.ROOT).contains(w)).limit(Math.max(0, r.i("limit", 10))).toList();
    }

    private Object genres(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject g : cat.list("genres"))
            cat.titles.values().stream().filter(t -> t.genre.equals(g.get("code").getAsString())).max(Comparator.comparingLong(t -> t.views))
                    .ifPresent(t -> l.add(o("title", g.get("label").getAsString(), "contentView", cat.content(t, r.base, st.extraLikes(t.id)))));
        return l;
    }

    // ---- my page ----

    private Object recent(Req r) {
        User u = r.user();
        List<Long> ids = new ArrayList<>(u.read.keySet());
        Collections.reverse(ids);
        String sort = sortOf(r, RECENT_SORTS);
        if (sort.equals("-CONTENT_UPDATE")) ids.sort(Comparator.comparing((Long id) -> lastUpdate(cat.title(id))).reversed());
        List<Object> l = new ArrayList<>();
        for (long id : ids) {
            Map.Entry<Long, Instant> last = u.read.get(id).entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow();
            l.add(o("id", id, "userId", u.uid, "readDateTime", time(last.getValue()), "content", cat.content(cat.title(id), r.base, st.extraLikes(id)),
                    "episode", ep(r, u, cat.episode(last.getKey()))));
        }
        return withSort(page(l, r.i("offset", 0), r.i("limit", 20)), RECENT_SORTS, sort);
    }

    /** The asked sort when it is one of sorts, else the default. */
    private static String sortOf(Req r, String[][] sorts) {
        String asked = r.p("sort", "");
        return Arrays.stream(sorts).anyMatch(s -> s[0].equals(asked)) ? asked : sorts[0][0];
    }

    /** The page with meta.sort and meta.sortOptions. */
    private static Page withSort(Page p, String[][] sorts, String sort) {
        p.meta.put("sort", sort);
        p.meta.put("sortOptions", Arrays.stream(sorts).map(s -> o("value", s[0], "name", s[1], "message", s[2])).toList());
        return p;
    }

    /** The date of a title's latest published episode. */
    private Instant lastUpdate(Title t) {
        List<Episode> p = cat.published(t);
        return p.isEmpty() ? Instant.EPOCH : p.get(p.size() - 1).date;
    }

    private Object deleteRecent(Req r) {
        User u = r.user();
        if (r.json == null || !r.json.isJsonArray()) throw bad("a list of content ids required");
        for (JsonElement e : r.json.getAsJsonArray()) u.read.remove(e.getAsLong());
        return null;
    }

    private Object purchasedContents(Req r) {
        User u = r.user();
        List<Title> titles = new ArrayList<>(cat.titles.values());
        String sort = sortOf(r, PURCHASED_SORTS);
        List<Object> log = u.ticketLog.stream().map(e -> e.get("contentId")).toList();
        // Newest first: by the title's latest update, or by its latest entry in the ticket log (which holds the newest first).
        titles.sort(sort.equals("-CONTENT_UPDATE") ? Comparator.comparing(this::lastUpdate).reversed()
                : Comparator.comparingInt((Title t) -> { int i = log.indexOf(t.id); return i < 0 ? Integer.MAX_VALUE : i; }));
        List<Object> l = new ArrayList<>();
        for (Title t : titles) {
            int[] k = u.tickets.getOrDefault(t.id, new int[3]);
            int lic = (int) t.episodes.stream().filter(e -> st.licence(u, e.id) != null).count();
            if (lic == 0 && k[0] + k[1] + k[2] == 0) continue;
            l.add(o("id", t.id, "content", cat.content(t, r.base, st.extraLikes(t.id)), "remainLicenseCount", lic,
                    "remainTicketCount", k[0] + k[1] + k[2], "hidden", u.hiddenPurchases.contains(t.id)));
        }
        return withSort(page(l, r.i("offset", 0), r.i("limit", 20)), PURCHASED_SORTS, sort);
    }

    private Object purchasedEpisodes(Req r) {
        User u = r.user();
        Title t = cat.title(Long.parseLong(r.p("contentId", "0")));
        List<Object> l = new ArrayList<>();
        for (Episode e : t.episodes) {
            State.Licence lic = st.licence(u, e.id);
            if (lic != null) l.add(o("episode", ep(r, u, e), "id", e.id, "licenseExpiresDateTime", time(lic.until), "useStartDateTime", time(e.date),
                    "purchasedDateTime", lic.until == null ? null : time(lic.until.minus(RENTAL)), "ticketType", lic.type));
        }
        Page p = page(l, r.i("offset", 0), r.i("limit", 20));
        int[] k = st.tickets(u, t.id);
        return new Page(o("remainTicketCount", k[0] + k[1] + k[2], "episodePurchased", p.data), p.pagination);
    }

    private Object timers(Req r) {
        User u = r.user();
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Long, Instant> w : u.waitForFree.entrySet()) {
            Title t = cat.title(w.getKey());
            l.add(o("content", o("id", t.id, "seoID", Catalogue.seo(t), "title", t.title, "featuredCharacterImageA", r.img(t.image),
                    "backgroundImage", r.img(t.image), "backgroundColor", t.color), "interval", t.wff, "rechargesDateTime", time(w.getValue())));
        }
        return page(l, r.i("offset", 0), r.i("limit", 30));
    }

    private Object deleteTimers(Req r) {
        User u = r.user();
        for (String id : r.p("ids", "").split(",")) if (!id.isBlank()) u.waitForFree.remove(Long.parseLong(id.trim()));
        return null;
    }

    private Object ticketHistory(Req r, String kind) {
        User u = r.user();
        String only = r.p("contentId");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> e : u.ticketLog) {
            if (!kind.equals(e.get("kind")) || (only != null && !only.equals(String.valueOf(e.get("contentId"))))) continue;
            Title t = cat.title((long) e.get("contentId"));
            Map<String, Object> content = o("id", t.id, "title", t.title, "backgroundColor", t.color, "backgroundImage", r.img(t.image),
                    "featuredCharacterImageB", r.img(t.image), "titleImageB", r.img(t.image), "badges", cat.badges(t), "language", "ko", "adult", t.adult);
            // Charged entries always report price 0 in this stub, even for tickets that buyTickets
            // paid for with cash, because the log keeps no price; a real charge history would show
            // what was paid.
            if (kind.equals("CHARGED"))
                l.add(o("id", e.get("id"), "issuedDateTime", e.get("dateTime"), "content", content, "expired", false, "price", 0, "refunded", false,
                        "ticketCount", e.get("count"), "ticketType", e.get("ticketType")));
            else
                l.add(o("id", e.get("id"), "content", content, "usedDateTime", e.get("dateTime"), "ticketType", e.get("ticketType"),
                        "episode", o("title", e.get("title"), "free", false, "thumbnailImage", r.img(t.image))));
        }
        return page(l, r.i("offset", 0), r.i("limit", 20));
    }

    // ---- billing: unpaid ----

    private User billingUser(Req r) {
        User u = r.user();
        if (!u.uid.equals(r.g(1))) throw new ApiError(403, 403, "FORBIDDEN", "not this user's account");
        return u;
    }

    private Object balance(Req r, boolean detail) {
        User u = billingUser(r);
        Map<String, Object> m = o("userId", u.uid, "siteCode", r.g(0), "eventAmount", 0, "mileageAmount", 0, "realAmount", u.cash, "totalAmount", u.cash);
        if (detail) { m.put("autoPayInUse", false); m.put("expirableAmount", 0); }
        return m;
    }

    private JsonObject cashItem(long id) {
        return cat.list("cashItems").stream().filter(j -> j.get("id").getAsLong() == id).findFirst().orElseThrow(() -> notFound("no pay item " + id));
    }

    private Object intro(Req r) {
        User u = billingUser(r);
        List<Object> items = new ArrayList<>();
        int order = 0;
        for (JsonObject j : cat.list("cashItems"))
            items.add(o("payItemId", j.get("id").getAsLong(), "currency", Catalogue.s(j, "currency"), "default", order == 0, "displayOrder", order++, "itemName", Catalogue.s(j, "name"),
                    "giveAmount", j.get("amount").getAsDouble(), "totalGiveAmount", j.get("amount").getAsDouble(), "iapProductId", Catalogue.s(j, "iap"),
                    "price", j.get("price").getAsDouble()));
        return o("userId", u.uid, "siteCode", r.g(0), "ageVerified", false, "autoPayInUse", false, "payItems", items, "banners", List.of(),
                "totalAmount", (double) u.cash, "remainMonthlyPayLimit", 0.0, "remainPossessionLimit", 0.0);
    }

    private Object payRequest(Req r) {
        User u = r.user();
        if (r.p("payItemId") != null) cashItem(Long.parseLong(r.p("payItemId")));
        return o("siteCode", r.p("siteCode"), "userId", u.uid, "paymentId", "P" + st.nextId());
    }

    /** No store confirms a payment here, so completion is always refused and no cash is given. */
    private Object payComplete(Req r) {
        r.user();
        // With completion always failing, no handler in this class ever raises cash. buyTickets
        // therefore answers success false for any priced order, unless cash was set some other
        // way, whereas a store-backed billing service would credit the bought amount.
        throw new ApiError(402, 402, "PAYMENT_NOT_VERIFIED", "the purchase could not be verified with the store");
    }
}
