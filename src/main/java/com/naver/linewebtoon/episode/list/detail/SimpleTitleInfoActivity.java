package com.naver.linewebtoon.episode.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.util.NumberFormatter;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.title.challenge.PatreonMoneyFormatter;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;
import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;
import com.naver.linewebtoon.title.challenge.request.PatreonPledgeRequest;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * チャレンジ連載作品用のタイトル情報画面の実装。
 * 作品の情報を表示する。
 */
@NBSInstrumented
public class SimpleTitleInfoActivity extends OrmBaseActivity<OrmLiteOpenHelper> {


    private TextView summaryView;
    private String summary;
    private PatreonAuthorInfo patreonAuthorInfo;
    private PatreonPledgeInfo patreonPledgeInfo;
    private View patreonInfoView;

    private int cheerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed;
        // activityCreateEndIns closes it.
        NBSTraceEngine.startTracing(SimpleTitleInfoActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_info_detail);

        summaryView = (TextView) findViewById(R.id.summary_content);
        // A fresh launch reads the intent, while a recreation reads the saved bundle. Only the
        // bundle can carry pledge info, so a restored screen skips refetching it.
        if (savedInstanceState == null) {
            summary = getIntent().getStringExtra("summary");
            patreonAuthorInfo = getIntent().getParcelableExtra("patreon_author_info");
            // -1 marks "no cheer count supplied"; showCheerInfo hides the section for that value.
            // createIntent never sets it, so its launches show no cheer info.
            cheerCount = getIntent().getIntExtra("cheer_count", -1);
        } else {
            summary = savedInstanceState.getString("summary");
            patreonAuthorInfo = savedInstanceState.getParcelable("patreon_author_info");
            patreonPledgeInfo = savedInstanceState.getParcelable("patreon_pledge_info");
            cheerCount = savedInstanceState.getInt("cheer_count", -1);
        }

        if (summary != null) {
            summaryView.setText(ImageUrlUtils.toDisplayText(summary));
        }
        // Cheer and Patreon sections are optional; each method returns early when its data is
        // missing.
        showCheerInfo(cheerCount);
        showPatreonInfo(patreonAuthorInfo, patreonPledgeInfo);
NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pledge request tagged "REQ" so its callback cannot touch views after the
        // screen is gone.
        RequestQueueManager.getInstance().cancelAll("REQ");
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SimpleTitleInfoActivity.class.getName());
        super.onResume();
        com.nhncorp.nstatlog.ace.Tracker.getInstance().setScreenName("Infomation");
NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fetched pledge info too, so a rotation restores it without another network
        // call.
        outState.putString("summary", summary);
        outState.putInt("cheer_count", cheerCount);
        outState.putParcelable("patreon_author_info", patreonAuthorInfo);
        outState.putParcelable("patreon_pledge_info", patreonPledgeInfo);
    }

    public void onCloseBtnClick(View view) {
        finish();
    }

    /**
     * Carries only the summary; cheer count and Patreon extras must be added by callers that need
     * those sections.
     */
    public static Intent createIntent(Context context, String summary) {
        Intent intent = new Intent(context, SimpleTitleInfoActivity.class);
        intent.putExtra("summary", summary);
        return intent;
    }

    private void setPatreonLoading(boolean isLoading) {
        // The Patreon view exists only after its stub is inflated, so this does nothing until
        // showPatreonInfo has run.
        if (patreonInfoView != null) {
            View patreonInfo = patreonInfoView.findViewById(R.id.patreon_info_loading);
            patreonInfo.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without author info the Patreon section stays uninflated and no pledge request is sent.
     */
    private void showPatreonInfo(PatreonAuthorInfo authorInfo, PatreonPledgeInfo pledgeInfo) {
        if (authorInfo == null) {
            return;
        }
        ViewStub viewStub = (ViewStub) findViewById(R.id.stub_patreon_info);
        // findViewById returns null for the stub once it has been inflated, so the check keeps
        // this safe to call again.
        if (viewStub != null) {
            viewStub.inflate();
        }
        patreonInfoView = findViewById(R.id.patreon_info_container);

        bindPatreonInfo(authorInfo, pledgeInfo);
    }

    private void bindPatreonInfo(PatreonAuthorInfo authorInfo, PatreonPledgeInfo pledgeInfo) {
        // Uses the restored pledge info when present; otherwise fetches it for the author.
        if (pledgeInfo != null) {
            showPledgeInfo(pledgeInfo);
        } else {
            requestPledgeInfo(authorInfo);
        }
    }

    private void requestPledgeInfo(PatreonAuthorInfo authorInfo) {
        setPatreonLoading(true);
        PatreonPledgeRequest patreonPledgeRequest =
                new PatreonPledgeRequest(authorInfo.getUserId(),
                        new Response.Listener<PatreonPledgeInfo>() {
                            @Override
                            public void onResponse(PatreonPledgeInfo response) {
                                showPledgeInfo(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error, null hides the pledge block and clears the loading indicator
                        // rather than leaving it spinning.
                        showPledgeInfo(null);
                    }
                });
        // The tag must match the one cancelled in onDestroy.
        patreonPledgeRequest.setTag("REQ");
        RequestQueueManager.getInstance().add(patreonPledgeRequest);
    }

    private void showPledgeInfo(PatreonPledgeInfo patreonPledgeInfo) {
        setPatreonLoading(false);
        // Stored even when null so onSaveInstanceState keeps the latest outcome.
        this.patreonPledgeInfo = patreonPledgeInfo;

        if (findViewById(R.id.patreon_info) != null) {
            findViewById(R.id.patreon_info).setVisibility(patreonPledgeInfo == null ? View.GONE : View.VISIBLE);
        }

        if (patreonPledgeInfo != null) {
            TextView patronCountText = (TextView) findViewById(R.id.patreon_people);
            patronCountText.setText(getString(R.string.patreon_people, patreonPledgeInfo.getPatronCount()));

            TextView rewardPriceText = (TextView) findViewById(R.id.patreon_money);
            rewardPriceText.setText(
                    PatreonMoneyFormatter.format(patreonPledgeInfo));
        }
    }

    private void showCheerInfo(int cheerCount) {
        if (cheerCount == -1) {
            return;
        }
        // Cheer info is shown only in the Japan flavor; in other flavors the count is ignored.
        if (FlavorCountry.isJapan()) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_cheer_info);
            if (viewStub != null) {
                viewStub.inflate();
            }
            HighlightTextView cheerInfoTitle = (HighlightTextView) findViewById(R.id.challenge_title_cheer_info);
            String cheerCountText =
                    getString(R.string.challenge_title_detail_cheer_count,
                            NumberFormatter.format((long) cheerCount));

            // The string resource holds HTML markup, so it is parsed before display.
            cheerInfoTitle.setText(Html.fromHtml(cheerCountText));
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
NBSActionInstrumentation.onKeyDownAction(keyCode,SimpleTitleInfoActivity.class.getName());return super.onKeyDown (keyCode, event);
}
	@Override
	protected void onRestart() {
	NBSAppInstrumentation.activityRestartBeginIns(SimpleTitleInfoActivity.class.getName());super.onRestart ();
NBSAppInstrumentation.activityRestartEndIns();
}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(SimpleTitleInfoActivity.class.getName());super.onStart ();
NBSAppInstrumentation.activityStartEndIns();
}
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(SimpleTitleInfoActivity.class.getName());super.onStop ();
}
}
