/*
 * A single callback with no arguments: the implementer learns that an image loaded, but not which
 * one.
 */
package app.calrodor;

/**
 * Told by ToonImageAdapter each time an episode image has loaded.
 */
public interface ToonImageListener {

    void onImageLoaded();
}
