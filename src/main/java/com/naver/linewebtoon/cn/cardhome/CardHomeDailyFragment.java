package com.naver.linewebtoon.cn.cardhome;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.android.volley.Response;
import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.CardFavoritePresenter;
import com.naver.linewebtoon.cn.cardhome.model.CardHomePresenter;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.common.executor.TaskExecutors;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.episode.list.event.EpisodeListEvents;
import com.naver.linewebtoon.episode.viewer.controller.ViewerEvents;
import logging.Logger;
import request.CardHomeRequest;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CardHomeDailyFragment extends OrmBaseFragment {

    private static final String KEY_SORT_OPTION = "KEY_SORT_OPTION";
    private static final String KEY_WEEKDAY = "KEY_WEEKDAY";

    /**
     * The tag pairs the class name with the creation time, so cancelAll in onDestroy/onDetach
     * drops only this instance's requests and not those of sibling day pages.
     */
    private final String requestTag = CardHomeDailyFragment.class.getClass().getName() + "_" + System
            .currentTimeMillis();

    String weekday;

    boolean pendingRefresh;

    CardHomeDailyAdapter adapter;

    private RecyclerView recyclerView;

    CardHomeOrder order;
    View emptyView;
    Response.ErrorListener errorListener = new CardHomeErrorListener(new WeakReference<>(this));
    // 广播接收器
    private BroadcastReceiver receiver = new CardHomeReceiver(this, requestTag);
    CountDownLatch loadLatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String orderName = bundle.getString(KEY_SORT_OPTION);
        // Without a weekday argument the page falls back to Monday's list.
        weekday = bundle.getString(KEY_WEEKDAY, WeekDay.MONDAY.name());
        order = CardHomeOrder.findByName(orderName);
        // Registered in onCreate and removed in onDestroy, so broadcasts are received even while
        // the view is destroyed or the page is off screen.
        registerReceivers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_home_title, container, false);
    }

    public static CardHomeDailyFragment newInstance(CardHomeOrder orderBy, String weekday) {
        CardHomeDailyFragment cardHomeDailyFragment = new CardHomeDailyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SORT_OPTION, orderBy.name());
        bundle.putString(KEY_WEEKDAY, weekday);
        cardHomeDailyFragment.setArguments(bundle);
        return cardHomeDailyFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug("onViewCreated");
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        adapter = new CardHomeDailyAdapter(this, getActivity());
        adapter.setPresenter(new CardHomePresenter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are turned off and given zero duration, so updating items in place
        // after a reload does not flicker.
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        loadHomeCards();
    }

    /**
     * Runs on resume. It reloads once per pending flag and clears the flag first, so repeated
     * resumes don't reload again.
     */
    private void refreshIfNeeded() {
        if (pendingRefresh) {
            pendingRefresh = false;
            loadHomeCards();
        }
    }

    public void loadHomeCards() {
        CardHomeRequest request = new CardHomeRequest(weekday, "",
                new Response.Listener<HomeCardResult>() {
                    @Override
                    public void onResponse(HomeCardResult generatorsList) {
                        // ignore response if fragment is not attached
                        if (!isAdded()) {
                            return;
                        }

                        if (generatorsList == null) {
                            return;
                        }

                        // This shows the raw result at once. The merged result replaces it after
                        // both loaders in loadCards finish.
                        adapter.setHomeCardResult(generatorsList);
                        loadCards(generatorsList);
                    }
                }, errorListener);

        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    private void loadCards(HomeCardResult result) {
        // Two loaders report back, and the adapter is only refreshed once both have counted down.
        // A fresh latch per load means a reload restarts the count at two.
        loadLatch = new CountDownLatch(2);
        CardFavoriteLoader.load(result, requestTag, new ResultCallback() {
            @Override
            public void onLoaded(HomeCardResult result) {
                loadLatch.countDown();
                onResultLoaded(result);
            }
        }, errorListener);

        CardHomeLoader.load(result, requestTag, new ResultCallback() {
            @Override
            public void onLoaded(HomeCardResult result) {
                loadLatch.countDown();
                onResultLoaded(result);
            }
        }, errorListener);
    }

    final void onResultLoaded(HomeCardResult result) {
        // Each loader callback lands here. The count only reaches zero after the second one, so
        // the first callback does nothing. The isAdded check skips results that arrive after the
        // fragment leaves its activity.
        if (loadLatch.getCount() == 0 && isAdded()) {
            adapter.setHomeCardResult(result);
            prefetchEpisodes(result.getCardHomeEpisodeList());
        }
    }

    private void prefetchEpisodes(List<CardHomeEpisode> episodes) {
        CardHomePrefetchTask task = new CardHomePrefetchTask(this);
        task.executeOnExecutor(TaskExecutors.getExecutor(), episodes);
    }

    /**
     * Sorts in place, descending by the key of the chosen order. For example, POPULARITY ranks
     * mana 90 before 40. The default case sorts by latest episode time. Null or empty lists are
     * left untouched.
     */
    private void sortEpisodes(final CardHomeOrder order, List<CardHomeEpisode> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        Collections.sort(list, new Comparator<CardHomeEpisode>() {
            @Override
            public int compare(CardHomeEpisode o1, CardHomeEpisode o2) {
                return compareByOrder(o1, o2);
            }

            public int compareByOrder(CardHomeEpisode o1, CardHomeEpisode o2) {
                switch (order) {
                    case POPULARITY: {
                        int result = Long.compare(o2.getMana(), o1.getMana());
                        return applyTieBreak(result, o1, o2);
                    }
                    case LIKE: {
                        int result = Long.compare(o2.getLikeitCount(), o1.getLikeitCount());
                        return applyTieBreak(result, o1, o2);
                    }
                    default: {
                        int result = Long.compare(o2.getLastEpisodeRegisterYmdt(), o1.getLastEpisodeRegisterYmdt());
                        return applyTieBreak(result, o1, o2);
                    }
                }
            }

            // On equal keys the higher title number comes first, so the order stays stable between
            // loads.
            private int applyTieBreak(int base, CardHomeEpisode o1, CardHomeEpisode o2) {
                if (base == 0) {
                    return Integer.compare(o2.getTitleNo(), o1.getTitleNo());
                }

                return base;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void showEmptyView() {
        if (!isAdded() || getView() == null) {
            return;
        }

        ViewStub emptyStub = (ViewStub) getView().findViewById(R.id.empty_stub);

        // The stub can only be inflated once. After that findViewById returns null and the
        // emptyView inflated earlier is reused.
        if (emptyStub != null) {
            emptyView = emptyStub.inflate();
        }
        if (emptyView == null) {
            return;
        }

        emptyView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setVisibility(View.GONE);
                loadHomeCards();
            }
        });

        HighlightTextView suggestDownload = (HighlightTextView) emptyView.findViewById(R.id.suggest_download);
        suggestDownload.setHighlightResIds(new int[]{R.string.suggest_my_download_highlight});
        emptyView.findViewById(R.id.suggest_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        emptyView.setVisibility(View.VISIBLE);
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ViewerEvents.ACTION);
        filter.addAction(EpisodeListEvents.ACTION);
        filter.addAction("com.naver.linewebtoon.LOGIN_SUCCESS");
        filter.addAction(CardFavoritePresenter.ACTION_LIKTIT_CHANGED);
        filter.addAction(CardFavoritePresenter.ACTION_SUBSCRIPTION_CHANGED);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestQueueManager.getInstance().cancelAll(requestTag);
        // Nulling the receiver stops a second onDestroy from unregistering it twice, which would
        // throw.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RequestQueueManager.getInstance().cancelAll(requestTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfNeeded();
    }
}
