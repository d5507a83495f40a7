package com.naver.linewebtoon.home.my;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.naver.linewebtoon.common.util.ItemCountUtils;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.my.model.FavoriteTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 마이페이지 섹션 자식아이템 셋목록.
 */
public class MySectionItemSet extends BaseObservable implements Parcelable {
    private List<FavoriteTitle> favoriteTitles;
    private List<RecentEpisode> recentEpisodes;
    private boolean pending = true;

    public List<FavoriteTitle> getFavoriteTitles() {
        return favoriteTitles;
    }

    public List<RecentEpisode> getRecentEpisodes() {
        return recentEpisodes;
    }

    public boolean isPending() {
        return pending;
    }

    public FavoriteTitle getFavoriteTitle(int position) {
        return favoriteTitles.get(position);
    }

    public RecentEpisode getRecentEpisode(int position) {
        return recentEpisodes.get(position);
    }

    public int getFavoritePosition(int position) {
        // A position counts as a favorite only while it falls inside the favorites list; null or
        // too short gives -1, e.g. size 3 and position 3 gives -1.
        return favoriteTitles == null || favoriteTitles.size() <= position ? -1 : position;
    }

    public int getRecentPosition(int position) {
        if (recentEpisodes == null) {
            return -1;
        }
        // recent episodes follow the favorite titles
        int recentPosition = position - (favoriteTitles == null ? 0 : favoriteTitles.size());
        return recentEpisodes.size() <= recentPosition ? -1 : recentPosition;
    }

    public void setItems(List<FavoriteTitle> favoriteTitles, List<RecentEpisode> recentEpisodes) {
        this.favoriteTitles = favoriteTitles;
        this.recentEpisodes = recentEpisodes;
        // Clearing pending before notifyChange lets observers see loaded data rather than the
        // pending state.
        pending = false;
        notifyChange();
    }

    /**
     * Favorite title 과 Recent episode 리스트에서 표시할 자식 아이템 개수를 계산하여 리턴한다.
     */
    public int getItemCount() {
        return ItemCountUtils.countItems(favoriteTitles, recentEpisodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match these three writes exactly.
        dest.writeTypedList(favoriteTitles);
        dest.writeTypedList(recentEpisodes);
        dest.writeInt(pending ? 1 : 0);
    }

    public MySectionItemSet() {
    }

    protected MySectionItemSet(Parcel in) {
        // Lists come back non-null after unparceling even if they were null when written, since
        // writeTypedList writes null as an empty marker and readTypedList fills the given list.
        this.favoriteTitles = new ArrayList<FavoriteTitle>();
        in.readTypedList(favoriteTitles, FavoriteTitle.CREATOR);
        this.recentEpisodes = new ArrayList<RecentEpisode>();
        in.readTypedList(recentEpisodes, RecentEpisode.CREATOR);
        this.pending = in.readInt() != 0;
    }

    public static final Parcelable.Creator<MySectionItemSet> CREATOR = new Parcelable.Creator<MySectionItemSet>() {
        @Override
        public MySectionItemSet createFromParcel(Parcel source) {
            return new MySectionItemSet(source);
        }

        @Override
        public MySectionItemSet[] newArray(int size) {
            return new MySectionItemSet[size];
        }
    };
}
