/*
 * Two states, stored by their constant names, so renaming a constant leaves stored values
 * unreadable.
 */
package com.naver.linewebtoon.auth;

/**
 * The sign-in ticket state kept in the preferences ("auth_ticket").
 */
public enum Ticket {
    None, DeferredLink;

    /**
     * Throws IllegalArgumentException for an unknown name, as valueOf does.
     */
    public static Ticket findByName(String name) {
        // A null name throws NullPointerException from valueOf.
        return valueOf(name);
    }
}
