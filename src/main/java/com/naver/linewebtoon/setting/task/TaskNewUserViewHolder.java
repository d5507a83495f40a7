package com.naver.linewebtoon.setting.task;

import app.home.exposure.Analytics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.home.SafeLinerLayoutManager;

import display.DensityUtils;

import java.util.List;

/**
 * 新人7天礼
 */

public class TaskNewUserViewHolder extends BaseViewHolder<TaskResult.NewUser>
        implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;
    private final LinearLayout mContainer;
    private final View mProgressView;
    /**
     * -1 means no day chip has been selected yet; onBind then uses the day flagged current and
     * sizes the progress bar from it.
     */
    private int mSelection = -1;
    private TaskFragment.PageRefreshListener mRefreshListener;

    /**
     * The listener is passed down to every task row so that finishing a task can ask the page to
     * refresh.
     */
    public TaskNewUserViewHolder(int layoutResId, ViewGroup parent,
                                 TaskFragment.PageRefreshListener listener) {
        super(layoutResId, parent);
        mViewPager = itemView.findViewById(R.id.task_new_user_view_pager);
        mViewPager.addOnPageChangeListener(this);
        mContainer = itemView.findViewById(R.id.new_user_indicator_container);
        mProgressView = itemView.findViewById(R.id.new_user_day_progress);
        mRefreshListener = listener;
    }

    /**
     * @return currentIndex
     */
    private int addIndicator() {
        final TaskResult.NewUser data = getData();
        if (data == null || ListUtils.isEmpty(data.getDay())) {
            return 0;
        }
        List<TaskResult.NewUserTask> day = data.getDay();
        mContainer.removeAllViews();
        int currentIndex = 0;
        boolean isCurrentIndex = false;
        for (int i = 0; i < day.size(); i++) {
            final TaskResult.NewUserTask task = day.get(i);
            final int index = i;
            View inflate = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.task_new_user_indicator_item, null);
            TextView dayText = inflate.findViewById(R.id.day_text);
            // Sizes scale with the base width over 360. For example, a base of 360 gives a 30x20
            // dp chip, and a base of 720 gives 60x40 dp.
            int screenWidth = DensityUtils.getBaseSize(itemView.getContext());
            final ViewGroup.LayoutParams layoutParams = dayText.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(itemView.getContext(), 30f * screenWidth / 360);
            layoutParams.height = DensityUtils.dpToPx(itemView.getContext(), 20f * screenWidth / 360);
            dayText.setLayoutParams(layoutParams);
            ImageView pointImg = inflate.findViewById(R.id.day_point_img);
            // Dots before and at the current day get the selected image. Dots after it get the
            // unselected image, because the flag is set only after this check.
            if (isCurrentIndex) {
                pointImg.setImageResource(R.drawable.task_new_user_day_point_unselected);
            } else {
                pointImg.setImageResource(R.drawable.task_new_user_day_point_selected);
            }
            if (task.isCurrent()) {
                dayText.setText("今天");
                isCurrentIndex = true;
                currentIndex = index;
                // With no selection yet, the current day is drawn as selected. After a selection
                // exists, only the selected index is highlighted.
                if (mSelection == -1) {
                    dayText.setTextColor(Color.WHITE);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_selected);
                } else if (mSelection == index) {
                    dayText.setTextColor(Color.WHITE);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_selected);
                } else {
                    dayText.setTextColor(0xFF267340);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_unselected);
                }
            } else {
                if (mSelection == -1) {
                    dayText.setTextColor(0xFF267340);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_unselected);
                } else if (mSelection == index) {
                    dayText.setTextColor(Color.WHITE);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_selected);
                } else {
                    dayText.setTextColor(0xFF267340);
                    dayText.setBackgroundResource(R.drawable.task_new_user_day_unselected);
                }
                dayText.setText(task.getTaskDay() + "天");
            }
            inflate.setOnClickListener(v -> {
                Analytics.logAction("Task-page-newuser_Day-btn", "新人签到页_天数按钮");
                // Highlighting a chip also moves the pager. The pager's page callback then calls
                // setCurrentItem again with the same index, which only repaints.
                setCurrentItem(index);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip has no left margin, so the gap falls only between chips.
            if (index != 0) {
                lp.leftMargin = DensityUtils.dpToPx(itemView.getContext(), 13.5f * screenWidth / 360);
            }
            mContainer.addView(inflate, lp);
        }
        return currentIndex;
    }

    /**
     * Unpaints the previously selected chip, then paints the new one. The index must be a valid
     * child of the container, or getChildAt returns null and findViewById throws.
     */
    private void setCurrentItem(int index) {
        if (mSelection != -1) {
            final View oldView = mContainer.getChildAt(mSelection);
            TextView oldTextView = oldView.findViewById(R.id.day_text);
            oldTextView.setTextColor(0xFF267340);
            oldTextView.setBackgroundResource(R.drawable.task_new_user_day_unselected);
        }
        View newView = mContainer.getChildAt(index);
        TextView newTextView = newView.findViewById(R.id.day_text);
        newTextView.setTextColor(Color.WHITE);
        newTextView.setBackgroundResource(R.drawable.task_new_user_day_selected);
        mViewPager.setCurrentItem(index);
        mSelection = index;
    }

    @Override
    public void onBind(TaskResult.NewUser newUser) {
        final TaskResult.NewUser data = getData();
        if (data != null) {
            // A different data object resets the selection so the new data opens on its current
            // day. Rebinding the same object keeps the day the user picked.
            if (data != newUser) {
                mSelection = -1;
            }
        }
        super.onBind(newUser);
        // newUser must not be null, because getDay is called on it without a check.
        List<TaskResult.NewUserTask> dataList = newUser.getDay();
        if (!ListUtils.isEmpty(dataList)) {
            if (mSelection == -1) {
                mSelection = addIndicator();
                int screenWidth = DensityUtils.getBaseSize(itemView.getContext());
                final ViewGroup.LayoutParams layoutParams1 = mProgressView.getLayoutParams();
                // Index 6, the seventh day, fills the bar to the screen width minus 70 dp. Any
                // other index gives index*43 + 15 scaled dp. For example, at a base of 360, index
                // 2 gives 101 dp.
                if (mSelection == 6) {
                    layoutParams1.width = DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dpToPx(itemView.getContext(), 70);
                } else {
                    layoutParams1.width = mSelection * DensityUtils.dpToPx(itemView.getContext(), 43f * screenWidth / 360) + DensityUtils.dpToPx(itemView.getContext(), 15f * screenWidth / 360);
                }
                mProgressView.setLayoutParams(layoutParams1);
            } else {
                addIndicator();
            }
            // A new adapter is set on each bind, so the pages always match the current day list.
            NewUserPageAdapter adapter = new NewUserPageAdapter(dataList, mRefreshListener);
            mViewPager.setAdapter(adapter);
            // This runs after addIndicator, so the chip at mSelection exists when it is repainted.
            setCurrentItem(mSelection);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One pager page per day, each holding that day's task list. Days with no tasks get an empty
     * list view.
     */
    private static class NewUserPageAdapter extends PagerAdapter {

        private final List<TaskResult.NewUserTask> day;

        private TaskFragment.PageRefreshListener mRefreshListener;

        public NewUserPageAdapter(List<TaskResult.NewUserTask> day, TaskFragment.PageRefreshListener listener) {
            this.day = day;
            this.mRefreshListener = listener;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.task_new_user_page_view, null);
            RecyclerView taskRecyclerView = inflate.findViewById(R.id.task_new_user_recycler_view);
            TaskResult.NewUserTask task = day.get(position);
            if (task != null) {
                List<TaskResult.Task> taskData = task.getTaskData();
                if (!ListUtils.isEmpty(taskData)) {
                    taskRecyclerView.setLayoutManager(new SafeLinerLayoutManager(container.getContext()));
                    taskRecyclerView.setAdapter(new NewUserTaskAdapter(taskData, mRefreshListener));
                }
            }
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return day.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are the inflated views themselves, as returned by instantiateItem.
            return view == object;
        }
    }

    private static class NewUserTaskAdapter extends RecyclerView.Adapter {

        private List<TaskResult.Task> mData;

        private TaskFragment.PageRefreshListener mRefreshListener;

        public NewUserTaskAdapter(List<TaskResult.Task> data, TaskFragment.PageRefreshListener listener) {
            this.mData = data;
            this.mRefreshListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position) {
            ((TaskViewHolder) holder).onBind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows instead of failing.
            return mData != null ? mData.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {
            return new TaskViewHolder(R.layout.new_user_task_item_view_layout, parent, mRefreshListener);
        }
    }
}
