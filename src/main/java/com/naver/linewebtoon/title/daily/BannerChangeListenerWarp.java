package com.naver.linewebtoon.title.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.SmoothScrollViewPager;

/**
 * 顶部Banner指示器处理器
 */
public class BannerChangeListenerWarp implements ViewPager.OnPageChangeListener, SmoothScrollViewPager.OnScrollChangeListener, Runnable {

    /**
     * Distance in pixels a drag must pass the selected page's left edge before the indicator shows
     * the neighbour page; it is 0 until run() has measured the pager.
     */
    private int dragThreshold;
    private int pageWidth;
    private int pageCount;
    private int selectedPage; // ViewPager选中的位置
    /**
     * Always in 0..pageCount-1 (0 when pageCount is 0), taken from selectedPage by wrapIndex; the
     * indicator shows it plus one.
     */
    private int currentPage; // 选中位置对应的Banner下标
    /**
     * Written by ViewPager state callbacks; onScrollChange only previews the neighbour page while
     * this is true.
     */
    private volatile boolean isDragging = false;

    private SmoothScrollViewPager pager;
    private TextView currentPageText;
    private TextView totalPageText;
    private ViewGroup container;

    BannerChangeListenerWarp(ViewGroup parent, int count, SmoothScrollViewPager viewPager) {
        pageCount = count;
        container = parent;
        pager = viewPager;
        currentPageText = container.findViewById(R.id.banner_indicator_current);
        totalPageText = container.findViewById(R.id.banner_indicator_total);

        // The indicator shows "1" before any page is selected, and only once pageCount is above
        // zero.
        showPage(1);
        pager.setOnScrollChangeListener(this);
        // 获取ViewPager宽度
        pager.post(this);
    }

    /**
     * Takes a 1-based page number; with no banners the indicator keeps its visibility and its old
     * text.
     */
    private void showPage(int page) {
        if (pageCount <= 0) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        currentPageText.setText(String.valueOf(page));
        totalPageText.setText(String.valueOf(pageCount));
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) { // 手动拖动
            // Auto-loop is paused while the user drags so it cannot move the page under the
            // finger, and it resumes on SETTLING.
            pager.setLoopEnabled(false);
            isDragging = true;
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) { // 拖动停止
            isDragging = false;
            pager.setLoopEnabled(true);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) { // 空闲
            this.isDragging = false;
            // Once scrolling stops, any neighbour number shown during the drag is put back to the
            // settled page.
            showPage(currentPage + 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // 记录选中位置并刷新指示器
    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
        currentPage = wrapIndex(selectedPage, pageCount);
        showPage(currentPage + 1);
    }

    @Override
    public void onScrollChange(View scrollingItem, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Skips the preview until the width is measured, when there is no neighbour to show, or
        // when the scroll comes from auto-loop rather than the user.
        if (pageWidth == 0 || pageCount < 2 || !isDragging) {
            return;
        }

        // Left edge of the selected page in scroll pixels, e.g. position 3 at a width of 1000
        // gives 3000.
        int baseX = selectedPage * pageWidth;
        if (scrollX > baseX) {
            // Past the threshold to the right the next banner number is shown, and the last banner
            // wraps to 1.
            if (scrollX - baseX > dragThreshold) {
                if (currentPage == pageCount - 1) {
                    showPage(0 + 1);
                } else {
                    showPage(currentPage + 2);
                }

            } else {
                showPage(currentPage + 1);
            }
        } else {
            // Past the threshold to the left the previous banner number is shown; currentPage
            // already equals that 1-based value, and the first banner wraps to pageCount.
            if (baseX - scrollX > dragThreshold) {
                if (currentPage == 0) {
                    showPage(pageCount);
                } else {
                    showPage(currentPage);
                }
            } else {
                showPage(currentPage + 1);
            }
        }

    }

    @Override
    public void run() {
        // Runs from pager.post, so the width is read after layout; reading it in the constructor
        // could give 0.
        pageWidth = pager.getWidth();
        // For example a 1000 px page gives a 600 px threshold.
        dragThreshold = (int) (0.6f * pageWidth); // 判断指示器是否切换页码的阈值
    }

    // 将ViewPager位置换算为Banner下标（位置1对应第一个Banner）
    private int wrapIndex(int position, int count) {
        if (count == 0) {
            return 0;
        }
        // Position 1 maps to index 0 and position 0 to count-1; with count 5, position 6 gives 0
        // and position 0 gives -1, which becomes 4.
        int index = (position - 1) % count;
        return index < 0 ? index + count : index;
    }

}
