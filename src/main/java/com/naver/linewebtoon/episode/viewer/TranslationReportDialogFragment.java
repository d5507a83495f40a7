package com.naver.linewebtoon.episode.viewer;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TranslationReportDialogFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener
{
	private TextView reportTextView;
	private TextView alertRequireSelectionView;
	private CheckBox disableCheckBox;
	private CheckBox correctionCheckBox;
	private CheckBox displayErrorCheckBox;

	private CheckBox[] checkBoxes;

	private String savedReportText = "";
	private TranslationReportType selectedType = TranslationReportType.NONE;

	@Override
	protected View inflateContentView()
	{
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_translation_report, null);
		reportTextView = (TextView)contentView.findViewById(R.id.report_text);
		alertRequireSelectionView = (TextView)contentView.findViewById(R.id.alert_require_selection);
		// The array is filled in the order disable, correction, display error, and
		// onCheckedChanged walks it to keep at most one box checked.
		checkBoxes = new CheckBox[3];

		disableCheckBox = (CheckBox)contentView.findViewById(R.id.translation_report_disable);
		disableCheckBox.setOnCheckedChangeListener(this);
		checkBoxes[0] = disableCheckBox;
		correctionCheckBox = (CheckBox)contentView.findViewById(R.id.translation_report_correction);
		correctionCheckBox.setOnCheckedChangeListener(this);
		checkBoxes[1] = correctionCheckBox;
		displayErrorCheckBox = (CheckBox)contentView.findViewById(R.id.translation_report_display_error);
		displayErrorCheckBox.setOnCheckedChangeListener(this);
		checkBoxes[2] = displayErrorCheckBox;

		String title = getString(R.string.translation_report_error);
		String description = getString(R.string.translation_report_error_description);
		// The title keeps the default style; only the appended description gets the smaller size
		// and grey colour, since both spans start at title.length().
		SpannableStringBuilder sb = new SpannableStringBuilder(title);
		sb.append(description);
		// Size is given in dip (second argument true), so the description stays 10dp on any screen
		// density.
		AbsoluteSizeSpan descSizeSpan = new AbsoluteSizeSpan(10, true);
		sb.setSpan(descSizeSpan, title.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		int color = Color.parseColor("#a8a8a8");
		ForegroundColorSpan descColorSpan = new ForegroundColorSpan(color);
		sb.setSpan(descColorSpan, title.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		displayErrorCheckBox.setText(sb);

		// Restores what was entered before onConfigurationChanged rebuilt the content; on first
		// creation these hold an empty string and NONE.
		reportTextView.setText(savedReportText);
		selectType(selectedType);

		return contentView;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		applyDialogLayout(dialog);
		return dialog;
	}

	/**
	 * Apply the dialog layout settings.
	 *
	 * @param dialog dialog
	 */
	private void applyDialogLayout(Dialog dialog)
	{
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_width_translation_report);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.horizontalMargin = 0.0f;
		dialog.getWindow().setAttributes(layoutParams);
	}

	@Override
	protected boolean validateSelection(View v)
	{
		String reportText = getReportText();
		// Either a checked type or any typed text is enough to pass. Returning false means the
		// selection is valid; true means it is not, and shows the alert.
		if(getSelectedType() != TranslationReportType.NONE || reportText.length() != 0)
		{
			return false;
		}

		alertRequireSelectionView.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Get the report content.
	 *
	 * @return report content
	 */
	public String getReportText()
	{
		return reportTextView.getText().toString();
	}

	/**
	 * Get the report type.
	 *
	 * @return report type
	 */
	public TranslationReportType getSelectedType()
	{
		// Checked in a fixed order, so if more than one box were checked DISABLE wins, then
		// CORRECTION, then ERROR.
		if(disableCheckBox.isChecked())
		{
			return TranslationReportType.DISABLE;
		}

		if(correctionCheckBox.isChecked())
		{
			return TranslationReportType.CORRECTION;
		}

		if(displayErrorCheckBox.isChecked())
		{
			return TranslationReportType.ERROR;
		}

		return TranslationReportType.NONE;
	}

	/**
	 * Select the report type.
	 *
	 * @param type report type
	 */
	private void selectType(TranslationReportType type)
	{
		// NONE falls to default and leaves every box unchecked.
		switch(type)
		{
			case DISABLE:
				disableCheckBox.setChecked(true);
				break;
			case CORRECTION:
				correctionCheckBox.setChecked(true);
				break;
			case ERROR:
				displayErrorCheckBox.setChecked(true);
				break;
			default:
				break;
		}
	}

	@SensorsDataInstrumented
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

		// Unchecking a box needs no work; only a newly checked box clears the others.
		if(!isChecked)
		{
			return;
		}

		for(CheckBox checkBox : checkBoxes)
		{
			if(checkBox == buttonView)
			{
				continue;
			}

			// Always true here, because unchecked events returned above.
			if(isChecked)
			{
				// Each setChecked(false) fires this listener again with isChecked false, which
				// returns at once, so there is no recursion.
				checkBox.setChecked(false);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if(getDialog() == null)
		{
			return;
		}
		// SaveContent
		savedReportText = getReportText();
		selectedType = getSelectedType();
		// Refresh the dialog style and re-create the dialog content.
		applyDialogLayout(getDialog());
		View contentView = createContentView(getDialog());
		// The new content view reads savedReportText and selectedType in inflateContentView.
		getDialog().setContentView(contentView);
	}
}
