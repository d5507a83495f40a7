package analytics;

import app.home.exposure.WebtoonStatReporter;

import com.naver.linewebtoon.common.util.ImageUrlUtils;

/**
 * Holds one recommendation slot's click and show data; the setters store fields before reporting
 * so each report uses the latest values.
 */
public class AnalyticsEvent
{
	private final String title;

	private final String page;

	private String extra;

	private String label;

	private String value;

	private int position;

	private int category;

	public AnalyticsEvent(String title, String page)
	{
		this.title = title;
		this.page = page;
	}

	/**
	 * Empty strings and zeros fill report fields this event does not carry.
	 */
	public void sendClick()
	{
		String position = String.valueOf(this.position);
		String eventId = ImageUrlUtils.format(extra);

		WebtoonStatReporter.reportClickRecommendLocation(this.title, page, category, "", position, "", "", 0, 0, eventId, label, value);
	}

	public void setAndSendDetails(int category, int position, String eventId, String label, String value)
	{
		this.category = category;
		this.position = position;
		this.extra = eventId;
		this.label = label;
		this.value = value;
		sendClick();
	}

	/**
	 * Unlike setAndSendDetails this leaves extra unchanged and reports a show event, not a click.
	 */
	public void setAndSendLabeled(int category, String label, String value, int adapterPosition)
	{
		this.category = category;
		this.label = label;
		this.value = value;
		this.position = adapterPosition;
		sendEvent();
	}

	public void sendEvent()
	{
		WebtoonStatReporter.reportShowRecommendLocationFull(this.title, page, category, position, "", label, value);
	}

}
