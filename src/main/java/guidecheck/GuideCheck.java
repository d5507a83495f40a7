/*
 * GuideManager asks isAvailable before it shows a guide and calls onShown when the guide is tapped
 * away.
 */
package guidecheck;

/** Whether a guide may be shown now. */
public interface GuideCheck {
    boolean isAvailable();

    /** Called once the guide has been shown and closed. */
    void onShown();
}
