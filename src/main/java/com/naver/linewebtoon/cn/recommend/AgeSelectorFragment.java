package com.naver.linewebtoon.cn.recommend;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice age question; tapping an option reports its result string through saveAge, since
 * the selector type is 1.
 */
public class AgeSelectorFragment extends QuestionnaireBaseFragment {

    @Override
    public List<QuestionnaireOption> getOptions() {
        // Result codes run "0" to "4" in display order, so reordering entries changes which code
        // each age button sends.
        List<QuestionnaireOption> optionList = new ArrayList<QuestionnaireOption>();
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_age_14_on, R.drawable.btn_survey_age_14,
                null, "0", false));
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_age_18_on, R.drawable.btn_survey_age_18, null,
                "1", false));
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_age_24_on, R.drawable.btn_survey_age_24, null,
                "2", false));
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_age_30_on, R.drawable.btn_survey_age_30, null,
                "3", false));
        optionList.add(new QuestionnaireOption(R.drawable.btn_survey_age_31_on, R.drawable.btn_survey_age_31, null,
                "4", false));
        return optionList;
    }

    @Override
    public int getSelectorType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.questionnaire_age;
    }
}
