package stubserver;

import com.google.gson.JsonObject;

/**
 * Endpoints of the popup list, with the paste-code look-up every screen makes for a
 * code copied from a market page and the update the main screen offers. Data keys: "pasteCodes"
 * (object: code -> MarketPasteCodeResult fields titleNo, titleName, thumbnail, synopsis),
 * "clientVersion" (UpdateInfo fields versionCode, forceUpdate, title, description, url, size).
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
            if (server.data().has("clientVersion")) {
                popup.add("clientVersion", server.data().get("clientVersion"));
            }
            return StubServer.ok(popup);
        });
    }
}
