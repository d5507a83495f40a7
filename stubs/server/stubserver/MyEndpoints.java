package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Endpoints of part my: the bookshelf's followed titles (list, remove some, remove all), its
 * purchase and borrow records and its "guess you like" titles.
 * Data keys: "favorites" (array of followed comics: titleNo, title, ...), "favoriteNovels" (array
 * of followed novels: novelId, ...), "payRecords" (array of bought/borrowed comics),
 * "payRecordNovels" (array of bought/borrowed novels), "guessULike" (object).
 */
public final class MyEndpoints {

    private MyEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/myComics/favorite/list", request -> {
            JsonObject titleList = new JsonObject();
            titleList.add("titles", server.list("favorites"));
            JsonObject novelList = new JsonObject();
            novelList.add("novelList", server.list("favoriteNovels"));
            JsonObject result = new JsonObject();
            result.add("titleList", titleList);
            result.add("novelList", novelList);
            return StubServer.ok(result);
        });
        server.route("app/myComics/favorite/remove", request -> {
            if (request.intParam("titleType", 1) == 2) {
                remove(server.list("favoriteNovels"), "novelId", request.param("novelIds", ""));
            } else {
                remove(server.list("favorites"), "titleNo", request.param("titleNos", ""));
            }
            return StubServer.ok(true);
        });
        server.route("app/myComics/favorite/removeAll", request -> {
            String key = request.intParam("titleType", 1) == 2 ? "favoriteNovels" : "favorites";
            server.data().add(key, new JsonArray());
            return StubServer.ok(true);
        });
        server.route("app/myComics/payRecord", request -> {
            JsonObject titleList = new JsonObject();
            titleList.add("titles", server.list("payRecords"));
            JsonObject result = new JsonObject();
            result.add("titleList", titleList);
            result.add("novelList", server.list("payRecordNovels"));
            return StubServer.ok(result);
        });
        server.route("app/myComics/guessULike", request -> StubServer.ok(server.object("guessULike")));
    }

    /** Removes the elements whose field is one of the comma-separated ids. */
    private static void remove(JsonArray array, String field, String ids) {
        List<String> removed = Arrays.asList(ids.split(","));
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement e = array.get(i);
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && removed.contains(o.get(field).getAsString())) {
                array.remove(i);
            }
        }
    }
}
