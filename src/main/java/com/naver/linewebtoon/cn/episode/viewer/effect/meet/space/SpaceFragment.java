package com.naver.linewebtoon.cn.episode.viewer.effect.meet.space;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import android.graphics.drawable.Drawable;

import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDHitEvent;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Hosts the space mission scene on a GLSurfaceView, with a search-target overlay on top. Either
 * finding the target or pressing close leads to the fade-in end view, and then the activity
 * finishes.
 */
public class SpaceFragment extends Fragment implements MDVRLibrary.IEyePickListener2, TipLayout.DismissListener {
    protected String assetPath;
    MDVRLibrary vrLibrary;

    SpaceSearchTargetView searchTargetView;

    private boolean fadeInStarted;
    private Animation fadeInAnimation;
    /**
     * While true, the scene and the search target are held paused, including across a resume.
     */
    boolean tipShown = false;

    protected TipLayout tipLayout;
    protected View missionEndView;
    protected ViewGroup targetArea;
    protected GLSurfaceView surfaceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission_space, container, false);
        targetArea = (ViewGroup)view.findViewById(R.id.ar_mission_space_target_area);
        surfaceView = (GLSurfaceView)view.findViewById(R.id.ar_mission_space_surface_view);
        tipLayout = (TipLayout)view.findViewById(R.id.space_tip_layout);
        missionEndView = view.findViewById(R.id.space_mission_end);
        view.findViewById(R.id.ar_mission_space_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                showTip();
            }
        });
        view.findViewById(R.id.ar_mission_space_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                showMissionEnd();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // The asset path is needed by both setup steps below: the background path and the search
        // target view are built from it.
        readAssetPath(savedInstanceState);

        setupVrView();
        setupSearchTarget();

        tipLayout.setDismissListener(this);
    }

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

    private void setupVrView() {
        // The texture callback loads the background from the asset path. The hotspot callback only
        // logs the ray and hit.
        vrLibrary = MDVRLibrary.with(getContext())
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION)
                .asBitmap(new MDVRLibrary.IBitmapProvider() {
                    @Override
                    public void onProvideBitmap(MD360BitmapTexture.Callback texture) {
                        loadBackground(assetPath+"/mission/12/12_background.png", texture);
                    }
                })
                .listenTouchPick(new MDVRLibrary.ITouchPickListener() {
                    @Override
                    public void onHotspotHit(IMDHotspot hotspot, MDRay hitPoint) {
                        Logger.log("Ray:" + hitPoint + ", hitHotspot:" + hotspot);
                    }
                })
                .pinchConfig(new MDPinchConfig().setMin(0.5f).setMax(0.5f))
                .pinchEnabled(false)
                .directorFactory(new SpaceDirectorFactory(this))
                .build(surfaceView);

        vrLibrary.setEyePickChangedListener(this);
    }

    private void setupSearchTarget() {
        // The view receives assetPath as read above, which may be null if no arguments or saved
        // state were given.
        searchTargetView = new SpaceSearchTargetView(getContext(), assetPath);

        searchTargetView.setListener(new SpaceSearchTargetView.FrameListener() {
            @Override
            public void onFramesFinished() {
                // The completion listener wraps showMissionEnd in runOnUiThread, so the view
                // changes run on the main thread. It calls getActivity() without a null check.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMissionEnd();
                    }
                });
            }
        });

        targetArea.addView(searchTargetView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the tip and pauses both the VR scene and the search target until onTipClose resumes
     * them.
     */
    protected void showTip() {
        tipLayout.setVisibility(View.VISIBLE);
        tipShown = true;
        if (vrLibrary != null) {
            vrLibrary.onPause(getContext());
        }
        if (searchTargetView != null) {
            searchTargetView.initialize();
        }
    }

    final void loadBackground(String path, final MD360BitmapTexture.Callback texture) {
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        // The bitmap's centre is passed in before the bitmap is handed to the texture.
                        vrLibrary.onTextureResize(bitmap.getWidth()/2, bitmap.getHeight()/2);
                        texture.texture(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
        super.onResume();
        // The VR scene and the search target are resumed here unconditionally.
        if (vrLibrary != null) {
            vrLibrary.onResume(getContext());
        }
        if (searchTargetView != null) {
            searchTargetView.resume3();
        }

        // keep the scene paused if the tip is still showing after resume
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (tipShown) {
                    if (vrLibrary != null) {
                        vrLibrary.onPause(getContext());
                    }
                    if (searchTargetView != null) {
                        searchTargetView.initialize();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vrLibrary != null) {
            vrLibrary.onPause(getContext());
        }
        if (searchTargetView != null) {
            searchTargetView.initialize();
        }
    }

    @Override
    public void onDestroy() {
        // Both the VR library and the search target are released when the fragment is destroyed;
        // either may still be null if the view was never set up.
        super.onDestroy();
        if (vrLibrary != null) {
            vrLibrary.onDestroy();
        }
        if (searchTargetView != null) {
            searchTargetView.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the VR library because this fragment keeps running
        // across them.
        if (vrLibrary != null) {
            vrLibrary.onOrientationChanged(getContext());
        }
    }

    @Override
    public void onDismiss() {
        tipLayout.setVisibility(View.GONE);
        tipShown = false;
        if (vrLibrary != null) {
            vrLibrary.onResume(getContext());
        }
        if (searchTargetView != null) {
            searchTargetView.resume3();
        }
    }

    /**
     * The first call releases the search target and starts the fade-in, and the activity finishes
     * when the animation ends. A second call, such as close pressed during the fade, finishes the
     * activity at once.
     */
    final void showMissionEnd() {
        if (fadeInStarted) {
            finishActivity();
        } else {
            if (searchTargetView != null) {
                searchTargetView.release();
            }

            // The flag is set before the animation starts, so a search completing during the fade
            // takes the immediate-finish path.
            fadeInStarted = true;
            fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ar_meet_mission_fade_in);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finishActivity();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // The animation is started before the view is made visible, so the view first appears
            // through the fade rather than popping in fully shown.
            missionEndView.startAnimation(fadeInAnimation);
            missionEndView.setVisibility(View.VISIBLE);
        }
    }

    final void finishActivity() {
        // The activity may be gone by the time the animation ends or the close button is handled.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onHotspotHit(MDHitEvent eStatistics) {

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
