package com.naver.linewebtoon.episode.viewer.horizontal;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.naver.linewebtoon.ad.PplDisplayRequest;
import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.network.UrlHelper;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.util.ParcelableSparseBooleanArray;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.EffectViewerListener;
import com.naver.linewebtoon.episode.viewer.PageLoadListener;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.ViewerFragment;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;
import com.naver.linewebtoon.episode.viewer.model.CutInfo;
import com.naver.linewebtoon.episode.viewer.model.CutType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.SavedEpisodeViewerData;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 컷뷰어 구현
 */
public class CutViewerFragment extends ViewerFragment<HorizontalViewerWidget> {

    /**
     * 에피소드 이미지 데이터 저장
     */
    List<CutInfo> cutList = new ArrayList<>();//만화 이미지 리스트

    SparseArray<EpisodeViewerData> episodeDataMap = new SparseArray<>();// EpisodeViewerData 저장
    private SparseIntArray startIndexMap = new SparseIntArray();//CutList 중 에피소드별 첫번째 CutInfo의 Index 저장

    ParcelableSparseBooleanArray pplDisplayed = new ParcelableSparseBooleanArray();

    /**
     * CutList의 현재 위치
     */
    int currentPosition;

    boolean swiping;// 스와이핑 모드

    boolean locked;// 에피소드 잠금
    boolean episodeLoading;// 에피소드 로딩
    private boolean hasPromotionShare; // 에피소드와 연관된 프로모션 공유
    private boolean restored;// 복구 모드

    /**
     * 왼쪽 시작 글로벌 환경
     */
    boolean ltrLayout = !FlavorCountry.isJapan();

    // viewer_bottom_menus에 표시되는 페이지 표시 버튼
    Button indicatorButton;
    //좋아요 버튼
    Button likeButton;
    // 에피소드 미리보기 화면
    private CutListPreviewFragment cutListPreview;
    //컷 메뉴 컨트롤러
    CutMenuController cutMenuController;
    //Fragment Page Adapter
    private CutPagerAdapter pagerAdapter;
    // selectCutId로 지정된 컷으로 이동한 상태
    private boolean selectCutPending;

    private boolean firstLoad = true;
    private Button shareButton;
    private Button commentButton;

    /**
     * 최초 페이지 선택 여부
     */
    boolean firstPageSelect = true;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            Logger.debug("onPageSelected");
            final int idx = toListIndex(i);
            if (idx == -1) {
                return;
            }
            final CutInfo cutInfo = cutList.get(idx);
            if (firstPageSelect) {
                firstPageSelect = false;
            } else {
                CutViewerFragment.this.hideBookmarkView();
            }

            // 오른쪽에서 시작하는 환경은 역순으로 동작
            if (!ltrLayout) {
                // In right-to-left mode, the last cut only allows a swipe right, so the user
                // cannot page past the end of the list.
                if (cutList.size() - 1 == idx) {
                    Logger.info("set allow only right");
                    toonImageList.setAllowedSwipeDirection(SwipeDirection.right);
                } else {
                    Logger.info("set allow only all");
                    toonImageList.setAllowedSwipeDirection(SwipeDirection.all);
                }
            }

            // On reaching the second-to-last cut, the next episode is requested. The
            // episodeLoading flag keeps the request from being sent twice while one is in flight.
            // The next episode must not already be in the map.
            if (cutList.size() - 2 == idx) {
                if (!episodeLoading) {
                    // 데이터의 마지막 두 번째 CutInfo 도달 시 다음 화 데이터를 가져온다.
                    EpisodeViewerData episodeViewerData = episodeDataMap.get(cutInfo.getEpisodeNo());
                    final int nextEpisodeNo = episodeViewerData.getNextEpisodeNo();
                    // 다음화가 있고, 데이터가 없는 상태일 때만 호출한다
                    if (nextEpisodeNo > 0 && episodeDataMap.indexOfKey(nextEpisodeNo) < 0) {
                        episodeLoading = true;
                        ((ViewerActivity) getActivity()).loadNextEpisode();
                    }
                }
                reportReadStop();
            }
            final int i3 = idx - 2;
            // A null two cuts back means the previous episode sits in the padding but is not
            // loaded yet, so it is requested ahead of time.
            if (i3 >= 0 && cutList.get(i3) == null) {
                if (!episodeLoading) {
                    EpisodeViewerData episodeViewerData = episodeDataMap.get(cutInfo.getEpisodeNo());
                    final int prevEpisodeNo = episodeViewerData.getPrevEpisodeNo();
                    // 이전화가 있고, 데이터가 없는 상태일 때만 호출한다
                    if (prevEpisodeNo > 0 && episodeDataMap.indexOfKey(prevEpisodeNo) < 0) {
                        episodeLoading = true;
                        ((ViewerActivity) getActivity()).loadPrevEpisode();
                    }
                }
            }
            bgmPlayer.setCurrentCut(cutInfo.getIndex());

            final EpisodeViewerData episodeViewerData = episodeDataMap.get(cutInfo.getEpisodeNo());
            switch (cutInfo.getType()) {
                case image:
                    indicatorButton.setText(getString(R.string.cut_indicator, cutInfo.getImageInfo().getSortOrder(), episodeViewerData.getImageInfoList().size()));
                    hideBars();
                    updateLikeButton();
                    break;
                case end:
                    showActionBar();
                    hideControls();
                    break;
                case loading:
                    hideBars();
                    break;
                default:
                    break;
            }
            if (cutInfo.getType() != CutType.image) {
                hideControls();
            }
            if (cutInfo.getType() != CutType.loading) {
                onEpisodeLoaded(episodeViewerData);
            }
            if (cutInfo.getType() == CutType.ppl) {
                hideBars();
                // The ppl display is requested only the first time its cut is shown in each
                // episode. The flag is saved across state restores.
                if (!Boolean.valueOf(pplDisplayed.get(cutInfo.getEpisodeNo()))) {
                    pplDisplayed.put(cutInfo.getEpisodeNo(), true);
                    showPplDisplay(cutInfo.getEpisodeNo(), cutInfo.getPplInfo());
                }
            } else if (!localMode && !isMenuVisible()) {
                showBars();
            }

            // 스와이프를 통해 화면변경이 된 경우 로그
            if (swiping) {
                swiping = false;
                // A higher page number than before is logged as a left swipe, and a lower one as a
                // right swipe. The flag is set only while dragging, so pages set by code are not
                // logged.
                if (currentPosition < i) {
                    AnalyticsTracker.sendEvent("SlidetoonViewer", "SwipeLeft", "swipe");
                } else if (currentPosition > i) {
                    AnalyticsTracker.sendEvent("SlidetoonViewer", "SwipeRight", "swipe");
                }
            }

            currentPosition = i; // 현재 보고 있는 페이지 위치
            updateBottomButtons();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // The user started the page change.
            if (i == ViewPager.SCROLL_STATE_DRAGGING)
                swiping = true;
        }
    };//page change listener

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restored = true;
            currentPosition = savedInstanceState.getInt("position");
            final SavedEpisodeViewerData savedEpisodeViewerData = savedInstanceState.getParcelable("episodeViewerDataList");
            if (savedEpisodeViewerData != null) {
                addEpisodeData(savedEpisodeViewerData.getPrevEpisode(), savedEpisodeViewerData.getPrevEpisodeStartIndex(), savedEpisodeViewerData.getPrevEpisodeCommentList());
                addEpisodeData(savedEpisodeViewerData.getCurrentEpisode(), savedEpisodeViewerData.getCurrentEpisodeStartIndex(), savedEpisodeViewerData.getCurrentEpisodeCommentList());
                addEpisodeData(savedEpisodeViewerData.getNextEpisode(), savedEpisodeViewerData.getNextEpisodeStartIndex(), savedEpisodeViewerData.getNextEpisodeCommentList());
                final int minStartIndex = savedEpisodeViewerData.getMinStartIndex();

                // Null slots are put in front so the saved start indices line up with list
                // positions again. Later, insertCuts fills these slots when a previous episode is
                // loaded.
                for (int i = 0; i < minStartIndex; i++) {
                    cutList.add(0, null);
                }
            }
            final ParcelableSparseBooleanArray savedPplDisplayed = savedInstanceState.getParcelable("pplDisplayList");
            if (savedPplDisplayed != null) {
                pplDisplayed = savedPplDisplayed;
            }
        }
    }
    //cutList, episodeDataMap, commentListCache
    void addEpisodeData(EpisodeViewerData viewerData, int startIndex, CommentList commentList) {
        if (viewerData == null) {
            return;
        }
        final int episodeNo = viewerData.getEpisodeNo();
        addCutInfos(viewerData);
        episodeDataMap.put(episodeNo, viewerData);
        startIndexMap.put(episodeNo, startIndex);
        commentListCache.put(episodeNo, commentList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindViewerData(EpisodeViewerData viewerData) {
        // Clearing this lets onPageSelected ask for the next or previous episode again.
        episodeLoading = false;
        /* Cut 정보를 기준으로 작업한다. */
        final int startIndex = addCutInfos(viewerData);
        // SparseIntArray returns 0 for a missing key. So a start index is recorded only when none
        // is stored yet, or when the stored one is 0.
        if (startIndex != -1 && startIndexMap.get(viewerData.getEpisodeNo()) == 0) {
            startIndexMap.put(viewerData.getEpisodeNo(), startIndex);
        }
        episodeDataMap.put(viewerData.getEpisodeNo(), viewerData);
        // The pager and buttons are built once, on the first episode. Episodes loaded later only
        // refresh the adapter.
        if (pagerAdapter == null) {
            /* 에피소드의 최초 로딩시 뷰어 정보를 설정한다. */
            updateFlags(viewerData);
            setupViewer(); // 데이터 설정

            if (locked) {
                toonImageList.setAllowedSwipeDirection(ltrLayout ? SwipeDirection.left : SwipeDirection.right);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        if (!locked) {
            // When opened on a selected cut, the last-read position is not loaded. This keeps it
            // from moving the pager away from the selected cut. The selection is also cleared from
            // the arguments so it is not used again.
            if (!selectCutPending) {
                // After a restore, the saved position is kept instead of jumping to the last-read
                // position. Only the first bind after a restore is skipped.
                if (!restored) {
                    trackViewed(viewerData);
                } else {
                    restored = false;
                }
            } else {
                pageHelper.saveRecentEpisode(createRecentEpisode(viewerData), isWebtoonViewer());
                selectCutPending = false;
                getArguments().putInt("selectCutId", -1);
            }
        }
        updateBottomButtons();
    }

    final void updateBottomButtons() {
        try {
            indicatorButton.setEnabled(!locked);
            // These are the colors for the disabled and enabled indicator. Exceptions are logged
            // because the buttons may not exist yet.
            indicatorButton.setTextColor(Color.parseColor(locked ? "#666666" : "#ebebeb"));
            likeButton.setEnabled(!locked && !localMode);
            commentButton.setEnabled(!locked);
            shareButton.setEnabled(!hasPromotionShare && !localMode);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void trackViewed(final EpisodeViewerData viewerData) {

        pageHelper.setPageLoadListener(
                new PageLoadListener() {
                    @Override
                    public void onPageLoaded(final int cutIndex) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cutIndex != -1) {
                                                // Opening at cut 0 counts as the first page
                                                // selection, so the first onPageSelected will not
                                                // hide the bookmark.
                                                if (cutIndex == 0) {
                                                    firstPageSelect = false;
                                                }
                                                // 북마크 보여주기
                                                ((TextView) getView().findViewById(R.id.viewer_bookmark)).setVisibility(View.VISIBLE);
                                                // The bookmark is shown, and a delayed message to
                                                // the bar hide handler is sent 2 seconds later.
                                                barHideHandler.sendEmptyMessageDelayed(565, TimeUnit.SECONDS.toMillis(2));
                                                // The view may already be destroyed when this runs
                                                // on the UI thread.
                                                if (toonImageList == null) {
                                                    return;
                                                }

                                                toonImageList.setCurrentItem(toCutIndex(cutIndex), false);
                                            }

                                        }
                                    }
                            );
                        }
                    }
                }
        );

        pageHelper.loadLastReadPosition(viewerData.getTitleNo(), viewerData.getEpisodeNo(), getTitleType().name());
    }

    @Override
    public View getViewerWidget() {
        return toonImageList;
    }

    /*********************************************viewer setup**********************************************/

    /**
     * ViewPager 렌더링(데이터 설정)
     */
    private void setupViewer() {
        if (!isAdded()) { // isAdded 확인 로직
            return;
        }

        // ViewPager 렌더링: 현재 슬라이드된 에피소드/컷 위치 설정 및 데이터 설정(PageAdapter)

        int targetCutId = getArguments().getInt("selectCutId");// 설정된 CutId
        // A selectCutId of -1 means no cut was chosen. Otherwise the start position moves to the
        // first image cut with that id. If no cut has that id, the position is left as it was.
        if (targetCutId != -1) {
            for (CutInfo cutInfo : cutList) {
                if (cutInfo != null && cutInfo.getType() == CutType.image && cutInfo.getImageInfo().getCutId() == targetCutId) {
                    currentPosition = toCutIndex(cutInfo.getIndex());
                    break;
                }
            }

            selectCutPending = true;
        } else {
            selectCutPending = false;
        }

        setHasOptionsMenu(!localMode);

        // 컷이미지 인디케이터 정보 수정
        indicatorButton.setText(getString(R.string.cut_indicator, toListIndex(currentPosition) + 1, viewerData.getImageInfoList().size()));
        indicatorButton.setOnClickListener(this);

        // 좋아요
        likeButton = (Button) getView().findViewById(R.id.viewer_like_button);
        ((ViewerActivity) getActivity()).addLikeItCallback("cutBottomMenu" + viewerData.getEpisodeNo(), new LikeItCallback() {
            @Override
            public void onLikeItChanged(int episodeNo, boolean isLikeIt, int likeItCount) {
                if (toonImageList == null) {
                    return;
                }
                getViewerData().updateLikeItStatus(isLikeIt, likeItCount);
                updateLikeButton();
                likeButton.setEnabled(!locked);
            }
        });

        // menu
        cutMenuController = new CutMenuController(getActivity(), getTitleNo());
        commentButton = (Button) getView().findViewById(R.id.viewer_comment);
        cutMenuController.setCommentButton(commentButton);
        cutMenuController.setEnabled(!locked);
        cutMenuController.setPreviewListener(new CutPreviewListener() {
            @Override
            public void onPreviewUpdated(int episodeNo, SparseArray<Integer> likeItCountList) {
                if (toonImageList == null) {
                    return;
                }
                if (getCurrentCut() == null) {
                    return;
                }
                final CutListPreviewFragment cutListPreviewFragment = (CutListPreviewFragment) getChildFragmentManager().findFragmentById(R.id.preview_container);
                if (cutListPreviewFragment != null) {
                    if (commentListCache != null) {
                        final CommentList commentList = commentListCache.get(getCurrentCut().getEpisodeNo());
                        if (commentList != null) {
                            cutListPreviewFragment.updateCounts(likeItCountList, commentList.getCount().getTotal());
                        }
                    }
                }
                if (cutMenuController != null) {
                    CutInfo cutInfo = getCurrentCut();
                    cutMenuController.updateCut(cutInfo.getEpisodeNo(), cutInfo);
                }
            }
        });


        shareButton = (Button) getView().findViewById(R.id.bt_cut_share);
        if (!localMode) {
            likeButton.setText(CountFormatter.format(viewerData.getLikeItCount()));
            likeButton.setSelected(viewerData.isLikeIt());
            likeButton.setEnabled(!locked);

            shareButton.setEnabled(!hasPromotionShare);
            commentButton.setEnabled(!locked);
        }
        pagerAdapter = new CutPagerAdapter(this, getChildFragmentManager());
        toonImageList.setAdapter(pagerAdapter);

        // Pager state saving is turned off because the position is restored from the "position"
        // key and the rebuilt cutList.
        toonImageList.setSaveEnabled(false);

        toonImageList.addOnPageChangeListener(pageChangeListener);
        int currentItem;
        // This moves to a restored or selected position. Otherwise it starts at the first page for
        // the layout direction.
        if (toonImageList.getCurrentItem() != currentPosition) {
            currentItem = currentPosition;
            toonImageList.setCurrentItem(currentItem);
        } else {
            currentItem = ltrLayout ? 0 : 30000;
            toonImageList.setCurrentItem(currentItem);
        }

        // 미리보기 백스택이 비면 액션바 표시
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The preview is the only entry added to this back stack, so an empty stack means
                // the preview was closed.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    showActionBar();
                }
            }
        });

        onEpisodeLoaded(viewerData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_cut, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        boolean evenIfFalse = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.more_menu:
                SubMenu subMenu = item.getSubMenu();
                // 滑动漫画Hide分享
                MenuItem shareMenu = subMenu.findItem(R.id.action_share);
                // Sharing is offered only while an image cut is shown.
                shareMenu.setVisible(getCurrentCut() != null && getCurrentCut().getType() == CutType.image);
                AnalyticsTracker.sendEvent("SlidetoonViewer", "More");
                break;
            case R.id.action_download:
                AnalyticsTracker.sendEvent("SlidetoonViewer", "Download");
                break;
            case R.id.action_share:
                AnalyticsTracker.sendEvent("SlidetoonViewer", "ShareEpisode");
                break;
        }
        return evenIfFalse;
    }

    /**
     * 좋아요 버튼 초기화
     */
    final void updateLikeButton() {
        if (localMode) return;
        EpisodeViewerData viewerData = getViewerData();
        likeButton.setText(CountFormatter.format(viewerData.getLikeItCount()));
        likeButton.setSelected(viewerData.isLikeIt());
        likeButton.setEnabled(!locked);
    }

    /**
     * 현재 리스트의 컷 정보를 보기
     *
     * @return 현재 보이는 CutInfo 반환, 실패 시 null 반환
     */
    final CutInfo getCurrentCut() {
        if (toonImageList == null || cutList.isEmpty()) { // cutList 가 없으면
            return null;
        }
        final int idx = toListIndex(toonImageList.getCurrentItem());
        if (idx == -1) {
            return null;
        }
        return cutList.get(idx);

    }

    /**
     * getCurrentCut을 조회해서 본 에피소드의 ViewerData 조회
     *
     * @return 현재 보이는 앱피소드의 ViewerData 정보 리턴
     */
    @Override
    public EpisodeViewerData getViewerData() {
        if (getCurrentCut() == null) {
            return null;
        }
        return episodeDataMap.get(getCurrentCut().getEpisodeNo());
    }

    /**
     * 에피소드/컷 선택 시 해당 위치로 이동
     */
    public void moveToCut(int episodeNo, int cutIndex) {

        try {
            // This closes the preview before moving. The popBackStack call throws
            // IllegalStateException after state is saved, and then the move is skipped.
            getChildFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            // 액티비티가 save된 후 호출되는 popbackstack에 대해서 처리
            Logger.error(e);
            return;
        }

        // 현재 뷰어의 cutList에서 해당 에피소드/컷 탐색
        for (int i = 0; i < cutList.size(); i++) {
            final CutInfo targetCutInfo = cutList.get(i);
            // Null padding and loading cuts have no episode data, so they are skipped.
            if (targetCutInfo == null) {
                continue;
            }
            if (targetCutInfo.getType() == CutType.loading) {
                continue;
            }
            if (episodeDataMap.get(targetCutInfo.getEpisodeNo()).getEpisodeNo() == episodeNo
                    && targetCutInfo.getIndex() == cutIndex) {
                currentPosition = toCutIndex(i);
                break;
            }
        }

        // The page is only set when it changes. If no matching cut is found, this goes back to the
        // last stored position.
        if (toonImageList.getCurrentItem() != currentPosition) {
            toonImageList.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EpisodeViewerData episodeViewerData = getViewerData();
        // With no current cut there is nothing to save, so a restore starts empty.
        if (episodeViewerData == null) {
            return;
        }
        // Only the current episode and its direct neighbours are saved. Other loaded episodes are
        // dropped, and a restore rebuilds at most three.
        SavedEpisodeViewerData savedEpisodeViewerData = new SavedEpisodeViewerData(episodeViewerData,
                episodeDataMap.get(episodeViewerData.getPrevEpisodeNo()),
                episodeDataMap.get(episodeViewerData.getNextEpisodeNo()),
                startIndexMap.get(episodeViewerData.getEpisodeNo()),
                startIndexMap.get(episodeViewerData.getPrevEpisodeNo()),
                startIndexMap.get(episodeViewerData.getNextEpisodeNo()),
                commentListCache.get(episodeViewerData.getEpisodeNo()),
                commentListCache.get(episodeViewerData.getPrevEpisodeNo()),
                commentListCache.get(episodeViewerData.getNextEpisodeNo()));
        outState.putInt("position", currentPosition);
        outState.putParcelable("episodeViewerDataList", savedEpisodeViewerData);
        outState.putParcelable("pplDisplayList", pplDisplayed);
    }

    /**
     * 하단 컨테이너 객체 생성(Stub Inflating)
     */
    @Override
    protected ViewGroup createContainer(View parent) {
        ViewStub viewerBottomMenus = (ViewStub) parent.findViewById(R.id.viewer_bottom_menus_stub);
        if (viewerBottomMenus != null) {
            viewerBottomMenus.inflate();
        }

        ViewGroup container = (ViewGroup) parent.findViewById(R.id.viewer_bottom_menus);
        indicatorButton = (Button) container.findViewById(R.id.bt_cut_indicator);
        return container;
    }

    /**
     * 컷의 ID를 업데이트합니다.
     *
     * @param episodeViewerData
     */
    final void updateCutIds(EpisodeViewerData episodeViewerData) {
        if (localMode) return;
        //CutMenuController에 에피소드/CutID 정보를 전달
        List<ImageInfo> imageInfoList = episodeViewerData.getImageInfoList();
        // The cut ids are passed in image order, so array position matches the image index.
        int[] array = new int[imageInfoList.size()];
        int i = 0;
        for (ImageInfo imageInfo : imageInfoList) {
            array[i] = imageInfo.getCutId();
            i++;
        }
        cutMenuController.setCutIds(episodeViewerData.getEpisodeNo(), array);
        // Comment
        if (getActivity() != null) {
            loadComments();
        }
    }

    @Override
    protected void onCommentsLoaded() {
        // The adapter is refreshed so pages show the new comment counts. Before setupViewer runs
        // there is no adapter yet.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 컷 정보를 설정합니다.
     *
     * @param viewerData EpisodeViewerData
     * @return 맨 처음에 데이터가 있는 CutInfo의 index; 이미 로딩이 되었으면 -1
     */
    private int addCutInfos(EpisodeViewerData viewerData) {
        // If the episode is already in the map it is not added again. The -1 tells bindViewerData
        // to keep the start index it already has.
        if (episodeDataMap != null && episodeDataMap.indexOfKey(viewerData.getEpisodeNo()) >= 0) {
            return -1;
        }

        // Episodes whose number is at least the current one are appended. Lower numbers are placed
        // into the null padding in front. With no current episode, the new one is always appended.
        final boolean isAdded = (getViewerData() == null || getViewerData().getEpisodeNo() <= viewerData.getEpisodeNo());
        if (cutList.size() > 0 && isAdded) {
            int lastIndex = cutList.size() - 1;
            // A trailing loading cut stands in for the next episode. It is removed so the real
            // cuts take its place and no placeholder is left between episodes.
            if (cutList.get(lastIndex).getType() == CutType.loading) {
                cutList.remove(lastIndex);
            }
        }

        // Each episode is laid out as its image cuts, an optional ppl cut, and an end cut. Index
        // counts these so the ppl and end cuts number on after the images. For example, 20 images
        // plus a ppl cut put the end cut at index 21.
        int index = 0;
        final List<CutInfo> addedCutList = new ArrayList<>();
        final int episodeNo = viewerData.getEpisodeNo();
        for (ImageInfo imageInfo : viewerData.getImageInfoList()) {
            addedCutList.add(CutInfo.Factory.newImageCut(index++, episodeNo, imageInfo));
        }
        final PplInfo pplInfo = viewerData.getPplInfo();
        if (pplInfo != null) {
            addedCutList.add(CutInfo.Factory.newPplCut(index, episodeNo, pplInfo));
            if (!pplDisplayed.get(episodeNo)) {
                // This registers the episode without clearing a true already restored from saved
                // state, so a ppl display is sent at most once per episode.
                pplDisplayed.put(episodeNo, false);
            }
            index++;
        }

        addedCutList.add(CutInfo.Factory.newEndCut(index, episodeNo, viewerData));
        index++;

        // The loading cut is only added when appending and when a next episode exists. It is not
        // counted in index, so insertCuts never copies it into the null padding when prepending.
        if (viewerData.getNextEpisodeNo() > 0 && isAdded) {
            addedCutList.add(CutInfo.Factory.newLoadingCut(0, viewerData.getNextEpisodeNo()));
        }

        return insertCuts(isAdded, addedCutList, index);
    }

    /**
     * CutInfo List를 CutList에 Insert
     *
     * @param isAdded      뒤에 이어 붙이는지, 앞쪽의 빈 자리(null)에 채우는지
     * @param addedCutList addCutList
     * @param count        앞쪽에 채울 때 사용하는 items count
     * @return insert된 CutList에서의 위치
     */
    private int insertCuts(boolean isAdded, List<CutInfo> addedCutList, int count) {
        int startIndex = 0;
        if (isAdded) {
            // When appending, the new episode starts where the list ended, after any trailing
            // loading cut was removed.
            startIndex = cutList.size();
            cutList.addAll(addedCutList);
        } else {
            /* 현재 위치에서 앞쪽으로 null인 빈 공간을 찾아 채운다. */
            int idx = toListIndex(currentPosition);
            // Prepending walks back from the current cut to the nearest null slot. Those slots are
            // the padding added on restore for episodes that come before the current one.
            while (idx >= 0) {
                if (cutList.get(idx) != null) {
                    idx--;
                } else {
                    break;
                }
            }
            // The new cuts fill the count slots that end at the null found. For example, if the
            // null is at index 9 and count is 5, slots 5 to 9 are set. This needs at least count
            // nulls before the existing cuts, or the index goes negative.
            startIndex = idx - count + 1;
            for (int i = 0; i < count; i++) {
                cutList.set(startIndex + i, addedCutList.get(i));
            }
        }

        return startIndex;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        if (v.getId() == R.id.bt_cut_indicator) {
            hideActionBar();

            Bundle arguments = new Bundle();

            // A -1 page or a loading cut has no episode data to preview, so nothing opens.
            final int idx = toListIndex(toonImageList.getCurrentItem());
            if (idx == -1) {
                return;
            }
            final CutInfo cutInfo = cutList.get(idx);
            if (cutInfo.getType() == CutType.loading) {
                return;
            }
            final EpisodeViewerData episodeViewerData = episodeDataMap.get(cutInfo.getEpisodeNo());
            arguments.putInt("selectCut", cutInfo.getIndex());
            arguments.putParcelable("viewerData", episodeViewerData);

            // The preview fragment is reused. Its arguments are updated in place so it opens on
            // the current cut.
            if (cutListPreview == null) {
                cutListPreview = new CutListPreviewFragment();
                cutListPreview.setArguments(arguments);
            } else {
                cutListPreview.getArguments().putAll(arguments);
            }

            SparseArray<Integer> likeItCountList = cutMenuController.getLikeItCounts(episodeViewerData.getEpisodeNo());
            if (getCurrentCut() != null) {
                CommentList commentList = commentListCache.get(getCurrentCut().getEpisodeNo());
                if (commentList != null) {
                    cutListPreview.updateCounts(likeItCountList, commentList.getCount().getTotal());
                }
            }


            // The preview is added only if it is not already on the back stack.
            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                getChildFragmentManager().beginTransaction()
                        .addToBackStack("preview")
                        .replace(R.id.preview_container, cutListPreview)
                        .commit();
            }
            AnalyticsTracker.sendEvent("SlidetoonViewer", "ViewAll");
            hideBookmarkView();
        }
    }

    @Override
    public void onDestroyView() {
        ((ViewerActivity) getActivity()).removeLikeItCallback("cutBottomMenu");
        super.onDestroyView();
    }

    /**
     * ViewPager의 페이지 Index를 cutList의 Index로 변환시켜준다.
     *
     * @param index ViewPager의 페이지 Index
     * @return cutList의 Index, 범위를 벗어나면 -1
     */
    private int toListIndex(int index) {
        if (ltrLayout) {
            return index;
        }
        // Right-to-left layouts map pages backwards from a fixed count of 30000, so the list grows
        // toward lower page numbers. For example, page 29999 is list index 0 and page 29990 is
        // list index 9. A result past the end of cutList gives -1, so callers must check for it
        // before calling cutList.get.
        int listIndex = 30000 - index - 1;
        if (listIndex > cutList.size() - 1) {
            return -1;
        }
        return listIndex;
    }

    private int toCutIndex(int index) {
        // This is the inverse of toListIndex and is its own inverse: 30000 - (30000 - n - 1) - 1 =
        // n. It does no range check, so it is valid for any list index.
        return ltrLayout ? index : 30000 - index - 1;
    }

    /**
     * ppl 노출 요청
     */
    private void showPplDisplay(int episodeNo, PplInfo pplInfo) {
        // This sets the per-episode flag again before sending, so a direct call cannot send twice.
        pplDisplayed.put(episodeNo, true);

        PplDisplayRequest request = new PplDisplayRequest(UrlHelper.getUrl(R.id.gak_ppl_display,
                pplInfo.getPplNo(), viewerData.getTitleNo(), viewerData.getEpisodeNo()));
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 현재 컷 정보 가져오기
        CutInfo cutInfo = getCurrentCut();
        if (episodeDataMap.size() > 0 && cutInfo != null) {
            EpisodeViewerData episodeViewerData = episodeDataMap.get(cutInfo.getEpisodeNo());
            if (episodeViewerData == null) {
                Logger.error("episodeViewerData is null. episodeNo : " + cutInfo.getEpisodeNo());
            } else {
                // CutMenu에 데이터 업데이트
                updateCutIds(episodeViewerData);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cutMenuController != null) {
            cutMenuController.release();
        }
    }

    @Override
    public void setEffectListener(EffectViewerListener effectListener) {

    }

    @Override
    public boolean isOnline() {
        if (!super.isOnline()) {
            return false;
        }

        // ppl 컷을 보고 있을 때는 false
        CutInfo cutInfo = getCurrentCut();
        // While a ppl cut is shown, this reports offline.
        return cutInfo == null || cutInfo.getType() != CutType.ppl;
    }

    final void onEpisodeLoaded(EpisodeViewerData viewerData) {
        updateFlags(viewerData);
        //컷의 변경(에피소드 변경 포함) 시에 현재 보고 있는 에피소드의 뷰어 데이터를 가져와 비교
        if (isNewEpisode(viewerData)) {
            ((ViewerActivity) getActivity()).updateViewerData(viewerData, locked);

            // While locked, swiping is allowed only toward the previous side, liking is turned
            // off, and BGM is paused.
            if (locked) {
                // 잠금화: 한 방향으로만 스와이프
                toonImageList.setAllowedSwipeDirection(ltrLayout ? SwipeDirection.left : SwipeDirection.right);
                likeButton.setEnabled(false);

                // BGM 잠시 멈춤
                bgmPlayer.pause();
            } else {
                toonImageList.setAllowedSwipeDirection(SwipeDirection.all);
                likeButton.setEnabled(!localMode);
            }

            // On the first load the BGM is not prepared here, only started.
            if (!firstLoad) {
                bgmPlayer.prepare(getActivity(), viewerData.getBgmDownloadUrl(), viewerData.getTitleNo(), viewerData.getEpisodeNo());
                bgmPlayer.setPlayInfo(viewerData.getBgmPlayPosition(), viewerData.getBgmPlayImageUrl(), viewerData.getImageInfoList());
            }

            bgmPlayer.start();
            firstLoad = false;
            pageHelper.saveRecentEpisode(createRecentEpisode(viewerData), isWebtoonViewer());
        }
    }

    /**
     * 신규 에피소드 조건을 리턴
     *
     * @param viewerData 에피소드 뷰어 데이터
     * @return 신규 에피소드 여부
     */
    private boolean isNewEpisode(EpisodeViewerData viewerData) {
        final EpisodeViewerData currentData = ((ViewerActivity) getActivity()).getCurrentViewerData();
        return currentData == null || currentData.getEpisodeNo() != viewerData.getEpisodeNo();
    }

    private void updateFlags(EpisodeViewerData viewerData) {
        hasPromotionShare = viewerData.getPromotionSharePreviewInfo() != null;
        // This is true when isLocked returns false. That happens only when promotion preview info
        // exists and its share preview is not found or not shared.
        locked = !isLocked(viewerData);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 현재 컷 정보 가져오기
        CutInfo cutInfo = getCurrentCut();
        if (cutInfo != null) {
            Logger.debug(getCurrentCut().getIndex());
            EpisodeViewerData episodeViewerData = getViewerData();
            // The read position is not saved for locked episodes.
            if (episodeViewerData != null && !locked) {
                pageHelper.saveLastReadPosition(
                        episodeViewerData.getTitleNo(),
                        cutInfo.getEpisodeNo(),
                        getTitleType().name(),
                        cutInfo.getIndex()
                );
            }
        }
    }

    protected boolean isLocked(EpisodeViewerData viewerData) {
        if (viewerData == null) {
            return true;
        }
        // With no promotion preview info, or with a shared preview, this returns true. A null
        // viewerData also returns true.
        if (viewerData.getPromotionSharePreviewInfo() != null) {
            final PromotionSharePreviewInfo promotionSharePreviewInfo =
                    getPromotionSharePreview(viewerData.getPromotionSharePreviewInfo().getSharePreviewNo());
            if (promotionSharePreviewInfo != null && promotionSharePreviewInfo.isShared()) {
                Logger.debug("true");
                return true;
            }
            Logger.debug("false");
            return false;
        }
        return true;
    }

    public void refreshBgm() {
        // This unlocks the current episode, restarts its BGM, and refreshes the buttons and pages.
        locked = false;
        bgmPlayer.prepare(getActivity(), getViewerData().getBgmDownloadUrl(), getTitleNo(), getEpisodeNo());
        bgmPlayer.setPlayInfo(getViewerData().getBgmPlayPosition(), getViewerData().getBgmPlayImageUrl(), getViewerData().getImageInfoList());
        bgmPlayer.start();
        updateBottomButtons();
        pagerAdapter.notifyDataSetChanged();
    }

    public boolean isPromotionShared() {
        return hasPromotionShare;
    }

    public ImageInfo getImageInfo(int episodeNo, int cutIdx) {
        if (episodeDataMap == null || episodeDataMap.get(episodeNo) == null) {
            return null;
        }
        // Returns null when the episode is not loaded. An out-of-range cutIdx throws from the
        // list.
        return episodeDataMap.get(episodeNo).getImageInfoList().get(cutIdx);
    }

    public void setImageInfo(int episodeNo, int cutIdx, ImageInfo newImageInfo) {
        if (episodeDataMap == null || episodeDataMap.get(episodeNo) == null) {
            return;
        }
        episodeDataMap.get(episodeNo).getImageInfoList().set(cutIdx, newImageInfo);
    }

    public EpisodeViewerData getEpisodeData(int episodeNo) {
        return episodeDataMap.get(episodeNo);
    }

    public CommentList getCommentList(int episodeNo) {
        return commentListCache.get(episodeNo);
    }

    public static class EmptyFragment extends Fragment {
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
    }
}
