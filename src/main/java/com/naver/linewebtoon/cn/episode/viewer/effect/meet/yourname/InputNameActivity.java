package com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.model.ShieldWordsValidation;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import logging.Logger;

/**
 * Asks for a first name, checks it against the server's shield-word list, then confirms it in a
 * dialog before returning it.
 */
public class InputNameActivity extends MissionBaseActivity implements NameConfirmListener {
	private EditText firstNameInput;
	private boolean hasSavedName;
	private boolean validating = false;
	private Runnable truncateRunnable;
	private Handler uiHandler;

	private void submitName()
	{
		String firstName = firstNameInput.getText().toString();
		if (TextUtils.isEmpty(firstName))
		{
			// An empty field submits the default name, and the same default is returned on
			// confirm.
			firstName = getString(R.string.default_firstname);
		}

		// Limit of 6 characters, matching the max passed to NameLengthFilter below.
		if (firstName.length() > 6) {
			ToastUtils.show(this, getString(R.string.msg_limit_firstname), Toast.LENGTH_SHORT);
			return;
		}

		// Ignores repeated submits while a check is pending; every response path clears the flag.
		if (validating)
		{
			return;
		}

		validating = true;

        // Effectively final copy so the anonymous listener can capture it.
        String finalFirstName = firstName;
        Request request = new ShieldWordsRequest(firstName, new Response.Listener<ShieldWordsValidation>()
		{
			@Override
			public void onResponse(ShieldWordsValidation wordsValidation)
			{
				validating = false;
				// Only code 200 means the name passed; otherwise the server's message is shown as
				// is.
				if (200 == wordsValidation.getCode())
				{
					showConfirmDialog(finalFirstName);
				} else
				{
					ToastUtils.show(InputNameActivity.this, wordsValidation.getMessage(), Toast.LENGTH_SHORT);
				}

			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				validating = false;
				if (error instanceof NoConnectionError)
				{
					ToastUtils.makeText(InputNameActivity.this, R.string.no_internet_connection_msg)
							.show();
				}
				Logger.error(error);
			}
		});
		request.setTag(requestTag);
		RequestQueueManager.getInstance().add(request);
	}

	private void showConfirmDialog(final String firstName)
	{
		// Removes any confirm dialog still attached so two are never stacked under the same tag.
		final Fragment alreadyDialog = getSupportFragmentManager().findFragmentByTag("confirm");
		if (alreadyDialog != null)
		{
			getSupportFragmentManager().beginTransaction().remove(alreadyDialog).commit();
		}
		NameConfirmDialogFragment dialog = NameConfirmDialogFragment.newInstance(firstName);
		dialog.show(getSupportFragmentManager(), "confirm");
	}

	private boolean isNameValid(String name)
	{
		return !TextUtils.isEmpty(name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_input_name);

		uiHandler = new Handler(Looper.getMainLooper());

		firstNameInput = (EditText) findViewById(R.id.input_first_name);
		firstNameInput.setFilters(new InputFilter[] { new NameLengthFilter(6,  R.string.msg_limit_firstname, firstNameInput)});

		firstNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(final TextView v, final int actionId, KeyEvent event)
			{
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					submitName();
				}

				return false;
			}
		});

		// Only on a fresh start; after recreation the fragment manager restores the dialog itself.
		if (savedInstanceState == null)
		{
			String savedName = FaceWebtoonizer.getInstance().getSavedFirstName(false);
			if (isNameValid(savedName))
			{
				NameConfirmDialogFragment dialog = NameConfirmDialogFragment.newInstance(savedName);
				dialog.show(getSupportFragmentManager(), "confirm");

				// Marks that confirming should just close the screen, since the name is already
				// stored.
				hasSavedName = true;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		RequestQueueManager.getInstance().cancelAll(requestTag);
	}

	public void onSubmitClick(View v)
	{
		submitName();
	}

	@Override
	public void onDeny(Dialog dialog) {
		dialog.dismiss();

		hasSavedName = false;
		validating = false;
	}

	@Override
	public void onApply(Dialog dialog) {
		dialog.dismiss();

		// With a saved name no result is set, so the caller gets the default result.
		if (hasSavedName) {
			finish();
		} else {
			Intent data = new Intent();
			String firstName = firstNameInput.getText().toString();
			data.putExtra("first_name", TextUtils.isEmpty(firstName) ? getString(R.string.default_firstname) : firstName);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Lets one character past the limit in so the overflow can be detected, then trims it back to
	 * max with a message.
	 */
	public class NameLengthFilter extends InputFilter.LengthFilter {
		private int maxLength;
		private int limitMessageRes;
		private EditText editText;

		public NameLengthFilter(int max, int limitMessageRes, EditText editText) {
			// max + 1, e.g. 7 for a 6-character limit, so typing the 7th character still reaches
			// the field.
			super(max + 1);
			this.limitMessageRes = limitMessageRes;
			this.editText = editText;
			this.maxLength = max;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CharSequence newSource = super.filter(source, start, end, dest, dstart, dend);

			// The parent filter shortened the input; refocusing later moves the cursor to the end.
			if (newSource != null && newSource.length() < source.length()) {
				editText.clearFocus();
				//延迟重新获取焦点，并把光标移到末尾
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						editText.requestFocus();
						editText.setSelection(editText.getText().toString().length());
					}
				}, 100);
			}
			// Only the newest trim check runs, so fast typing shows at most one toast per pause.
			if (truncateRunnable != null)
			{
				uiHandler.removeCallbacks(truncateRunnable);
			}
			truncateRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					if (TextUtils.isEmpty(editText.getText()))
					{
						return;
					}
					if (editText.getText().length() > maxLength)
					{
						ToastUtils.show(InputNameActivity.this, getString(limitMessageRes), Toast.LENGTH_SHORT);
						String s = editText.getText().toString().substring(0, maxLength);
						editText.setText(s);
						editText.setSelection(editText.getText().toString().length());
					}
				}
			};
			// Runs 200 ms after the edit, once the text has been committed to the field.
			uiHandler.postDelayed(truncateRunnable, 200);
			return newSource;
		}
	}
}
