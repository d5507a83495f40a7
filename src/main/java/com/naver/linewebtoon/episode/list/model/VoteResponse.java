/*
 * Read-only reply holder with getters only; status is a plain string, so callers compare it as
 * text.
 */
package com.naver.linewebtoon.episode.list.model;

/** The server's reply to a challenge vote or vote-status request: the status name and a message title. */
public class VoteResponse {

    private String status;
    private String messageTitle;

    public String getStatus() {
        return status;
    }

    public String getMessageTitle() {
        return messageTitle;
    }
}
