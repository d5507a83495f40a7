package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.util2.DebugLog;
import app.util2.StringUtils;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.util.UUID;
import java.util.regex.Pattern;

import nelo.NeloClient;
import nelo.NeloConfig;

/**
 * Per-instance logging front end. Each setting left null falls back to the matching NeloConfig
 * default, so null means "not set here" and not "off".
 */
public class NeloLogger {

    public final String version = "v2";
    public final String validNameRegex = "[a-zA-Z]+[a-zA-Z0-9_-]*";
    public final Pattern validNamePattern = Pattern.compile(validNameRegex);
    private final String logTag = "[NELO2] NeloLog";

    private String appName = null;
    private String appKey = null;
    private String sessionUuid = null;

    private Application application = null;
    private Context context = null;
    private String instanceName = "NELO_Default";
    private NeloClient eventSender = null;
    private EventQueue eventBuffer = null;

    private boolean started = false;
    private boolean initialized = false;

    private Boolean sendEnabled = null;
    private Boolean logEnabled = null;
    private Boolean debugEnabled = null;
    private Boolean crashEnabled = null;
    private Boolean sessionEnabled = null;

    private NeloSessionMode sessionMode = null;

    private Nelo2LogLevel logLevel = null;
    private NeloSendMode sendMode = null;
    private CrashReportMode crashReportMode = null;

    private String projectVersion = null;
    private String logType = null;

    private int maxFileSize = 1024 * 1024; // 1MB
    private final int maxFileSizeLimit = 5 * 1024 * 1024; // 5MB

    private Boolean debugFlag = null;

    /**
     * Crash events skip the log-level filter that the other send paths apply, so a FATAL crash is
     * queued whatever level is set.
     */
    private void sendCrashLog(Nelo2LogLevel logLevel, String tag, String title, String logSource, String message, BrokenInfo brokenInfo) {
        try
        {
            // Throws when not initialized; the catch below only logs it, so calling this before
            // initialization drops the crash silently.
            checkInitialized();

            if(!isSendEnabled())
            {
                Log.w(logTag, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");

                return;
            }

            NeloEvent event = eventSender.createEvent(logLevel, logSource, tag, title, null, message, brokenInfo);
            event.setInstanceName(getInstanceName());
            NeloRegistry.getEventSender().enqueue(event);
        }
        catch(Exception e) {
            Log.e(logTag, "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    private void sendLogInternal(Nelo2LogLevel logLevel, String tag, String title, String message, Throwable t) {
        try {
            checkInitialized();

            if(!isSendEnabled())
            {
                Log.w(logTag, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");

                return;
            }

            // Sends only when the event's severity is at least the configured level; an event
            // below the filter is logged locally and dropped.
            if(getLogLevel().getSeverity() <= logLevel.getSeverity()){

                // An empty or null title is replaced with "Nelo Log" before the event is created.
                NeloEvent event = eventSender.createErrorEvent(StringUtils.nonEmptyOrDefault(title, "Nelo Log"), logLevel.name(), tag, message, System.currentTimeMillis(), t);
                event.setInstanceName(getInstanceName());
                NeloRegistry.getEventSender().enqueue(event);

            } else {
                Log.d(logTag, "[NELO2] Log did't send to Nelo2. because LogLevel filterd"
                    + ", LogLevelFilter : " + getLogLevel().name()
                    + " / now LogLevel : " +  logLevel.name());
            }
        }
        catch(Nelo2Exception e) {
            Log.e(logTag, "[sendInteranl] : " + e.getMessage());
        }
        catch(Exception e) {
            Log.e(logTag, "[sendInteranl] : " + e.getMessage());
        }
    }

    /**
     * With sendInClient true the event goes straight to the client registered for this instance
     * name, skipping the shared queue. If no client is registered, the event is dropped without
     * any log line.
     */
    private void sendLogMaybeLocal(Nelo2LogLevel logLevel, String tag, String title, String logSource, String message, Throwable t, Boolean sendInClient) {
        try {

            checkInitialized();

            if(!isSendEnabled())
            {
                Log.w(logTag, "[NELO2] Nelo2 is diasbled. don't send Nelo Log");

                return;
            }

            if(getLogLevel().getSeverity() <= logLevel.getSeverity()){

                NeloEvent event = eventSender.createEventWithThrowable(logLevel, logSource, tag, title, null, message, t, sendInClient);
                event.setInstanceName(getInstanceName());

                // sendInClient is a Boolean, so a null value here throws on unboxing. The catch
                // below swallows that and the event is lost.
                if(sendInClient) {
                    NeloClient sender = NeloRegistry.getSenderFor(event.getInstanceName());

                    if(sender != null) {
                        sender.sendEvent(event);
                    }

                } else {
                    NeloRegistry.getEventSender().enqueue(event);
                }

            } else {
                Log.d(logTag, "[NELO2] Log did't send to Nelo2. because LogLevel filterd"
                    + ", LogLevelFilter : " + getLogLevel().name()
                    + " / now LogLevel : " +  logLevel.name());
            }
        }

        catch(Nelo2Exception e)
        {
            Log.e(logTag, "[sendCrashInteranl] : " + e.getMessage());
        }

        catch(Exception e) {
            Log.e(logTag, "[sendCrashInteranl] : " + e.getMessage());
        }
    }

    private void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    private void applySessionMode(NeloSessionMode mode) {
        sessionMode = mode;
    }

    private void applySendMode(NeloSendMode mode) {
        // The mode is stored even when no client exists yet, so a later read through getSendMode
        // still reports it.
        sendMode = mode;
        if(eventSender != null) {
            eventSender.setSendMode(sendMode);
        }
    }

    private void applyUserId(String userId){
        try
        {
            checkInitialized();

            DebugLog.log(logEnabled, logTag, "[NeloLog] setUserID userID : " +  userId);
            // The id is only passed to isValidLogSource and its result is ignored; nothing is
            // stored on this object.
            eventSender.isValidLogSource(userId);
        }
        catch(Exception e)
        {
            Log.e(logTag, e.getMessage());
        }
    }

    private void sendLog(Nelo2LogLevel logLevel, String tag, String title, String message) {
        sendLogInternal(logLevel, tag, title, message, null);
    }

    private void sendLogWithThrowable(Nelo2LogLevel logLevel, String tag, String title, String message, Throwable t) {
        sendLogInternal(logLevel, tag, title, message, t);
    }

    public void enableLogging(boolean enabled) {
        setLogEnabled(enabled);
    }

    protected void setMaxFileSize(int newSize) {
        applyMaxFileSize(newSize);
    }

    /**
     * Values above 5 MB are clamped to 5 MB. A 10 MB request stores 5,242,880. Smaller and
     * negative values pass through unchanged.
     */
    private void applyMaxFileSize(int newSize) {
        if(newSize > (maxFileSizeLimit)){
            newSize = maxFileSizeLimit;
        }

        maxFileSize = newSize;
        // The queue is trimmed at the new size whenever it exists, so shrinking the limit can
        // discard buffered events.
        if(eventBuffer != null) eventBuffer.removeAt(newSize);
    }

    public void enableSending(boolean enabled) {
        setSendEnabled(enabled);
    }

    public void setSendMode(NeloSendMode mode) {
        applySendMode(mode);
    }

    public void setSessionMode(NeloSessionMode sessionMode) {
        applySessionMode(sessionMode);
    }

    protected void setLogType(String projectVersion, String logType) {
        this.projectVersion = projectVersion;
        this.logType = logType;
    }

    protected void setUserId(String userID){
        applyUserId(userID);
    }

    protected void warn(String tag, String title) {
        sendLog(Nelo2LogLevel.WARN, tag, title, null);
    }

    protected void warnWithThrowable(Throwable throwable, String tag, String title) {
        sendLogWithThrowable(Nelo2LogLevel.WARN, tag, title, null, throwable);
    }

    protected void sendCrash(BrokenInfo exceptionInfo, String tag, String title, String logSource, String message)
    {
        sendCrashLog(Nelo2LogLevel.FATAL, tag, title, logSource, message, exceptionInfo);
    }

    protected void fatal(Throwable throwable, String tag, String title) {
        sendLogMaybeLocal(Nelo2LogLevel.FATAL, tag, title, null, null, throwable, false);
    }

    void fatalInternal(Throwable t, String tag, String title, String logSource, Boolean sendInClient) {
        sendLogMaybeLocal(Nelo2LogLevel.FATAL, tag, title, logSource, null, t, sendInClient);
    }

    protected void error(String tag, String title) {
        sendLog(Nelo2LogLevel.ERROR, tag, title, null);
    }

    protected void errorWithThrowable(Throwable throwable, String tag, String title) {
        sendLogWithThrowable(Nelo2LogLevel.ERROR, tag, title, null, throwable);
    }

    /**
     * synchronized so two flushes cannot interleave their dequeue and send steps for the same
     * events.
     */
    private synchronized void flushInternal() {
        try{
            checkInitialized();

            // Each pending event is sent with the client's mode temporarily forced to ALL.
            while(NeloRegistry.getEventSender().size() > 0) {
                final NeloEvent event = NeloRegistry.getEventSender().dequeue();
                // Events whose instance name has no registered client are dequeued and discarded.
                NeloClient sender = NeloRegistry.getSenderFor(event.getInstanceName());

                if(sender != null) {
                    NeloSendMode resumeMode = sender.getSendMode();

                    sender.setSendMode(NeloSendMode.ALL);
                    sender.sendEvent(event);
                    sender.setSendMode(resumeMode);
                }
            }

            // Buffered events are sent without being removed from eventBuffer, so a later flush
            // sends them again.
            for(NeloEvent event : eventBuffer.getEvents()) {
                NeloClient sender = NeloRegistry.getSenderFor(event.getInstanceName());
                if(sender != null) {
                    NeloSendMode resumeMode = sender.getSendMode();

                    sender.setSendMode(NeloSendMode.ALL);
                    sender.sendEvent(event);
                    sender.setSendMode(resumeMode);
                }
            }

        } catch (Exception e) {
            Log.e(logTag, "[flushInternal] : " + e.getMessage());
        }
    }

    protected void flush() {
        flushInternal();
    }

    public boolean isLogEnabled() {
        return resolveLogEnabled();
    }

    protected String getUuid() {
        // Created lazily once and then reused for the life of this object; it is upper-cased.
        if(sessionUuid == null) {
            sessionUuid = StringUtils.stringOrDefault(UUID.randomUUID(), "-").toUpperCase();
        }

        return sessionUuid;
    }

    public EventQueue getBuffer() {
        return eventBuffer;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Nelo2LogLevel getLogLevel() {
        return resolveLogLevel();
    }

    protected int getMaxFileSize() {
        return resolveMaxFileSize();
    }

    public boolean isSendEnabled()
    {
        return resolveSendEnabled();
    }

    public NeloSendMode getSendMode() {
        return resolveSendMode();
    }

    public NeloSessionMode getSessionMode() {
        return resolveSessionMode();
    }

    private boolean resolveLogEnabled() {
        // When logging was never set here, the value falls back to NeloConfig.disabled.
        return logEnabled != null ? logEnabled : NeloConfig.disabled;
    }

    private Nelo2LogLevel resolveLogLevel() {
        return logLevel != null ? logLevel : NeloConfig.logLevel;
    }

    private int resolveMaxFileSize() {
        // When a buffer exists, this returns the buffer's size() and not the configured
        // maxFileSize.
        return eventBuffer != null ? eventBuffer.size() : maxFileSize;
    }

    private boolean resolveSendEnabled() {
        return  sendEnabled != null ? sendEnabled : NeloConfig.enabled;
    }

    private NeloSendMode resolveSendMode() {
        return sendMode != null ? sendMode : NeloConfig.sendMode ;
    }

    private NeloSessionMode resolveSessionMode() {
        return sessionMode != null ? sessionMode : NeloConfig.sessionMode;
    }

    protected NeloClient getEventSender() {
        return eventSender;
    }

    public boolean isReady() {
        return isInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Every send path goes through this check. Because those callers catch the exception, an
     * uninitialized logger only writes an error to logcat.
     */
    private void checkInitialized() {
        if(!initialized) {
            throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
        }
    }

}
