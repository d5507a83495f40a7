package com.naver.linewebtoon.episode.viewer.horror;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.naver.linewebtoon.cn.R;
import toast.ToastHelper;

/**
 * 恐怖类型页面的基础：可以调用finishActivity关闭所在的Activity
 */
public abstract class HorrorBaseFragment extends HorrorFragment {
    protected boolean visibleToUser;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 关闭所在的Activity
     */
    public void finishActivity() {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached; closing is then silently skipped.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 是否处在来电状态
     */
    public abstract boolean isCallScreen();

    public void setVisibleToUser(boolean visible) {
        visibleToUser = visible;
    }

    public void showCameraError() {
        // The toast needs an attached fragment for getString and getActivity; when detached,
        // neither the message nor the finish happens.
        if (isAdded()) {
            ToastHelper.show(getActivity(), getString(R.string.error_camera_connection), Toast.LENGTH_LONG);
            // A camera error ends the whole screen rather than leaving it without a preview.
            getActivity().finish();
        }
    }
}
