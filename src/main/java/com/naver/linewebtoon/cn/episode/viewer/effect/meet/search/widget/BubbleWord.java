package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import logging.Logger;

import com.naver.linewebtoon.cn.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Speech bubble that draws its background, a tail on the ellipse edge and an inner layer, then
 * shows timed conversation lines.
 */
public class BubbleWord extends RelativeLayout {
	/**
	 * One dialogue line; durationMs is how long after the previous line this one appears.
	 */
	public static final class ConversationLine {
		public final String text;
		public final int durationMs;
		public ConversationLine(int durationMs, String text) {
			this.durationMs = durationMs;
			this.text = text;
		}
	}

	protected TextView bubbleText;
	protected RelativeLayout bubbleLayout;
	private float angle;
	private Drawable bubbleBackground;
	private Drawable bubbleTail;
	private Drawable bubbleInside;
	/**
	 * Replaced whole by setConversations; indexes up to shownCount must stay valid in the new
	 * list.
	 */
	private List<ConversationLine> conversations = new ArrayList<>();
	/**
	 * Lines already shown, so a restarted conversation resumes instead of repeating them.
	 */
	private int shownCount = 0;
	private Disposable subscription;
	private long elapsedDelay = 0;
	private long startTime;
	private PointF tailOffset = new PointF();
	private boolean visible;

	public BubbleWord(Context context) {
		super(context);
		init();
	}

	public BubbleWord(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BubbleWord(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels the timed lines so no callback touches the view after it leaves the window.
		reset();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until a non-empty line has been shown.
		if (!visible) return;

		bubbleBackground.draw(canvas);

		updateTailOffset();

		int saved = canvas.save();
		canvas.translate(tailOffset.x, tailOffset.y);
		// Rotates the tail about its own centre; adding 270 makes an angle of 0 point it along the
		// ellipse radius, e.g. angle 90 gives 0.
		canvas.rotate((angle + 270) % 360, bubbleTail.getIntrinsicWidth() / 2, bubbleTail.getIntrinsicHeight() / 2);
		bubbleTail.draw(canvas);
		canvas.restoreToCount(saved);

		saved = canvas.save();
		// Centres the inner drawable in the background by its intrinsic size rather than its
		// bounds.
		canvas.translate(bubbleBackground.getIntrinsicWidth() / 2 - bubbleInside.getIntrinsicWidth() / 2,
						bubbleBackground.getIntrinsicHeight() / 2 - bubbleInside.getIntrinsicHeight() / 2);
		bubbleInside.draw(canvas);
		canvas.restoreToCount(saved);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bubbleBackground.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
		bubbleInside.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
	}

	// Places the tail on the ellipse inside the padded bounds at the current angle.
	private void updateTailOffset() {
		double rad = angle * Math.PI / 180;
		float a = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float b = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		double x = Math.cos(rad) * a;
		double y = Math.sin(rad) * b;
		// Shifts the anchor to a point inside the tail image so its base sits on the ellipse
		// rather than its top-left corner.
		float tailcx = bubbleTail.getIntrinsicWidth() / 2.7f;
		float tailcy = bubbleTail.getIntrinsicHeight() / 4f;
		tailOffset.set((float) (getWidth() / 2) + (float) x - tailcx, (float) (getHeight() / 2) + (float) y - tailcy);
	}

	private void init() {
		inflate(getContext(), R.layout.layout_meet_mission_search_bubble, this);
		bubbleLayout = (RelativeLayout) findViewById(R.id.layout_young_hee_bubble);
		bubbleText = (TextView) findViewById(R.id.text_young_hee);
		bubbleBackground = AppCompatResources.getDrawable(getContext(), R.drawable.speech_bubble_background);
		bubbleInside = AppCompatResources.getDrawable(getContext(), R.drawable.speech_bubble_inside);
		bubbleTail = AppCompatResources.getDrawable(getContext(), R.drawable.speech_bubble_tail);
		// The tail is positioned by canvas translation, so its bounds only need its size at the
		// origin.
		bubbleTail.setBounds(0, 0, bubbleTail.getMinimumWidth(), bubbleTail.getMinimumHeight());
	}

	/**
	 * Keeps nothing but the resume point cleared; visibility and text stay as they were.
	 */
	public void reset() {
		if (subscription != null) {
			subscription.dispose();
			subscription = null;
		}
		shownCount = 0;
	}

	public void setConversations(List<ConversationLine> conversations) {
		this.conversations = conversations;
	}

	public void setAngle(float angle) {
		this.angle = angle;
		invalidate();
	}

	// Shows each line once its duration has passed, starting at shownCount; hides the bubble when done.
	public void startConversation() {
		// A running conversation is left alone so repeated calls do not schedule lines twice.
		if (subscription == null || subscription.isDisposed()) {
			startTime = System.currentTimeMillis();
			elapsedDelay = 0;
			Logger.debug("start");
			// Counts the items left from shownCount, so after a resume the range ends at the list end.
			subscription = Flowable.range(shownCount, conversations.size() - shownCount)
					.flatMap(new Function<Integer, Publisher<ConversationLine>>() {
						@Override
						public Publisher<ConversationLine> apply(Integer integer) throws Exception {
							ConversationLine line = conversations.get(integer);
							// Delays are measured from one start time, not chained, so slow
							// emission does not add drift. Example: durations 1000 and 500 give
							// lines at 1000 ms and 1500 ms.
							long delay = startTime + elapsedDelay + line.durationMs - System.currentTimeMillis();
							// A negative delay, when processing runs late, just emits at once.
							elapsedDelay += line.durationMs;
							return Flowable.just(line).delay(delay, TimeUnit.MILLISECONDS);
						}
					})
					.doOnNext(new Consumer<ConversationLine>() {
						@Override
						public void accept(ConversationLine conversationLine) throws Exception {
							// Counted before switching to the main thread, so a line disposed in
							// flight still counts as shown.
							shownCount++;
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.doOnComplete(new Action() {
						@Override
						public void run() throws Exception {
							// Runs when the sequence ends, hiding the bubble after the last line.
							bubbleLayout.setVisibility(View.INVISIBLE);
							visible = false;
						}
					})
					.subscribe(new Consumer<ConversationLine>() {
						@Override
						public void accept(ConversationLine conversationLine) throws Exception {
							Logger.debug("conversation : " + conversationLine.text);
							// An empty text hides the bubble, serving as a pause between lines.
							visible = !TextUtils.isEmpty(conversationLine.text);
							bubbleLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
							bubbleText.setText(conversationLine.text);
						}
					}, Functions.emptyConsumer());
		}
	}
}
