package app.request;

/**
 * Result of a comment action (delete, like, complaint) and the envelope of the comment answers:
 * the server's result code (200 = done, 1005 = signed off) and its message.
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
