package stubserver;

import com.google.gson.JsonObject;

/**
 * Endpoints of part core-ui: the paste-code look-up every screen makes for a code copied from a
 * market page. Data key: "pasteCodes" (object: code -> MarketPasteCodeResult fields titleNo,
 * titleName, thumbnail, synopsis).
 */
public final class CoreUiEndpoints {

    private CoreUiEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/popup/list", request -> {
            JsonObject popup = new JsonObject();
            String code = request.param("pasteCode", "");
            JsonObject codes = server.object("pasteCodes");
            if (codes.has(code)) {
                popup.add("pasteCodeTitle", codes.get(code));
            }
            return StubServer.ok(popup);
        });
    }
}
