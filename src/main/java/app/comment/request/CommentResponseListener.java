package app.comment.request;

import com.android.volley.Response;

import app.request.CommentActionResult;

public abstract class CommentResponseListener<T extends CommentActionResult> implements Response.Listener<T> {
    /**
     * -1 means unset. These values are only stored here for callers to read back.
     */
    private int requestId = -1;
    private int sequence = -1;
    private String tag;
    private CommentLikeRequest.LikeTarget likeTarget;
    private int responseType;
    private boolean reply;

    public CommentResponseListener(int responseType, boolean reply) {
        this.responseType = responseType;
        this.reply = reply;
    }

    @Override
    public void onResponse(T result) {

        // handleResult always runs first, for every response type, before any type-specific hook.
        this.handleResult(result);
        // then call the hook matching the response type
        if (reply) {
            // Types 1 to 5 each map to one hook. Any other value only gets handleResult.
            if (responseType == 1) {
                onReplyAction1(result);
            } else if (responseType == 2) {
                onReplyAction2(result);
            } else if (responseType == 3) {
                // For replies, type 3 calls onReplyAction32.
                onReplyAction32(result);
            } else if (responseType == 4) {
                onReplyAction4(result);
            } else if (responseType == 5) {
                onReplyAction5(result);
            }
        } else {
            if (responseType == 1) {
                onAction1(result);
            } else if (responseType == 2) {
                onAction2(result);
            } else if (responseType == 3) {
                // For non-replies, type 3 calls onReplyAction3, not an onAction3 method. Override
                // the right one for each branch.
                onReplyAction3(result);
            } else if (responseType == 4) {
                onAction4(result);
            } else if (responseType == 5) {
                onAction5(result);
            }
        }
    }

    public int getSequence() {
        return sequence;
    }

    public String getTag() {
        return tag;
    }

    public int getRequestId() {
        return requestId;
    }

    public CommentLikeRequest.LikeTarget getLikeTarget() {
        return likeTarget;
    }

    public abstract void handleResult(T result);

    public void onReplyAction1(T result) {
    }

    public void onReplyAction2(T result) {
    }

    public void onReplyAction32(T result) {
    }

    public void onReplyAction3(T result) {
    }

    public void onReplyAction4(T result) {
    }

    public void onReplyAction5(T result) {
    }

    public void onAction1(T result) {
    }

    public void onAction2(T result) {
    }

    public void onAction4(T result) {
    }

    public void onAction5(T result) {
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setLikeTarget(CommentLikeRequest.LikeTarget likeTarget) {
        this.likeTarget = likeTarget;
    }
}
