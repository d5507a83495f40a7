package com.naver.linewebtoon.cn.statistics.model;

/**
 * Statistics event logged for each profile field a member saves (MemberApi.saveMemberInfo).
 */
public class UpdatePersonInformation {
}
