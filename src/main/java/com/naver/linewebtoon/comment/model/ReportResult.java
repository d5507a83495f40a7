package com.naver.linewebtoon.comment.model;

/**
 * Report target data plus report categories, received inside ResultWrapper.result. The fields are
 * kept exactly as named in the payload, including itemEncyptWriterId.
 */
public class ReportResult {

    private String itemId;
    private String itemSvcCd;
    private String itemVirtualSvcCd;
    private String itemType;
    private String itemDt;
    private String itemTitle;
    private String itemWriterId;
    private String itemWriterNick;
    private String itemEncyptWriterId;
    private String reportUrl;
    /**
     * Can be null when the payload omits it, since nothing assigns a default.
     */
    private Category[] category;

    public Category[] getCategory() {
        return category;
    }

    public String getItemDt() {
        return itemDt;
    }

    public String getItemEncyptWriterId() {
        return itemEncyptWriterId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemSvcCd() {
        return itemSvcCd;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemVirtualSvcCd() {
        return itemVirtualSvcCd;
    }

    public String getItemWriterId() {
        return itemWriterId;
    }

    public String getItemWriterNick() {
        return itemWriterNick;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setCategory(Category[] category) {
        this.category = category;
    }

    public void setItemDt(String itemDt) {
        this.itemDt = itemDt;
    }

    public void setItemEncyptWriterId(String itemEncyptWriterId) {
        this.itemEncyptWriterId = itemEncyptWriterId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemSvcCd(String itemSvcCd) {
        this.itemSvcCd = itemSvcCd;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemVirtualSvcCd(String itemVirtualSvcCd) {
        this.itemVirtualSvcCd = itemVirtualSvcCd;
    }

    public void setItemWriterId(String itemWriterId) {
        this.itemWriterId = itemWriterId;
    }

    public void setItemWriterNick(String itemWriterNick) {
        this.itemWriterNick = itemWriterNick;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * Wrapper for the "result" object that encloses the report data in the response.
     */
    public static class ResultWrapper {
        private ReportResult result;

        public ReportResult getResult() {
            return result;
        }

        public void setResult(ReportResult result) {
            this.result = result;
        }
    }

    /**
     * One report category as supplied by the server. The level is kept as a string, not a number.
     */
    public static class Category {

        private String itemCateId;
        private String itemCateLevel;
        private String itemCateName;

        public String getItemCateId() {
            return itemCateId;
        }

        public String getItemCateLevel() {
            return itemCateLevel;
        }

        public String getItemCateName() {
            return itemCateName;
        }

        public void setItemCateId(String itemCateId) {
            this.itemCateId = itemCateId;
        }

        public void setItemCateLevel(String itemCateLevel) {
            this.itemCateLevel = itemCateLevel;
        }

        public void setItemCateName(String itemCateName) {
            this.itemCateName = itemCateName;
        }
    }
}
