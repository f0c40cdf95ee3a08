// Stand-in server for tests (see StandInServer for the start command): the endpoints of the menu screens that
// StartEndpoints leaves out: the notice page of the web-view host, built from the catalogue's notices.
package stubs.server;

import com.google.gson.JsonObject;
import stubs.server.StandInServer.Raw;
import stubs.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;

final class MenuEndpoints {
    private final Catalogue cat;

    private MenuEndpoints(StandInServer s) {
        this.cat = s.cat;
    }

    static void register(StandInServer s) {
        MenuEndpoints e = new MenuEndpoints(s);
        // NoticeFragment: KWHostInfo.webViewServer + /webview/notice?type=notification&space=..&focus_id=..
        s.on("GET", "webview/notice", e::noticePage);
    }

    /** Every notice, newest first as the catalogue lists them; the one named by focus_id is marked. */
    private Object noticePage(Req r) {
        String focus = r.p("focus_id", "");
        StringBuilder b = new StringBuilder("<!doctype html><html><body><h1>Notices</h1>");
        for (JsonObject j : cat.list("notices")) {
            String id = j.get("id").getAsString();
            b.append("<section id=\"notice-").append(esc(id)).append('"')
                    .append(id.equals(focus) ? " class=\"focus\"" : "").append("><h2>")
                    .append(esc(Catalogue.s(j, "title"))).append("</h2><p>")
                    .append(esc(Catalogue.s(j, "contents"))).append("</p></section>");
        }
        b.append("</body></html>");
        return new Raw("text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
