/*
 * Presents a title's episodes as rows that fill in as pages arrive. getCount follows
 * totalEpisodeCount, and needsLoading with setLoading lets the screen request each missing page
 * only once. addEpisodes stores a page by position and clears its loading marks. getView draws
 * either a loading row or the episode with its like count, read state and recent mark.
 */
package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.RealtimeData;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.title.TitleStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The episode rows of a title's episode list, filled page by page: the list is sized by the
 * title's episode count, a row whose page has not arrived is a loading row (view type 0), a loaded
 * one an episode row (view type 1) with its like count, a read mark and a mark on the reader's
 * last-read episode. The screen says what the title is (isWebtoonTitle, its rest notice and status).
 */
public abstract class EpisodeListAdapter<T> extends BaseAdapter {

    private static final int TYPE_LOADING = 0;
    private static final int TYPE_EPISODE = 1;

    private final LayoutInflater inflater;
    /**
     * Loaded episodes, keyed by list position rather than by episode number.
     */
    private final SparseArray<Episode> episodes = new SparseArray<>();
    /**
     * Positions already requested; a position stays here until its page arrives through
     * addEpisodes.
     */
    private final Set<Integer> loading = new HashSet<>();
    private final Set<Integer> readEpisodeNos = new HashSet<>();
    /**
     * Keyed by episode number, so each like count matches its episode wherever that episode sits
     * in the list.
     */
    private final SparseArray<RealtimeData> realtimeData = new SparseArray<>();
    private int totalEpisodeCount;
    private RecentEpisode recentEpisode;
    private T title;

    public EpisodeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    protected abstract boolean isWebtoonTitle();

    protected abstract String getRestNotice(T title);

    protected abstract TitleStatus getTitleStatus(T title);

    public void setTitle(T title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public void setTotalEpisodeCount(int count) {
        totalEpisodeCount = count;
        notifyDataSetChanged();
    }

    /** True when the row at position has neither arrived nor been asked for. */
    public boolean needsLoading(int position) {
        // For example, with a total of 30 and rows 0 to 9 loaded, position 12 needs loading until
        // setLoading covers it. Position 30 never needs loading because it is out of range.
        return position >= 0 && position < totalEpisodeCount && episodes.get(position) == null
                && !loading.contains(position);
    }

    public void setLoading(int startPos, int count) {
        // Only marks positions: it neither fetches nor notifies, and it marks positions past the
        // total too.
        for (int i = startPos; i < startPos + count; i++) {
            loading.add(i);
        }
    }

    public void addEpisodes(int offset, List<Episode> page) {
        for (int i = 0; i < page.size(); i++) {
            episodes.put(offset + i, page.get(i));
            loading.remove(offset + i);
        }
        // A page that reaches past the known total grows it. With a total of 20, a page of 10 at
        // offset 15 makes the total 25.
        if (offset + page.size() > totalEpisodeCount) {
            totalEpisodeCount = offset + page.size();
        }
        notifyDataSetChanged();
    }

    public void setRecentEpisode(RecentEpisode recentEpisode) {
        this.recentEpisode = recentEpisode;
        notifyDataSetChanged();
    }

    public void setEpisodeNos(List<Integer> episodeNos) {
        // Replaces the whole read set; a null list leaves it empty.
        readEpisodeNos.clear();
        if (episodeNos != null) {
            readEpisodeNos.addAll(episodeNos);
        }
        notifyDataSetChanged();
    }

    public void setRealtimeData(List<RealtimeData> dataList) {
        // Replaces all like counts, and dataList must not be null. If the same episode number
        // appears twice, the later entry wins.
        realtimeData.clear();
        for (RealtimeData data : dataList) {
            realtimeData.put(data.getEpisodeNo(), data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return totalEpisodeCount;
    }

    @Override
    public Episode getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows without a loaded episode use the loading type, so ListView hands a recycled view
        // only to rows of the same kind.
        return episodes.get(position) == null ? TYPE_LOADING : TYPE_EPISODE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both view types inflate the same layout; only the content set below differs.
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.episode_list_item, parent, false);
        TextView titleView = view.findViewById(R.id.episode_title);
        TextView likeView = view.findViewById(R.id.like_count);
        View recentMark = view.findViewById(R.id.recent_mark);
        Episode episode = getItem(position);
        if (episode == null) {
            titleView.setText(R.string.episode_list_loading);
            // A reused row may have shown an episode before, so its like count, recent mark and
            // activated state are reset here.
            likeView.setText(null);
            recentMark.setVisibility(View.GONE);
            view.setActivated(false);
            return view;
        }
        titleView.setText(episode.getEpisodeTitle());
        RealtimeData data = realtimeData.get(episode.getEpisodeNo());
        // A realtime like count for this episode number takes precedence over the count stored in
        // the episode.
        likeView.setText(String.valueOf(data != null ? data.getLikeitCount() : episode.getLikeitCount()));
        // a read episode's row is marked (activated)
        view.setActivated(readEpisodeNos.contains(episode.getEpisodeNo()));
        recentMark.setVisibility(recentEpisode != null && recentEpisode.getEpisodeNo() == episode.getEpisodeNo()
                ? View.VISIBLE : View.GONE);
        return view;
    }
}
