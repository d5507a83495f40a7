package com.naver.linewebtoon.blinkfeed;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.android.volley.toolbox.RequestFuture;
import com.htc.blinkfeed.BlinkFeed;
import com.htc.blinkfeed.annotation.Inject;
import com.htc.blinkfeed.data.Story;
import com.htc.blinkfeed.data.Timeline;
import com.htc.blinkfeed.provider.TimelineProvider;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.util.AuthorUtils;
import com.naver.linewebtoon.common.util.DateUtils2;
import com.naver.linewebtoon.common.util.StringUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.list.model.EpisodeListResult;
import com.naver.linewebtoon.title.TitleManager;
import com.naver.linewebtoon.title.model.Title;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import logging.Logger;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WebtoonTimelineProvider implements TimelineProvider<Long> {
	private static final String PREFERENCES_BLINKFEED = "blinkfeed";
	private static final String PREFERENCE_LAST_FEED_TIMEMILLIS = "lastFeedDate";
	private static final String PREFERENCE_LAST_FEED_DATE_STRING = "lastFeedDateString";
	private static final String PREFERENCE_LAST_FEED_OFFSET = "feedOffset";
	private static final String PREFERENCE_LAST_FEED_HOT_TITLE_NO = "lastFeedHotTitleNo";
	private static final String VIEWER_URL = "dongman://viewer/webtoon?titleNo=%d&episodeNo=%d&from=blinkfeed";
	private static final String EPISODE_LIST_URL = "dongman://episodeList/webtoon?titleNo=%d";

	@Inject(name = "context")
	public Context context;

	private OrmLiteOpenHelper helper;
	private BroadcastReceiver titleUpdateReceiver;
	private SharedPreferences sharedPreferences;

	private CountDownLatch countDownLatch;

	@Override
	public Timeline getTimeline(Account account, String grpDataID, Long feedDate) {
		sharedPreferences = context.getSharedPreferences(PREFERENCES_BLINKFEED, Context.MODE_PRIVATE);
		Timeline timeline = BlinkFeed.createTimeline();

		if (AppPreferences.getInstance().getContentLanguage() != ContentLanguage.ZH_HANT) {
			return timeline;
		}
		Calendar calendar = Calendar.getInstance();
		helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);

		try {
			titleUpdateReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (countDownLatch != null) {
						countDownLatch.countDown();
					}
				}
			};
			IntentFilter intentFilter = new IntentFilter("titleUpdate");
			context.registerReceiver(titleUpdateReceiver, intentFilter);
			TitleManager.requestUpdate();
			// The latch is created only after the receiver is registered and the update requested;
			// a broadcast arriving before this line finds a null latch and is dropped, so the
			// await can time out even though the update finished.
			countDownLatch = new CountDownLatch(1);

			// Waits at most one minute for the "titleUpdate" broadcast; on timeout an empty
			// timeline is returned and no preferences are written.
			if (!countDownLatch.await(1, TimeUnit.MINUTES)) {
				return timeline;
			}

			// A positive feedDate asks for older stories, one calendar day before that time; zero
			// or negative means refresh the top of the feed.
			if (feedDate > 0) { // 추가
				List<WebtoonTitle> titles = queryBeforeTitle(feedDate);
				if (titles == null) {
					return timeline;
				}

				for (WebtoonTitle title : titles) {
					Story story = createUpdateStory(title);
					if (story != null) {
						timeline.addStory(story);
					}
				}
			} else { // 초기화 페이지 갱신
				long feedDate1 = getTitleUpdateDate();
				calendar.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
				calendar.setTimeInMillis(feedDate1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				feedDate1 = calendar.getTimeInMillis();

				String currentDateString = DateFormat.getDateFormat(context).format(calendar.getTime());
				long lastFeedDate = sharedPreferences.getLong(PREFERENCE_LAST_FEED_TIMEMILLIS, 0);
				int lastFeedOffset = sharedPreferences.getInt(PREFERENCE_LAST_FEED_OFFSET, 0);
				// Refreshes within three hours of the last stored refresh return an empty timeline
				// and leave all preferences unchanged.
				if (lastFeedDate != 0
						&& lastFeedDate + TimeUnit.HOURS.toMillis(3) > System.currentTimeMillis()) { // 마지막 갱신기간이 3시간 이내이면
					Logger.debug("skip timeline");
					return timeline;
				}

				String lastFeedDateString = sharedPreferences.getString(PREFERENCE_LAST_FEED_DATE_STRING, "");
				// The offset pages through one day's updated titles; when the formatted date
				// changes, paging starts again from the first title.
				if (!TextUtils.equals(currentDateString, lastFeedDateString)) { // 마지막 날짜와 다르면
					lastFeedOffset = 0; // 0으로 초기화
				}

				int lastFeedHotTitleNo = sharedPreferences.getInt(PREFERENCE_LAST_FEED_HOT_TITLE_NO, 0);
				// The hot title is picked for the following day, so the day of week is taken after
				// adding one day to the latest update date.
				calendar.add(Calendar.DATE, 1);
				Title hotTitle = queryHotTitle(WeekDay.findByDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)), lastFeedHotTitleNo);
				if (hotTitle == null && lastFeedHotTitleNo != 0) { // 마지막 핫타이틀 이후면 처음부터 다시
					hotTitle = queryHotTitle(WeekDay.findByDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)), 0);
				}
				if (hotTitle != null) {
					Story story = createHotTitleStory((WebtoonTitle) hotTitle);
					timeline.addStory(story);
				}

				SharedPreferences.Editor editor = sharedPreferences.edit();
				// Five stories per refresh, one slot going to the hot title when there is one:
				// with a hot title, four updates are queried.
				long limit = 5; // 한번에 갱신할 스토리 개수
				if (hotTitle != null) {
					limit = 4;
				}
				List<WebtoonTitle> titles = queryTitles(feedDate1, lastFeedOffset, limit);
				// Offset and hot title number advance only when update titles were returned, so
				// the same hot title can be offered again on an empty page.
				if (titles != null && !titles.isEmpty()) {
					lastFeedOffset += titles.size();
					editor.putInt(PREFERENCE_LAST_FEED_OFFSET, lastFeedOffset);
					if (hotTitle != null) {
						editor.putInt(PREFERENCE_LAST_FEED_HOT_TITLE_NO, hotTitle.getTitleNo());
					}
				}

				// The refresh time and date string are stored even when nothing new was found,
				// which starts the three hour skip window.
				editor.putLong(PREFERENCE_LAST_FEED_TIMEMILLIS, System.currentTimeMillis());
				editor.putString(PREFERENCE_LAST_FEED_DATE_STRING, currentDateString);
				editor.commit();

				// queryTitles returns null on a database error, so this loop assumes the query
				// succeeded.
				for (WebtoonTitle title : titles) {
					Story story = createUpdateStory(title);
					if (story != null) {
						timeline.addStory(story);
					}
				}
			}
		} catch (InterruptedException e) {
			Logger.warn(e);
		} finally {
			// Runs on every exit path, including the early returns, so the helper is always
			// released and the receiver unregistered.
			helper = null;
			OpenHelperManager.releaseHelper();
			if (titleUpdateReceiver != null) {
				try {
					context.unregisterReceiver(titleUpdateReceiver);
					titleUpdateReceiver = null;
				} catch (IllegalArgumentException e) {
					Logger.warn(e, e.getMessage());
				}
			}
		}

		return timeline;
	}

	/**
	 * Returns every title updated on the latest day strictly before hotFeedDate, or null when none
	 * exists or the query fails.
	 */
	private List<WebtoonTitle> queryBeforeTitle(long hotFeedDate) {
		try {
			Dao<WebtoonTitle, Integer> titleDao = helper.getTitleDao();
			// 최신 업데이트된 회차
			QueryBuilder<WebtoonTitle, Integer> builder = titleDao.queryBuilder();
			builder.where().lt("lastEpisodeRegisterYmdt", DateUtils2.formatDate(new Date(hotFeedDate)));
			builder.orderBy("lastEpisodeRegisterYmdt", false);
			WebtoonTitle title = builder.queryForFirst();
			if (title == null) {
				return null;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(title.getLastEpisodeRegisterYmdt());
			// Day bounds are 00:00 and 23:59 of that title's date; the upper bound is exclusive,
			// so titles registered in the final minute fall outside.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			Date feedStartDate = calendar.getTime();

			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			Date feedEndDate = calendar.getTime();

			builder = titleDao.queryBuilder();
			builder.where().ge("lastEpisodeRegisterYmdt", DateUtils2.formatDate(feedStartDate)).and()
					.lt("lastEpisodeRegisterYmdt", DateUtils2.formatDate(feedEndDate));
			builder.orderBy("lastEpisodeRegisterYmdt", false);
			builder.orderBy("titleNo", true);
			return builder.query();
		} catch (SQLException e) {
			Logger.error(e);
		}
		return null;
	}

	/**
	 * Returns the lowest numbered hot title above lastFeedHotTitleNo that runs on weekDay, so
	 * successive refreshes rotate through hot titles; returns null once past the last one.
	 */
	private WebtoonTitle queryHotTitle(WeekDay weekDay, int lastFeedHotTitleNo) {
		try {
			QueryBuilder<WebtoonTitle, Integer> builder = helper.getTitleDao().queryBuilder();
			Where<WebtoonTitle, Integer> where = builder.where();
			where.and(where.eq("hotTitle", true), where.gt("titleNo", lastFeedHotTitleNo));

			builder.orderBy("titleNo", true);
			List<WebtoonTitle> titles = builder.query();
			for (WebtoonTitle title : titles) { // 다음날 핫타이틀에 속한 만화인지
				String[] weekdays = title.getWeekday();
				for (String weekday : weekdays) {
					if (TextUtils.equals(weekday, weekDay.name())) {
						return title;
					}
				}
			}
		} catch (SQLException e) {
			Logger.warn(e);
		}
		return null;
	}

	/**
	 * Titles updated at or after feedDate, newest first; titleNo breaks ties so offset paging
	 * stays stable between calls.
	 */
	private List<WebtoonTitle> queryTitles(long feedDate, long offset, long limit) {
		try {
			QueryBuilder<WebtoonTitle, Integer> builder = helper.getTitleDao().queryBuilder();
			builder.where().ge("lastEpisodeRegisterYmdt", DateUtils2.formatDate(new Date(feedDate)));

			builder.orderBy("lastEpisodeRegisterYmdt", false);
			builder.orderBy("titleNo", true);
			builder.offset(offset);
			builder.limit(limit);
			return builder.query();
		} catch (SQLException e) {
			Logger.warn(e);
		}
		return null;
	}

	/**
	 * Falls back to the current time when the table is empty or the query fails.
	 */
	private long getTitleUpdateDate() {
		try {
			Dao<WebtoonTitle, Integer> titleDao = helper.getTitleDao();
			QueryBuilder<WebtoonTitle, Integer> builder = titleDao.queryBuilder();
			builder.orderBy("lastEpisodeRegisterYmdt", false);
			builder.limit(1L);
			WebtoonTitle latestTitle = builder.queryForFirst();
			if (latestTitle != null) {
				return latestTitle.getLastEpisodeRegisterYmdt().getTime();
			}
		} catch (SQLException e) {
			Logger.error(e);
		}

		return System.currentTimeMillis();
	}

	private Story createHotTitleStory(WebtoonTitle title) {
		Story story = new Story();
		story.setHighlight(true);
		story.setType(Story.Type.LINK);
		story.setTitle(title.getTitleName());
		story.setCreated(System.currentTimeMillis());
		// The "hot_" prefix keeps this id apart from update stories, whose ids are
		// "titleNo_episodeNo".
		story.setId("hot_" + title.getTitleNo());

		story.getCover().setNormalQualityImage(AppPreferences.getInstance().getImageBaseUrl() + title.getThumbnailIpad());

		// 딥링크처리
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, EPISODE_LIST_URL,
				title.getTitleNo())));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		story.setAction(intent);

		story.getPublisher().setName(AuthorUtils.getAuthorName(title.getPictureAuthorName(), title.getWritingAuthorName()));
		return story;
	}

	/**
	 * Blocks the calling thread for up to 30 seconds on a network request for the newest episode;
	 * returns null on any failure or an empty episode list.
	 */
	private Story createUpdateStory(WebtoonTitle title) {
		Story story = new Story();
		story.setHighlight(true);
		story.setType(Story.Type.LINK);
		story.setCreated(title.getLastEpisodeRegisterYmdt().getTime());

		EpisodeListResult episodeListResult = null;
		RequestFuture<EpisodeListResult> future = RequestFuture.newFuture();
		// Asks for one episode starting at index 0, taken as the latest.
		GsonRequest2<EpisodeListResult> request = new GsonRequest2<EpisodeListResult>(
				UrlHelper.getUrl(R.id.api_episode_list, title.getTitleNo(), 0, 1), EpisodeListResult.class, future, future);

		future.setRequest(request);
		RequestQueueManager.getInstance().add(request);

		try {
			episodeListResult = future.get(30, TimeUnit.SECONDS);
			if (episodeListResult == null) {
				return null;
			}

			EpisodeListResult.EpisodeList episodeList = episodeListResult.getEpisodeList();
			if (episodeList == null) {
				return null;
			}

			if (episodeList.getEpisodes() == null || episodeList.getEpisodes().isEmpty()) {
				return null;
			}

			Episode episode = episodeList.getEpisodes().get(0);

			story.setId(title.getTitleNo() + "_" + episode.getEpisodeNo());
			// A null episode title yields the title name followed by an empty second line.
			story.setTitle(title.getTitleName() + "\n" + StringUtils.nullToEmpty(episode.getEpisodeTitle()));
			story.getCover().setNormalQualityImage(AppPreferences.getInstance().getImageBaseUrl() + title.getThumbnailIpad());

			// 딥링크처리
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, VIEWER_URL, title.getTitleNo(),
					episode.getEpisodeNo())));
			// CLEAR_TOP with NEW_TASK is needed because the story is started from outside an
			// activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			story.setAction(intent);

			story.getPublisher().setName(
					AuthorUtils.getAuthorName(title.getPictureAuthorName(), title.getWritingAuthorName()));
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}

		return story;
	}

	private String toDateString(long date) {
		java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
		return dateFormat.format(date);
	}
}
