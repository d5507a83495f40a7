/*
 * Opens with a title number, a language code and a team version, then sends two independent volley
 * requests. One fills the header texts from the translated title; the other fills the episode
 * list. Both carry the screen's requestTag, so onDestroy cancels whichever has not answered. The
 * answers may arrive in either order, since each writes only to its own views.
 */
package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.model.TranslatedEpisode;
import com.naver.linewebtoon.episode.list.model.TranslatedEpisodeResult;
import com.naver.linewebtoon.episode.viewer.FanTranslateViewerActivity;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

import java.util.ArrayList;
import java.util.List;

import locale.LocaleManager;

/**
 * A title's fan translation into one language by one team (extras titleNo, languageCode,
 * teamVersion), as the title info page opens it: the translated title, its language and team, and
 * its translated episodes, each opening the fan-translation viewer.
 */
public class TranslatedEpisodeListActivity extends BaseActivity {

    /**
     * The extra keys here must stay the same as the ones onCreate reads back.
     */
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
        // A missing number extra reads as 0 and a missing language code as null; the values go
        // into both request URLs unchanged.
        final int titleNo = getIntent().getIntExtra("titleNo", 0);
        final String languageCode = getIntent().getStringExtra("languageCode");
        final int teamVersion = getIntent().getIntExtra("teamVersion", 0);
        // The title-info URL also carries the app's own language code, which the episode-list URL
        // below does not.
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
        GsonRequest<TranslatedEpisodeResult> episodes = new GsonRequest<>(
                UrlHelper.getUrl(R.id.trans_api_episode_list, titleNo, languageCode, teamVersion),
                TranslatedEpisodeResult.class, new Response.Listener<TranslatedEpisodeResult>() {
            @Override
            public void onResponse(TranslatedEpisodeResult result) {
                // The intent values are captured as finals so each tapped row can open the viewer
                // with the same title, language and team.
                showEpisodes(result.getEpisodes(), titleNo, languageCode, teamVersion);
            }
        });
        episodes.setTag(requestTag);
        RequestQueueManager.getInstance().add(episodes);
    }

    /** The translated episodes by title; a tap opens the episode in the fan-translation viewer. */
    private void showEpisodes(final List<TranslatedEpisode> episodes, final int titleNo,
                              final String languageCode, final int teamVersion) {
        // Names are added in the answer's order, so a row's position is also its index in
        // episodes: tapping the third row (position 2) opens episodes.get(2).
        List<String> names = new ArrayList<>();
        for (TranslatedEpisode episode : episodes) {
            names.add(episode.getEpisodeTitle());
        }
        ListView list = findViewById(R.id.episode_list);
        // Each row shows only the episode title as plain text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FanTranslateViewerActivity.start(TranslatedEpisodeListActivity.this, titleNo,
                        episodes.get(position).getEpisodeNo(), languageCode, teamVersion);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps answers that arrive after the screen is gone from touching its
        // views; it runs before super.onDestroy.
        RequestQueueManager.getInstance().cancelAll(requestTag);
        super.onDestroy();
    }
}
