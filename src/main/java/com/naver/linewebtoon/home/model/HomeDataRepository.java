package com.naver.linewebtoon.home.model;

import androidx.annotation.Nullable;

import app.session.AppPreferences;

import genre.GenreManager;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.Converter;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.home.model.bean.HomeMenuList;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.home.model.bean.WebtoonTitleList;
import com.naver.linewebtoon.home.model.net.HomeService;
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger;

import app.network2.ServiceFactory;

/**
 * Builds the home screen's Rx pipelines from the local database and the home API.
 */
public class HomeDataRepository {

    /**
     * Emits up to three follow-up items: recent reads, topped up with recommendations when there
     * are one or two.
     */
    public Flowable<List<HomeEpisodeItem>> createFollowUpObservable() {
        return Flowable.<List<RecentEpisode>>create(
                emitter -> emitter.onNext(loadRecentReadWebtoon()),
                BackpressureStrategy.BUFFER).map(recentEpisodes -> {
            List<HomeEpisodeItem> items = new ArrayList<>();
            for (RecentEpisode item : recentEpisodes) {
                items.add(HomeEpisodeItem.build(item));
            }
            // Fewer than three recently read titles: request recommendations to fill the gap.
            if (items.size() == 1 || items.size() == 2) {
                HomeEpisodeItem homeEpisodeItem = items.get(0);
                List<Integer> titleNoList = new ArrayList<>();
                for (RecentEpisode recentEpisode :
                        recentEpisodes) {
                    titleNoList.add(recentEpisode.getTitleNo());
                }
                // The service's call adapter is synchronous, so the request runs on this thread and
                // its titles are added before the map returns; a failed request adds none.
                ServiceFactory.createService(HomeService.class)
                        .getFollowUpForRecommendData(
                                homeEpisodeItem.getGenreCode(),
                                items.size() == 1 ? 2 : 1,
                                titleNoList
                        ).subscribe(homeResponse -> {
                    if (homeResponse != null && homeResponse.getMessage() != null && homeResponse.getMessage().getResult() != null) {
                        WebtoonTitleList data = homeResponse.getMessage().getResult();
                        List<WebtoonTitle> titleList = data.getRecentSeeingList();
                        if (titleList != null) {
                            for (WebtoonTitle webtoonTitle : titleList) {
                                items.add(HomeEpisodeItem.build(webtoonTitle));
                            }
                        }
                    }
                }, Logger::error);
            }

            // Caps the result at three items even if the service returned extra titles.
            return (items.size() > 3) ? items.subList(0, 3) : items;
        });
    }


    /**
     * Reads the three most recently read episodes for the current language, or with no language
     * set; on any error it returns an empty list.
     */
    private List<RecentEpisode> loadRecentReadWebtoon() {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        List<RecentEpisode> webtoons = new ArrayList<>();
        try {
            QueryBuilder<RecentEpisode, String> recentEpisodeDaoQueryBuilder = helper.getRecentEpisodeDao().queryBuilder().orderBy("readDate", false);
            Where<RecentEpisode, String> where = recentEpisodeDaoQueryBuilder.where();
            where.eq("language", AppPreferences.getInstance().getLanguage()).or().isNull("language");
            recentEpisodeDaoQueryBuilder.limit(3L);
            webtoons = recentEpisodeDaoQueryBuilder.query();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the helper on every path so the OpenHelperManager reference count stays
            // balanced.
            OpenHelperManager.releaseHelper();
        }
        return webtoons == null ? new ArrayList<>() : webtoons;
    }

    /**
     * Passing 3 to getHomeMenus sends that value to the service; a null message or result throws
     * inside map and fails the stream.
     */
    private Flowable<HomeMenuList> createLoadHomeMenuObservable() {
        return ServiceFactory.createService(HomeService.class).getHomeMenus(3)
                .subscribeOn(Schedulers.io())
                .map((httpResult) -> httpResult.getMessage().getResult());
    }

    /**
     * Sends "Y" while the install is under three days old, or when no install time was recorded
     * (0).
     */
    private Flowable<HomeResult> createPart1RecommendDataObservable() {
        // 259200000 ms is three days since the recorded install time.
        boolean isNewUser = AppPreferences.getInstance().getInstallTimeMillis() == 0 || System.currentTimeMillis() - AppPreferences.getInstance().getInstallTimeMillis() < 259200000;
        return ServiceFactory.createService(HomeService.class).getHomeData(4, "Y", AppPreferences.getInstance().getOaid(), isNewUser ? "Y" : "N").map((res) -> {
            if (res != null && res.getMessage() != null) {
                return res.getMessage().getResult();
            }
            return null;
        });
    }

    private Flowable<Map<String, Genre>> createQueryGenreMapFlowable() {
        return Flowable.create(emitter -> emitter.onNext(GenreManager.getInstance().getGenreMap()), BackpressureStrategy.BUFFER);
    }

    /**
     * Combines recommendations, follow-up list and genre map; emits null when the recommend
     * response is empty.
     */
    public Flowable<HomeResult> loadFollowUpAndPart1Recommend() {
        // In RxJava 2 a null result inside zip ends in an error, which preLoadHomeData treats as a
        // failure.
        return Flowable.zip(createPart1RecommendDataObservable(), createFollowUpObservable(), createQueryGenreMapFlowable(), (homeResult, followUpList, genreMap) -> {
            if (homeResult == null) {
                return null;
            }
            homeResult.setFollowUpList(followUpList);
            homeResult.setGenreMap(genreMap);
            return homeResult;
        });
    }

    public Flowable<Integer> createReadMaxEpisodeNoObservable(int titleNo, int type) {
        return Flowable.create(
                emitter -> emitter.onNext(loadReadMaxEpisodeNo(titleNo, type)),
                BackpressureStrategy.BUFFER
        );
    }

    /**
     * Builds SQL for the latest read episode per title, ordered as in the input list, e.g. [7,3]
     * gives "case titleNo when 7 then 0 when 3 then 1 end".
     */
    private String constructReadMaxEpisodeNoSql(List<Integer> readTitleNos) {
        String titleNumbers = ImageUrlUtils.join(",", readTitleNos,
                new Converter<Integer>() {
                    @Override
                    public String convert(Integer integer) {
                        return String.valueOf(integer);
                    }
                });

        // The numbers are concatenated straight into the SQL, so the list must be non-empty; an
        // empty one gives "in()".
        StringBuilder builder = new StringBuilder("select * from episode where titleType='WEBTOON' and read='1' and titleNo in(");
        builder.append(titleNumbers);
        builder.append(") group by titleNo having MAX(episodeNo) order by case titleNo");
        for (int i = 0; i < readTitleNos.size(); i++) {
            builder.append(" when ").append(readTitleNos.get(i)).append(" then ").append(i);
        }
        builder.append(" end");
        return builder.toString();
    }

    /**
     * Preloads menus and recommendations, caches both as JSON in preferences and notifies the
     * listener on the main thread.
     */
    public Disposable preLoadHomeData(@Nullable HomeDataListener listener) {
        Flowable<HomeMenuList> loadHomeMenuObservable = createLoadHomeMenuObservable();
        Flowable<HomeResult> part1RecommendObservable = loadFollowUpAndPart1Recommend();
        return Flowable.zip(
                loadHomeMenuObservable,
                part1RecommendObservable, (menuList, result) -> {
                    CompositeResult compositeResult = new CompositeResult();
                    compositeResult.homeResult = result;
                    compositeResult.menuList = menuList;
                    return compositeResult;
                },
                false
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> {
                            if (result.menuList != null) {
                                AppPreferences.getInstance().setHomeMenusKey(new Gson().toJson(result.menuList));
                            } else {
                                // An empty string clears the cached value so stale content is not
                                // reused.
                                AppPreferences.getInstance().setHomeMenusKey("");
                            }
                            if (result.homeResult != null) {
                                AppPreferences.getInstance().setRecommendContent(new Gson().toJson(result.homeResult));
                            } else {
                                AppPreferences.getInstance().setRecommendContent("");
                            }
                            if (listener != null) {
                                listener.onResult(result.homeResult);
                            }
                        },
                        (error) -> {
                            AppPreferences.getInstance().setHomeMenusKey("");
                            AppPreferences.getInstance().setRecommendContent("");
                            if (listener != null) {
                                listener.onResult(null);
                            }
                        });
    }

    /**
     * type 2 reads the novel table, and any other type reads the webtoon episode table; both
     * return the highest read episode number, or 0 when nothing is read or the query fails.
     */
    private Integer loadReadMaxEpisodeNo(int titleNo, int type) {
        Integer no = 0;
        if (type == 2) {
            OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
            try {
                QueryBuilder<NovelEpisode, String> novelEpisodeDaoQueryBuilder = helper.getNovelEpisodeDao().queryBuilder();
                novelEpisodeDaoQueryBuilder.orderBy("episodeNo", false);
                NovelEpisode firstRead = novelEpisodeDaoQueryBuilder.where().eq("novelId", titleNo).and().eq("read", Boolean.TRUE).queryForFirst();
                if (firstRead != null) {
                    no = firstRead.novelEpisodeNo;
                }
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
        } else {
            OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
            try {
                QueryBuilder<Episode, String> episodeDaoQueryBuilder = helper.getEpisodeDao().queryBuilder();
                episodeDaoQueryBuilder.orderBy("episodeNo", false);
                Episode firstRead = episodeDaoQueryBuilder
                        .where()
                        .eq("titleNo", titleNo)
                        .and()
                        .eq("read", Boolean.TRUE)
                        .queryForFirst();
                if (firstRead != null) {
                    no = firstRead.getEpisodeNo();
                } else {
                    no = 0;
                }
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }
        return no;
    }

    /**
     * Nested copy with the same signature as the top-level HomeDataListener; preLoadHomeData takes
     * the top-level one.
     */
    public interface HomeDataListener {
        void onResult(HomeResult result);
    }

    /**
     * Holds both zipped results so the subscriber can cache each one separately.
     */
    public class CompositeResult {
        public HomeMenuList menuList;
        public HomeResult homeResult;
    }
}
