package com.naver.linewebtoon.splash.module.bean;

/** The answer of the activation-info request (app.remote.ActivateInfoApi); the code reads none of its fields. */
public class ActivateInfo {
}
