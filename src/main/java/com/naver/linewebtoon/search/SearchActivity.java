/*
 * Runs a single-box search. The query comes from the keyboard's search action or the search
 * button, is trimmed and goes to the GuessSearchPresenter with the database helper. The answer
 * either fills the result list or shows the empty view. The presenter's hot-search callback fills
 * the hot words row, where a tap copies a word into the box and searches it. Both lists are rows
 * inflated by hand into LinearLayouts and rebuilt from scratch on every update.
 */
package com.naver.linewebtoon.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

import search.SearchResultView;
import search.guess.GuessSearchPresenter;
import search.guess.HotSearchCallback;
import search.guess.SearchContract;

/**
 * The search screen: a query box with the home menu's hot word as its hint, the hot words, and
 * the titles the search finds (the server's, else the local table's); a title opens its page.
 */
public class SearchActivity extends OrmBaseActivity<OrmLiteOpenHelper> implements SearchResultView {

    /**
     * Intent extra keys shared by launch and onCreate.
     */
    private static final String EXTRA_HOT_WORDS = "hotWords";
    private static final String EXTRA_HOT_WORDS_TITLE_NO = "hotWordsTitleNo";

    /**
     * Created with the activity and destroyed in onDestroy.
     */
    private final SearchContract presenter = new GuessSearchPresenter();
    private EditText searchEdit;
    private LinearLayout hotWords;
    private LinearLayout results;
    private TextView emptyView;

    public static void launch(Activity activity, View searchLayout, String hotWords, int hotWordsTitleNo, int linkType,
                              String linkUrl, String barDisplayYn, String containShare) {
        // Only the hot word and its title number travel in the intent; onCreate uses the hot word
        // as the box's hint.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(EXTRA_HOT_WORDS, hotWords);
        intent.putExtra(EXTRA_HOT_WORDS_TITLE_NO, hotWordsTitleNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        searchEdit = findViewById(R.id.search_edit);
        hotWords = findViewById(R.id.search_hot_words);
        results = findViewById(R.id.search_result_list);
        emptyView = findViewById(R.id.search_empty);
        // A missing extra gives a null hint, so the box shows no hint.
        searchEdit.setHint(getIntent().getStringExtra(EXTRA_HOT_WORDS));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action; other actions fall through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.search_btn).setOnClickListener(v -> search(searchEdit.getText().toString()));
        // Hot words arrive through this callback; on a failure the hot words row is left as it is.
        presenter.setCallback(new HotSearchCallback() {
            @Override
            public void onSuccess(HotSearchResult.ResultWrapper result) {
                showHotSearchList(result.getHotSearchList(), result.getChallengeHotSearchList());
            }

            @Override
            public void onFailure(VolleyError error) {
            }
        });
    }

    private void search(String keyword) {
        // Whitespace-only input trims to empty and starts no search.
        String query = keyword.trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        presenter.loadGuessULike(getHelper(), query, (titles, recommendations) -> {
            // A null result list and an empty one both show the empty view.
            if (titles == null || titles.isEmpty()) {
                showEmptyView();
            } else {
                showTitleList(titles, query);
            }
        });
    }

    @Override
    public void showTitleList(List<WebtoonTitle> titles, String keyword) {
        emptyView.setVisibility(View.GONE);
        // Old rows are removed first, so each search replaces the previous results.
        results.removeAllViews();
        for (WebtoonTitle title : titles) {
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.search_result_item, results, false);
            row.setText(title.getTitleName());
            // Each row opens the title's detail page, tagged as a search-result forward.
            row.setOnClickListener(v -> EpisodeDetailActivity.Companion.start(this, title.getTitleNo(), ForwardType.SEARCH_RESULT));
            results.addView(row);
        }
    }

    @Override
    public void showEmptyView() {
        // Results are cleared too, so the empty view never shows over stale rows.
        results.removeAllViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotSearchList(List<HotSearchResult> allData, List<HotSearchResult> cjData) {
        hotWords.removeAllViews();
        // The rows are cleared before the null check, so a null list leaves the row empty.
        if (allData == null) {
            return;
        }
        for (HotSearchResult hot : allData) {
            TextView word = (TextView) LayoutInflater.from(this).inflate(R.layout.search_result_item, hotWords, false);
            word.setText(hot.getKeyword());
            word.setOnClickListener(v -> {
                // The word goes into the box before the search, so the box shows what was
                // searched.
                searchEdit.setText(hot.getKeyword());
                search(hot.getKeyword());
            });
            hotWords.addView(word);
        }
    }

    @Override
    public void showRecommend(List<GuessULikeBean> data, String fromType) {
    }

    @Override
    public void showError() {
        // Errors look the same as finding no results.
        showEmptyView();
    }

    @Override
    public void showHotSearch(HotSearchResult data) {
        // Replaces the hint that came with the launch intent.
        searchEdit.setHint(data.getKeyword());
    }

    @Override
    public void showGuessList(List<String> list, List<GuessULikeBean> data) {
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy.
        presenter.destroy();
        super.onDestroy();
    }
}
