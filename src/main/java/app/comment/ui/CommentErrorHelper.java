package app.comment.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.exception.CommentApiException;
import com.naver.linewebtoon.comment.request.CommentResponseCode;
import com.naver.linewebtoon.common.network.AuthException;

/**
 * 评论异常信息帮助类
 */
public class CommentErrorHelper {

    private static boolean handleAuthError(Activity activity, CommentApiException commentApiException) {
        // Only codes 3002, 3996 and 3997 count as auth failures. The saved auth is cleared before
        // a new login is requested, and no dialog is shown.
        if (!TextUtils.equals(commentApiException.getCode(), "3002") && !TextUtils.equals(commentApiException.getCode(), "3996") && !TextUtils.equals(commentApiException.getCode(), "3997")) {
            return false;
        }
        LoginManager.clearLoginInfo(activity);
        LoginManager.requestLogin(activity);
        return true;
    }

    public static void showError(final Activity activity, Throwable e) {
        // Nothing is shown when the activity is null or finishing, since a dialog cannot be
        // attached to it.
        if (isActivityGone(activity)) {
            return;
        }
        String str;
        if (e == null) {
            str = activity.getString(R.string.unknown_error);
        } else {
            // Repository errors arrive as a VolleyError wrapping the real exception, so one level
            // is unwrapped before the type checks.
            if (e instanceof VolleyError) {
                e = e.getCause();
            }
            logging.Logger.warn2(e, "Comment API Error");
            if (e instanceof CommentApiException) {
                CommentApiException commentApiException = (CommentApiException) e;
                if (handleAuthError(activity, commentApiException)) {
                    return;
                }
                String code = commentApiException.getCode();
                // Like and dislike conflicts get dedicated strings. Any other code shows the
                // server's own message.
                switch (CommentResponseCode.findCode(code)) {
                    case COMMENT_ALREADY_LIKE:
                        str = activity.getString(R.string.comment_already_like);
                        break;
                    case COMMENT_UNABLE_LIKE:
                        str = activity.getString(R.string.comment_unable_like_for_mine);
                        break;
                    case COMMENT_ALREADY_DISLIKE:
                        str = activity.getString(R.string.comment_already_dislike);
                        break;
                    case COMMENT_UNABLE_DISLIKE:
                        str = activity.getString(R.string.comment_unable_dislike_for_mine);
                        break;
                    default:
                        str = e.getMessage();
                        break;
                }
            } else if (e instanceof AuthException) {
                LoginManager.clearLoginInfo(activity);
                LoginManager.requestLogin(activity);
                return;
            } else {
                str = activity.getString(R.string.unknown_error);
            }
        }
        // A single cancelable dialog; OK only dismisses it.
        AlertDialog.Builder neutralButton = new AlertDialog.Builder(activity).setMessage(str).setCancelable(true);
        neutralButton.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing();
    }

}
