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
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.CardFavoritePresenter;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.cn.util.obs.CardHomeObservable;
import com.naver.linewebtoon.cn.util.obs.EpisodeSubscriber;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.episode.list.event.EpisodeListEvents;
import com.naver.linewebtoon.episode.viewer.controller.ViewerEvents;
import request.CardHomeRequest;
import com.naver.linewebtoon.title.genre.model.Genre;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class CardFavoriteFragment extends OrmBaseFragment {

    CardFavoriteAdapter adapter;
    private GenreLoader genreMapLoader;
    /**
     * getClass() on the Class object yields java.lang.Class, so the tag is "java.lang.Class_" plus
     * a timestamp; the timestamp keeps each instance's tag distinct for cancelAll.
     */
    private final String requestTag = CardFavoriteFragment.class.getClass().getName()
            + "_" + System.currentTimeMillis();

    RecyclerView recyclerView;

    View emptyView;
    private View emptyUpdateView;
    private View loginView;
    protected boolean pendingRefresh;

    ResultListener resultListener;

    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError e) {
            showEmptyView();
        }
    };

    private BroadcastReceiver actionReceiver = new LoginReceiver(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here calls getActivity(), so the fragment must already be attached;
        // onDestroy unregisters it.
        registerReceivers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_home_title, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log("onViewCreated");
        this.recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        adapter = new CardFavoriteAdapter(this, getActivity());
        CardFavoritePresenter presenter = new CardFavoritePresenter();
        adapter.setPresenter(presenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off and take zero time, so refreshing items in place does not
        // flash.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setChangeDuration(0);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        // Each new view loads again, including after the view is recreated.
        loadContent();
    }

    /**
     * pendingRefresh is cleared before loading, so one pending flag triggers only one load.
     */
    public void refreshIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false;
            loadContent();
        }
    }

    final void loadContent() {
        // Logged-out users only see the login prompt and no request is sent.
        if (!LoginManager.isLoggedIn()) {
            showLoginView();
            return;
        }
        hideEmptyViews();
        requestFavorites();
    }

    private void requestFavorites() {
        // Login is checked again because this can be reached apart from loadContent.
        if (!LoginManager.isLoggedIn()) {
            showLoginView();
            return;
        }
        CardHomeRequest request = new CardHomeRequest(new Response.Listener<HomeCardResult>() {
            @Override
            public void onResponse(final HomeCardResult result) {
                showResult(result);
            }
        }, errorListener);
        // The tag lets onDestroy and onDetach cancel requests that are still in flight.
        request.setTag(requestTag);
        RequestQueueManager.getInstance().add(request);
    }

    public Map<String, Genre> getGenres() {
        // The loader is created lazily on first use and reused after that.
        if (genreMapLoader == null) {
            genreMapLoader = new GenreLoader(getHelper());
        }
        return genreMapLoader.getGenreMap();
    }

    private void showResult(HomeCardResult result) {
        // Responses that arrive after the fragment is detached are dropped, because the views and
        // the adapter may be gone.
        if (!isAdded()) return;
        // A null result and an empty episode list both show the "no updates" view, not the error
        // view.
        if (result == null || CollectionUtils.isEmpty(result.getCardHomeEpisodeList())) {
            showUpdateEmptyView();
            return;
        }
        // every episode in the favorites list is subscribed by definition
        CardHomeObservable.from(result.getCardHomeEpisodeList()).subscribe(
                new EpisodeSubscriber<CardHomeEpisode>() {
                    @Override
                    public void onNext(CardHomeEpisode cardHomeEpisode) {
                        cardHomeEpisode.setDidSubscribe(true);
                    }
                });
        // The list is shown at once, then replaced when submitResult's loader delivers its result.
        adapter.setResult(result);
        adapter.refresh();
        submitResult(result);
    }

    private void submitResult(HomeCardResult result) {
        CardHomeLoader.load(result, requestTag, new ResultCallback() {
            @Override
            public void onLoaded(HomeCardResult result) {
                // The same detached check is needed here because this callback also arrives later.
                if (isAdded()) {
                    adapter.setResult(result);
                }
            }
        }, errorListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void hideEmptyViews() {
        hideEmptyView();
        hideUpdateEmptyView();
        hideLoginView();
    }

    protected void showEmptyView() {
        if (!isAdded() || getView() == null) {
            return;
        }
        // A ViewStub is found only until its first inflate; after that the id is gone and stub is
        // null, so the earlier inflated emptyView is reused.
        ViewStub stub = (ViewStub) getView().findViewById(R.id.empty_stub);
        if (stub != null) {
            emptyView = stub.inflate();
        }
        if (emptyView == null) {
            return;
        }
        // Retry hides this view before loading so the next result can show a different state.
        emptyView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                emptyView.setVisibility(View.GONE);
                loadContent();
            }
        });

        HighlightTextView suggestDownload =
                (HighlightTextView) emptyView.findViewById(R.id.suggest_download);

        suggestDownload.setHighlights(new int[]{R.string.suggest_my_download_highlight});

        emptyView.findViewById(R.id.suggest_download).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        emptyView.setVisibility(View.VISIBLE);
        // Clearing the adapter keeps old rows from showing behind the empty view.
        adapter.clear();
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void showUpdateEmptyView() {
        if (!isAdded() || getView() == null) {
            return;
        }
        // This uses the same inflate-once pattern as showEmptyView, with its own stub.
        ViewStub stub = (ViewStub) getView().findViewById(R.id.empty_stub_2);
        if (stub != null) {
            emptyUpdateView = stub.inflate();
        }
        if (emptyUpdateView == null) {
            return;
        }
        TextView emptyTextView = (TextView) emptyUpdateView.findViewById(R.id.empty_text);
        emptyTextView.setText(getString(R.string.tab_update_daily_null));
        emptyUpdateView.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    protected void hideUpdateEmptyView() {
        // While logged out, this view is kept visible.
        if (emptyUpdateView != null && LoginManager.isLoggedIn()) {
            emptyUpdateView.setVisibility(View.GONE);
        }
    }

    protected void showLoginView() {
        if (!isAdded() || getView() == null) {
            return;
        }
        // This uses the same inflate-once pattern; the prompt remains until a logged-in hide.
        ViewStub stub = (ViewStub) getView().findViewById(R.id.login_stub);
        if (stub != null) {
            loginView = stub.inflate();
        }
        if (loginView == null) {
            return;
        }
        loginView.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                LoginManager.requestLogin(getActivity());
            }
        });
        TextView textView = (TextView) loginView.findViewById(R.id.require_login_layer_text);
        textView.setText(getString(R.string.tab_update_daily_login));
        loginView.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    protected void hideLoginView() {
        // Only hidden once logged in, so a logged-out reload does not drop the prompt.
        if (loginView != null && LoginManager.isLoggedIn()) {
            loginView.setVisibility(View.GONE);
        }
    }

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ViewerEvents.ACTION);
        intentFilter.addAction(EpisodeListEvents.ACTION);
        // A successful login is one of the broadcasts that reaches LoginReceiver.
        intentFilter.addAction("com.naver.linewebtoon.LOGIN_SUCCESS");
        getActivity().registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestQueueManager.getInstance().cancelAll(requestTag);
        // The receiver is nulled after unregistering so a second onDestroy pass does not
        // unregister twice.
        if (actionReceiver != null) {
            getActivity().unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pending requests are also cancelled on detach, so their callbacks don't touch a detached
        // fragment.
        RequestQueueManager.getInstance().cancelAll(requestTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfPending();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always reloads, whether or not a refresh is pending.
        if (isVisibleToUser) loadContent();
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }
}
