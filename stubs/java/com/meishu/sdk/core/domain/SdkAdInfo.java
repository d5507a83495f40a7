// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: the ad platform info a custom adapter gets.
package com.meishu.sdk.core.domain;

public class SdkAdInfo {
    private int drawing;

    public int getDrawing() {
        return drawing;
    }

    public void setDrawing(int drawing) {
        this.drawing = drawing;
    }
}
