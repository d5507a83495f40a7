package com.naver.linewebtoon.setting.task;

import app.home.exposure.Analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kwad.sdk.R;
import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.common.ui.ErrorView;
import com.naver.linewebtoon.common.ui.LoadingView;
import com.naver.linewebtoon.common.util.StatusBarUtils;
import com.naver.linewebtoon.splash.WeakElementHolder;

import dialog.DialogUtils;
import display.DensityUtils;
import bitmap.BackgroundTarget;
import logging.Logger;
import screen.ScreenUtils;

/**
 * Task list screen. The title bar starts hidden and only appears once the list has scrolled past
 * SCROLL_DISTANCE pixels; the page is styled differently for new users and for everyone else.
 */
public class TaskFragment extends OrmBaseFragment implements ITaskView {
    private TaskPresenter mPresenter;
    private LoadingView mLoadingView;
    private ErrorView mErrorView;
    private RecyclerView mRecyclerView;
    private TextView mTitleText;
    private ImageView mBackImg;

    private View mTitleBg;

    private TaskAdapter mAdapter;
    /**
     * Running total of vertical scroll, built up from each dy. It is never read from the list's
     * actual position, so any jump that skips onScrolled must reset it to 0 by hand.
     */
    private int mDistance;
    private static final int SCROLL_DISTANCE = 50;

    private TaskResult mTaskResult;

    /**
     * Called on every onResume, after a retry and after a page refresh, so the list is reloaded
     * each time the screen comes back into view.
     */
    private void loadData() {
        mLoadingView.show();
        mPresenter.requestTaskList();
    }

    /**
     * A null result means the load failed: the error view is shown and the previous mTaskResult is
     * kept.
     */
    @Override
    public void onLoadTaskResult(TaskResult taskResult) {
        mLoadingView.hide();
        if (taskResult != null) {
            mErrorView.hide();
            if (TaskManager.getInstance().isNewUser()) {
                Analytics.logClassEvent(TaskActivity.class, "task-page-newuser", "新人签到任务页");
                String url = taskResult.getBanner();
                Glide.with(getActivity()).asBitmap().load(url)
                        .dontAnimate()
                        .centerInside()
                        .into(new BackgroundTarget(null, mTitleBg));

                mRecyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(getActivity(), 50.0f));
            } else {
                Analytics.logClassEvent(TaskActivity.class, "task-page", "签到任务页");
                mTitleBg.setBackgroundResource(R.color.white);
                mRecyclerView.setBackgroundResource(R.color.white);
                mRecyclerView.setPadding(0, 0, 0, DensityUtils.dpToPx(getActivity(), 30.0f));
            }

            // When the user moves from the new-user state to the regular state, the new list is
            // held back until the dialog callback runs. The title is then reset from a post, so it
            // runs after the adapter has laid out the new data.
            if (mTaskResult != null && mTaskResult.isNewUser() && !taskResult.isNewUser()) {
                DialogUtils.showDialog(getActivity(), (maybe) -> {
                    mAdapter.setData(taskResult);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.post(new RefreshTitleRunnable(this));
                });
            } else {
                mAdapter.setData(taskResult);
                mAdapter.notifyDataSetChanged();
            }

            // This must be saved after the comparison above, because that comparison needs the
            // previous result.
            mTaskResult = taskResult;
        } else {
            mErrorView.show();
        }
    }

    /**
     * Returns the list to the top and restores the hidden-title state. It holds the fragment
     * weakly, so a post that runs after the fragment has gone does nothing.
     */
    private static class RefreshTitleRunnable extends WeakElementHolder<TaskFragment> implements Runnable {
        public RefreshTitleRunnable(TaskFragment element) {
            super(element);
        }

        @Override
        public void run() {
            final TaskFragment element = getWeakElement();
            if (element != null) {
                element.mRecyclerView.scrollToPosition(0);
                // Without this reset, scrolling back to the top would leave the stale total above
                // SCROLL_DISTANCE, and the title would stay visible.
                element.mDistance = 0;
                element.mTitleBg.setVisibility(View.GONE);
                element.mTitleText.setVisibility(View.GONE);
                element.mBackImg.setImageResource(com.naver.linewebtoon.cn.R.drawable.episode_list_back_btn);
                StatusBarUtils.setDarkStatusBarText(element.getActivity(),false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onReward(RewardResult rewardResult) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new TaskPresenter(this);

        FragmentActivity activity = getActivity();

        mLoadingView = view.findViewById(com.naver.linewebtoon.cn.R.id.task_loading_view);
        mErrorView = view.findViewById(com.naver.linewebtoon.cn.R.id.task_error_view);
        mErrorView.setOnRetryListener((maybe) -> {
            mErrorView.hide();
            loadData();
        });

        mTitleBg = view.findViewById(com.naver.linewebtoon.cn.R.id.new_task_fragment_title_bg);

        mTitleText = view.findViewById(com.naver.linewebtoon.cn.R.id.new_task_fragment_title_text);
        mBackImg = view.findViewById(com.naver.linewebtoon.cn.R.id.new_task_fragment_back_btn);
        mBackImg.setOnClickListener((maybe) -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // The title sits below the status bar. Its background is the bar height plus the status
        // bar height, so it also covers the area behind the status bar.
        View title = view.findViewById(com.naver.linewebtoon.cn.R.id.new_task_fragment_title_layout);
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) (title.getLayoutParams());
        titleLayoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        title.setLayoutParams(titleLayoutParams);

        ViewGroup.LayoutParams titleBgLayoutParams = mTitleBg.getLayoutParams();
        titleBgLayoutParams.height = DensityUtils.dpToPx(view.getContext(), 55.0f) + ScreenUtils.getStatusBarHeight();
        mTitleBg.setLayoutParams(titleBgLayoutParams);

        mRecyclerView = view.findViewById(com.naver.linewebtoon.cn.R.id.task_recycler_view);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling by 30 and then by 25 gives a total of 55, which is above 50,
                // so the title appears. Scrolling back by 10 gives 45, which hides it again.
                mDistance += dy;
                if (mDistance <= SCROLL_DISTANCE) {
                    mTitleBg.setVisibility(View.GONE);
                    mTitleText.setVisibility(View.GONE);
                    mBackImg.setImageResource(com.naver.linewebtoon.cn.R.drawable.episode_list_back_btn);
                    StatusBarUtils.setDarkStatusBarText(getActivity(), false);
                } else {
                    // New users get white title text over the banner image. Everyone else gets
                    // black text and a black back icon on a white background.
                    if (TaskManager.getInstance().isNewUser()) {
                        mTitleText.setTextColor(Color.WHITE);
                    } else {
                        mTitleText.setTextColor(Color.BLACK);
                        mBackImg.setImageResource(com.naver.linewebtoon.cn.R.drawable.main_title_back_black);
                    }

                    mTitleBg.setVisibility(View.VISIBLE);
                    mTitleText.setVisibility(View.VISIBLE);
                    StatusBarUtils.setDarkStatusBarText(getActivity(), true);
                }

                Logger.log("alex: mDistance = " + mDistance + "; dy = " + dy);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mAdapter = new TaskAdapter();
        // The refresh listener holds the fragment weakly, so the adapter does not keep the
        // fragment alive.
        mAdapter.setPageRefreshListener(new OnPageRefreshListener(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.naver.linewebtoon.cn.R.layout.task_fragment, container, false);
    }

    public interface PageRefreshListener {
        void onRefresh();
    }

    private static class OnPageRefreshListener extends WeakElementHolder<TaskFragment> implements PageRefreshListener {

        public OnPageRefreshListener(TaskFragment element) {
            super(element);
        }

        @Override
        public void onRefresh() {
            final TaskFragment element = getWeakElement();
            if (element != null) {
                // Clearing the previous result skips the new-user-to-regular dialog on this
                // reload.
                element.mTaskResult = null;
                element.loadData();
                element.mRecyclerView.post(new RefreshTitleRunnable(element));
            }
        }
    }
}
