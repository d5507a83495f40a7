/*
 * Lists each sign-in way with its label string, its icon and whether it supports like sharing;
 * phone and sms share a label and an icon. The constant names are what gets stored, so renaming
 * one leaves stored logins unreadable through findByName.
 */
package com.naver.linewebtoon.auth;

import com.naver.linewebtoon.cn.R;

/**
 * The ways a member signs in; the name is what UserSession keeps as the login type.
 */
public enum AuthType {
    email(R.string.auth_type_email, R.drawable.login_type_email, false),
    phone(R.string.auth_type_phone, R.drawable.login_type_phone, false),
    sms(R.string.auth_type_phone, R.drawable.login_type_phone, false),
    wechat(R.string.auth_type_wechat, R.drawable.login_type_wechat, true),
    qq(R.string.auth_type_qq, R.drawable.login_type_qq, true),
    weibo(R.string.auth_type_weibo, R.drawable.login_type_weibo, true);

    private final int displayName;
    private final int iconDrawable;
    /**
     * True only for wechat, qq and weibo.
     */
    private final boolean likeSharingSupport;

    AuthType(int displayName, int iconDrawable, boolean likeSharingSupport) {
        this.displayName = displayName;
        this.iconDrawable = iconDrawable;
        this.likeSharingSupport = likeSharingSupport;
    }

    public int getDisplayName() {
        return displayName;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public boolean isLikeSharingSupport() {
        return likeSharingSupport;
    }

    /** The type with this name, or null. */
    public static AuthType findByName(String name) {
        // Scans the six values in order; unlike valueOf, an unknown, empty or null name gives null
        // instead of throwing, and LoginManager.getAuthType turns that null into
        // AuthenticationStateException.
        for (AuthType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
