package broadcast;

/** Actions of the app's local broadcasts. */
public class BroadcastActions {
    /** Downloaded episodes were added or removed. */
    public static final String DOWNLOAD_CHANGED = "com.naver.linewebtoon.DOWNLOAD_CHANGED";
}
