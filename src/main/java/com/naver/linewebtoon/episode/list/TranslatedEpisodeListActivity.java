package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

import locale.LocaleManager;

/**
 * The page of one fan translation of a title (extras "titleNo", "languageCode", "teamVersion"):
 * its name and translating team, from the translation's title info.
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
        Intent intent = getIntent();
        String url = UrlHelper.getUrl(R.id.trans_api_title_info, intent.getIntExtra("titleNo", 0),
                intent.getStringExtra("languageCode"), intent.getIntExtra("teamVersion", 0),
                LocaleManager.getInstance().getLanguageCode());
        GsonRequest<TranslatedTitle> request = new GsonRequest<>(url, TranslatedTitle.class, title -> {
            if (title != null && !isFinishing()) {
                setTitle(title.getTitleName());
                ((TextView) findViewById(R.id.title_name)).setText(title.getTitleName());
                ((TextView) findViewById(R.id.team_name)).setText(title.getTeamName());
            }
        }, error -> { });
        request.setTag(this);
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    protected void onDestroy() {
        RequestQueueManager.getInstance().cancelAll(this);
        super.onDestroy();
    }
}
