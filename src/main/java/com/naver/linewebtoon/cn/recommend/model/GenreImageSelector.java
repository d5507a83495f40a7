package com.naver.linewebtoon.cn.recommend.model;

import com.naver.linewebtoon.cn.R;

/**
 * 点击个性化推荐的Genre选项后赋予不同的图片素材
 */
public enum GenreImageSelector {

    /**
     * Each entry holds a lookup code, a lowercase parameter name, and the drawables for the normal
     * and selected states.
     */
    FILMADAPTATION("FILMADAPTATION", "filmadaptation", R.drawable.btn_survey_film, R.drawable.btn_survey_film_on),

    LOVE("LOVE", "love", R.drawable.btn_survey_love, R.drawable.btn_survey_love_on),

    COMEDY("COMEDY", "comedy", R.drawable.btn_survey_comedy, R.drawable.btn_survey_comedy_on),

    FANTASY("FANTASY", "fantasy", R.drawable.btn_survey_fantasy, R.drawable.btn_survey_fantasy_on),

    BOY("BOY", "boy", R.drawable.btn_survey_boy, R.drawable.btn_survey_boy_on),

    HEALING("HEALING", "healing", R.drawable.btn_survey_healing, R.drawable.btn_survey_healing_on),

    SUSPENSE("SUSPENSE", "suspense", R.drawable.btn_survey_suspense, R.drawable.btn_survey_suspense_on),

    ANCIENTCHINESE("ANCIENTCHINESE", "ancientchinese", R.drawable.btn_survey_ancient, R.drawable.btn_survey_ancient_on),

    CAMPUS("CAMPUS", "campus", R.drawable.btn_survey_campus, R.drawable.btn_survey_campus_on),

    METROPOLIS("METROPOLIS", "metropolis", R.drawable.btn_survey_metropolis, R.drawable.btn_survey_metropolis_on),

    INSPIRATIONAL("INSPIRATIONAL", "inspirational", R.drawable.btn_survey_inspirational,
            R.drawable.btn_survey_inspirational_on),

    TERMINATION("TERMINATION", "termination", R.drawable.btn_survey_completed, R.drawable.btn_survey_completed_on),

    DEFAULT("DEFAULT", "default", R.drawable.btn_survey_default, R.drawable.btn_survey_default_on),;

    private final String code;
    private final String paramter;
    private final int drawable;
    private final int selectedDrawable;

    private GenreImageSelector(String code, String paramter, int drawable, int selectedDrawable) {
        this.code = code;
        this.paramter = paramter;
        this.drawable = drawable;
        this.selectedDrawable = selectedDrawable;
    }

    public String getCode() {
        return code;
    }

    public String getParamter() {
        return paramter;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getSelectedDrawable() {
        return selectedDrawable;
    }

    /**
     * Matching is case-sensitive, so "love" does not match LOVE. Unknown codes fall back to
     * DEFAULT and never return null; a null code also gives DEFAULT because equals is called on
     * the stored code.
     */
    public static GenreImageSelector findByCode(String iCode) {
        for (GenreImageSelector value : values()) {
            if (value.getCode().equals(iCode)){
                return value;
            }
        }
        return DEFAULT;
    }
}
