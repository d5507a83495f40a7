package com.naver.linewebtoon.cn.episode.viewer.effect.meet.space;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable.FrameAnimationListener;
import com.naver.linewebtoon.episode.viewer.widget.FrameAnimationDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Plays a fixed three-frame image sequence from the mission assets, then finishes the host
 * activity once the sequence ends.
 */
public class SpaceExceptionFragment extends Fragment implements FrameAnimationListener {

    protected ImageView animView;
    protected String assetPath;

    private AnimatedBackgroundDrawable animDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_exception, container, false);
        animView = (ImageView) view.findViewById(R.id.space_ani);
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics hook runs first, before the framework callback, as the instrumentation places
        // it.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        // The asset path must be read before any frame is built, because every frame path is
        // prefixed with it.
        readAssetPath(savedInstanceState);

        animDrawable = new AnimatedBackgroundDrawable();
        // Frame durations are 1000, 200 and 2000 ms, so one full pass takes 3.2 seconds before the
        // end callback fires.
        animDrawable.addFrame(new FrameAnimationDrawable(assetPath + "/mission/12/space_000.jpg", true, false), 1000 );
        animDrawable.addFrame(new FrameAnimationDrawable(assetPath + "/mission/12/space_001.jpg", true, false), 200 );
        animDrawable.addFrame(new FrameAnimationDrawable(assetPath + "/mission/12/space_002.jpg", true, false), 2000 );
        animDrawable.setFrameAnimationListener(this);
        // Preparation comes after all frames and the listener are set, and before the drawable is
        // attached and started.
        animDrawable.prepareFrames();
        animView.setImageDrawable(animDrawable);
        animDrawable.start();
    }

    /**
     * Saved state wins over the launch arguments when it holds the path. If neither exists, assetPath
     * keeps its previous value, which is null on first creation.
     */
    private void readAssetPath(Bundle savedInstanceState) {
        Bundle bundle;
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_DATA_ASSET_PATH")) {
            bundle = savedInstanceState;
        } else {
            bundle = getArguments();
        }
        if (bundle == null) {
            return;
        }
        assetPath = bundle.getString("EXTRA_DATA_ASSET_PATH", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The drawable is released with the view and the reference is cleared, so a repeated
        // destroy does nothing.
        if (animDrawable != null) {
            animDrawable.releaseFrames();
            animDrawable = null;
        }
    }

    @Override
    public void onSequenceStart(AnimatedBackgroundDrawable animDrawable) {

    }

    @Override
    public void onSequenceEnd(AnimatedBackgroundDrawable animDrawable) {
        // The end callback can arrive after the fragment has detached, when there is no activity
        // to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onSequenceStop(AnimatedBackgroundDrawable animDrawable) {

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
}
