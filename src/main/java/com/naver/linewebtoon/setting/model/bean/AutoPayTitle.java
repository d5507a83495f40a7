package com.naver.linewebtoon.setting.model.bean;

/**
 * Fields stay null when they are missing from the response.
 */
public class AutoPayTitle {
    public String title;
    public int titleNo;
    public String wriAuthor;
    public String picAuthor;
    public String imageUrl;

    @Override
    public String toString() {
        return "AutoPayTitle{" +
                "title='" + title + '\'' +
                ", titleNo=" + titleNo +
                ", wriAuthor='" + wriAuthor + '\'' +
                ", picAuthor='" + picAuthor + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
