package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Endpoints of the signed-in user's state of each card of the card home.
 * app/cardHome/userInfo takes "cardUserInfoParam", a JSON array of {titleNo, episodeNo}, and answers
 * for each: subscribed (the titleNo is in "favourites"), likeIt and likeItCount (of the episode in
 * "episodes", as the like endpoints keep them).
 * The card lists themselves (app/cardHome/list, app/cardHome/favorite) are in HomeEndpoints.
 */
public final class CardHomeEndpoints {

    private CardHomeEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/cardHome/userInfo", request -> {
            JsonArray infos = new JsonArray();
            for (JsonElement e : JsonParser.parseString(request.param("cardUserInfoParam", "[]")).getAsJsonArray()) {
                int titleNo = e.getAsJsonObject().get("titleNo").getAsInt();
                int episodeNo = e.getAsJsonObject().get("episodeNo").getAsInt();
                JsonObject info = new JsonObject();
                info.addProperty("titleNo", titleNo);
                info.addProperty("episodeNo", episodeNo);
                info.addProperty("subscribed", server.list("favourites").contains(new JsonPrimitive(titleNo)));
                JsonObject episode = null;
                for (JsonElement ep : server.list("episodes")) {
                    JsonObject o = ep.getAsJsonObject();
                    if (o.get("titleNo").getAsInt() == titleNo && o.get("episodeNo").getAsInt() == episodeNo) {
                        episode = o;
                    }
                }
                info.addProperty("likeIt", episode != null && episode.has("likeIt") && episode.get("likeIt").getAsBoolean());
                info.addProperty("likeItCount", episode != null && episode.has("likeItCount") ? episode.get("likeItCount").getAsInt() : 0);
                infos.add(info);
            }
            JsonObject result = new JsonObject();
            result.add("cardUserInfo", infos);
            return StubServer.ok(result);
        });
    }
}
