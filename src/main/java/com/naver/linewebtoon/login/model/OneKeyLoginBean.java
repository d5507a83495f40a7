/*
 * The outer class has no members; the nested result is Serializable so it can ride in an intent
 * extra, and its token has only a getter.
 */
package com.naver.linewebtoon.login.model;

import java.io.Serializable;

/**
 * One-key (carrier) sign-in: the SDK's result, handed to OneKeyLoginGlueActivity, which trades its
 * token for the app's sign-in.
 */
public class OneKeyLoginBean {

    public static class OneKeyLoginResultBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
