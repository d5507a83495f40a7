package com.naver.linewebtoon.title.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppPreferences;

import request.CardHomeRequest;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.main.DailyFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

public class DailyTitleListFragment extends Fragment implements Observer {
    public static volatile String MANA_SORT = "MANA";
    public static volatile String UPDATE_SORT = "UPDATE";
    public static volatile String EXPOSURE_SORT = "EXPOSURE";

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private UpdateListScrollListener scrollListener;
    private boolean loading;
    private DailyFragmentAdapter adapter;
    // 请求数据的条件，星期几
    private String weekday;
    private int weekdayPosition;
    private boolean userVisible = false;
    private TextView errorView;
    private DailyFragment parentFragment;
    private boolean isNewProduct;
    private boolean isComplete;

    /**
     * 存储每页的缓存数据
     */
    private static final Map<String, HomeCardResult> cardCache = new HashMap<>(27);


    private void scrollToSavedPosition() {
        layoutManager.scrollToPositionWithOffset(ScrollPositionCache.getPosition(weekdayPosition), ScrollPositionCache.getOffset(weekdayPosition));
    }

    public static DailyTitleListFragment newInstance(String weekday, int weekdayPosition) {
        Bundle args = new Bundle();
        args.putString("weekday", weekday);
        args.putInt("weekdayPosition", weekdayPosition);
        DailyTitleListFragment fragment = new DailyTitleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle args) {
        return inflater.inflate(R.layout.daily_title_page, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            weekday = bundle.getString("weekday");
            // These two weekday values choose the sort and the adapter tab flags. Every other
            // weekday uses the MANA sort.
            isNewProduct = "NEW_PRODUCT".equals(weekday);
            isComplete = "COMPLETE".equals(weekday);
            weekdayPosition = bundle.getInt("weekdayPosition");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentFragment = (DailyFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.addPage(this);
        }
        errorView = view.findViewById(R.id.update_error_view);

        // This recycler_view id comes from the com.meishu.sdk R class, not the app's own R.
        recyclerView = view.findViewById(com.meishu.sdk.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new UpdateItemDecoration(3));
        layoutManager = new DailyTitleListManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In teen mode only the header spans the full width. Otherwise the last item spans
                // it too, which matches UpdateItemDecoration giving the first and last items zero
                // side offsets.
                if (AppPreferences.getInstance().isTeenModel()) {
                    return position == 0 ? 3 : 1;
                } else {
                    // adapter is assigned further down, but this lookup only runs during layout,
                    // after setAdapter.
                    return (position == 0 || position == adapter.getItemCount() - 1) ? 3 : 1;

                }

            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // scrollListener is still null on the first view creation, so this removal only matters
        // when the view is created again.
        recyclerView.removeOnScrollListener(scrollListener);
        // 设置适配器
        adapter = new DailyFragmentAdapter.Builder().setContext(getContext()).setFragment(this).setGlideRequestManager(Glide.with(this)).setPrimaryTab(isNewProduct)
                .setSecondaryTab(isComplete).setTabCode(weekdayPosition).build();

        scrollListener = new UpdateListScrollListener(weekdayPosition, adapter, isNewProduct, isComplete);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemAnimator() != null) {
            // With a zero change duration, rebinding a card does not fade or flicker.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        //请求首页卡片数据
        if (isNewProduct) {
            loadCachedOrRequest(UPDATE_SORT);
        } else if (isComplete) {
            loadCachedOrRequest(EXPOSURE_SORT);

        } else {
            loadCachedOrRequest(MANA_SORT);

        }

    }

    private void scrollListOnDataSet() {
        scrollListener.trackVisibleItems(recyclerView);
    }

    private void scrollListOnVisible() {
        scrollListener.trackVisibleItems(recyclerView);
    }

    private void onCachedResult(HomeCardResult result) {
        onCardResult(result);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * parentFragment is set only in onViewCreated and may be null, so this must not be called
     * before then.
     */
    public void forwardToParent(String msg) {
        parentFragment.handlePageEvent(msg);
    }

    /**
     * 加载失败
     */
    public void showError() {
        loading = false;
        toggleErrorView(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.log("alex: >>>>>>>>>>>>>>>>>>>>>>>>>>>>hidden = " + hidden);
    }

    /**
     * 显示error
     */
    private void toggleErrorView(boolean isError) {

        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
        errorView.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);

    }

    public void onCardResult(HomeCardResult cards) {
        loading = false;
        // A null result only clears the loading flag. The error view keeps its current state.
        if (cards == null) {
            //error
            return;
        }
        toggleErrorView(false);

        // The data is bound before it is cached, so a later cache hit replays exactly what was
        // shown.
        setAdapterData(cards);
        if (isNewProduct) {
            cardCache.put(weekday + UPDATE_SORT, cards);
        } else if (isComplete) {
            cardCache.put(weekday + EXPOSURE_SORT, cards);
        } else {
            cardCache.put(weekday + MANA_SORT, cards);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible = false;
    }

    public void requestCardData(String sort) {
        if (weekday == null) {
            return;
        }
        // Requests are tagged per weekday, so a new request cancels one still in flight for the
        // same tab but not requests from other tabs.
        RequestQueueManager.getInstance().cancelAll("cardHome" + weekday);

        Request request = new CardHomeRequest(weekday, sort, new CardHomeListener(this), new CardHomeListener(this));

        request.setTag("cardHome" + weekday);

        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (scrollListener == null) {
            return;
        }
        if (isVisibleToUser) {
            // More than two items means there are real cards beyond the header and footer to
            // track. Posting waits until the views are laid out.
            if (adapter != null && adapter.getItemCount() > 2) {
                recyclerView.post(this::scrollListOnVisible);
            }
        } else {
            scrollListener.resetTracking();
            if (adapter != null) {
                adapter.clearBannerTracking();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        scrollListener.resetTracking();
        //刷新时清空缓存重新请求
        if ("freshTag".equals(arg)) {
            cardCache.clear();
        }

        //获得最新首页卡片数据
        if (isNewProduct) {
            loadCachedOrRequest(UPDATE_SORT);
        } else if (isComplete) {
            loadCachedOrRequest(EXPOSURE_SORT);

        } else {
            loadCachedOrRequest(MANA_SORT);

        }
    }

    public void loadCachedOrRequest(String sort) {
        // A second call while one load is pending is dropped. The flag is cleared only by
        // onCardResult or showError.
        if (loading) {
            return;
        }

        loading = true;
        HomeCardResult cachedResult = cardCache.get(weekday + sort);
        if (cachedResult != null) {
            // Posting keeps cache hits asynchronous like network results, so the adapter is not
            // rebound in the middle of view setup.
            recyclerView.post(() -> onCachedResult(cachedResult));
        } else {
            RequestQueueManager.getInstance().cancelAll("cardHome" + weekday);
            requestCardData(sort);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bare "cardHome" tag does not match the per-weekday tags set in requestCardData.
        RequestQueueManager.getInstance().cancelAll("cardHome");

        parentFragment.removePage(this);

        // The saved scroll position is reset, so a recreated page starts at the top.
        ScrollPositionCache.save(weekdayPosition, 0, 0);
    }

    public void setAdapterData(HomeCardResult cardResult) {
        if (adapter != null) {
            adapter.bindHomeCard(cardResult);
            // Restores the scroll position for this weekday after each rebind, including a rebind
            // from the cache.
            scrollToSavedPosition();
            if (userVisible) {
                recyclerView.post(this::scrollListOnDataSet);
            }
        }
    }
}
