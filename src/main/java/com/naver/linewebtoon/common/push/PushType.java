package com.naver.linewebtoon.common.push;

/**
 * 推送的类型
 */
public enum PushType {
    /**
     * Notification ids must stay distinct per type, or one type's notification replaces another's
     * on the device.
     */
    UPDATE(9998, "漫画更新推送"),  //更新
    EVENT(9997, "活动推送"),  //活动
    REPLIES(9994, "评论被回复推送"),  //评论
    BEST_COMMENT(9993, "评论best推送"),  //评论
    UNSUPPORT(9000, "其他"),  //未知类型使用
    SIGN_IN(8998, "每日签到提醒"),  //签到
    /**
     * Shares the display name of UNSUPPORT but keeps its own notification id.
     */
    BEAN_NOTICE(8997, "其他"),
    UNPAID_REASON(8996, "支付帮助推送"),  //支付
    BORROW(8995, "借阅券推送"),   //借阅
    VIP_REMIND(8994, "Vip到期提醒"), //Vip
    MEET(123, "其他");

    public static final String PUSH_CONTENT = "push_content";
    public static final String PUSH_TITLE = "push_title";
    public static final String PUSH_CHANNEL = "push_msg_channel"; //推送来源
    public static final String PUSH_TYPE = "push_type";
    public static final String PUSH_FROM_UNPAID = "push_from_unpaid";

    public static final String COME_FROM_PUSH = "come_from_push";//用于区分 表明该页面由push打开

    private final int mNotificationId;  //消息id
    private final String pushName;//推送名称

    PushType(int notificationType, String pushName) {
        mNotificationId = notificationType;
        this.pushName = pushName;
    }

    public int getNotificationId() {
        return mNotificationId;
    }

    public String getPushName() {
        return pushName;
    }

    /**
     * 获取推送消息的类型
     */
    public static PushType findPushType(String type) {
        // Any name that is not an exact constant name, including null, falls back to UNSUPPORT
        // instead of throwing.
        PushType pushType = UNSUPPORT;
        try {
            pushType = valueOf(type);
        } catch (Exception e) {
            //无需处理
        }
        return pushType;
    }

    /**
     * 推送消息是否支持长图
     */
    public static boolean isSupportBigPictureStyle(PushType type) {
        // Only update and event pushes may use the big picture style; all other types show text
        // only.
        return type == UPDATE || type == EVENT;
    }
}
