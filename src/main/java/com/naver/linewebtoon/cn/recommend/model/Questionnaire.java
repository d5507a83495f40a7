/*
 * A Serializable bean passed to NewRecommendActivity as an intent extra. A fresh one has every
 * field null or false, and that screen uses one when the extra is missing.
 */
package com.naver.linewebtoon.cn.recommend.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The new-user questionnaire's answers: gender code, age code, genre flags ("1" chosen, "0" not),
 * whether the user is new and whether the questionnaire was skipped.
 */
public class Questionnaire implements Serializable {

    private String gender;
    private String age;
    private HashMap<String, String> genres;
    private boolean newUser;
    private boolean jump;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Map<String, String> getGenres() {
        return genres;
    }

    /**
     * Copies into a HashMap so the stored map stays Serializable and later changes to the caller's
     * map do not reach it. getGenres, however, returns the stored map itself.
     */
    public void setGenres(Map<String, String> genres) {
        this.genres = genres == null ? null : new HashMap<>(genres);
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }
}
