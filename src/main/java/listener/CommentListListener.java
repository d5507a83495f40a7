/*
 * One callback for both values, so a listener sees the type and its subType together.
 */
package listener;

/** Told when a bookshelf list switches between comics (1) and novels (2), with its sort or count. */
public interface CommentListListener {
    void onTypeChanged(int type, int subType);
}
