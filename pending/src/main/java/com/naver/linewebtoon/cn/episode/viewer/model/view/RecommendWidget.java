package com.naver.linewebtoon.cn.episode.viewer.model.view;

import app.home.exposure.Analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.ViewerRecommendAdapter;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.model.ChangeRecommendation;
import com.naver.linewebtoon.home.SafeLinerLayoutManager;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of recommended titles shown six at a time; the change button pages through the
 * full list and wraps around.
 */
public class RecommendWidget extends CalroDorItemWidget {

    private View changeBtn;

    private int startIndex, endIndex;

    private ViewerRecommendAdapter viewerRecommendAdapter;

    private RecyclerView mRecyclerView;

    public RecommendWidget(@NonNull Context context) {
        super(context);
    }

    public RecommendWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        viewPagerSettings();
    }

    @Override
    public int layoutID() {
        return R.layout.viewer_recommend_title_container;
    }

    /**
     * Shows the first page and sets the change button to step through the list. startIndex is not
     * reset here, so a second call continues from the current page.
     */
    public void setData(List<GuessULikeBean> data) {
        changeBtn.setOnClickListener(l -> {
            // Wraps to 0 once the last page has been shown; for example, with 14 items the pages
            // are 0-6, 6-12, 12-14, then 0-6 again.
            startIndex = endIndex >= data.size() ? 0 : endIndex;
            endIndex = Math.min(startIndex + 6, data.size());
            fillItem(data);
            mRecyclerView.scrollToPosition(0);
            // Posted so the listeners run after the new items are laid out, once the scroll to 0
            // has taken effect.
            mRecyclerView.post(() -> {
                dispatchOnScrolled();
            });
            ForwardType type = ForwardType.VIEWER_BOTTOM_NO_END;
            Analytics.logObject(new ChangeRecommendation(type.getForwardPage(), type.getGetForwardModule()));
        });
        endIndex = Math.min(startIndex + 6, data.size());
        fillItem(data);
    }

    /**
     * Fills the adapter with data[startIndex, endIndex); an empty list yields an empty page.
     */
    private void fillItem(List<GuessULikeBean> data) {
        List<RecyclerItem<GuessULikeBean>> itemData = new ArrayList<>();
        for (int i = startIndex; i < endIndex; i++) {
            GuessULikeBean model = data.get(i);
            ViewerRecommendAdapter.RecommendItem item = new ViewerRecommendAdapter.RecommendItem();
            item.setData(model);
            itemData.add(item);
        }
        viewerRecommendAdapter.setData(itemData);
        viewerRecommendAdapter.notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void viewPagerSettings() {
        changeBtn = findViewById(R.id.change_btn);
        mRecyclerView = (RecyclerView) findViewById(R.id.viewer_recommend_recyclerview);
        viewerRecommendAdapter = new ViewerRecommendAdapter();
        SafeLinerLayoutManager layoutManager = new SafeLinerLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(viewerRecommendAdapter);
    }

    /**
     * Calls every scroll listener with state 999, which is not a RecyclerView scroll state, so
     * listeners can tell this synthetic call from a real scroll. If the field lookup fails or the
     * list is null, the error is swallowed and no listener is called.
     */
    private void dispatchOnScrolled() {
        // Notify the RecyclerView's registered scroll listeners via reflection with a custom state
        try {
            Field fieldScrollListener = mRecyclerView.getClass().getDeclaredField("mScrollListeners");
            fieldScrollListener.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<RecyclerView.OnScrollListener> list = (List<RecyclerView.OnScrollListener>) fieldScrollListener.get(mRecyclerView);
            for (RecyclerView.OnScrollListener listener : list) {
                listener.onScrollStateChanged(mRecyclerView, 999);
            }
        } catch (Exception e) {
        }
    }
}
