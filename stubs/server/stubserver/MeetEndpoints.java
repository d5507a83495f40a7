/*
 * Registers handlers on the given server for the recommend page, the name check, the face
 * webtoonizer, campaign pages and onboarding. Each handler reads the server's shared data by key.
 * The award, webtoonize and receiveGenre handlers also write into the lists and objects the server
 * returns, so later requests see their changes.
 */
package stubserver;

import com.google.gson.JsonObject;

/**
 * Endpoints of promotion campaign pages; the meet mission's check of a first name
 * against the blocked words (data key "shieldWords", an array of strings).
 * Data key: "promotions" (array of PromotionTemplateResult objects: activityId, activityName,
 * completedTaskCount, targetTaskCount, completedYn, receivedAwardYn, the page's picture URLs and
 * activityPageListTitles). The campaign answer carries code 0 for success, as the app reads it.
 * New-user onboarding: "onboarding" (array of OnBoardingData objects: id, gender, tagName, titleNo,
 * thumbnail), listed by gender (all of them for no gender); the genres the user sends are kept under "receivedGenres".
 * The face webtoonizer: an upload of the photo's cuts is counted under "webtoonizeUploads" and answered
 * with where to download the drawn parts (placeholder pictures; the zipped face holds face.png).
 * The recommend page: "popularTitles" (array of PopularTitle objects: titleNo, titleName, thumbnail,
 * representGenre) and "recommendTitles" (the user's recommendations, with titleDesc and fontColor;
 * left out of the answer when the data has none, as for a user who has not told the questionnaire).
 */
public final class MeetEndpoints {

    private MeetEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("app/webtoon/recommend", request -> {
            JsonObject result = new JsonObject();
            result.add("popularList", server.list("popularTitles"));
            if (server.data().has("recommendTitles")) {
                result.add("recommendList", server.list("recommendTitles"));
            }
            return StubServer.ok(result);
        });
        server.route("app/meet/shieldWords", request -> {
            String word = request.param("word", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            for (com.google.gson.JsonElement blocked : server.list("shieldWords")) {
                if (word.contains(blocked.getAsString())) {
                    answer.addProperty("code", 400);
                    answer.addProperty("message", "名字里有不能使用的词");
                }
            }
            return StubServer.ok(answer);
        });
        server.route("app/meet/webtoonize", request -> {
            if (!"POST".equals(request.method) || !request.body.contains("filename=")) {
                return StubServer.error(400, "no picture");
            }
            server.list("webtoonizeUploads").add(request.body.split("filename=").length - 1);
            String base = server.getUrl() + "meet/webtoonize/";
            JsonObject eyes = new JsonObject();
            eyes.addProperty("normal", base + "eye_normal.png");
            eyes.addProperty("angry", base + "eye_angry.png");
            eyes.addProperty("rage", base + "eye_rage.png");
            JsonObject data = new JsonObject();
            data.addProperty("faceUrl", base + "face.png");
            data.addProperty("hasGlasses", false);
            data.add("eyeUrls", eyes);
            JsonObject eyePaths = new JsonObject();
            eyePaths.addProperty("normalUrl", base + "eye_normal.png");
            JsonObject paths = new JsonObject();
            paths.addProperty("faceZipUrl", server.getUrl() + "app/meet/webtoonize/face.zip");
            paths.addProperty("hasGlasses", false);
            paths.add("eyeImageUrls", eyePaths);
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "");
            answer.add("data", data);
            answer.add("paths", paths);
            return answer;
        });
        server.route("app/meet/webtoonize/face.zip", request -> {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("face.png"));
                zip.write(server.placeholderPng());
                zip.closeEntry();
            }
            return new StubServer.Reply(200, "application/zip", bytes.toByteArray());
        });
        server.route("app/promotion/template/info", request -> {
            JsonObject promotion = server.find("promotions", "activityId", request.intParam("id", 0));
            if (promotion == null) {
                return StubServer.error(404, "活动不存在");
            }
            JsonObject body = StubServer.ok(promotion);
            body.getAsJsonObject("message").addProperty("code", 0);
            return body;
        });
        // The award answers its code and message as they are, not inside the message envelope.
        server.route("app/promotion/template/award", request -> {
            JsonObject promotion = server.find("promotions", "activityId", request.intParam("id", 0));
            JsonObject answer = new JsonObject();
            if (promotion == null || !"Y".equals(promotion.has("completedYn") ? promotion.get("completedYn").getAsString() : "")
                    || "Y".equals(promotion.has("receivedAwardYn") ? promotion.get("receivedAwardYn").getAsString() : "")) {
                answer.addProperty("code", 400);
                answer.addProperty("message", "不能领取");
                return answer;
            }
            promotion.addProperty("receivedAwardYn", "Y");
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            return answer;
        });
        server.route("onboarding/display", request -> {
            String gender = request.param("gender", "");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : server.list("onboarding")) {
                JsonObject item = e.getAsJsonObject();
                if (gender.isEmpty() || !item.has("gender") || gender.equals(item.get("gender").getAsString())) {
                    list.add(item);
                }
            }
            return StubServer.ok(list);
        });
        server.route("onboarding/receiveGenre", request -> {
            server.list("receivedGenres").add(request.param("genres", ""));
            return StubServer.ok(new JsonObject());
        });
    }
}
