package mvp.presenter;

/**
 * Lifecycle hooks with empty defaults, so implementers override only the stages they need.
 */
public interface Callback2 {
    default void create() {
    }

    default void start() {
    }

    default void restart() {
    }

    default void resume() {
    }

    default void pause() {
    }

    default void stop() {
    }

    default void destroy() {
    }
}
