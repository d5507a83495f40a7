/*
 * Carries no data, so a listener only learns that some row's check changed, not which row.
 */
package listener;

/** Told by an editable bookshelf row when its checked state changed in edit mode. */
public interface EditChangeListener {
    void onEditChanged();
}
