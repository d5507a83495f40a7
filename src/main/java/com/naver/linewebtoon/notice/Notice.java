/*
 * Gson fills both fields by reflection; a field missing from the response stays 0 or null.
 */
package com.naver.linewebtoon.notice;

/**
 * A notice of the service as the server lists it (Gson bean); the home footer shows its title and
 * opens it by id.
 */
public class Notice {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
