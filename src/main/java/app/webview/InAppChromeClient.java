package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import browser.FileChooser;
import listener.CustomViewListener;
import listener.IconTitleListener;
import listener.JsDialogHandler;
import listener.LocationAgreement;
import listener.ProgressListener;
import listener.WindowListener;

import app.webkit.CustomViewHandler;
import app.webkit.PermissionDialog;

import logging.Logger;
import util.DeviceInfo;
import util.PermissionHelper;

import com.nhn.android.searchserviceapi.R;
import com.nhn.webkit.ChromeClient;
import com.nhn.webkit.InAppWebView;
import com.nhn.webkit.WebFileChooserParams;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * InAppWebView 에서 WebChromeClient 를 다루기 위한 클래스
 */
@SuppressLint("NewApi")
public class InAppChromeClient extends WebChromeClient implements ChromeClient {

    /**
     * Must be an Activity for the geolocation check and permission dialogs, which cast it without
     * checking; it is null after detachContext.
     */
    public Context context;
    public ProgressListener progressListener = null;
    public LocationAgreement locationAgreement = null;
    public IconTitleListener iconTitleListener = null;
    public CustomViewListener customViewListener = null;
    public JsDialogHandler jsDialogHandler = null;
    public WindowListener windowListener = null;
    /**
     * Both are set only by attachFragment; until then activity results and file chooser requests
     * are dropped.
     */
    FileChooser fragmentDelegate;
    FileChooser.FileChooserHandler fileChooserHandler;

    /**
     * Set on every prompt before the asynchronous permission check, so they hold the most recent
     * request.
     */
    public String geoOrigin;
    public GeolocationPermissions.Callback geoPermissionCallback;

    /**
     * Full-screen views go first to customViewListener, then to customViewContainer; hiding
     * follows the same order.
     */
    private View customView = null;
    /** 동영상이 전체화면일 경우에 대한 처리 */
    public CustomViewListener customViewContainer = null;

    PermissionDialog permissionHandler = null;

    public InAppChromeClient (Context context){
        this.context = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentDelegate != null) {
            fragmentDelegate.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void attachFragment(Fragment fragment) {
        // Calling this again replaces the previous delegate, and results are then forwarded only
        // to the new one.
        fragmentDelegate = new FileChooser(context, fragment);
        fileChooserHandler = new FileChooser.FileChooserHandler() {
            @Override
            public boolean onShowFileChooser(InAppWebView view, ValueCallback<Uri[]> filePathCallback, WebFileChooserParams fileChooserParams) {
                return fragmentDelegate.showFileChooser(view, filePathCallback, fileChooserParams);
            }
        };
    }

    /** 비디오 기본 포스터 이미지 전달 */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if(customViewListener != null){
            return customViewListener.getDefaultVideoPoster();
        }else {
            return super.getDefaultVideoPoster();
        }
    }

    /** 비디오 로딩 중 표시할 뷰 전달 */
    @Override
    public View getVideoLoadingProgressView() {
        if(customViewListener != null){
            return customViewListener.createLoadingView();
        }else {
            return super.getVideoLoadingProgressView();
        }
    }

    /** 창닫기 */
    @Override
    public void onCloseWindow(WebView webview) {
        if(windowListener != null){
            windowListener.onCloseWindow((InAppWebView)webview);
        }else {
            super.onCloseWindow(webview);
        }
    }

    /** consoleLog 메시지 받을때 */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Fields are joined without separators, e.g. message "hi", line 12, source "a.js" gives
        // "Log : hiline :12SourceID : a.js".
        Logger.log("InappWebView", "Log : "+consoleMessage.message()+"line :"+consoleMessage.lineNumber()+"SourceID : "+consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    /** 새창으로 열기 */
    @Override
    public boolean onCreateWindow(WebView webview, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if(windowListener != null){
            return windowListener.onCreateWindow((InAppWebView)webview, isDialog, isUserGesture, resultMsg);
        }else {
            return super.onCreateWindow(webview, isDialog, isUserGesture, resultMsg);
        }
    }

    /** 위치정보 요청 시 호출. 사용자 위치정보 전송에 대한 동의를 하도록 뷰를 제공*/
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The origin and callback are stored before the check, so a newer prompt overwrites an
        // unanswered one.
        geoOrigin = origin;
        geoPermissionCallback = callback;
        if(locationAgreement != null){
            // The OS location permission is checked first; per-origin consent is asked only if it
            // is granted.
            PermissionHelper.checkLocationPermission((Activity) context, new PermissionHelper.Callback() {
                @Override
                public void onPermissionResult(int requestCode, boolean allow, String[] permissions) {
                    if (allow) {
                        if(locationAgreement.isAllowed(origin)){
                            // The last argument false means the decision is not retained, so the
                            // page is asked again next time.
                            callback.invoke(origin, true, false);
                        }else{
                            Logger.log("TAG", "Location Agreement not setting.. 1");
                            callback.invoke(origin, false, false);
                        }
                    } else {
                        callback.invoke(origin, false, false);
                        // The page is refused before the settings prompt, so it is not left
                        // waiting on the user.
                        PermissionHelper.showSettingsPrompt((Activity) context, requestCode);
                    }
                }
            });
        }else{
            Logger.log("TAG", "Location Agreement not setting.. 2");
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /** 전체 화면 뷰 숨김 */
    @Override
    public void onHideCustomView() {
        if(customViewListener != null){
            customViewListener.onHideCustomView();
        }else if(customViewContainer != null) {
            customViewContainer.onHideCustomView();
        }
    }

    /** javaScript 에서 alert 호출시 호출됨 */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {

        // A registered handler takes over entirely and its return value decides whether the
        // platform shows a dialog.
        if (jsDialogHandler != null) {
            return jsDialogHandler.onJsAlert((InAppWebView) webView, url, message, result);
        }

        if (((InAppWebView)webView).isJsDialogEnabled()) {
            final Context context = webView.getContext();
            // Every path must end the JsResult: a finishing or non-Activity context cancels at
            // once rather than leaving the script blocked.
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                String title = describeOrigin(context, url);
                int okButton = R.string.dialog_ok;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(title);
                // Back or outside-touch dismissal cancels the result, so each dialog resolves
                // exactly once.
                dialogBuilder.setOnCancelListener(new CancelListener(result));
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(okButton, new PromptListener(result, null));
                dialogBuilder.show();
            } else {
                result.cancel();
            }
            // True tells WebView this client has handled the dialog, including the cancelled case.
            return true;
        }

        return super.onJsAlert(webView, url, message, result);
    }

    /** 페이지를 떠날 때 beforeunload 확인 창 호출시 호출됨*/
    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, final JsResult result) {
        if (jsDialogHandler != null) {
            return jsDialogHandler.onJsBeforeUnload((InAppWebView) webView, url, message, result);
        }

        if (((InAppWebView)webView).isJsDialogEnabled()) {
            final Context context = webView.getContext();
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                String title = context.getString(R.string.before_unload_title);
                // The page message is formatted into the platform string instead of being shown by
                // itself.
                String message2 = context.getString(R.string.before_unload_message, message);
                int okButton = R.string.before_unload_leave;
                int cancelButton = R.string.before_unload_stay;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(title);
                dialogBuilder.setOnCancelListener(new CancelListener(result));
                dialogBuilder.setMessage(message2);
                // "Leave" confirms and lets the navigation go ahead; "stay" and dismissal cancel
                // it.
                dialogBuilder.setPositiveButton(okButton, new PromptListener(result, null));
                dialogBuilder.setNegativeButton(cancelButton, new CancelListener(result));
                dialogBuilder.show();
            } else {
                result.cancel();
            }

            return true;
        }

        return super.onJsBeforeUnload(webView, url, message, result);
    }

    /** javascript 에서 confirm 함수 호출시 호출됨 */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
        if (jsDialogHandler != null) {
            return jsDialogHandler.onJsConfirm((InAppWebView) webView, url, message, result);
        }

        if (((InAppWebView)webView).isJsDialogEnabled()) {
            final Context context = webView.getContext();
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                String title = describeOrigin(context, url);
                int i = R.string.dialog_ok;
                int i2 = R.string.dialog_cancel;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(title);
                dialogBuilder.setOnCancelListener(new CancelListener(result));
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(i, new PromptListener(result, null));
                dialogBuilder.setNegativeButton(i2, new CancelListener(result));
                dialogBuilder.show();
            } else {
                result.cancel();
            }

            return true;
        }

        return super.onJsConfirm(webView, url, message, result);
    }

    /** javascript 에서 prompt 함수 호출시 호출됨 */
    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
        if (jsDialogHandler != null) {
            return jsDialogHandler.onJsPrompt((InAppWebView) webView, url, message, defaultValue, result);
        }

        if (((InAppWebView)webView).isJsDialogEnabled()) {

            final Context context = webView.getContext();
            if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {

                String title = describeOrigin(context, url);
                int okButton = R.string.dialog_ok;
                int cancelButton = R.string.dialog_cancel;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(title);
                dialogBuilder.setOnCancelListener(new CancelListener(result));
                View view = LayoutInflater.from(context).inflate(R.layout.js_prompt_dialog, null);

                EditText promptInput = (EditText) view.findViewById(R.id.prompt_value);
                promptInput.setText(defaultValue);
                // A non-null input makes PromptListener cast the result to JsPromptResult, so it
                // is passed only here.
                dialogBuilder.setPositiveButton(okButton, new PromptListener(result, promptInput));

                TextView textView = (TextView) view.findViewById(R.id.prompt_message);
                textView.setText(message);
                dialogBuilder.setView(view);

                dialogBuilder.setNegativeButton(cancelButton, new CancelListener(result));
                dialogBuilder.show();
            } else {
                result.cancel();
            }

            return true;
        }

        return super.onJsPrompt(webView, url, message, defaultValue, result);
    }

    /** javascript 실행 시간 초과 시 호출됨 */
    @Override
    public boolean onJsTimeout() {
        if (jsDialogHandler != null) {
            return jsDialogHandler.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /** 컨텐츠 로딩 환경 변화에 따라 프로그레스에 대한 값으로 표시 */
    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if(progressListener != null){
            // The listener is called before the default handling.
            progressListener.onProgressChanged((InAppWebView)webView, progress);
        }
        super.onProgressChanged(webView, progress);
    }

    /** 아이콘 표시 */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {
        if(iconTitleListener != null){
            iconTitleListener.onReceivedIcon((InAppWebView)webView, icon);
        }
        super.onReceivedIcon(webView, icon);
    }

    /** 타이틀 변겨에 대한 값으로 표시 */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if(iconTitleListener != null){
            iconTitleListener.onReceivedTitle((InAppWebView)webView, title);
        }
        super.onReceivedTitle(webView, title);
    }

    /** url 로 타이틀 아이콘 들어온경우 */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
        if(iconTitleListener != null){
            iconTitleListener.onReceivedTouchIconUrl((InAppWebView)webView, s, b);
        }
        super.onReceivedTouchIconUrl(webView, s, b);
    }

    /** 전체화면 구현을 위한 Callback */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // The screen is kept on during full-screen playback only on devices that are not tablets.
        if (DeviceInfo.isTablet()) {
        } else {
            view.setKeepScreenOn(true);
        }

        if(customViewListener != null){
            customViewListener.showCustomView(view, new CustomViewCallbackAdapter(customViewCallback));
        }else {
            // Without a listener, only ViewGroup views get a handler; other views are not shown.
            if (view instanceof ViewGroup) {
                // A new handler replaces any earlier one, so onHideCustomView reaches only the
                // latest.
                customViewContainer = new CustomViewHandler((ViewGroup) ((Activity) context).findViewById(android.R.id.content));
                customViewContainer.showCustomView(view, new CustomViewCallbackAdapter(customViewCallback));
            }
        }
    }

    /**
     * <input type="file" /> 에 대한 파일 업로드 창 띄우는 기능
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        if (fileChooserHandler != null) {
            // The InAppWebView argument is null here, and the platform params are wrapped for the
            // library type.
            return fileChooserHandler.onShowFileChooser(null, callback, new WebFileChooserParams(params));
        }
        // Without a handler false is returned, so WebView ends the request itself.
        return false;
    }

    /** console 메시지 로그로 표시*/
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This overload uses the same log format as the ConsoleMessage version.
        Logger.log("InappWebView", "Log : "+message+"line :"+lineNumber+"SourceID : "+sourceID);
    }

    /** 전체화면용 view 나 orientation 인자로 넘어오는 경우도 있다고함 */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        if (DeviceInfo.isTablet()) {
        } else {
            view.setKeepScreenOn(true);
        }

        if(customViewListener != null){
            // The requested orientation is passed to the listener, but the fallback handler
            // ignores it.
            customViewListener.showCustomViewWithOrientation(view, new CustomViewCallbackAdapter(callback), requestedOrientation);
        }else {
            if (view instanceof ViewGroup) {
                customViewContainer = new CustomViewHandler((ViewGroup) ((Activity) context).findViewById(android.R.id.content));
                customViewContainer.showCustomView(view, new CustomViewCallbackAdapter(callback));
            }
        }
    }

    /** context 등록 취소 */
    public void detachContext() {
        // Call this only when no more callbacks that cast the context as an Activity can arrive.
        context = null;
    }

    /** 디비 용량 쿼터 업데이트 */
    @Override
    public void onExceededDatabaseQuota(String origin, String databaseIdentifier, long currentQuota, long estimatedSize, long newQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // The new quota is twice the estimated size, e.g. 5 MB estimated gives 10 MB, whatever the
        // current quota is.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    /** 디바이스의 카메라 및 음성에 대한 권한 요청 처리 */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the UI thread, and the most recent one is kept in
                // permissionHandler.
                permissionHandler = new PermissionDialog(context, request);
                permissionHandler.show();
            }
        });
    }

    /** web origin 어댑터 */
    private String describeOrigin(Context context, String origin) {
        // Data URLs get a fixed title, so their content never appears as the title.
        if (URLUtil.isDataUrl(origin)) {
            origin = context.getString(R.string.dialog_title_data_url);
        } else {
            try {
                URL url = new URL(origin);
                // Only the scheme and host are kept; the path, query and port are dropped before
                // formatting.
                origin = context.getString(R.string.dialog_title_origin, new Object[]{url.getProtocol() + "://" + url.getHost()});
            } catch (MalformedURLException e) {
            }
        }
        // If the URL can't be parsed, the raw origin string is returned unchanged.
        return origin;
    }

    /** 리스너 */
    private class CancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        /**
         * Used both as the dialog cancel listener and as the negative button, and both cancel the
         * result.
         */
        JsResult result;
        private CancelListener(JsResult result) {
            this.result = result;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            result.cancel();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            result.cancel();
        }
    }


    private class PromptListener implements DialogInterface.OnClickListener {
        private JsResult result;
        private EditText input;
        public PromptListener(JsResult result, EditText input) {
            this.result = result;
            this.input = input;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A null input means an alert or confirm, which has no text to return.
            if (input == null) {
                result.confirm();
            } else {
                ((JsPromptResult) result).confirm(input.getText().toString());
            }
        }
    }

}
