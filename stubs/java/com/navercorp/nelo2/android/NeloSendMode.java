// Stand-in for the NELO2 SDK's send mode (the maker's crash/log library; its server is not rebuilt).
package com.navercorp.nelo2.android;

public enum NeloSendMode {
    ALL, ONLY_WIFI, SESSION_BASE
}
