/*
 * Two callbacks, so a tap on the close mark can be handled apart from a tap on the icon.
 */
package fab;

/** Taps on the home tab's floating button: on its icon, and on its close mark. */
public interface FloatingButtonListener {

    void onIconClick();

    void onCloseClick();
}
