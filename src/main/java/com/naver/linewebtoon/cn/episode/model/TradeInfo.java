package com.naver.linewebtoon.cn.episode.model;

import app.home.exposure.WebtoonStatReporter;

import android.text.TextUtils;

import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.PopupsCoupon;
import com.naver.linewebtoon.novel.repository.api.bean.BorrowTrade;
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeInfo;
import com.naver.linewebtoon.kpay.core.model.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase-screen state for one episode, built from either a webtoon EpisodeViewerData (titleType
 * 1) or a NovelEpisodeInfo (titleType 2), so the purchase UI reads a single shape for both content
 * kinds.
 */
public class TradeInfo {
    private String fromRechargeSuccess = "";//是否来自充值完成
    /**
     * Returns true when a null viewer data is passed, so a missing payload never blocks the
     * purchase flow. A trade account, when present, replaces the viewer account. A null account
     * also returns true. Otherwise only the first combo's price is checked, and it passes if
     * either getBean() or getAccount() covers it, not their sum. Example: price 30, bean 20,
     * account 35 gives true; bean 20, account 25 falls through to the coupon check.
     */
    public static boolean canBuyOneEpisode(EpisodeViewerData episodeViewerData) {
        if (episodeViewerData == null) {
            return true;
        }
        TradeResult tradeResult = episodeViewerData.getTradeInfo();
        Account account = null;

        if (episodeViewerData.getAccount() != null) {
            account = episodeViewerData.getAccount();
        }

        if (tradeResult != null) {

            if (tradeResult.getAccount() != null) {
                account = tradeResult.getAccount();
            }
            // With trade info present but no account from either source, buying is allowed rather
            // than refused, since no balance can be compared.
            if (account == null) {
                return true;
            } else {
                if (!ListUtils.isEmpty(tradeResult.getComboListNew())) {
                    TradeResult.ComboResult comboResult = tradeResult.getComboListNew().get(0);
                    if (comboResult.getPrice() <= account.getBean() || comboResult.getPrice() <= account.getAccount()) {
                        return true;
                    }
                }
            }
        }
        // Reached when no balance covers the first combo or trade info is absent; any popup coupon
        // still counts as a way to buy.
        return !ListUtils.isEmpty(episodeViewerData.getPopupsCouponNewList());
    }


    public void setWaitPopUp(String waitPopUp) {
        this.waitPopUp = waitPopUp;
    }

    private String waitPopUp = "";

    /**
     * Maps a webtoon episode to TradeInfo. Each setter overwrites, so the step order decides which
     * source wins for account and text fields.
     */
    public static TradeInfo createTradeInfo(EpisodeViewerData episodeViewerData) {
        TradeInfo info = new TradeInfo();

        // Dereferenced without a check, so episodeViewerData must be non-null here, unlike
        // canBuyOneEpisode.
        TradeResult tradeResult = episodeViewerData.getTradeInfo();
        info.setTitleType(1);
        info.setTitleNo(episodeViewerData.getTitleNo());
        info.setTitleName(episodeViewerData.getTitleName());
        info.setEpisodeNo(episodeViewerData.getEpisodeNo());
        info.setFP(episodeViewerData.isPriority());
        info.setFree(episodeViewerData.canFree());
        info.setDP(episodeViewerData.isCanBorrow());
        info.setBorrow(episodeViewerData.isBorrow());
        info.setCount(episodeViewerData.getCount());
        info.setHasBorrow(episodeViewerData.isHasBorrowed());
        info.setIconInfo(episodeViewerData.getIconInfo());

        info.setRechargeButtonContent(episodeViewerData.getRechargeButtonContent());
        info.setNewUser(episodeViewerData.isNewUser());
        info.setVIP(episodeViewerData.isVIP());
        info.setOpenVipImage(episodeViewerData.getOpenVipImage());
        info.setEpisodeName(episodeViewerData.getEpisodeTitle());
        // Only the exact string "1" turns auto pay on; null or any other value leaves it off.
        info.setAutoPayOpen("1".equals(episodeViewerData.getAutoPay()));
        info.setFreeCouponName(episodeViewerData.getFreeCouponName());
        info.setTotalCouponCount(episodeViewerData.getTotalCouponCount());
        info.setAutoPayText(episodeViewerData.getAutoPayText());
        info.setDisplayAccAdvYn(episodeViewerData.getDisplayAccAdvYn());
        info.setRestTerminationStatus(episodeViewerData.getRestTerminationStatus());
        info.setCategory(WebtoonStatReporter.getCategoryText(episodeViewerData));
        info.setChargeActivityYn(episodeViewerData.getChargeActivityYn());

        // Ticket use is enabled only when popup coupons exist; otherwise isCanUseTicket keeps its
        // default false.
        if (!ListUtils.isEmpty(episodeViewerData.getPopupsCouponNewList())) {
            info.setPopupsCoupon(episodeViewerData.getPopupsCouponNewList());
            info.setCanUseTicket(true);
        }

        if (tradeResult != null) {
            info.setWaitPopUp(tradeResult.getWaitPopUp());
            info.setBorrowTime(tradeResult.getBorrowTime());
            info.setDays(tradeResult.getDays());
            // The trade account is copied only when non-null, so a null never clears a value set
            // earlier.
            if (tradeResult.getAccount() != null) {
                info.setAccount(tradeResult.getAccount());
            }
            info.setDiscountActivity(tradeResult.getDiscountActivity());

        }
        // For priority episodes the viewer-data account is set after the trade account and
        // overrides it, reversing the precedence used in canBuyOneEpisode.
        if (info.isFP()){
            if (episodeViewerData.getAccount() != null) {
                info.setAccount(episodeViewerData.getAccount());
            }

        }
        // Built only for priority episodes with discount text. Example: discount "8", remain time
        // "2天" for a non-new user gives "限时8折 2天". A new user on a free-capable episode with empty
        // remain time gets "新用户限时8折 " and never sees the remain time.
        if (episodeViewerData.isPriority() && !TextUtils.isEmpty(episodeViewerData.getDiscountText())) {
            String promotionText = episodeViewerData.getDiscountRemainTime();
            // A null remain time would otherwise be concatenated as the text "null".
            if (promotionText == null) {
                promotionText = "";
            }
            String prefix = "";
            if (TextUtils.isEmpty(promotionText) && episodeViewerData.isNewUser() && episodeViewerData.canFree()) {
                prefix = "新用户";
            }
            prefix = prefix + "限时";
            info.setPromotionText(prefix + episodeViewerData.getDiscountText() + "折 " + (episodeViewerData.isNewUser() && episodeViewerData.canFree() ? "" : promotionText));
        }

        if (tradeResult != null) {
            List<TradeResult.ComboResult> list = tradeResult.getComboListNew();
            if (!ListUtils.isEmpty(list)) {
                List<Combo> comboList = new ArrayList<>();
                // Becomes true if any combo has the volume pay type; setVolumePay is reached only
                // when the combo list is non-empty, so an empty list keeps the default false.
                boolean volumePay = false;
                for (int i = 0; i < list.size(); i++) {
                    Combo combo = new Combo();
                    TradeResult.ComboResult comboResult = list.get(i);
                    // Webtoon combos take comboId as their pay type id, while the novel mapping
                    // uses payTypeId.
                    combo.setPayTypeId(comboResult.getComboId());
                    combo.setPrice(comboResult.getPrice());
                    combo.setOriginPrice(comboResult.getOriginPrice());
                    combo.setDiscountText(comboResult.getMinDiscount());
                    combo.setDiscountSource(comboResult.getMinDiscountName());
                    combo.setPayType(comboResult.getPayType());
                    combo.setVolumeText(comboResult.getVolumeText());
                    combo.setCompleteText(comboResult.getCompleteText());
                    combo.setRebateText(comboResult.getRebateText());
                    combo.setActivityText(comboResult.getChargeDiscountText());
                    // A volume combo keeps the server volume name; a complete combo and every
                    // other type get fixed labels.
                    if (TradeResult.ComboResult.PAY_TYPE_VOLUME.equals(comboResult.getPayType())) {
                        combo.setVolumeName(comboResult.getVolumeName());
                        volumePay = true;
                    } else if (TradeResult.ComboResult.PAY_TYPE_ALL.equals(comboResult.getPayType())) {
                        combo.setVolumeName("整本购买");
                    } else {
                        combo.setVolumeName("选择购买方式");
                    }
                    combo.setTitle(comboResult.getTitle());
                    // For complete-book combos, completeText takes precedence over the discount
                    // tip. Otherwise a nonzero reduceCount is appended; example: discount "9折"
                    // with reduceCount 12 gives "9折 省12咚币". Empty discount leaves the tip unset.
                    if (TradeResult.ComboResult.PAY_TYPE_ALL.equals(comboResult.getPayType()) && !TextUtils.isEmpty(comboResult.getCompleteText())) {
                        combo.setDiscountTips(comboResult.getCompleteText());
                    } else if (!TextUtils.isEmpty(comboResult.getDiscount())) {
                        String tips;
                        if (comboResult.getReduceCount() != 0) {
                            tips = comboResult.getDiscount() + " 省" + comboResult.getReduceCount() + "咚币";
                            combo.setDiscountTips(tips);
                        } else {
                            combo.setDiscountTips(comboResult.getDiscount());
                        }
                    }
                    comboList.add(combo);
                }
                info.setComboList(comboList);
                info.setVolumePay(volumePay);
            }
        }
        return info;
    }


    /**
     * Maps a novel episode. Free, borrow, count, VIP and promotion fields are never set and keep
     * Java defaults; tickets are always off, and combos get no volume handling.
     */
    public static TradeInfo createTradeInfo(NovelEpisodeInfo novelEpisodeInfo) {
        TradeInfo info = new TradeInfo();
        // novelEpisodeInfo must be non-null; a null borrowTrade leaves wait popup, borrow time,
        // days and combos unset.
        BorrowTrade borrowTrade = novelEpisodeInfo.getBorrowTrade();
        info.setTitleType(2);
        info.setTitleNo(novelEpisodeInfo.getNovelId());
        info.setTitleName(novelEpisodeInfo.getNovelName());
        info.setEpisodeNo(novelEpisodeInfo.getNovelEpisodeNo());
        info.setFP(novelEpisodeInfo.isFP());
        info.setDP(novelEpisodeInfo.getCanBorrow());
        info.setHasBorrow(novelEpisodeInfo.getHasBorrowed());
        info.setIconInfo(novelEpisodeInfo.getIconInfo());
        info.setNewUser(novelEpisodeInfo.getNewUser());
        info.setCanUseTicket(false);
        // Set unconditionally, so a null member account leaves account null.
        info.setAccount(novelEpisodeInfo.getMemberAccount());
        info.setEpisodeName(novelEpisodeInfo.getNovelEpisodeName());

        if (borrowTrade != null) {
            info.setWaitPopUp(borrowTrade.getWaitPopUP());
            info.setBorrowTime(borrowTrade.getBorrowTime());
            // Days is numeric in the novel payload and is converted to text to match the webtoon
            // string field.
            info.setDays(String.valueOf(borrowTrade.getDays()));
            List<TradeResult.ComboResult> list = borrowTrade.getComboList();
            if (!ListUtils.isEmpty(list)) {
                List<Combo> comboList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Combo combo = new Combo();
                    TradeResult.ComboResult comboResult = list.get(i);
                    combo.setPayTypeId(comboResult.getPayTypeId());
                    combo.setPrice(comboResult.getPrice());
                    combo.setOriginPrice(comboResult.getOriginPrice());
                    // Novel combos use discount as the discount text, where webtoon combos use
                    // minDiscount.
                    combo.setDiscountText(comboResult.getDiscount());
                    combo.setPayType(comboResult.getPayType());
                    combo.setVolumeName("选择购买方式");
                    combo.setTitle(comboResult.getTitle());
                    if (!TextUtils.isEmpty(comboResult.getDiscount())) {
                        String tips;
                        if (comboResult.getReduceCount() != 0) {
                            tips = comboResult.getDiscount() + " 省" + comboResult.getReduceCount() + "咚币";
                            combo.setDiscountTips(tips);
                        } else {
                            combo.setDiscountTips(comboResult.getDiscount());
                        }
                    }
                    comboList.add(combo);
                }
                info.setComboList(comboList);
            }
        }
        return info;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    private int titleType;

    private boolean isBorrow;

    private int titleNo;

    private String titleName;

    private int episodeNo;

    private boolean isFP;

    private boolean hasBorrow;

    private boolean isDP;

    private boolean isFree;

    private boolean isVIP;

    private boolean newUser;

    private int count;

    private List<Combo> comboList;

    private boolean isCanUseTicket;

    private List<PopupsCoupon> popupsCoupon;

    private int totalCouponCount;

    private String displayAccAdvYn;

    private String borrowTime;

    private String days;

    private String grantTime;

    private Account account;

    private boolean volumePay;//是否支持分卷

    private String freeCouponName;

    private String iconInfo;

    private String rechargeButtonContent;

    private String openVipImage;

    private String episodeName;

    private String promotionText;

    public String getPromotionText() {
        return promotionText;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
    }

    private DiscountActivity discountActivity;

    private String autoPayText;

    public String getAutoPayText() {
        return autoPayText;
    }

    public void setAutoPayText(String autoPayText) {
        this.autoPayText = autoPayText;
    }

    private String restTerminationStatus;

    public boolean isChargeActivityYn() {
        return "Y".equals(chargeActivityYn);
    }

    public void setChargeActivityYn(String chargeActivityYn) {
        this.chargeActivityYn = chargeActivityYn;
    }

    private String chargeActivityYn;


    public DiscountActivity getDiscountActivity() {
        return discountActivity;
    }

    public void setDiscountActivity(DiscountActivity discountActivity) {
        this.discountActivity = discountActivity;
    }

    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    private boolean isAutoPayOpen;

    public boolean isAutoPayOpen() {
        return isAutoPayOpen;
    }

    public void setAutoPayOpen(boolean autoPayOpen) {
        isAutoPayOpen = autoPayOpen;
    }

    public String getOpenVipImage() {
        return openVipImage;
    }

    public void setOpenVipImage(String openVipImage) {
        this.openVipImage = openVipImage;
    }

    public String getRechargeButtonContent() {
        return rechargeButtonContent;
    }

    public void setRechargeButtonContent(String rechargeButtonContent) {
        this.rechargeButtonContent = rechargeButtonContent;
    }

    public String getFreeCouponName() {
        return freeCouponName;
    }

    public void setFreeCouponName(String freecouponName) {
        this.freeCouponName = freecouponName;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setBorrow(boolean borrow) {
        isBorrow = borrow;
    }

    public String getWaitPopUp() {
        return waitPopUp;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public void setBorrowTime(String borrowTime) {
        // Null is stored as an empty string so display code can concatenate without a null check;
        // titleName, days and iconInfo follow the same rule.
        if (borrowTime == null) {
            this.borrowTime = "";
        } else {
            this.borrowTime = borrowTime;
        }
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        if (days == null) {
            this.days = "";
        } else {
            this.days = days;
        }
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public boolean isBorrow() {
        return isBorrow;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        if (titleName == null) {
            this.titleName = "";
        } else {
            this.titleName = titleName;
        }
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public boolean isFP() {
        return isFP;
    }

    public void setFP(boolean FP) {
        isFP = FP;
    }

    public boolean hasBorrow() {
        return hasBorrow;
    }

    public void setHasBorrow(boolean hasBorrow) {
        this.hasBorrow = hasBorrow;
    }

    public boolean isDP() {
        return isDP;
    }

    public void setDP(boolean DP) {
        isDP = DP;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isCanUseTicket() {
        return isCanUseTicket;
    }

    public void setCanUseTicket(boolean canUseTicket) {
        isCanUseTicket = canUseTicket;
    }

    /**
     * Tied to the value 2 set by the novel createTradeInfo overload.
     */
    public boolean isNovel() {
        return 2 == getTitleType();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Combo> getComboList() {
        return comboList;
    }

    public void setComboList(List<Combo> comboList) {
        this.comboList = comboList;
    }

    public List<PopupsCoupon> getPopupsCoupon() {
        return popupsCoupon;
    }

    public void setPopupsCoupon(List<PopupsCoupon> popupsCoupon) {
        this.popupsCoupon = popupsCoupon;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }

    public void setTotalCouponCount(int totalCouponCount) {
        this.totalCouponCount = totalCouponCount;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        if (iconInfo == null) {
            this.iconInfo = "";
        } else {
            this.iconInfo = iconInfo;
        }
    }

    public boolean isVolumePay() {
        return volumePay;
    }

    public void setVolumePay(boolean volumePay) {
        this.volumePay = volumePay;
    }

    /**
     * Only an exact "Y" counts as true; null or any other value is false, likewise for
     * isChargeActivityYn.
     */
    public boolean isDisplayAccAdvYn() {
        return "Y".equals(displayAccAdvYn);
    }

    public void setDisplayAccAdvYn(String displayAccAdvYn) {
        this.displayAccAdvYn = displayAccAdvYn;
    }

	public String getFromRechargeSuccess() {
        // Null maps to an empty string here even though the setter accepts null.
        return fromRechargeSuccess == null ? "" : fromRechargeSuccess;
	}

	public void setFromRechargeSuccess(String fromRechargeSuccess) {
		this.fromRechargeSuccess = fromRechargeSuccess;
	}

}
