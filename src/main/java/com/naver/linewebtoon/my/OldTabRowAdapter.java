/*
 * Supplies ListView rows for the tabs and exposes the same list to edit actions through
 * setEditMode, hasEpisodes, getSize and getEpisodeAt. Subclasses give only the list and the text
 * of each line. The edit flag picks the row layout and the view type, so rows are rebuilt whenever
 * it changes.
 */
package com.naver.linewebtoon.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

import java.util.List;

/**
 * The rows of the older bookshelf's tabs (recent, favourites, downloads): two lines an item, with
 * check marks in edit mode. Each tab gives its list (read anew, as the tab may replace it) and the
 * two lines of an item.
 */
abstract class OldTabRowAdapter<T> extends BaseAdapter implements EditActionModeAdapter {

    /**
     * False until setEditMode(true). It selects both the layout and the view type.
     */
    private boolean editMode;

    abstract List<T> items();

    abstract CharSequence firstLine(T item);

    abstract CharSequence secondLine(T item);

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public T getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(
                editMode ? android.R.layout.simple_list_item_multiple_choice : R.layout.my_recent_old_item, parent, false);
        T item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(firstLine(item));
        TextView second = view.findViewById(android.R.id.text2);
        // The platform multiple-choice row has only text1, so in edit mode the second line is
        // skipped. It is set only when the layout has a text2.
        if (second != null) {
            second.setText(secondLine(item));
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the normal row and type 1 the check-mark row. The count of 2 below must cover
        // both.
        return editMode ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws every row so the new layout and view type take effect at once.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasEpisodes() {
        return !items().isEmpty();
    }

    @Override
    public int getSize() {
        return items().size();
    }

    @Override
    public Object getEpisodeAt(int position) {
        return items().get(position);
    }
}
