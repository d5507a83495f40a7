package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.util2.StringUtils;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.annotation.NeloConf;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import nelo.NeloClient;
import nelo.NeloConfig;

/**
 * Static facade over the named loggers. Per-instance settings go to a live logger when there is
 * one, and are also kept in maps so they still apply before that logger exists.
 */
public class NeloLog {
 static Context context = null;
 private static Application application = null;
 private static NeloConfiguration configuration = null;
 private static String defaultName = "NELO_Default";
 private static CrashHandler crashHandler = null;
 private static EventBatch eventSender;
 private static HashMap<String, NeloLogger> loggers = null;
 private static final NeloLog instance = new NeloLog();
 private final Lock lock = new ReentrantLock();
 protected static String installId = "";
 private HashMap<String, Boolean> enableMap = new HashMap<String, Boolean>();
 private HashMap<String, Boolean> debugMap = new HashMap<String, Boolean>();
 private HashMap<String, Boolean> sendLogCatMainMap = new HashMap<String, Boolean>();
 private HashMap<String, Boolean> sendLogCatRadioMap = new HashMap<String, Boolean>();
 private HashMap<String, Boolean> sendLogCatEventsMap = new HashMap<String, Boolean>();
 private HashMap<String, NeloSessionMode> sessionModeMap = new HashMap<String, NeloSessionMode>();

 private HashMap<String, Nelo2LogLevel> logLevelMap = new HashMap<String, Nelo2LogLevel>();

 private HashMap<String, NeloSendMode> sendModeMap = new HashMap<String, NeloSendMode>();
 private CrashReportMode currentCrashReportMode = null;
 private HashMap<String, Integer> maxFileSizeMap = new HashMap<String, Integer>();


 /**
  * Returns false if a handler was already started here, or if some CrashHandler is already the
  * process default, so two never chain.
  */
 public boolean startCrashHandler(Application application, CrashReportMode crashReportMode, String instanceName) {
  if (crashHandler != null) {
   Log.w("[NELO2] NeloLog", "[startCrashHandler] crashHandler already inited.");
   return false;
  }

  Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
  if (handler instanceof CrashHandler) {
   return false;
  }
  if (application != null) {
   NeloLog.application = application;
  }
  crashHandler = new CrashHandler(application, crashReportMode, instanceName, getDebug(instanceName));
  return true;
 }

 /**
  * Only clears crashHandler when it is still the installed default and had a previous handler to
  * restore. If another handler was installed on top, this returns false and the field stays set.
  */
 private boolean restoreCrashHandler() {
  if (crashHandler == null) {
   return false;
  }

  if (crashHandler != Thread.getDefaultUncaughtExceptionHandler()) {
   return false;
  }

  if (crashHandler.restoreDefaultHandler() == false) {
   return false;
  }

  crashHandler = null;
  return true;
 }

 /**
  * Exception Log 수동 기록
  * 
  * @param exception
  *         Exception
  * @param title
  *         Title
  * @param message
  *         message
  */
 public static void logThrowable(Throwable exception, String title, String message) {
  // Every public logging call quietly does nothing, apart from an error log, until the default
  // logger exists.
  if (isDefaultInitialized() == false) {
   return;
  }

  NeloLog.getDefaultLogger().fatal(exception, title, message);
 }

 /**
  * NELO 강제 발송
  */
 protected static void sendLog(BrokenInfo info, String title, String shortMessage, String longMessage, String sessionId) {
  if (isDefaultInitialized() == false) {
   return;
  }
  NeloLog.getDefaultLogger().sendCrash(info, title, shortMessage, longMessage, sessionId);
 }

 /**
  * 앱 버전 및 로그 타입 설정
  * 
  * @param appVersion
  *         문자열
  */
 public static void setLogType(String appVersion, String logType) {
  if (isDefaultInitialized() == false) {
   return;
  }

  getDefaultLogger().setLogType(appVersion, logType);
 }

 /**
  * NELO Error
  * 
  * @param title
  *         Title
  * @param body
  *         Message
  */
 public static void logError(Throwable e, String title, String body) {
  if (isDefaultInitialized() == false) {
   return;
  }

  getDefaultLogger().errorWithThrowable(e, title, body);
 }

 /**
  * userId값 변경 처리
  * 
  * @param logSource
  *         로그에서 검색되기 쉬운 값
  */
 public static void setLogSource(String logSource) {
  if (isDefaultInitialized() == false) {
   return;
  }

  getDefaultLogger().setUserId(logSource);
 }

 /**
  * NELO Warning
  * 
  * @param shortMessage
  *         Message
  */
 public static void logWarningThrowable(Throwable e, String title, String shortMessage) {
  if (isDefaultInitialized() == false) {
   return;
  }

  getDefaultLogger().warnWithThrowable(e, title, shortMessage);
 }

 /**
  * NELO Error 메시지
  * 
  * @param shortMessage
  *         Message
  */
 public static void logMessage(String title, String shortMessage) {
  if (isDefaultInitialized() == false) {
   return;
  }

  getDefaultLogger().error(title, shortMessage);
 }

 /**
  * NELO Client가 설치된 단말 고유값
  * 
  * @return 문자열
  */
 public static String getInstallId() {
  // Returns an empty string, never null, when no install id has been set.
  if (StringUtils.isNotEmpty(installId)) {
   return installId;
  }
  Log.e("[NELO2] NeloLog", "[NeloLog] neloInstallID is null. It need to NeloLog.init(). ");
  return "";
 }

 /**
  * 설정된 {@link NeloSendMode} 값 조회<br>
  * default = {@link NeloConfig#sendMode}
  * 
  * @return {@link NeloSendMode}
  */
 public static NeloSendMode getSendMode(String instanceName) {
  try {
   return getInstance().findSendMode(instanceName, NeloConfig.sendMode);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] getNeloSendMode > error occur : " + e.getMessage());
   return NeloConfig.sendMode;
  }
 }

 /**
  * Lookup order: the live logger, then the value stored by a setter, then the given default.
  */
 private NeloSendMode findSendMode(String instanceName, NeloSendMode sendMode) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   return nl.getSendMode();
  }

  if (sendModeMap.get(instanceName) != null) {
   return sendModeMap.get(instanceName);
  }

  return sendMode;
 }

 /**
  * {@link NeloSendMode} 설정
  *
  * @param mode
  *         {@link NeloSendMode}
  */
 public static void setSendMode(String instanceName, NeloSendMode mode) {
  try {
   getInstance().applySendMode(instanceName, mode);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] setNeloSendMode > error occur : " + e.getMessage());
  }
 }

 /**
  * Stored in the map as well, so the setting survives if the logger is created later.
  */
 private void applySendMode(String instanceName, NeloSendMode sendMode) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   nl.setSendMode(sendMode);
  }
  sendModeMap.put(instanceName, sendMode);
 }

 /**
  * 설정된 Crash 처리 옵션 조회<br>
  * default = {@link NeloConfig#crashReportMode}
  * 
  * @return {@link CrashReportMode}
  */
 public static CrashReportMode getCrashReportMode() {
  return getInstance().getCurrentCrashReportMode();
 }

 private CrashReportMode getCurrentCrashReportMode() {
  return currentCrashReportMode != null ? currentCrashReportMode : NeloConfig.crashReportMode;
 }

 /**
  * CrashReportMode 설정 후 CrashHandler 재등록
  * 
  * @param mode
  */
 public static void setCrashReportMode(CrashReportMode mode) {
  getInstance().applyCrashReportMode(mode);
 }

 /**
  * The old handler is restored before the new one starts. Otherwise startCrashHandler would see a
  * CrashHandler already installed and return false. The instance name is the literal default name,
  * not the value of defaultName.
  */
 private void applyCrashReportMode(CrashReportMode mode) {
  this.restoreCrashHandler();
  currentCrashReportMode = mode;
  this.startCrashHandler(application, mode, "NELO_Default");
 }

 /**
  * 설정된 {@link NeloSessionMode} 값 조회<br>
  * default = {@link NeloConfig#sessionMode}
  * 
  * @return {@link NeloSessionMode}
  */
 public static NeloSessionMode getSessionMode(String instanceName) {
  try {
   return getInstance().findSessionMode(instanceName, NeloConfig.sessionMode);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] getSendInitLog > error occur : " + e.getMessage());
   return NeloConfig.sessionMode;
  }
 }

 private NeloSessionMode findSessionMode(String instanceName, NeloSessionMode sessionMode) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   return nl.getSessionMode();
  }

  if (sessionModeMap.get(instanceName) != null) {
   return sessionModeMap.get(instanceName);
  }
  return sessionMode;
 }

 /**
  * {@link NeloSessionMode} 설정
  * 
  * @param mode
  *         {@link NeloSessionMode}
  */
 public static void setSendInitLog(String instanceName, NeloSessionMode mode) {
  try {
   getInstance().applySendInitLog(instanceName, mode);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] setSendInitLog > error occur : " + e.getMessage());
  }
 }

 private void applySendInitLog(String instanceName, NeloSessionMode mode) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   nl.setSessionMode(mode);
  }
  sessionModeMap.put(instanceName, mode);
 }

 /**
  * 디버그 여부 조회
  */
 public static boolean getDebug(String instanceName) {
  try {
   // The default here is NeloConfig.disabled, not a separate debug default.
   return getInstance().findDebug(instanceName, NeloConfig.disabled);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] getDebug > error occur : " + e.getMessage());
   return NeloConfig.disabled;
  }
 }

 private boolean findDebug(String instanceName, boolean debug) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   // For a live logger, debug is read from isLogEnabled, which is the flag that setDebug turns on.
   return nl.isLogEnabled();
  }

  if (debugMap.get(instanceName) != null) {
   return debugMap.get(instanceName);
  }
  return debug;
 }

 public static void setDebug(String instanceName, boolean debug) {
  try {
   getInstance().applyDebug(instanceName, debug);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] setDebug > error occur : " + e.getMessage());
  }
 }

 private void applyDebug(String instanceName, boolean debug) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   nl.enableLogging(debug);
  }
  debugMap.put(instanceName, debug);
 }

 /**
  * 로그 전송 처리 여부 조회
  */
 public static boolean getNeloEnable(String instanceName) {
  try {
   return getInstance().findNeloEnable(instanceName, NeloConfig.enabled);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] getNeloEnable > error occur : " + e.getMessage());
   return NeloConfig.enabled;
  }
 }

 private boolean findNeloEnable(String instanceName, boolean neloEnable) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   return nl.isSendEnabled();
  }

  if (enableMap.get(instanceName) != null) {
   return enableMap.get(instanceName);
  }
  return neloEnable;
 }

 /**
  * Nelo 로그 전송 처리 여부 설정
  * 
  * @param enable
  */
 public static void setNeloEnable(String instanceName, boolean enable) {
  try {
   getInstance().applyNeloEnable(instanceName, enable);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] setNeloEnable > error occur : " + e.getMessage());
  }
 }

 private void applyNeloEnable(String instanceName, boolean enable) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   nl.enableSending(enable);
  }
  enableMap.put(instanceName, enable);
 }

 /**
  * 저장할 수 있는 최대용량 (Byte 단위) 설정
  * 
  * @param fileSize
  *         byte
  */
 public static void setMaxFileSize(String instanceName, int fileSize) {
  try {
   getInstance().applyMaxFileSize(instanceName, fileSize);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] setMaxFileSize > error occur : " + e.getMessage());
  }
 }

 private void applyMaxFileSize(String instanceName, int fileSize) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   nl.setMaxFileSize(fileSize);
  }
  maxFileSizeMap.put(instanceName, fileSize);
 }

 /**
  * Byte 단위
  * 
  * @return int
  */
 public static int getMaxFileSize(String instanceName) {
  try {
   return getInstance().findMaxFileSize(instanceName);
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2] getMaxFileSize > error occur : " + e.getMessage());
   // Default cap is 1048576 bytes, which is 1 MiB, used when nothing is set or the lookup fails.
   return 1048576;
  }
 }

 private int findMaxFileSize(String instanceName) {
  NeloLogger nl = NeloLog.findLogger(instanceName);
  if (nl != null) {
   return nl.getMaxFileSize();
  }

  if (maxFileSizeMap.get(instanceName) != null) {
   return maxFileSizeMap.get(instanceName);
  }
  return 1048576;
 }

 /**
  * 기본 인스턴스의 디버그 여부 조회
  * 
  * @return boolean
  */
 public static boolean getDefaultDebug() {
  return getDebug(getDefaultName());
 }

 /**
  * 기본 인스턴스의 {@link NeloSendMode} 조회
  * 
  * @return {@link NeloSendMode}
  */
 public static NeloSendMode getDefaultSendMode() {
  return getSendMode(getDefaultName());
 }

 /**
  * 기본 인스턴스의 디버그 여부 설정
  * 
  * @param debug
  *         boolean
  */
 public static void setDefaultDebug(boolean debug) {
  setDebug(getDefaultName(), debug);
 }

 public static boolean getDefaultNeloEnable() {
  return getNeloEnable(getDefaultName());
 }

 /**
  * 저장할 수 있는 최대용량 (Byte 단위) get default
  * 
  * @return int
  */
 public static int getDefaultMaxFileSize() {
  return getMaxFileSize(getDefaultName());
 }

 /**
  * 저장할 수 있는 최대용량 (Byte 단위) set default
  * 
  * @param fileSize
  *         byte
  */
 public static void setDefaultMaxFileSize(int fileSize) {
  setMaxFileSize(getDefaultName(), fileSize);
 }

 /**
  * 기본 인스턴스의 로그 전송 처리 여부 설정
  * 
  * @param enable
  *         boolean
  */
 public static void setDefaultNeloEnable(boolean enable) {
  setNeloEnable(getDefaultName(), enable);
 }

 /**
  * 기본 인스턴스의 {@link NeloSessionMode} 설정
  * 
  * @param mode
  *         {@link NeloSessionMode}
  */
 public static void setDefaultSendInitLog(NeloSessionMode mode) {
  setSendInitLog(getDefaultName(), mode);
 }

 /**
  * 기본 인스턴스의 {@link NeloSessionMode} 조회
  * 
  * @return {@link NeloSessionMode}
  */
 public static NeloSessionMode getDefaultSessionMode() {
  return getSessionMode(getDefaultName());
 }

 /**
  * 기본 인스턴스의 {@link NeloSendMode} 설정
  *
  * @param mode
  *         {@link NeloSendMode}
  */
 public static void setDefaultSendMode(NeloSendMode mode) {
  setSendMode(getDefaultName(), mode);
 }

 /**
  * 설정 조회, 없으면 Application의 {@link NeloConf}로 생성
  * 
  * @return {@link NeloConfiguration}
  */
 protected static NeloConfiguration getConfig() {
  // Built lazily and cached once. If it is built before the application is known, a configuration
  // without the annotation stays cached.
  if (configuration == null) {
   if (application == null) {
    Log.i("[NELO2] NeloLog", "[NeloLog] getConfig : empty nelo2Configuration");
   }
   configuration = createConfig(application);
  }
  return configuration;
 }

 protected static NeloConfiguration createConfig(Application ctx) {
  if (ctx != null) {
   Class<? extends Application> la = ctx.getClass();
   // The NeloConf annotation is read from the concrete Application subclass. When it is missing,
   // null is passed and the getters use their fallbacks.
   return new NeloConfiguration(la.getAnnotation(NeloConf.class));
  }
  return new NeloConfiguration(null);
 }

 /**
  * getLogger throws rather than returning null, so the catch is the normal path for an instance
  * that is not there.
  */
 private static boolean isInitialized(String instanceName) {
  try {
   NeloLogger log = NeloLog.getLogger(instanceName);
   if (log != null) {
    return true;
   }
   else {
    Log.e("[NELO2] NeloLog", "[Nelo2] Nelo need initialized. ");
    return false;
   }
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[Nelo2] Nelo need initialized. : " + e.getMessage());
   return false;
  }
 }

 /**
  * Never returns null: throws RuntimeException when the instance is not registered.
  */
 protected static NeloLogger getLogger(String instanceName) {
  try {
   NeloLogger nl = getLoggers().get(instanceName);
   if (nl != null) {
    return nl;
   }
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[NELO2 > getInstance] Nelo need initialized ", e);
  }
  throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
 }

 protected static String getSessionId() {
  if (isDefaultInitialized() == false) {
   return "";
  }

  return getDefaultLogger().getUuid();
 }

 protected static NeloLogger getDefaultLogger() {
  return NeloLog.getLogger(NeloLog.getDefaultName());
 }

 /**
  * Unlike getLogger, this returns null for an unknown instance and does not throw.
  */
 protected static NeloLogger findLogger(String instanceName) {
  return getLoggers().get(instanceName);
 }

 private static boolean isDefaultInitialized() {
  return isInitialized(getDefaultName());
 }

 protected static NeloLog getInstance() {
  return instance;
 }

 protected static NeloClient getSenderFor(String instanceName) {
  try {
   if (isInitialized(instanceName)) {
    return getLogger(instanceName).getEventSender();
   }
   return null;
  }
  catch (Exception e) {
   Log.e("[NELO2] NeloLog", "[Nelo2] Nelo need initialized. : " + e.getMessage());
   return null;
  }
 }

 protected static EventBatch getEventSender() {
  return eventSender;
 }

 public static String getDefaultName() {
  return defaultName;
 }

 /**
  * Created lazily and never synchronised, so the first calls from two threads could each create
  * their own map.
  */
 public static HashMap<String, NeloLogger> getLoggers() {
  if (loggers == null) {
   loggers = new HashMap<String, NeloLogger>();
  }
  return loggers;
 }

}
