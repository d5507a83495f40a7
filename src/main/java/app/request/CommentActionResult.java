package app.request;

/**
 * Result of a comment action (delete, like, complaint); the callers use only its type.
 */
public class CommentActionResult {
}
