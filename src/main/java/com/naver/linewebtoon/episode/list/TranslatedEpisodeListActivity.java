package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

import locale.LocaleManager;

/**
 * A title's fan translation into one language by one team (extras titleNo, languageCode,
 * teamVersion), as the title info page opens it: the translated title, its language and team.
 */
public class TranslatedEpisodeListActivity extends BaseActivity {

    public static void start(Context context, int titleNo, String languageCode, int teamVersion) {
        Intent intent = new Intent(context, TranslatedEpisodeListActivity.class);
        intent.putExtra("titleNo", titleNo);
        intent.putExtra("languageCode", languageCode);
        intent.putExtra("teamVersion", teamVersion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translated_episode_list);
        int titleNo = getIntent().getIntExtra("titleNo", 0);
        String languageCode = getIntent().getStringExtra("languageCode");
        int teamVersion = getIntent().getIntExtra("teamVersion", 0);
        GsonRequest<TranslatedTitle> request = new GsonRequest<>(
                UrlHelper.getUrl(R.id.trans_api_title_info, titleNo, languageCode, teamVersion,
                        LocaleManager.getInstance().getLanguageCode()),
                TranslatedTitle.class, new Response.Listener<TranslatedTitle>() {
            @Override
            public void onResponse(TranslatedTitle title) {
                ((TextView) findViewById(R.id.title_name)).setText(title.getTitleName());
                ((TextView) findViewById(R.id.translation_language)).setText(title.getLanguageName());
                ((TextView) findViewById(R.id.translation_team)).setText(title.getTeamName());
            }
        });
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    protected void onDestroy() {
        RequestQueueManager.getInstance().cancelAll(requestTag);
        super.onDestroy();
    }
}
