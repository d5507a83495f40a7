package app.mypage.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.my.fragment.CommentTabFragment;
import com.naver.linewebtoon.my.model.CommentFragmentModel;
import com.naver.linewebtoon.my.model.bean.Comment4Check;
import com.naver.linewebtoon.novel.NovelViewerActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import mvp.BasePresenter;

import v7.CommentItemListener;

import app.comment.ui.CommentErrorHelper;

import toast.ToastHelper;

public class MyCommentPresenter extends BasePresenter<CommentTabFragment, CommentFragmentModel> implements CommentItemListener {
    public MyCommentPresenter(CommentTabFragment view, CommentFragmentModel myCommentFragmentModel) {
        super(view, myCommentFragmentModel);
    }

    /**
     * pageNo must be a decimal integer string, since the response handler parses it with
     * Integer.parseInt.
     */
    public void loadComments(final String pageNo, final String flag, String _id, final int type) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("flag", flag);
        map.put("_id", _id);
        map.put("titleType", type);

        // A null response is dropped without calling the view, so neither the list nor the error
        // callback fires.
        model.loadCommentList(map, new BaseRequestCallback<CommentDatas>() {
            @Override
            public void onResponse(CommentDatas response) {
                if (response != null) {
                    view.onCommentsLoaded(response, type, Integer.parseInt(pageNo));
                    // The same map goes on to the title request, which adds objectIdsJson to the
                    // page parameters already in it.
                    loadCommentTitles2(map, response, type, Integer.parseInt(pageNo));
                }
            }

            @Override
            public void onErrorResponse(Throwable error) {
                view.onLoadError(error);
            }
        });
    }

    /**
     * Requests title and episode info for the object ids on the loaded page; an empty page or
     * empty id set sends no request.
     */
    private void loadCommentTitles2(HashMap<String, Object> map, CommentDatas datas, final int type, final int pageNo) {
        if (ListUtils.isEmpty(datas.getCommentList())) {
            return;
        }

        // A set, so comments on the same object ask for its info only once.
        Set<String> idSet = collectObjectIds(datas.getCommentList());
        if (idSet.isEmpty()) {
            return;
        }

        // Serialised as a JSON array string, for example ["a","b"]; order follows the HashSet, not
        // the list.
        map.put("objectIdsJson", new JSONArray(idSet).toString());
        model.loadCommentTitles(map, commentTitleEpisodeInfoResult -> showTitleInfo(type, pageNo, commentTitleEpisodeInfoResult));
    }

    private void showTitleInfo(int type, int pageNo, CommentWebtoonInfo.CommentTitleEpisodeInfoResult commentTitleEpisodeInfoResult) {
        if (commentTitleEpisodeInfoResult != null) {
            view.onTitleInfoLoaded(commentTitleEpisodeInfoResult, type, pageNo);
        }
    }

    /**
     * Duplicates collapse; a null object id is kept as one null entry.
     */
    private Set<String> collectObjectIds(List<CommentData> dataList) {
        final Set<String> idSet = new HashSet<>();
        for (CommentData data : dataList) {
            idSet.add(data.getObjectId());
        }
        return idSet;
    }

    @Override
    public void openComment(Comment4Check check) {
        view.updateCheckState(check);
    }

    @Override
    public void onDeleteClick(final Comment4Check check) {
        new AlertDialog.Builder(view.getActivity()).setMessage(R.string.comment_delete_confirm).setCancelable(true)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    deleteComment(check);
                }).show();
    }

    /**
     * Sends the comment id and type; the view updates the check state only after the server
     * accepts the delete.
     */
    private void deleteComment(final Comment4Check check) {
        HashMap<String, Object> parameter = model.getRequestMap();
        parameter.put("commentId", check.getElement().get_id());
        parameter.put("commentType", check.getElement().getType());
        model.loadCommentDeleteItem(parameter, new BaseRequestCallback<String>() {

            @Override
            public void onResponse(String response) {
                view.loadAfterCheck(check);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                CommentErrorHelper.showError(view.getActivity(), error);
            }
        });
    }

    @Override
    public void showVoteError() {
        ToastHelper.showMessage(view.getActivity(), view.getActivity().getString(R.string.my_fragment_vote_error_msg),Toast.LENGTH_LONG);
    }

    /**
     * A logged-out user is sent to login and no dialog is shown; the report is not retried after
     * login.
     */
    @Override
    public void onReportClick(final Comment4Check check) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(view.getActivity());
        } else {
            new AlertDialog.Builder(view.getActivity()).setMessage(R.string.comment_report_confirm)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> reportComment(check.getElement())).show();

        }
    }

    private void reportComment(CommentData data) {
        HashMap<String, Object> parameter = model.getRequestMap();
        parameter.put("commentId", data.get_id());
        model.loadCommentComplain(parameter, new BaseRequestCallback<String>() {
            @Override
            public void onResponse(String response) {
                ToastHelper.showDirect(view.getActivity(), R.layout.toast_default,
                        view.getActivity().getString(R.string.comment_report_complete), Toast.LENGTH_SHORT);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                CommentErrorHelper.showError(view.getActivity(), error);
            }
        });
    }


    @Override
    public void onPrevPage(final Comment4Check check) {
        if (check.getParent() == null) {
            // A check with no parent is a top-level comment page, reloaded through loadComments
            // with the previous request id; one with a parent pages its replies.
            loadComments(check.getPageNo() + "", check.getFlag(), check.getPreRequestId(), check.getType());
        } else {
            loadReplies(check, (check.getPageNo()));
        }
    }

    /**
     * Loads the replies of this check's own comment, at the check's page number.
     */
    @Override
    public void onReplyListClick(Comment4Check check) {
        final HashMap<String, Object> parameter = model.getRequestMap();
        parameter.put("pageNo", String.valueOf(check.getPageNo()));
        parameter.put("commentId", check.getElement().get_id());
        model.loadCommentReplyList(parameter, (datas) -> onRepliesLoaded(check, datas));
    }

    private void onRepliesLoaded(Comment4Check check, CommentDatas data) {
        if (data != null) {
            view.bindDataWithCheck(data, check);
        }
    }

    @Override
    public void onNextPage(final Comment4Check check) {
        if (check.getParent() == null) {
            // Same split as onPrevPage, but uses the next request id for top-level pages.
            loadComments(check.getPageNo() + "", check.getFlag(), check.getNextRequestId(), check.getType());
        } else {
            loadReplies(check, (check.getPageNo()));
        }
    }

    @Override
    public void onViewInEpisode(final Comment4Check check) {
        CommentData data = check.getElement();
        CommentWebtoonInfo info = Comment4Check.getCommentWebtoonInfo(data.getObjectId());
        // Opens the viewer only when cached webtoon info for the object id is available; otherwise
        // the tap does nothing.
        if (CommentWebtoonInfo.isAvailable(info)) {
            Intent intent = CommentViewerActivityCN.createIntent(view.getActivity(), info.getTitleNo(), info.getEpisodeNo(),
                    info.getWebtoonType(), data.get_id(), check.getType());
            view.getActivity().startActivity(intent);
        }
    }

    @Override
    public void onLikeClick(final Comment4Check check) {
        CommentData data = check.getElement();
        String flag;
        // Any like value other than 1 counts as not liked, so the request sends like; 1 sends
        // cancelLike.
        if (data.getLike() != 1) {
            flag = "like";
        } else {
            flag = "cancelLike";
        }

        final HashMap<String, Object> parameter = model.getRequestMap();
        parameter.put("commentId", data.get_id());
        parameter.put("pageNo", String.valueOf(check.getPageNo()));
        parameter.put("episodeNo", data.getEpisodeNo());
        parameter.put("flag", flag);

        // Copied to a final local so the callback can report which action succeeded.
        final String praiseFlag = flag;

        model.loadCommentPraiseOrNot(parameter, new BaseRequestCallback<String>() {
            @Override
            public void onResponse(String response) {
                view.bindCheckWithMessage(check, praiseFlag);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                System.out.println("===throwable==");
                CommentErrorHelper.showError(view.getActivity(), error);
            }
        });
    }

    /**
     * The request uses check.getPageNo() while the pageNo argument is passed only to the view
     * binding; both callers pass the same value.
     */
    private void loadReplies(final Comment4Check check, int pageNo) {
        HashMap<String, Object> parameter = model.getRequestMap();
        parameter.put("pageNo", String.valueOf(check.getPageNo()));
        // Replies are fetched by the parent comment's id and bound to the parent check.
        parameter.put("commentId", check.getParent().getElement().get_id());
        model.loadCommentReplyList(parameter, (datas) -> onRepliesLoaded(check, pageNo, datas));
    }

    private void onRepliesLoaded(Comment4Check check, int pageNo, CommentDatas data) {
        if (data != null) {
            view.bindCommentData(data, check.getParent(), pageNo);
        }
    }

    @Override
    public void onOpenTitle(final Comment4Check check) {
        CommentWebtoonInfo info = Comment4Check.getCommentWebtoonInfo(check.getElement().getObjectId());
        if (CommentWebtoonInfo.isAvailable(info)) {
            // 类型 2 为小说
            if (check.getType() == 2) {
                NovelViewerActivity.Companion.startActivity(view.getActivity(), info.getTitleNo(), info.getEpisodeNo(), "我的评论",
                        "my-title-page", "指定阅读单章节");
            } else {
                WebtoonViewerActivity.startViewer(view.getActivity(), info.getTitleNo(), info.getEpisodeNo(), false, ForwardType.MY_COMMENT, false);
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the model's resources when the presenter is destroyed.
        model.release();
    }
}
