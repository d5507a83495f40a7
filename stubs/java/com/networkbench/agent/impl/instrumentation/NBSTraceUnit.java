// Stand-in for the Tingyun (NetworkBench) APM SDK (not served): a trace unit field type.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
