package com.navercorp.nelo2.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.util2.DebugLog;
import app.util2.StringUtils;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nelo.NeloLogFilter;
import compat.ActivityLifecycleListener;
import compat.ActivityTracker;
import compat.Compatibility;

/**
 * Installed as the process-wide default uncaught exception handler on construction; the handler it
 * replaces is kept and called after reporting in every mode but DIALOG.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

	 private static String logTag = "[NELO2] CrashHandler";
	 private final Thread.UncaughtExceptionHandler defaultHandler;
	 private final Application application;
	 // finish()를 되도록 이면 호출하고 Process.killProcess() + System.exit() 호출
	 WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
	 private final CrashReportMode crashReportMode;
	 private final String instanceName;
	 private final boolean debug;
	 private NeloLogFilter reporter = null;

	 /**
	  * Reports a crash off the crashing thread; the caller waits on it for at most two seconds.
	  * The handler is held weakly, so a handler that has been collected makes the task do nothing.
	  */
	 private static class SilentReportTask extends AsyncTask<Void, Void, Void> {
	  private final WeakReference<CrashHandler> handlerRef;
	  private final Thread thread;
	  private final Throwable throwable;

	  SilentReportTask(CrashHandler handler, Thread thread, Throwable throwable) {
	   handlerRef = new WeakReference<CrashHandler>(handler);
	   this.thread = thread;
	   this.throwable = throwable;
	  }

	  @Override
	  protected Void doInBackground(Void... voids) {
	   CrashHandler handler = handlerRef.get();
	   if (handler == null)
	    return null;
	   // With a filter present, logs are sent only when it accepts the throwable, and the filter
	   // is re-initialised after the send; without a filter every crash is sent.
	   if (handler.reporter != null) {
	    if (handler.reporter.filterThrowable(throwable)) {
	     handler.sendCrashLogs(thread, throwable);
	     handler.reporter.init();
	    }
	   }
	   else {
	    handler.sendCrashLogs(thread, throwable);
	   }
	   return null;
	  }
	 }

	 /**
	  * Flushes every ready logger and records the crash only on the default instance. Loggers that
	  * are null or not ready are skipped with an error log and do not stop the loop.
	  */
	 private void sendCrashLogs(Thread thread, Throwable throwable) {
	  HashMap<String, NeloLogger> logs = NeloLog.getLoggers();
	  NeloLogger logger = null;
	  for (Map.Entry<String, NeloLogger> entry : logs.entrySet()) {
	   String name = entry.getKey();
	   logger = entry.getValue();
	   if (logger == null || logger.isReady() == false) {
	    Log.e(logTag, "[Nelo2] Nelo need initialized.");
	    continue;
	   }

	   // A filter that rejects a name skips the flush for that logger, but the default instance
	   // still records the fatal event below.
	   if (reporter != null) {
	    if (reporter.filter(name)) {
	     if (logger.getSendMode() == NeloSendMode.SESSION_BASE) {
	      logger.flush();
	     }
	     reporter.onReport(name);
	    }
	   }
	   else {
	    if (logger.getSendMode() == NeloSendMode.SESSION_BASE) {
	     logger.flush();
	    }
	   }

	   // The send mode is switched to ALL before the fatal event, so the crash is sent right away
	   // whatever mode the logger had.
	   if (name.equalsIgnoreCase(NeloLog.getDefaultName())) {
	    if (throwable != null) {
	     logger.getEventSender().setSendMode(NeloSendMode.ALL);
	     // The short message is the cause when there is one, otherwise the throwable's own
	     // message.
	     logger.fatalInternal(throwable, StringUtils.stringOrDefault(throwable.getCause(), throwable.getMessage()), throwable.toString(), null, true);
	    }
	    else {
	     logger.getEventSender().setSendMode(NeloSendMode.ALL);
	     logger.fatal(null, "Nelo2 Crash Log", "Nelo2 Crash Log");
	    }
	   }
	  }
	 }

	 public CrashHandler(Application application, CrashReportMode mode, String instanceName, boolean debug) {
	  this.application = application;
	  this.instanceName = instanceName;
	  this.debug = debug;
	  this.crashReportMode = mode;

	  DebugLog.log(debug, logTag, "[CrashHandler] crashReportMode : " + crashReportMode);

	  // Below API 14 no activity is tracked, so currentActivity stays empty and killProcess only
	  // kills the process.
	  if (Compatibility.getAPILevel() < 14) {
	   // 14미만은 Lifecycle Callback 사용 안함
	   DebugLog.log(debug, logTag, "CrashReportDialog.getAPILevel() < 14");
	  }
	  else {
	   DebugLog.log(debug, logTag, "Compatibility.getAPILevel() ?= 14");

	   ActivityTracker.registerCallbacks(application, new ActivityLifecycleListener() {

	    @Override
	    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	     // The crash dialog itself is never tracked, so killProcess finishes the app's activity
	     // and not the dialog.
	     if ((activity instanceof CrashReportDialog)) {
	      return;
	     }
	     currentActivity = new WeakReference<Activity>(activity);
	    }

	    @Override
	    public void onActivityDestroyed(Activity activity) {

	    }

	    @Override
	    public void onActivityPaused(Activity activity) {

	    }

	    @Override
	    public void onActivityResumed(Activity activity) {

	    }

	    @Override
	    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	    }

	    @Override
	    public void onActivityStarted(Activity activity) {

	    }

	    @Override
	    public void onActivityStopped(Activity activity) {

	    }
	   });
	  }

	  // The previous default is read before this handler replaces it. Reading it after would
	  // return this handler and make it call itself.
	  defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	  Thread.setDefaultUncaughtExceptionHandler(this);
	 }

	 @Override
	 public void uncaughtException(Thread thread, Throwable throwable) {
	  try {
	   // Every branch, and the catch-all below, ends in the saved default handler, except DIALOG,
	   // which ends the process itself through CrashReportDialogTask.
	   if (crashReportMode == CrashReportMode.NONE) {
	    // Crash 정보를 일체 보내지 않음
	    DebugLog.log(debug, logTag, "[uncaughtException] CrashReportMode is None. Don't send any infomation");
	    DebugLog.log(debug, logTag, "[uncaughtException] error occur : " + throwable.toString() + " / message : " + throwable.getMessage());
	    if (defaultHandler != null) {
	     defaultHandler.uncaughtException(thread, throwable);
	    }

	   }
	   else if (crashReportMode == CrashReportMode.SLIENT) {
	    // 어떠한 Dialog도 띄우지 않고 곧바로 Exception을 보냄 (최대 2초 대기)
	    DebugLog.log(debug, logTag, "[uncaughtException] CrashReportMode is SLIENT. Don't ask for user");
	    DebugLog.log(debug, logTag, "[uncaughtException] error occur : " + throwable.toString() + " / message : " + throwable.getMessage());
	    try {
	     // The wait is capped at two seconds, so a slow or blocked send cannot hold up the crash.
	     // On timeout or failure the exception is only logged and handling carries on.
	     new SilentReportTask(this, thread, throwable).execute().get(2, TimeUnit.SECONDS);
	    }
	    catch (CancellationException ex) {
	     DebugLog.log(debug, logTag, "CancellationException ex: " + ex.toString());
	    }
	    catch (ExecutionException ex) {
	     DebugLog.log(debug, logTag, "ExecutionException ex: " + ex.toString());
	    }
	    catch (InterruptedException ex) {
	     DebugLog.log(debug, logTag, "InterruptedException ex: " + ex.toString());
	    }
	    catch (TimeoutException ex) {
	     DebugLog.log(debug, logTag, "TimeoutException ex: " + ex.toString());
	    }

	    if (defaultHandler != null) {
	     defaultHandler.uncaughtException(thread, throwable);
	    }
	   }
	   else if (crashReportMode == CrashReportMode.DIALOG) {
	    // CrashReportDialog 실행 후 프로세스 종료
	    DebugLog.log(debug, logTag, "[uncaughtException] CrashReportMode is DIALOG.");
	    DebugLog.log(debug, logTag, "[uncaughtException] error occur : " + throwable.toString() + " / message : " + throwable.getMessage());
	    // The default handler is not called here; the task starts the dialog and then kills the
	    // process.
	    new CrashReportDialogTask().execute(throwable);
	   }
	   else {
	    Log.e(logTag, "[uncaughtException] CrashReportMode is unknown");
	    Log.e(logTag, "[uncaughtException] error occur : " + throwable.toString() + " / message : " + throwable.getMessage());

	    if (defaultHandler != null) {
	     defaultHandler.uncaughtException(thread, throwable);
	    }
	   }
	  }
	  catch (Exception e) {
	   Log.e(logTag, "[uncaughtException] error occur : " + throwable.toString() + " / message : " + throwable.getMessage());
	   if (defaultHandler != null) {
	    defaultHandler.uncaughtException(thread, throwable);
	   }
	  }
	 }

	 /**
	  * Returns false when there was no earlier default handler, and this handler then stays
	  * installed.
	  */
	 public boolean restoreDefaultHandler() {
	  if (defaultHandler == null) {
	   return false;
	  }

	  Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
	  return true;
	 }

	 public class CrashReportDialogTask extends AsyncTask<Throwable, Void, Void> {

	  @Override
	  protected Void doInBackground(Throwable... errors) {
	   // Exactly one throwable is expected; otherwise no dialog is shown, but the process is still
	   // killed.
	   if (errors != null && errors.length == 1) {
	    notifyDialog(errors[0]);
	   }
	   else {
	    Log.e(logTag, "[CrashReportDialogAsyncTask] doInBackground : errors is null or length is not 1");
	   }
	   killProcess();
	   return null;
	  }

	 }

	 /**
	  * Does nothing without an application. Errors while building or starting the intent are
	  * logged and not thrown, so the caller still reaches killProcess.
	  */
	 public void notifyDialog(Throwable errors) {
	  if (application == null) {
	   return;
	  }

	  Intent i = new Intent(application, CrashReportDialog.class);
	  try {
	   BrokenInfo brokenInfo = new BrokenInfo();
	   brokenInfo.setThrowable(errors);

	   brokenInfo.setResDialogIcon(NeloLog.getConfig().getResDialogIcon());
	   brokenInfo.setResDialogTitle(NeloLog.getConfig().getResDialogTitle());
	   brokenInfo.setResDialogText(NeloLog.getConfig().getResDialogText());

	   brokenInfo.setCrashReportMode(NeloLog.getCrashReportMode());

	   brokenInfo.setNeloSendMode(NeloLog.getDefaultSendMode());
	   brokenInfo.setNeloEnable(NeloLog.getDefaultNeloEnable());
	   brokenInfo.setNeloDebug(NeloLog.getDefaultDebug());
	   brokenInfo.setMaxFileSize(NeloLog.getDefaultMaxFileSize());
	   brokenInfo.setSendInitLog(NeloLog.getDefaultSessionMode());

	   i.putExtra("BROKEN_INFO", brokenInfo);

	   i.putExtra("SessionID", NeloLog.getSessionId());

	   // NEW_TASK is needed because the activity is started from an Application context and not
	   // from an Activity.
	   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   application.startActivity(i);
	  }
	  catch (Exception e) {
	   Log.e(logTag, "[notifyDialog] notifyDialog : " + e.toString() + " / message : " + e.getMessage());
	  }
	 }

	 /**
	  * Finishes the last tracked activity if it still exists, then kills the process. Exit code 10
	  * is only reached if killProcess returns.
	  */
	 private void killProcess() {
	  Activity activity = currentActivity.get();
	  if (activity != null) {
	   activity.finish();
	   currentActivity.clear();
	  }

	  android.os.Process.killProcess(android.os.Process.myPid());
	  System.exit(10);
	 }

	}
