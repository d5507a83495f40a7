package stubserver;

import com.google.gson.JsonObject;

/**
 * Endpoints of service info (splash/foundation info) and the signed-in member.
 * Data keys: "serviceInfo", "countryInfo" (objects), "member" (object, the signed-in member).
 */
public final class CoreDataEndpoints {

    private CoreDataEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/splash/info", request -> {
            JsonObject info = new JsonObject();
            info.add("serviceInfo", server.object("serviceInfo"));
            info.add("countryInfo", server.object("countryInfo"));
            info.addProperty("currentTime", System.currentTimeMillis());
            return StubServer.ok(info);
        });
        // MemberApi and MemberInfoApi read a MemberResult (the member under "member"), the settings'
        // nickname request the member's own fields: the answer carries both.
        StubServer.Handler memberInfo = request -> {
            if (!server.data().has("member")) {
                return StubServer.error(1005, "not logged in");
            }
            JsonObject result = server.object("member").deepCopy();
            result.add("member", server.object("member"));
            return StubServer.ok(result);
        };
        server.route("app/member/info", memberInfo);
        server.route("app/member/info/v2", memberInfo);
        server.route("app/member/save", request -> {
            JsonObject member = server.object("member");
            for (String field : new String[]{"gender", "birthday", "nickname", "image"}) {
                String value = request.param(field, null);
                if (value != null) {
                    member.addProperty(field, value);
                }
            }
            return StubServer.ok(true);
        });
    }
}
