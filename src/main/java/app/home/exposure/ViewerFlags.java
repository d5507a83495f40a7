package app.home.exposure;

public class ViewerFlags {
    public boolean autoPlay;
    public boolean showTitle;
    public boolean showLike;
    
    /**
     * Every flag starts true.
     */
    public ViewerFlags() {
        autoPlay = true;
        showTitle = true;
        showLike = true;
    }
}
