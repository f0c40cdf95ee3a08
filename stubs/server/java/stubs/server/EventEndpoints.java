// Stand-in server for tests (see StandInServer for the start command): the endpoints of events and gifts that
// StartEndpoints leaves out: lucky draws and their prize forms, raffles and universal events (special gifts).
// Their data is in stubs/server/gift-events.json; who drew, won or received what is kept in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.StandInServer.ApiError;
import stubs.server.StandInServer.Req;
import stubs.server.State.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static stubs.server.StandInServer.*;

/**
 * Serves the lucky-draw, prize-form, raffle and universal-event routes. Event definitions are read
 * once from gift-events.json, and each user's results are kept in two maps keyed by uid + ":" + an
 * id. Event windows are day offsets counted from today in UTC, and open() must hold before a draw
 * or a cash back is granted. A draw stores its prize and credits TICKET prizes through State, and
 * later form calls find that draw by the lucky draw id. The handlers add no locks of their own;
 * StandInServer.serve runs each one inside synchronized(state).
 */
final class EventEndpoints {
    /** A prize a user drew: which prize, when, and the receiving form once entered. */
    private static final class Draw {
        JsonObject prize;
        Instant at;
        List<Map<String, Object>> forms;
        Instant formsAt;
    }

    private final Catalogue cat;
    private final State st;
    private final JsonObject data;
    private final Map<String, Draw> draws = new HashMap<>(); // uid + ":" + lucky draw id -> draw
    private final Map<String, Instant> cashBacks = new HashMap<>(); // uid + ":" + gift id -> paid out

    private EventEndpoints(StandInServer s) {
        this.cat = s.cat;
        this.st = s.state;
        try (InputStream in = EventEndpoints.class.getResourceAsStream("/stubs/server/gift-events.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/gift-events.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StandInServer s) {
        EventEndpoints e = new EventEndpoints(s);
        // lucky draw (MainGiftApi)
        s.on("GET", "gift/v1/rewards/{rewardId}/lucky-draw/{luckyDrawId}", e::luckyDraw);
        s.on("POST", "gift/v1/rewards/{rewardId}/lucky-draw/{luckyDrawId}/receive", e::drawPrize);
        s.on("GET", "gift/v1/present/{presentId}/info-to-receive", e::presentForm);
        s.on("POST", "gift/v1/present/{presentId}/info-to-receive", e::enterPresentForm);
        // raffle (MainGiftApi)
        s.on("GET", "gift/v1/views/raffle", e::raffle);
        // universal events (SpecialGiftApi)
        s.on("GET", "external-event/v1/universal-event", e::universalEvent);
        s.on("POST", "external-event/v1/universal-event/payment", e::universalEventPayment);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        data.getAsJsonArray(name).forEach(x -> l.add(x.getAsJsonObject()));
        return l;
    }

    private static Instant day(JsonObject j, String name) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(j.get(name).getAsLong()).atStartOfDay().toInstant(ZoneOffset.UTC);
    }

    private static boolean open(JsonObject j) {
        Instant now = Instant.now();
        return !day(j, "from").isAfter(now) && day(j, "to").isAfter(now);
    }

    // ---- lucky draw: one draw per user; the prize follows from the user and the draw ----

    private JsonObject luckyDraw(Req r, boolean checkReward) {
        long id = r.id(1);
        JsonObject d = list("luckyDraws").stream().filter(j -> j.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> notFound("no lucky draw " + id));
        if (checkReward && !r.g(0).equals(d.get("rewardId").getAsString())) throw notFound("lucky draw " + id + " is not reward " + r.g(0));
        return d;
    }

    private Map<String, Object> prizeJson(Req r, JsonObject p, Draw won) {
        Catalogue.Title t = cat.title(p.get("contentId").getAsLong());
        Map<String, Object> expiration = o("type", "NONE");
        Map<String, Object> info = null;
        if (p.has("days")) {
            Instant base = won == null ? Instant.now() : won.at;
            expiration = o("type", "DATE", "value", time(base.plus(p.get("days").getAsLong(), ChronoUnit.DAYS)));
            List<Map<String, Object>> forms = new ArrayList<>();
            for (JsonElement f : p.getAsJsonArray("forms"))
                forms.add(o("key", f.getAsJsonArray().get(0).getAsString(), "name", f.getAsJsonArray().get(1).getAsString(), "value", ""));
            // Shows the entered forms once they exist, otherwise blank ones. The forms stay
            // modifiable until the prize's "days" have passed since it was drawn.
            info = o("forms", won != null && won.forms != null ? won.forms : forms, "modifiable", won == null || !presentExpired(p, won));
        }
        return o("id", p.get("id").getAsLong(), "type", Catalogue.s(p, "type"), "quantity", p.get("quantity").getAsLong(),
                "scrollImage", r.img(Catalogue.s(p, "image")), "winningImage", r.img(Catalogue.s(p, "image")), "expiration", expiration,
                "receivedDateTime", won == null ? null : time(won.at),
                "item", o("id", p.get("id").getAsLong(), "name", Catalogue.s(p, "name"), "informationToReceive", info,
                        "relationship", o("content", o("id", t.id, "title", t.title, "featuredCharacterImageA", r.img(t.image),
                                "backgroundImage", r.img(t.image), "titleImageB", r.img(t.image)))));
    }

    private static boolean presentExpired(JsonObject p, Draw won) {
        return p.has("days") && won.at.plus(p.get("days").getAsLong(), ChronoUnit.DAYS).isBefore(Instant.now());
    }

    private Map<String, Object> drawView(Req r, JsonObject d, Draw won) {
        List<Object> prizes = new ArrayList<>();
        for (JsonElement p : d.getAsJsonArray("prizes")) prizes.add(prizeJson(r, p.getAsJsonObject(), null));
        Map<String, Object> result = won == null ? null
                : o("message", Catalogue.s(won.prize, "name"), "additionalMessage", Catalogue.s(d, "name"), "prize", prizeJson(r, won.prize, won));
        return o("expired", !open(d), "expiresDateTime", time(day(d, "to")), "received", won != null, "rewardID", d.get("rewardId").getAsLong(),
                "luckyDraw", o("id", d.get("id").getAsLong(), "name", Catalogue.s(d, "name"), "theme", Catalogue.s(d, "theme"), "prizes", prizes),
                "result", result);
    }

    private Object luckyDraw(Req r) {
        User u = r.user();
        JsonObject d = luckyDraw(r, true);
        return drawView(r, d, draws.get(u.uid + ":" + d.get("id").getAsLong()));
    }

    private Object drawPrize(Req r) {
        User u = r.user();
        JsonObject d = luckyDraw(r, true);
        String key = u.uid + ":" + d.get("id").getAsLong();
        if (!open(d)) throw new ApiError(409, 0, "LUCKY_DRAW_EXPIRED", "lucky draw " + d.get("id").getAsLong() + " has ended");
        if (draws.containsKey(key)) throw new ApiError(409, 0, "LUCKY_DRAW_ALREADY_RECEIVED", "already drawn");
        JsonArray prizes = d.getAsJsonArray("prizes");
        Draw won = new Draw();
        // The prize follows from the hash of the key modulo the prize count, so the same user and
        // draw always get the same prize. floorMod keeps the index non-negative: a hash of -7 with
        // 3 prizes gives 2.
        won.prize = prizes.get(Math.floorMod(key.hashCode(), prizes.size())).getAsJsonObject();
        won.at = Instant.now();
        draws.put(key, won);
        if ("TICKET".equals(Catalogue.s(won.prize, "type"))) {
            long contentId = won.prize.get("contentId").getAsLong();
            int q = won.prize.get("quantity").getAsInt();
            // Adds the prize quantity to slot 2 of the user's ticket array for that title, then
            // logs the credit as a gift.
            st.tickets(u, contentId)[2] += q;
            st.log(u, "CHARGED", contentId, "GIFT", q, "lucky draw " + d.get("id").getAsLong());
        }
        return drawView(r, d, won);
    }

    /** The draw of the caller whose prize is presentId (the form's id parameter names the lucky draw). */
    private Draw present(Req r, User u) {
        // presentId arrives in path group 0, while the lucky draw id comes from the "id"
        // parameter, because draws are keyed by draw id rather than prize id.
        Draw won = draws.get(u.uid + ":" + r.p("id", ""));
        if (won == null || !won.prize.get("id").getAsString().equals(r.g(0)) || !won.prize.has("forms"))
            throw notFound("present " + r.g(0) + " was not won by this user");
        return won;
    }

    private Object presentForm(Req r) {
        User u = r.user();
        Draw won = present(r, u);
        List<Map<String, Object>> forms = new ArrayList<>();
        for (JsonElement f : won.prize.getAsJsonArray("forms"))
            forms.add(o("key", f.getAsJsonArray().get(0).getAsString(), "name", f.getAsJsonArray().get(1).getAsString(), "value", ""));
        return o("entered", won.forms != null, "expired", presentExpired(won.prize, won),
                "expiresDateTime", time(won.at.plus(won.prize.get("days").getAsLong(), ChronoUnit.DAYS)), "forms", forms,
                "result", won.forms == null ? null : o("enteredForms", won.forms, "lastUpdatedDateTime", time(won.formsAt)));
    }

    private Object enterPresentForm(Req r) {
        User u = r.user();
        JsonObject b = r.body();
        // the body names the lucky draw under "id", as the form's query does
        Draw won = draws.get(u.uid + ":" + Catalogue.s(b, "id"));
        if (won == null || !won.prize.get("id").getAsString().equals(r.g(0)) || !won.prize.has("forms"))
            throw notFound("present " + r.g(0) + " was not won by this user");
        if (presentExpired(won.prize, won)) throw new ApiError(409, 0, "PRESENT_EXPIRED", "the time to enter the form has passed");
        Map<String, String> given = new HashMap<>();
        if (b.has("forms")) for (JsonElement f : b.getAsJsonArray("forms"))
            given.put(Catalogue.s(f.getAsJsonObject(), "name"), Catalogue.s(f.getAsJsonObject(), "value"));
        List<Map<String, Object>> forms = new ArrayList<>();
        for (JsonElement f : won.prize.getAsJsonArray("forms")) {
            String name = f.getAsJsonArray().get(1).getAsString();
            String v = given.get(name);
            // Every form the prize defines must be given a non-blank value. If one is missing, the
            // whole entry is rejected and any earlier entry stays as it was.
            if (v == null || v.isBlank()) throw new ApiError(400, 0, "INVALID_FORM", "missing " + name);
            forms.add(o("key", f.getAsJsonArray().get(0).getAsString(), "name", name, "value", v));
        }
        won.forms = forms;
        won.formsAt = Instant.now();
        return null;
    }

    // ---- raffle: everyone who checked in to the raffle's event at least once wins its prize ----

    private Object raffle(Req r) {
        User u = r.user();
        String rewardId = r.p("rewardId", "");
        JsonObject raffle = list("raffles").stream().filter(j -> j.get("rewardId").getAsString().equals(rewardId)).findFirst()
                .orElseThrow(() -> notFound("no raffle " + rewardId));
        String uid = r.p("uid", "");
        if (!uid.isEmpty() && !uid.equals(u.uid)) throw new ApiError(403, 0, "RAFFLE_OTHER_USER", "the raffle of another user");
        // The user counts as a winner once they have any attendance day for the raffle's
        // questCampaignId. receivedAt is the first day in that list.
        List<LocalDate> days = u.attendance.getOrDefault(raffle.get("questCampaignId").getAsLong(), List.of());
        if (days.isEmpty()) throw new ApiError(404, 0, "RAFFLE_NOT_WINNER", "not entered in raffle " + rewardId);
        return o("winningImage", r.img(Catalogue.s(raffle, "image")), "name", Catalogue.s(raffle, "name"),
                "receivedAt", time(days.get(0).atStartOfDay().toInstant(ZoneOffset.UTC)));
    }

    // ---- universal events: a cash back paid once, only to a user who paid for cash ----

    private JsonObject universalEvent(String giftId, String campaignId) {
        return list("universalEvents").stream()
                .filter(j -> Catalogue.s(j, "giftId").equals(giftId) && (campaignId == null || Catalogue.s(j, "campaignId").equals(campaignId)))
                .findFirst().orElseThrow(() -> notFound("no universal event " + giftId));
    }

    /** A paid cash purchase: billing stays unpaid here, so none is ever recorded. */
    private static boolean paidForCash(User u) {
        return u.cash > 0;
    }

    private Object universalEvent(Req r) {
        User u = r.user();
        JsonObject j = universalEvent(r.p("gift_id", ""), r.p("campaign_id"));
        Instant paid = cashBacks.get(u.uid + ":" + Catalogue.s(j, "giftId"));
        long amount = j.get("cashReward").getAsLong();
        Map<String, Object> reward = o("type", "CASH", "quantity", amount, "iconImage", r.img(Catalogue.s(j, "image")));
        Map<String, Object> progress = o("goal", 1, "done", paidForCash(u) ? 1 : 0, "completed", paid != null, "progressBar", false);
        return o("top", o("id", Catalogue.s(j, "giftId"), "timeMarking", true, "expiresDateTime", time(day(j, "to")), "title", Catalogue.s(j, "title"),
                        "backgroundColor", Catalogue.s(j, "color"), "backgroundImage", r.img(Catalogue.s(j, "image")), "eventMainImage", r.img(Catalogue.s(j, "image"))),
                "rewardModule", o("rewards", List.of(o("missionTitle", Catalogue.s(j, "title"), "rewardTitle", Catalogue.s(j, "rewardTitle"),
                        "reward", reward, "missionProgress", progress)), "missionProgress", progress),
                "bottom", o("id", Long.parseLong(Catalogue.s(j, "campaignId")), "availableFromDateTime", time(day(j, "from")),
                        "availableToDateTime", time(day(j, "to")), "rewardNotice", Catalogue.s(j, "rewardTitle"), "detailNotice", Catalogue.s(j, "notice")),
                "available", open(j) && paid == null, "questCampaignId", Long.parseLong(Catalogue.s(j, "campaignId")));
    }

    private Object universalEventPayment(Req r) {
        User u = r.user();
        JsonObject j = universalEvent(r.p("gift_id", ""), r.p("campaign_id"));
        String key = u.uid + ":" + Catalogue.s(j, "giftId");
        if (!open(j)) throw new ApiError(409, 0, "GIFT_NOT_AVAILABLE_PERIOD", "universal event " + Catalogue.s(j, "giftId") + " is closed");
        if (cashBacks.containsKey(key)) throw new ApiError(409, 0, "GIFT_ALREADY_PAID", "already paid out");
        if (!paidForCash(u)) throw new ApiError(403, 0, "GIFT_NOT_PAID_USER", "a paid cash purchase is needed first");
        Instant now = Instant.now();
        // All three checks (open window, not yet paid, paid for cash) pass before the key is
        // recorded. A second call then fails with GIFT_ALREADY_PAID instead of crediting the cash
        // again.
        cashBacks.put(key, now);
        long amount = j.get("cashReward").getAsLong();
        u.cash += amount;
        Instant until = now.plus(j.get("rewardDays").getAsLong(), ChronoUnit.DAYS);
        return o("giftStatus", "PAID", "presentDate", time(now), "expiryDate", time(until),
                "giftCampaign", o("campaignName", Catalogue.s(j, "title"), "campaignType", "UNIVERSAL", "rewardType", "CASH",
                        "fromExposureDate", time(day(j, "from")), "toExposureDate", time(day(j, "to")),
                        "cashReward", o("rewardAmount", amount, "totalAmount", amount, "fromExpireDate", time(now), "toExpireDate", time(until))));
    }
}
