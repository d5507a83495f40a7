// Stand-in for the NELO2 SDK's crash report mode (SLIENT is the SDK's own spelling).
package com.navercorp.nelo2.android;

public enum CrashReportMode {
    NONE, SLIENT, DIALOG
}
