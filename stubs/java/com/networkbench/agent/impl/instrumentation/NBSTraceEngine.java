// Stand-in for the Tingyun (NetworkBench) APM SDK (not served): page tracing hooks; no tracing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }

    public static void exitMethod() {
    }
}
