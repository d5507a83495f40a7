package com.naver.linewebtoon.episode.list.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;

/**
 * 投票对话框
 */
public class VoteDialogFragment extends BaseDialogFragment {

	private String title;
	private String message;
	private View dialogView;

	@Override
	protected View createContentView() {
		// Title and message must be set before the content view is created. Changing them later
		// does not update the shown text.
		dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.confirm_dialog_custom, null);
		TextView mTitleView = (TextView) dialogView.findViewById(R.id.dialog_custom_title);
		mTitleView.setText(title);
		TextView mMessageView = (TextView) dialogView.findViewById(R.id.dialog_custom_message);
		mMessageView.setText(message);
		return dialogView;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("MSG_TITLE", title);
		outState.putString("MSG_BODY", message);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Does nothing when savedInstanceState is null. The values only replace the fields; the TextViews
	 * were already filled in createContentView.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("MSG_TITLE");
			message = savedInstanceState.getString("MSG_BODY");
		}
	}
}
