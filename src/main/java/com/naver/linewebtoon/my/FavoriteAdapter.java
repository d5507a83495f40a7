package com.naver.linewebtoon.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.model.FavoriteTitle;

/** The rows of the older favourites tab: one followed title a row; check marks in edit mode. */
class FavoriteAdapter extends BaseAdapter implements EditActionModeAdapter {

    private final FavoriteTabFragment fragment;
    private boolean editMode;

    FavoriteAdapter(FavoriteTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.titles.size();
    }

    @Override
    public FavoriteTitle getItem(int position) {
        return fragment.titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : fragment.getLayoutInflater().inflate(
                editMode ? android.R.layout.simple_list_item_multiple_choice : R.layout.my_recent_old_item, parent, false);
        FavoriteTitle title = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(title.getTitleName());
        TextView author = view.findViewById(android.R.id.text2);
        if (author != null) {
            author.setText(title.getWritingAuthorName());
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return editMode ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasEpisodes() {
        return !fragment.titles.isEmpty();
    }

    @Override
    public int getSize() {
        return fragment.titles.size();
    }

    @Override
    public Object getEpisodeAt(int position) {
        return fragment.titles.get(position);
    }
}
