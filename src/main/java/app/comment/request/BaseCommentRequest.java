package app.comment.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.comment.exception.CommentApiException;
import com.naver.linewebtoon.common.network.AuthException;

import app.request.CommentActionResult;
import app.request.GsonRequest;

/**
 * des:添加通用判断
 */
public class BaseCommentRequest<T extends CommentActionResult> extends GsonRequest<T> {
    protected boolean reply;

    public BaseCommentRequest(int method, String url, boolean reply, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.reply = reply;
        this.setShouldCache(false);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A failed parse is passed through unchanged. Only successful parses have their result
        // code checked.
        Response<T> temp = super.parseNetworkResponse(response);
        if (!temp.isSuccess()) {
            return temp;
        }
        // Only code 200 reaches the success listener. Every other code is turned into an error.
        if (temp.result.getCode() == 200) {
            return temp;
        } else if (temp.result.getCode() == 1005) {
            LoginManager.handleLogOff(true, temp.result.getMessage());
            AuthException authException = new AuthException();
            authException.setWxLogOffTips(true);
            return Response.error(new VolleyError(authException));
        } else {
            // The code and message are wrapped so the error listener can read the server's reason.
            return Response.error(new VolleyError(new CommentApiException(temp.result.getCode() + "", temp.result.getMessage())));
        }

    }

    public boolean isReply() {
        return reply;
    }
}
