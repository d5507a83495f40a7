package nelo;

import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.IOException;

/**
 * Every method throws a NullPointerException (throw null) and returns nothing, so callers get no
 * working client from this class.
 */
public class NeloClient {
    public NeloEvent createEvent(Nelo2LogLevel logLevel, String logSource, String logType, String body, byte[] data, String errorCode, BrokenInfo brokenInfo) throws Nelo2Exception, IOException, ClassNotFoundException {
        throw null;
    }

    public NeloSendMode getSendMode() {
        throw null;
    }

    public NeloEvent createEventWithThrowable(Nelo2LogLevel logLevel,
                                              String logSource,
                                              String logType,
                                              String body,
                                              byte[] data,
                                              String nelo2ErrorCode,
                                              Throwable error, Boolean flag)
            throws Nelo2Exception, IOException, ClassNotFoundException {
        throw null;
    }

    public void sendEvent(NeloEvent event) {
        throw null;
    }

    public boolean isValidLogSource(String logSource) {
        throw null;
    }

    public void setSendMode(NeloSendMode sendMode) {
        throw null;
    }

    /**
     * Unlike the other create methods, this one declares only Nelo2Exception.
     */
    public NeloEvent createErrorEvent(String logSource, String logType, String body, String errorCode, long time, Throwable throwable) throws Nelo2Exception {
        throw null;
    }

}
