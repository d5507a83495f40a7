/*
 * Holds one promotion activity's task progress, reward state and page artwork as a Parcelable data
 * class, so it can travel between Android components in a Bundle or Intent. Every property has a
 * default, so absent values become zero, empty strings or an empty title list; all are nullable
 * except activityPageProgressBackgroundPicture, code and message.
 */
package com.naver.linewebtoon.cn.promotion.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor properties, so each property
 * type, including PromotionTemplateTitle, must itself be parcelable.
 */
@Parcelize
data class PromotionTemplateResult(
    val activityId: Int? = 0, //活动id
    val activityName: String? = "", //活动名称
    val taskType: Int? = 0, //任务类型
    val completedTaskCount: Int? = 0, //当前任务已完成次数
    val targetTaskCount: Int? = 0, //目标任务次数
    val completedYn: String? = "", //用户任务是否已完成，可为空
    val receivedAwardYn: String? = "", //该档位奖励是否已领，可为空
    val titleListLayout: Int? = 0, //标题列表和文案的对齐方式
    val titleRedirect: Int? = 0, //配置标题区域是否可跳转
    val activityPageListBackgroundPicture: String? = "", //活动背景图片
    val activityPageListTitleBorderColour: String? = "", //标题与文案边框的颜色
    val activityPageListTitles: ArrayList<PromotionTemplateTitle>? =
        arrayListOf(),
    val activityPageRuleBackgroundPicture: String? = "",//活动规则背景图
    val activityPageHeadPicture: String? = "", //人物图
    val activityPageProgressBarPicture: String? = "", //任务进度条图
    val activityPageProgressBackgroundPicture: String = "",//任务进度条背景图
    val activityPageProgressColour: String? = "", //任务进度文字颜色
    val activityPageRewardPicture: String? = "", //奖励图片背景图
    val activityPageRewardButtonEnablePicture: String? = "", //领取按钮（可领取状态）
    val activityPageRewardButtonDisablePicture: String? = "", //领取按钮（不可领取状态）
    val activityPageRewardButtonAwardedPicture: String? = "", //领取按钮（已领取状态）
    val activityPageRewardSuccessPicture: String? = "", //领取成功背景图
    val code: Int = 0,
    val message: String = "",
) : Parcelable
