/*
 * Registers the bookshelf and comment handlers, then the older comment API through OldComments.
 * All comment routes work on the one shared "comments" list: saves append to it, likes and
 * complaints change entries found by "_id", and deletes remove them. Pages are built by walking
 * that list from its end and slicing by pageNo and limit. commentPage is package-visible because
 * the novel endpoints page the same list with it. The favourite list merges two sources: the
 * "favorites" entries, plus the comic numbers under "favourites" that the novel endpoints' follow
 * route writes, skipping numbers already present.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

/**
 * Endpoints of the bookshelf's followed titles (list, remove some, remove all), its
 * purchase and borrow records and its "guess you like" titles.
 * Data keys: "favorites" (array of followed comics: titleNo, title, ...; with the "titles" whose
 * numbers the title page keeps under "favourites"), "favoriteNovels" (array
 * of followed novels: novelId, ...), "payRecords" (array of bought/borrowed comics),
 * "payRecordNovels" (array of bought/borrowed novels), "guessULike" (object).
 * Comments of an episode (the comment screen): "comments" (array of comments: _id, titleNo,
 * episodeNo, contents, userName, likeCount, best, parentId for a reply, ...). Posted comments are
 * added there under the member's nickname, and only those under it may be deleted; the comment
 * API answers {"code": 200, "message": "", "data": ...}. The "my comments"
 * tabs (app/comment/my/list, and v1/comment/my of the bookshelf) list the comments under the
 * member's nickname ("member": {nickname}), of the titleType asked (a comment's "titleType": 1 comic,
 * the default, or 2 novel), and name their episodes from "commentTitles" (object: objectId ->
 * title/episode info).
 * The older comment screen's API (app/comment/v1/...) works on the same "comments": each gets a
 * "commentNo" (number) when first seen, replies keep their parent's "_id" in "parentId"; its
 * answers are the app's envelope around {"result": ...} in the older beans' shape (commentNo,
 * parentCommentNo, sympathyCount, mine, pageModel, count, ...). "app/author/check" answers whether
 * the member manages the title ("member": {"managedTitles": [titleNo, ...]}).
 */
public final class MyEndpoints {

    private MyEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/myComics/favorite/list", request -> {
            JsonObject titleList = new JsonObject();
            JsonArray titles = server.list("favorites").deepCopy();
            // titles followed from the title page are kept by number under "favourites"
            for (JsonElement titleNo : server.list("favourites")) {
                JsonObject title = server.find("titles", "titleNo", titleNo.getAsInt());
                if (title != null && server.find("favorites", "titleNo", titleNo.getAsInt()) == null) {
                    titles.add(title);
                }
            }
            titleList.add("titles", titles);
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
                for (String titleNo : request.param("titleNos", "").split(",")) {
                    if (!titleNo.trim().isEmpty()) {
                        server.list("favourites").remove(new JsonPrimitive(Integer.parseInt(titleNo.trim())));
                    }
                }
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
        server.route("app/comment/list", request -> commentPage(server, request, false));
        server.route("app/comment/my/list", request -> myComments(server, request));
        server.route("v1/comment/my", request -> myComments(server, request));
        server.route("app/comment/my/list/name", request -> {
            JsonObject known = server.object("commentTitles");
            JsonObject infos = new JsonObject();
            for (JsonElement id : com.google.gson.JsonParser.parseString(request.param("objectIdsJson", "[]")).getAsJsonArray()) {
                if (known.has(id.getAsString())) {
                    infos.add(id.getAsString(), known.get(id.getAsString()));
                }
            }
            JsonObject result = new JsonObject();
            result.add("commentTitleEpisodeInfo", infos);
            // the bookshelf's tab asks by GET and reads the envelope; the older tabs post and read the result
            return "GET".equals(request.method) ? StubServer.ok(result) : result;
        });
        server.route("app/comment/reply/list", request -> commentPage(server, request, true));
        server.route("app/comment/save", request -> saveComment(server, request.json(), false));
        server.route("app/comment/reply/save", request -> saveComment(server, request.json(), true));
        server.route("app/comment/like/id", request -> likeComment(server, request.param("commentId", "")));
        server.route("app/comment/reply/like/id", request -> likeComment(server, request.param("commentId", "")));
        server.route("app/comment/delete", request -> deleteComment(server, request.param("id", "")));
        server.route("app/comment/reply/delete", request -> deleteComment(server, request.param("id", "")));
        server.route("app/comment/complaint/id", request -> complain(server, request.param("commentId", "")));
        server.route("app/comment/reply/complaint/id", request -> complain(server, request.param("commentId", "")));
        OldComments.register(server);
    }

    /** The comment API's answer: {"code": 200, "message": "", "data": data}. */
    private static JsonObject commentAnswer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    /** A page of the episode's comments (best ones apart), or of a comment's replies; newest first. */
    static JsonObject commentPage(StubServer server, StubServer.Request request, boolean replies) {
        String parentId = request.param("commentId", "");
        String titleNo = request.param("titleNo", "");
        String episodeNo = request.param("episodeNo", "");
        int page = Math.max(1, request.intParam("pageNo", 1));
        int limit = request.intParam("limit", 30);
        JsonArray all = new JsonArray();
        JsonArray best = new JsonArray();
        JsonArray comments = server.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            String parent = c.has("parentId") && !c.get("parentId").isJsonNull() ? c.get("parentId").getAsString() : "";
            if (replies ? !parent.equals(parentId)
                    : !parent.isEmpty() || !text(c, "titleNo").equals(titleNo) || !text(c, "episodeNo").equals(episodeNo)) {
                continue;
            }
            if (!replies) {
                c = c.deepCopy();
                JsonArray replyList = new JsonArray();
                for (JsonElement r : comments) {
                    if (text(r.getAsJsonObject(), "parentId").equals(text(c, "_id"))) {
                        replyList.add(r);
                    }
                }
                c.add("commentReplyList", replyList);
            }
            if (!replies && page == 1 && c.has("best") && c.get("best").getAsBoolean()) {
                best.add(c);
            }
            all.add(c);
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            pageList.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(replies ? "commentReplyList" : "commentList", pageList);
        data.add("bestList", best);
        data.addProperty("count", all.size());
        data.addProperty("showTotalCount", all.size());
        return commentAnswer(200, "", data);
    }

    /** The member's own comments (written under the member's nickname), newest first, a page at a time. */
    private static JsonObject myComments(StubServer server, StubServer.Request request) {
        JsonObject member = server.object("member");
        String name = member.has("nickname") ? member.get("nickname").getAsString() : "";
        int page = Math.max(1, request.intParam("pageNo", 1));
        int limit = request.intParam("limit", request.intParam("pageSize", 30));
        String titleType = request.param("titleType", null);
        JsonArray mine = new JsonArray();
        JsonArray comments = server.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (text(c, "userName").equals(name) && (titleType == null || (c.has("titleType") ? text(c, "titleType") : "1").equals(titleType))) {
                mine.add(comments.get(i));
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            pageList.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("commentList", pageList);
        data.addProperty("count", mine.size());
        return commentAnswer(200, "", data);
    }

    private static JsonObject saveComment(StubServer server, JsonObject body, boolean reply) {
        JsonArray comments = server.list("comments");
        JsonObject c = new JsonObject();
        c.addProperty("_id", "c" + (comments.size() + 1) + "_" + System.nanoTime());
        for (String field : new String[] {"titleNo", "episodeNo", "contents", "objectId", "imageNo", "categoryId", "categoryImage", "titleType"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                c.add(field, body.get(field));
            }
        }
        if (reply && body.has("parentId")) {
            c.add("parentId", body.get("parentId"));
            JsonObject parent = server.find("comments", "_id", body.get("parentId").getAsString());
            if (parent != null) {
                c.add("titleNo", parent.get("titleNo"));
                c.add("episodeNo", parent.get("episodeNo"));
                parent.addProperty("replyCount", parent.has("replyCount") ? parent.get("replyCount").getAsInt() + 1 : 1);
            }
        }
        JsonObject member = server.object("member");
        c.addProperty("type", reply ? 2 : 1);
        c.addProperty("userName", member.has("nickname") ? member.get("nickname").getAsString() : "");
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("visible", true);
        comments.add(c);
        return commentAnswer(200, "", c);
    }

    private static JsonObject likeComment(StubServer server, String id) {
        JsonObject c = server.find("comments", "_id", id);
        if (c == null) {
            return commentAnswer(404, "comment not found", null);
        }
        c.addProperty("likeCount", (c.has("likeCount") ? c.get("likeCount").getAsInt() : 0) + 1);
        c.addProperty("like", 1);
        return commentAnswer(200, "", null);
    }

    private static JsonObject deleteComment(StubServer server, String id) {
        JsonArray comments = server.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (text(comments.get(i).getAsJsonObject(), "_id").equals(id)) {
                if (!text(comments.get(i).getAsJsonObject(), "userName").equals(text(server.object("member"), "nickname"))) {
                    return commentAnswer(403, "not your comment", null);
                }
                comments.remove(i);
                return commentAnswer(200, "", null);
            }
        }
        return commentAnswer(404, "comment not found", null);
    }

    private static JsonObject complain(StubServer server, String id) {
        JsonObject c = server.find("comments", "_id", id);
        if (c == null) {
            return commentAnswer(404, "comment not found", null);
        }
        c.addProperty("complaints", (c.has("complaints") ? c.get("complaints").getAsInt() : 0) + 1);
        return commentAnswer(200, "", null);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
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
