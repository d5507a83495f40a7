package ui.scroll;

/**
 * Reports whether the observed content sits at its top and at its bottom.
 */
public interface ScrollStateListener {
    void update(boolean scrollTop, boolean scrollBottom);
}
