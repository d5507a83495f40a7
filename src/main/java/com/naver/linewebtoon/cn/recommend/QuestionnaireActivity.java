package com.naver.linewebtoon.cn.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.Questionnaire;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireCallback;
import com.naver.linewebtoon.cn.recommend.model.UserInfoCollectionBean;
import com.naver.linewebtoon.cn.statistics.StatisticsTracker;
import analytics.AnalyticsTracker;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.my.SwipeControlViewPager;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调查新用户的问卷
 */
public class QuestionnaireActivity extends BaseActivity implements QuestionnaireCallback {

    private SwipeControlViewPager pager;
    private Questionnaire questionnaire;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_main);
        pager = (SwipeControlViewPager) findViewById(R.id.questionaire_pager);
        // Paging is done only by code, after each answer, never by swiping.
        pager.setSwipeEnabled(false);
        pager.setAdapter(new QuestionnairePagerAdapter(getSupportFragmentManager()));
        // Limit 2 keeps both questionnaire pages alive, so answers on the first page survive
        // paging.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Up is shown only after the first page; on page 0 navigateHomeItem would finish
                // instead.
                setHomeButtonEnabled(position != 0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        ProgressBar indicator = (ProgressBar) findViewById(R.id.progressBar);
        TextView jump = (TextView) findViewById(R.id.questionaire_jump);
        questionnaire = new Questionnaire();
        AnalyticsTracker.trackEvent("RecommendTitle", "RecommendPage", "display");
        setHomeButtonEnabled(false);
        //记录用户已经弹出过调查问卷
        AppPreferences.getInstance().setQuestionnaireShown(true);
        if (getIntent() != null) {
            questionnaire.setNewUser(getIntent().getBooleanExtra("isNewUser", false));
        }
    }

    private void setHomeButtonEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    protected void navigateHomeItem() {
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestQueueManager.getInstance().cancelAll(requestTag);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the object built in onCreate with the saved one, keeping answers across
        // recreation; "postData" must match onSaveInstanceState.
        questionnaire = (Questionnaire) savedInstanceState.get("postData");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("postData", questionnaire);
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, QuestionnaireActivity.class);
        activity.startActivity(intent);
    }

    public static void startForNewUser(Context activity, boolean isNewUser) {
        Intent intent = new Intent(activity, QuestionnaireActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        activity.startActivity(intent);
    }

    /**
     * 点击了跳过功能
     * @param v
     */
    public void pageJump(View v) {
        // Page 0 is the gender page and any other page is genre, matching the adapter order.
        StatisticsTracker.trackEvent(pager.getCurrentItem() == 0 ? "goto_discovery_page_btn_newuser_recommend_page_gender" :
                "goto_discovery_page_btn_newuser_recommend_page_genre");
        // "999" marks the age as skipped. The questionnaire is then passed on with jump set.
        questionnaire.setAge("999");
        finishWithJump(true);
    }

    /**
     * 切换到下一页，已是最后一页时结束问卷
     */
    private void goNextPage(boolean isTo999){
        // The last page is judged by the pager's child view count, not the adapter count; with
        // offscreen limit 2 both pages are attached, giving 2.
        if (pager.getCurrentItem() >= pager.getChildCount() - 1) {
            finishWithJump(isTo999);

        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void saveAge(String age, String ageRange) {
        questionnaire.setAge(age);
        // saveAge also advances the page, though the adapter holds no age page.
        goNextPage(false);
        StatisticsTracker.trackUserInfo(new UserInfoCollectionBean.Builder().preference_age_range(ageRange).buildAge());
    }

    @Override
    public void saveGender(String gender, String genderStr) {
        questionnaire.setGender(gender);
        goNextPage(false);
        StatisticsTracker.trackUserInfo(new UserInfoCollectionBean.Builder().preference_sex(genderStr).buildGender());
        // Any gender other than "B" is tracked as the girl event.
        StatisticsTracker.trackEvent("B".equals(gender) ? "gender-boy_newuser_recommend_page_gender" : "gender-girl_newuser_recommend_page_age");
    }

    private UserInfoCollectionBean buildUserInfo(Map<String, String> select) {
        return new UserInfoCollectionBean.Builder()
                .is_love("1".equals(select.get("love")))
                .is_boy("1".equals(select.get("boy")))
                .is_ancientchinese("1".equals(select.get("ancientChinese")))
                .is_fantasy("1".equals(select.get("fantasy")))
                .is_comedy("1".equals(select.get("comedy")))
                .is_campus("1".equals(select.get("campus")))
                .is_metropolis("1".equals(select.get("metropolis")))
                .is_healing("1".equals(select.get("healing")))
                .is_suspense("1".equals(select.get("suspense")))
                .is_inspirational("1".equals(select.get("inspirational")))
                .is_filmAdptation("1".equals(select.get("filmAdaptation")))
                .is_termination("1".equals(select.get("termination")))
                .build();
    }

    @Override
    public void saveGenre(Map<String, String> select) {
        questionnaire.setGenres(select);
        goNextPage(false);
        StatisticsTracker.trackUserInfo(buildUserInfo(select));
    }

    private void finishWithJump(boolean jump){
        // Only the skip button passes true; the answer callbacks pass false.
        questionnaire.setJump(jump);
        //进入推荐页面
        NewRecommendActivity.Companion.start(this, questionnaire);
        finish();
    }

    private class QuestionnairePagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        /**
         * The order decides page indexes: 0 is gender and 1 is genre, which pageJump and
         * onPageSelected depend on.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public QuestionnairePagerAdapter(FragmentManager fm) {
            super(fm);
            GenderSelectorFragment gender = new GenderSelectorFragment();
            GenreSelectorFragment genre = new GenreSelectorFragment();
            gender.setCallback(QuestionnaireActivity.this);
            genre.setCallback(QuestionnaireActivity.this);
            fragments.add(gender);
            fragments.add(genre);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getIconResId(int paramInt) {
            return R.drawable.selector_tutorial_indicator;
        }
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }
}
