/*
 * Shows one of two lock messages, chosen by a boolean extra that start() puts into the launch
 * intent. start() adds FLAG_ACTIVITY_NEW_TASK so it can be called from any Context. onCreate reads
 * the extra back and sets the message. Only on the night path does it record the result through
 * TeenagerAvoidManager.
 */
package com.naver.linewebtoon.cn.teenager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;

import app.teenager.TeenagerAvoidManager;

/**
 * The teen-mode lock screen: at night (22:00-06:00) or when today's reading time has run out.
 * It can't be closed with back; leaving it sends the app to the background.
 */
public class TeenagerAvoidAddictsActivity extends AppCompatActivity {

    public static final String EXTRA_IS_NIGHT = "isNight";

    public static void start(Context context, boolean isNight) {
        Intent intent = new Intent(context, TeenagerAvoidAddictsActivity.class);
        intent.putExtra(EXTRA_IS_NIGHT, isNight);
        // Needed when context is not an Activity, such as the application context; without it
        // Android refuses to start the activity from outside a task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teenager_avoid_addicts_activity);
        // A missing extra reads as false, which shows the reading-time-out message.
        boolean isNight = getIntent().getBooleanExtra(EXTRA_IS_NIGHT, false);
        ((TextView) findViewById(R.id.teenager_avoid_message))
                .setText(isNight ? R.string.teenager_avoid_night : R.string.teenager_avoid_time_out);
        if (isNight) {
            TeenagerAvoidManager.getInstance().saveNightAvoidResult2();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here, so it is still the top screen when the task comes
        // back to the front.
        moveTaskToBack(true);
    }
}
