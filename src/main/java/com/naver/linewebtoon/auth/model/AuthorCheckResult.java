/*
 * Holds the one flag of the parsed answer; it is false until something sets it.
 */
package com.naver.linewebtoon.auth.model;

/**
 * Answer of the author check (app.account.AuthorCheckRequest): whether the member manages the title.
 */
public class AuthorCheckResult {

    private boolean manager;

    public boolean isManager() {
        return manager;
    }
}
