// Stand-in for the maker's NNI push connection data: no gateway was looked up, no address is known.
package com.navercorp.nni.network;

public class NNIConnectedData {

    private static final NNIConnectedData INSTANCE = new NNIConnectedData();

    private boolean alternativeConnect;

    public static NNIConnectedData getInstance() {
        return INSTANCE;
    }

    public boolean isLookup() {
        return false;
    }

    public byte[] getConnectIpAddress() {
        return new byte[0];
    }

    public int getConnectPort() {
        return 0;
    }

    public byte[] getAlternativeConnectIpAddress() {
        return new byte[0];
    }

    public int getAlternativeConnectPort() {
        return 0;
    }

    public void setAlternativeConnect(boolean alternativeConnect) {
        this.alternativeConnect = alternativeConnect;
    }
}
