package com.renravik.webtoon.lib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

/**
 * Bridges the native effect view and Android. Setters post work to the GL thread; static callbacks
 * from native code are routed to the one live instance held in sContext.
 */
public abstract class BaseEffectToonFragment extends Fragment implements Cocos2dxHelper.Cocos2dxHelperListener {

    static final String TAG = BaseEffectToonFragment.class.getSimpleName();

    public static final int LOADING_TYPE_INTERNAL_FILEPATH = 0x01;
    public static final int LOADING_TYPE_INTERNAL_DOWNLOAD = 0x02;
    public static final int LOADING_TYPE_EXTERNAL_DOWNLOAD = 0x03;
    public static final int LOADING_TYPE_EXTERNAL_DOWNLOAD_ENCRYPTED = 0x04;

    public static final int ERROR_CODE_VERSION_MISMATCH_RECOMMAND = 0x01;
    public static final int ERROR_CODE_VERSION_MISMATCH_MANDATORY = 0x02;
    public static final int ERROR_CODE_VERSION_NO_EXIST = 0x03;
    public static final int ERROR_CODE_VERSION_INVALID = 0x04;
    public static final int ERROR_CODE_ASSETS_NULL = 0x05;
    public static final int ERROR_CODE_PAGES_NULL = 0x06;
    public static final int ERROR_CODE_JSON_PARSING_ERROR = 0x07;

    public Object runOnGLThread;
    private Cocos2dxHandler mHandler = null;
    protected Cocos2dxGLSurfaceView mMotionSurfaceView = null;
    protected int[] mGLContextAttrs = null;
    protected FrameLayout mFrameLayout = null;
    private Cocos2dxRenderer mRenderer = null;

    /**
     * Native callbacks arrive through static methods, so the current fragment is kept here. It is
     * set in onActivityCreated and cleared in onDestroy; static callbacks outside that window are
     * dropped.
     */
    public static BaseEffectToonFragment sContext = null;
    protected static JSONObject sImageInfo;

    public void setPredownloadOn(Boolean onoff) {
        final Boolean _onoff = onoff;
        // Native state must only be touched on the GL thread, so each setter captures its
        // arguments and queues them through the surface view.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setPredownloadOn(_onoff);
            }
        });
    }

    public void setJsonContent(String content, int loadingType) {
        final String _content = content;
        final int _loadingType = loadingType;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setJsonContent(_content, _loadingType);
            }
        });
    }

    public void setScrollPosition(int position, int jump) {
        final int _position = position;
        final int _jump = jump;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setScrollPosition(_position, _jump);
            }
        });
    }

    public void setSoundAssetPath(String sound, String path) {
        final String _sound = sound;
        final String _path = path;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setSoundAssetPath(_sound, _path);
            }
        });
    }

    public void setImageAssetPathRule(String folderName, String fileName) {
        final String _folderName = folderName;
        final String _fileName = fileName;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setImageAssetPathRule(_folderName, _fileName);
            }
        });
    }

    public void setLocalRootPath(String path) {
        // Unlike the other setters this runs on the calling thread, so the path is set at once,
        // ahead of any work already queued on the GL thread.
        EffectViewNativeLib.setLocalRootPath(path);
    }

    public void setDownloadResource(int key, String localUrl, boolean isFront) {
        final int _key = key;
        final String _localUrl = localUrl;
        final boolean _isFront = isFront;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setDownloadResource(_key, _localUrl, _isFront);
            }
        });
    }

    public void setDownloadResourceForceResource(int key, String forcePath, boolean isResource) {
        final int _key = key;
        final String _forcePath = forcePath;
        final boolean _isResource = isResource;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setDownloadResourceForceUpdate(_key, _forcePath, _isResource);
            }
        });
    }

    public void downloadShowPages() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.downloadShowPages();
            }
        });
    }

    public void setAudioMap(String audioMap) {
        final String _audioMap = audioMap;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setJsonAudioAsset(_audioMap);
            }
        });
    }

    public void setHeightInfo(int top, int bottom) {
        final int _top = top;
        final int _bottom = bottom;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setHeightInfo(_top, _bottom);
            }
        });
    }

    public void setZoomFactor(float zoom) {
        final float _zoom = zoom;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setZoomFactor(_zoom);
            }
        });
    }

    public void setSoundEffectOn(Boolean onoff) {
        final Boolean _onoff = onoff;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setSoundEffectOn(_onoff);
            }
        });
    }

    public void resetContent() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.resetContent();
            }
        });
    }

    public void setBackgroundMusicOn(Boolean onoff) {
        final Boolean _onoff = onoff;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundMusicOn(_onoff);
            }
        });
    }

    public void setBackgroundFilePath(String folderName) {
        final String _folderName = folderName;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundFilePath(_folderName);
            }
        });
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        final Bitmap _bitmap = bitmap;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundBitmap(_bitmap);
            }
        });
    }

    public void deleteFolder(String folderName) {
        final String _folderName = folderName;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.deleteFolder(_folderName);
            }
        });
    }

    public void captureScreen(String filePath) {
        final String _filePath = filePath;

        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.captureScreen(_filePath);
            }
        });
    }

    /** Plays an effect of the document (called on the GL thread). */
    public void playEffect(String assetPath, int value) {
        EffectViewNativeLib.playEffect(assetPath, value);
    }

    /** Plays a motion of the document by its tag (called on the GL thread). */
    public void playMotion(String motionTag) {
        EffectViewNativeLib.playMotion(motionTag);
    }

    /** Ends the viewer's preparing state, e.g. when the document could not be loaded. */
    public void endViewerPrepared() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.endViewerPrepared();
            }
        });
    }

    /**
     * Returns at once if no fragment is attached; the work thread checks sContext and the activity
     * again because either can be cleared before it runs.
     */
    public static void vibrate(final int millis) {
        if(sContext == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if((sContext != null) && (sContext.getActivity() != null)) {
                    Activity activity = sContext.getActivity();
                    if(activity == null) {
                        return;
                    }
                    Vibrator vibrate = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrate != null) {
                        vibrate.vibrate(millis);
                    }
                }
            }
        }).start();
    }

    public static void cancelVibrate() {
        if(sContext == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if((sContext != null) && (sContext.getActivity() != null)) {
                    Activity activity = sContext.getActivity();
                    if(activity == null) {
                        return;
                    }
                    Vibrator vibrate = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    if(vibrate != null) {
                        vibrate.cancel();
                    }
                }
            }
        }).start();
    }

    /**
     * Called from native code, so the signature must stay as it is. Without a live fragment the
     * request is only logged.
     */
    public static void getImageResource(int key, int listener, String path, boolean isNeed) {
        Log.i(TAG, "getImageResource key : " + key + " index : " + listener + " url : " + path + " isFront : " + isNeed);
        if(sContext != null) {
            sContext.processGetImageResource(key, listener, path, isNeed);
        }
    }

    public static void getSoundResource(int key, String path, boolean isNeed) {
        Log.i(TAG, "getSoundResource key : " + key + " url : " + path + " isFront : " + isNeed);
        if(sContext != null) {
            sContext.processGetSoundResource(key, path, isNeed);
        }
    }

    public static void cancelResource(int key) {
        Log.i(TAG, "cancelResource key : " + key);
        if(sContext != null) {
            sContext.processCancelResource(key);
        }
    }

    public static void triggerOccurred(String triggerType, int count) {
        Log.i(TAG, "triggerOccurred layerId : " + triggerType + " returnPosition : " + count);
        if(sContext != null) {
            sContext.processTriggerOccurred(triggerType, count);
        }
    }

    public static void setTotalViewHeight(int height) {
        Log.i(TAG, "setTotalViewHeight totalHeight : " + height);
        if(sContext != null) {
            sContext.processViewTotalHeight(height);
        }
    }

    public static void clearAllResource() {
        Log.i(TAG, "clearAllResource");
        if(sContext != null) {
            sContext.processClearAllResource();
        }
    }

    public static void errorOccurred(int error) {
        Log.i(TAG, "errorOccurred errorCode : " + error);
        if(sContext != null) {
            sContext.processErrorOccurred(error);
        }
    }

    public static void mutableImageSetted(String folderName,String fileName) {
        Log.i(TAG, "mutableImageSetted  key : " + folderName + " value : " + fileName);
        if(sContext != null) {
            sContext.processMutableImageSetted(folderName,fileName);
        }
    }

    public static void screenCaptured(String filePath) {
        if(sContext != null) {
            sContext.processCaptureScreen(filePath);
        }
    }

    protected abstract boolean processGetImageResource(int key, int listener, String path, boolean isNeed);

    protected abstract boolean processGetSoundResource(int key, String path, boolean isNeed);

    protected abstract boolean processCancelResource(int key);

    protected abstract boolean processTriggerOccurred(String triggerType, int count);

    protected abstract boolean processViewTotalHeight(int height);

    protected abstract boolean processClearAllResource();

    protected abstract boolean processMutableImageSetted(String folderName,String fileName);

    protected abstract boolean processErrorOccurred(int error);

    protected abstract boolean processCaptureScreen(String filePath);

    public BaseEffectToonFragment(){
        super();
    }

    /**
     * The library name comes from the android.app.lib_name manifest meta-data. Any failure,
     * including a missing entry, is only printed, and the native calls made later will then fail.
     */
    public static void loadNativeLibraries(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String libName = bundle.getString("android.app.lib_name");
            System.loadLibrary(libName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
        // Set here rather than in onCreate, so callbacks raised during onCreate and onViewCreated
        // find no fragment.
        sContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // The native library has to be loaded before any EffectViewNativeLib call, so this comes
        // first.
        loadNativeLibraries(getActivity());
        // Native code looks up the static callbacks through this class name; renaming or moving
        // the class needs this string changed with it.
        EffectViewNativeLib.setCallbackClassname("com/renravik/webtoon/lib/BaseEffectToonFragment");

        mHandler = new Cocos2dxHandler(getActivity());
        Cocos2dxHelper.init(this, getActivity());
        // Asked for only after Cocos2dxHelper.init, which follows the native setup above.
        mGLContextAttrs = EffectViewNativeLib.getGLContextAttrs();
    }

    protected abstract Cocos2dxGLSurfaceView createMotionView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        sContext = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated");

        ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout = new FrameLayout(getActivity());
        mFrameLayout.setLayoutParams(framelayout_params);

        ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Cocos2dxEditText edittext = new Cocos2dxEditText(getActivity());
        edittext.setLayoutParams(edittext_layout_params);

        mFrameLayout.addView(edittext);

        // Added after the edit text, so the surface view is drawn on top and the edit text stays
        // hidden behind it.
        mMotionSurfaceView = createMotionView();
        mFrameLayout.addView(mMotionSurfaceView);

        // Emulators get an explicit 8-bit RGBA config with a 16-bit depth buffer and no stencil;
        // real devices keep the view's default chooser.
        if (isAndroidEmulator()) {
            mMotionSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }

        // The native side and the surface view must share one renderer instance, so both are given
        // the same object.
        Cocos2dxRenderer renderer = new Cocos2dxRenderer();
        EffectViewNativeLib.setCocos2dxRenderer(renderer);
        mMotionSurfaceView.setCocos2dxRenderer(renderer);
        mMotionSurfaceView.setCocos2dxEditText(edittext);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        Cocos2dxHelper.onResume();
        // mMotionSurfaceView is only created in onViewCreated, so this needs a view to exist.
        mMotionSurfaceView.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();

        Cocos2dxHelper.onPause();
        mMotionSurfaceView.onPause();
    }

    @Override
    public void showDialog(String pTitle, String pMessage) {
        Message msg = new Message();
        // What 1 and 2 mean is up to Cocos2dxHandler; 1 goes with DialogMessage and 2 with
        // EditBoxMessage.
        msg.what = 1;
        msg.obj = new Cocos2dxHandler.DialogMessage(pTitle, pMessage);
        mHandler.sendMessage(msg);
    }

    @Override
    public void showEditTextDialog(String pTitle, String pContent, int pInputMode, int pInputFlag, int pReturnType, int pMaxLength) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = new Cocos2dxHandler.EditBoxMessage(pTitle, pContent, pInputMode, pInputFlag, pReturnType, pMaxLength);
        mHandler.sendMessage(msg);
    }

    @Override
    public void runOnGLThread(Runnable r) {
        // Every GL-thread setter ends up here, so mMotionSurfaceView must already exist; a call
        // before onViewCreated throws a NullPointerException.
        mMotionSurfaceView.queueEvent(r);
    }

    /**
     * Tries the requested RGBA, depth and stencil sizes first. If none match, it falls back to
     * RGB565 when no alpha was asked for, or RGBA4444 otherwise, both with no depth or stencil.
     */
    public class Cocos2dxEGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
        protected int[] configAttribs;

        /**
         * The array must hold at least six entries, in the order red, green, blue, alpha, depth,
         * stencil.
         */
        public Cocos2dxEGLConfigChooser(int[] attribs) {
            this.configAttribs = attribs;
        }

        public Cocos2dxEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            configAttribs = new int[]{red, green, blue, alpha, depth, stencil};
        }

        private int findConfigAttrib(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final int attr, final int defaultValue) {
            final int[] value = new int[1];
            // When the query fails the default is used; selectConfig passes 0, which meets only a
            // required size of 0.
            if (egl.eglGetConfigAttrib(display, config, attr, value)) {
                return value[0];
            }
            return defaultValue;
        }

        @Override
        public EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display) {
            // The ES 2 bit for EGL_RENDERABLE_TYPE is spelled out here because EGL10 has no
            // constant for it.
            final int EGL_OPENGL_ES2_BIT = 4;
            final int[] configSpec = new int[]{
                    EGL10.EGL_RED_SIZE, configAttribs[0],
                    EGL10.EGL_GREEN_SIZE, configAttribs[1],
                    EGL10.EGL_BLUE_SIZE, configAttribs[2],
                    EGL10.EGL_ALPHA_SIZE, configAttribs[3],
                    EGL10.EGL_DEPTH_SIZE, configAttribs[4],
                    EGL10.EGL_STENCIL_SIZE, configAttribs[5],
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE};

            final int[] numConfig = new int[1];
            // This first call only counts all configs on the display, so the result array can be
            // sized to hold any match.
            if (!egl.eglGetConfigs(display, null, 0, numConfig)) {
                Log.e("device_policy", "Can not select an EGLConfig for rendering.");
                return null;
            }

            final EGLConfig[] configs = new EGLConfig[numConfig[0]];
            egl.eglChooseConfig(display, configSpec, configs, configs.length, numConfig);
            if (numConfig[0] > 0) {
                return selectConfig(egl, display, configs, configAttribs);
            }

            // Fall back to a lower colour depth when the requested config is unavailable
            final int[] configSpec_RGB565 = new int[]{
                    EGL10.EGL_RED_SIZE, 5,
                    EGL10.EGL_GREEN_SIZE, 6,
                    EGL10.EGL_BLUE_SIZE, 5,
                    EGL10.EGL_ALPHA_SIZE, 0,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
            };
            final int[] configAttrib_RGB565  = new int[]{5, 6, 5, 0, 0, 0};

            final int[] configSpec_RGB444 = new int[]{
                    EGL10.EGL_RED_SIZE, 4,
                    EGL10.EGL_GREEN_SIZE, 4,
                    EGL10.EGL_BLUE_SIZE, 4,
                    EGL10.EGL_ALPHA_SIZE, 4,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
            };
            final int[] configAttrb_RGB444 = new int[]{4, 4, 4, 4, 0, 0};

            // Whether alpha was asked for picks the fallback: no alpha gives RGB565, any alpha
            // gives RGBA4444.
            if (configAttribs[3] == 0) {
                egl.eglChooseConfig(display, configSpec_RGB565, configs, configs.length, numConfig);
                if (numConfig[0] > 0) {
                    return selectConfig(egl, display, configs, configAttrib_RGB565);
                }
            } else {
                egl.eglChooseConfig(display, configSpec_RGB444, configs, configs.length, numConfig);
                if (numConfig[0] > 0) {
                    return selectConfig(egl, display, configs, configAttrb_RGB444);
                }
            }

            Log.e("device_policy", "Can not select an EGLConfig for rendering.");
            return null;
        }

        /**
         * Returns the first config in EGL's order whose sizes are each at least the requested
         * ones. Depth and stencil are checked first so colour is only read for configs that pass
         * them. Null if none qualifies.
         */
        public EGLConfig selectConfig(final EGL10 egl, final EGLDisplay display, final EGLConfig[] configs, final int[] configAttrib) {
            for (final EGLConfig config : configs) {
                final int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                final int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                if ((d >= configAttrib[4]) && (s >= configAttrib[5])) {
                    final int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    final int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    final int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    final int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r >= configAttrib[0]) && (g >= configAttrib[1]) && (b >= configAttrib[2])
                            && (a >= configAttrib[3])) {
                        return config;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Matches a product name equal to "sdk" or containing "_sdk" or "sdk_". A null product counts
     * as a device.
     */
    private static final boolean isAndroidEmulator() {
        final String model = Build.MODEL;
        Log.d(TAG, "model=" + model);
        String product = Build.PRODUCT;
        Log.d(TAG, "product=" + product);
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        Log.d(TAG, "isEmulator=" + isEmulator);
        return isEmulator;
    }
}
