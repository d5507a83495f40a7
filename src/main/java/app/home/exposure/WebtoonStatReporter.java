package app.home.exposure;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.statistics.model.ClickPush;
import com.naver.linewebtoon.cn.statistics.model.ClickRecommendLocation;
import com.naver.linewebtoon.cn.statistics.model.ClickSearchResult;
import com.naver.linewebtoon.cn.statistics.model.Comment;
import com.naver.linewebtoon.cn.statistics.model.CommentInteractive;
import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import com.naver.linewebtoon.cn.statistics.model.DownloadTitle;
import com.naver.linewebtoon.cn.statistics.model.LoginSuccess;
import com.naver.linewebtoon.cn.statistics.model.PopupDisplay;
import com.naver.linewebtoon.cn.statistics.model.ProgrammaticAD;
import com.naver.linewebtoon.cn.statistics.model.Recharge;
import com.naver.linewebtoon.cn.statistics.model.Search;
import com.naver.linewebtoon.cn.statistics.model.WebtoonStat;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.title.model.Title;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import app.executor.AsyncTaskExecutors;
import org.json.JSONObject;
import analytics.AnalyticsTracker;
import logging.Logger;

/**
 * 统计日志上报
 */
@Deprecated
public class WebtoonStatReporter {
    /**
     * 点赞或取消点赞作品
     */
    public static void reportLikeOrCancelTitle(WebtoonTitle title, String pageWhere, boolean isLike, String unused1, String unused2) {
        // A null title means nothing is reported.
        if (title == null) {
            return;
        }
        WebtoonStat.LikeOrCancelTitle likeTitle = new WebtoonStat.LikeOrCancelTitle();
        // Sale is checked before priority, so a title that is both gets the sale label. Among sale
        // titles, isBorrow picks between the two sale labels.
        if (title.isSale()) {
            likeTitle.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
        } else if (title.isPriority()) {
            likeTitle.setBm_type("抢先看");
        } else {
            likeTitle.setBm_type("其他");
        }
        likeTitle.setTitleNo(title.getTitleNo());
        likeTitle.setTitle_title(title.getTitleName());
        likeTitle.setPicAuthor(title.getPictureAuthorName());
        likeTitle.setWriAuthor(title.getWritingAuthorName());
        likeTitle.setGenre(title.getRepresentGenre());
        likeTitle.setUpdate_day(title.getUpdateKey());
        likeTitle.setReader_gender(title.getReaderGender());
        String[] subGenres = title.getSubGenre();
        if (subGenres == null) {
            subGenres = new String[0];
        }
        if (subGenres.length >= 1) {
            likeTitle.setSubcategory_1(subGenres[0]);
        }
        if (subGenres.length >= 2) {
            likeTitle.setSubcategory_2(subGenres[1]);
        }
        if (subGenres.length >= 3) {
            likeTitle.setSubcategory_3(subGenres[2]);
        }
        likeTitle.setSerial_status(title.getRestTerminationStatus());
        likeTitle.setPage_where(pageWhere);
        DataStatKey.Companion companion = DataStatKey.Companion;
        // The like and cancel actions share one event type, told apart by the DataStatKey value in
        // like_or_cancel_type.
        likeTitle.setLike_or_cancel_type(isLike ? companion.getLIKE() : companion.getLIKE_CANCEL());
        Analytics.logObject(likeTitle);
    }

    /**
     * 登录成功
     */
    public static void reportLoginSuccess(String S1, String S2, boolean B, boolean B2, String S3) {
        Analytics.logObject(new LoginSuccess(S1, S2, B, B2, S3));
    }

    /**
     * 弹窗显示
     */
    public static void reportPopupDisplaySimple(String S1, String S2) {
        Analytics.logObject(new PopupDisplay(S1, S2));
    }

    public static void reportProgrammaticAd(String S1, String S2, String S3, String S4, String S5) {
        // S1 is the event name the ad object is logged under, not a field of the ad itself.
        Analytics.logNamedObject(S1, new ProgrammaticAD(S2, S3, S4, S5));
    }

    public static void reportSearch(String S1, String S2, int I1) {
        Analytics.logObject(new Search(S1, S2, I1));
    }

    public static void reportClickPush(String S1, String S2, String S3) {
        Analytics.logObject(new ClickPush(S1, S2, S3));
    }

    public static void reportClickSearchResult(String S1, String S2, String S3, String S4, String S5) {
        Analytics.logObject(new ClickSearchResult(S1, S2, S3, S4, S5));
    }

    public static void reportCommentInteractive(String S1) {
        Analytics.logObject(new CommentInteractive(S1));
    }

    public static void reportComment(int I1, int I2, String S1, String S2, String S3) {
        // Both ids go through toOptionalString, so zero or negative values are sent as null. S2
        // and S3 are accepted but never reach the event.
        Analytics.logObject(new Comment(S1, null, toOptionalString(I1), toOptionalString(I2), null));
    }

    // Report comment on an episode
    public static void reportEpisodeComment(EpisodeViewerData viewerData, String unused1, String unused2) {
        // viewerData is dereferenced without a check, so callers must pass a non-null value. A
        // title or episode number of 0 or less is sent as null.
        Analytics.logObject(new Comment(DataStatKey.Companion.getEPISODE(), viewerData.getTitleName(),
                toOptionalString(viewerData.getTitleNo()), toOptionalString(viewerData.getEpisodeNo()),
                viewerData.getEpisodeTitle()));
    }

    public static void reportDownloadTitle(int I1, int I2) {
        Analytics.logObject(new DownloadTitle(I1, I2));
    }

    public static void reportRecharge(boolean B, int I1, int I2) {
        Recharge lg = new Recharge();
        lg.setDirect_recharge(B);
        // Both counts are sent as strings, so 0 is sent as "0" rather than being omitted.
        lg.setGuide_recharge_works(String.valueOf(I1));
        lg.setGuide_recharge_works_chapter(String.valueOf(I2));
        Analytics.logObject(lg);
    }

    // Non-positive values map to null
    private static String toOptionalString(int value) {
        // Turns ids into optional strings: 42 becomes "42", while 0 or -3 become null, so unset
        // ids are not sent as "0".
        return value > 0 ? String.valueOf(value) : null;
    }

    // Popup display with stat
    public static void reportPopupDisplay(final EpisodeViewerData viewerData, String popupName, String pageWhere) {
        final WebtoonStat.PopupDisplay lg = new WebtoonStat.PopupDisplay();
        if (viewerData != null) {
            fillEpisodeStat(lg, viewerData);
            // With viewer data, the recommended title is the current episode's title name. Without
            // it, only popup name and page are sent.
            lg.setRecommend_title(viewerData.getTitleName());
        }
        lg.setPopup_name(popupName);
        lg.setPage_where(pageWhere);
        Analytics.logObject(lg);
    }

    // Popup display with recommend title
    public static void reportPopupDisplayWithRecommend(final EpisodeViewerData viewerData, String popupName, String pageWhere, String recommendTitle) {
        final WebtoonStat.PopupDisplay lg = new WebtoonStat.PopupDisplay();
        if (viewerData != null) {
            fillEpisodeStat(lg, viewerData);
        }
        // The explicit recommendTitle is always set, even when viewerData is null, and wins over
        // any title from the viewer data.
        lg.setRecommend_title(recommendTitle);
        lg.setPopup_name(popupName);
        lg.setPage_where(pageWhere);
        Analytics.logObject(lg);
    }

    // Popup display with titleNo
    public static void reportPopupDisplayTitleNo(String popupName, String pageWhere, int titleNo) {
        final WebtoonStat.PopupDisplay lg = new WebtoonStat.PopupDisplay();
        lg.setPopup_name(popupName);
        lg.setPage_where(pageWhere);
        // Carries only the title number, with no episode fields.
        lg.setTitleNo(titleNo);
        Analytics.logObject(lg);
    }

    // Episode read complete - first read
    public static void reportEpisodeReadComplete(final EpisodeViewerData viewerData, final OrmLiteOpenHelper ormHelper, String method, WebtoonTitle title) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.EpisodeReadComplete stat = new WebtoonStat.EpisodeReadComplete();
        // bm_type is set only when a title is given. With a null title, the field is left unset
        // and the event is still reported.
        if (title != null) {
            if (title.isSale()) {
                stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
            } else if (title.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        fillEpisodeStat(stat, viewerData);
        stat.setReading_method(method);
        stat.setGo_reader_way(EpisodeViewerState.getInstance().getEpisodeUrl());
        // The stat is built synchronously on the caller's thread, then handed to WebtoonStatTask
        // on the secondary executor together with ormHelper and viewerData. Logging happens only
        // in the callback.
        new WebtoonStatTask<WebtoonStat.EpisodeReadComplete>(new WebtoonStatTask.Callback2<WebtoonStat.EpisodeReadComplete>() {
            @Override
            public void onResult(WebtoonStat.EpisodeReadComplete lg) {
                // A null result from the task means nothing is logged for this read.
                if (lg == null) {
                    return;
                }
                // This variant marks both the episode and the title as first read, whatever the
                // task returned for them.
                lg.setEpisode_is_first_read(true);
                lg.setTitle_is_first_read(true);
                Analytics.logObject(lg);
            }
        }).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), ormHelper, stat, viewerData);
    }

    // Episode read complete - without first-read flags
    public static void reportEpisodeReadCompleteNoFirstRead(final EpisodeViewerData viewerData, final OrmLiteOpenHelper ormHelper, String method, WebtoonTitle title) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.EpisodeReadComplete stat = new WebtoonStat.EpisodeReadComplete();
        if (title != null) {
            if (title.isSale()) {
                stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
            } else if (title.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        fillEpisodeStat(stat, viewerData);
        stat.setReading_method(method);
        stat.setGo_reader_way(EpisodeViewerState.getInstance().getEpisodeUrl());
        new WebtoonStatTask<WebtoonStat.EpisodeReadComplete>(new WebtoonStatTask.Callback2<WebtoonStat.EpisodeReadComplete>() {
            @Override
            public void onResult(WebtoonStat.EpisodeReadComplete lg) {
                // Same flow as reportEpisodeReadComplete, except the first-read flags are left as
                // the task produced them.
                if (lg == null) {
                    return;
                }
                Analytics.logObject(lg);
            }
        }).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), ormHelper, stat, viewerData);
    }

    // Fill episode stat
    private static void fillEpisodeStat(final WebtoonStat.WebtoonEpisodeStat lg, EpisodeViewerData viewerData) {
        lg.setTitleNo(viewerData.getTitleNo());
        lg.setTitle_title(viewerData.getTitleName());
        lg.setPicAuthor(viewerData.getPictureAuthorName());
        lg.setWriAuthor(viewerData.getWritingAuthorName());
        lg.setGenre(viewerData.getGenreCode());
        lg.setUpdate_day(viewerData.getUpdateWeekdayKey());
        lg.setReader_gender(viewerData.getReaderGender());
        lg.setEpisode_name(viewerData.getEpisodeTitle());
        lg.setEpisodeNo(viewerData.getEpisodeNo());
        String[] subGenre = viewerData.getSubGenre();
        if (subGenre == null) {
            subGenre = new String[0];
        }
        // Each sub-category is set only if the array is long enough, so a one-element array fills
        // only subcategory_1.
        if (subGenre.length >= 1) {
            lg.setSubcategory_1(subGenre[0]);
        }
        if (subGenre.length >= 2) {
            lg.setSubcategory_2(subGenre[1]);
        }
        if (subGenre.length >= 3) {
            lg.setSubcategory_3(subGenre[2]);
        }
        lg.setSerial_status(viewerData.getRestTerminationStatus());
    }

    // Title read - change mode
    public static void reportTitleReadChangeMode(final EpisodeViewerData viewerData, String switchTo) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.TitleReadChangeMode stat = new WebtoonStat.TitleReadChangeMode();
        fillEpisodeStat(stat, viewerData);
        stat.setSwitch_to(switchTo);
        Analytics.logObject(stat);
    }

    // Title read - change episode
    public static void reportTitleReadChangeEpisode(final EpisodeViewerData viewerData, String changeMode, boolean complete, String direction) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.TitleReadChangeEpisode stat = new WebtoonStat.TitleReadChangeEpisode();
        fillEpisodeStat(stat, viewerData);
        stat.setChange_mode(changeMode);
        stat.setChange_episode_direction(direction);
        stat.setIs_read_complete(complete);
        Analytics.logObject(stat);
    }

    // Read title episode
    public static void reportReadTitleEpisode(final Intent intent, final EpisodeViewerData viewerData, final OrmLiteOpenHelper ormHelper, String method, boolean isFirstLaunch, final boolean titleFirst, final boolean episodeFirst, final boolean shouldSetFirst, Title title, String unused1, String unused2) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.ReadTitleEpisode stat = new WebtoonStat.ReadTitleEpisode();
        // Only a WebtoonTitle carries the sale, priority and borrow information. Any other Title
        // subtype, or null, leaves bm_type unset.
        if (title instanceof WebtoonTitle) {
            WebtoonTitle webtoonTitle = (WebtoonTitle) title;
            if (webtoonTitle.isSale()) {
                stat.setBm_type(webtoonTitle.isBorrow ? "借阅券" : "锁定付费");
            } else if (webtoonTitle.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        // The first-launch flag is set before the async task, so it is part of the stat handed to
        // the executor.
        stat.set$is_first_time(isFirstLaunch);
        // Category is the comma-joined list from getCategoryText and is independent of the fields
        // filled by fillEpisodeStat.
        stat.setCategory(getCategoryText(viewerData));
        fillForwardInfo(stat, intent);
        fillEpisodeStat(stat, viewerData);
        stat.setReading_method(method);
        stat.setGo_reader_way(EpisodeViewerState.getInstance().getEpisodeUrl());
        new WebtoonStatTask<WebtoonStat.ReadTitleEpisode>(new WebtoonStatTask.Callback2<WebtoonStat.ReadTitleEpisode>() {
            @Override
            public void onResult(WebtoonStat.ReadTitleEpisode lg) {
                if (lg == null) {
                    return;
                }
                // The caller's first-read flags overwrite the task's result only when
                // shouldSetFirst is true. Otherwise the values from the task are kept.
                if (shouldSetFirst) {
                    lg.setEpisode_is_first_read(episodeFirst);
                    lg.setTitle_is_first_read(titleFirst);
                }
                Analytics.logObject(lg);
            }
        }).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), ormHelper, stat, viewerData);
    }

    // Report view title detail
    public static void reportViewTitleDetail(Intent intent, WebtoonTitle title) {
        if (title == null) {
            return;
        }
        WebtoonStat.ViewTitleDetail stat = new WebtoonStat.ViewTitleDetail();
        fillForwardInfo(stat, intent);
        if (title.isSale()) {
            stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
        } else if (title.isPriority()) {
            stat.setBm_type("抢先看");
        } else {
            stat.setBm_type("其他");
        }
        stat.setTitleNo(title.getTitleNo());
        stat.setTitle_title(title.getTitleName());
        stat.setPicAuthor(title.getPictureAuthorName());
        stat.setWriAuthor(title.getWritingAuthorName());
        stat.setGenre(title.getRepresentGenre());
        stat.setUpdate_day(title.getUpdateKey());
        stat.setReader_gender(title.getReaderGender());
        String[] subGenre = title.getSubGenre();
        if (subGenre == null) {
            subGenre = new String[0];
        }
        if (subGenre.length >= 1) {
            stat.setSubcategory_1(subGenre[0]);
        }
        if (subGenre.length >= 2) {
            stat.setSubcategory_2(subGenre[1]);
        }
        if (subGenre.length >= 3) {
            stat.setSubcategory_3(subGenre[2]);
        }
        stat.setSerial_status(title.getRestTerminationStatus());
        Analytics.logObject(stat);
    }

    /**
     * Forward page and module come from the intent extras "forward_page" and "forward_module".
     * They are copied only for ReadTitleEpisode, GoExitReader and ViewTitleDetail stats; any other
     * type is left untouched.
     */
    private static void fillForwardInfo(WebtoonStat lg, Intent intent) {
        // With no intent, the forward fields stay unset and the event is still logged by the
        // caller.
        if (intent == null) {
            return;
        }
        String forwardPage = intent.getStringExtra("forward_page");
        String forwardModule = intent.getStringExtra("forward_module");
        if (lg instanceof WebtoonStat.ReadTitleEpisode) {
            WebtoonStat.ReadTitleEpisode lg2 = (WebtoonStat.ReadTitleEpisode) lg;
            lg2.setForward_module(forwardModule);
            lg2.setForward_page(forwardPage);
        } else if (lg instanceof WebtoonStat.GoExitReader) {
            WebtoonStat.GoExitReader lg2 = (WebtoonStat.GoExitReader) lg;
            lg2.setForward_module(forwardModule);
            lg2.setForward_page(forwardPage);
        } else if (lg instanceof WebtoonStat.ViewTitleDetail) {
            WebtoonStat.ViewTitleDetail lg2 = (WebtoonStat.ViewTitleDetail) lg;
            lg2.setForward_module(forwardModule);
            lg2.setForward_page(forwardPage);
        }
    }

    // Report share button click
    public static void reportClickShareButton(final EpisodeViewerData viewerData, String buttonName) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.ClickShareButton stat = new WebtoonStat.ClickShareButton();
        fillEpisodeStat(stat, viewerData);
        stat.setButton_name(buttonName);
        Analytics.logObject(stat);
    }

    // Report share button click with update day and event name only
    public static void reportClickShareTitle(WebtoonTitle title) {
        if (title == null) {
            return;
        }
        // Only update_day and event_name are filled here. Every other share field stays at its
        // default.
        WebtoonStat stat = new WebtoonStat.ClickShareButton();
        stat.setUpdate_day(title.getUpdateKey());
        stat.setEvent_name(title.getEvent_name());
        Analytics.logObject(stat);
    }

    // Report share button click with title
    public static void reportClickShareButtonForTitle(WebtoonTitle title, String buttonName) {
        if (title == null) {
            return;
        }
        WebtoonStat.ClickShareButton stat = new WebtoonStat.ClickShareButton();
        stat.setTitleNo(title.getTitleNo());
        stat.setTitle_title(title.getTitleName());
        stat.setPicAuthor(title.getPictureAuthorName());
        stat.setWriAuthor(title.getWritingAuthorName());
        stat.setGenre(title.getRepresentGenre());
        stat.setUpdate_day(title.getUpdateKey());
        stat.setReader_gender(title.getReaderGender());
        stat.setEvent_name(title.getEvent_name());
        stat.setButton_name(buttonName);
        String[] subGenre = title.getSubGenre();
        // Here a null sub-genre array only skips the sub-categories. Serial status and logging
        // still happen.
        if (subGenre != null) {
            if (subGenre.length >= 1) {
                stat.setSubcategory_1(subGenre[0]);
            }
            if (subGenre.length >= 2) {
                stat.setSubcategory_2(subGenre[1]);
            }
            if (subGenre.length >= 3) {
                stat.setSubcategory_3(subGenre[2]);
            }
        }
        stat.setSerial_status(title.getRestTerminationStatus());
        Analytics.logObject(stat);
    }

    // Report exit reader
    public static void reportGoExitReader(WebtoonTitle title) {
        WebtoonStat.GoExitReader stat = new WebtoonStat.GoExitReader();
        if (title != null) {
            if (title.isSale()) {
                stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
            } else if (title.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        // Logged under the fixed name "GoExitReader" with only bm_type filled.
        Analytics.logObjectWithName(stat, "GoExitReader");
    }

    public static void reportGoExitReaderWithData(Intent intent, final EpisodeViewerData viewerData, String goReaderWay, String goOrExitType, WebtoonTitle title) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.GoExitReader stat = new WebtoonStat.GoExitReader();
        if (title != null) {
            if (title.isSale()) {
                stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
            } else if (title.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        fillEpisodeStat(stat, viewerData);
        fillForwardInfo(stat, intent);
        // goOrExitType is the go/exit type and goReaderWay the way the reader was entered. The
        // order is the reverse of the parameter order.
        stat.setGo_or_exit_type(goOrExitType);
        stat.setGo_reader_way(goReaderWay);
        // Sent as JSON under "GoExitReader". The category variant below logs the object directly
        // instead.
        Analytics.logJson(stat, "GoExitReader");
    }

    public static void reportGoExitReaderWithCategory(Intent intent, final EpisodeViewerData viewerData, String goReaderWay, String goOrExitType, WebtoonTitle title) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.GoExitReader stat = new WebtoonStat.GoExitReader();
        if (title != null) {
            if (title.isSale()) {
                stat.setBm_type(title.isBorrow ? "借阅券" : "锁定付费");
            } else if (title.isPriority()) {
                stat.setBm_type("抢先看");
            } else {
                stat.setBm_type("其他");
            }
        }
        stat.setCategory(getCategoryText(viewerData));
        fillEpisodeStat(stat, viewerData);
        fillForwardInfo(stat, intent);
        stat.setGo_or_exit_type(goOrExitType);
        stat.setGo_reader_way(goReaderWay);
        Analytics.logObject(stat);
    }

    public static void reportShowRecommendLocationWithImage(String imageId, String pageWhere, String recommendWay) {
        WebtoonStat.ShowRecommendLocation lg = new WebtoonStat.ShowRecommendLocation();
        lg.setImage_id(imageId);
        lg.setPage_where(pageWhere);
        lg.setRecommend_way(recommendWay);
        Analytics.logObject(lg);
    }

    public static void reportShowRecommendLocationJson(String pageWhere, String recommendWay, int position, int titleNo, String imageId) {
        try {
            JSONObject json = new JSONObject();
            // putOpt adds nothing when the value is null, so a null pageWhere, recommendWay or
            // imageId just drops that key instead of failing.
            json.putOpt("page_where", pageWhere);
            json.putOpt("recommend_way", recommendWay);
            // The caller's position is zero-based but the event field is one-based, so the first
            // slot (position 0) is sent as 1 and position 4 as 5.
            json.putOpt("position_number", position + 1);
            // A titleNo of 0 means no recommended title here, so the key is left out of the JSON
            // entirely rather than sent as 0.
            if (titleNo != 0) {
                json.putOpt("recommended_titleNo", titleNo);
            }
            json.putOpt("image_id", imageId);
            // This path builds raw JSON and calls AnalyticsTracker directly. Any exception is
            // caught and printed, so the event is lost silently.
            AnalyticsTracker.getInstance().logNamedObject("ShowRecommendLocation", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportShowRecommendLocationFull(String pageWhere, String recommendWay, int position, int titleNo, String imageUrl, String unused1, String unused2) {
        WebtoonStat.ShowRecommendLocation lg = new WebtoonStat.ShowRecommendLocation();
        // The title number is always stringified here, so 0 is sent as "0". Compare
        // reportShowRecommendLocationJson, which omits a 0 title.
        lg.setRecommended_titleNo(String.valueOf(titleNo));
        lg.setRecommend_way(recommendWay);
        lg.setPosition_number(position + 1);
        lg.setPage_where(pageWhere);
        // Only a non-empty URL is turned into an image id. With a null or empty URL, image_id
        // stays unset.
        if (!TextUtils.isEmpty(imageUrl)) {
            lg.setImage_id(ImageUrlUtils.toImageId(imageUrl));
        }
        Analytics.logObject(lg);
    }

    public static void reportShowRecommendLocationByTitle(String pageWhere, String recommendWay, int titleNo, int position) {
        WebtoonStat.ShowRecommendLocation lg = new WebtoonStat.ShowRecommendLocation();
        lg.setRecommended_titleNo(String.valueOf(titleNo));
        lg.setRecommend_way(recommendWay);
        lg.setPosition_number(position + 1);
        lg.setPage_where(pageWhere);
        Analytics.logObject(lg);
    }

    public static void reportShowRecommendLocationWithContent(String pageWhere, String recommendWay, int position, int titleNo, String imageId, String contentType) {
        WebtoonStat.ShowRecommendLocation lg = new WebtoonStat.ShowRecommendLocation();
        lg.setRecommended_titleNo(String.valueOf(titleNo));
        lg.setRecommend_way(recommendWay);
        lg.setPosition_number(position + 1);
        lg.setPage_where(pageWhere);
        lg.setContent_type(contentType);
        lg.setImage_id(imageId);
        Analytics.logObject(lg);
    }

    public static void reportShowRecommendLocationSimple(String pageWhere, String recommendWay, int position, int titleNo) {
        WebtoonStat.ShowRecommendLocation lg = new WebtoonStat.ShowRecommendLocation();
        lg.setRecommend_way(recommendWay);
        // Unlike the other recommend-location reporters, position is sent exactly as given and not
        // shifted by one. Callers of this method must pass the one-based value themselves.
        lg.setPosition_number(position);
        lg.setPage_where(pageWhere);
        lg.setRecommended_titleNo(String.valueOf(titleNo));
        Analytics.logObject(lg);
    }

    public static void reportShowRecommendLocationBasic(String pageWhere, String recommendWay, int position, int titleNo, String imageUrl) {
        // Delegates with empty strings for the two trailing parameters, which the full version
        // does not read.
        reportShowRecommendLocationFull(pageWhere, recommendWay, position, titleNo, imageUrl, "", "");
    }

    public static void reportAppreciateDefault(EpisodeViewerData viewerData) {
        reportAppreciate(viewerData, "", "");
    }

    // Report appreciate
    public static void reportAppreciate(final EpisodeViewerData viewerData, String unused1, String unused2) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.Appreciate appreciate = new WebtoonStat.Appreciate();
        fillEpisodeStat(appreciate, viewerData);
        // The appreciate type is always the fixed chapter label, whatever the caller passes.
        appreciate.setAppreciate_type("赞赏章节");
        Analytics.logObject(appreciate);
    }

    public static void reportClickRecommendLocation(String pageWhere, String recommendWay, int positionNumber, String recommendTitle, String recommendedTitleNo, String titleType, String imageId, int recommendPositionTitleNo, int episodeNo, String recommendPositionTitle, String unused1, String unused2) {
        try {
            // Any exception while building or logging the event is swallowed and sent to the debug
            // log, so a failure here never reaches the caller. unused1 and unused2 are not used.
            Analytics.logObject(new ClickRecommendLocation(pageWhere, recommendWay, positionNumber, recommendTitle, recommendedTitleNo, titleType, imageId, recommendPositionTitleNo, episodeNo, recommendPositionTitle));
        } catch (Exception ex) {
            Logger.debug(ex);
        }
    }

    public static void reportClickRecommendLocationSimple(String pageWhere, String recommendWay, String recommendedTitleNo, String imageId) {
        // The fixed values stand in for the missing details: position 1, empty strings for the
        // unset text fields, and -1 for both trailing numbers.
        Analytics.logObject(new ClickRecommendLocation(pageWhere, recommendWay, 1, "", recommendedTitleNo, "", imageId, -1, -1, ""));
    }

    public static void reportClickRecommendLocationWithIds(String pageWhere, String recommendWay, int positionNumber, String recommendTitle, String recommendedTitleNo, String titleType, String imageId, int recommendPositionTitleNo, int episodeNo, String recommendPositionTitle) {
        reportClickRecommendLocation(pageWhere, recommendWay, positionNumber, recommendTitle, recommendedTitleNo, titleType, imageId, recommendPositionTitleNo, episodeNo, recommendPositionTitle, "", "");
    }

    public static void reportClickRecommendLocationDefaults(String pageWhere, String recommendWay, int positionNumber, String recommendTitle, String recommendedTitleNo, String titleType, String imageId) {
        // Fills the last three numeric and text fields with 0 and empty strings before delegating.
        reportClickRecommendLocation(pageWhere, recommendWay, positionNumber, recommendTitle, recommendedTitleNo, titleType, imageId, 0, 0, "", "", "");
    }

    public static void reportClickRecommendLocationIfValid(String pageWhere, String recommendWay, int positionNumber, String recommendTitle, String recommendedTitleNo, String imageId) {
        // Nothing is reported unless both recommendWay and recommendTitle are non-null. The fourth
        // string slot is always passed as empty.
        if (recommendTitle != null && recommendWay != null) {
            reportClickRecommendLocationDefaults(pageWhere, recommendWay, positionNumber, recommendTitle, recommendedTitleNo, "", imageId);
        }
    }

    // Report end read title - default
    public static void reportEndReadTitleDefault() {
        // Logs a bare EndReadTitle with no episode fields filled.
        Analytics.logObjectWithName(new WebtoonStat.EndReadTitle(), "endTitle");
    }

    // Report end read title - with stat
    public static void reportEndReadTitle(final EpisodeViewerData viewerData, final OrmLiteOpenHelper ormHelper, final boolean defaultStat, boolean isFirstLaunch) {
        if (viewerData == null) {
            return;
        }
        WebtoonStat.EndReadTitle endTitle = new WebtoonStat.EndReadTitle();
        endTitle.set$is_first_time(isFirstLaunch);
        fillEpisodeStat(endTitle, viewerData);
        new WebtoonStatTask<WebtoonStat.EndReadTitle>(new WebtoonStatTask.Callback2<WebtoonStat.EndReadTitle>() {
            @Override
            public void onResult(WebtoonStat.EndReadTitle lg) {
                if (lg == null) {
                    return;
                }
                // The JSON "endTitle" event is logged first. A second, empty EndReadTitle under
                // the same name follows only when defaultStat is true.
                Analytics.logJson(lg, "endTitle");
                if (defaultStat) {
                    reportEndReadTitleDefault();
                }
            }
        }).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), ormHelper, endTitle, viewerData);
    }

    public static void reportLikeOrCancelEpisodeSimple(final EpisodeViewerData viewerData, String pageWhere, boolean isLike, Title title) {
        reportLikeOrCancelEpisode(viewerData, pageWhere, isLike, title, "", "");
    }

    // Report like or cancel episode
    public static void reportLikeOrCancelEpisode(final EpisodeViewerData viewerData, String pageWhere, boolean isLike, Title title, String unused1, String unused2) {
        // Episode likes are reported only for a logged-in user. When logged out, or with no viewer
        // data, nothing is sent.
        if (viewerData == null || !LoginManager.isLoggedIn()) {
            return;
        }
        WebtoonStat.LikeOrCancelTitle likeTitle = new WebtoonStat.LikeOrCancelTitle();
        if (title instanceof WebtoonTitle) {
            WebtoonTitle webtoonTitle = (WebtoonTitle) title;
            if (webtoonTitle.isSale()) {
                likeTitle.setBm_type(webtoonTitle.isBorrow ? "借阅券" : "锁定付费");
            } else if (webtoonTitle.isPriority()) {
                likeTitle.setBm_type("抢先看");
            } else {
                likeTitle.setBm_type("其他");
            }
        }
        likeTitle.setCategory(getCategoryText(viewerData));
        fillEpisodeStat(likeTitle, viewerData);
        likeTitle.setPage_where(pageWhere);
        DataStatKey.Companion companion = DataStatKey.Companion;
        // Same like/cancel distinction as the title-level report, but the payload carries the
        // episode fields and category.
        likeTitle.setLike_or_cancel_type(isLike ? companion.getLIKE() : companion.getLIKE_CANCEL());
        Analytics.logObject(likeTitle);
    }

    public static void reportLikeOrCancelTitleSimple(WebtoonTitle title, String pageWhere, boolean isLike) {
        reportLikeOrCancelTitle(title, pageWhere, isLike, "", "");
    }

    @NonNull
    public static String getCategoryText(EpisodeViewerData viewerData) {
        // Joins the categories with commas and no trailing separator: ["a", "b", "c"] gives
        // "a,b,c", a single item gives "a", and an empty list gives "". viewerData itself must not
        // be null.
        StringBuilder sb = new StringBuilder();
        if (!ListUtils.isEmpty(viewerData.getCategory())) {
            for (int i = 0; i < viewerData.getCategory().size(); i++) {
                sb.append(viewerData.getCategory().get(i));
                if (i != viewerData.getCategory().size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    // Report read title episode - simple version
    public static void reportReadTitleEpisodeSimple(Intent intent, EpisodeViewerData viewerData, OrmLiteOpenHelper ormHelper, String method, boolean isFirstLaunch, boolean titleFirst, boolean episodeFirst, boolean shouldSetFirst, Title title) {
        reportReadTitleEpisode(intent, viewerData, ormHelper, method, isFirstLaunch, titleFirst, episodeFirst, shouldSetFirst, title, "", "");
    }
}
