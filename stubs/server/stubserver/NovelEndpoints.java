package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of part novel: a novel's page and one episode's info.
 * Data keys: "novels" (array of novel pages: {"novelInfo": {novelId, novelName, ...},
 * "authorInfo": [...], "episodeList": {"episode": [...], "episodePay": [...], "priority": [...]}}),
 * "novelEpisodes" (array of episode infos: novelId, novelEpisodeNo, novelEpisodeName, isFP, isDP,
 * hasPurchased, borrowed, price, previousNovelEpisodeNo, nextNovelEpisodeNo, ...).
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
    }
}
