package com.naver.linewebtoon.cn.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

/** The comments of one episode (title number, episode number, title type), opened from the viewer. */
public class CommentViewerActivityCN extends BaseActivity {

    public static final String EXTRA_TITLE_NO = "titleNo";
    public static final String EXTRA_EPISODE_NO = "episodeNo";
    public static final String EXTRA_TITLE_TYPE = "titleType";
    public static final String EXTRA_FROM = "from";

    public static Intent createIntent(Context context, int titleNo, int episodeNo, String titleType, int from) {
        Intent intent = new Intent(context, CommentViewerActivityCN.class);
        intent.putExtra(EXTRA_TITLE_NO, titleNo);
        intent.putExtra(EXTRA_EPISODE_NO, episodeNo);
        intent.putExtra(EXTRA_TITLE_TYPE, titleType);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    public static void launch(Context context, int titleNo, int episodeNo, String titleType, int from) {
        context.startActivity(createIntent(context, titleNo, episodeNo, titleType, from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_viewer_activity_cn);
        setTitle(R.string.comment_viewer_title);
    }
}
