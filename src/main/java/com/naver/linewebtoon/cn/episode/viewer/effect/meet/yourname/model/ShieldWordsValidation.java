package com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.model;

import com.naver.linewebtoon.model.BaseResponse;

/**
 * Shield-word check result; the code and message read from it come from BaseResponse.
 */
public class ShieldWordsValidation extends BaseResponse
{
}
