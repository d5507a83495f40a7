package com.naver.linewebtoon.update.model;

/**
 * 更新信息
 */
public class UpdateResult{
    /**
     * Null until it is set, for example when a response has no clientVersion.
     */
    private UpdateInfo clientVersion;

    public UpdateInfo getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(UpdateInfo clientVersion) {
        this.clientVersion = clientVersion;
    }
}
