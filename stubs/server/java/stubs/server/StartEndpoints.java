// Stand-in server for tests (see StandInServer for the start command): the endpoints of the start:
// configuration, anti-tamper, popups, main sections, schedule, ranking, top, gift box, ticker, the auth
// chain, devices, terms, notification preferences and notices.
package stubs.server;

import com.google.gson.JsonObject;
import stubs.server.Catalogue.Title;
import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Req;
import stubs.server.State.User;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static stubs.server.StandInServer.*;

final class StartEndpoints {
    private final Catalogue cat;
    private final State st;

    private StartEndpoints(StandInServer s) { this.cat = s.cat; this.st = s.state; }

    static void register(StandInServer s) {
        StartEndpoints e = new StartEndpoints(s);
        // images
        s.on("GET", "img/{name}.png", e::image);
        s.on("GET", "P/Z/{date}/1x/onboarding{n}_f~os.a", e::onboardingImage); // the CDN paths the onboarding screen names
        // configuration (ConfigurationsApi)
        s.on("GET", "v11/structure", e::structure);
        s.on("GET", "v1/compact-structure", e::compactStructure);
        s.on("GET", "v1/anti-tamper", e::antiTamper);
        // popups (PopupApi)
        s.on("GET", "popup/v1/splash", e::splash);
        s.on("GET", "popup/v1/notice", e::noticePopup);
        // main (MainApi, MainScheduleApi, MainRankingApi)
        s.on("GET", "section/v1/display/summary", r -> e.cat.list("displays"));
        s.on("GET", "section/v1/view/bundles", e::bundles);
        s.on("GET", "section/v2/sections", e::specials);
        s.on("GET", "bridge-page/v1/bridge-pages/{id}", e::bridgePage);
        s.on("GET", "section/v4/sections", r -> List.of(e.section(r, r.p("placement", ""))));
        s.on("GET", "section/v1/timetables/days", r -> List.of(e.section(r, r.p("placement", ""))));
        s.on("GET", "section/v1/compact-sections", e::genreSections);
        s.on("GET", "section/v4/pages/novel-weekdays", r -> e.section(r, "novel_weekdays"));
        s.on("GET", "section/v4/pages/novel-new", r -> e.section(r, "novel_new"));
        s.on("GET", "notification/v1/ticker", e::ticker);
        // gift box (MainGiftApi)
        s.on("GET", "gift/v2/views/giftbox", r -> e.giftBox(r, true, true));
        s.on("GET", "gift/v2/views/giftbox/events", r -> e.giftBox(r, true, false));
        s.on("GET", "gift/v1/views/giftbox/gifts", r -> e.giftBox(r, false, true));
        s.on("POST", "gift/v1/gift-tickets/{giftId}/receive", r -> e.receiveGift(r.user(), e.gift(r.id(0))));
        s.on("POST", "gift/v1/gift-tickets/receive", e::receiveForContent);
        s.on("POST", "gift/v1/coupons/{code}", e::coupon);
        s.on("GET", "gift/v1/available-gift-ticket-count", e::availableGiftCount);
        s.on("GET", "gift/v1/last-read-time", e::giftLastRead);
        // events (EventApi)
        s.on("GET", "gift/v3/views/event", r -> e.event(r, e.event(Long.parseLong(r.p("eventId", "0")), false)));
        s.on("GET", "gift/v1/available-event", r -> e.event(r, e.event(Long.parseLong(r.p("questCampaignId", "0")), true)));
        s.on("POST", "events-collect/v1/event/collect/mission", e::mission);
        // auth chain (AuthApi)
        s.on("POST", "auth/v1/oauth/app", e::oauthApp);
        // web sign-in (Apple, Twitter) in the app's OAuth web view: a page in the provider's place, then the
        // redirect to .../kakaowebtoon_android that the web view reads its result from
        s.on("GET", "auth/v1/auth/web/oauth", e::webOauthPage);
        s.on("GET", "auth/v1/auth/web/oauth/finish", e::webOauthFinish);
        s.on("GET", "auth/v1/auth/terms/{version}", e::terms);
        s.on("GET", "terms/{key}", e::termPage);
        s.on("POST", "auth/v1/auth/terms/accept", e::acceptTerms);
        // a child's guardian consents in the verification session of the child's identity check
        s.on("GET", "auth/v1/auth/terms/guardian/{version}", e::guardianTerms);
        s.on("POST", "auth/v1/auth/terms/guardian/accept", e::acceptGuardianTerms);
        s.on("DELETE", "auth/v1/auth/signup/id/verify/data", r -> e.st.verifications.remove(r.p("verification_session_id", "")) != null ? "OK" : "NONE");
        s.on("POST", "auth/v1/auth/finish", e::authFinish);
        s.on("GET", "auth/v1/auth/user/detail", r -> e.userDetail(r, r.tokenUser()));
        s.on("GET", "auth/v1/auth/user", r -> e.userDetail(r, r.tokenUser()));
        s.on("GET", "auth/v1/auth/token", e::tokenInfo);
        s.on("GET", "auth/v1/auth/token/refresh", e::refresh);
        s.on("GET", "auth/v1/auth/user/logout", e::logout);
        s.on("DELETE", "auth/v1/auth/user", e::deleteUser);
        s.on("DELETE", "auth/test/user", e::deleteUser);
        s.on("POST", "auth/v1/auth/id/verify/birthday", e::birthday);
        // the web ID check of a signed-in user (OAuthLoginDialogFragment.showVerify): a page in the identity service's place
        s.on("GET", "auth/v1/auth/id/verify/start", r -> e.verifyPage(r, ""));
        s.on("GET", "auth/v1/auth/id/verify/finish", e::verifyFinish);
        // the guardian's own check, in the verification session once the guardian has accepted its terms
        s.on("GET", "auth/v1/auth/id/verify/parent/start", r -> e.verifyPage(r, "parent/"));
        s.on("GET", "auth/v1/auth/id/verify/parent/finish", e::verifyParentFinish);
        s.on("GET", "auth/v1/auth/user/last_login", e::lastLogin);
        s.on("POST", "auth/v1/auth/user/nick", e::nick);
        s.on("DELETE", "auth/v1/oauth/signup/data", r -> e.st.signups.remove(r.p("session_id", "")) != null ? "OK" : "NONE");
        s.on("GET", "auth/v1/auth/user/device", r -> e.devices(r.tokenUser()));
        s.on("POST", "auth/v1/auth/user/device", e::registerDevice);
        s.on("DELETE", "auth/v1/auth/user/device", e::deleteDevice);
        s.on("GET", "auth/v1/auth/user/term", e::userTerms);
        s.on("POST", "auth/v1/auth/user/term", e::changeUserTerm);
        // notifications (NotificationApi, NewsApi)
        s.on("POST", "messaging/v1/device-tokens", r -> o("token", r.p("token"), "os", r.p("os", "AA")));
        s.on("POST", "messaging/v1/user-devices", r -> o("result", r.user().devices.isEmpty() ? "NONE" : "OK"));
        s.on("GET", "notification/v1/preferences", r -> e.prefs(r.caller() != null ? r.caller() : e.st.guest(r.p("deviceId", ""))));
        s.on("PUT", "notification/v1/preferences/notification", e::putPrefs);
        s.on("PUT", "notification/v1/preferences/sleep-mode", e::putSleep);
        s.on("GET", "notification/v1/notice", e::notices);
        s.on("GET", "notification/v1/news", e::news);
        s.on("POST", "notification/v1/news/read", r -> { r.user(); return null; });
        s.on("GET", "notification/v1/last-read-time", e::newsLastRead);
    }

    // ---- configuration ----

    private Object image(Req r) {
        byte[] b = Catalogue.image(r.g(0));
        if (b == null) throw notFound("no image " + r.g(0));
        return new Raw("image/png", b);
    }

    private Object onboardingImage(Req r) {
        var pages = cat.root.getAsJsonArray("onboarding");
        int n = (int) r.id(1);
        if (n < 1 || n > pages.size()) throw notFound("no onboarding page " + n);
        return new Raw("image/png", Catalogue.image(pages.get(n - 1).getAsString()));
    }

    private Object structure(Req r) {
        if (r.p("packageName", "").isEmpty()) throw bad("packageName required");
        // the main structure of the language asked for (lang), else of the first language
        String lang = cat.root.getAsJsonArray("languages").get(0).getAsString();
        for (var l : cat.root.getAsJsonArray("languages")) if (l.getAsString().equals(r.p("lang", ""))) lang = l.getAsString();
        List<Object> displays = List.of(o("language", lang, "displayPages", cat.root.get("displays")));
        return o("region", cat.root.get("region").getAsString(), "languages", cat.root.get("languages"),
                "host", o("member", r.base, "service", r.base, "webview", r.base, "cdn", r.base),
                "displays", displays, "appVersion", o("android", cat.root.get("appVersion")),
                "exposeAdultBadge", cat.root.get("exposeAdultBadge"), "payment", o("method", cat.root.get("payment").getAsString()),
                "validationCheck", o("firstPaymentEventCherryPicking", false, "offlineModeAllowed", true));
    }

    private Object compactStructure(Req r) {
        if (r.p("packageName", "").isEmpty()) throw bad("packageName required");
        return o("region", r.p("region", cat.root.get("region").getAsString()), "payment", o("method", cat.root.get("payment").getAsString()));
    }

    /** Answers as a licence server does for a signature key it does not know: it knows none, so every key is refused. */
    private Object antiTamper(Req r) {
        if (r.p("packageName", "").isEmpty() || r.p("signatureKey", "").isEmpty()) throw bad("packageName and signatureKey required");
        throw new ApiError(403, 6005, "INVALID_SIGNATURE_KEY", "signature key is not registered for " + r.p("packageName"));
    }

    private Object splash(Req r) {
        List<Object> l = new ArrayList<>();
        for (var e : cat.root.getAsJsonObject("popup").getAsJsonArray("splash")) {
            JsonObject j = e.getAsJsonObject();
            l.add(o("id", j.get("id").getAsLong(), "title", Catalogue.s(j, "title"), "subTitle", Catalogue.s(j, "subTitle"),
                    "thumbnailImage", r.img(Catalogue.s(j, "image")), "backgroundImage", r.img(Catalogue.s(j, "image")),
                    "buttonTitle", Catalogue.s(j, "buttonTitle"), "landingUrl", Catalogue.s(j, "landingUrl"), "lastModifiedDateTime", Catalogue.s(j, "date")));
        }
        return o("splash", l);
    }

    private Object noticePopup(Req r) {
        JsonObject j = cat.root.getAsJsonObject("popup").getAsJsonObject("notice");
        return o("notice", o("id", j.get("id").getAsLong(), "title", Catalogue.s(j, "title"), "subTitle", Catalogue.s(j, "subTitle"),
                "forceExit", j.get("forceExit").getAsBoolean(), "buttonTitle", Catalogue.s(j, "buttonTitle"),
                "contents", Catalogue.s(j, "contents"), "lastModifiedDateTime", Catalogue.s(j, "date")));
    }

    // ---- sections ----

    private long score(Title t) {
        long favs = st.users.values().stream().filter(u -> u.favourites.containsKey(t.id)).count();
        return t.views + 10 * (t.likes + st.extraLikes(t.id)) + 1000 * favs;
    }

    /** The titles a placement names, in the order shown. */
    List<Title> titlesFor(String placement) {
        List<Title> all = new ArrayList<>(cat.titles.values());
        Comparator<Title> byScore = Comparator.comparingLong(this::score).reversed();
        Comparator<Title> newest = Comparator.comparing((Title t) -> t.start).reversed();
        String p = placement.toLowerCase(Locale.ROOT);
        if (p.startsWith("novel")) return List.of(); // the catalogue holds webtoons only
        if (p.equals("main_featured")) return all.stream().filter(t -> t.featured).toList();
        for (String d : Catalogue.DAYS)
            if (p.startsWith("timetable_" + d.toLowerCase(Locale.ROOT))) {
                var l = all.stream().filter(t -> t.weekdays.contains(d) && !t.completed);
                if (p.endsWith("_wait_for_free")) l = l.filter(t -> t.wff != null);
                if (p.endsWith("_free_publishing")) l = l.filter(t -> t.wff == null);
                return l.sorted(byScore).toList();
            }
        if (p.contains("finish") || p.contains("complete")) {
            var l = all.stream().filter(t -> t.completed);
            for (JsonObject g : cat.list("genres")) if (p.endsWith("_" + g.get("code").getAsString())) l = l.filter(t -> t.genre.equals(g.get("code").getAsString()));
            return l.sorted(byScore).toList();
        }
        if (p.startsWith("gidamoo")) return all.stream().filter(t -> t.wff != null).sorted(p.endsWith("new") ? newest : byScore).toList();
        if (p.endsWith("_new") || p.equals("new")) return all.stream().filter(t -> !t.completed).sorted(newest).limit(6).toList();
        if (p.startsWith("rank_") || p.startsWith("top_")) {
            String genre = p.substring(p.indexOf('_') + 1);
            return all.stream().filter(t -> cat.list("genres").stream().noneMatch(g -> g.get("code").getAsString().equals(genre)) || t.genre.equals(genre))
                    .sorted(byScore).toList();
        }
        return all.stream().sorted(byScore).toList();
    }

    Map<String, Object> section(Req r, String placement) {
        boolean ranked = placement.startsWith("rank") || placement.startsWith("top_");
        List<Object> cards = new ArrayList<>();
        int rank = 0;
        for (Title t : titlesFor(placement)) cards.add(cat.card(t, r.base, st.extraLikes(t.id), ranked ? ++rank : 0));
        String module = placement.contains("complet") || placement.contains("finish") ? "COMPLETED" : placement.startsWith("timetable_") ? "WEEKDAYS" : ranked ? "RANK" : placement.startsWith("gidamoo") ? "GIDAMOO" : "SECTION";
        Map<String, Object> sec = o("id", placement, "title", placement.replace('_', ' '), "module", module, "placement", placement,
                "tag", r.p("tag", placement), "cardGroups", List.of(o("cards", cards, "lastModified", now())));
        if (placement.startsWith("gidamoo")) sec.put("gidamoo", o("period", 1, "availableEpisodeCount", cards.size()));
        return sec;
    }

    private Object bundles(Req r) {
        String tag = r.p("tag", "top_hot");
        return o("sections", List.of(section(r, tag), section(r, "gidamoo_plus_hot")), "tag", tag);
    }

    private Object genreSections(Req r) {
        String tag = r.p("tag", "");
        List<Object> l = new ArrayList<>();
        for (JsonObject g : cat.list("genres")) {
            String code = g.get("code").getAsString();
            l.add(o("id", tag + "_" + code, "label", g.get("label").getAsString(), "module", "COMPLETED",
                    "placement", "timetable_completed_" + code, "tag", tag, "genre", code));
        }
        return l;
    }

    private Object specials(Req r) {
        String placement = r.p("placement", "main_special");
        List<Object> cards = new ArrayList<>();
        for (JsonObject j : cat.list("specials")) {
            Title t = cat.title(j.get("contentId").getAsLong());
            Map<String, Object> img = o("image", r.img(Catalogue.s(j, "image")), "resourceType", "IMAGE");
            cards.add(o("id", j.get("id").getAsString(), "key", "special-" + j.get("id").getAsString(), "operationId", j.get("id").getAsString(),
                    "operation", o("url", "kakaowebtoon://special/" + j.get("id").getAsString(), "titleImage", r.img(t.image), "titleImageHeight", 120,
                            "labels", List.of(o("text", Catalogue.s(j, "label"), "emphasized", true), o("text", t.title, "emphasized", false)),
                            "backgroundImage", img, "backgroundColor", t.color, "characterImages", List.of(img), "decorationImages", List.of())));
        }
        return List.of(o("id", placement, "title", "Special", "module", "SPECIAL", "placement", placement, "cardGroups", List.of(o("cards", cards))));
    }

    private Object bridgePage(Req r) {
        long id = r.id(0);
        JsonObject j = cat.list("specials").stream().filter(x -> x.get("id").getAsLong() == id).findFirst().orElseThrow(() -> notFound("no bridge page " + id));
        Title t = cat.title(j.get("contentId").getAsLong());
        Map<String, Object> res = o("image", r.img(t.image), "resourceType", "IMAGE");
        return o("id", id, "contentId", t.id, "contentSeoId", Catalogue.seo(t),
                "pages", o("description", t.synopsis, "firstPage", o("titleImage", r.img(t.image), "backgroundImage", r.img(Catalogue.s(j, "image")), "frontResource", res),
                        "middlePages", List.of(o("backResource", res, "frontResource", res)),
                        "lastPage", o("backResource", res, "button", o("text", t.title, "color", t.color, "url", Catalogue.s(j, "url")))));
    }

    private Object ticker(Req r) {
        boolean newbie = r.b("isNewbie");
        Instant now = Instant.now();
        List<Object> l = new ArrayList<>();
        for (JsonObject j : cat.list("tickers")) {
            if (j.get("newbie").getAsBoolean() && !newbie) continue;
            if (Instant.parse(Catalogue.s(j, "from")).isAfter(now) || Instant.parse(Catalogue.s(j, "to")).isBefore(now)) continue;
            l.add(o("id", j.get("id").getAsLong(), "title", Catalogue.s(j, "title"), "body", Catalogue.s(j, "body"),
                    "thumbnailImage", o("circleImage", true, "url", r.img(Catalogue.s(j, "image"))), "landingUrl", Catalogue.s(j, "landingUrl"),
                    "startDatetime", Catalogue.s(j, "from"), "endDatetime", Catalogue.s(j, "to")));
        }
        return l;
    }

    // ---- gift box ----

    JsonObject gift(long id) {
        return cat.list("gifts").stream().filter(g -> g.get("id").getAsLong() == id).findFirst().orElseThrow(() -> notFound("no gift " + id));
    }

    private static boolean inPeriod(JsonObject j) {
        Instant now = Instant.now();
        return !Instant.parse(Catalogue.s(j, "from")).isAfter(now) && Instant.parse(Catalogue.s(j, "to")).isAfter(now);
    }

    private Object giftBox(Req r, boolean events, boolean gifts) {
        User u = r.caller();
        Map<String, Object> box = o();
        if (events) {
            List<Object> l = new ArrayList<>();
            int order = 0;
            for (JsonObject j : cat.list("events")) {
                if (!inPeriod(j)) continue;
                JsonObject rw = j.getAsJsonObject("reward");
                l.add(o("id", j.get("id").getAsLong(), "titleImage", r.img(Catalogue.s(j, "image")), "thumbnailImage", r.img(Catalogue.s(j, "image")),
                        "backgroundColor", Catalogue.s(j, "color").substring(1), "availableFromDateTime", Catalogue.s(j, "from"), "availableToDateTime", Catalogue.s(j, "to"),
                        "completed", false, "reward", o("type", Catalogue.s(rw, "type"), "iconImage", r.img(Catalogue.s(j, "image")),
                                "cashAmount", Catalogue.s(rw, "cashAmount"), "rewardItemName", Catalogue.s(rw, "rewardItemName")),
                        "questCampaignId", Catalogue.s(j, "questCampaignId"), "eventId", j.get("id").getAsString(), "displayOrder", order++,
                        "landingUrl", "kakaowebtoon://event/" + j.get("id").getAsLong()));
            }
            box.put("events", l);
            box.put("eventsLastReadDateTime", u == null ? null : u.eventsRead);
            if (u != null) u.eventsRead = now();
        }
        if (gifts) {
            List<Object> l = new ArrayList<>();
            for (JsonObject j : cat.list("gifts")) {
                if (!inPeriod(j)) continue;
                Title t = cat.title(j.get("contentId").getAsLong());
                Map<String, Object> content = cat.content(t, r.base, st.extraLikes(t.id));
                l.add(o("id", j.get("id").getAsLong(), "received", u != null && u.giftsReceived.contains(j.get("id").getAsLong()),
                        "ticket", o("quantity", j.get("quantity").getAsLong(), "content", content)));
            }
            box.put("gifts", l);
            box.put("giftsLastReadDateTime", u == null ? null : u.giftsRead);
            if (u != null) u.giftsRead = now();
        }
        return box;
    }

    /** Gives the tickets of a gift once, within its period; they expire after the gift's days. */
    Object receiveGift(User u, JsonObject g) {
        long id = g.get("id").getAsLong();
        if (!inPeriod(g)) throw new ApiError(404, 0, "GIFTBOX_TICKET_NOT_AVAILABLE_PERIOD", "gift " + id + " is outside its period");
        if (u.giftsReceived.contains(id)) throw new ApiError(409, 0, "GIFTBOX_TICKET_ALREADY_RECEIVED", "gift " + id + " already received");
        u.giftsReceived.add(id);
        Title t = cat.title(g.get("contentId").getAsLong());
        int q = g.get("quantity").getAsInt();
        st.tickets(u, t.id)[2] += q;
        st.log(u, "CHARGED", t.id, "GIFT", q, "gift " + id);
        Instant now = Instant.now();
        return o("receivedDateTime", time(now), "expiresDateTime", time(now.plus(g.get("days").getAsLong(), ChronoUnit.DAYS)),
                "ticket", o("content", o("id", t.id, "title", t.title), "quantity", q));
    }

    private Object receiveForContent(Req r) {
        User u = r.user();
        long contentId = Long.parseLong(r.p("contentId", "0"));
        Object last = null;
        for (JsonObject g : cat.list("gifts"))
            if (g.get("contentId").getAsLong() == contentId && inPeriod(g) && !u.giftsReceived.contains(g.get("id").getAsLong()))
                last = receiveGift(u, g);
        if (last == null) throw new ApiError(409, 0, "CONTENT_HOME_GIFT_ALREADY_RECEIVED", "no gift left for content " + contentId);
        return last;
    }

    private Object availableGiftCount(Req r) {
        User u = r.caller();
        long contentId = Long.parseLong(r.p("contentId", "0"));
        int n = 0;
        for (JsonObject g : cat.list("gifts"))
            if (g.get("contentId").getAsLong() == contentId && inPeriod(g) && (u == null || !u.giftsReceived.contains(g.get("id").getAsLong())))
                n += g.get("quantity").getAsInt();
        return o("count", n);
    }

    private Object giftLastRead(Req r) {
        User u = r.caller();
        String ev = r.p("eventsLastReadDateTime", ""), gi = r.p("giftsLastReadDateTime", "");
        boolean evDot = cat.list("events").stream().anyMatch(j -> inPeriod(j) && (ev.isEmpty() || Catalogue.s(j, "from").compareTo(ev) > 0));
        boolean giDot = cat.list("gifts").stream().anyMatch(j -> inPeriod(j) && (u == null || !u.giftsReceived.contains(j.get("id").getAsLong()))
                && (gi.isEmpty() || Catalogue.s(j, "from").compareTo(gi) > 0));
        return o("eventsRedDot", evDot, "giftsRedDot", giDot);
    }

    private Object coupon(Req r) {
        User u = r.user();
        String code = r.g(0).toUpperCase(Locale.ROOT);
        JsonObject c = cat.list("coupons").stream().filter(j -> Catalogue.s(j, "code").equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(404, 0, "INVALID_COUPON", "no coupon " + code));
        if (Instant.parse(Catalogue.s(c, "to")).isBefore(Instant.now())) throw new ApiError(404, 0, "COUPON_CODE_NOT_AVAILABLE_PERIOD", "coupon expired");
        if (!u.couponsUsed.add(code)) throw new ApiError(409, 0, "ALREADY_USED_CODE", "coupon already used");
        long contentId = c.get("contentId").getAsLong();
        st.tickets(u, contentId)[2] += c.get("quantity").getAsInt();
        st.log(u, "CHARGED", contentId, "GIFT", c.get("quantity").getAsInt(), "coupon " + code);
        return o("additionalProp1", true, "additionalProp2", false, "additionalProp3", false);
    }

    // ---- events: an attendance mission per event, one check-in a day; the reward comes with the last one ----

    private JsonObject event(long id, boolean byCampaign) {
        return cat.list("events").stream().filter(j -> j.get(byCampaign ? "questCampaignId" : "id").getAsLong() == id).findFirst()
                .orElseThrow(() -> notFound("no event " + id));
    }

    private Object event(Req r, JsonObject j) {
        User u = r.caller();
        long campaign = j.get("questCampaignId").getAsLong();
        int goal = j.get("attendance").getAsInt();
        List<java.time.LocalDate> days = u == null ? List.of() : u.attendance.getOrDefault(campaign, List.of());
        boolean today = days.contains(java.time.LocalDate.now(java.time.ZoneOffset.UTC));
        JsonObject rw = j.getAsJsonObject("reward");
        Map<String, Object> reward = o("type", Catalogue.s(rw, "type"), "quantity", rw.get("quantity").getAsLong(), "iconImage", r.img(Catalogue.s(j, "image")));
        Map<String, Object> progress = o("goal", goal, "done", days.size(), "completed", days.size() >= goal, "progressBar", true);
        List<Object> missions = new ArrayList<>();
        for (int i = 1; i <= goal; i++)
            missions.add(o("round", i, "completed", i <= days.size(), "now", !today && i == days.size() + 1, "attendanceRule", "DAILY", "reward", i == goal ? reward : null));
        Title t = cat.title(j.get("contentId").getAsLong());
        Map<String, Object> content = cat.content(t, r.base, st.extraLikes(t.id));
        return o("top", o("id", j.get("id").getAsString(), "title", Catalogue.s(j, "title"), "expiresDateTime", Catalogue.s(j, "to"),
                        "backgroundColor", Catalogue.s(j, "color"), "backgroundImage", r.img(Catalogue.s(j, "image")), "eventMainImage", r.img(Catalogue.s(j, "image"))),
                "rewardModule", o("rewards", List.of(o("missionTitle", goal + " days", "rewardTitle", Catalogue.s(rw, "rewardItemName"), "reward", reward, "missionProgress", progress)),
                        "missionProgress", progress),
                "missionModule", o("id", campaign, "completed", days.size() >= goal, "attendance", o("title", Catalogue.s(j, "title"), "description", "Check in " + goal + " days", "missions", missions),
                        "quiz", quiz(j, u)),
                "commentModule", j.has("comments") ? o("id", campaign, "eventId", j.get("id").getAsLong()) : null,
                "contentRecommendationModule", o("id", campaign, "title", t.title, "contents", List.of(o("content", content, "subscript", u != null && u.favourites.containsKey(t.id)))),
                "bottom", o("id", campaign, "availableFromDateTime", Catalogue.s(j, "from"), "availableToDateTime", Catalogue.s(j, "to"),
                        "rewardNotice", Catalogue.s(rw, "rewardItemName") + " for " + t.title),
                "available", inPeriod(j) && days.size() < goal, "questCampaignId", campaign, "responseDateTime", now());
    }

    /**
     * The event's quiz, if it has one. Its answer travels encrypted for the reader (AES/CBC keyed by the
     * SHA-256 of "KAKAOWEBTOON" + uid, with the IV of the app's SimpleCryptor), the form that
     * SimpleCryptor.decryptEventAnswerCBC reads; a reader who is not signed in gets no answer.
     */
    private Map<String, Object> quiz(JsonObject j, User u) {
        if (!j.has("quiz")) return null;
        JsonObject q = j.getAsJsonObject("quiz");
        String answer = null;
        if (u != null) try {
            java.lang.reflect.Field iv = Class.forName("com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor").getDeclaredField("ivByte");
            iv.setAccessible(true);
            byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(("KAKAOWEBTOON" + u.uid).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.IvParameterSpec((byte[]) iv.get(null)));
            answer = Base64.getEncoder().encodeToString(c.doFinal(Catalogue.s(q, "answer").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (ReflectiveOperationException | java.security.GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
        JsonObject rw = q.getAsJsonObject("reward");
        return o("completed", u != null && u.quizzesSolved.contains(j.get("questCampaignId").getAsLong()), "missionId", j.get("questCampaignId").getAsLong(),
                "title", Catalogue.s(q, "title"), "quiz", Catalogue.s(q, "question"), "answer", answer, "hint", Catalogue.s(q, "hint"),
                "reward", o("type", Catalogue.s(rw, "type"), "quantity", rw.get("quantity").getAsLong()));
    }

    /** A quiz answer: right once per reader (blanks and case aside); a wrong or second answer is refused. */
    private Object quizAnswer(User u, JsonObject j, JsonObject props) {
        long campaign = j.get("questCampaignId").getAsLong();
        if (!j.has("quiz")) throw notFound("event " + j.get("id").getAsLong() + " has no quiz");
        String given = Objects.toString(Catalogue.s(props, "answer"), "").replace(" ", "");
        if (!given.equalsIgnoreCase(Catalogue.s(j.getAsJsonObject("quiz"), "answer").replace(" ", "")))
            throw new ApiError(400, 0, "WRONG_ANSWER", "wrong answer");
        if (!u.quizzesSolved.add(campaign)) throw new ApiError(409, 0, "ALREADY_PARTICIPATED", "already answered");
        int q = j.getAsJsonObject("quiz").getAsJsonObject("reward").get("quantity").getAsInt();
        st.tickets(u, j.get("contentId").getAsLong())[2] += q;
        st.log(u, "CHARGED", j.get("contentId").getAsLong(), "GIFT", q, "quiz " + j.get("id").getAsLong());
        return "1";
    }

    private Object mission(Req r) {
        JsonObject b = r.body();
        User u = r.caller();
        if (u == null && b.has("user_ex_account")) u = st.userOfToken(Catalogue.s(b.getAsJsonObject("user_ex_account"), "auth_token"));
        if (u == null) throw new ApiError(401, 401, "UNAUTHORIZED", "valid bearer token required");
        JsonObject props = b.has("custom_props") ? b.getAsJsonObject("custom_props") : new JsonObject();
        JsonObject j = event(Long.parseLong(Catalogue.s(props, "quest_campaign_id") == null ? "0" : Catalogue.s(props, "quest_campaign_id")), true);
        if (!inPeriod(j)) throw new ApiError(404, 0, "NOT_AVAILABLE_EVENT", "event is outside its period");
        if (b.has("action") && "quiz_answer".equals(Catalogue.s(b.getAsJsonObject("action"), "name"))) return quizAnswer(u, j, props);
        long campaign = j.get("questCampaignId").getAsLong();
        List<java.time.LocalDate> days = u.attendance.computeIfAbsent(campaign, k -> new ArrayList<>());
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        int goal = j.get("attendance").getAsInt();
        if (days.contains(today) || days.size() >= goal) throw new ApiError(409, 0, "ALREADY_PARTICIPATED", "already checked in");
        days.add(today);
        if (days.size() == goal) {
            int q = j.getAsJsonObject("reward").get("quantity").getAsInt();
            st.tickets(u, j.get("contentId").getAsLong())[2] += q;
            st.log(u, "CHARGED", j.get("contentId").getAsLong(), "GIFT", q, "event " + j.get("id").getAsLong());
        }
        return String.valueOf(days.size());
    }

    // ---- auth chain ----

    private Object oauthApp(Req r) {
        return newSignup(r, r.p("login_method", ""), r.p("oauth_token", r.p("authorization_code", "")));
    }

    /** A sign-in session for the provider's account: the account is known again by method and token; an account in blockedAccounts is refused. */
    private Map<String, Object> newSignup(Req r, String method, String token) {
        if (method.isEmpty() || token.isEmpty() || token.equals("null"))
            throw new ApiError(401, 4001, "INVALID_OAUTH_TOKEN", "sign-in token missing");
        if (cat.lists("blockedAccounts", method + ":" + token))
            throw new ApiError(403, 1002, "BLOCKED_USER", "account blocked");
        State.Signup su = new State.Signup();
        su.id = "S" + st.nextId();
        su.account = method + ":" + token;
        su.loginMethod = method;
        su.providerId = Integer.toHexString(su.account.hashCode());
        su.region = r.p("region", cat.root.get("region").getAsString());
        su.locale = r.p("locale", "ko");
        su.deviceId = r.p("device_id", "");
        su.deviceName = r.p("device_name", "");
        su.os = r.p("os", "");
        User known = st.accounts.get(su.account);
        su.termsDone = known != null && !known.terms.isEmpty();
        st.signups.put(su.id, su);
        return o("authStatus", su.termsDone ? "NAF" : "NTA", "entryMethod", "APP", "language", su.locale, "sessionId", su.id,
                "signupStatus", known == null ? "SIGNUP" : "LOGIN", "region", su.region, "locale", su.locale, "signupType", known == null ? "NEW" : "EXISTING");
    }

    /** The provider's sign-in page, in its place: it asks for the account and hands the app's parameters on. */
    private Object webOauthPage(Req r) {
        // This page asks only for an account name and sends it on with no password or other
        // credential, so any text typed here starts a sign-in session, unlike a real provider's
        // sign-in page, which checks the account's credentials before it redirects back.
        StringBuilder hidden = new StringBuilder();
        for (String k : List.of("login_method", "region", "locale", "device_id", "device_name", "os", "on_success_url", "on_fail_url"))
            if (r.p(k) != null) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(html(r.p(k))).append("\">");
        String html = "<!doctype html><html><body><h1>Sign in (" + html(r.p("login_method", "")) + ")</h1>"
                + "<form action=\"" + r.base + "/auth/v1/auth/web/oauth/finish\" method=\"get\">" + hidden
                + "<input name=\"account\" placeholder=\"account\"><button type=\"submit\">Continue</button></form>"
                + "<p><a href=\"" + r.base + "/auth/v1/auth/web/" + html(r.p("on_fail_url", "kakaowebtoon_android"))
                + "?status_code=500&error_type=CANCELED&error_message=cancelled\">Cancel</a></p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The page's answer: a sign-in session for the account, handed back through the redirect page's address. */
    private Object webOauthFinish(Req r) {
        Map<String, Object> su = newSignup(r, r.p("login_method", ""), r.p("account", ""));
        String to = r.base + "/auth/v1/auth/web/" + r.p("on_success_url", "kakaowebtoon_android") + "?status_code=200&entry_method=WEB"
                + "&session_id=" + su.get("sessionId") + "&auth_status=" + su.get("authStatus")
                + "&signup_status=" + su.get("signupStatus") + "&signup_type=" + su.get("signupType");
        return redirect(to);
    }

    /**
     * The identity check's page, in its place: it asks for the birth date of the access token's user or of the sign-up
     * session's signer, or (step "parent/") of the child's guardian, in the verification session of the child's check.
     */
    private Object verifyPage(Req r, String step) {
        if (signupChecked(r) == null) r.tokenUser();
        String who = r.p("signup_session_id") != null ? "signup_session_id" : "access_token";
        String session = step.isEmpty() ? "" : "<input type=\"hidden\" name=\"verification_session_id\" value=\"" + html(consented(r).id) + "\">";
        String html = "<!doctype html><html><body><h1>" + (step.isEmpty() ? "Identity check" : "Guardian's identity check") + "</h1>"
                + "<form action=\"" + r.base + "/auth/v1/auth/id/verify/" + step + "finish\" method=\"get\">" + session
                + "<input type=\"hidden\" name=\"" + who + "\" value=\"" + html(r.p(who)) + "\">"
                + "<input type=\"hidden\" name=\"redirect_url\" value=\"" + html(r.p("redirect_url", "kakaowebtoon_android")) + "\">"
                + "<input name=\"birth_date\" placeholder=\"yyyy-mm-dd\"><button type=\"submit\">Verify</button></form></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The check's answer: the user's birth date is kept (verified; adult from 19), and the app reads the user detail again;
     * a sign-up's signer of 14 or over goes on to auth/finish (NAF), with the birth date kept for the user. For a child
     * under 14 it is kept in a verification session, in which the guardian consents and is checked.
     */
    private Object verifyFinish(Req r) {
        State.Signup su = signupChecked(r);
        User u = su == null ? r.tokenUser() : null;
        String to = r.base + "/auth/v1/auth/id/verify/" + r.p("redirect_url", "kakaowebtoon_android");
        try {
            // The typed birth date is taken as proven and kept as the verified birth date, with no
            // check of the reader's identity. A real identity check verifies the person before it
            // reports a birth date.
            java.time.LocalDate b = java.time.LocalDate.parse(r.p("birth_date", ""));
            if (b.isAfter(java.time.LocalDate.now())) throw new java.time.DateTimeException("future");
            to += "?status_code=200";
            if (b.plusYears(14).isAfter(java.time.LocalDate.now())) {
                State.Verification v = new State.Verification();
                v.id = "V" + st.nextId();
                v.birthDate = b.toString();
                st.verifications.put(v.id, v);
                to += "&auth_status=NPD&verification_session_id=" + v.id;
            } else if (su == null) u.birthDate = b.toString();
            else to += checked(su, b.toString());
        } catch (java.time.DateTimeException ex) {
            to += "?status_code=400&error_type=INVALID_BIRTH_DATE&error_message=invalid+birth+date";
        }
        return redirect(to);
    }

    /**
     * The guardian's answer: an adult guardian completes the child's check (the child's birth date is kept, the session ends,
     * and the check ends as done, NAF: a sign-up goes on to auth/finish).
     */
    private Object verifyParentFinish(Req r) {
        State.Signup su = signupChecked(r);
        User u = su == null ? r.tokenUser() : null;
        State.Verification v = consented(r);
        String to = r.base + "/auth/v1/auth/id/verify/parent/" + r.p("redirect_url", "kakaowebtoon_android");
        try {
            if (java.time.LocalDate.parse(r.p("birth_date", "")).plusYears(19).isAfter(java.time.LocalDate.now())) {
                to += "?status_code=400&error_type=ID_VERIFICATION_INVALID_GUARDIAN&error_message=no+adult+guardian";
            } else {
                if (su == null) u.birthDate = v.birthDate;
                st.verifications.remove(v.id);
                to += "?status_code=200" + (su == null ? "&auth_status=NAF" : checked(su, v.birthDate));
            }
        } catch (java.time.DateTimeException ex) {
            to += "?status_code=400&error_type=INVALID_BIRTH_DATE&error_message=invalid+birth+date";
        }
        return redirect(to);
    }

    /** The sign-up session whose signer is checked (signup_session_id), or null for the access token's user. */
    private State.Signup signupChecked(Req r) {
        return r.p("signup_session_id") == null ? null : signup(r.p("signup_session_id"));
    }

    /** A sign-up's check passed: the signer's birth date is kept for the user, and the answer sends the sign-up on to auth/finish. */
    private static String checked(State.Signup su, String birthDate) {
        su.birthDate = birthDate;
        su.idCheck = false;
        return "&auth_status=NAF&session_id=" + su.id + "&signup_status=SIGNUP&signup_type=NEW";
    }

    /** The page that sends the web view on to the app's result address. */
    private static Object redirect(String to) {
        String html = "<!doctype html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + html(to) + "\"></head>"
                + "<body><a href=\"" + html(to) + "\">Continue</a></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String html(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private State.Signup signup(Req r) { return signup(r.p("session_id", "")); }

    private State.Signup signup(String id) {
        State.Signup su = st.signups.get(id);
        if (su == null) throw new ApiError(401, 4002, "INVALID_SESSION", "no sign-in session " + id);
        return su;
    }

    /** Whether a child under 14 signs up in the region through the identity check and its guardian's consent. */
    private boolean guardianRegion(String region) {
        return cat.lists("guardianRegions", region);
    }

    /** The sign-up terms; where a child signs up with its guardian, the age row takes any birth date (no minimum age). */
    private Object terms(Req r) {
        return termRows("terms", guardianRegion(signup(r).region));
    }

    /** The rows of a catalogue list of terms, in the shape that the sign-up and guardian terms share. */
    private List<Object> termRows(String list, boolean noMinAge) {
        List<Object> l = new ArrayList<>();
        for (JsonObject t : cat.list(list))
            l.add(o("id", t.get("id").getAsInt(), "title", Catalogue.s(t, "title"), "detailTitle", Catalogue.s(t, "title"),
                    "detailPath", "/terms/" + Catalogue.s(t, "key"), "messageKey", Catalogue.s(t, "key"), "version", Catalogue.s(t, "version"),
                    "appOnly", false, "required", t.get("required").getAsBoolean(), "ageCheck", t.has("ageCheck"), "minAge", t.has("minAge") && !noMinAge ? t.get("minAge").getAsInt() : 0));
        return l;
    }

    private State.Verification verification(Req r) {
        State.Verification v = st.verifications.get(r.p("verification_session_id", ""));
        if (v == null) throw new ApiError(401, 4002, "INVALID_SESSION", "no verification session " + r.p("verification_session_id", ""));
        return v;
    }

    /** A verification session whose guardian has accepted the guardian terms. */
    private State.Verification consented(Req r) {
        State.Verification v = verification(r);
        if (v.accepted.isEmpty()) throw new ApiError(403, 4003, "NEED_TERM_ACCEPTANCE", "guardian terms not accepted");
        return v;
    }

    private Object guardianTerms(Req r) {
        verification(r);
        return termRows("guardianTerms", false);
    }

    private Object acceptGuardianTerms(Req r) {
        State.Verification v = verification(r);
        Set<Integer> ids = new HashSet<>();
        for (String p : r.p("accepted", "").split(",")) if (!p.isBlank()) ids.add(Integer.parseInt(p.trim()));
        for (JsonObject t : cat.list("guardianTerms")) {
            int id = t.get("id").getAsInt();
            if (t.get("required").getAsBoolean() && !ids.contains(id)) throw bad("required guardian term " + id + " not accepted");
            if (ids.contains(id)) v.accepted.put(id, Catalogue.s(t, "version"));
        }
        return "SUCCESS";
    }

    /** The page a term's detailPath opens in the web view. */
    private Object termPage(Req r) {
        JsonObject t = java.util.stream.Stream.concat(cat.list("terms").stream(), cat.list("guardianTerms").stream())
                .filter(x -> Catalogue.s(x, "key").equals(r.g(0))).findFirst().orElseThrow(() -> notFound("no term " + r.g(0)));
        String html = "<!doctype html><html><body><h1>" + Catalogue.s(t, "title") + "</h1><p>Version " + Catalogue.s(t, "version")
                + (t.get("required").getAsBoolean() ? " (required)" : " (optional)") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object acceptTerms(Req r) {
        State.Signup su = signup(r);
        Set<Integer> ids = new HashSet<>();
        for (String p : r.p("accepted", "").split(",")) if (!p.isBlank()) ids.add(Integer.parseInt(p.trim()));
        for (JsonObject t : cat.list("terms")) {
            int id = t.get("id").getAsInt();
            if (t.get("required").getAsBoolean() && !ids.contains(id)) throw bad("required term " + id + " not accepted");
            if (ids.contains(id)) su.accepted.put(id, Catalogue.s(t, "version"));
        }
        String birth = r.p("birth_date");
        if (birth != null) {
            try {
                // a child under 14 goes on to its identity check (NUD) in a region where it signs up with its guardian; elsewhere the age check refuses it
                su.idCheck = java.time.LocalDate.parse(birth).plusYears(14).isAfter(java.time.LocalDate.now());
            } catch (java.time.format.DateTimeParseException e) {
                throw new ApiError(400, 8002, "INVALID_BIRTH_DATE", "bad birth date " + birth);
            }
            if (su.idCheck && !guardianRegion(su.region)) throw new ApiError(400, 8002, "INVALID_BIRTH_DATE", "under the minimum age");
            su.birthDate = birth;
        }
        su.termsDone = true;
        return o("authStatus", su.idCheck ? "NUD" : "NAF", "sessionId", su.id, "signupStatus", "SIGNUP", "region", su.region, "locale", su.locale, "signupType", "NEW");
    }

    private Object authFinish(Req r) {
        State.Signup su = signup(r);
        if (!su.termsDone) throw new ApiError(403, 4003, "NEED_TERM_ACCEPTANCE", "terms not accepted");
        if (su.idCheck) throw new ApiError(403, 4003, "NEED_USER_ID_VERIFICATION", "identity check not passed");
        User u = st.accounts.get(su.account);
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.uid = String.valueOf(st.nextId());
            u.csId = "CS" + u.uid;
            u.account = su.account;
            u.email = su.account.substring(su.loginMethod.length() + 1);
            u.loginMethod = su.loginMethod;
            u.providerId = su.providerId;
            u.nick = "reader" + u.uid;
            u.created = Instant.now();
            u.region = su.region;
            u.language = su.locale;
            st.users.put(u.uid, u);
            st.accounts.put(u.account, u);
        }
        u.terms.putAll(su.accepted);
        if (su.birthDate != null) u.birthDate = su.birthDate;
        if (!su.deviceId.isEmpty()) addDevice(u, su.deviceId, su.deviceName, su.os);
        st.signups.remove(su.id);
        String token = st.newToken();
        st.tokens.put(token, new String[]{u.uid, token});
        return o("accessToken", token, "hasEvicted", false, "isLogin", true, "isMigrated", false, "isSignUp", isNew,
                "sessionLocale", su.locale, "sessionRegion", su.region, "sessionLanguage", su.locale, "sessionId", su.id,
                "signupStatus", isNew ? "SIGNUP" : "LOGIN", "signupType", isNew ? "NEW" : "EXISTING",
                "acceptedTermVersion", u.terms.values().stream().max(String::compareTo).orElse(null), "userResponse", detail(r, u));
    }

    private Map<String, Object> detail(Req r, User u) {
        List<State.Device> ds = new ArrayList<>(u.devices.values());
        State.Device cur = ds.isEmpty() ? null : ds.get(ds.size() - 1);
        boolean adult = u.birthDate != null && java.time.LocalDate.parse(u.birthDate).plusYears(19).isBefore(java.time.LocalDate.now());
        boolean child = u.birthDate != null && java.time.LocalDate.parse(u.birthDate).plusYears(14).isAfter(java.time.LocalDate.now());
        List<Object> sessions = new ArrayList<>();
        for (State.Device d : ds) sessions.add(o("clientType", "AA", "created", time(d.registered), "deviceId", d.id, "deviceName", d.name,
                "loginMethod", u.loginMethod, "os", d.os, "sessionType", "AA"));
        List<Object> optional = new ArrayList<>();
        for (JsonObject t : cat.list("terms"))
            if (!t.get("required").getAsBoolean() && u.terms.containsKey(t.get("id").getAsInt()))
                optional.add(o("termVersion", Catalogue.s(t, "version"), "termTitle", Catalogue.s(t, "title"), "accepted", true));
        return o("userId", u.uid, "csId", u.csId, "created", time(u.created), "currentDeviceId", cur == null ? null : cur.id,
                "currentDeviceName", cur == null ? null : cur.name, "currentOs", cur == null ? null : cur.os,
                "deviceRegisterLimit", 3, "deviceRemoveLimitPerMonth", 2,
                "deviceData", o("deviceRemoveCount", u.deviceRemoveCount, "registeredDateList", ds.stream().map(d -> time(d.registered)).toList(),
                        "registeredDeviceIdList", ds.stream().map(d -> d.id).toList(), "registeredDeviceNameList", ds.stream().map(d -> d.name).toList(),
                        "registeredOsList", ds.stream().map(d -> d.os).toList()),
                "joinMethod", u.loginMethod, "language", u.language, "loginMethod", u.loginMethod, "providerId", u.providerId,
                "loginMethodInfos", List.of(o("created", time(u.created), "accountId", u.providerId, "appUserId", u.uid, "email", u.email, "loginMethod", u.loginMethod, "name", u.nick)),
                "phoneChangeAllowed", false, "region", u.region, "sessions", sessions, "userNick", u.nick,
                "identityVerified", u.birthDate != null, "isAdult", adult, "isChild", child, "birthDate", u.birthDate,
                "userStatus", "ACTIVE", "termVersion", u.terms.values().stream().mapToInt(Integer::parseInt).max().orElse(0),
                "acceptedOptionalTerms", optional);
    }

    private Object userDetail(Req r, User u) { return detail(r, u); }

    private Object tokenInfo(Req r) {
        User u = r.tokenUser();
        return o("clientType", "AA", "expired", time(Instant.now().plus(30, ChronoUnit.DAYS)), "isAdult", detail(r, u).get("isAdult"),
                "loginMethod", u.loginMethod, "loginStatus", "LOGIN", "sessionType", "AA", "uid", u.uid, "userCreated", time(u.created), "userStatus", "ACTIVE");
    }

    /** A new token for a valid one, in the same sign-in (the app keeps the new one in memory only, so the old one stays valid). */
    private Object refresh(Req r) {
        r.tokenUser();
        String token = st.newToken();
        st.tokens.put(token, st.tokens.get(r.p("access_token", "")));
        return token;
    }

    /** Ends the sign-in of the token: every token refreshed from it stops working. */
    private Object logout(Req r) {
        r.tokenUser();
        String signIn = st.tokens.get(r.p("access_token", ""))[1];
        st.tokens.values().removeIf(t -> t[1].equals(signIn));
        return "OK";
    }

    private Object deleteUser(Req r) {
        User u = r.tokenUser();
        st.tokens.values().removeIf(t -> t[0].equals(u.uid));
        st.users.remove(u.uid);
        st.accounts.remove(u.account);
        return "OK";
    }

    /** The birthday behind the age check, as yyyy-MM-dd or yyyyMMdd. */
    private Object birthday(Req r) {
        User u = r.tokenUser();
        String b = r.p("birth_day", "").replaceAll("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3");
        try {
            if (java.time.LocalDate.parse(b).isAfter(java.time.LocalDate.now())) throw bad("birthday in the future");
        } catch (java.time.format.DateTimeParseException ex) {
            throw new ApiError(400, 8002, "INVALID_BIRTH_DATE", "bad birthday " + b);
        }
        u.birthDate = b;
        return b;
    }

    private Object lastLogin(Req r) {
        String dev = r.p("device_id", "");
        for (User u : st.users.values())
            if (u.devices.containsKey(dev)) return o("email", u.email, "loginMethod", u.loginMethod, "name", u.nick);
        throw notFound("no sign-in from device " + dev);
    }

    private Object nick(Req r) {
        User u = r.tokenUser();
        String nick = r.p("nick", r.p("user_nick", "")).trim();
        if (nick.isEmpty()) throw new ApiError(400, 2001, "EMPTY_NICKNAME", "nickname empty");
        if (nick.length() < 2 || nick.length() > 20) throw new ApiError(400, 2002, "INVALID_NICKNAME_LENGTH", "nickname length");
        u.nick = nick;
        return nick;
    }

    private void addDevice(User u, String id, String name, String os) {
        if (u.devices.containsKey(id)) return;
        if (u.devices.size() >= 3) throw new ApiError(403, 6003, "DEVICE_REGISTER_LIMIT", "three devices registered already");
        State.Device d = new State.Device();
        d.id = id; d.name = name; d.os = os; d.registered = Instant.now();
        u.devices.put(id, d);
    }

    private Object devices(User u) {
        List<State.Device> ds = new ArrayList<>(u.devices.values());
        return o("registeredDeviceIdList", ds.stream().map(d -> d.id).toList(), "registeredDeviceNameList", ds.stream().map(d -> d.name).toList(),
                "registeredOSList", ds.stream().map(d -> d.os).toList(), "registeredDateList", ds.stream().map(d -> time(d.registered)).toList(),
                "deviceChangeCount", ds.size(), "deviceRemoveCount", u.deviceRemoveCount);
    }

    private Object registerDevice(Req r) {
        User u = r.tokenUser();
        addDevice(u, r.p("device_id", ""), r.p("device_name", ""), r.p("os", ""));
        return devices(u);
    }

    private Object deleteDevice(Req r) {
        User u = r.tokenUser();
        if (u.deviceRemoveCount >= 2) throw new ApiError(403, 6001, "DEVICE_DELETE_LIMIT", "device removals used up this month");
        if (u.devices.remove(r.p("device_id", "")) == null) throw notFound("no device " + r.p("device_id", ""));
        u.deviceRemoveCount++;
        return devices(u);
    }

    private Object userTerms(Req r) {
        User u = r.tokenUser();
        List<Object> l = new ArrayList<>();
        // the optional terms, the ones a user may accept or withdraw; flags as "Y"/"N"
        for (JsonObject t : cat.list("terms")) {
            int id = t.get("id").getAsInt();
            if (t.get("required").getAsBoolean()) continue;
            l.add(o("termOfUseId", id, "termVersion", Catalogue.s(t, "version"), "title", Catalogue.s(t, "title"),
                    "userInteractionTitle", Catalogue.s(t, "title"), "messageKey", Catalogue.s(t, "key"), "required", "N", "appOnly", "N",
                    "accepted", u.terms.containsKey(id) ? "Y" : "N", "acceptedDt", u.terms.containsKey(id) ? time(u.created) : null));
        }
        return l;
    }

    private Object changeUserTerm(Req r) {
        User u = r.tokenUser();
        int id = r.i("term_of_use_id", -1);
        JsonObject t = cat.list("terms").stream().filter(x -> x.get("id").getAsInt() == id).findFirst().orElseThrow(() -> notFound("no term " + id));
        if (r.b("agreed")) u.terms.put(id, Catalogue.s(t, "version"));
        else if (t.get("required").getAsBoolean()) throw bad("a required term cannot be withdrawn");
        else u.terms.remove(id);
        return "OK";
    }

    // ---- notifications, notices ----

    private static final List<String> PREFS = List.of("marketingNotificationEnabled", "episodeUpdateNotificationEnabled",
            "waitForFreeTicketUnlockedNotificationEnabled", "notificationDuringNightEnabled", "commentLikeNotificationEnabled",
            "commentReplyNotificationEnabled", "emailRecommendNotificationEnabled");

    private Object prefs(User u) {
        Map<String, Object> m = o();
        for (String p : PREFS) m.put(p, u.prefs.getOrDefault(p, !p.startsWith("marketing") && !p.contains("Night") && !p.startsWith("email")));
        m.put("sleepMode", o("from", u.sleepMode.getOrDefault("from", 0L), "to", u.sleepMode.getOrDefault("to", 0L), "enabled", u.sleepMode.getOrDefault("enabled", false)));
        m.put("createdDateTime", time(u.created));
        m.put("updatedDateTime", now());
        return m;
    }

    private Object putPrefs(Req r) {
        User u = r.user();
        JsonObject b = r.body();
        for (String p : PREFS) if (b.has(p)) u.prefs.put(p, b.get(p).getAsBoolean());
        return prefs(u);
    }

    private Object putSleep(Req r) {
        User u = r.user();
        JsonObject b = r.body();
        JsonObject sm = b.has("sleepMode") ? b.getAsJsonObject("sleepMode") : b;
        if (sm.has("from")) u.sleepMode.put("from", sm.get("from").getAsLong());
        if (sm.has("to")) u.sleepMode.put("to", sm.get("to").getAsLong());
        if (sm.has("enabled")) u.sleepMode.put("enabled", sm.get("enabled").getAsBoolean());
        return prefs(u);
    }

    private Object notices(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject j : cat.list("notices")) l.add(o("id", j.get("id").getAsInt(), "title", Catalogue.s(j, "title"), "updatedDateTime", Catalogue.s(j, "date")));
        return cursorPage(l, r.p("cursor"), r.i("limit", 20));
    }

    /** News of the user: gifts still to receive and wait-free tickets that are back. */
    private Object news(Req r) {
        User u = r.user();
        List<Object> l = new ArrayList<>();
        for (JsonObject g : cat.list("gifts"))
            if (inPeriod(g) && !u.giftsReceived.contains(g.get("id").getAsLong())) {
                Title t = cat.title(g.get("contentId").getAsLong());
                l.add(o("id", "gift-" + g.get("id").getAsLong(), "type", "GIFT", "title", t.title, "body", g.get("quantity").getAsInt() + " gift tickets",
                        "thumbnailImage", o("isCircleImage", false, "url", r.img(t.image)), "landingUrl", "kakaowebtoon://gift?tab=tickets",
                        "receivedDateTime", Catalogue.s(g, "from"), "data", o("expireDateTime", Catalogue.s(g, "to"))));
            }
        return cursorPage(l, r.p("cursor"), r.i("limit", 20));
    }

    private Object newsLastRead(Req r) {
        User u = r.caller();
        String notice = r.p("noticeLastReadDateTime", "");
        boolean noticeDot = cat.list("notices").stream().anyMatch(j -> notice.isEmpty() || Catalogue.s(j, "date").compareTo(notice) > 0);
        boolean newsDot = u != null && cat.list("gifts").stream().anyMatch(g -> inPeriod(g) && !u.giftsReceived.contains(g.get("id").getAsLong()));
        boolean wffDot = u != null && cat.titles.values().stream().anyMatch(t -> u.waitForFree.containsKey(t.id) && st.waitForFreeReady(u, t));
        return o("newsRedDot", newsDot, "waitForFreeRedDot", wffDot, "noticeRedDot", noticeDot);
    }
}
