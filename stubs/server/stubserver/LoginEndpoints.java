package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the maker's login server (the calls of com.nhn.android.neoid, set in the
 * manifest's com.nhn.android.neoid.url.* meta-data) and WeChat's code-to-token exchange.
 * Data key "accounts": array of {"authType", "id", "password" (e-mail/phone sign-in) or "openId"
 * (WeChat, QQ, Weibo, one-key; a first token sign-in adds one), "neoId", "userId", "nickname",
 * "newUser"}. A successful sign-in
 * answers {"rtn_cd": "0", "token", "idNo", "userId", "nickname", "newUser"} and becomes the
 * signed-in "member"; a failed one answers {"rtn_cd": "1", "rtn_msg"}.
 * Phone verification: data key "verification": {"code"}, the code every phone receives; sending
 * answers the key "vk-<phone>", and checking wants that key and the code.
 * E-mail verification link: data key "emailVerification": {"authNo", "hashValue"}; the link is
 * verified (true) when both match, else false.
 */
public final class LoginEndpoints {

    private LoginEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/neoid/idLogin", request -> signIn(server, find(server, "id", request.param("id", ""),
                request.param("authType", "")), request.param("password", null)));
        server.route("app/neoid/tokenLogin", request -> {
            String openId = request.param("openId", request.param("token", ""));
            String authType = request.param("authType", "");
            JsonObject account = find(server, "openId", openId, authType);
            if (account == null) {
                // a first SNS sign-in registers a new member
                account = new JsonObject();
                account.addProperty("authType", authType);
                account.addProperty("openId", openId);
                account.addProperty("neoId", "neo-" + openId);
                account.addProperty("userId", "user-" + openId);
                account.addProperty("nickname", authType + " user");
                account.addProperty("newUser", true);
                server.list("accounts").add(account);
            }
            return signIn(server, account, null);
        });
        server.route("app/neoid/checkToken", request -> neoId(server.data().has("member") ? "0" : "1", "no member"));
        server.route("app/neoid/revokeToken", request -> {
            server.data().remove("member");
            return neoId("0", "");
        });
        server.route("app/verification/sendCode", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("verificationKey", "vk-" + request.param("phoneNumber", ""));
            return StubServer.ok(result);
        });
        server.route("app/verification/checkCode", request -> {
            JsonObject verification = server.object("verification");
            boolean codeOk = verification.has("code")
                    && verification.get("code").getAsString().equals(request.param("code", ""));
            boolean keyOk = ("vk-" + request.param("phoneNumber", "")).equals(request.param("verificationKey", ""));
            return codeOk && keyOk ? StubServer.ok(new JsonObject()) : StubServer.error(400, "wrong verification code");
        });
        server.route("app/verify/email", request -> {
            JsonObject link = server.object("emailVerification");
            return StubServer.ok(link.has("authNo") && link.has("hashValue")
                    && link.get("authNo").getAsString().equals(request.param("authNo", ""))
                    && link.get("hashValue").getAsString().equals(request.param("hashValue", "")));
        });
        server.route("sns/oauth2/access_token", request -> {
            JsonObject token = new JsonObject();
            String code = request.param("code", "");
            token.addProperty("access_token", "wx-token-" + code);
            token.addProperty("openid", "wx-" + code);
            return token;
        });
    }

    private static JsonObject find(StubServer server, String field, String value, String authType) {
        for (JsonElement e : server.list("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.has(field) && account.get(field).getAsString().equals(value)
                    && account.get("authType").getAsString().equalsIgnoreCase(authType)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject signIn(StubServer server, JsonObject account, String password) {
        if (account == null || (password != null && !password.equals(account.get("password").getAsString()))) {
            return neoId("1", "账号或密码错误");
        }
        JsonObject answer = neoId("0", "");
        answer.addProperty("token", "token-" + account.get("neoId").getAsString());
        answer.addProperty("idNo", account.get("neoId").getAsString());
        answer.addProperty("userId", account.get("userId").getAsString());
        answer.addProperty("nickname", account.get("nickname").getAsString());
        answer.addProperty("newUser", account.has("newUser") && account.get("newUser").getAsBoolean());
        JsonObject member = server.object("member");
        member.addProperty("nickname", account.get("nickname").getAsString());
        member.addProperty("userId", account.get("userId").getAsString());
        return answer;
    }

    private static JsonObject neoId(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rtn_cd", code);
        answer.addProperty("rtn_msg", message);
        return answer;
    }
}
