package com.naver.linewebtoon.cn.episode.model;

/**
 * Banner or tips data for an episode list; type holds one of the constants below.
 */
public class EpisodeListTips {

    public static final String PRIORITY = "PRIORITY";
    public static final String LIMITED = "LIMITED";
    public static final String BORROW = "BORROW";

    public static final String CHARGE = "CHARGE";
    public static final String DISCOUNT = "DISCOUNT";

    //PRIORITY/LIMITED/CHARGE/BORROW/DISCOUNT
    private String type;
    private String highlight;
    private String title;
    private String discountRemainTime;
    private String displayAccAdvYn;
    private String chargeActiveTitleYn;
    private String waitForFreeText;

    /**
     * Uses a get prefix yet returns boolean; only the exact "Y" yields true, while null or
     * anything else yields false.
     */
    public boolean getChargeActiveTitleYn() {
        return "Y".equals(chargeActiveTitleYn);
    }

    public String getDiscountRemainTime() {
        return discountRemainTime;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    /**
     * Reads displayAccAdvYn under a different name: true only for the exact string "Y".
     */
    public boolean isShowAccAdv() {
        return "Y".equals(displayAccAdvYn);
    }

    public void setChargeActiveTitleYn(String chargeActiveTitleYn) {
        this.chargeActiveTitleYn = chargeActiveTitleYn;
    }

    public void setDiscountRemainTime(String discountRemainTime) {
        this.discountRemainTime = discountRemainTime;
    }

    /**
     * Takes the raw flag string; callers read the result through isShowAccAdv.
     */
    public void setDisplayAccAdvYn(String displayAccAdvYn) {
        this.displayAccAdvYn = displayAccAdvYn;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }
}
