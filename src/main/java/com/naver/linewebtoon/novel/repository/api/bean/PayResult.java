package com.naver.linewebtoon.novel.repository.api.bean;

/**
 * Plain holder for a payment response: a result code, a message, and the novel and episode it
 * refers to.
 */
public class PayResult {
    private String code;

    private int episodeNo;

    private String message;

    private int novelId;

    public String getCode() {
        return code;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public String getMessage() {
        return message;
    }

    public int getNovelId() {
        return novelId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }
}
