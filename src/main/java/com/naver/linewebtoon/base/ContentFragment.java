package com.naver.linewebtoon.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.naver.linewebtoon.common.config.ContentLanguage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 专门为需要在外部设置ContentLanguage的fragment提供。
 * <p>
 * 提供为支持切语言而带来的内部状态的恢复
 */
public abstract class ContentFragment extends Fragment {

    protected ContentLanguage contentLanguage;

    public ContentFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The restored language takes priority over any value set before onCreate, but only when
        // one was saved; otherwise the field keeps what setContentLanguage gave it.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String contentLanguageName = savedInstanceState.getString("contentLanguage");
            if (contentLanguageName != null) {
                // This throws if the saved name no longer matches a ContentLanguage constant.
                contentLanguage = ContentLanguage.valueOf(contentLanguageName);
            }
        }
    }

    /**
     * Callers set this from outside; it survives recreation only through onSaveInstanceState under
     * the key "contentLanguage".
     */
    public void setContentLanguage(ContentLanguage contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null language is not saved, so onCreate leaves the field null after restore.
        if (contentLanguage != null) {
            outState.putString("contentLanguage", contentLanguage.name());
        }
    }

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
