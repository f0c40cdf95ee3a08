package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.*;

/** The rules the stand-in server keeps, checked over HTTP. */
public class StandInServerTest {
    private static StandInServer server;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass public static void start() { server = StandInServer.start(0); }

    @AfterClass public static void stop() { server.stop(); }

    private static HttpResponse<byte[]> call(String method, String path, String token, String type, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/" + path)).header("authorization", "Bearer " + token)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (type != null) b.header("Content-Type", type);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private static JsonObject json(HttpResponse<byte[]> r) { return JsonParser.parseString(new String(r.body())).getAsJsonObject(); }

    private static JsonObject get(String path, String token) throws Exception { return json(call("GET", path, token, null, null)); }

    private static JsonObject post(String path, String token, String jsonBody) throws Exception {
        return json(call("POST", path, token, "application/json", jsonBody));
    }

    private static JsonObject form(String path, String body) throws Exception {
        return json(call("POST", path, "", "application/x-www-form-urlencoded", body)).getAsJsonObject("data");
    }

    /** oauth/app -> terms -> auth/finish; returns the access token. */
    private static String signIn(String code) throws Exception {
        String sid = form("auth/v1/oauth/app", "login_method=GG&authorization_code=" + code + "&device_id=d-" + code).get("sessionId").getAsString();
        assertEquals("NAF", form("auth/v1/auth/terms/accept", "session_id=" + sid + "&accepted=1, 2, 3&version=3").get("authStatus").getAsString());
        return form("auth/v1/auth/finish", "session_id=" + sid).get("accessToken").getAsString();
    }

    @Test public void userEndpointsNeedAValidBearerToken() throws Exception {
        assertEquals(401, call("GET", "popularity/v4/subscriptions?limit=10&offset=0&sort=", "", null, null).statusCode());
        assertEquals(401, call("GET", "popularity/v4/subscriptions?limit=10&offset=0&sort=", "forged", null, null).statusCode());
        String token = signIn("test-401");
        assertEquals(200, call("GET", "popularity/v4/subscriptions?limit=10&offset=0&sort=", token, null, null).statusCode());
        assertEquals(200, call("GET", "auth/v1/auth/user/logout?access_token=" + token, "", null, null).statusCode());
        assertEquals(401, call("GET", "popularity/v4/subscriptions?limit=10&offset=0&sort=", token, null, null).statusCode());
    }

    @Test public void pagingHonoursOffsetLimitAndCursor() throws Exception {
        JsonObject page = get("episode/v2/views/content-home/contents/1001/episodes?limit=2&offset=1&sort=NO", "");
        assertEquals(100102, page.getAsJsonObject("data").getAsJsonArray("episodes").get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(2, page.getAsJsonObject("data").getAsJsonArray("episodes").size());
        assertFalse(page.getAsJsonObject("meta").getAsJsonObject("pagination").get("last").getAsBoolean());
        JsonObject notices = get("notification/v1/notice?limit=1&cursor=1", "");
        assertEquals(902, notices.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        assertTrue(notices.getAsJsonObject("meta").getAsJsonObject("pagination").get("last").getAsBoolean());
    }

    @Test public void antiTamperRefusesEverySignature() throws Exception {
        HttpResponse<byte[]> r = call("GET", "v1/anti-tamper?packageName=com.jalvania.kakaowebtoon&signatureKey=ABC", "", null, null);
        assertEquals(403, r.statusCode());
        assertEquals(6005, json(r).getAsJsonArray("errors").get(0).getAsJsonObject().get("code").getAsInt());
    }

    @Test public void billingStaysUnpaid() throws Exception {
        String token = signIn("test-billing");
        String uid = get("auth/v1/auth/user/detail?access_token=" + token, "").getAsJsonObject("data").get("userId").getAsString();
        assertEquals(0, get("billing/v1/accounts/balances/KW/" + uid, token).getAsJsonObject("data").get("totalAmount").getAsLong());
        assertEquals(402, call("POST", "billing/v2/payments/gplay/complete", token, "application/json", "{\"paymentId\":\"P1\"}").statusCode());
        JsonObject buy = post("ticket/v1/purchases", token, "{\"contentId\":\"1001\",\"included\":[{\"quantity\":1,\"ticketPackageId\":41}]}");
        assertFalse(buy.getAsJsonObject("data").get("success").getAsBoolean());
    }

    @Test public void paidEpisodeNeedsTicketOrWaitFreeAndMediaDecrypts() throws Exception {
        String token = signIn("test-pass");
        assertEquals(401, call("POST", "ticket/v3/episodes/100105/pass", "", "application/json", "{}").statusCode());
        assertEquals("NO_TICKET", post("ticket/v3/episodes/100105/pass", token, "{\"ignoreConfirm\":true}").getAsJsonObject("data").get("messageType").getAsString());
        assertEquals(403, call("POST", "episode/v1/views/viewer/episodes/100105/media-resources", token, "application/json",
                "{\"id\":100105,\"type\":\"AES_CBC_WEBP\",\"nonce\":\"n\",\"timestamp\":1}").statusCode());
        JsonObject pass = post("ticket/v3/episodes/100103/pass", token, "{\"ignoreConfirm\":true,\"ticketType\":\"wait_for_free\"}").getAsJsonObject("data");
        assertTrue(pass.get("pass").getAsBoolean());
        assertFalse(post("ticket/v3/episodes/100104/pass", token, "{\"ignoreConfirm\":true,\"ticketType\":\"wait_for_free\"}").getAsJsonObject("data").get("pass").getAsBoolean());

        String uid = get("auth/v1/auth/user/detail?access_token=" + token, "").getAsJsonObject("data").get("userId").getAsString();
        JsonObject media = post("episode/v1/views/viewer/episodes/100103/media-resources", token,
                "{\"id\":100103,\"type\":\"AES_CBC_WEBP\",\"nonce\":\"abc\",\"timestamp\":42,\"download\":false}").getAsJsonObject("data").getAsJsonObject("media");
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] userKey = sha.digest((uid + 100103 + 42).getBytes());
        byte[] wrapIv = Arrays.copyOf(sha.digest("abc42".getBytes()), 16);
        Cipher unwrap = Cipher.getInstance("AES/CBC/PKCS5Padding");
        unwrap.init(Cipher.DECRYPT_MODE, new SecretKeySpec(userKey, "AES"), new IvParameterSpec(wrapIv));
        byte[] key = unwrap.doFinal(Base64.getDecoder().decode(media.get("aid").getAsString()));
        unwrap.init(Cipher.DECRYPT_MODE, new SecretKeySpec(userKey, "AES"), new IvParameterSpec(wrapIv));
        byte[] iv = unwrap.doFinal(Base64.getDecoder().decode(media.get("zid").getAsString()));
        String url = media.getAsJsonArray("files").get(0).getAsJsonObject().get("url").getAsString();
        byte[] file = call("GET", url.substring(server.baseUrl().length() + 1), "", null, null).body();
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertEquals("PNG", new String(c.doFinal(file), 1, 3));
    }
}
