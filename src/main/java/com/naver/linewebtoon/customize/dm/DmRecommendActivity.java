/*
 * Reuses the home title-list layout under the dm_recommend title and fills a NewTitleAdapter from
 * HomeDataRepository.loadFollowUpAndPart1Recommend. The load runs on the io scheduler and is
 * delivered on the main thread. There, the first block of the recommend type gives the adapter its
 * titles. The subscription is kept in a field so onDestroy can dispose it, and a late result then
 * no longer reaches the finished screen.
 */
package com.naver.linewebtoon.customize.dm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.home.model.HomeDataRepository;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.title.newly.NewTitleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

/**
 * The whole list of the recommend module of the home tab ("more" of its recommend section),
 * loaded with the home page's data.
 */
public class DmRecommendActivity extends BaseActivity {
    private Disposable disposable;

    public static void startActivity(Context context) {
        // Needs no extras; all content comes from the load in onCreate.
        context.startActivity(new Intent(context, DmRecommendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_title_list_activity);
        ((TextView) findViewById(R.id.title_list_name)).setText(R.string.dm_recommend);
        findViewById(R.id.title_list_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.title_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        NewTitleAdapter adapter = new NewTitleAdapter(ForwardType.DISCOVER_RECOMMEND);
        list.setAdapter(adapter);
        // A failed load goes to Logger.error and leaves the list empty, with no message on screen.
        disposable = new HomeDataRepository().loadFollowUpAndPart1Recommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A result without a data list is ignored, leaving the list empty.
                    if (result.getDataList() == null) {
                        return;
                    }
                    // The return stops the scan at the first match, so later recommend blocks are
                    // ignored; with no match the adapter gets nothing.
                    for (HomeResult.HomeResultData data : result.getDataList()) {
                        if (data.getType() == HomeResult.TYPE_RECOMMEND) {
                            adapter.setItems(data.getTitleList());
                            return;
                        }
                    }
                }, Logger::error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
