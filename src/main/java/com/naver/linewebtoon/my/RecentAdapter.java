package com.naver.linewebtoon.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

/** The rows of the older recent tab: each episode read, with its title; check marks in edit mode. */
class RecentAdapter extends BaseAdapter implements EditActionModeAdapter {

    private final RecentTabFragment fragment;
    private final LayoutInflater inflater;
    private boolean editMode;

    RecentAdapter(RecentTabFragment fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fragment.episodes.size();
    }

    @Override
    public RecentEpisode getItem(int position) {
        return fragment.episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(editMode ? android.R.layout.simple_list_item_multiple_choice : R.layout.my_recent_old_item, parent, false);
        RecentEpisode episode = getItem(position);
        TextView title = view.findViewById(android.R.id.text1);
        title.setText(episode.getTitleName());
        TextView episodeTitle = view.findViewById(android.R.id.text2);
        if (episodeTitle != null) {
            episodeTitle.setText(episode.getEpisodeTitle());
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
        return !fragment.episodes.isEmpty();
    }

    @Override
    public int getSize() {
        return fragment.episodes.size();
    }

    @Override
    public Object getEpisodeAt(int position) {
        return fragment.episodes.get(position);
    }
}
