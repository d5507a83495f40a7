package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The older comment screen's API (see MyEndpoints): list, post, modify, delete, vote and
 * report on the "comments" data, answered in the older comment beans' shape.
 */
final class OldComments {

    private OldComments() {
    }

    static void register(StubServer server) {
        server.route("app/comment/v1/list", request -> {
            int parentNo = request.intParam("parentCommentNo", 0);
            if (parentNo > 0) {
                return wrap(replyPage(server, parentNo, request.intParam("pageNo", 1), request.intParam("limit", 15)));
            }
            return wrap(page(server, request, request.param("sort", "FAVORITE"), request.intParam("pageNo", 1)));
        });
        server.route("app/comment/v1/my", request -> {
            JsonObject member = server.object("member");
            String me = member.has("nickname") ? member.get("nickname").getAsString() : "";
            List<JsonObject> mine = new ArrayList<>();
            JsonArray comments = server.list("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (!me.isEmpty() && me.equals(text(comments.get(i).getAsJsonObject(), "userName"))) {
                    mine.add(comments.get(i).getAsJsonObject());
                }
            }
            return wrap(pageOf(server, mine, request.intParam("pageNo", 1), request.intParam("limit", 30)));
        });
        server.route("app/comment/v1/post", request -> {
            JsonArray comments = server.list("comments");
            JsonObject c = new JsonObject();
            c.addProperty("_id", "c" + (comments.size() + 1) + "_" + System.nanoTime());
            c.addProperty("commentNo", nextNo(server));
            c.addProperty("titleNo", request.param("titleNo", ""));
            c.addProperty("episodeNo", request.param("episodeNo", ""));
            c.addProperty("contents", request.param("contents", ""));
            JsonObject member = server.object("member");
            c.addProperty("userName", member.has("nickname") ? member.get("nickname").getAsString() : "");
            c.addProperty("createTime", System.currentTimeMillis());
            int parentNo = request.intParam("parentCommentNo", 0);
            JsonObject parent = parentNo > 0 ? byNo(server, parentNo) : null;
            if (parent != null) {
                c.addProperty("parentId", parent.get("_id").getAsString());
                c.addProperty("type", 2);
            } else {
                c.addProperty("type", 1);
            }
            comments.add(c);
            JsonObject result;
            if (parent != null) {
                result = replyPage(server, parentNo, 1, 15);
                result.add("parent", old(server, parent));
            } else {
                result = page(server, request, "NEW", 1);
                result.addProperty("sort", "NEW");
            }
            return wrap(result);
        });
        server.route("app/comment/v1/modify", request -> {
            JsonObject c = byNo(server, request.intParam("commentNo", 0));
            if (c == null) {
                return StubServer.error(404, "comment not found");
            }
            c.addProperty("contents", request.param("contents", ""));
            return wrap(commentResult(server, c));
        });
        server.route("app/comment/v1/good", request -> vote(server, request.intParam("commentNo", 0), "likeCount", "like"));
        server.route("app/comment/v1/bad", request -> vote(server, request.intParam("commentNo", 0), "antipathyCount", "dislike"));
        server.route("app/comment/v1/report", request -> {
            JsonObject c = byNo(server, request.intParam("commentNo", 0));
            if (c == null) {
                return StubServer.error(404, "comment not found");
            }
            c.addProperty("complaints", (c.has("complaints") ? c.get("complaints").getAsInt() : 0) + 1);
            return wrap(new JsonObject());
        });
        server.route("app/comment/v1/delete", request -> {
            JsonObject c = byNo(server, request.intParam("commentNo", 0));
            if (c == null) {
                return StubServer.error(404, "comment not found");
            }
            JsonArray comments = server.list("comments");
            comments.remove(c);
            String parentId = text(c, "parentId");
            int pageNo = request.intParam("pageNo", 1);
            if (!parentId.isEmpty()) {
                JsonObject parent = server.find("comments", "_id", parentId);
                return wrap(replyPage(server, parent == null ? 0 : no(server, parent), pageNo, request.intParam("limit", 15)));
            }
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (text(comments.get(i).getAsJsonObject(), "parentId").equals(text(c, "_id"))) {
                    comments.remove(i);
                }
            }
            return wrap(page(server, request, "FAVORITE", pageNo));
        });
        server.route("app/author/check", request -> {
            JsonObject member = server.object("member");
            boolean manager = false;
            if (member.has("managedTitles")) {
                for (JsonElement titleNo : member.getAsJsonArray("managedTitles")) {
                    manager |= titleNo.getAsInt() == request.intParam("titleNo", 0);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("manager", manager);
            return StubServer.ok(result);
        });
    }

    /** The app's envelope around {"result": result}. */
    private static JsonObject wrap(JsonObject result) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("result", result);
        return StubServer.ok(wrapper);
    }

    private static JsonObject vote(StubServer server, int commentNo, String countField, String flag) {
        JsonObject c = byNo(server, commentNo);
        if (c == null) {
            return StubServer.error(404, "comment not found");
        }
        if (!c.has(flag) || c.get(flag).getAsInt() != 1) {
            c.addProperty(countField, (c.has(countField) ? c.get(countField).getAsInt() : 0) + 1);
            c.addProperty(flag, 1);
        }
        return wrap(commentResult(server, c));
    }

    private static JsonObject commentResult(StubServer server, JsonObject c) {
        JsonObject result = new JsonObject();
        result.add("comment", old(server, c));
        return result;
    }

    /**
     * A page of the episode's top-level comments: newest first (NEW) or most liked first; with
     * the best ones apart, the page model and the count. A "commentNo" asks for the page that
     * holds that comment, a "replyNo" also for the reply page that holds that reply.
     */
    private static JsonObject page(StubServer server, StubServer.Request request, String sort, int pageNo) {
        String titleNo = request.param("titleNo", "");
        String episodeNo = request.param("episodeNo", "");
        int limit = request.intParam("limit", 30);
        List<JsonObject> top = new ArrayList<>();
        JsonArray comments = server.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (text(c, "parentId").isEmpty() && text(c, "titleNo").equals(titleNo) && text(c, "episodeNo").equals(episodeNo)) {
                top.add(c);
            }
        }
        if (!"NEW".equals(sort)) {
            top.sort((a, b) -> Integer.compare(count(b, "likeCount"), count(a, "likeCount")));
        }
        JsonObject reply = null;
        int target = request.intParam("commentNo", 0);
        int replyNo = request.intParam("replyNo", 0);
        if (replyNo > 0) {
            JsonObject r = byNo(server, replyNo);
            JsonObject parent = r == null ? null : server.find("comments", "_id", text(r, "parentId"));
            if (parent != null) {
                target = no(server, parent);
                int replyLimit = request.intParam("replyLimit", 15);
                int index = replies(server, parent).indexOf(r);
                reply = replyPage(server, target, index / replyLimit + 1, replyLimit);
            }
        }
        if (target > 0) {
            for (int i = 0; i < top.size(); i++) {
                if (no(server, top.get(i)) == target) {
                    pageNo = i / limit + 1;
                }
            }
        }
        JsonObject result = pageOf(server, top, pageNo, limit);
        JsonArray best = new JsonArray();
        for (JsonObject c : top) {
            if (c.has("best") && c.get("best").getAsBoolean()) {
                best.add(old(server, c));
            }
        }
        result.add("bestList", best);
        if (reply != null) {
            result.add("reply", reply);
        }
        return result;
    }

    /** A page of a comment's replies, oldest first. */
    private static JsonObject replyPage(StubServer server, int parentNo, int pageNo, int limit) {
        JsonObject parent = byNo(server, parentNo);
        return pageOf(server, parent == null ? new ArrayList<>() : replies(server, parent), pageNo, limit);
    }

    private static List<JsonObject> replies(StubServer server, JsonObject parent) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : server.list("comments")) {
            if (text(e.getAsJsonObject(), "parentId").equals(text(parent, "_id"))) {
                replies.add(e.getAsJsonObject());
            }
        }
        return replies;
    }

    private static JsonObject pageOf(StubServer server, List<JsonObject> all, int pageNo, int limit) {
        JsonArray list = new JsonArray();
        int start = (Math.max(1, pageNo) - 1) * limit;
        int end = Math.min(all.size(), start + limit);
        for (int i = start; i < end; i++) {
            list.add(old(server, all.get(i)));
        }
        JsonObject pageModel = new JsonObject();
        pageModel.addProperty("page", Math.max(1, pageNo));
        pageModel.addProperty("prevPage", pageNo > 1 ? pageNo - 1 : 0);
        pageModel.addProperty("nextPage", end < all.size() ? pageNo + 1 : 0);
        pageModel.addProperty("startRow", all.isEmpty() ? 0 : start + 1);
        pageModel.addProperty("endRow", end);
        pageModel.addProperty("totalRows", all.size());
        JsonObject count = new JsonObject();
        count.addProperty("total", all.size());
        JsonObject result = new JsonObject();
        result.add("commentList", list);
        result.add("pageModel", pageModel);
        result.add("count", count);
        return result;
    }

    /** A stored comment in the older beans' shape. */
    private static JsonObject old(StubServer server, JsonObject c) {
        JsonObject member = server.object("member");
        String me = member.has("nickname") ? member.get("nickname").getAsString() : "";
        JsonObject parent = text(c, "parentId").isEmpty() ? null : server.find("comments", "_id", text(c, "parentId"));
        JsonObject o = new JsonObject();
        o.addProperty("commentNo", no(server, c));
        o.addProperty("parentCommentNo", parent == null ? no(server, c) : no(server, parent));
        o.addProperty("contents", text(c, "contents"));
        o.addProperty("objectId", text(c, "objectId"));
        o.addProperty("userName", text(c, "userName"));
        o.addProperty("modTimeGmt", text(c, "createTime"));
        o.addProperty("replyLevel", parent == null ? 1 : 2);
        o.addProperty("replyCount", parent == null ? replies(server, c).size() : 0);
        o.addProperty("sympathyCount", count(c, "likeCount"));
        o.addProperty("antipathyCount", count(c, "antipathyCount"));
        o.addProperty("sympathy", count(c, "like") == 1);
        o.addProperty("antipathy", count(c, "dislike") == 1);
        o.addProperty("mine", !me.isEmpty() && me.equals(text(c, "userName")));
        o.addProperty("visible", true);
        o.addProperty("expose", true);
        o.addProperty("best", c.has("best") && c.get("best").getAsBoolean());
        if (c.has("categoryImage")) {
            o.add("categoryImage", c.get("categoryImage"));
        }
        return o;
    }

    /** The comment's number, given when first seen. */
    private static int no(StubServer server, JsonObject c) {
        if (!c.has("commentNo")) {
            c.addProperty("commentNo", nextNo(server));
        }
        return c.get("commentNo").getAsInt();
    }

    private static int nextNo(StubServer server) {
        int max = 0;
        for (JsonElement e : server.list("comments")) {
            max = Math.max(max, count(e.getAsJsonObject(), "commentNo"));
        }
        return max + 1;
    }

    private static JsonObject byNo(StubServer server, int commentNo) {
        for (JsonElement e : server.list("comments")) {
            if (no(server, e.getAsJsonObject()) == commentNo) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int count(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
