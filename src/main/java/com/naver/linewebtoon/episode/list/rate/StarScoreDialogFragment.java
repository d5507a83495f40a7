package com.naver.linewebtoon.episode.list.rate;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.naver.linewebtoon.cn.R;

import app.rating.RatingPresenter;

import analytics.AnalyticsTracker;

/**
 * Lets the user pick a rating in half stars. The score is shown and submitted as an integer on a
 * doubled scale.
 */
public class StarScoreDialogFragment extends DialogFragment {

	RatingPresenter scoreSubmitter;
	private RatingBar ratingBar;
	private TextView scoreText;
	private int score;

	/**
	 * Score uses the doubled scale, so 7 is shown as 3.5 stars.
	 */
	public static StarScoreDialogFragment newInstance(int score) {

		StarScoreDialogFragment frag = new StarScoreDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("myScore", score);
		frag.setArguments(bundle);
		return frag;
	}

	private void updateScoreText() {
		// Stars go in half steps; the score is shown on a scale twice as large.
		score = (int) (ratingBar.getRating() * 2);
		scoreText.setText(String.valueOf(score));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		// Saved state takes priority, so a recreated dialog keeps the user's last pick instead of
		// the initial score.
		if (savedInstanceState != null) {
			score = savedInstanceState.getInt("myScore");
		} else {
			score = args.getInt("myScore");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Color 0 is fully transparent, so only the inflated layout is visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_fragment_star_score, null);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		ratingBar = (RatingBar) view.findViewById(R.id.set_star_score_rating_bar);
		scoreText = (TextView) view.findViewById(R.id.set_star_score);
		// Refreshes the number while the finger is down or dragging.
		ratingBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						updateScoreText();
						break;
				}
				// Returning false lets the RatingBar handle the touch as well.
				return false;
			}
		});
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// A rating under half a star is raised to 0.5, so the score never drops below 1.
				if (rating < 0.5f) {
					ratingBar.setRating(0.5f);
				}
				updateScoreText();
			}
		});
		// Converts back from the doubled scale, e.g. 7 becomes 3.5 stars.
		ratingBar.setRating(score / 2.0f);

		Button cancel = (Button) view.findViewById(R.id.set_star_score_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsTracker.getInstance().trackEvent("新阅读详情页评分弹窗_取消按钮");
				StarScoreDialogFragment.this.dismiss();
			}
		});

		final Button sub = (Button) view.findViewById(R.id.set_star_score_send);
		sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsTracker.getInstance().trackEvent("新阅读详情页评分弹窗_设置按钮");
				// Disabled first so a second tap before dismissal cannot submit twice.
				sub.setEnabled(false);
				// scoreSubmitter must be set through setScoreSubmitter before this tap. It is not
				// kept in the saved state.
				scoreSubmitter.submitScore(getScore());
				StarScoreDialogFragment.this.dismiss();
			}
		});
		return dialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("myScore", score);
	}

	/**
	 * Reads the displayed text rather than the score field. It parses it as a float and truncates,
	 * so "7" gives 7.
	 */
	public int getScore() {
		return Float.valueOf(String.valueOf(scoreText.getText())).intValue();
	}

	public void setScoreSubmitter(RatingPresenter scoreSubmitter) {
		this.scoreSubmitter = scoreSubmitter;
	}
}
