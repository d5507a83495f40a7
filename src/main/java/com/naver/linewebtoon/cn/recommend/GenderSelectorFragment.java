package com.naver.linewebtoon.cn.recommend;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice gender question; tapping an option reports "B" or "G" through saveGender, since
 * the selector type is 0.
 */
public class GenderSelectorFragment extends QuestionnaireBaseFragment {

    @Override
    public List<QuestionnaireOption> getOptions() {
        List<QuestionnaireOption> optionList = new ArrayList<QuestionnaireOption>();
        // The result codes "B" and "G", not the labels, are what get saved.
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_male_on, R.drawable.btn_survey_male,
                "男生", "B", false));
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_female_on, R.drawable.btn_survey_female,
                "女生", "G", false));
        return optionList;
    }

    @Override
    public int getSelectorType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.questionnaire_sex;
    }
}
