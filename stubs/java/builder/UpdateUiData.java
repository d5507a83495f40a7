// Stand-in for the update-check library's dialog data (AllenVersionChecker, not on Maven Central).
package builder;

public class UpdateUiData {
    private String title = "";
    private String content = "";
    private String downloadUrl;

    public static UpdateUiData create() {
        return new UpdateUiData();
    }

    public String getTitle() {
        return title;
    }

    public UpdateUiData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UpdateUiData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateUiData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
