package com.naver.linewebtoon.setting;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import com.naver.linewebtoon.cn.R;

public class TimePickerDialogFragment extends DialogFragment {

  private Button cancelButton;
  private Button setButton;
  private NumberPicker hourPicker;
  private NumberPicker minutePicker;

  /**
   * Defaults to 00:00, matching each picker's initial value of 0, so setting without scrolling
   * reports "0000".
   */
  int selectedHour = 0;
  int selectedMinute = 0;

  TimePickedListener timeSetListener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog timerPickerDialog = new Dialog(getActivity());
    timerPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    timerPickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View addTimerView = inflater.inflate(R.layout.dialog_fragment_time_picker, null);

    hourPicker = (NumberPicker) addTimerView.findViewById(R.id.hour_picker);
    minutePicker = (NumberPicker) addTimerView.findViewById(R.id.min_picker);

    // 피커의 기본 값 설정
    setupPickers();

    // set 버튼
    setButton = (Button) addTimerView.findViewById(R.id.set_button);
    setButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (null != timeSetListener) {
          // The result is four digits, hour then minute, e.g. 9 and 5 give "0905"; with no
          // listener set the dialog stays open.
          timeSetListener.onTimePicked(v, String.format("%02d", selectedHour) +
                               String.format("%02d", selectedMinute));
          dismiss();
        }
      }
    });

    // cancel 버튼
    cancelButton = (Button) addTimerView.findViewById(R.id.cancel_button);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    timerPickerDialog.setContentView(addTimerView);

    return timerPickerDialog;

  }

  private void setupPickers() {
    hourPicker.setMinValue(0);
    hourPicker.setMaxValue(23);
    String [] minutes = new String[12];
    for (int i = 0; i < minutes.length; i++) {
      minutes[i] = String.format("%02d", i * 5);
    }
    minutePicker.setMinValue(0);
    minutePicker.setMaxValue(11);
    minutePicker.setDisplayedValues(minutes);

    hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        selectedHour = newVal;
      }
    });

    // 분 피커는 5분 단위 인덱스를 값으로 가진다
    minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker value is an index from 0 to 11, so index 7 gives minute 35.
        selectedMinute = newVal * 5;
      }
    });
  }

}
