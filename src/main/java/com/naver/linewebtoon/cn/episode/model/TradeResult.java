package com.naver.linewebtoon.cn.episode.model;

import com.naver.linewebtoon.kpay.core.model.Account;

import java.util.List;

/**
 * Trade payload for one episode, read by TradeInfo.createTradeInfo and canBuyOneEpisode; every
 * field may be null or default when the payload omits it.
 */
public class TradeResult {
    private boolean isNovel; //是否是小说
    private boolean canFree;//可免费
    private boolean canBorrow;
    private boolean hasBorrow;
    private String borrowTime; //过期时间
    private String days; //可借剩余天数
    private boolean newUser; //新用户
    /**
     * Exposed through getAccount(); when non-null it takes priority over the viewer account in
     * canBuyOneEpisode.
     */
    private Account memberAccountVO;
    /**
     * Only the first element is priced against the balance in canBuyOneEpisode, so the order of
     * this list matters.
     */
    private List<ComboResult> comboListNew;

    private String waitPopUp;
    private String grantTime; //下次可正常借阅时间
    private String tips; //下次可正常借阅时间 tips
    private String iconInfo;

    private DiscountActivity discountActivity;

    public String getWaitPopUp() {
        return waitPopUp;
    }

    public void setWaitPopUp(String waitPopUp) {
        this.waitPopUp = waitPopUp;
    }

    /**
     * One purchase option. Webtoon mapping reads comboId as its id and novel mapping reads
     * payTypeId, so which one is filled depends on the source.
     */
    public static class ComboResult {
        /**
         * payType values are compared with equals against these constants; any other string is
         * handled as a generic option labelled "选择购买方式".
         */
        public static final String PAY_TYPE_SINGLE = "single";
        public static final String PAY_TYPE_PACKAGE = "package";
        public static final String PAY_TYPE_VOLUME = "volume";
        /**
         * The constant is named ALL while its value is "complete"; for this type completeText is
         * shown in place of the discount tip.
         */
        public static final String PAY_TYPE_ALL = "complete";
        private int titleNo;
        private int episodeNo;
        private int comboId;
        private int payTypeId; //套餐id
        private String title;
        /**
         * Compared against account.getBean() and account.getAccount() as plain ints with no unit
         * conversion.
         */
        private int price;
        private String discount;
        private String minDiscount; //最低折扣
        private String minDiscountName; //最低折扣活动
        private int originPrice;
        private boolean isBorrow;  //借阅状态
        private boolean isUseFree; //免费状态
        private String payType;
        /**
         * Zero means no saving is shown; any nonzero value, including negative, is appended to the
         * tip as "省N咚币".
         */
        private int reduceCount;
        private String volumeText;
        private String completeText;
        private String rebateText;
        private String volumeName;
        private String chargeDiscountText;
        public String getChargeDiscountText() {
            return chargeDiscountText;
        }

        public void setChargeDiscountText(String chargeDiscountText) {
            this.chargeDiscountText = chargeDiscountText;
        }


        public String getCompleteText() {
            return completeText;
        }

        public void setCompleteText(String completeText) {
            this.completeText = completeText;
        }

        public String getVolumeName() {
            return volumeName;
        }

        public void setVolumeName(String volumeName) {
            this.volumeName = volumeName;
        }

        public String getVolumeText() {
			return volumeText;
		}

		public void setVolumeText(String volumeText) {
			this.volumeText = volumeText;
		}

		public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

		public int getReduceCount() {
			return reduceCount;
		}

		public void setReduceCount(int reduceCount) {
			this.reduceCount = reduceCount;
		}

		public String getRebateText() {
            return rebateText;
        }

        public void setRebateText(String rebateText) {
            this.rebateText = rebateText;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public int getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(int payTypeId) {
            this.payTypeId = payTypeId;
        }

        public int getTitleNo() {
            return titleNo;
        }

        public void setTitleNo(int titleNo) {
            this.titleNo = titleNo;
        }

        public int getEpisodeNo() {
            return episodeNo;
        }

        public void setEpisodeNo(int episodeNo) {
            this.episodeNo = episodeNo;
        }

        public int getComboId() {
            return comboId;
        }

        public void setComboId(int comboId) {
            this.comboId = comboId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean isBorrow() {
            return isBorrow;
        }

        public void setBorrow(boolean borrow) {
            isBorrow = borrow;
        }

        public boolean isUseFree() {
            return isUseFree;
        }

        public void setUseFree(boolean useFree) {
            isUseFree = useFree;
        }

        public String getMinDiscount() {
            return minDiscount;
        }

        public void setMinDiscount(String minDiscount) {
            this.minDiscount = minDiscount;
        }

        public String getMinDiscountName() {
            return minDiscountName;
        }

        public void setMinDiscountName(String minDiscountName) {
            this.minDiscountName = minDiscountName;
        }

        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Debug text only; payType and the text fields are left out.
         */
        @Override
        public String toString() {
            return "Combo{" +
                    "titleNo=" + titleNo +
                    ", episodeNo=" + episodeNo +
                    ", comboId=" + comboId +
                    ", title='" + title + '\'' +
                    ", price=" + price +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", discount='" + discount + '\'' +
                    ", originPrice=" + originPrice +
                    ", isBorrow=" + isBorrow +
                    ", isUseFree=" + isUseFree +
                    '}';
        }

    }

    public Account getAccount() {
        return memberAccountVO;
    }

    public void setMemberAccountVO(Account memberAccountVO) {
        this.memberAccountVO = memberAccountVO;
    }

    public boolean isNovel() {
        return isNovel;
    }


    public void setNovel(boolean novel) {
        isNovel = novel;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public void setBorrowTime(String borrowTime) {
        this.borrowTime = borrowTime;
    }

    public boolean isCanFree() {
        return canFree;
    }

    public void setCanFree(boolean canFree) {
        this.canFree = canFree;
    }

    public boolean isCanBorrow() {
        return canBorrow;
    }

    public void setCanBorrow(boolean canBorrow) {
        this.canBorrow = canBorrow;
    }

    public boolean isHasBorrow() {
        return hasBorrow;
    }

    public void setHasBorrow(boolean hasBorrow) {
        this.hasBorrow = hasBorrow;
    }

    public List<ComboResult> getComboListNew() {
        return comboListNew;
    }

    public void setComboListNew(List<ComboResult> comboList) {
        this.comboListNew = comboList;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public DiscountActivity getDiscountActivity() {
        return discountActivity;
    }

    public void setDiscountActivity(DiscountActivity discountActivity) {
        this.discountActivity = discountActivity;
    }

}
