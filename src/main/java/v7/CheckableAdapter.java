/*
 * Contract for a list whose items can be checked and then handled in a batch: read all items or
 * only the checked ones, select or clear all, delete the checked ones, and leave editing.
 */
package v7;

import java.util.List;

/** A bookshelf list whose rows can be checked in edit mode and then deleted. */
public interface CheckableAdapter<T> {
    List<T> getItems();

    List<T> getCheckedItems();

    void selectAll();

    void deselectAll();

    void deleteChecked();

    void exitEditMode();

    void cancelEdit();
}
