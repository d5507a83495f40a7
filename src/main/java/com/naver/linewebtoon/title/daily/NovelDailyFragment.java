package com.naver.linewebtoon.title.daily;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meishu.sdk.R;
import com.naver.linewebtoon.main.TabFragment;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.ParameterizedRequestModelImpl;
import com.naver.linewebtoon.title.daily.model.NovelDailyService;
import com.naver.linewebtoon.title.model.NovelDailySort;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A novel tab showing one sort header row followed by a three-column grid of ranked novels.
 */
public class NovelDailyFragment extends TabFragment implements NovelSortListener {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private UpdateListScrollListener scrollListener;
    private NovelDailyAdapter adapter;
    /**
     * This value is sent as the request parameter and shown in the header. It changes only through
     * onSortChanged.
     */
    private String sortKey = "MANA";

    private ParameterizedRequestModelImpl<List<NovelRankResult>> requestModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle args) {
        return inflater.inflate(com.naver.linewebtoon.cn.R.layout.novel_daily_fragment, container, false);
    }

    /**
     * A null result leaves the current list unchanged. An empty list still shows the header with a
     * count of 0.
     */
    private void bindNovelList(List<NovelRankResult> data) {
        if (data != null) {
            List recyclerItems = new ArrayList<>();
            NovelDailyAdapter.NovelDailySortItem sortItem = new NovelDailyAdapter.NovelDailySortItem();
            NovelDailySort sortObj = new NovelDailySort();
            sortObj.count = data.size();
            sortObj.sort = sortKey;
            sortItem.setItem(sortObj);
            recyclerItems.add(sortItem);

            for (int i = 0; i < data.size(); i++) {
                NovelDailyAdapter.NovelRankItem item = new NovelDailyAdapter.NovelRankItem();
                item.setItem(data.get(i));
                recyclerItems.add(item);
            }
            adapter.setData(recyclerItems);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        // A new model is created for each load. Only the most recent one is released in
        // onDestroyView.
        final ParameterizedRequestModelImpl<List<NovelRankResult>> model = new ParameterizedRequestModelImpl<>();
        requestModel = model;

        requestModel.smartLoadData(NovelDailyService.class, "getNovelDaily", new BaseRequestCallback<List<NovelRankResult>>() {
            @Override
            public void onResponse(List<NovelRankResult> data) {
                if (model != requestModel) {
                    return;
                }
                bindNovelList(data);
            }

            @Override
            public void onErrorResponse(Throwable error) {
                BaseRequestCallback.super.onErrorResponse(error);
                Log.d("alex", "alex", error);
            }
        }, sortKey);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new NovelItemDecoration(3));
        layoutManager = new DailyTitleListManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the header at position 0 spans all three columns. This matches the
                // position-0 offsets in NovelItemDecoration.
                return position == 0 ? 3 : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // scrollListener is never assigned in this class, so this removal has no effect.
        recyclerView.removeOnScrollListener(scrollListener);
        // 设置适配器
        adapter = new NovelDailyAdapter(this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onSortChanged(String sort) {
        sortKey = sort;
        // Changing the sort reloads the whole list, including a new header showing the new count.
        loadData();
    }

    public void update() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestModel != null) {
            requestModel.release();
        }
    }
}
