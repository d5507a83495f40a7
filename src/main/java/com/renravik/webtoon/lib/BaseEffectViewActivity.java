package com.renravik.webtoon.lib;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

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
 * Base activity hosting a Cocos2d-x GL surface; native code calls the static entry points below,
 * which forward to the subclass's process* hooks on the current instance.
 */
public abstract class BaseEffectViewActivity extends AppCompatActivity implements
        Cocos2dxHelper.Cocos2dxHelperListener {
    static public final int ERROR_CODE_VERSION_MISMATCH_RECOMMAND = 1;
    static public final int ERROR_CODE_VERSION_MISMATCH_MANDATORY = 2;
    static public final int ERROR_CODE_VERSION_NO_EXIST = 3;
    static public final int ERROR_CODE_VERSION_INVALID = 4;
    static public final int ERROR_CODE_ASSETS_NULL = 5;
    static public final int ERROR_CODE_PAGES_NULL = 6;
    static public final int ERROR_CODE_JSON_PARSING_ERROR = 7;

    static public final int LOADING_TYPE_INTERNAL_FILEPATH = 1;
    static public final int LOADING_TYPE_INTERNAL_DOWNLOAD = 2;
    static public final int LOADING_TYPE_EXTERNAL_DOWNLOAD = 3;
    static public final int LOADING_TYPE_EXTERNAL_DOWNLOAD_ENCRYPTED = 4;

    static final String TAG;

    /**
     * Set in onCreate and cleared in onDestroy; static callbacks arriving while it is null are
     * dropped silently.
     */
    public static BaseEffectViewActivity sContext = null;

    static protected JSONObject sImageInfo;

    public Object runOnGLThread;

    private Cocos2dxHandler mHandler = null;

    protected FrameLayout mFrameLayout = null;
    protected Cocos2dxGLSurfaceView mGLSurfaceView = null;
    protected int[] mGLContextAttrs = null;

    private Cocos2dxRenderer mRenderer = null;

    boolean mIsResume = false;

    static {
        TAG = BaseEffectViewActivity.class.getSimpleName();
    }

    /**
     * The static callbacks copy sContext into a local first so a concurrent onDestroy cannot null
     * it between the check and the call.
     */
    static public void cancelResource(final int aSessionKey) {
        Log.i(TAG, "cancelResource key : " + aSessionKey);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processCancelResource(aSessionKey);
    }

    /**
     * Runs on a new thread and re-reads sContext there, so the activity may already be gone; the
     * early return only skips starting the thread.
     */
    public static void cancelVibrate() {
        if (sContext == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseEffectViewActivity context = sContext;
                if (context != null) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null)
                        vibrator.cancel();
                }
            }
        }).start();
    }

    static public void clearAllResource() {
        Log.i(TAG, "clearAllResource");
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processClearAllResource();
    }

    static public void errorOccurred(final int aErrorCode) {
        Log.i(TAG, "errorOccurred errorCode : " + aErrorCode);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processErrorOccurred(aErrorCode);
    }

    static public void getImageResource(final int aSessionKey, final int aIndex,
                                        final String aUrl, final boolean isPrepared) {
        Log.i(TAG, "getImageResource key : " + aSessionKey + " index : " + aIndex + " url : "
                + aUrl + " isFront : " + isPrepared);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processGetImageResource(aSessionKey, aIndex, aUrl, isPrepared);
    }

    static public void getSoundResource(final int aSessionKey, final String aUrl, final boolean isPrepared) {
        Log.i(TAG, "getSoundResource key : " + aSessionKey + " url : " + aUrl + " isFront : "
                + isPrepared);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processGetSoundResource(aSessionKey, aUrl, isPrepared);
    }

    /**
     * Reads the library name from the "android.app.lib_name" manifest meta-data; any failure,
     * including missing meta-data, is printed and swallowed, leaving the library unloaded.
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

    static public void mutableImageSetted(final String mutableImageId, final String aImageKey) {
        Log.i(TAG, "mutableImageSetted key : " + mutableImageId + " value : " + aImageKey);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processMutableImageSetted(mutableImageId, aImageKey);
    }

    static public void screenCaptured(final String aFilePath) {
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processCaptureScreen(aFilePath);
    }

    static public void setTotalViewHeight(int aTotalHeight) {
        Log.i(TAG, "setTotalViewHeight totalHeight : " + aTotalHeight);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processViewTotalHeight(aTotalHeight);
    }

    static public void triggerOccurred(final String layerId, final int returnPosition) {
        Log.i(TAG, "triggerOccurred layerId : " + layerId + " returnPosition : " + returnPosition);
        BaseEffectViewActivity context = sContext;
        if (context != null)
            context.processTriggerOccurred(layerId, returnPosition);
    }

    /**
     * vibrateTime is passed straight to Vibrator.vibrate, in milliseconds.
     */
    public static void vibrate(final int vibrateTime) {
        if (sContext == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseEffectViewActivity context = sContext;
                if (context != null) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null)
                        vibrator.vibrate(vibrateTime);
                }
            }
        }).start();
    }

    /**
     * Treats a product of exactly "sdk", or one containing "_sdk" or "sdk_", as an emulator; a
     * null product counts as a device.
     */
    private static final boolean isAndroidEmulator() {
        String model = Build.MODEL;
        Log.d(TAG, "model=" + model);
        String product = Build.PRODUCT;
        Log.d(TAG, "product=" + product);
        boolean isEmulator = false;
        if (product != null) {
            isEmulator =
                    product.equals("sdk")
                            || product.contains("_sdk")
                            || product.contains("sdk_");
        }
        Log.d(TAG, "isEmulator=" + isEmulator);
        return isEmulator;
    }

    /**
     * Like the other native setters, this queues the call on the GL thread because the native side
     * belongs to the renderer; the caller returns before it runs.
     */
    public void captureScreen(final String aFileName) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.captureScreen(aFileName);
            }
        });
    }

    public void deleteFolder(final String folderName) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.deleteFolder(folderName);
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

    /**
     * The order matters: the library must be loaded before any EffectViewNativeLib call, and
     * init() must build mFrameLayout before setContentView uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNativeLibraries(this);
        // Native code looks up the static callbacks on this class by its JNI-style slash-separated
        // name, so renaming or moving the class breaks them.
        EffectViewNativeLib.setCallbackClassname("com/renravik/webtoon/lib/BaseEffectViewActivity");
        sContext = this;

        mHandler = new Cocos2dxHandler(this);

        Cocos2dxHelper.init(this, this);

        mGLContextAttrs = EffectViewNativeLib.getGLContextAttrs();

        init();

        setContentView(mFrameLayout);
    }

    /**
     * Builds the view tree: an edit text used for Cocos2d-x text input sits under the subclass's
     * GL surface, and one renderer is shared by native code and the surface.
     */
    private void init() {

        ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(framelayout_params);

        ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        Cocos2dxEditText edittext = new Cocos2dxEditText(this);
        edittext.setLayoutParams(edittext_layout_params);

        mFrameLayout.addView(edittext);

        // Subclasses must return a non-null view here; runOnGLThread and the lifecycle methods
        // call it without checking.
        mGLSurfaceView = onCreateView();
        mFrameLayout.addView(mGLSurfaceView);

        // emulators get an explicit RGBA8888 / depth 16 config
        if (isAndroidEmulator())
            mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        Cocos2dxRenderer renderer = new Cocos2dxRenderer();
        EffectViewNativeLib.setCocos2dxRenderer(renderer);
        mGLSurfaceView.setCocos2dxRenderer(renderer);
        mGLSurfaceView.setCocos2dxEditText(edittext);
    }

    /**
     * Clears the static reference so later native callbacks are ignored instead of reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sContext = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    protected abstract Cocos2dxGLSurfaceView onCreateView();

    /**
     * mIsResume is cleared before the GL surface pauses, so setScrollPosition stops queueing work
     * from this point.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;

        Cocos2dxHelper.onPause();
        mGLSurfaceView.onPause();
    }

    /**
     * mIsResume is set only after the GL surface has resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Cocos2dxHelper.onResume();
        mGLSurfaceView.onResume();
        mIsResume = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected abstract boolean processCancelResource(int aSessionKey);

    protected abstract boolean processErrorOccurred(int aErrorCode);

    protected abstract boolean processGetImageResource(int aSessionKey, int aIndex, String aUrl,
                                                       boolean isPrepared);

    protected abstract boolean processCaptureScreen(final String aFileName);

    protected abstract boolean processClearAllResource();

    protected abstract boolean processGetSoundResource(int aSessionKey, String aUrl,
                                                       boolean isPrepared);

    protected abstract boolean processMutableImageSetted(String mutableImageId, String aImageKey);

    protected abstract boolean processTriggerOccurred(final String layerId, int returnPosition);

    protected abstract boolean processViewTotalHeight(int aTotalHeight);

    public void resetContent() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.resetContent();
            }
        });
    }

    /**
     * Events queued while the surface is paused wait in the queue until it runs again.
     */
    @Override
    public void runOnGLThread(Runnable r) {
        mGLSurfaceView.queueEvent(r);
    }

    public void setAudioMap(final String aAudioContents) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setJsonAudioAsset(aAudioContents);
            }
        });
    }

    public void setBackgroundBitmap(final Bitmap aBitmap) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundBitmap(aBitmap);
            }
        });
    }

    public void setBackgroundFilePath(final String aFilePath) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundFilePath(aFilePath);
            }
        });
    }

    public void setBackgroundMusicOn(final Boolean turnOn) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setBackgroundMusicOn(turnOn);
            }
        });
    }

    public void setDownloadResource(final int sessionKey, final String url, final boolean success) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setDownloadResource(sessionKey, url, success);
            }
        });
    }

    public void setDownloadResourceForceUpdate(final int sessionKey, final String url,
                                               final boolean success) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setDownloadResourceForceUpdate(sessionKey, url, success);
            }
        });
    }

    public void setHeightInfo(final int firstItemHeight, final int lastItemHeight) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setHeightInfo(firstItemHeight, lastItemHeight);
            }
        });
    }

    public void setImageAssetPathRule(final String trimmedUrl, final String rule) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setImageAssetPathRule(trimmedUrl, rule);
            }
        });
    }

    public void setJsonContent(final String aContent, final int loadingType) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setJsonContent(aContent, loadingType);
            }
        });
    }

    /**
     * Unlike the other setters, this runs on the calling thread instead of the GL thread.
     */
    public void setLocalRootPath(final String folder) {
        EffectViewNativeLib.setLocalRootPath(folder);
    }

    public void setPredownloadOn(final Boolean turnOn) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setPredownloadOn(turnOn);
            }
        });
    }

    /**
     * Scroll updates that arrive while the activity is not resumed are dropped, not queued.
     */
    public void setScrollPosition(final int aX, final int aY) {
        if (mIsResume == false)
            return;
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setScrollPosition(aX, aY);
            }
        });
    }

    public void setSoundAssetPath(final String url, final String rule) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setSoundAssetPath(url, rule);
            }
        });
    }

    public void setSoundEffectOn(final Boolean turnOn) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setSoundEffectOn(turnOn);
            }
        });
    }

    public void setZoomFactor(final float aFactor) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                EffectViewNativeLib.setZoomFactor(aFactor);
            }
        });
    }

    /**
     * Hands the dialog to mHandler so it is shown on the thread that owns the handler rather than
     * the caller's thread.
     */
    @Override
    public void showDialog(final String pTitle, final String pMessage) {
        Message msg = new Message();
        msg.what = Cocos2dxHandler.HANDLER_SHOW_DIALOG;
        msg.obj = new Cocos2dxHandler.DialogMessage(pTitle, pMessage);
        mHandler.sendMessage(msg);
    }

    @Override
    public void showEditTextDialog(final String pTitle, final String pContent,
                                   final int pInputMode,
                                   final int pInputFlag, final int pReturnType, final int pMaxLength) {
        Message msg = new Message();
        msg.what = Cocos2dxHandler.HANDLER_SHOW_EDITBOX_DIALOG;
        msg.obj = new Cocos2dxHandler.EditBoxMessage(pTitle, pContent, pInputMode, pInputFlag,
                pReturnType, pMaxLength);
        mHandler.sendMessage(msg);
    }

    /**
     * Chooses a config that meets at least the requested sizes; the six values are red, green,
     * blue, alpha, depth and stencil, in that order.
     */
    protected class Cocos2dxEGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
        protected int[] configAttribs;

        public Cocos2dxEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize,
                                        int depthSize, int stencilSize) {
            configAttribs = new int[] {
                    redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize
            };
        }

        public Cocos2dxEGLConfigChooser(int[] configAttribs) {
            this.configAttribs = configAttribs;
        }

        /**
         * Returns defaultValue when EGL cannot report the attribute, so an unreadable attribute
         * counts as 0 bits.
         */
        private int findConfigAttrib(final EGL10 egl, final EGLDisplay display, final EGLConfig config,
                                     final int attribute, final int defaultValue) {

            int[] value = new int[1];
            if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
                return value[0];
            }
            return defaultValue;
        }

        /**
         * The first call only counts the configs so the array can hold every possible match; null
         * is returned when nothing fits, even after the fallback.
         */
        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] num_config = new int[1];
            if (!egl.eglGetConfigs(display, null, 0, num_config)) {
                Log.e("device_policy", "Can not select an EGLConfig for rendering.");
                return null;
            }

            final EGLConfig[] configs = new EGLConfig[num_config[0]];
            final int[] EGL_ATTRIBUTES = new int[] {
                    EGL10.EGL_RED_SIZE, configAttribs[0],
                    EGL10.EGL_GREEN_SIZE, configAttribs[1],
                    EGL10.EGL_BLUE_SIZE, configAttribs[2],
                    EGL10.EGL_ALPHA_SIZE, configAttribs[3],
                    EGL10.EGL_DEPTH_SIZE, configAttribs[4],
                    EGL10.EGL_STENCIL_SIZE, configAttribs[5],
                    EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
                    EGL10.EGL_NONE
            };
            int[] num_matched = new int[1];
            egl.eglChooseConfig(display, EGL_ATTRIBUTES, configs, num_config[0], num_matched);

            if (num_matched[0] > 0) {
                return selectConfig(egl, display, configs, this.configAttribs);
            }

            // fall back to RGB 565, or RGBA 4444 when alpha was requested
            int[] configAttribs565 = null;
            final int[] EGL_ATTRIBUTES_565 = new int[] {
                    EGL10.EGL_RED_SIZE, 5,
                    EGL10.EGL_GREEN_SIZE, 6,
                    EGL10.EGL_BLUE_SIZE, 5,
                    EGL10.EGL_ALPHA_SIZE, 0,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
                    EGL10.EGL_NONE
            };
            final int[] EGL_ATTRIBUTES_4444 = new int[] {
                    EGL10.EGL_RED_SIZE, 4,
                    EGL10.EGL_GREEN_SIZE, 4,
                    EGL10.EGL_BLUE_SIZE, 4,
                    EGL10.EGL_ALPHA_SIZE, 4,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
                    EGL10.EGL_NONE
            };
            // The fallback choice depends only on whether alpha was requested: 0 gives 565,
            // anything else gives 4444.
            if (this.configAttribs[3] == 0) {
                egl.eglChooseConfig(display, EGL_ATTRIBUTES_565, configs, num_config[0], num_matched);
                configAttribs565 = new int[] {
                        5, 6, 5, 0, 0, 0
                };
            } else {
                egl.eglChooseConfig(display, EGL_ATTRIBUTES_4444, configs, num_config[0], num_matched);
                configAttribs565 = new int[] {
                        4, 4, 4, 4, 0, 0
                };
            }
            if (num_matched[0] > 0) {
                return selectConfig(egl, display, configs, configAttribs565);
            }

            Log.e("device_policy", "Can not select an EGLConfig for rendering.");
            return null;
        }

        /**
         * Returns the first config whose bit sizes are each at least those in inAttribs; depth and
         * stencil are checked first so colour is read only for configs that pass. Entries left
         * null by eglChooseConfig are not skipped.
         */
        public EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs, int[] inAttribs) {

            for (EGLConfig config : configs) {
                int r, g, b, a;
                int depth = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int stencil = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                if ((depth >= inAttribs[4]) && (stencil >= inAttribs[5])) {
                    r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r >= inAttribs[0]) && (g >= inAttribs[1]) && (b >= inAttribs[2])
                            && (a >= inAttribs[3])) {
                        return config;
                    }
                }
            }
            return null;
        }
    }

}
