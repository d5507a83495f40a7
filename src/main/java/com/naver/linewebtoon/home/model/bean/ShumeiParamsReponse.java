package com.naver.linewebtoon.home.model.bean;

/**
 * Has no fields, so callers learn only that a response arrived, not its content.
 */
public class ShumeiParamsReponse {
}
