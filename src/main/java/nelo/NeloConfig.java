package nelo;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

public class NeloConfig {

    /**
     * Field names passed to the Nelo log SDK.
     */
    public static final String[] keys = {
            "body", "Carrier", "Cause", "CountryCode",
            "DeviceModel", "DmpData", "errorCode",
            "Exception", "host", "Locale",
            "Location", "logSource", "logType",
            "LogcatEvents", "LogcatMain", "LogcatRadio",
            "logLevel", "NeloSDK", "NetworkType",
            "Platform", "projectName",
            "projectVersion", "Rooted",
            "sendTime", "SessionID", "UserId",
    };

    public static final Boolean enabled = true;
    public static final Boolean disabled = false;

    /**
     * Defaults to the disabled value.
     */
    public static final Boolean defaultFlag = disabled;

    public static final NeloSessionMode sessionMode = NeloSessionMode.NONE;

    public static final Nelo2LogLevel logLevel = Nelo2LogLevel.DEBUG;

    public static final NeloSendMode sendMode = NeloSendMode.ALL;

    public static final CrashReportMode crashReportMode = CrashReportMode.SLIENT;

}
