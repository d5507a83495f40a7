/*
 * The same task as CacheClearTask, fed AppInfoFragment's clearCachePreference as the row to
 * update.
 */
package com.naver.linewebtoon.setting;

/**
 * The cache clearing of the app info screen (AppInfoFragment's cache row).
 */
class ClearCacheTask extends CacheClearTask {

    ClearCacheTask(AppInfoFragment fragment) {
        super(fragment, fragment.clearCachePreference);
    }
}
