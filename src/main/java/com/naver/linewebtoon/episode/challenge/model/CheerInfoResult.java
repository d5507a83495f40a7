package com.naver.linewebtoon.episode.challenge.model;

/**
 * Wrapper whose only job is to unwrap a nested "cheerInfo" object from the response.
 */
public class CheerInfoResult {
    private CheerInfo cheerInfo;

    public CheerInfo getCheerInfo() {
        return cheerInfo;
    }

    public void setCheerInfo(CheerInfo cheerInfo) {
        this.cheerInfo = cheerInfo;
    }
}
