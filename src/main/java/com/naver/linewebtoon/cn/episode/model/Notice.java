package com.naver.linewebtoon.cn.episode.model;

/**
 * Link target for a notice bar; linkType is a raw int whose meaning is decided by whatever reads
 * it.
 */
public class Notice {

    /**
     * A real boolean here, unlike the "Yn" strings in the other models, despite the Yn suffix in
     * its name.
     */
    private boolean barDisplayYn;
    private String linkAppUrl;
    private int linkTitleNo;
    private int linkType;

    public String getLinkAppUrl() {
        return linkAppUrl;
    }

    public int getLinkTitleNo() {
        return linkTitleNo;
    }

    public int getLinkType() {
        return linkType;
    }

    public boolean isBarDisplayYn() {
        return barDisplayYn;
    }

    public void setBarDisplayYn(boolean barDisplayYn) {
        this.barDisplayYn = barDisplayYn;
    }

    public void setLinkAppUrl(String linkAppUrl) {
        this.linkAppUrl = linkAppUrl;
    }

    public void setLinkTitleNo(int linkTitleNo) {
        this.linkTitleNo = linkTitleNo;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
