/*
 * Funnels every tracking call into SensorsDataAPI.track as an event name plus an optional JSON
 * property object, and keeps no state of its own. The public overloads differ only in which of
 * four shapes they pick: a bare name, a name with element_id, a category/action call, or a page
 * event. All properties are built by props, so an argument left null leaves its key out rather
 * than being sent as null.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's event tracker: every call becomes one SensorsData event (a name and its properties).
 * Button and page names go out as the event name; the English element id, GA-style category,
 * action, label and position go out as properties.
 */
object AnalyticsTracker {

    /**
     * Lets Java callers reach the object as AnalyticsTracker.instance. It is the same object that
     * getInstance() returns.
     */
    @JvmField
    val instance: AnalyticsTracker = this

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    @JvmStatic
    fun track(event: String, properties: JSONObject?) {
        // Every overload below ends here, so changing the SDK call or adding properties common to
        // all events needs only this line.
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    @JvmStatic
    fun track(event: String) = track(event, null)

    /** User properties without an event name. */
    @JvmStatic
    fun track(properties: JSONObject) = track("ProfileSet", properties)

    /**
     * Skips null values, and a later pair with the same key overwrites an earlier one. For
     * example, props("action" to "open", "label" to null, "position" to 3) gives
     * {"action":"open","position":3}.
     */
    private fun props(vararg pairs: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in pairs) {
            if (value != null) {
                json.put(key, value)
            }
        }
        return json
    }

    /**
     * A null id leaves the event with an empty property object.
     */
    private fun element(name: String, id: String?) = track(name, props("element_id" to id))

    /**
     * The category becomes the SensorsData event name, and action, label and position become its
     * properties, with a null label or position left out. For example, ga("home", "click", null,
     * 2) sends event "home" with {"action":"click","position":2}.
     */
    private fun ga(category: String, action: String, label: String? = null, position: Any? = null) =
        track(category, props("action" to action, "label" to label, "position" to position))

    /**
     * Sends the page class's simple name, not its qualified name. An empty impression id is turned
     * into null, so neither "" nor null reaches the impression_id key.
     */
    private fun pageEvent(page: Class<*>?, id: String?, name: String) =
        track(name, props("page_class" to page?.simpleName, "impression_id" to id?.ifEmpty { null }))

    // events and their properties
    @JvmStatic
    fun trackEvent(event: String) = track(event)

    @JvmStatic
    fun trackEvent(event: String, id: String) = element(event, id)

    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject?) = track(event, properties)

    @JvmStatic
    fun trackEvent(event: String, vararg properties: Pair<String, Any?>) = track(event, props(*properties))

    @JvmStatic
    fun trackEvent(category: String, action: String, label: String?) = ga(category, action, label)

    @JvmStatic
    fun trackEvent(category: String, action: String, position: Any?, label: String?) =
        ga(category, action, label, position)

    @JvmStatic
    fun trackEvent(eventType: String, objectType: String, objectId: String?, scene: String?, link: String?) =
        track(eventType, props("object_type" to objectType, "object_id" to objectId, "scene" to scene, "link" to link))

    /**
     * The value goes under the position key, the same slot the other category/action overloads use
     * for a position.
     */
    @JvmStatic
    fun trackEventWithValue(category: String, action: String, label: String?, value: String?) =
        ga(category, action, label, value)

    @JvmStatic
    fun trackJson(event: String, properties: JSONObject) = track(event, properties)

    /**
     * A JSONObject argument becomes the property set itself. Anything else is stored as a string
     * under object, and a null obj gives an empty property set.
     */
    @JvmStatic
    fun trackObject(objectType: String, obj: Any?) =
        track(objectType, if (obj is JSONObject) obj else props("object" to obj?.toString()))

    @JvmStatic
    fun trackObjectName(event: String, objectName: String) = track(event, props("object_type" to objectName))

    /**
     * Goes through trackObject as the event UserCollect, so a JSONObject argument is sent directly
     * as the properties.
     */
    @JvmStatic
    fun trackUserCollect(collect: Any?) = trackObject("UserCollect", collect)

    @JvmStatic
    fun trackClassEvent(page: Class<*>?, eventType: String, objectType: String) =
        track(eventType, props("page_class" to page?.simpleName, "object_type" to objectType))

    // clicks
    @JvmStatic
    fun trackClick(name: String) = track(name)

    @JvmStatic
    fun trackClick(name: String, id: String) = element(name, id)

    @JvmStatic
    fun trackClickEvent(name: String) = track(name)

    @JvmStatic
    fun trackButtonClick(name: String, id: String) = element(name, id)

    @JvmStatic
    fun trackWithKey(name: String, id: String) = element(name, id)

    @JvmStatic
    fun logAction(name: String, id: String) = element(name, id)

    @JvmStatic
    fun logClick(name: String) = track(name)

    @JvmStatic
    fun onEvent(name: String) = track(name)

    @JvmStatic
    fun sendClick(name: String) = track(name)

    @JvmStatic
    fun logEvent(name: String, id: String) = element(name, id)

    @JvmStatic
    fun logEvent(name: String, properties: JSONObject?) = track(name, properties)

    @JvmStatic
    fun logEvent(page: Class<*>?, id: String?, name: String) = pageEvent(page, id, name)

    @JvmStatic
    fun logObject(name: String, properties: JSONObject?) = track(name, properties)

    @JvmStatic
    fun logNamedObject(name: String, properties: JSONObject?) = track(name, properties)

    // pages
    @JvmStatic
    fun logPage(name: String) = track(name)

    @JvmStatic
    fun trackPageView(name: String) = track(name)

    @JvmStatic
    fun trackPageView(page: Class<*>?, id: String?, name: String) = pageEvent(page, id, name)

    @JvmStatic
    fun sendPageView(page: Class<*>?, id: String?, name: String) = pageEvent(page, id, name)

    /**
     * Has no page class, so at most impression_id is sent.
     */
    @JvmStatic
    fun trackScreen(id: String?, name: String) = pageEvent(null, id, name)

    @JvmStatic
    fun trackScreen(page: Class<*>?, id: String?, name: String) = pageEvent(page, id, name)

    @JvmStatic
    fun trackExposure(page: Class<*>?, id: String?, name: String) = pageEvent(page, id, name)

    // GA-style category/action events
    @JvmStatic
    fun sendEvent(category: String, action: String) = ga(category, action)

    @JvmStatic
    fun sendEvent(event: String, properties: JSONObject?) = track(event, properties)

    @JvmStatic
    fun sendEvent(category: String, action: String, label: String?) = ga(category, action, label)

    @JvmStatic
    fun sendEvent(category: String, action: String, position: Any?, label: String?) =
        ga(category, action, label, position)

    @JvmStatic
    fun sendAction(category: String, action: String) = ga(category, action)

    @JvmStatic
    fun sendLabeledEvent(category: String, action: String, label: String?) = ga(category, action, label)

    @JvmStatic
    fun sendEventWithLabel(category: String, action: String, position: Int, label: String?) =
        ga(category, action, label, position)

    @JvmStatic
    fun sendPositionEvent(category: String, action: String, position: Int, label: String?) =
        ga(category, action, label, position)

    // one-name events, as the code also calls them under the name EventLogger
    @JvmStatic
    fun log(name: String) = track(name)

    @JvmStatic
    fun logEvent(name: String) = track(name)

    @JvmStatic
    fun logEvent(name: String, vararg properties: Pair<String, Any?>) = track(name, props(*properties))

    @JvmStatic
    fun logExposure(name: String) = track(name)

    @JvmStatic
    fun logView(name: String) = track(name)

    @JvmStatic
    fun logEventWithParams(event: String, vararg properties: Pair<String, Any?>) = track(event, props(*properties))
}
