// Stand-in for the update-check library's download notification settings (AllenVersionChecker, not on
// Maven Central). It only keeps the values; the stand-in shows no notification.
package builder;

public class NotificationConfig {
    private boolean ringtone;
    private int icon;
    private String contentTitle;
    private String contentText;

    public static NotificationConfig create() {
        return new NotificationConfig();
    }

    public NotificationConfig setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationConfig setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationConfig setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationConfig setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
