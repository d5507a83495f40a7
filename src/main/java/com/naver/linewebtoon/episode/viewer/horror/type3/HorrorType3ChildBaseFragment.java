package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.naver.linewebtoon.cn.R;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import logging.Logger;

/**
 * Base for horror child fragments that react to phone calls: while incoming-call handling is
 * enabled, a phone-state receiver pauses the effect on a call and resumes it when the line goes
 * idle.
 */
public abstract class HorrorType3ChildBaseFragment extends Fragment {

    private HorrorCallListener listener;
    private HorrorIncomingCallReceiver incomingCallReceiver;
    protected boolean incomingCallEnabled;

    protected abstract void applyCallState(boolean show);

    /**
     * Does nothing when incoming-call handling is disabled in AppPreferences, so the receiver stays null or keeps the
     * previous instance; onStop's unregister then throws, which unregisterCallReceiver absorbs.
     */
    private void registerCallReceiver() {
        if (!AppPreferences.getInstance().isIncomingCallEnabled()) {
            return;
        }
        IntentFilter incomingCallFilter = new IntentFilter();
        incomingCallFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        //Incoming call
        incomingCallReceiver = new HorrorIncomingCallReceiver();
        getActivity().registerReceiver(incomingCallReceiver, incomingCallFilter);
    }

    /**
     * Called on every onStop even if registration was skipped, so an unregistered or null receiver
     * must be tolerated.
     */
    private void unregisterCallReceiver() {
        try {
            getActivity().unregisterReceiver(incomingCallReceiver);
        } catch (IllegalArgumentException e) {//unregisterReceiver throw when mIncomingCallReceiver not registered
            Logger.debug("mIncomingCallReceiver not registered.");
        }
    }

    public void setListener(HorrorCallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerCallReceiver reads the incoming-call setting from AppPreferences itself,
        // independent of the current call state.
        registerCallReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterCallReceiver();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        incomingCallEnabled = AppPreferences.getInstance().isIncomingCallEnabled();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void showCameraErrorAndFinish() {
        if (!isAdded()) {
            return;
        }
        ToastUtils.showToast(getActivity(), getString(R.string.error_camera_connection), Toast.LENGTH_LONG);
        getActivity().finish();
    }

    protected void notifyListenerIfAdded() {
        if (!isAdded()) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onCallStateIdle();
    }

    /** The step's camera has started: its effects follow the call state from now on. */
    protected void onCameraReady() {
        applyCallState(incomingCallEnabled);
    }

    /**
     * Sets the flag before applyCallState so subclasses see a consistent state.
     */
    public void pauseForCall() {
        incomingCallEnabled = false;
        applyCallState(incomingCallEnabled);
    }

    public void resumeAfterCall() {
        incomingCallEnabled = true;
        applyCallState(incomingCallEnabled);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface HorrorCallListener {

        void onCallStateIdle();
    }

    public class HorrorIncomingCallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any state other than IDLE (ringing or off-hook) counts as a call and pauses; this
            // assumes the broadcast carries EXTRA_STATE, otherwise the chained calls throw.
            if (intent.getExtras().getString(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                //IDLE
                Logger.log("EXTRA_STATE_IDLE");
                resumeAfterCall();
            } else {
                //Incoming Call
                pauseForCall();
            }
        }
    }
}
