package display;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.episode.viewer.ViewerType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.title.TitleStatus;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Builds the update-day reminder text and decides when the update-date label is shown.
 */
public class EpisodeRemindHelper {
	private static Disposable remindDisposable;

	public static void disposeRemind() {
		if (remindDisposable != null) {
			remindDisposable.dispose();
		}
	}

	/**
	 * Result is prefix + days + suffix, with only the prefix and days coloured.
	 */
	public static SpannableString buildRemindText(Context context, String[] relWeekDay, String divider, boolean startStyleIsNewEpisode) {
		String originRemindDate = getWeekdayText(context, relWeekDay, divider);
		String endText = context.getString(R.string.remind_tv_prefix);
		String dateText;
		if (startStyleIsNewEpisode) {
			// More than 3 but fewer than 7 days puts the suffix on a new line, presumably to keep
			// the day list readable.
			if (relWeekDay.length != 7 && relWeekDay.length > 3) {
				dateText = new String(endText + originRemindDate + "\n" + context.getString(R.string.remind_tv_suffix));
			} else {
				dateText = new String(endText + originRemindDate + context.getString(R.string.remind_tv_suffix));
			}

		} else {
			dateText = new String(endText + originRemindDate + context.getString(R.string.remind_tv_suffix));
		}

		SpannableString ss = new SpannableString(dateText);
		// Span ends where the suffix begins; e.g. a 2-char prefix and 5-char day list colour
		// indices 0 to 7.
		ss.setSpan(new ForegroundColorSpan(Color.parseColor("#7a27fc")), 0, endText.length() + originRemindDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * Empty array gives an empty string; exactly 7 entries is shown as "every day" without
	 * resolving names.
	 */
	private static String getWeekdayText(Context context, String[] relWeekDay, String divider) {
		String remindDate;
		if (relWeekDay.length == 0) {
			remindDate = "";
		} else if (relWeekDay.length == 7) {
			remindDate = context.getString(R.string.remind_tv_everyday);
		} else {
			List<String> dayList = WeekDay.resolveWeekday(relWeekDay);
			// Entries that resolve to no weekday also give an empty string.
			if (dayList.size() == 0) {
				remindDate = "";
			} else {
				remindDate = TextUtils.join(divider, dayList);
			}
		}
		return remindDate;
	}

	/**
	 * 更新时间标签的显隐状态
	 */
	public static void updateVisibility(View updateDateBlock, EpisodeViewerData episodeViewerData) {
		// Topic pages always show the label, ahead of every other rule.
		if (!TextUtils.isEmpty(episodeViewerData.getTopicContent())) { //专题页
			updateDateBlock.setVisibility(View.VISIBLE);
			return;
		}
		if (ViewerType.ACTIVITYAREA.name().equals(episodeViewerData.getViewer())) { //运营活动区直接隐藏
			updateDateBlock.setVisibility(View.GONE);
			return;
		}

		int nextEpisodeNo = episodeViewerData.getNextEpisodeNo();
		int total = episodeViewerData.getTotalServiceEpisodeCount();
		// Shown on the last episode (no next one, or episode number equals the total) only when
		// the title is completed or on rest.
		if (nextEpisodeNo < 1 || total == episodeViewerData.getEpisodeNo()) {
			TitleStatus titleStatus = episodeViewerData.getTitleStatus();
			if (titleStatus == TitleStatus.COMPLETED || titleStatus == TitleStatus.REST) {
				updateDateBlock.setVisibility(View.VISIBLE);
			} else {
				updateDateBlock.setVisibility(View.GONE);
			}
		} else {
			updateDateBlock.setVisibility(View.GONE);
		}
	}

	/**
	 * Same as buildRemindText without the new-episode line break.
	 */
	public static SpannableString buildDefaultRemindText(Context context, String[] relWeekDay, String divider) {
		return buildRemindText(context, relWeekDay, divider, false);
	}

}
