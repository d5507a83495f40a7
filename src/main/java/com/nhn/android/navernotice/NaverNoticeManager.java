/*
 * Loads a notice list from a server built from static configuration, then shows the notices one at
 * a time. load() starts a NaverNoticeLoader; setNotices receives the list, removes older duplicate
 * updates and marks each notice valid or not. The loader's onLoadEnd then either starts the
 * display chain or, with deferClose, drops the list. Each dialog button invalidates its notice,
 * persisting a flag by seq, and calls showNextNotice. That method picks the next valid notice by
 * type priority, until none remain and the close listener fires. The instance, configuration and
 * the loading flag are shared state, so load must not overlap.
 */
package com.nhn.android.navernotice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;

import com.nhn.android.searchserviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

public class NaverNoticeManager extends NoticeConfig {
	
	public static interface ActivityHandler {
		boolean onLink(String link, Activity activity);
	}
	
	public static interface CloseListener {
		void onClose();
	}

	public static interface LoadListener {
		void onLoadRequested(int reason);
	}
	
	public static interface NoticeDataHandler {
		/**
		 * Called to determine if this handler takes over the given notice type.
		 * @param noticeType the type to handle
		 * @return true if this handler processes this type, false to let the
		 *         default handling show it
		 */
		boolean handles(int noticeType);
		
		/**
		 * Called to pass the list of notices to the handler.
		 * @param notices the current list of notices
		 */
		void onNoticesChanged(List<NaverNoticeData> notices);
	}
	
	public static interface NoticeListener {
		public void onShow();
		
		public void onDismiss();
	}
	
	/**
	 * Configuration is static, so it is shared by every instance; setConfig and setLanguage write
	 * it and buildUrl reads it.
	 */
	static boolean useTestBr;
	
	static String baseUrl;
	static String clientId;
	static String serviceKey;
	static String appId;
	static String language;
	
	static int serverType ;
	
	static String apiKey;
	
	/**
	 * True after a required update is accepted and false after an optional one; in this code it
	 * only selects which click event is logged.
	 */
	private static boolean mandatoryUpdated = false;

	private CloseListener closeListener;
	protected Context context;
	protected boolean deferClose;
	private boolean dirty;
	/**
	 * Keeps load() from starting a second request; cleared by onLoadEnd in deferred mode, by
	 * showNextNotice once nothing is left, or by reset().
	 */
	private boolean loading;
	
	protected List<NaverNoticeData> notices;
	
	private static long lastLoadTime = 0;
	/**
	 * Message code 0 resumes the display chain on the looper of the thread that built the manager;
	 * other codes are ignored.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showNextNotice();
				break;
			}
		}
	};
	
	private static NaverNoticeManager instance;
	
	public NoticeListener listener = null;
	public NoticeDataHandler dataHandler = null;
	public ActivityHandler activityHandler = null;
	private LoadListener loadListener = null;
	
	/**
	 * Positive button for an optional update. It stores the current time as the last prompt time,
	 * which keeps isUpdateCheckDue false for a day. It then marks the notice shown and advances.
	 */
	private void addLaterButton(AlertDialog.Builder alert, final NaverNoticeData pushNotice, String text) {
		alert.setPositiveButton(text, new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				if (context == null) { return; }
				Calendar today = Calendar.getInstance();
				long tt = today.getTime().getTime();
			    NoticeUtils.saveUpdateTime(context, tt);
			    invalidateNotice(pushNotice);
			    showNextNotice();
			    ClickLogger.send("upd.later");
			}
		});
	}

	/**
	 * Neutral button that accepts an update. It clears the saved prompt time (0 makes
	 * isUpdateCheckDue true), marks the notice shown and records whether the update was required.
	 * It then advances the chain before opening the update target.
	 */
	private void addSkipButton(AlertDialog.Builder alert, final NaverNoticeData pushNotice, String text) {
		alert.setNeutralButton(text, new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				if (context == null) { return; }
				NoticeUtils.saveUpdateTime(context, 0);
				invalidateNotice(pushNotice);
				String required = pushNotice.getRequired();
				if(required != null && "Y".equals(required.trim())){
					mandatoryUpdated = true;
				}else{
					mandatoryUpdated = false;
				}
				showNextNotice();
				NoticeUtils.openNotice(context, pushNotice);
				if(mandatoryUpdated){
					ClickLogger.send("upd.mandatory");
				}else{
					ClickLogger.send("upd.update");
				}
			}
		});
	}

	/**
	 * Cuts the release string to three characters, or four when the fourth is a digit. It then
	 * compares the result case-insensitively with each comma-separated token of the notice's OS
	 * list, and "ALL" matches any device. For example, "4.4.2" becomes "4.4", "4.10.1" becomes
	 * "4.10", and "10" is used whole because it has three characters or fewer.
	 */
	protected boolean isOsVersionMatch(NaverNoticeData item){
		String currentVersion = Build.VERSION.RELEASE;
		if(currentVersion.length()>3){
			final String osv2 = currentVersion.substring(3, 4);
			try {
				Integer.parseInt(osv2);
				currentVersion = currentVersion.substring(0, 4);
			} catch (Exception e) {
				currentVersion = currentVersion.substring(0, 3);
			}
		}
		StringTokenizer st = new StringTokenizer(item.getOsVersion(), ",");
		while(st.hasMoreTokens()){
			final String token = st.nextToken();
			if(token.equalsIgnoreCase("ALL")){
				return true;
			} else if (currentVersion.equalsIgnoreCase(token)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns false and starts nothing when the context is null, no appId is set, or a load is
	 * running. The context is stored even when the appId check then fails. Otherwise it sets
	 * loading and hands the built URL to a new loader, which later calls onLoadEnd.
	 */
	public boolean load(Context context){
		if (context == null) { return false; }
		this.context = context;
		if(appId == null){
			return false;
		}
		if (loading) {
			return false;
		}
		
		loading = true;
		NaverNoticeLoader loader = new NaverNoticeLoader();
		loader.load(buildUrl(), context, this);
		return true;
	}
	
	/**
	 * A configured baseUrl takes precedence and gets br=test only when useTestBr is set. Otherwise
	 * serverType picks a fixed endpoint, and any value other than 1 or 2 falls to the default. The
	 * app id, the fixed ver and appVer values, and the language when set, are appended as given.
	 */
	protected String buildUrl() {
		String baseReqUrl = null;
		if(baseUrl != null){
			baseReqUrl = baseUrl + "/moaNotice/moa/list.xml?os=android";
			if(useTestBr){
				baseReqUrl += "&br=test";
			}
		}else{
			switch(serverType){
			case 1:
				baseReqUrl = "http://board.example/feed/list?os=android&br=test";
				break;
			case 2:
				baseReqUrl =  "http://staging.board.example/feed/list?os=android";
				break;
			default:
				baseReqUrl = "http://board.example/feed/list?os=android";
			}
		}
		StringBuilder url = new StringBuilder(baseReqUrl);

		url.append("&app=");
		url.append(appId);
		url.append("&ver=");
		url.append("3.0");
		url.append("&appVer=");
		url.append("xxx");

		if(language != null){
			url.append("&language=" + language);
		}
		
		
		return url.toString();
	}
	
	/**
	 * Writes the shared static fields through this instance; testing adds br=test only when
	 * baseUrl is non-null.
	 */
	public void setConfig(String baseUrl, String appId, String clientId, String serviceKey, boolean testing) {
		this.baseUrl = baseUrl;
		this.appId = appId;
		this.clientId = clientId;
		this.serviceKey = serviceKey;
		this.useTestBr = testing;
		
		lastLoadTime = 0;
	}
	
	/**
	 * Null or empty codes clear the language so buildUrl leaves the parameter out.
	 */
	public void setLanguage(String langCode) {
		if(langCode == null || TextUtils.isEmpty(langCode)) {
			language = null;
		}else{
			language = langCode;
		}
		
		lastLoadTime = 0;
	}
	
	public static NaverNoticeManager getInstance() {
		if (instance == null) { return createInstance(); }
		return instance;
	}

	private static NaverNoticeManager createInstance() {
		instance = new NaverNoticeManager();
		instance.setDeferClose(false);

		// Makes the XmlPull SAX2 driver the default for XMLReaderFactory.createXMLReader, which
		// NaverNoticeLoader calls; it takes effect for loads made after the singleton exists.
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
		return instance;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Hides the notice for this session and persists its seq flag, which updateValidNotices checks
	 * on later loads.
	 */
	private void invalidateNotice(NaverNoticeData notice) {
		if (context == null) { return; }
		notice.setValidNotice(false);
		NoticeUtils.setNoticeFlag(context, notice.getSeq(), true);
	}

	/**
	 * Every notice is first reset to invalid. Then only the notices that pass are made valid
	 * again, and all of them must match the OS list.
	 */
	private void updateValidNotices() {
		removeDuplicateUpdates();
		
		if (notices == null || notices.size() <= 0 || context == null) { return; }

		for (int i = 0; i < notices.size(); i++) {
			final NaverNoticeData item = notices.get(i);
			item.setValidNotice(false);
			final int type = item.getType();
			
			if (type != 4) {
				if (context == null) { return; }
				// A notice already flagged stays hidden unless it is an update (type 2) and the
				// daily update check is due.
				if (NoticeUtils.getNoticeFlag(context, item.getSeq()) && (item.getType() != 2 || !isUpdateCheckDue())) {
					continue;
				}
			} else if (item.getType() == 4) {
				try {
					if (context == null) { return; }
					// Event notices (type 4) have their stored state cleared on every load; their
					// saved time then decides validity.
					NoticeUtils.clearNotice(context, item.getSeq());
					long lastNoticeTime = NoticeUtils.getNoticeTime(context, String.valueOf(item.getSeq()));
					if (lastNoticeTime != -1 && lastNoticeTime > 0) {
						long gap = System.currentTimeMillis() - lastNoticeTime;
						final long SHOW_SPAN = 0;
						if (gap < SHOW_SPAN) {
							continue;
						}
					}
				} catch (Exception e) {
					if (context == null) { return; }
					if (NoticeUtils.getNoticeFlag(context, item.getSeq())) {
						item.setValidNotice(false);
					}else{
						item.setValidNotice(true);
					}
				}
			}
			if(isOsVersionMatch(item) && (type != 2 || shouldShowLater(item))){
				if(item.getType() == 4){
					try {
						if (context == null) { return; }
						long lastNoticeTime = NoticeUtils.getNoticeTime(context, String.valueOf(item.getSeq()));
						// A saved time of -1 leaves the event hidden; if reading it throws, the
						// persisted flag decides instead.
						if(lastNoticeTime != -1) {
							item.setValidNotice(true);
						}else{
							item.setValidNotice(false);
						}
					} catch (Exception e) {
						if (context == null) { return; }
						if (NoticeUtils.getNoticeFlag(context, item.getSeq())) {
							item.setValidNotice(false);
						}else{
							item.setValidNotice(true);
						}
					}
				}else{
					item.setValidNotice(true);
				}
			}
		}
	}

	private boolean shouldShowLater(NaverNoticeData item) {
		return false;
	}

	/**
	 * Keeps only the highest updateVersion among type 2 notices, compared as floats. For example,
	 * with 1.2, 1.5 and 1.3 in that order, 1.2 and then 1.3 are removed, and with equal versions
	 * the later one goes. Removal happens after the scan so indexes stay stable. A version that
	 * does not parse abandons the pass before anything is removed.
	 */
	private void removeDuplicateUpdates() {
		try {
			if (notices == null || notices.size() <= 0) { return; }
			int i;
			NaverNoticeData prev = null;
			ArrayList<Integer> remove = new ArrayList<Integer>();
			for (i = 0; i < notices.size(); i++) {
				final NaverNoticeData current = notices.get(i);
				if (current.getType() == 2) {
					final float currentVer = Float.parseFloat(current.getUpdateVersion());
					if (prev != null) {
						final float prevVer = Float.parseFloat(prev.getUpdateVersion());
						if (prevVer < currentVer) {
							remove.add(prev.getSeq());
							prev = current;
						} else {
							remove.add(current.getSeq());
						}
					} else {
						prev = current;
					}
				}
			}
			for (i = 0; i < remove.size(); i++) {
				removeNoticeBySeq(remove.get(i));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Returns true only when it opened something, which makes showNextNotice stop until that
	 * notice is closed. A dataHandler that claims the type receives the whole list, and false is
	 * returned so the next type is tried.
	 */
	private boolean showNoticeByType(int type) {
		if (context == null) { return false; }
		if (notices == null) { return false; }
		if (dataHandler != null && dataHandler.handles(type)) {
			dataHandler.onNoticesChanged(notices);
			return false;
		}
		for (int i = 0; i < notices.size(); i++) {
			NaverNoticeData item = notices.get(i);
			if (!item.getValidNotice()) {continue;}

			if (item.getType() == type) {
				if (type == 4) {
					// Event notices open in NaverNoticeBrowser and are marked invalid at once,
					// because no dialog button will do it.
					Intent intentNotice = new Intent(context, NaverNoticeBrowser.class);
					intentNotice.putExtra("mode", 2);
					intentNotice.setData(Uri.parse(item.getLinkURL()));
					intentNotice.putExtra("seq", item.getSeq());
					intentNotice.putExtra("closeOption", item.getCloseOPT());
					intentNotice.putExtra("eventtype", true);
					// Starting an activity from a non-Activity context requires
					// FLAG_ACTIVITY_NEW_TASK.
					if(!(context instanceof Activity)){
						intentNotice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					context.startActivity(intentNotice);

					item.setValidNotice(false);
				} else {
					// Notices without content are not shown; update info is still stored
					if (item.getContent() == null || "".equals(item.getContent())) {
						if (type == 2) {
							NoticeUtils.saveUpdateInfo(context, item);
						}
						continue;
					}
					showNoticeDialog(item);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Due when no prompt time is saved (0) or more than 86,400,000 ms have passed; a saved time in
	 * the future gives false. For example, a time saved 1,000 ms ago gives false, and one saved
	 * 90,000,000 ms ago gives true.
	 */
	private boolean isUpdateCheckDue() {
		if (context == null) { return false; }
		long prevTime = NoticeUtils.getSavedUpdateTime(context);
		if (prevTime == 0) { return true; }
		Calendar today = Calendar.getInstance();
		long diff = (today.getTime().getTime()) - prevTime;
		if (diff < 0) {
			return false;
		}
		
		if (diff > 86400000 ) {	// 하루가 지난경우 
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a non-cancelable dialog whose buttons depend on the link and the type. The buttons
	 * call showNextNotice, which continues the chain. An exception while building marks the notice
	 * invalid and moves on, so one bad notice does not stall the rest.
	 */
	private void showNoticeDialog(final NaverNoticeData pushNotice) {
		if (context == null) { return; }
		try {
			AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);

			alert.setTitle(pushNotice.getTitle());
			alert.setMessage(pushNotice.getContent());
			alert.setCancelable(false);
			
			final String url = pushNotice.getLinkURL();
			Intent intent = null;
			// Links starting with http, https or javascript open in NaverNoticeBrowser; any other
			// non-null link becomes an ACTION_VIEW intent.
			if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) || URLUtil.isJavaScriptUrl(url)) {
				intent = new Intent(context, NaverNoticeBrowser.class);
				intent.putExtra("mode", 2);
				intent.setData(Uri.parse(url));
				intent.putExtra("seq", pushNotice.getSeq());
			}else if(url != null){
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
			}

			// With no link, any type gets a single confirm button, and the type checks below are
			// skipped.
			if (url == null || url.length() == 0) {
				alert.setPositiveButton(context.getResources().getString(R.string.i0), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								invalidateNotice(pushNotice);
								showNextNotice();
								if(pushNotice.getType() == 3){
									ClickLogger.send("evt.ok");
								}else{
									ClickLogger.send("nrm.ok");
								}
							}
						});
			}else if (pushNotice.getType() == 1) {
				final Intent target = intent;
				alert.setPositiveButton(context.getResources().getString(R.string.g0), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								if (context == null) { return; }
								invalidateNotice(pushNotice);
								showNextNotice();
								
								try {
									// A missing target activity is ignored; the chain has already
									// advanced.
									context.startActivity(target);
								} catch (ActivityNotFoundException e) {
								}
								ClickLogger.send("nrm.go");
							}
						});
				alert.setNeutralButton(context.getResources().getString(R.string.c0), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								invalidateNotice(pushNotice);
								showNextNotice();
								ClickLogger.send("nrm.cancel");
							}
						});
			}else if (pushNotice.getType() == 3) {
				final Intent target = intent;
				alert.setPositiveButton(context.getResources().getString(R.string.f0), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								if (context == null) { return; }
								invalidateNotice(pushNotice);
								showNextNotice();
								
								try {
									context.startActivity(target);
								} catch (Exception e) {
								}
								ClickLogger.send("evt.go");
							}
						});
				alert.setNeutralButton(context.getResources().getString(R.string.c0), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
								invalidateNotice(pushNotice);
								showNextNotice();
								ClickLogger.send("evt.cancel");
							}
						});
			}else if (pushNotice.getType() == 2) {
				// Update info is saved as soon as the dialog is built, before any button is
				// chosen.
				NoticeUtils.saveUpdateInfo(context, pushNotice);
				
				String required = pushNotice.getRequired();
				// A required update gets only the accept button; an optional one also gets the
				// later button.
				if(required != null && "Y".equals(required.trim())){
					addSkipButton(alert, pushNotice, context.getResources().getString(R.string.j0));
				} else {
					addLaterButton(alert, pushNotice, context.getResources().getString(R.string.h0));
					addSkipButton(alert, pushNotice, context.getResources().getString(R.string.j0));
				}
			}else{
				return; // handle only dialog-type
			}
			AlertDialog mainDialog = alert.show();
			
			// Runs after show(), because the dialog's buttons can be fetched only once it exists.
			setMandatoryCancel(mainDialog, pushNotice);
		} catch (Exception e) {
			e.printStackTrace();
			pushNotice.setValidNotice(false);
			showNextNotice();
		}
	}

	/**
	 * For required updates, sets the neutral button's click listener on the button view itself.
	 * The dialog's own dismiss handling is then bypassed, so the dialog stays up while the update
	 * opens. The other steps match addSkipButton, except that mandatoryUpdated is always true
	 * here.
	 */
	public void setMandatoryCancel(final AlertDialog mainDialog, final NaverNoticeData pushNotice){
		String required = pushNotice.getRequired();
		if(required != null && "Y".equals(required.trim())){
			Button cancelBtn = mainDialog.getButton(DialogInterface.BUTTON3);
			cancelBtn.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View v) {
					if (context == null) { return; }
					NoticeUtils.saveUpdateTime(context, 0);
					invalidateNotice(pushNotice);
					mandatoryUpdated = true;
					showNextNotice();
					NoticeUtils.openNotice(context, pushNotice);
					ClickLogger.send("upd.mandatory");
				}
			});
		}
	}
	
	/**
	 * Reached from NaverNoticeLoader whether parsing succeeded or not. Without deferClose it
	 * starts the display chain. With deferClose it discards the notices, fires the close listener
	 * once and clears loading.
	 */
	void onLoadEnd() {
		if (!deferClose) {
			showNextNotice();
		} else {
			if (closeListener != null) {
				closeListener.onClose();
				closeListener = null;
			}
			notices = null;
			loading = false;
		}
	}
	
	/**
	 * The priority is fixed: type 2, then 1, then 3, then 4. When nothing is shown, the close
	 * listener fires once and loading ends, so load() can run again.
	 */
	protected void showNextNotice() {
		if (context == null) { return; }

		// Shows the first pending notice; the next one follows when it is closed
		if (showNoticeByType(2)) {
			return;
		}
		if (showNoticeByType(1)) {
			return;
		}
		if (showNoticeByType(3)) {
			return;
		}
		if (showNoticeByType(4)) {
			return;
		}
		if (closeListener != null) {
			closeListener.onClose();
			closeListener = null;
		}
		loading = false;
	}
	
	void notifyLoading() {
		if (loadListener != null) {
			loadListener.onLoadRequested(0);
		}
	}
	
	/**
	 * Clears the list in place, which is the caller's own list when it came through setNotices. It
	 * also drops the context, so every display path returns early until load() stores a new one.
	 */
	public void reset(){
		if(this.notices != null){
			this.notices.clear();
		}
		this.loading = false;
		if (context != null) {
			this.context = null;
		}
	}
	
	/**
	 * Removes only the first notice with that seq.
	 */
	private void removeNoticeBySeq(int seq) {
		NaverNoticeData notice;
		if (notices == null || notices.size() <= 0) { return; }
		for (int i = 0; i < notices.size(); i++) {
			notice = notices.get(i);
			if (notice.getSeq() == seq) {
				notices.remove(notice);
				return;
			}
		}
	}
	
	/**
	 * Sets the list of notices.
	 * @param news The list of notices
	 */
	public void setNotices(List<NaverNoticeData> news) {
		// Validation runs at once, so the context must already be set by load(); without it, only
		// the duplicate pass runs.
		notices = news;
		updateValidNotices();
	}
	
	/**
	 * Sets whether showing the notices is skipped when loading ends, in which
	 * case the close listener is notified at once.  Defaults to false.
	 * @param defer true to skip, otherwise false
	 */
	public void setDeferClose(boolean defer) {
		deferClose = defer;
	}

}
