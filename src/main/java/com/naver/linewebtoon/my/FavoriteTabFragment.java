package com.naver.linewebtoon.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;
import com.naver.linewebtoon.cn.push.SystemGuideType;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.AuthException;
import com.naver.linewebtoon.common.network.UrlHelper;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.my.model.FavoriteTitle;
import com.naver.linewebtoon.my.request.FavoriteListRequest;
import com.naver.linewebtoon.my.request.FavoriteSyncRequest;
import com.naver.linewebtoon.title.TitleStatus;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites tab, shown only to logged-in users. It loads, opens, un-favorites titles and toggles
 * their alarm through server requests.
 */
public class FavoriteTabFragment extends EditActionModeFragment<FavoriteTitle> {

    protected String translationIconUrl;
    private FavoriteAdapter adapter;
    List<FavoriteTitle> titles = new ArrayList<FavoriteTitle>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a format string with one %s placeholder. loadThumbnail fills it with the
        // lower-cased translation status.
        translationIconUrl = getActivity().getString(R.string.translation_language_icon_url);
    }

    @Override
    protected void createAdapter() {
        adapter = new FavoriteAdapter(FavoriteTabFragment.this);
    }

    @Override
    protected EditActionModeAdapter getAdapter() {
        if (adapter == null) {
            createAdapter();
        }

        return adapter;
    }

    @Override
    protected String getLoginRequiredMessage() {
        return getString(R.string.my_favorite_require_login);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Favorites live on the server and need an account. Logged-out users see the
        // login-required message from the base class instead.
        if (LoginManager.isLoggedIn()) {
            loadFavorites();
        }
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreen("MyWebtoonFavorite");
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                StatisticsLogger.logEvent("my_cartoon_page","favorite_item");
                if (!isAdded()) {
                    return;
                }

                // Only WEBTOON titles open a screen, and other title types are ignored. Unlike the
                // other tabs, the selection count is updated after every click, even outside
                // action mode.
                if (getActionMode() == null) {

                    FavoriteTitle title = (FavoriteTitle) getListAdapter().getItem(position);
                    switch (TitleType.findTitleType(title.getWebtoonType())) {
                        case WEBTOON:
                            EpisodeDetailActivity.start(getActivity(), title.getTitleNo(),
                                    ForwardType.MY_LIKE);
                            break;
                    }
                }
                // update the selection count
                setCheckedCount(getListView().getCheckedItemCount());
            }
        });
    }

    private void toggleAlarm(final int position) {
        FavoriteTitle title = (FavoriteTitle) getListAdapter().getItem(position);
        // The alarm flag is flipped locally first, so the UI responds at once. The server's
        // returned state then overwrites it in the response listener.
        boolean currentState = title.isAlarm();
        title.setAlarm(!currentState);
        AnalyticsTracker.trackEvent("MyWebtoonFavorite", currentState ? "FavoritePushOn" : "FavoritePushOff", null,
                String.valueOf(title.getTitleNo()));
        ((FavoriteAdapter) getListAdapter()).notifyDataSetChanged();

        // Challenge titles use a different endpoint. Both URLs get the new state (!currentState),
        // not the old one.
        String url = TextUtils.equals(title.getWebtoonType(), TitleType.CHALLENGE.name()) ?
                UrlHelper.buildUrl(R.id.api_challenge_favorite_set, title.getTitleNo(), !currentState) :
                UrlHelper.buildUrl(R.id.api_favorite_set, title.getTitleNo(), !currentState);
        ApiRequest<Boolean> request = new ApiRequest<Boolean>(url, Boolean.class, new Response.Listener<Boolean>() {
            @Override
            public void onResponse(Boolean currentState) {
                Logger.debug("currentState : " + currentState);
                // The response may arrive after the fragment is detached. The same position is
                // looked up again, so the list must not have been reloaded in between.
                if (isAdded()) {
                    ((FavoriteTitle) getListAdapter().getItem(position)).setAlarm(currentState);
                    ((FavoriteAdapter) getListAdapter()).notifyDataSetChanged();

                    // The guide dialog about system notification settings is shown only when the
                    // server reports the alarm as on.
                    if (currentState) {
                        SystemGuideDialogFragment.show(getActivity(), SystemGuideType.ALARM);
                    }
                }
            }
        });
        RequestQueueManager.getInstance().add(request);
    }

    final void loadFavorites() {
        FavoriteListRequest request = new FavoriteListRequest(new Response.Listener<FavoriteTitle.ResultWrapper>() {
            @Override
            public void onResponse(FavoriteTitle.ResultWrapper favoriteList) {
                applyResult(favoriteList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An auth error means the session is no longer valid, so the user is sent to log
                // in. Other errors leave the current list unchanged.
                if (AuthException.isAuthException(volleyError)) {
                    LoginManager.requestLogin(getActivity());
                }
            }
        });

        RequestQueueManager.getInstance().add(request);
    }

    private void applyResult(FavoriteTitle.ResultWrapper favoriteList) {
        if (!isAdded()) {
            return;
        }

        // A missing wrapper, list or titles field keeps the previous titles rather than clearing
        // the screen.
        if (favoriteList == null || favoriteList.getTitleList() == null
                || favoriteList.getTitleList().getTitles() == null) {
            return;
        }

        titles = favoriteList.getTitleList().getTitles();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    protected void deleteItems(List<FavoriteTitle> selection) {
        // if all titles are selected, remove all
        if (selection.size() == getListAdapter().getCount()) {
            removeAllFavorites();
        } else {
            syncFavorites(selection);
        }

        //deselect all elements of the list after deleting them
        setCheckedCount(0);
    }

    private void syncFavorites(List<FavoriteTitle> selection) {
        FavoriteSyncRequest request = new FavoriteSyncRequest(new Response.Listener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                loadFavorites();
            }
        });
        for (FavoriteTitle title : selection) {
            request.addTitle(title);
        }
        RequestQueueManager.getInstance().add(request);
    }

    private void removeAllFavorites() {
        ApiRequest<Boolean> request = new ApiRequest<Boolean>(
                UrlHelper.buildUrl(R.id.api_favorite_remove_all), Boolean.class,
                new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        loadFavorites();
                    }
                });
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_favorites);
    }

    private void updateUpdateBadge(ImageView iconUpdate, FavoriteTitle title) {
        if (TitleStatus.resolveStatus(title) == TitleStatus.UPDATE) {
            iconUpdate.setVisibility(View.VISIBLE);
            iconUpdate.setImageLevel(TitleStatus.UPDATE.getIconLevel());
        } else {
            iconUpdate.setVisibility(View.GONE);
        }
    }

    public void loadThumbnail(ImageView imageView, String translationStatusLowerCase) {
        if (translationStatusLowerCase != null) {
            // The status is lower-cased again here, so mixed-case input still produces the same
            // URL.
            String translationUrl = String.format(translationIconUrl, translationStatusLowerCase.toLowerCase());
            imageView.setVisibility(View.VISIBLE);
            imageLoader.load(translationUrl).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This assumes the inherited menu contains menu_download. findItem returns null otherwise,
        // and the next line would then throw.
        MenuItem item = menu.findItem(R.id.menu_download);
        item.setVisible(true);
    }

    @Override
    protected int getListStubId() {
        return R.id.list_stub;
    }

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

}
