/*
 * Only the selected state changes after construction. QuestionnaireAdapter reads the option to
 * choose between its two drawable resource ids and to hide the label when name is null.
 */
package com.naver.linewebtoon.cn.recommend.model;

/**
 * One answer of a questionnaire page: its pictures for the chosen and normal state, its label
 * (may be null), the code it answers with and whether it is chosen.
 */
public class QuestionnaireOption {

    private final int selectedDrawable;
    private final int drawable;
    private final String name;
    private final String result;
    /**
     * The one field a page changes; the adapter must redraw for the cell to follow.
     */
    private boolean selected;

    public QuestionnaireOption(int selectedDrawable, int drawable, String name, String result, boolean selected) {
        this.selectedDrawable = selectedDrawable;
        this.drawable = drawable;
        this.name = name;
        this.result = result;
        this.selected = selected;
    }

    public int getSelectedDrawable() {
        return selectedDrawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
