/*
 * Registers the novel handlers, which find entries in "novels" and "novelEpisodes" by comparing
 * novelId and novelEpisodeNo. The follow routes keep "favoriteNovels" and "favourites", which the
 * bookshelf list in MyEndpoints reads back. A buy has EpisodeEndpoints.spend charge the wallet
 * before the episode is marked, and the like route changes the same counts that likeAndCount
 * reports.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of a novel's page, one episode's info, buying or borrowing a paid episode
 * and the DRM licence server.
 * Data keys: "novels" (array of novel pages: {"novelInfo": {novelId, novelName, ...},
 * "authorInfo": [...], "episodeList": {"episode": [...], "episodePay": [...], "priority": [...]}}),
 * "novelEpisodes" (array of episode infos: novelId, novelEpisodeNo, novelEpisodeName, isFP, isDP,
 * hasPurchased, borrowed, canBorrow, price, previousNovelEpisodeNo, nextNovelEpisodeNo, ...),
 * "favoriteNovels" (array of followed novels: novelId, alarm), "wallet" (the member's balance: a buy
 * spends it as a comic trade does, see EpisodeEndpoints). Billing is not rebuilt: a buy is
 * paid from the balance the data holds, else refused.
 * The episode's tail: "v2/comment" pages the episode's "comments" (titleNo = novelId, episodeNo), as
 * the comment screen does; likeAndCount answers the "likeItCount" and "likeIt" of "novelEpisodes",
 * which a like (flag "like" or "cancelLike") changes; "novelRecommends" (object: novelId -> array of
 * recommended novels: novelId, novelName, thumbnailPhoneImg, shortSynopsis, isShowUpdateTag).
 * The rankings' novel list: "novelRanking" (array of novels in place order: novelId, novelName,
 * gnName, likesCount, thumbnailPhoneImg, synopsis, ...). The DRM licence server is a stand-in that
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
                    JsonObject page = e.getAsJsonObject().deepCopy();
                    JsonObject followed = server.find("favoriteNovels", "novelId", novelId);
                    page.getAsJsonObject("novelInfo").addProperty("attention", followed != null);
                    page.getAsJsonObject("novelInfo").addProperty("alarm",
                            followed != null && followed.has("alarm") && followed.get("alarm").getAsBoolean());
                    return StubServer.ok(page);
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
        // Follow: a novel (novelId, titleType 2) goes to "favoriteNovels" as {novelId, alarm}, a
        // comic (titleNo) to "favourites" as its number; the update alarm is kept on a followed novel.
        server.route("app/favorite/add", request -> follow(server, request, true));
        server.route("app/favorite/remove", request -> follow(server, request, false));
        server.route("app/favorite/set", request -> {
            JsonObject followed = server.find("favoriteNovels", "novelId", request.intParam("titleNo", 0));
            if (followed == null) {
                return StubServer.ok(false);
            }
            followed.addProperty("alarm", Boolean.parseBoolean(request.param("alarm", "false")));
            return StubServer.ok(true);
        });
        server.route("novel/pay/buy", request -> pay(server, request, "hasPurchased"));
        server.route("novel/pay/borrow", request -> pay(server, request, "borrowed"));
        server.route("drm/oauth/token", request -> StubServer.error(401, "unauthorized client"));
        // The episode's tail: its comments (of "comments", as the comment screen keeps them), the
        // likes of its episodes (likeItCount and likeIt of "novelEpisodes", changed by a like) and the
        // novels recommended after it.
        server.route("v2/comment", request -> MyEndpoints.commentPage(server, request, false));
        server.route("v2/title/{titleNo}/episode/likeAndCount", request -> {
            JsonArray counts = new JsonArray();
            for (JsonElement e : server.list("novelEpisodes")) {
                JsonObject episode = e.getAsJsonObject();
                int no = episode.get("novelEpisodeNo").getAsInt();
                if (episode.get("novelId").getAsInt() == request.intParam("titleNo", 0)
                        && no >= request.intParam("startIndex", 0) && no <= request.intParam("endIndex", Integer.MAX_VALUE)) {
                    JsonObject count = new JsonObject();
                    count.add("titleNo", episode.get("novelId"));
                    count.addProperty("episodeNo", no);
                    count.addProperty("count", episode.has("likeItCount") ? episode.get("likeItCount").getAsInt() : 0);
                    count.addProperty("like", episode.has("likeIt") && episode.get("likeIt").getAsBoolean() ? 1 : 0);
                    counts.add(count);
                }
            }
            return answer(200, counts);
        });
        server.route("v1/title/{titleNo}/episode/{episodeNo}/like", request -> {
            JsonObject episode = episode(server, request.intParam("titleNo", 0), request.intParam("episodeNo", 0));
            if (episode == null) {
                return answer(404, null);
            }
            boolean like = "like".equals(request.param("flag", "like"));
            boolean liked = episode.has("likeIt") && episode.get("likeIt").getAsBoolean();
            int count = episode.has("likeItCount") ? episode.get("likeItCount").getAsInt() : 0;
            episode.addProperty("likeItCount", count + (like == liked ? 0 : like ? 1 : -1));
            episode.addProperty("likeIt", like);
            return answer(200, null);
        });
        server.route("novel/list/ranking", request -> StubServer.ok(server.list("novelRanking")));
        server.route("app/novel/recommend", request -> {
            JsonObject result = new JsonObject();
            JsonElement list = server.object("novelRecommends").get(request.param("novelId", ""));
            result.add("recommendNovelList", list == null ? new JsonArray() : list);
            return StubServer.ok(result);
        });
    }

    /** The comment API's flat answer: {"code": code, "message": "", "data": data}. */
    private static JsonObject answer(int code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", "");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    /** The entry of "novelEpisodes" for the novel's episode, or null. */
    private static JsonObject episode(StubServer server, int novelId, int episodeNo) {
        for (JsonElement e : server.list("novelEpisodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.get("novelId").getAsInt() == novelId && ep.get("novelEpisodeNo").getAsInt() == episodeNo) {
                return ep;
            }
        }
        return null;
    }

    private static Object follow(StubServer server, StubServer.Request request, boolean add) {
        boolean novel = request.intParam("titleType", 1) == 2;
        int no = novel ? request.intParam("novelId", 0) : request.intParam("titleNo", 0);
        JsonArray list = server.list(novel ? "favoriteNovels" : "favourites");
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonElement e = list.get(i);
            if ((novel ? e.getAsJsonObject().get("novelId") : e).getAsInt() == no) {
                list.remove(i);
            }
        }
        if (add) {
            if (novel) {
                JsonObject followed = new JsonObject();
                followed.addProperty("novelId", no);
                list.add(followed);
            } else {
                list.add(no);
            }
        }
        return StubServer.ok(true);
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
        int price = episode != null && episode.has("price") ? episode.get("price").getAsInt() : 0;
        boolean canBorrow = episode != null && episode.has("canBorrow") && episode.get("canBorrow").getAsBoolean();
        if (episode == null || ("hasPurchased".equals(state) ? !EpisodeEndpoints.spend(server, price) : !canBorrow)) {
            answer.addProperty("code", "10005");
            answer.addProperty("message", episode == null ? "no such episode" : "refused");
            return answer;
        }
        episode.addProperty(state, true);
        answer.addProperty("code", "200");
        answer.addProperty("message", "");
        return answer;
    }
}
