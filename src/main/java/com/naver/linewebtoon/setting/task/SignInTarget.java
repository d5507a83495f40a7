package com.naver.linewebtoon.setting.task;

/**
 * Holds one title number for a sign-in target.
 */
public class SignInTarget {
  public int titleNo;

}
