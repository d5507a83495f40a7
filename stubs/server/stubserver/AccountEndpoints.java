package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Endpoints of the task page (tasks, sign-in, rewards), push alarm settings,
 * auto-pay of the next episode and its payment order, and the app's web pages (help, terms,
 * notices).
 * Data keys: "task" (the task page: newUser, banner, help, signIn [label, award, multiple,
 * finished], signInTarget, first/daily/adTask [taskId, taskType, name, mode, award, frequency,
 * progress, finished], newUserTask), "alarmInfo" (the push switches), "emailAlarmInfo" (email,
 * subscriptionAlarm, eventAlarm, commentAlarm), "autoPays" (array:
 * title {title, titleNo, wriAuthor}, autoPay), "payOrder" (e.g. "1,2,3"), "notices" (array: the
 * notice board's notices, each with the fields the notice list XML carries: seq, type, title,
 * content, linkURL, osVersion, required, updateVersion, ...).
 * What the app sends is kept under "alarmSettings", "emailSettings" and in the objects above (a signed-in day keeps
 * its "awardType"; a new e-mail address is the "emailAlarmInfo" email). Reward messages end in "+" and the beans given, which the app shows.
 */
public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/task/home", request -> {
            // the server always names the sign-in target title (TaskManager reads it); none kept: title 0
            JsonObject task = server.object("task");
            if (!task.has("signInTarget")) {
                task.add("signInTarget", new JsonObject());
            }
            return StubServer.ok(task);
        });
        server.route("app/task/config", request -> StubServer.ok(new JsonObject()));
        server.route("app/task/reward", request -> {
            String taskId = request.param("taskId", "");
            int award = 0;
            for (String group : new String[]{"first", "daily", "adTask"}) {
                JsonElement list = server.object("task").get(group);
                if (list != null && list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject task = e.getAsJsonObject();
                        if (task.has("taskId") && task.get("taskId").getAsString().equals(taskId)) {
                            task.addProperty("finished", true);
                            award = task.has("award") ? task.get("award").getAsInt() : award;
                        }
                    }
                }
            }
            return StubServer.ok(reward("领取成功+" + award));
        });
        server.route("app/task/signIn", request -> {
            // awardType 1 gives today's award, 2 (after a watched video) twice that
            int award = 0;
            JsonElement signIn = server.object("task").get("signIn");
            if (signIn != null && signIn.isJsonArray()) {
                for (JsonElement e : signIn.getAsJsonArray()) {
                    JsonObject day = e.getAsJsonObject();
                    if (day.has("label") && "今天".equals(day.get("label").getAsString())) {
                        day.addProperty("finished", true);
                        day.addProperty("awardType", request.param("awardType", "1"));
                        award = day.has("award") ? day.get("award").getAsInt() : 0;
                    }
                }
            }
            int times = "2".equals(request.param("awardType", "1")) ? 2 : 1;
            return StubServer.ok(reward("签到成功+" + award * times));
        });
        server.route("app/get/alarm/info", request -> {
            JsonObject result = new JsonObject();
            result.add("alarmInfo", server.object("alarmInfo"));
            return StubServer.ok(result);
        });
        server.route("app/set/alarm", request -> keepAlarms(server, request));
        server.route("app/alarm/settings", request -> keepAlarms(server, request));
        server.route("app/get/email/alarm/info", request -> {
            // the member's e-mail switches; none kept: no address registered
            JsonObject result = new JsonObject();
            result.addProperty("supportLanguage", true);
            if (server.data().has("emailAlarmInfo")) {
                result.add("alarmInfo", server.object("emailAlarmInfo"));
            }
            return StubServer.ok(result);
        });
        server.route("app/member/mail/send", request -> {
            // the address is taken as the member's at once: no mail leaves this machine
            server.object("emailAlarmInfo").addProperty("email", request.param("emailAddress", ""));
            return StubServer.ok(new JsonObject());
        });
        server.route("app/alarm/email/settings", request -> {
            JsonObject kept = server.object("emailSettings");
            request.query.forEach(kept::addProperty);
            return StubServer.ok(true);
        });
        server.route("app/purchase/list", request -> {
            JsonObject result = new JsonObject();
            result.add("purchaseList", server.list("autoPays"));
            return StubServer.ok(result);
        });
        server.route("app/purchase/setup", request -> {
            int titleNo = request.intParam("titleNo", 0);
            int autoPay = request.intParam("autoPay", 0);
            for (JsonElement e : server.list("autoPays")) {
                JsonObject pay = e.getAsJsonObject();
                if (pay.has("title") && pay.getAsJsonObject("title").get("titleNo").getAsInt() == titleNo) {
                    pay.addProperty("autoPay", autoPay);
                }
            }
            return StubServer.ok(true);
        });
        server.route("app/member/display", request -> StubServer.ok(order(server)));
        server.route("app/member/setOrder", request -> {
            server.object("account").addProperty("payOrder", request.param("deductionSeq", ""));
            return StubServer.ok(order(server));
        });
        for (String page : new String[]{"app/help/monthTicket", "app/help/acquireTicket", "app/policy/privacy",
                "app/policy/terms", "app/policy/children", "app/policy/vip", "app/policy/vipSeries",
                "app/policy/vipAgreement", "app/policy/vipSeriesAgreement", "app/policy/serviceAgreement",
                "app/policy/autoRenewAgreement", "app/help/vip", "app/help/vipBenefit", "app/setting/help",
                "app/notice/list", "app/notice/detail"}) {
            server.route(page, request -> new StubServer.Reply(200, "text/html; charset=utf-8",
                    ("<html><head><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>")
                            .getBytes(StandardCharsets.UTF_8)));
        }
        registerNotices(server);
        server.route("app/setting/timezone", request -> {
            // the device's time zone as the app last reported it
            server.data().addProperty("timeZone", request.param("timeZoneId", ""));
            return StubServer.ok(true);
        });
    }

    /** The notice board's list (com.nhn.android.navernotice reads it with NoticeXmlHandler). */
    static void registerNotices(StubServer server) {
        server.route("moaNotice/moa/list.xml", request -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><notices>");
            for (JsonElement e : server.list("notices")) {
                xml.append("<notice>");
                for (java.util.Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    String text = field.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;");
                    xml.append('<').append(field.getKey()).append('>').append(text)
                            .append("</").append(field.getKey()).append('>');
                }
                xml.append("</notice>");
            }
            xml.append("</notices>");
            return new StubServer.Reply(200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject reward(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.addProperty("message", message);
        return result;
    }

    private static Object keepAlarms(StubServer server, StubServer.Request request) {
        JsonObject kept = server.object("alarmSettings");
        request.query.forEach(kept::addProperty);
        return StubServer.ok(true);
    }

    private static JsonObject order(StubServer server) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        JsonObject account = server.object("account");
        result.addProperty("seq", account.has("payOrder") ? account.get("payOrder").getAsString() : "1,2,3");
        return result;
    }
}
