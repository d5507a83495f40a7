/*
 * Exposes getters only, and nothing in this class sets the fields, so a fresh instance reports
 * code 0 and a null message.
 */
package app.request;

/**
 * Result of a comment action (delete, like, complaint) and the base of the comment answers: the
 * server's result code (200 = done) and its message.
 */
public class CommentActionResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
