package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of part viewers: the episode the viewer shows.
 * Data keys: "episodes" (array of episode objects with titleNo, episodeNo, episodeTitle and
 * "imageInfo": array of {url, width, height, sortOrder, cutId}). episodeNo 0 asks for the title's
 * first episode.
 */
public final class ViewersEndpoints {

    private ViewersEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/episode/info", request -> {
            int titleNo = request.intParam("titleNo", 0);
            int episodeNo = request.intParam("episodeNo", 0);
            JsonObject episode = null;
            for (JsonElement e : server.list("episodes")) {
                JsonObject ep = e.getAsJsonObject();
                if (ep.get("titleNo").getAsInt() != titleNo) {
                    continue;
                }
                int no = ep.get("episodeNo").getAsInt();
                if (no == episodeNo || (episodeNo == 0
                        && (episode == null || no < episode.get("episodeNo").getAsInt()))) {
                    episode = ep;
                }
            }
            if (episode == null) {
                return StubServer.error(404, "no such episode");
            }
            JsonObject result = new JsonObject();
            result.add("episodeInfo", episode);
            return StubServer.ok(result);
        });
    }
}
