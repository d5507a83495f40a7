// Stand-in for the NELO2 SDK's log level; a higher severity is more serious.
package com.navercorp.nelo2.android;

public enum Nelo2LogLevel {
    DEBUG(0), INFO(1), WARN(2), ERROR(3), FATAL(4);

    private final int severity;

    Nelo2LogLevel(int severity) {
        this.severity = severity;
    }

    public int getSeverity() {
        return severity;
    }
}
