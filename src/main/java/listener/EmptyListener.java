/*
 * Carries no data; the listener only learns that the list has become empty.
 */
package listener;

/** Told by a bookshelf list adapter when it has nothing to show. */
public interface EmptyListener {
    void onEmpty();
}
