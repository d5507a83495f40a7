// Stand-in for the NCG2 DRM SDK's agent factory. The concrete agent and its native core are a
// closed vendor library that can't be had, so no agent is given: every call that needs it fails.
package com.privofen.ncg2;

public final class Ncg2SdkFactory {
    private Ncg2SdkFactory() {
    }

    public static Ncg2Agent getNcgAgentInstance() {
        throw new IllegalStateException("NCG2 agent is not available");
    }
}
