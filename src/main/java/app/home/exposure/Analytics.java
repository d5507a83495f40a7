package app.home.exposure;

import analytics.AnalyticsTracker;

import com.google.gson.Gson;
import com.naver.linewebtoon.cn.onboarding.model.bean.UserCollectInterface;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Analytics {

    /**
     * Keeps only the text after the first '$'; for example "Outer$Inner" gives "Inner".
     */
    private static String getSimpleClassName(Object obj) {
        String className = obj.getClass().getSimpleName();
        int l = className.indexOf("$");
        if (l > -1) {
            className = className.substring(l + 1);
        }
        return className;
    }

    /**
     * Round-trips through Gson so any bean becomes a JSONObject; a JSON parse failure is printed
     * and the event is dropped.
     */
    public static void logJson(Object obj, String action) {
        try {
            AnalyticsTracker.getInstance().trackJson(action, new JSONObject(new Gson().toJson(obj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(String eventType, String objectType, String objectId, String scene, String link) {
        AnalyticsTracker.getInstance().trackEvent(eventType, objectType, objectId, scene, link);
    }

    /**
     * A category/action event (the settings screen's taps).
     */
    public static void logEvent(String category, String action) {
        AnalyticsTracker.getInstance().trackEvent(category, action, (String) null);
    }

    public static void logScreen(String screenName) {
        // An empty first argument means no impression id.
        AnalyticsTracker.getInstance().trackScreen("", screenName);
    }

    /**
     * The name becomes "screen_suffix"; for example "Home" with "A" gives "Home_A".
     */
    public static void logScreenWithSuffix(String screenName, String suffix) {
        AnalyticsTracker.getInstance().trackScreen("", screenName + "_" + suffix);
    }

    /**
     * Same call as logScreen, but the impression id goes in the first argument and the event name
     * in the second.
     */
    public static void logAction(String eventName, String webImpressionId) {
        AnalyticsTracker.getInstance().trackScreen(webImpressionId, eventName);
    }

    public static void logUserCollect(UserCollectInterface collectInterface) {
        AnalyticsTracker.getInstance().trackUserCollect(collectInterface);
    }

    public static void logObject(Object obj) {
        AnalyticsTracker.getInstance().trackObject(getSimpleClassName(obj), obj);
    }

    /**
     * Sends only the class name, not the object's fields.
     */
    public static void logObjectWithName(Object obj, String action) {
        AnalyticsTracker.getInstance().trackObjectName(action, getSimpleClassName(obj));
    }

    public static void logClassEvent(Class<?> clazz, String eventType, String objectType) {
        AnalyticsTracker.getInstance().trackClassEvent(clazz, eventType, objectType);
    }

    public static void logNamedObject(String objectType, Object obj) {
        AnalyticsTracker.getInstance().trackObject(objectType, obj);
    }
}
