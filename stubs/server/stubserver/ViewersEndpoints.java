package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of part viewers: the episode the viewer shows.
 * Data keys: "episodes" (array of episode objects with titleNo, episodeNo, episodeTitle and
 * "imageInfo": array of {url, width, height, sortOrder, cutId}). episodeNo 0 asks for the title's
 * first episode. Likes: app/episode/likeit/add|cancel set the episode's likeIt and likeItCount.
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
        server.route("app/episode/likeit/add", request -> like(server, request, true));
        server.route("app/episode/likeit/cancel", request -> like(server, request, false));
    }

    /** Likes or unlikes the episode: its likeIt flag and likeItCount change, and are answered. */
    private static JsonObject like(StubServer server, StubServer.Request request, boolean like) {
        for (JsonElement e : server.list("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.get("titleNo").getAsInt() == request.intParam("titleNo", 0)
                    && ep.get("episodeNo").getAsInt() == request.intParam("episodeNo", 0)) {
                boolean liked = ep.has("likeIt") && ep.get("likeIt").getAsBoolean();
                int count = ep.has("likeItCount") ? ep.get("likeItCount").getAsInt() : 0;
                if (liked != like) {
                    count += like ? 1 : -1;
                }
                ep.addProperty("likeIt", like);
                ep.addProperty("likeItCount", count);
                JsonObject result = new JsonObject();
                result.addProperty("likeItContentsYn", like ? "Y" : "N");
                result.addProperty("likeItCount", count);
                return StubServer.ok(result);
            }
        }
        return StubServer.error(404, "no such episode");
    }
}
