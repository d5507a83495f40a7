package com.naver.linewebtoon.cn.episode.viewer.effect.meet.space;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.BitmapUtils;
import display.DensityUtils;
import com.naver.webtoon.ar.ARView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * AR target that plays a three-frame image sequence once it is mostly visible, then reports the
 * end.
 */
public class SpaceSearchTargetView extends ARView {
	public interface FrameListener {
		void onFramesFinished();
	}
	private FrameListener listener;
	ImageView targetImage;
	private List<Bitmap> frames;
	private Timer timer;
	private TimerTask frameTask;
	private int frameIndex = 0;
	private boolean animating = false;
	/**
	 * Cleared by initialize and set by resume3; while false, ticks do nothing but the timer keeps
	 * running.
	 */
	private boolean playing = true;
	private String basePath;

	public SpaceSearchTargetView(Context context, String path) {
		super(context);
		basePath = path;

		initViews();
	}

	private void stopAnimation() {
		if (timer != null)
			timer.cancel();
		if (frameTask != null)
			frameTask.cancel();
		// Restarting always plays from the first frame.
		frameIndex = 0;
		animating = false;
	}
	private void initViews() {
		inflate(getContext(), R.layout.layout_meet_mission_space_search_taget, this);
		targetImage = (ImageView) findViewById(R.id.space_target);

		Bitmap bitmap0 = loadBitmap(basePath + "/mission/12/12_000.png");
		Bitmap bitmap1 = loadBitmap(basePath + "/mission/12/12_001.png");
		Bitmap bitmap2 = loadBitmap(basePath + "/mission/12/12_002.png");
		frames = new ArrayList<>();
		frames.add(bitmap0);
		frames.add(bitmap1);
		frames.add(bitmap2);
		
		setBackgroundColor(0x00000000);
		targetImage.setImageBitmap(frames.get(0));
	}
	private void startAnimation() {
		if (animating) return;
		timer = new Timer();
		frameTask = new TimerTask() {
			@Override
			public void run() {
				if (!playing) return;
				// After the last frame the task ends and the listener is called once, off the main
				// thread.
				if (frameIndex >= frames.size()) {
					cancel();
					if (listener != null) {
						listener.onFramesFinished();
					}
					return;
				}
				// Frames only advance when the context is an Activity.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Checked again on the UI thread since ticks may queue more posts than
							// frames remain.
							if (frameIndex >= frames.size()) return;
							targetImage.setImageBitmap(frames.get(frameIndex));
							targetImage.invalidate();
							++frameIndex;
						}
					});
				}
			}
		};
		// First frame after 500 ms, then one every 150 ms.
		timer.schedule(frameTask, 500, 150);
		animating = true;
	}

	public void resume3() {
		resume2();
		playing = true;
	}
	
	@Override
	protected void onFirstOrientation(float azimuth, float pitch, float roll) {
		targetImage.setVisibility(VISIBLE);
	}
	
	public void initialize() {
		pause2();
		playing = false;
	}
	
	public void release() {
		stopAnimation();
	}
	
	private Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = BitmapUtils.getBitmapOptions(path);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Integer division gives the whole-number downsampling factor; e.g. 2160 px wide on a 1080
		// px screen gives 2, and smaller images give 0, clamped to 1.
		int scaleX = options.outWidth / DensityUtils.getScreenWidth(getContext());
		int scaleY = options.outHeight / DensityUtils.getScreenHeight(getContext());
		int scale = Math.max(scaleX, scaleY);
		if (scale < 1) scale = 1;
		opts.inSampleSize = scale;

		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		return bitmap;
	}
	

	// Plays the frames while the target is mostly on screen.
	@Override
	protected void onOrientationChanged(float azimuth, float pitch, float roll) {


		// Target sits at a fixed world offset, turned about the view centre by the roll.
		PointF start = rotatePoint(toScreenX(0f - 80), toScreenY(0 + 54)
						, roll, getWidth() / 2, getHeight() / 2);
		targetImage.setX(start.x);
		targetImage.setY(start.y);
		targetImage.setRotation(roll);

		Rect rect = new Rect();
		if (targetImage.getGlobalVisibleRect(rect)) {
			// Mostly on screen means at least half its width and 80% of its height are visible.
			if (rect.width() >= targetImage.getWidth() / 2
							&& rect.height() >= targetImage.getHeight() * 8 / 10) {
				startAnimation();
			} else {
				stopAnimation();
			}
		} else {
			stopAnimation();
		}
	}

	public void setListener(FrameListener listener) {
		this.listener = listener;
	}
}
