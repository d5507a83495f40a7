package com.naver.linewebtoon.base;

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

/**
 * The base of the older title screens: an activity that holds the app's ORMLite helper (App
 * Indexing is not used in this build).
 */
public abstract class AppIndexOrmBaseActivity extends OrmBaseActivity<OrmLiteOpenHelper> {
}
