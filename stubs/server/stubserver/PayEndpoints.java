package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the coin packages with the balance, orders (coins and VIP cards) and
 * their checks.
 * Data keys: "wallet" (the balance: account, bean), "rechargeProducts" (array: productId, name,
 * price in fen, bean, giftBean), "orders" (array, kept here: orderNo, productId, payment, amount,
 * vip, status), "vipHome" (the VIP home: vip, moduleList, activityModuleList), "vipProducts"
 * (the VIP card products), "userRanking" (array: titleNo, type, rankingMemberList, titleInfo,
 * memberVoteRanking: a title's fans for one period), "myDalvoLix" (the member's tickets:
 * memberGarreVioInfo, weekTop, memberVoteTop: the titles the member supported). The member's
 * monthly tickets are one count, myDalvoLix.memberGarreVioInfo.passCount: the title page, the
 * viewer and the fan ranking (its memberVoteRanking) show it, a vote spends it and adds to the
 * title's "garreVio" entry (votePassCount, myVotePassCount). Billing is not rebuilt: an order is made "unpaid" and stays so; only a test may set
 * its status to "success" (then a coin order's beans are added to the wallet when it is checked).
 * The member's card lists: "cardConsumes" (the coupon use log: code, name, titleName, episodeName,
 * usedTime, endTime, status; 4 = expired), "cardOpenRecords" (the card purchases) and "cardInfos"
 * (the cards and coupons held); "cardWorks" (array: projectId, moduleTitle, titleList: the titles a
 * card applies to).
 * An auto-renew card paid by WeChat is signed as a contract: "signRequests" (array, kept here:
 * productId, preEntrustwebId) holds each pre-sign asked for; the subscription's status is
 * "vipSubscription" (vipSubscriptionStatus), false unless a test sets it.
 */
public final class PayEndpoints {

    private PayEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/pay/show", request -> {
            JsonObject result = new JsonObject();
            result.add("account", server.object("wallet"));
            result.add("productList", server.list("rechargeProducts"));
            return StubServer.ok(result);
        });
        server.route("app/pay/toPay", request -> toPay(server, request, "rechargeProducts", false));
        server.route("app/pay/vip/toPay", request -> toPay(server, request, "vipProducts", true));
        server.route("app/pay/query", request -> query(server, request));
        server.route("app/pay/vip/query", request -> query(server, request));
        // The VIP home: the member's VIP state and the modules of the page, as the data gives them;
        // without "vipHome" the answer carries no result.
        server.route("app/vip/home", request -> data(server, "vipHome"));
        server.route("app/pay/vip/product", request -> StubServer.ok(server.list("vipProducts")));
        server.route("app/vip/coupon/consumption/list", request -> StubServer.ok(server.list("cardConsumes")));
        server.route("app/vip/member/record", request -> StubServer.ok(server.list("cardOpenRecords")));
        server.route("app/vip/coupon/list", request -> StubServer.ok(server.list("cardInfos")));
        server.route("app/pay/vip/wxpay/agreement/presign", request -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("productId", request.param("productId", ""));
            sign.addProperty("preEntrustwebId", "presign-" + server.list("signRequests").size());
            server.list("signRequests").add(sign);
            return StubServer.ok(sign);
        });
        server.route("app/pay/vip/subscription/status", request -> {
            JsonObject status = new JsonObject();
            JsonElement set = server.object("vipSubscription").get("vipSubscriptionStatus");
            status.addProperty("vipSubscriptionStatus", set != null && set.getAsBoolean());
            return StubServer.ok(status);
        });
        server.route("app/garrevio/ranking/member/list", request -> ranking(server, request));
        server.route("app/garrevio/vote", request -> vote(server, request));
        server.route("app/memberGarreVio/memberVoteTop", request -> {
            JsonObject data = new JsonObject();
            JsonElement top = server.object("myDalvoLix").get("memberVoteTop");
            data.add("memberVoteTop", top == null ? new com.google.gson.JsonArray() : top);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", data);
            return answer;
        });
        server.route("app/vip/title/list", request -> {
            JsonObject works = server.find("cardWorks", "projectId", request.param("projectId", ""));
            return works == null ? StubServer.error(404, "no works") : StubServer.ok(works);
        });
        server.route("app/memberGarreVio/info", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", server.object("myDalvoLix"));
            return answer;
        });
    }

    private static Object ranking(StubServer server, StubServer.Request request) {
        int titleNo = request.intParam("titleNo", 0);
        String type = request.param("type", "");
        for (JsonElement e : server.list("userRanking")) {
            JsonObject ranking = e.getAsJsonObject();
            if (ranking.get("titleNo").getAsInt() == titleNo && type.equals(ranking.get("type").getAsString())) {
                ranking = ranking.deepCopy();
                if (ranking.has("memberVoteRanking")) {
                    ranking.getAsJsonObject("memberVoteRanking").add("passCount", memberTickets(server).get("passCount"));
                }
                return StubServer.ok(ranking);
            }
        }
        return StubServer.ok(new JsonObject());
    }

    /** The member's monthly tickets (with their "passCount"): the one count the screens show and a vote spends. */
    static JsonObject memberTickets(StubServer server) {
        JsonObject my = server.object("myDalvoLix");
        if (!my.has("memberGarreVioInfo")) {
            my.add("memberGarreVioInfo", new JsonObject());
        }
        JsonObject tickets = my.getAsJsonObject("memberGarreVioInfo");
        if (!tickets.has("passCount")) {
            tickets.addProperty("passCount", 0);
        }
        return tickets;
    }

    /** A vote spends the member's tickets on the title; more than they hold is refused. */
    private static Object vote(StubServer server, StubServer.Request request) {
        int titleNo = request.intParam("titleNo", 0);
        int count = request.intParam("passCount", 0);
        JsonObject tickets = memberTickets(server);
        long held = tickets.get("passCount").getAsLong();
        JsonObject answer = new JsonObject();
        if (count <= 0 || held < count) {
            answer.addProperty("code", 400);
            answer.addProperty("message", "not enough tickets");
            return answer;
        }
        tickets.addProperty("passCount", held - count);
        JsonObject pass = server.find("garreVio", "titleNo", titleNo);
        if (pass == null) {
            pass = new JsonObject();
            pass.addProperty("titleNo", titleNo);
            server.list("garreVio").add(pass);
        }
        long voted = pass.has("votePassCount") ? pass.get("votePassCount").getAsLong() : 0;
        pass.addProperty("votePassCount", voted + count);
        long mine = pass.has("myVotePassCount") ? pass.get("myVotePassCount").getAsLong() : 0;
        pass.addProperty("myVotePassCount", mine + count);
        JsonObject data = new JsonObject();
        data.addProperty("voteGarreVio", count);
        data.add("titleName", pass.get("titleName"));
        answer.addProperty("code", 200);
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    private static Object data(StubServer server, String key) {
        JsonObject value = server.object(key);
        return value.size() == 0 ? StubServer.ok(null) : StubServer.ok(value);
    }

    private static Object toPay(StubServer server, StubServer.Request request, String products, boolean vip) {
        String productId = request.param("productId", "");
        JsonObject product = server.find(products, "productId", productId);
        if (product == null) {
            return StubServer.error(404, "no product " + productId);
        }
        int amount = product.has("price") ? product.get("price").getAsInt()
                : Math.round(Float.parseFloat(product.get("priceYuan").getAsString()) * 100);
        String orderNo = (vip ? "V" : "R") + (System.currentTimeMillis() % 100000000L) + server.list("orders").size();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("productId", productId);
        order.addProperty("payment", request.param("payment", ""));
        order.addProperty("amount", amount);
        order.addProperty("vip", vip);
        order.addProperty("status", "unpaid");
        server.list("orders").add(order);

        JsonObject orderInfo = new JsonObject();
        orderInfo.addProperty("orderNo", orderNo);
        orderInfo.addProperty("amount", amount);
        JsonObject weChat = new JsonObject();
        weChat.addProperty("appid", "wx-stub");
        weChat.addProperty("prepayid", orderNo);
        JsonObject qq = new JsonObject();
        qq.addProperty("appId", "qq-stub");
        qq.addProperty("tokenId", orderNo);
        JsonObject result = new JsonObject();
        result.add("payOrderInfo", weChat);
        result.add("qqOrderInfo", qq);
        result.addProperty("aliPayOrderInfo", "out_trade_no=" + orderNo);
        result.add("orderInfo", orderInfo);
        return StubServer.ok(result);
    }

    private static Object query(StubServer server, StubServer.Request request) {
        JsonObject order = server.find("orders", "orderNo", request.param("orderNo", ""));
        if (order == null) {
            return StubServer.error(404, "no order");
        }
        String status = order.get("status").getAsString();
        JsonObject wallet = server.object("wallet");
        if ("success".equals(status) && !order.has("credited")) {
            order.addProperty("credited", true);
            JsonObject product = server.find("rechargeProducts", "productId", order.get("productId").getAsString());
            if (!order.get("vip").getAsBoolean() && product != null) {
                int bean = product.get("bean").getAsInt() + (product.has("giftBean") ? product.get("giftBean").getAsInt() : 0);
                JsonElement now = wallet.get("bean");
                wallet.addProperty("bean", (now == null ? 0 : now.getAsInt()) + bean);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", "success".equals(status) ? "" : "订单未支付");
        result.add("account", wallet);
        return StubServer.ok(result);
    }
}
