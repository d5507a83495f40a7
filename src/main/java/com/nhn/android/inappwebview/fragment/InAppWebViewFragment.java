package com.nhn.android.inappwebview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bb.WebViewFactory;

import cb.CustomViewCallback;
import cb.EntryOpener;
import cb.FragmentCallback;
import cb.WebViewListener;

import com.nhn.webkit.Fail;
import com.nhn.webkit.PluginHandler;
import com.nhn.webkit.SslCallback;
import com.nhn.webkit.WebClient;
import com.nhn.webkit.WebHandler;
import com.nhn.webkit.WebResponse;
import com.nhn.webkit.WebViewTimers;
import com.nhn.webkit.WebViewUtils;
import com.nhn.webkit.WebViewWrapper;
import com.nhn.webkit.ZipFileSource;

import db.UrlLoader;
import db.UrlSchemeHandler;

import app.webkit.ErrorDialogs;
import app.webkit.LayoutBuilder;
import app.webkit.ProgressBarLayout;

import fb.EventTracker;

import hb.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

@SuppressLint({"NewApi"})
public class InAppWebViewFragment extends Fragment implements WebViewListener, LayoutBuilder.ViewProvider, PluginHandler.PluginHost {
    protected static boolean timersEnabled = true;
    public static ArrayList<InAppWebViewFragment> fragmentStack = new ArrayList();
    protected EntryOpener retryListener;
    Bundle savedState = null;
    protected Vector<PluginHandler> pluginHandlers = new Vector<>();
    protected View containerView = null;
    protected WebViewWrapper webView = null;
    protected WebClient webClient = null;
    protected WebHandler webHandler = null;
    boolean enabled = true;
    String pendingUrl = null;
    boolean timersRunning = false;
    protected boolean suspended = false;
    protected boolean paused = false;
    boolean keepTimers = false;
    String errorUrl = null;
    public String referer = null;
    UrlLoader urlLoader = null;
    protected int lastErrorCode = -1;
    boolean needsReload = false;
    boolean clearCacheOnDestroy = false;
    private ProgressBarLayout progressLayout = null;
    private String customTag = null;
    protected LayoutBuilder viewHelper = null;
    private boolean pendingRestore = false;
    protected boolean pauseWebViewOnLifecycle = true;
    protected DialogInterface.OnClickListener retryClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                // A retry that arrives after the fragment is detached, removing, or the activity
                // is finishing is ignored.
                if (InAppWebViewFragment.this.getActivity() != null && !InAppWebViewFragment.this.isDetached() && !InAppWebViewFragment.this.isRemoving()) {
                    if (InAppWebViewFragment.this.getActivity().isFinishing()) {
                        EventTracker.log("InappWebView", "Activity is already finished.");
                    } else if (WebViewUtils.isNetworkAvailable()) {
                        InAppWebViewFragment.this.webView.reload();
                    } else if (InAppWebViewFragment.this.webView == null || !InAppWebViewFragment.this.webView.canGoBack()) {
                        InAppWebViewFragment.this.getActivity().finish();
                    } else {
                        InAppWebViewFragment.this.webView.goBack();
                        if (InAppWebViewFragment.this.retryListener != null) {
                            InAppWebViewFragment.this.retryListener.open(InAppWebViewFragment.this.webView.getView(), which, "network.retry");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    protected long startTime = 0;
    private FragmentCallback contentCallback = new FragmentCallback() {
    };
    public ImageView snapshotView = null;
    CustomViewCallback customViewDialog = null;

    // Keeps fragmentStack free of duplicates. Before a new fragment becomes the top, the current
    // top gets a snapshot in place of its web view.
    public static void addFragment(InAppWebViewFragment fragment) {
        if (!fragmentStack.contains(fragment)) {
            detachTopFragment();
            fragmentStack.add(fragment);
        }
    }

    // Only the last entry is the visible fragment. An empty stack is a no-op.
    public static void resumeTopFragment() {
        int size = fragmentStack.size();
        if (size > 0) {
            InAppWebViewFragment obj = fragmentStack.get(size - 1);
            if (obj != null) {
                obj.reattachWebView();
            }
        }
    }

    // Removing a fragment that is not in the stack has no effect. Otherwise the new top gets its
    // web view back in its container.
    public static void removeFragment(InAppWebViewFragment fragment) {
        if (fragmentStack.contains(fragment)) {
            fragmentStack.remove(fragment);
            resumeTopFragment();
        }
    }

    public static void detachTopFragment() {
        int size = fragmentStack.size();
        if (size > 0) {
            InAppWebViewFragment obj = fragmentStack.get(size - 1);
            if (obj != null) {
                obj.detachWebView();
            }
        }
    }

    // Slide-window stacking works only on supported, non-legacy devices. The host activity's
    // simple class name must be SlideWindowActivity or InAppBrowserActivity.
    private boolean isSlideWindow() {
        if (!DeviceUtils.isSupported() || DeviceUtils.isLegacy()) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || (!"SlideWindowActivity".equals(activity.getClass().getSimpleName()) && !"InAppBrowserActivity".equals(activity.getClass().getSimpleName()))) {
            return false;
        }
        return true;
    }

    private void reloadPending(WebViewWrapper web) {
        if (web != null) {
            web.reload();
            this.pendingRestore = false;
        }
    }

    // Does nothing outside a slide window. If a snapshot exists, the web view goes back into the
    // snapshot's parent and the snapshot is dropped. Otherwise the web view is put back into the
    // layout container. Any failure is swallowed, so a half-done swap leaves the views as they
    // were at that point.
    public void reattachWebView() {
        if (this.webView != null && isSlideWindow()) {
            try {
                if (this.snapshotView != null) {
                    ViewGroup parent = (ViewGroup) this.snapshotView.getParent();
                    if (parent != null) {
                        // Adding a view that already has a parent throws, so the view is re-added
                        // only when it is detached.
                        if (this.webView.getParent() == null) {
                            parent.addView(this.webView.getView());
                        }
                        parent.removeView(this.snapshotView);
                        this.snapshotView = null;
                        parent.invalidate();
                    } else {
                        this.snapshotView = null;
                        if (this.viewHelper != null && this.webView.getParent() == null) {
                            this.viewHelper.contentSlot.addView(this.webView.getView());
                            this.viewHelper.contentSlot.invalidate();
                        }
                    }
                } else if (this.viewHelper != null && this.webView.getParent() == null) {
                    this.viewHelper.contentSlot.addView(this.webView.getView());
                    this.viewHelper.contentSlot.invalidate();
                }
            } catch (Exception e) {
            }
        }
    }

    // The snapshot covers the web view while it is hidden. The web view itself leaves the
    // hierarchy only when this fragment is paused, so a fragment that is still running keeps
    // drawing under the image.
    public void detachWebView() {
        if (this.webView != null && isSlideWindow()) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            if (parent != null) {
                takeSnapshot(parent, this.webView);
                if (this.paused && this.webView != null) {
                    parent.removeView(this.webView.getView());
                }
            }
        }
    }

    protected void setupWebView() {
        this.webView.setWebClient(WebViewFactory.createWebClient(this.webView, this));
        this.webHandler = WebViewFactory.createWebHandler(getActivity(), this.webView, this);
        this.webHandler.setHost(this);
        this.webView.setWebHandler(this.webHandler);
        this.webView.setWebViewListener(this);
        if (DeviceUtils.isLegacy()) {
            this.webView.setFragmentCallback(this.contentCallback);
        }
    }

    public boolean isCustomViewShowing() {
        if (this.customViewDialog != null) {
            return this.customViewDialog.isShowing();
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrl(WebViewWrapper web, String url) {
        return false;
    }

    public void loadUrlChecked(String url) {
        // Stops the current load first, so a page still in progress cannot finish after the new
        // URL has been routed.
        this.webView.stopLoading();
        StringBuffer buff = new StringBuffer(url);
        // Plugin handlers get first claim on the URL, so they can take it before any intent or app
        // scheme dispatch or page load.
        if (handlePluginUrl(buff)) {
            return;
        }
        // Intent and app schemes are tried only for non-web URLs. If neither handler takes one, it
        // still falls through to loadUrl.
        if (!UrlSchemeHandler.isWebUrl(url)) {
            if (UrlSchemeHandler.handleIntentScheme(getActivity(), url)) {
                return;
            }
            if (UrlSchemeHandler.handleAppScheme(getActivity(), url)) {
                return;
            }
        }
        if (this.referer == null) {
            this.webView.loadUrl(buff.toString());
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Referer", this.referer);
        this.webView.loadUrl(buff.toString(), header);
        // The referer is used once: it is cleared after the first load that sends it, and later
        // loads go without the header unless it is set again.
        this.referer = null;
    }

    public boolean handleBackPressed() {
        boolean ret = true;
        if (this.customViewDialog == null || !this.customViewDialog.isShowing()) {
            if (!this.webView.canGoBack()) {
                ret = false;
            } else {
                this.webView.goBack();
            }
        } else {
            this.customViewDialog.onHideCustomView();
        }
        return ret;
    }

    // While suspended the call does nothing. If not forced, timers pause only when this fragment
    // is paused and keepTimers is off. timersRunning guards against pausing twice.
    public void pauseTimers(boolean force) {
        if (this.suspended) {
            return;
        }
        if (timersEnabled) {
            if (this.timersRunning) {
                if (force || (!this.keepTimers && this.paused)) {
                    this.timersRunning = false;
                    WebViewTimers.timerStatus = WebViewTimers.TimerStatus.Controlled;
                    timersEnabled = true;
                    this.webView.pauseTimers();
                }
            }
        }
    }

    // Handlers are tried in order. The first one that returns true ends the loop. A handler with
    // code 1006 also ends it, but the result stays false.
    protected boolean handlePluginUrl(StringBuffer bu) {
        String url = bu.toString();
        boolean ret = false;
        Iterator it = this.pluginHandlers.iterator();
        while (it.hasNext()) {
            PluginHandler handler = (PluginHandler) it.next();
            if (!handler.canHandle(url)) {
                continue;
            }
            this.needsReload = true;
            // Code 1006 stops the dispatch without consuming the URL
            if (handler.getCode() == 1006) {
                break;
            }
            ret = handler.handleUrl(this.webView, url, null);
            if (ret) {
                break;
            }
        }
        return ret;
    }

    // Resumes only if timers are not already running under this fragment, so repeated onResume
    // calls do not stack.
    public void resumeTimers() {
        if (this.suspended) {
            return;
        }
        if (timersEnabled && !this.timersRunning) {
            this.timersRunning = true;
            WebViewTimers.timerStatus = WebViewTimers.TimerStatus.Controlled;
            timersEnabled = true;
            this.webView.resumeTimers();
        }
    }

    public void setCustomView(CustomViewCallback viewCallback) {
        this.customViewDialog = viewCallback;
        if (this.webView != null) {
            this.webView.setCustomViewCallback(this.customViewDialog);
        }
    }

    // RGB_565 halves memory compared with ARGB_8888, at the cost of alpha. A zero-sized container
    // makes createBitmap throw, and the exception is swallowed, leaving snapshotView unchanged.
    public void takeSnapshot(ViewGroup container, WebViewWrapper web) {
        try {
            Bitmap bm = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.RGB_565);
            container.draw(new Canvas(bm));
            this.snapshotView = new ImageView(getActivity());
            this.snapshotView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.snapshotView.setImageBitmap(bm);
            container.addView(this.snapshotView);
        } catch (Exception e) {
        }
    }

    // Returns true only for the listed codes. The error dialog is shown only for these.
    public static boolean isNetworkError(int errorCode) {
        switch (errorCode) {
            case -14:
            case -2:
            case -12:
            case -10:
            case -8:
            case -6:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onReceivedError(WebViewWrapper webView2, int errorCode, String description, String failingUrl) {
        if (getActivity().isFinishing()) {
            EventTracker.log("InappWebView", "Activity is already finished.");
        } else if (!isDetached() && !isRemoving()) {
            if (!DeviceUtils.isLegacy()) {
                if (isNetworkError(errorCode)) {
                    if (!WebViewUtils.isNetworkAvailable()) {
                        // Replaces the failing page only when the device is actually offline. Code
                        // -2 adds the "?nerror" query to the blank page.
                        webView2.loadUrl("about:blank" + (errorCode == -2 ? "?nerror" : ""));
                    }
                    AlertDialog.Builder builder = ErrorDialogs.buildDialog(getActivity(), this.retryClickListener, errorCode, description, failingUrl);
                    if (builder != null) {
                        builder.show();
                    }
                }
            }
        }
    }

    @Override
    public WebResponse shouldInterceptRequest(WebViewWrapper webView2, String url) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.webHandler.onActivityResult(requestCode, resultCode, data);
        Iterator it = this.pluginHandlers.iterator();
        // The empty loop body is intended: delivery stops at the first plugin that reports it
        // consumed the result.
        while (it.hasNext() && !((PluginHandler) it.next()).onActivityResult(this.webView, requestCode, resultCode, data)) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers in the stack before super.onCreate, so the previous top is already hidden when
        // this fragment builds its view.
        if (isSlideWindow()) {
            addFragment(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context;
        if (container == null) {
            context = getActivity();
        } else {
            context = container.getContext();
        }
        // The timers singleton follows the most recently created web view, and onDestroy clears
        // it.
        this.webView = WebViewFactory.createWebView(context);
        WebViewTimers.getInstance().setWebView(this.webView);
        setupWebView();
        this.viewHelper = new LayoutBuilder();
        this.containerView = this.viewHelper.buildLayout(context, this.webView, this);
        attachToContainer((ViewGroup) this.containerView, this.webView);
        return this.containerView;
    }

    // Order matters here. Timers are paused or handed off before destroy, and the cache is cleared
    // while the view still exists. Then the fragment leaves the stack, which restores the fragment
    // below it.
    @Override
    public void onDestroy() {
        if (this.webView != null) {
            if (!this.suspended) {
                this.webView.stopLoading();
            }
            this.webView.release();
            if (WebViewTimers.getInstance().isManaged()) {
                WebViewTimers.getInstance().onDestroy(this.webView);
            } else {
                pauseTimers(true);
            }
            if (this.clearCacheOnDestroy) {
                this.webView.clearCache(false);
            }
            this.webView.destroy();
            WebViewTimers.getInstance().setWebView(null);
        }
        if (this.snapshotView != null) {
            ViewGroup parent = (ViewGroup) this.snapshotView.getParent();
            if (parent != null) {
                parent.removeView(this.snapshotView);
                this.snapshotView = null;
            } else {
                this.snapshotView = null;
            }
        }
        if (isSlideWindow()) {
            removeFragment(this);
        }
        Iterator it = this.pluginHandlers.iterator();
        while (it.hasNext()) {
            ((PluginHandler) it.next()).destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (this.webView != null && isResumed()) {
            this.webView.freeMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        // Closes any full-screen custom view before pausing, so it is not left attached to a
        // paused web view.
        this.webView.onHideCustomView();
        this.paused = true;
        if (WebViewTimers.getInstance().isManaged()) {
            WebViewTimers.getInstance().onPause(this.webView);
        } else {
            pauseTimers(false);
        }
        if (this.pauseWebViewOnLifecycle) {
            this.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pauseWebViewOnLifecycle) {
            this.webView.onResume();
        }
        // paused is cleared before the timer logic, so pauseTimers(false) checks see the current
        // state.
        this.paused = false;
        if (WebViewTimers.getInstance().isManaged()) {
            WebViewTimers.getInstance().onResume(this.webView);
        } else {
            resumeTimers();
        }
        if (this.needsReload) {
            this.webView.reload();
            this.needsReload = false;
        }
        if (DeviceUtils.isLegacy() && this.pendingRestore) {
            reloadPending(this.webView);
        }
    }

    @Override
    public void onUrlLoad(WebViewWrapper web, String url) {
        // On legacy devices every URL load callback fails immediately.
        if (DeviceUtils.isLegacy()) {
            Fail.fail();
            throw null;
        }
    }

    // Empty hook, called from onCreateView with the built container and web view, for subclasses
    // to add their own views.
    public void attachToContainer(ViewGroup container, WebViewWrapper web) {
    }

    public View getOverlayView(View container) {
        return container;
    }

    @Override
    public View getBottomView(View overlayContainer) {
        return null;
    }

    public View getCornerView(View overlayContainer) {
        return null;
    }

    @Override
    public View getTopView(View overlayContainer) {
        return null;
    }

    @Override
    public View getContentView(View container, ZipFileSource webview) {
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View getFloatingView(View overlayContainer) {
        return null;
    }

    public View getBottomOverlayView(View overlayContainer) {
        return overlayContainer;
    }

    @Override
    public View getToastView(View overlayContainer) {
        return null;
    }

    @Override
    public View getBreakView(View overlayContainer) {
        return null;
    }

    @Override
    public View getAdView(View overlayContainer) {
        return null;
    }

    @Override
    public void onReceivedSslError(WebViewWrapper arg0, SslCallback handler, SslError arg2) {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void onPageStarted(WebViewWrapper webViewWrapper, String url, Bitmap favicon) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
