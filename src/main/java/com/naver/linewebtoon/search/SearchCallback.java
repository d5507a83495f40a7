/*
 * Two upward notifications: onResultScrolled carries no data, and selectTab carries a tab index.
 */
package com.naver.linewebtoon.search;

/** The search screen that hosts the result pages: told when a page scrolls and which tab to show. */
public interface SearchCallback {

    void onResultScrolled();

    void selectTab(int tab);
}
