/*
 * The profile sits one level down, and getMember returns null when the answer has no member
 * object.
 */
package com.naver.linewebtoon.setting.model.bean;

/**
 * The member-info answer: the signed-in member's profile.
 */
public class MemberResult {

    private MemberInfo member;

    public MemberInfo getMember() {
        return member;
    }

    public void setMember(MemberInfo member) {
        this.member = member;
    }
}
