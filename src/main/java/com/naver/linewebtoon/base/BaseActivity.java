/*
 * Base activity that the app's screens extend to share lifecycle handling. onCreate records the
 * content language, reads a deep-link URI (campaign parameters, tracking events, a popup page,
 * return-link parameters) and pushes an entry that finish later pops. onResume shows one-shot
 * toasts from session flags, registers the logout and time-tick receivers that onPause removes,
 * and adds a floating return button to the decor view. onStart posts a clipboard check that asks
 * the view model for a paste code, and the LiveData observer set up in onCreate turns a result
 * into a dialog shown at most once. Toolbar and title-bar wiring runs from setContentView(int),
 * and the title setters write to whichever of the two exists.
 */
package com.naver.linewebtoon.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.teenager.TeenagerAvoidManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mob.MobSDK;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.push.PushIntentHandler;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.cn.push.SystemGuideType;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.config.LocaleLanguage;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.util.ClipboardUtils;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.episode.StackManager;
import com.naver.linewebtoon.episode.list.model.StackModel;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.home.viewmodel.PasteCodeViewModel;
import com.naver.linewebtoon.limitpay.LimitPayManager;
import com.naver.linewebtoon.login.view.WXLogOffTipsView;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.MarketPasteCodeDialog;
import com.naver.linewebtoon.main.model.MarketPasteCodeResult;
import com.naver.linewebtoon.splash.SplashActivity;
import com.naver.linewebtoon.splash.TutorialBannerActivityCN;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;
import com.naver.linewebtoon.update.model.PrivacyDialog;
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity;

import app.security.ClickThrottle;

import f8.ModuleInitializer;

import app.util.ActivityUtils;

import i4.SdkInitializer;
import ui.ToastUtilKt;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.json.JSONObject;

import display.DensityUtils;
import display.InputMethodUtils;

import app.session.AppPreferences;
import app.session.UserSession;

import analytics.AnalyticsTracker;

import toast.ToastHelper;

import logging.Logger;

/**
 * A base activity that defaults to having the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity{
    public static final String ACTION_NOTIFICATION = "fromNotification";
    private static final String PARAM_CAMPAIGN = "utm_campaign";
    private static final String PARAM_CAMPAIGN_CONTENT = "utm_content";

    private static final String GAK_ACTION_LAUNCH = "launch";

    /**
     * Message code that RecreateHandler acts on; any message with another code is ignored.
     */
    private static final int MSG_RECREATE = 2352;
    private static final String PARAM_FROM = "from";

    private static final String PARAM_POPUP = "popup";
    /**
     * Content language this activity was created with; restored from the saved state on
     * re-creation so a rotation keeps the original value.
     */
    private ContentLanguage contentLang;
    protected Toolbar toolbar;
    protected RequestManager imageRequestManager;
    /**
     * Set from the "come_from_push" extra in onCreate and reset on every onNewIntent, so a later
     * intent without the extra clears it.
     */
    protected boolean fromNotification;
    protected String pushType;
    /**
     * Built in onCreate as the class name, an underscore and the current millis, e.g.
     * "FooActivity_123", so two instances of one class created at different times get different
     * tags.
     */
    protected String requestTag;
    private static final String STATE_CONTENT_LANG = "contentLang";
    protected TextView mTitleText;

    /**
     * Read from the deep link by addReProperties; onBackPressed treats any non-empty value as an
     * external launch.
     */
    private String re_source;
    private String mToutiaoBackUrl; //头条返回
    private String mKuaishouBackURL; //快手返回

    /**
     * The return button most recently added to the decor view; onPause, onStop and addBackBtn()
     * remove it, and its click listener removes it too.
     */
    private TextView backImg;
    /**
     * Full-screen overlay added by showWxLogOffTips; while it is visible onBackPressed swallows
     * the back key.
     */
    protected WXLogOffTipsView tipsView; //微信注销提示

    /**
     * Handles the up action from the toolbar or the title bar's back button. Without a declared
     * parent activity the screen just finishes. If the parent must be rebuilt (another task, or
     * this is the task root) the parent stack is started and this activity finishes, except when
     * ClickThrottle's device check returns true, where it goes through navigateUpTo instead.
     * Otherwise navigateUpTo is used, which routes to the override below. onCreateUpIntent runs
     * first so subclasses can add extras to the parent intent.
     */
    protected void navigateHomeItem() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            finish();
        } else {
            onCreateUpIntent(upIntent);
            // isTaskRoot covers a screen opened alone, e.g. from a deep link, where plain up
            // navigation would have no parent below it to return to.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                if (ClickThrottle.isHuaweiDevice()) {
                    NavUtils.navigateUpTo(this, upIntent);
                } else {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                    finish();
                }
            } else {
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
    }

    /**
     * NavUtils.navigateUpTo calls this on the activity. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * parent and closes what is above it; the method always reports success after finishing.
     */
    @Override
    public boolean navigateUpTo(Intent upIntent) {
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(upIntent);
        finish();
        return true;
    }

    /**
     * True only when the current service region demands login and no user is logged in.
     */
    protected boolean needLogin() {
        return ServiceRegionManager.getInstance().getRegion().isLoginRequired() && !LoginManager.isLoggedIn();
    }

    /**
     * Default for the toolbar's up arrow; initToolbar passes this to setDisplayHomeAsUpEnabled, so
     * subclasses return false to hide it.
     */
    protected boolean needNavigationIcon() {
        return true;
    }

    /**
     * Runs recreate() from a queued message rather than inside the caller's callback. Created in
     * onCreate on the main thread, so the no-argument Handler binds to that thread's looper.
     */
    private static class RecreateHandler extends Handler {

        /**
         * Weak reference so a queued message or the delayed RestartRunnable does not keep a
         * destroyed activity alive; a cleared reference makes the message a no-op.
         */
        WeakReference<BaseActivity> activityRef;

        RecreateHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            BaseActivity activity = activityRef.get();

            if (activity != null){
                if (msg.what == MSG_RECREATE) {
                    activity.recreate();
                }
            }
        }
    }

    /**
     * 通过Handler发送消息调用recreate();
     */
    private RecreateHandler recreateHandler;

    public ContentLanguage getContentLanguage() {
        return contentLang;
    }

    /**
     * Requests re-creation through recreateHandler, which only exists after onCreate, so this must
     * not be called earlier.
     */
    protected void onContentLanguageChanged(ContentLanguage newContentLang) {
        Logger.log("onTitleUpdate : %s", newContentLang.name());
        Message message = recreateHandler.obtainMessage();
        message.what = MSG_RECREATE;
        recreateHandler.sendMessage(message);
    }

    /**
     * Compares the app's content-language code with the given code and shows a long custom toast
     * naming the expected language when they differ. An unknown code finds no LocaleLanguage and
     * shows nothing.
     */
    public void showingIfLanguageNotMatched(String contentLang) {
        Logger.log("Content Language : " + contentLang);

        String appLang = AppPreferences.getInstance().getContentLanguage().getLanguage();

        if (!TextUtils.equals(appLang, contentLang)) {
            LocaleLanguage language = LocaleLanguage.findByLocale(contentLang);
            if (null != language) {
                String message = getString(R.string.language_not_matching_contents,
                        getString(language.getLanguageResId()));
                ToastHelper.showDirect(this, R.layout.toast_language, message, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * View model owned by this activity; PasteCodeRunnable calls its request method and the
     * observer in onCreate reacts to the result.
     */
    private PasteCodeViewModel pasteCodeViewModel;
    /**
     * Posted to the decor view in onStart and removed in onStop, so a check queued before the
     * screen stops never runs.
     */
    private PasteCodeRunnable pasteCodeRunnable;

    /**
     * Order matters here: the view model, runnable and observer come first, and recreateHandler
     * must exist before processUriData, which posts RestartRunnable on it. Deep-link handling and
     * the privacy dialog run only on a fresh start, not on a restore, so rotation does not fire
     * them again. The method ends by pushing this activity's entry for StackManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pasteCodeViewModel = new ViewModelProvider(this).get(PasteCodeViewModel.class);
        pasteCodeRunnable = new PasteCodeRunnable(this);
        // Reacts to each paste-code result; every exception in the callback is swallowed so a bad
        // result cannot crash the screen.
        pasteCodeViewModel.getPasteCodeResult().observe(this, new Observer<MarketPasteCodeResult>() {
            @Override
            public void onChanged(MarketPasteCodeResult marketPasteCodeResult) {
                try {
                    // A result can arrive after destruction; showing a fragment dialog then would
                    // fail, so it is skipped.
                    if(isDestroyed()) {
                        return;
                    }
                    // The shown flag is persisted right after the dialog opens, so the dialog
                    // appears at most once across all activities and launches.
                    if(!AppPreferences.getInstance().isPasteCodeShown()) {
                        MarketPasteCodeDialog dialog = new MarketPasteCodeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_market_paste_code_result", marketPasteCodeResult);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "MarketPasteCodeDialog");
                        AppPreferences.getInstance().setPasteCodeShown(true);
                        //也把口令存储一波，代表应用已经获取过口令了
                        String clipboard = ClipboardUtils.getText(BaseActivity.this);
                        // Clearing the clipboard after storing the code means the next
                        // PasteCodeRunnable finds no marker and sends no second request.
                        if(clipboard != null && clipboard.contains("!@#$")) {
                            AppPreferences.getInstance().setPasteCode(clipboard);
                            ClipboardUtils.clearClipboard(BaseActivity.this);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        recreateHandler = new RecreateHandler(this);
        // Passes the launch intent to the push handler on every creation, including restores.
        PushIntentHandler.handleIntent(getIntent());
        /**
         *  基类requestTag，保证requestTag唯一
         */
        requestTag = getClass().getName() + "_" + System.currentTimeMillis();

        Intent intent = getIntent();
        // A null bundle means a fresh start; otherwise the language is restored from the bundle
        // below.
        if (savedInstanceState == null) {
            contentLang = AppPreferences.getInstance().getContentLanguage();
            if (null != intent) {
                if (null != intent.getData()) {
                    try{
                        // Opening through a deep link counts as having seen the intro.
                        if (!AppPreferences.getInstance().isVisitIntro()) {
                            AppPreferences.getInstance().setVisitIntro(true);
                        }
                        // When neither the privacy policy flag nor the dialog-shown flag is set,
                        // the policy dialog is shown; its confirm callback runs processUriData a
                        // second time once the SDKs are initialised.
                        if(!AppPreferences.getInstance().isShowPrivatePolicyNew()
                                && !AppPreferences.getInstance().isPrivateDialogShown()) {
                            //如果没有同意过隐私政策，那就主动去弹
                            showPrivatePolicyDialog();
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    // Runs even while the privacy dialog is still open, so campaign values and
                    // tracking calls happen before the user answers.
                    processUriData(intent);
                }

            }
        } else {
            // valueOf needs the exact enum name written by onSaveInstanceState; a missing key
            // falls back to the stored preference.
            String langString = savedInstanceState.getString(STATE_CONTENT_LANG);
            if (langString != null) {
                contentLang = ContentLanguage.valueOf(langString);
            } else {
                contentLang = AppPreferences.getInstance().getContentLanguage();
            }
        }
        try {
            if (intent != null) {
                // Failures reading the extras are logged and leave the push fields at their
                // defaults.
                fromNotification = intent.getBooleanExtra("come_from_push", false);

                if (fromNotification) {
                    pushType = intent.getStringExtra("push_type");
                }
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
        // Glide request manager tied to this activity; the memory and destroy callbacks below
        // forward to it.
        imageRequestManager = Glide.with(this);

        // Matched by popStack in finish, one push per creation.
        pushStack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != contentLang) {
            outState.putString(STATE_CONTENT_LANG, contentLang.name());
        }
    }

    /**
     * Hook called by navigateHomeItem before the up intent is used; empty by default.
     */
    protected void onCreateUpIntent(Intent upIntent) {

    }

    /**
     * Glide and input-method cleanup run before super.onDestroy; afterwards the pending 3 s
     * tracking runnable is removed so it cannot fire for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        try{
            imageRequestManager.onDestroy();
        }catch (Exception ex){

        }
        InputMethodUtils.clearInputMethodLeak(this);
        super.onDestroy();
        if(restartRunnable != null && recreateHandler != null) {
            recreateHandler.removeCallbacks(restartRunnable);
        }
        // Counterpart of onActivityResume in onResume.
        LimitPayManager.Companion.onActivityDestroy(this);
    }

    /**
     * Forwards low-memory to Glide; failures are ignored.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try{
            imageRequestManager.onLowMemory();
        }catch (Exception ex){

        }
    }

    /**
     * A singleTop or reused activity receives a deep link or push here instead of onCreate, so the
     * URI and push fields are processed again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (null != intent.getData()) {
                //增加启动后的处理
                processUriData(intent);
            }
            PushIntentHandler.handleIntent(intent);
            fromNotification = intent.getBooleanExtra("come_from_push", false);

            if (fromNotification) {
                pushType = intent.getStringExtra("push_type");
            }
        }
    }

    /**
     * Only the toolbar's home item is handled here; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            navigateHomeItem();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Undoes what onResume registered and removes the return button so it is rebuilt on the next
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Logger.log("alden: unregister logout receiver==============================");

        // Same application-context LocalBroadcastManager instance as the registration in onResume,
        // which is needed for the unregister to find the receiver.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext());
        localBroadcastManager.unregisterReceiver(mReceiver);

        // Guarded by the same preference as the registration; if the mode changed while the screen
        // was resumed the receiver may not be registered, and the resulting exception is caught.
        if(AppPreferences.getInstance().isTeenModel()) {
            try {
                unregisterReceiver(mTimeTickReceiver);
            } catch (Exception e){
                /**
                 * 存在Receiver not registered
                 */
            }
        }
        // Removal failures are ignored; the button is recreated on each resume anyway.
        try{
            Window window = getWindow();
            if (window != null) {
                ViewGroup view = (ViewGroup) window.getDecorView();

                if(backImg!=null) {
                    view.removeView(backImg);
                }
            }
        }catch(Exception ex){

        }
    }

    /**
     * Permission results also go to PermissionUtils so callers registered there get them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the guide dialog on every screen except the splash, then consumes the one-shot toast
     * flags, registers the receivers that onPause removes, checks the night-time restriction, adds
     * the return button and notifies LimitPayManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!(this instanceof SplashActivity)) {
            //进入其他页面，直接弹框看是否在前台维持了一段时间
            SystemGuideDialogFragment.Companion.show(this, SystemGuideType.SECONDLAUNCH);
        }

        // The message depends on whether the completed login was a registration.
        if (LoginManager.isLoginSuccess()) {
            ToastUtilKt.showToast(
                    this,
                    LoginManager.isRegister() ? R.string.register_success : R.string.login_success
            );
        }
        if (LoginManager.isAccountCancelled()) {
            ToastUtilKt.showToast(
                    this,
                    R.string.account_cancel_success
            );

            // Flags are cleared after their toast, so each message appears on only one resume.
            UserSession.getInstance().setAccountCancelled(false);
        }

        //启用青少年模式
        if (TeenagerAvoidManager.getInstance().isAvoidEnabled()) {
            // Each of the four TeenagerAvoidManager flags shows its own fixed toast and is reset
            // right after, as with the account flags above.
            ToastUtilKt.showToast(
                    this,
                    "青少年模式已开启"
            );
            TeenagerAvoidManager.getInstance().setAvoidEnabled(false);
        }

        //关闭青少年模式
        if(TeenagerAvoidManager.getInstance().isNightChecked()) {
            ToastUtilKt.showToast(
                    this,
                    "青少年模式已关闭"
            );

            TeenagerAvoidManager.getInstance().setNightChecked(false);
        }

        if(TeenagerAvoidManager.getInstance().isDayChecked()) {
            ToastUtilKt.showToast(
                    this,
                    "修改密码成功!"
            );

            TeenagerAvoidManager.getInstance().setDayChecked(false);
        }

        if(TeenagerAvoidManager.getInstance().isPendingShow()) {
            ToastUtilKt.showToast(
                    this,
                    "青少年模式未开启"
            );

            TeenagerAvoidManager.getInstance().setPendingShow(false);
        }

        /**
         * 用户更换手机验证成功
         */
        if(UserSession.getInstance().isPhoneChanged()) {
            ToastUtilKt.showToast(this, "手机号变更成功");
            UserSession.getInstance().setPhoneChanged(false);
        }

        Logger.log("alden: register logout receiver==============================");

        // Listens for the in-app logout broadcast only while this screen is resumed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.naver.linewebtoon.action_logout");
        LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).registerReceiver(mReceiver, intentFilter);

        // ACTION_TIME_TICK reaches only receivers registered at run time, so the minute check
        // works only while a teen-mode screen is resumed.
        if(AppPreferences.getInstance().isTeenModel()) {
            IntentFilter intentFilter1 = new IntentFilter();

            intentFilter1.addAction(Intent.ACTION_TIME_TICK);
            intentFilter1.addAction(Intent.ACTION_TIME_CHANGED);

            registerReceiver(mTimeTickReceiver, intentFilter1);
        }

        // Checks the hour once on resume, because the tick receiver only fires at the next minute
        // change.
        initTeenagerAvoid();
        // Must follow processUriData, since it reads the return URLs that the deep link stored.
        addBackBtn();

        LimitPayManager.Companion.onActivityResume(this);
    }

    /**
     * The restricted window is 22:00 to 05:59 by HOUR_OF_DAY: hour 23 or 3 qualifies, hour 6 or 21
     * does not.
     */
    private void initTeenagerAvoid() {
        if(AppPreferences.getInstance().isTeenModel()) {

            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if(hour>=22 || hour<6 ) {
                TeenagerAvoidManager.getInstance().showTeenAvoidActivity2(true);
            }
        }
    }

    /**
     * Shows the log-off overlay only when the logout broadcast carries "is_wx_logoff" as true;
     * other logout broadcasts are ignored here.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("alden: onReceive()=============================");
            if(intent.getBooleanExtra("is_wx_logoff", false)) {
                showWxLogOffTips(intent);
            }
        }
    };

    /**
     * On every minute tick or clock change while teen mode is on, repeats the hour check from
     * initTeenagerAvoid, so crossing 22:00 while a screen is open triggers the restriction.
     */
    private BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("alden: onReceive()=============================");

            String action = intent.getAction();

            if(Intent.ACTION_TIME_TICK.equals(action)
                    || Intent.ACTION_TIME_CHANGED.equals(action)) {

                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                Logger.log("alden: hour = "+hour);
                if(hour>=22 || hour<6) {
                    TeenagerAvoidManager.getInstance().showTeenAvoidActivity2(true);
                }
            }

        }
    };

    /**
     * Adds a full-size overlay on top of the decor view with the text from the "log_off_tips"
     * extra; a new overlay is added on each call and replaces the tipsView reference.
     */
    private void showWxLogOffTips(Intent intent) {
        Window window = getWindow();
        if (window != null) {
            ViewGroup view = (ViewGroup) window.getDecorView();
            tipsView = new WXLogOffTipsView(this);

            //这些页面上的提示不可关闭
            if(this instanceof WebtoonViewerActivity || this instanceof CommentViewerActivityCN || this instanceof ViewerAssistantActivity) {
                // On these viewer screens the overlay cannot be closed, and since onBackPressed
                // blocks while it is visible, the user cannot leave by back either.
                tipsView.setCloseable(false);
            }

            ViewGroup.LayoutParams lp2 = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
            view.addView(tipsView, lp2);
            String logoff_tips = intent.getStringExtra("log_off_tips");
            tipsView.setTips(logoff_tips);

        }
    }



    /**
     * Passes the trim level to Glide so it can drop cached images; errors are ignored.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try{
            imageRequestManager.onTrimMemory(level);
        }catch (Exception ex){

        }
    }

    /**
     * Only this overload wires the toolbar and title bar, so layouts set through it get both.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        initToolbar();
        initTitleBar();
    }

    /**
     * Works only when the layout contains R.id.toolbar; the title is cleared so titles set via
     * setTitle show instead of the activity label.
     */
    protected void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar leave the toolbar field null and the action bar untouched.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(needNavigationIcon());
        getSupportActionBar().setTitle("");
    }

    /**
     * Looks the view up again on each call instead of returning the field.
     */
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * For layouts with the custom title root: its back button runs the same up navigation as the
     * toolbar, and mTitleText receives titles.
     */
    protected void initTitleBar() {
        View mainTitile = findViewById(R.id.main_title_root);
        if (mainTitile == null) {
            return;
        }
        mainTitile.findViewById(R.id.main_title_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateHomeItem();
            }
        });
        mTitleText = (TextView) mainTitile.findViewById(R.id.main_title_title);
    }

    /**
     * Writes the title to the window, the support action bar and the custom title text, skipping
     * whichever is absent.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
        if (mTitleText != null)
            mTitleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getText(titleId));

        if (mTitleText != null)
            mTitleText.setText(titleId);
    }

    /**
     * Re-runs the toolbar lookup, for when the layout's toolbar was replaced after setContentView.
     */
    public void invalidToolbar() {
        initToolbar();
    }

    public void hideToolbar(){
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
    }

    public void showToolBar(){
        if (getSupportActionBar()!=null)
            getSupportActionBar().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The clipboard check is skipped on the main, splash, tutorial and web viewer screens and
        // until the privacy policy has been accepted.
        if (!(this instanceof MainActivity) && !(this instanceof SplashActivity)
                && !(this instanceof TutorialBannerActivityCN) && !(this instanceof WebViewerActivity)
                && AppPreferences.getInstance().isShowPrivatePolicyNew()) {

            Window window = getWindow();
            if(window != null) {
                View view = window.getDecorView();
                if(view != null) {
                    // Posting to the decor view delays the clipboard read until the view's message
                    // queue runs it, after the screen has started.
                    view.post(pasteCodeRunnable);
                }
            }

        }
    }

    /**
     * Cancels a clipboard check not yet run and removes the return button when the screen leaves
     * the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Window window = getWindow();
        if (window != null) {
            ViewGroup view = (ViewGroup) window.getDecorView();
            if(pasteCodeRunnable != null) {
                view.removeCallbacks(pasteCodeRunnable);
            }
            if(backImg!=null) {
                view.removeView(backImg);
            }
        }

    }

    /**
     * Every finish pops the StackManager entry pushed in onCreate.
     */
    @Override
    public void finish() {
        popStack();
        super.finish();
    }

    /**
     * 读取剪贴板中的口令并请求口令结果
     */
    public static class PasteCodeRunnable implements Runnable {
        /**
         * Weak reference so the posted runnable does not keep a finished activity alive.
         */
        private WeakReference<BaseActivity> activityRef;

        public PasteCodeRunnable(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void run() {
            try {
                BaseActivity activity = activityRef.get();
                // Also skipped once the activity is destroyed, since its view model and dialogs
                // are no longer usable.
                if(activity == null || activity.isDestroyed()) {
                    return;
                }
                String clipboard = ClipboardUtils.getText(activity);
                Logger.log("alden: clipboard text = " + clipboard);
                if (!TextUtils.isEmpty(clipboard) && clipboard.contains("!@#$")) {
                    // Takes the text between the first and last "!@#$" markers: for
                    // "ab!@#$XYZ!@#$c" the first marker is at 2, so the start is 6, the last
                    // marker is at 9, giving "XYZ". With a single marker the start passes the end,
                    // substring throws and the catch drops the text.
                    String temp = clipboard.substring(clipboard.indexOf("!@#$") + 4, clipboard.lastIndexOf("!@#$"));
                    // No request is sent for an empty code or while the splash screen is showing.
                    if (!TextUtils.isEmpty(temp) && activity.pasteCodeViewModel != null && !SplashActivity.isSplashShowing()) {
                        activity.pasteCodeViewModel.requestPasteCode(temp);
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Handles a deep-link URI: stores both return-URL parameters, sends the immediate tracking
     * event, schedules the 3 s one, saves campaign values and may open a popup page. Every
     * exception is swallowed, so a malformed URI only skips the remaining steps.
     */
    private void processUriData(Intent intent) {
        try{
            if(intent != null && intent.getData() != null) {
                boolean catch_re = false;
                Uri data = intent.getData();
                Logger.log("alden: data = "+data.toString());

                // The two parameter names differ only in case, so they are read separately;
                // addBackBtn prefers the lowercase one.
                mKuaishouBackURL = data.getQueryParameter("backURL");
                mToutiaoBackUrl = data.getQueryParameter("backurl");

                Logger.log("alden: mKuaishouBackURL = "+mKuaishouBackURL+"; mToutiaoBackUrl = "+mToutiaoBackUrl);

                // catch_re is false here, so this sends the immediate "ReStart" event.
                addReProperties(data,catch_re);

                // Sends "ReStart_3s" 3 s later unless onDestroy removes the runnable first; a new
                // deep link replaces the field with a new runnable.
                restartRunnable = new RestartRunnable(this, data);
                recreateHandler.postDelayed(restartRunnable, 3000);

                /**
                 * 保存启动参数
                 *
                 * utm_campaign
                 * utm_content
                 */
                String utm_campaign = data.getQueryParameter(PARAM_CAMPAIGN);
                // Only present parameters overwrite the stored campaign values, so a link without
                // them keeps earlier ones.
                if (utm_campaign != null) {
                    AppPreferences.getInstance().setLaunchCampaign(utm_campaign);
                }
                String utm_campaign_content = data.getQueryParameter(PARAM_CAMPAIGN_CONTENT);
                if (utm_campaign_content != null) {
                    AppPreferences.getInstance().setLaunchCampaignContent(utm_campaign_content);
                }

                // isNetworkUrl returns false for null, so a missing parameter opens nothing.
                String popup = data.getQueryParameter(PARAM_POPUP);
                // Only http or https URLs that start with the app's own server address are opened
                // in the web viewer.
                if (URLUtil.isNetworkUrl(popup) && popup.startsWith(UrlHelper.getServer())) {
                    WebViewerActivity.open(this, popup);
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * The pending 3 s tracking task, kept so onDestroy can cancel it.
     */
    private RestartRunnable restartRunnable;
    /**
     * Holds the URI and a weak activity reference, and sends the delayed tracking event if the
     * activity still exists.
     */
    private static class RestartRunnable implements Runnable{
        WeakReference<BaseActivity> activityRef;
        Uri uri;
        public RestartRunnable(BaseActivity activity,Uri uri){
            this.activityRef = new WeakReference<>(activity);
            this.uri = uri;
        }

        @Override
        public void run() {
            BaseActivity activity = activityRef.get();
            if(activity!=null) {
                activity.addReProperties(uri,true);
            }
        }
    }

    /**
     * Sends a tracking event only when the URI has a non-empty "re_source"; it also stores that
     * value in re_source, including an empty or null one. For "?re_source=a&titleNo=5" the payload
     * is {"is_out_trans":true,"re_source":"a","titleNo":"5"}, and is_3s picks "ReStart_3s" over
     * "ReStart".
     */
    private void addReProperties(Uri data, boolean is_3s) {
        try{
            re_source = data.getQueryParameter("re_source"); //渠道来源
            if(!TextUtils.isEmpty(re_source)) {
                String re_medium = data.getQueryParameter("re_medium");
                String re_content = data.getQueryParameter("re_content");
                String re_campaign = data.getQueryParameter("re_campaign");
                String re_term = data.getQueryParameter("re_term");
                String titleNo = data.getQueryParameter("titleNo");
                String episodeNo = data.getQueryParameter("episodeNo");

                // Optional fields are added only when non-empty, so absent or blank parameters
                // leave no keys.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_out_trans",true);
                jsonObject.put("re_source",re_source);
                if(!TextUtils.isEmpty(re_campaign)) {
                    jsonObject.put("re_campaign",re_campaign);
                }
                if(!TextUtils.isEmpty(re_content)) {
                    jsonObject.put("re_content",re_content);
                }
                if(!TextUtils.isEmpty(re_medium)) {
                    jsonObject.put("re_medium",re_medium);
                }
                if(!TextUtils.isEmpty(re_term)) {
                    jsonObject.put("re_term",re_term);
                }
                if(!TextUtils.isEmpty(titleNo)) {
                    jsonObject.put("titleNo",titleNo);
                }
                if(!TextUtils.isEmpty(episodeNo)) {
                    jsonObject.put("episodeNo",episodeNo);
                }

                if(is_3s) {
                    AnalyticsTracker.getInstance().track("ReStart_3s", jsonObject);
                } else {
                    AnalyticsTracker.getInstance().track("ReStart", jsonObject);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Decides which return URL, if any, gets a button on this resume. A persisted cold-start URL
     * wins, then the lowercase "backurl" value, then "backURL". With neither, an existing button
     * is removed.
     */
    private void addBackBtn() {
        try{
            // The persisted tag lets screens opened later, which have no deep link of their own,
            // still show the return button.
            if(AppPreferences.getInstance().isColdStartFlag()) {
                addBackBtn(AppPreferences.getInstance().getPendingTag());
            } else {
                if (!TextUtils.isEmpty(mToutiaoBackUrl)) {
                    addBackBtn(mToutiaoBackUrl);
                    // URLs that pass isBaidu are persisted with the cold-start flag, so the button
                    // appears on later screens until it is clicked.
                    if (isBaidu()) {
                        AppPreferences.getInstance().setPendingTag(mToutiaoBackUrl);
                        AppPreferences.getInstance().setColdStartFlag(true);
                    }
                } else if (!TextUtils.isEmpty(mKuaishouBackURL)) addBackBtn(mKuaishouBackURL);
                else {
                    Window window = getWindow();
                    if (window != null) {
                        ViewGroup view = (ViewGroup) window.getDecorView();
                        if(backImg!=null) {
                            view.removeView(backImg);
                        }
                    }
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * True only for a non-empty lowercase return URL starting with one of three fixed scheme
     * prefixes.
     */
    private boolean isBaidu() {
        if(!TextUtils.isEmpty(mToutiaoBackUrl) && (mToutiaoBackUrl.startsWith("baiduboxapp") || mToutiaoBackUrl.startsWith("tbpb") || mToutiaoBackUrl.startsWith("baiduhaokan")) ) {
            return true;
        }

        return false;
    }

    /**
     * Builds a small white 11sp label over the decor view, 120 dp from the top, with a caption
     * chosen by setBackName. Clicking it removes the label, opens the return URL with ACTION_VIEW,
     * clears both stored URLs and resets the persisted tag and cold-start flag. An empty URL adds
     * nothing.
     */
    private void addBackBtn(String url) {
        if (!TextUtils.isEmpty(url)) {
            Window window = getWindow();
            if (window != null) {
                ViewGroup view = (ViewGroup) window.getDecorView();
                // A new view is created on each call; the field keeps only the latest, which the
                // pause, stop and click paths remove.
                backImg = new TextView(this);
                backImg.setGravity(Gravity.CENTER);
                backImg.setTextColor(Color.WHITE);
                backImg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                backImg.setBackgroundResource(R.drawable.btn_back_toutiao);
                backImg.setMaxLines(1);

                setBackName(url, backImg);
                backImg.setOnClickListener(v -> {
                    try {
                        view.removeView(backImg);
                        Intent backIntent = new Intent();
                        Uri backUri = Uri.parse(url);
                        backIntent.setAction(Intent.ACTION_VIEW);
                        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        backIntent.setData(backUri);
                        startActivity(backIntent);
                        mToutiaoBackUrl = "";
                        mKuaishouBackURL = "";

                        // Clearing the persisted state stops later resumes from adding the button
                        // again.
                        AppPreferences.getInstance().setPendingTag("");
                        AppPreferences.getInstance().setColdStartFlag(false);
                    } catch (Exception ex) {

                    }
                });

                // The margin is set on the params the decor view stores after addView, since the
                // parent may replace the params it is given.
                ViewGroup.LayoutParams lp2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                view.addView(backImg, lp2);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backImg.getLayoutParams();
                params.topMargin = DensityUtils.dipToPx(this, 120.0F);
                backImg.setLayoutParams(params);
            }
        }
    }

    /**
     * Picks the caption from the URL's scheme prefix; the first match wins and any other scheme
     * gets the plain return label.
     */
    private void setBackName(String url, TextView backImg) {
        if(url.startsWith("kwai://")) {
            backImg.setText("返回快手");
        } else if (url.startsWith("snssdk141://")) {
            backImg.setText("返回头条");
        } else if (url.startsWith("snssdk35://")) {
            backImg.setText("返回头条Lite");
        } else if (url.startsWith("snssdk32://")) {
            backImg.setText("返回西瓜");
        } else if (url.startsWith("snssdk1128://")) {
            backImg.setText("返回抖音");
        } else if (url.startsWith("snssdk1112://")){
            backImg.setText("返回火山");
        } else if(url.startsWith("baiduboxapp")) {
            backImg.setText("百度");
        } else if(url.startsWith("tbpb")) {
            backImg.setText("贴吧");
        } else if(url.startsWith("baiduhaokan")) {
            backImg.setText("好看");
        } else {
            backImg.setText("返回");
        }
    }

    /**
     * While the log-off overlay is visible the back key does nothing.
     */
    @Override
    public void onBackPressed() {
        if (tipsView != null && tipsView.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();

        try {
            // After a push or tracked deep-link launch, leaving the screen starts the main
            // activity unless it is already the top activity, so back does not exit the app from a
            // lone screen.
            if(getIntent().getBooleanExtra("come_from_push",false) || !TextUtils.isEmpty(re_source)) {
                String base = ActivityUtils.getTopActivityName(this);
                Logger.log("alden: base = "+base);
                if(!"com.naver.linewebtoon.main.MainActivity".equals(base)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        } catch (Exception e) {
            //ignore
        }

    }

    /**
     * Pops one StackManager entry; finish calls this, so calling it elsewhere as well pops more
     * entries than were pushed.
     */
    public void popStack() {
        StackManager.Companion.getInstance().pop();
    }

    /**
     * Each entry is keyed by this activity's toString value.
     */
    public void pushStack() {
        StackModel model = new StackModel(this.toString());
        StackManager.Companion.getInstance().push(model);
    }

    /**
     * 弹出隐私政策对话框
     */
    private void showPrivatePolicyDialog() {
        // The confirm callback ignores the agree argument, so any confirmation runs the same
        // steps.
        PrivacyDialog.showDialog(this, new BasePrivacyDialog.ConfirmListener() {
            @Override
            public void confirm(boolean agree) {

                // Logging, the SDKs and the app modules start here in a fixed order, and only
                // after the dialog is confirmed.
                Logger.install(getApplication());

                SdkInitializer.initCore();

                SdkInitializer.initAnalytics();

                SdkInitializer.initServices(getApplicationContext());

                MobSDK.submitPolicyGrantResult(true);

                SdkInitializer.initLater();

                ModuleInitializer.init();

                // Setting this flag lets onStart run the clipboard check on later screens.
                AppPreferences.getInstance().setShowPrivatePolicyNew(true);

                // Re-runs deep-link handling for the launch intent now that the SDKs are
                // initialised.
                processUriData(BaseActivity.this.getIntent());
            }
        });
    }
}
