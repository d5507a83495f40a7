package com.naver.linewebtoon.title.rank.fragment;

import app.home.exposure.WebtoonStatReporter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.ParameterizedRequestModelImpl;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.RankType;
import com.naver.linewebtoon.title.rank.adapter.RankTitleAdapter;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;
import com.naver.linewebtoon.title.rank.model.NovelRankSerivce;
import com.naver.linewebtoon.title.rank.model.RankTitle;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

/**
 * A single ranking tab. Novel rankings come from the network, and the other rank types come from
 * the local database joined with genres. Loading starts only once the view exists and the page is
 * visible.
 */
public class RankTitleFragment extends OrmBaseFragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RankTitleAdapter adapter;
    private Disposable loadDisposable;
    private boolean dataLoaded;
    /**
     * This starts as true so that a fragment which never receives setUserVisibleHint still loads
     * in onViewCreated.
     */
    private boolean userVisible = true;
    private boolean viewCreated;
    private RankType rankType;

    public static RankTitleFragment newInstance(int rankType) {
        RankTitleFragment fragment = new RankTitleFragment();
        Bundle args = new Bundle();
        // The enum name is stored rather than the int code; onCreate turns it back with valueOf.
        args.putString("rankType", RankType.findRankType(rankType).name());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.naver.linewebtoon.cn.R.layout.top_rated_title_page, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankType = RankType.valueOf(getArguments().getString("rankType"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(com.meishu.sdk.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankTitleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onTitleClick);

        // Must be set before the load check. setUserVisibleHint may arrive before or after view
        // creation, and whichever comes second starts the load.
        viewCreated = true;
        if (userVisible) {
            if (rankType == RankType.NOVEL) {
                loadNovelRank();
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestModel != null) {
            requestModel.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        // Reset so the next view creation or visibility change loads again.
        dataLoaded = false;
    }

    private void loadData() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // zip emits once both sources have emitted; each emits a single item and never completes.
        loadDisposable = Flowable.zip(rankTitleFlowable(),
                genreMapFlowable(), new BiFunction<List<RankTitle>, Map<String, Genre>, RankData>() {
                    @Override
                    public RankData apply(List<RankTitle> rankTitles, Map<String, Genre> stringGenreMap) throws Exception {
                        return new RankData(rankTitles, stringGenreMap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankData>() {
                    @Override
                    public void accept(RankData rankData) throws Exception {
                        // The title list is empty when the query failed. The adapter treats a
                        // null list as empty.
                        if (rankData != null) {
                            dataLoaded = true;
                            adapter.setData(rankData.titles, rankData.genreMap);
                            adapter.notifyDataSetChanged();
                        } else {
                            dataLoaded = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // dataLoaded is set only by the database path, so a novel tab reloads every time it
        // becomes visible.
        if (userVisible && viewCreated && !dataLoaded) {
            if (rankType == RankType.NOVEL) {
                loadNovelRank();
            } else {
                loadData();
            }
        }
    }

    private Flowable<Map<String, Genre>> genreMapFlowable() {
        return Flowable.create(new FlowableOnSubscribe<Map<String, Genre>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, Genre>> e) throws Exception {
                Map<String, Genre> genreMap = buildGenreMap();
                e.onNext(genreMap);
            }
        }, BackpressureStrategy.BUFFER);
    }

    private Flowable<List<RankTitle>> rankTitleFlowable() {
        return Flowable.create(new FlowableOnSubscribe<List<RankTitle>>() {
            @Override
            public void subscribe(FlowableEmitter<List<RankTitle>> e) throws Exception {
                List<RankTitle> rankTitles = queryRankTitles();
                e.onNext(rankTitles);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Rows are ordered by place in ascending order and filtered to this tab's type. Returns an
     * empty list on any query error.
     */
    private List<RankTitle> queryRankTitles() {
        try {
            return getHelper().getRankTitleDao().queryBuilder()
                    .orderBy("place", true)
                    .where()
                    .eq("rankType", rankType.name())
                    .query();
        } catch (Exception e) {
            Logger.warn(e);
        }
        // Emitting null from Flowable.create signals an error in RxJava 2, so an empty list is
        // returned instead.
        return Collections.<RankTitle>emptyList();
    }

    protected Map<String, Genre> buildGenreMap() {
        List<Genre> genres = queryGenres();
        // queryGenres never returns null, so genres.size() cannot fail here. If codes are
        // duplicated, the later genre wins.
        Map<String, Genre> genreMap = new HashMap<>(genres.size());
        for (Genre genre : genres) {
            genreMap.put(genre.getCode(), genre);
        }
        return genreMap;
    }

    protected List<Genre> queryGenres() {
        List<Genre> genres = null;
        try {
            genres = getHelper().getGenreDao().queryBuilder().orderBy("index", true).query();
        } catch (Exception e) {
            Logger.warn(e);
        }
        return genres == null ? Collections.<Genre>emptyList() : genres;
    }

    private void onTitleClick(WebtoonTitle title, boolean isTopItem) {
        if (title.isShowTeenagerHideIcon()) {
            ChildrenProtectedDialog.showDialog(getActivity());
            return;
        }
        // titleType 2 marks a novel, as set by the adapter.
        if (title.getTitleType() == 2) {
            if (getActivity() != null) {
                NovelEpisodeListActivity.Companion.startActivity(getActivity(), title.getTitleNo(), 1, "leaderboard-page", "排行榜页");
            }
        } else {
            openEpisode(getActivity(), title.getTitleNo(), ViewerType.SCROLL.name().equals(title.getViewer()));
            if (isTopItem) {
                // The statistics sub-position is 0 for rank types that are not listed.
                int sub_pos = 0;
                if (rankType == RankType.WEEKLY) {
                    sub_pos = 10001;
                } else if (rankType == RankType.NEW) {
                    sub_pos = 30001;
                } else if (rankType == RankType.TOTAL) {
                    sub_pos = 20001;
                }
                String picUrl = ImageUrlUtils.getImageUrl(title.getThumbnail());
                WebtoonStatReporter.reportClickRecommendLocationIfValid("排行榜", getResources().getString(rankType.getRankNameRes()), sub_pos, title.getTitleName(),
                        String.valueOf(title.getTitleNo()), picUrl);
            }
        }
    }

    private ParameterizedRequestModelImpl requestModel;

    private void loadNovelRank() {
        // A new model is created on each load. Only the last one is released in onDestroy.
        requestModel = new ParameterizedRequestModelImpl<List<NovelRankResult>>();
        requestModel.smartLoadData(NovelRankSerivce.class, "getNovelRanking", new BaseRequestCallback<List<NovelRankResult>>() {
            @Override
            public void onResponse(List<NovelRankResult> response) {
                List<RankTitle> rankTitles = new ArrayList<>();
                // Place is 1-based and follows response order, for example the third result gets
                // place 3.
                for (int i = 0; i < response.size(); i++) {
                    NovelRankResult novelRankResult = response.get(i);
                    RankTitle rankTitle = new RankTitle();
                    rankTitle.setRankType(RankType.NOVEL.name());
                    WebtoonTitle webtoonTitle = new WebtoonTitle();
                    webtoonTitle.setThumbnail(novelRankResult.getThumbnailPhoneImg());
                    webtoonTitle.setTitleNo(novelRankResult.getNovelId());
                    webtoonTitle.setSynopsis(novelRankResult.getSynopsis());
                    webtoonTitle.setTitleName(novelRankResult.getNovelName());
                    webtoonTitle.setLikeitCount(novelRankResult.getLikesCount());
                    webtoonTitle.setRepresentGenre(novelRankResult.getGnName());
                    webtoonTitle.setYouthModeYn(novelRankResult.getYouthModeYn());
                    rankTitle.setPlace(i + 1);
                    rankTitle.setTitle(webtoonTitle);
                    rankTitles.add(rankTitle);
                }
                // Null genre map: novel binding never looks genres up.
                adapter.setData(rankTitles, null);
                adapter.notifyDataSetChanged();
            }
        });
    }

    Disposable pendingDisposable;

    /**
     * activity and isWebToon are unused; every title opens EpisodeDetailActivity.
     */
    private void openEpisode(final Activity activity, final int titleNo, boolean isWebToon) {
        EpisodeDetailActivity.Companion.start(activity, titleNo, ForwardType.RANK);
    }

    private static class RankData {
        public List<RankTitle> titles;
        public Map<String, Genre> genreMap;

        public RankData(List<RankTitle> titles, Map<String, Genre> genreMap) {
            this.titles = titles;
            this.genreMap = genreMap;
        }
    }
}
