package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the episode the viewer shows.
 * Data keys: "episodes" (array of episode objects with titleNo, episodeNo, episodeTitle and
 * "imageInfo": array of {url, width, height, sortOrder, cutId}). episodeNo 0 asks for the title's
 * first episode. Likes: app/episode/likeit/add|cancel set the episode's likeIt and likeItCount.
 * Challenge viewer: "challengeTitles" (titleNo, titleName, ...) and "challengeEpisodes" (as
 * "episodes"). Fan-translation viewer: its title is one of HomeEndpoints' "transTitles" (answered by
 * app/trans/title/info there), its episodes "translatedEpisodes" (titleNo, languageCode, teamVersion,
 * episodeNo, episodeTitle, imageInfo, translateCompleted: listed by app/trans/episode/list); error
 * reports are kept under
 * "translationReports".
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
            // the member's account, wherever the answer carries it, is the member's one balance: the wallet
            episode = episode.deepCopy();
            episode.add("account", server.object("wallet"));
            for (String trade : new String[] {"tradeInfo", "tradeInfoNew"}) {
                if (episode.has(trade)) {
                    episode.getAsJsonObject(trade).add("memberAccountVO", server.object("wallet"));
                }
            }
            JsonObject result = new JsonObject();
            result.add("episodeInfo", episode);
            return StubServer.ok(result);
        });
        server.route("app/challenge/title/info", request -> {
            JsonObject title = server.find("challengeTitles", "titleNo", request.intParam("titleNo", 0));
            if (title == null) {
                return StubServer.error(404, "no such title");
            }
            JsonObject result = new JsonObject();
            result.add("titleInfo", title);
            return StubServer.ok(result);
        });
        server.route("app/challenge/episode/info", request -> challengeEpisode(server, request));
        server.route("app/challenge/episode/info/anonymous", request -> challengeEpisode(server, request));
        server.route("app/likeit/log/for/reward", request -> StubServer.ok("logged"));
        server.route("app/trans/episode/info", request -> {
            JsonObject episode = translated(server, "translatedEpisodes", request, true);
            // an episode not translated into the language by the team: the API's "no episode" code
            return episode == null ? StubServer.error(2003, "no such translation") : StubServer.ok(episode);
        });
        server.route("app/fan/translation/report", request -> {
            JsonObject report = new JsonObject();
            for (String name : new String[] {"titleNo", "episodeNo", "translateLanguageCode",
                    "translateTeamVersion", "type", "reportContents"}) {
                report.addProperty(name, request.param(name, ""));
            }
            server.list("translationReports").add(report);
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            return StubServer.ok(result);
        });
        // the translated episode list: the "translatedEpisodes" of the title, language and team
        server.route("app/trans/episode/list", request -> {
            JsonArray episodes = new JsonArray();
            for (JsonElement e : server.list("translatedEpisodes")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("titleNo").getAsInt() == request.intParam("titleNo", 0)
                        && row.get("languageCode").getAsString().equals(request.param("languageCode", ""))
                        && row.get("teamVersion").getAsInt() == request.intParam("teamVersion", 0)) {
                    episodes.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("episodeTotalCount", episodes.size());
            result.add("episodes", episodes);
            return StubServer.ok(result);
        });
        server.route("app/episode/likeit/add", request -> like(server, request, true));
        server.route("app/episode/likeit/cancel", request -> like(server, request, false));
    }

    /** A challenge episode of "challengeEpisodes" (titleNo, episodeNo, episodeTitle, imageInfo), as its viewer reads it. */
    private static JsonObject challengeEpisode(StubServer server, StubServer.Request request) {
        for (JsonElement e : server.list("challengeEpisodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.get("titleNo").getAsInt() == request.intParam("titleNo", 0)
                    && ep.get("episodeNo").getAsInt() == request.intParam("episodeNo", 0)) {
                JsonObject result = new JsonObject();
                result.add("episodeInfo", ep);
                return StubServer.ok(result);
            }
        }
        return StubServer.error(404, "no such episode");
    }

    /** The row of a fan translation (titleNo, languageCode, teamVersion, and episodeNo when asked) under key. */
    private static JsonObject translated(StubServer server, String key, StubServer.Request request, boolean episode) {
        for (JsonElement e : server.list(key)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("titleNo").getAsInt() == request.intParam("titleNo", 0)
                    && row.get("languageCode").getAsString().equals(request.param("languageCode", ""))
                    && row.get("teamVersion").getAsInt() == request.intParam("teamVersion", 0)
                    && (!episode || row.get("episodeNo").getAsInt() == request.intParam("episodeNo", 0))) {
                return row;
            }
        }
        return null;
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
