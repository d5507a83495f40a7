package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of part novel: a novel's page, one episode's info, buying or borrowing a paid episode
 * and the DRM licence server.
 * Data keys: "novels" (array of novel pages: {"novelInfo": {novelId, novelName, ...},
 * "authorInfo": [...], "episodeList": {"episode": [...], "episodePay": [...], "priority": [...]}}),
 * "novelEpisodes" (array of episode infos: novelId, novelEpisodeNo, novelEpisodeName, isFP, isDP,
 * hasPurchased, borrowed, canBorrow, price, previousNovelEpisodeNo, nextNovelEpisodeNo, ...),
 * "wallet" (object: "coin"; what a buy spends, as for comics). Billing is not rebuilt: a buy is
 * paid from the coins the data holds, else refused. The DRM licence server is a stand-in that
 * refuses every token (the certificate and licence paths carry ids and get no endpoint).
 */
public final class NovelEndpoints {

    private NovelEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("novel/info", request -> {
            int novelId = request.intParam("novelId", 0);
            for (JsonElement e : server.list("novels")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("novelInfo");
                if (info != null && info.get("novelId").getAsInt() == novelId) {
                    return StubServer.ok(e);
                }
            }
            return StubServer.error(404, "no novel " + novelId);
        });
        server.route("novel/episode/info", request -> {
            int novelId = request.intParam("novelId", 0);
            int episodeNo = request.intParam("novelEpisodeNo", 0);
            JsonObject first = null;
            for (JsonElement e : server.list("novelEpisodes")) {
                JsonObject episode = e.getAsJsonObject();
                if (episode.get("novelId").getAsInt() != novelId) {
                    continue;
                }
                // Episode number 0 asks for the novel's first episode.
                if (episode.get("novelEpisodeNo").getAsInt() == episodeNo || (episodeNo == 0 && first == null)) {
                    first = episode;
                    if (episodeNo != 0) {
                        break;
                    }
                }
            }
            if (first == null) {
                return StubServer.error(404, "no episode " + novelId + "/" + episodeNo);
            }
            JsonObject wrap = new JsonObject();
            wrap.add("novelEpisodeInfo", first);
            return StubServer.ok(wrap);
        });
        server.route("novel/pay/buy", request -> pay(server, request, "hasPurchased"));
        server.route("novel/pay/borrow", request -> pay(server, request, "borrowed"));
        server.route("drm/oauth/token", request -> StubServer.error(401, "unauthorized client"));
    }

    /** A PayResult: code "200" when done; a buy spends the episode's price from the wallet. */
    private static Object pay(StubServer server, StubServer.Request request, String state) {
        int novelId = request.intParam("novelId", 0);
        int episodeNo = request.intParam("novelEpisodeNo", 0);
        JsonObject episode = null;
        for (JsonElement e : server.list("novelEpisodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.get("novelId").getAsInt() == novelId && ep.get("novelEpisodeNo").getAsInt() == episodeNo) {
                episode = ep;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("novelId", novelId);
        answer.addProperty("episodeNo", episodeNo);
        JsonObject wallet = server.object("wallet");
        int coin = wallet.has("coin") ? wallet.get("coin").getAsInt() : 0;
        int price = episode != null && episode.has("price") ? episode.get("price").getAsInt() : 0;
        boolean canBorrow = episode != null && episode.has("canBorrow") && episode.get("canBorrow").getAsBoolean();
        if (episode == null || ("hasPurchased".equals(state) ? price > coin : !canBorrow)) {
            answer.addProperty("code", "10005");
            answer.addProperty("message", episode == null ? "no such episode" : "refused");
            return answer;
        }
        if ("hasPurchased".equals(state)) {
            wallet.addProperty("coin", coin - price);
        }
        episode.addProperty(state, true);
        answer.addProperty("code", "200");
        answer.addProperty("message", "");
        return answer;
    }
}
