package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.horror.HorrorBaseFragment;

/**
 * 类型3：来电、视频来电、传感器三个子页面依次切换
 */
public class HorrorType3Fragment extends HorrorBaseFragment {
    SharedPreferences prefs;
    private HorrorType3ChildBaseFragment childFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("horror", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sequence is calling, then video calling, then sensor; each stage's onComplete
        // replaces the current child.
        showCallingFragment();
    }

    @Override
    public boolean isCallScreen() {
        // Both calling stages count as the call screen; the sensor stage does not.
        boolean childCalling = childFragment instanceof HorrorType3CallingFragment;
        boolean childVideoCalling = childFragment instanceof HorrorType3VideoCallingFragment;
        return childCalling || childVideoCalling;
    }

    private void showCallingFragment() {
        childFragment = new HorrorType3CallingFragment();
        childFragment.setListener(new HorrorType3ChildBaseFragment.HorrorCallListener() {
            @Override
            public void onCallStateIdle() {
                showVideoCallingFragment();
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.horror_type3_child_container, childFragment);
        transaction.commit();
    }

    final void showVideoCallingFragment() {
        childFragment = new HorrorType3VideoCallingFragment();
        // Unlike the first stage, later stages are reset before they are attached.
        childFragment.pauseForCall();
        childFragment.setListener(new HorrorType3ChildBaseFragment.HorrorCallListener() {
            @Override
            public void onCallStateIdle() {
                showSensorFragment();
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.horror_type3_child_container, childFragment);
        transaction.commit();
    }

    final void showSensorFragment() {
        childFragment = new HorrorType3SensorFragment();
        childFragment.pauseForCall();
        childFragment.setListener(new HorrorType3ChildBaseFragment.HorrorCallListener() {
            @Override
            public void onCallStateIdle() {
                // The completion flag is written only after the last stage finishes, never after
                // an early exit.
                prefs.edit().putBoolean("HORANG", true).apply();
                finishActivity();
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.horror_type3_child_container, childFragment);
        transaction.commit();
    }

    @Override
    public void setVisibleToUser(boolean visible) {
        super.setVisibleToUser(visible);
        // On becoming hidden, the current child is reset so the stage restarts when shown again;
        // the stage order does not change.
        if (!visibleToUser) {
            if (childFragment != null) {
                childFragment.pauseForCall();
            }
        }
    }

}
