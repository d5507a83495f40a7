// Stand-in for the NELO2 SDK's session (init log) mode.
package com.navercorp.nelo2.android;

public enum NeloSessionMode {
    NONE, SESSION
}
