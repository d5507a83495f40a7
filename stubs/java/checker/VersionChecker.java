// Stand-in for the update-check library's entry point (AllenVersionChecker, not on Maven Central).
package checker;

import builder.DownloadTaskBuilder;
import builder.UpdateUiData;

public class VersionChecker {
    private static final VersionChecker INSTANCE = new VersionChecker();

    public static VersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadTaskBuilder withUiData(UpdateUiData uiData) {
        return new DownloadTaskBuilder(uiData);
    }
}
