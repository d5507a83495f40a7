/*
 * The single place that writes the ticket state; it passes the value straight on to
 * AppPreferences.
 */
package com.naver.linewebtoon.auth;

import app.session.AppPreferences;

/** Where the sign-in ticket state is kept: the preferences' "auth_ticket". */
public class AuthTicketStore {

    public static void setTicket(Ticket ticket) {
        AppPreferences.getInstance().setAuthTicket(ticket);
    }
}
