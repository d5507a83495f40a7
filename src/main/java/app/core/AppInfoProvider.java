package app.core;

import java.util.List;
import java.util.Map;

/**
 * Supplies the app details that the stats listener is built from.
 */
public interface AppInfoProvider {
    Map<String, Object> getHeaders();

    Map<String, Integer> getCounters();

    String getUrl();

    List<String> getTags();

    Map<String, Object> getExtras();

    String getVersion();

    String getChannel();
}
