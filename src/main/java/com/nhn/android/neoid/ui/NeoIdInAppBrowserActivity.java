package com.nhn.android.neoid.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.util.DeviceAppInfo;

public class NeoIdInAppBrowserActivity extends Activity implements View.OnClickListener
{
    private static final String TAG = "NeoIdSDK|NeoIdInAppBrowserActivity";

    private Context                         mContext;
    private LinearLayout					mNaviBar;
    private ImageView						mImgSeperator;
    private ImageView						mImgCloseButton;
    private WebView 						mWebView;
    private LinearLayout 					mWholeView;
	private ProgressBar						mWebviewProgressbar;
    private boolean                         mInFromTokenLoginActivity;
    public String                           mInOAuthUrl;
    private String                          mWebViewContent;

    private class InAppWebViewClient extends WebViewClient
    {
        private String preUrl = "";

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend)
        {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView webview, String url)
        {
            super.onPageFinished(webview, url);

            if (mWebviewProgressbar != null) {
                mWebviewProgressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            
            if (NeoIdDefine.DEVELOPER_VERSION) {
                Log.d(TAG, "[star] pre url : " + preUrl);
                Log.d(TAG, "[star]     url : " + url);
            }

            // Runs before super so a finish URL reached without shouldOverrideUrlLoading, such as
            // the first load or a server redirect, still ends the flow, and the progress bar is
            // never shown for it.
            if (isFinalUrl(false, preUrl, url)) {
                mWebView.stopLoading();
                // From token login the finish URL goes back to the caller as the activity result;
                // otherwise it is handed to NeoIdSdkManager.callFinish and no result is set.
                if (mInFromTokenLoginActivity == true) {
                    Intent intent = new Intent().putExtra(NeoIdInAppBrowserOutIntentData.INTENT_PARAM_KEY_URL, url);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    NeoIdSdkManager.callFinish(mContext, url, null);
                }
                finishInAppActivity();
                return;
            }

            super.onPageStarted(webview, url, favicon);

            if (mWebviewProgressbar != null) {
                mWebviewProgressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
        {
            if (mWebviewProgressbar != null) {
                mWebviewProgressbar.setVisibility(View.GONE);
            }
            super.onReceivedError(webview, errorCode, description, failingUrl);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError error)
        {
            if (mWebviewProgressbar != null) {
                mWebviewProgressbar.setVisibility(View.GONE);
            }
            super.onReceivedError(webview, request, error);
        }
        
        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (NeoIdDefine.DEVELOPER_VERSION) {
                Log.d(TAG, "[over] pre url : " + preUrl);
                Log.d(TAG, "[over]     url : " + url);
            }

            // This is the same finish check as in onPageStarted, so whichever callback sees the
            // finish URL first closes the activity.
            if (isFinalUrl(true, preUrl, url)) {
                mWebView.stopLoading();
                if (mInFromTokenLoginActivity == true) {
                    Intent intent = new Intent().putExtra(NeoIdInAppBrowserOutIntentData.INTENT_PARAM_KEY_URL, url);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    NeoIdSdkManager.callFinish(mContext, url, null);
                }
                finishInAppActivity();
                return true;
            }
            
            // A URL outside the permitted list opens in an outside app through ACTION_VIEW and
            // never loads here, so preUrl is left unchanged.
            if (loadBrowser(url) == true) {
                Intent intentThirdParty = new Intent(Intent.ACTION_VIEW);
                intentThirdParty.setData(Uri.parse(url));

                try {
                    startActivity(intentThirdParty);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "no activity for url");
                }
                return true;
            }

            // Loading by hand and returning true keeps every navigation in this WebView and
            // records it as preUrl for the next check.
            view.loadUrl(url);
            preUrl = url;
            return true;
		}
    }

    private class InAppWebChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {

            if (mWebviewProgressbar != null) {
                mWebviewProgressbar.setProgress(newProgress);
            }
        }
    }

    private byte[] drawableByteBottomBackGroundImg;
    private byte[] drawableByteCloseBtnImg;

    /**
     * stopLoading is guarded so that an error from the WebView cannot keep finish() from running.
     */
    private void finishInAppActivity() {

        try {
            mWebView.stopLoading();
        } catch (Exception e) {
            Log.e(TAG, "clear webView fail");
            e.printStackTrace();
        }

        finish();
    }

    @Override
    public void onClick(View view)
    {
        if (view == mImgCloseButton) {
            finishInAppActivity();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        initData();
        initView();
        registerSizeChangeListener();

        if (NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "webview url -> " + mInOAuthUrl);

        // Without a URL nothing is loaded and the activity shows an empty page until it is closed.
        if (mInOAuthUrl == null) return;
        if (TextUtils.isEmpty(mWebViewContent)) {
            mWebView.loadUrl(mInOAuthUrl);
        } else {
            if (NeoIdDefine.DEVELOPER_VERSION) Log.d(TAG, "webview content -> " + mWebViewContent);
            // The content is loaded with the OAuth URL as its base, so relative links and
            // same-origin rules act as if the page came from that URL.
            mWebView.loadDataWithBaseURL(mInOAuthUrl, mWebViewContent, "text/html", null, null);
        }
    }

    private void initData() {
        mContext = this;

        if (getIntent() != null) {
            // If the extra is missing, the flow is treated as not coming from token login and ends
            // through NeoIdSdkManager.callFinish.
            mInFromTokenLoginActivity = getIntent().getBooleanExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_FROM_TOKEN_LOGIN, false);
            mInOAuthUrl = getIntent().getStringExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_URL);
            mWebViewContent = getIntent().getStringExtra(NeoIdInAppBrowserInIntentData.INTENT_PARAM_KEY_CONTENT);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // This must be called before setContentView, which happens at the end of initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        drawableByteBottomBackGroundImg = NeoIdImage.hexToByteArray(NeoIdImage.drawableByteStrBottomBackGroundImg);
        drawableByteCloseBtnImg = NeoIdImage.hexToByteArray(NeoIdImage.drawableByteStrCloseBtnImg);

        mWebviewProgressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The progress bar is a 5 px strip with range 0 to 100, which matches the values
        // WebChromeClient reports.
        LinearLayout.LayoutParams paramsWebProgressbar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5);
        mWebviewProgressbar.setLayoutParams(paramsWebProgressbar);
        mWebviewProgressbar.setVisibility(View.GONE);
        mWebviewProgressbar.setMax(100);

        mWebView = new WebView(this);
        // Weight 1 lets the WebView take all height left after the progress bar and the 40 dp
        // navigation bar.
        LinearLayout.LayoutParams paramsWebView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        mWebView.setLayoutParams(paramsWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        mWebView.setWebViewClient(new InAppWebViewClient());
        mWebView.setWebChromeClient(new InAppWebChromeClient());
        mWebView.setDownloadListener(mDefaultDownloadListener);

        // The SDK's own agent is appended to the WebView default instead of replacing it, so the
        // site still sees a normal browser agent.
        StringBuilder tmpWebviewUserAgent = new StringBuilder(mWebView.getSettings().getUserAgentString());
        tmpWebviewUserAgent.append(" ").append(DeviceAppInfo.getUserAgent(this));
        String userAgent = tmpWebviewUserAgent.toString();
        mWebView.getSettings().setUserAgentString(userAgent);
        
        mNaviBar = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) NeoIdImage.convertDpToPixel(40f, mContext));
        mNaviBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mNaviBar.setLayoutParams(params);
        mNaviBar.setOrientation(LinearLayout.HORIZONTAL);

        BitmapDrawable drawableBottomBackGroundImg = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(drawableByteBottomBackGroundImg, 0, drawableByteBottomBackGroundImg.length));
        try {
            mNaviBar.setBackground(drawableBottomBackGroundImg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mImgSeperator = new ImageView(this);
        LinearLayout.LayoutParams paramsSeperator = new LinearLayout.LayoutParams((int) NeoIdImage.convertDpToPixel(1f, mContext), LinearLayout.LayoutParams.MATCH_PARENT);
        mImgSeperator.setLayoutParams(paramsSeperator);
        mImgSeperator.setBackgroundColor(Color.argb(255, 0, 0, 0));
        mImgSeperator.invalidate();

        mImgCloseButton = new ImageView(this);
        // The close button is a quarter of the screen width and 64/3 dp tall.
        LinearLayout.LayoutParams paramsImgClose = new LinearLayout.LayoutParams(NeoIdImage.getScreenWidth((Activity) mContext) / 4, (int) NeoIdImage.convertDpToPixel(64f / 3, mContext));
        BitmapDrawable drawableCloseBtnImg = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(drawableByteCloseBtnImg, 0, drawableByteCloseBtnImg.length));

        mImgCloseButton.setLayoutParams(paramsImgClose);
        mImgCloseButton.setImageDrawable(drawableCloseBtnImg);
        mImgCloseButton.setClickable(true);
        mImgCloseButton.setOnClickListener(this);
        
        mNaviBar.addView(mImgSeperator);
        mNaviBar.addView(mImgCloseButton);

        mWholeView = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWholeView.setLayoutParams(params2);
        mWholeView.setOrientation(LinearLayout.VERTICAL);
        mWholeView.addView(mWebviewProgressbar);
        mWholeView.addView(mWebView);
        mWholeView.addView(mNaviBar);

        setContentView(mWholeView);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        drawableByteBottomBackGroundImg = null;
        drawableByteCloseBtnImg = null;

        // The WebView is stopped and detached from its parent before destroy(), since destroy() is
        // meant for a WebView no longer in the view tree.
        if (mWebView != null) {
            mWebView.stopLoading();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);

            if (mWholeView != null) {
                mWholeView.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mWebView != null) {
            // WebView timers are shared by all WebViews in the process, so they are resumed here
            // along with this view's onResume.
            mWebView.resumeTimers();
            mWebView.onResume();
        }
    }

    @SuppressWarnings("deprecation")
	private void registerSizeChangeListener ()
    {
        final View activityRootView = mWholeView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                // The gap is the root height minus the visible frame. Above 100 px it is taken as
                // a soft keyboard, and the navigation bar is hidden so the page keeps room.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100)
                {
                    // if more than 100 pixels, its probably a keyboard...
                    mNaviBar.setVisibility(View.GONE);
                }
                else
                {
                    mNaviBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // oauth 종료 URL 판단 Function
    private boolean isFinalUrl(boolean isOverride, String preUrl, String curUrl) {
        boolean retval = false;

        if (curUrl != null && NeoIdDefine.URLCOND_FINISH != null && curUrl.startsWith(NeoIdDefine.URLCOND_FINISH)) {
            retval = true;
        }

        return retval;
    }

    /**
     * True means the URL leaves the WebView. An empty URL or about:blank stays inside.
     */
    private boolean loadBrowser(String url) {
        if (url.length() > 0 && !url.contentEquals("about:blank") ) {
            for (int pos=0; pos < NeoIdDefine.URLCOND_WEBVIEW_PERMITTED.size(); pos++) {
                if (url.equalsIgnoreCase(NeoIdDefine.URLCOND_WEBVIEW_PERMITTED.get(pos)) || url.startsWith(NeoIdDefine.URLCOND_WEBVIEW_PERMITTED.get(pos) + "?") || url.startsWith(NeoIdDefine.URLCOND_WEBVIEW_PERMITTED.get(pos) + "/")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    final DownloadListener mDefaultDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The first try sends the server's mimetype. If no activity takes it, setData drops
            // the type and the bare URI is tried again.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            try{
                startActivity(intent);
            } catch(Throwable e) {
                e.printStackTrace();
                try {
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    public class NeoIdInAppBrowserInIntentData {
        public static final String INTENT_PARAM_KEY_URL = "url";
        public static final String INTENT_PARAM_KEY_FROM_TOKEN_LOGIN = "from_token_login";
        public static final String INTENT_PARAM_KEY_CONTENT = "content";
    }

    public class NeoIdInAppBrowserOutIntentData {
        public static final String INTENT_PARAM_KEY_URL = "url";
    }
}
