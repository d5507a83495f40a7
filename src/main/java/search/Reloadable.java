package search;

/**
 * Implemented by screens that can reload their own content on request.
 */
public interface Reloadable {
    void refresh();
}
