// Stand-in for the SensorsData analytics SDK (not served): track() keeps the last events in
// memory instead of sending them.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private static final int KEEP = 100;
    private final List<String> events = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (events.size() == KEEP) {
            events.remove(0);
        }
        events.add(properties == null ? eventName : eventName + " " + properties);
    }

    public synchronized void track(String eventName) {
        track(eventName, null);
    }

    /** The events tracked last, oldest first, each as "name {properties}". */
    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
