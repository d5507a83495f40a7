package com.naver.linewebtoon.episode.viewer;

import com.naver.linewebtoon.episode.viewer.model.ViewerPageInfo;

import java.util.Stack;

/**
 * Process-wide singleton holding a stack of pages plus the active page index and offset.
 */
public class ViewerPageStack {
    private int pageOffset;
    private int pageIndex;
    private boolean active;
    private Stack<ViewerPageInfo> pages = new Stack<>();

    /**
     * -1 index and offset mean no active page state; the page stack is left untouched.
     */
    public void reset() {
        this.pageIndex = -1;
        this.pageOffset = -1;
        this.active = false;
    }

    public void pushPage(ViewerPageInfo pageInfo) {
        pages.push(pageInfo);
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public ViewerPageInfo popPage() {
        if (!pages.empty()) {
            return pages.pop();
        }
        return null;
    }

    /**
     * Passing active false discards index and offset through reset.
     */
    public void setPageState(int pageIndex, int offset, boolean active) {
        if (active) {
            this.pageIndex = pageIndex;
            this.pageOffset = offset;
            this.active = active;
        } else
            reset();
    }

    private static class InstanceHolder {
        private static final ViewerPageStack instance = new ViewerPageStack();
    }

    private ViewerPageStack() {
    }

    public static ViewerPageStack getInstance() {
        return InstanceHolder.instance;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isActive() {
        return active;
    }
}
