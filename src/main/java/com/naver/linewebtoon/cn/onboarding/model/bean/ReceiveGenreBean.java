package com.naver.linewebtoon.cn.onboarding.model.bean;

/**
 * The server's answer to the genres the user picked on the onboarding page
 * (/onboarding/receiveGenre). The app only waits for it; it reads none of its fields.
 */
public class ReceiveGenreBean {
}
