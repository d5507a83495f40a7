package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the title page (title detail, episode list, monthly tickets, titles of a genre) and the
 * paid-episode actions (trade submit, borrow, coupon use).
 * Data keys: "titles" (array of title objects, by titleNo), "episodes" (array of episode objects
 * with titleNo and episodeNo; "price" > 0 marks a paid episode, "purchased"/"borrowed" its state),
 * "favourites" (array of titleNo numbers), "wallet" (object: "account", "bean"; the member's
 * balance, as the pay screens show it: a trade spends the coins "account", else the beans "bean"),
 * "garreVio" (array of monthly-ticket objects by titleNo; the member's tickets are PayEndpoints'); a title's "myStarScore" is the reader's
 * rating of it; "authorInfo" and "translations" (by titleNo) feed the title info page.
 */
public final class EpisodeEndpoints {

    private EpisodeEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("title/detail", request -> {
            int titleNo = request.intParam("titleNo", 0);
            JsonObject title = server.find("titles", "titleNo", titleNo);
            if (title == null) {
                return StubServer.error(404, "no such title");
            }
            JsonObject base = title.deepCopy();
            base.addProperty("favoriteStatus", isFavourite(server, titleNo));
            JsonObject detail = new JsonObject();
            detail.add("base", base);
            JsonObject first = new JsonObject();
            JsonObject firstEpisode = episodes(server, titleNo).size() > 0
                    ? episodes(server, titleNo).get(0).getAsJsonObject() : null;
            if (firstEpisode != null) {
                first.add("firstEpisodeNo", firstEpisode.get("episodeNo"));
                first.add("firstEpisodeTitle", firstEpisode.get("episodeTitle"));
                first.add("firstEpisodeImage", firstEpisode.get("thumbnailImageUrl"));
            }
            detail.add("firstEpisode", first);
            return StubServer.ok(detail);
        });
        // the title of the viewer assistant's layer, and whether the reader follows it
        server.route("app/title/info", request -> {
            JsonObject title = server.find("titles", "titleNo", request.intParam("titleNo", 0));
            if (title == null) {
                return StubServer.error(404, "no such title");
            }
            JsonObject info = new JsonObject();
            info.add("titleInfo", title);
            return StubServer.ok(info);
        });
        server.route("app/favorite/get", request -> StubServer.ok(isFavourite(server, request.intParam("titleNo", 0))));
        // the reader's own score of a title (its "myStarScore"), and setting it: the answer is
        // the title's new average, which this stub takes to be the score just given
        server.route("app/get/my/star/score", request -> {
            JsonObject title = server.find("titles", "titleNo", request.intParam("titleNo", 0));
            JsonObject score = new JsonObject();
            score.addProperty("hasScore", title != null && title.has("myStarScore"));
            score.addProperty("score", title != null && title.has("myStarScore") ? title.get("myStarScore").getAsInt() : 0);
            return StubServer.ok(score);
        });
        server.route("app/set/star/score", request -> {
            JsonObject title = server.find("titles", "titleNo", request.intParam("titleNo", 0));
            if (title == null) {
                return StubServer.error(404, "no such title");
            }
            int score = request.intParam("score", 0);
            title.addProperty("myStarScore", score);
            title.addProperty("starScoreAverage", (float) score);
            return StubServer.ok((float) score);
        });
        // the title page's follow button: "favourites" gains or loses the title
        server.route("app/favorite/item/add", request -> {
            int titleNo = request.intParam("titleNo", 0);
            if (!isFavourite(server, titleNo)) {
                server.list("favourites").add(titleNo);
            }
            return StubServer.ok(true);
        });
        server.route("app/favorite/item/remove", request -> {
            JsonArray favourites = server.list("favourites");
            for (int i = favourites.size() - 1; i >= 0; i--) {
                if (favourites.get(i).getAsInt() == request.intParam("titleNo", 0)) {
                    favourites.remove(i);
                }
            }
            return StubServer.ok(true);
        });
        server.route("app/episode/list/v6", request -> {
            int titleNo = request.intParam("titleNo", 0);
            JsonObject list = new JsonObject();
            list.addProperty("titleNo", titleNo);
            list.add("episodeList", episodes(server, titleNo));
            return StubServer.ok(list);
        });
        server.route("title/list/genre", request -> {
            String genre = request.param("genre", "");
            JsonArray titles = new JsonArray();
            for (JsonElement e : server.list("titles")) {
                JsonObject t = e.getAsJsonObject();
                // the title page's genre tag names the title's "genre"; home's lists its "representGenre"
                String own = t.has("genre") ? t.get("genre").getAsString()
                        : t.has("representGenre") ? t.get("representGenre").getAsString() : null;
                if (own != null && genre.equalsIgnoreCase(own)) {
                    titles.add(t);
                }
            }
            return StubServer.ok(titles);
        });
        // the title's monthly-ticket row: an entry of "garreVio" for the title, else none open;
        // its passCount is the member's tickets (PayEndpoints)
        server.route("app/garrevio/viewer/info", request -> {
            int titleNo = request.intParam("titleNo", 0);
            JsonObject pass = server.find("garreVio", "titleNo", titleNo);
            pass = pass == null ? new JsonObject() : pass.deepCopy();
            pass.addProperty("titleNo", titleNo);
            pass.add("passCount", PayEndpoints.memberTickets(server).get("passCount"));
            return StubServer.ok(pass);
        });
        // buying spends the wallet; an empty wallet (the default) answers "not enough coins"
        // the buy dialog's recharge dialog: the wallet and the coin products, as app/pay/show
        for (String version : new String[] {"v1", "v2"}) {
            server.route("app/pay/show/products/" + version, request -> {
                JsonObject result = new JsonObject();
                result.add("account", server.object("wallet"));
                result.add("productList", server.list("rechargeProducts"));
                return StubServer.ok(result);
            });
        }
        // the title info page: a title's authors and related titles (an "authorInfo" entry by
        // titleNo: "authorInfo" array, "related" {"relatedTitleList"}) and its fan translations
        // (a "translations" entry by titleNo: "languageList")
        server.route("app/author/info", request -> {
            JsonObject info = server.find("authorInfo", "titleNo", request.intParam("titleNo", 0));
            return StubServer.ok(info != null ? info : new JsonObject());
        });
        server.route("app/trans/title/translations", request -> {
            JsonObject status = server.find("translations", "titleNo", request.intParam("titleNo", 0));
            return StubServer.ok(status != null ? status : new JsonObject());
        });
        // the challenge (discover) title page: "challengeTitles" by titleNo (a title's
        // "myStarScore" is the reader's rating), "challengeEpisodes" (titleNo, episodeNo, ...),
        // "challengeFavourites" (titleNo numbers)
        server.route("app/challenge/title/info", request -> {
            JsonObject title = server.find("challengeTitles", "titleNo", request.intParam("titleNo", 0));
            if (title == null) {
                return StubServer.error(2002, "no such title");
            }
            JsonObject result = new JsonObject();
            result.add("titleInfo", title);
            return StubServer.ok(result);
        });
        server.route("app/challenge/episode/list", request -> {
            int titleNo = request.intParam("titleNo", 0);
            int startPos = request.intParam("startPos", 0);
            int pageSize = request.intParam("p2", 30);
            JsonArray page = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : server.list("challengeEpisodes")) {
                if (e.getAsJsonObject().get("titleNo").getAsInt() == titleNo) {
                    all.add(e);
                }
            }
            for (int i = startPos; i < all.size() && i < startPos + pageSize; i++) {
                page.add(all.get(i));
            }
            JsonObject list = new JsonObject();
            list.add("episode", page);
            JsonObject result = new JsonObject();
            result.add("episodeList", list);
            return StubServer.ok(result);
        });
        server.route("app/challenge/favorite/get", request -> StubServer.ok(
                server.list("challengeFavourites").contains(new com.google.gson.JsonPrimitive(request.intParam("titleNo", 0)))));
        server.route("app/challenge/get/my/star/score", request -> {
            JsonObject title = server.find("challengeTitles", "titleNo", request.intParam("titleNo", 0));
            JsonObject score = new JsonObject();
            score.addProperty("hasScore", title != null && title.has("myStarScore"));
            score.addProperty("score", title != null && title.has("myStarScore") ? title.get("myStarScore").getAsInt() : 0);
            return StubServer.ok(score);
        });
        server.route("app/challenge/set/star/score", request -> {
            JsonObject title = server.find("challengeTitles", "titleNo", request.intParam("titleNo", 0));
            if (title == null) {
                return StubServer.error(2002, "no such title");
            }
            int score = request.intParam("score", 0);
            title.addProperty("myStarScore", score);
            title.addProperty("starScoreAverage", (float) score);
            return StubServer.ok((float) score);
        });
        server.route("app/trade/submit", request -> trade(server, request, "purchased"));
        server.route("app/trade/borrow", request -> trade(server, request, "borrowed"));
    }

    private static boolean isFavourite(StubServer server, int titleNo) {
        for (JsonElement e : server.list("favourites")) {
            if (e.isJsonPrimitive() && e.getAsInt() == titleNo) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray episodes(StubServer server, int titleNo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("episodes")) {
            JsonObject ep = e.getAsJsonObject();
            if (ep.has("titleNo") && ep.get("titleNo").getAsInt() == titleNo) {
                out.add(ep);
            }
        }
        return out;
    }

    /**
     * Spends price from the wallet, the member's one balance (an Account: its coins "account", else
     * its beans "bean", as the buy dialog judges); false when neither covers it.
     */
    static boolean spend(StubServer server, int price) {
        JsonObject wallet = server.object("wallet");
        for (String field : new String[] {"account", "bean"}) {
            int held = wallet.has(field) ? wallet.get(field).getAsInt() : 0;
            if (price <= held) {
                wallet.addProperty(field, held - price);
                return true;
            }
        }
        return false;
    }

    private static Object trade(StubServer server, StubServer.Request request, String state) {
        int titleNo = request.intParam("titleNo", 0);
        int episodeNo = request.intParam("episodeNo", 0);
        JsonObject episode = null;
        for (JsonElement e : episodes(server, titleNo)) {
            if (e.getAsJsonObject().get("episodeNo").getAsInt() == episodeNo) {
                episode = e.getAsJsonObject();
            }
        }
        if (episode == null) {
            return StubServer.error(404, "no such episode");
        }
        int price = episode.has("price") ? episode.get("price").getAsInt() : 0;
        if ("purchased".equals(state) && !spend(server, price)) {
            return StubServer.error(10005, "not enough coins");
        }
        if ("purchased".equals(state)) {
            // the viewer's episode info names the state "isPurchased"
            episode.addProperty("isPurchased", true);
        }
        episode.addProperty(state, true);
        return StubServer.ok(new JsonObject());
    }
}
