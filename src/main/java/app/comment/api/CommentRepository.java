package app.comment.api;

import app.response.ResponseCallback;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.comment.exception.CommentApiException;

import app.comment.request.CommentApi;
import app.comment.request.CommentSaveRequest;
import app.request.CommentActionResult;

import display.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.network2.DisposableManager;
import app.network2.ServiceFactory;

/**
 * 评论列表请求仓库
 */
public class CommentRepository implements CommentCallback {

    // APIs
    private final CommentApi api = ServiceFactory.createService(CommentApi.class);
    // Disposable 管理者
    private final DisposableManager disposables = new DisposableManager();

    @Override
    public void sendComment(CommentSaveRequest.CommentSaveBody body, ResponseCallback<CommentData> callback) {
        // Each call adds a new subscription; the save and list requests are tracked separately so
        // both can be cancelled together.
        Disposable disposable = this.api.saveComment(body.getTitleNo(), body.getEpisodeNo(), body.getContents(), body.getObjectId())
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(result -> handleCommentResult(callback, result), t -> handleCommentError(callback, t));
        // Stored under a fixed key so cancelAll can dispose it together with the list request.
        disposables.add("commentSender", disposable);
    }

    @Override
    public void loadComments(int type, int objectId, int page, ResponseCallback<CommentDatas> callback) {
        // The type argument is not sent; the list is requested for objectId and page with the sort
        // value "favorite". Results are delivered on the main thread.
        Disposable disposable = api.fetchCommentList(objectId, page, 1, "favorite")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleCommentsResult(callback, result), t -> handleCommentsError(callback, t));
        disposables.add("commentsGetter", disposable);
    }

    @Override
    public void cancelAll() {
        disposables.disposeAll();
    }

    private void handleCommentsResult(ResponseCallback<CommentDatas> callback, CommentDatas.ResultWrapper result) throws Exception {
        // Only code 200 counts as success; any other code becomes a CommentApiException wrapped in
        // a VolleyError.
        if (result.getCode() == 200) {
            callback.onResponse(result.getData());
        } else {
            callback.onFailure(toVolleyError(result));
        }
    }

    private void handleCommentResult(ResponseCallback<CommentData> callback, CommentData.ResultWrapper result) throws Exception {
        if (result.getCode() == 200) {
            callback.onResponse(result.getData());
        } else if (result.getCode() == 1005) {
            LoginManager.handleLogOff(true, result.getMessage());
            callback.onFailure(toVolleyError(result));
        } else {
            callback.onFailure(toVolleyError(result));
        }
    }

    private void handleCommentsError(ResponseCallback<CommentDatas> callback, Throwable t) throws Exception {
        callback.onFailure(wrapError(t));
    }

    private void handleCommentError(ResponseCallback<CommentData> callback, Throwable t) throws Exception {
        callback.onFailure(wrapError(t));
    }

    /**
     * Every failure reaches callers as a VolleyError whose cause is the original throwable, so
     * network and API errors are handled the same way.
     */
    private VolleyError wrapError(Throwable t) {
        return new VolleyError(t);
    }

    private VolleyError toVolleyError(CommentActionResult result) {
        // The numeric code becomes a string, for example 3002 becomes "3002", the form
        // CommentErrorHelper compares against.
        CommentApiException commentApiException = new CommentApiException("" + result.getCode(), result.getMessage());
        return wrapError(commentApiException);
    }

}
