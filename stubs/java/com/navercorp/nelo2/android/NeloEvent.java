// Stand-in for the NELO2 SDK's log event; only the instance name that the callers use.
package com.navercorp.nelo2.android;

public class NeloEvent {
    private String instanceName;

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
