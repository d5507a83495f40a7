package app.viewer.decorator;

/**
 * Lifecycle for one overlay on the viewer: setData feeds it an episode, display and hide toggle
 * it, release frees what it holds.
 */
public interface Decorator<D> {
    void display();

    void hide();

    void release();

    void setData(D t);
}
