/*
 * Draws one questionnaire option per grid cell from a list the adapter holds but does not copy.
 * Selection lives in each QuestionnaireOption, so after a page changes an option's flag the
 * adapter must redraw before the cell follows. getView picks the selected or normal drawable
 * resource and mirrors the flag onto the cell with setSelected, for selector-based backgrounds.
 */
package com.naver.linewebtoon.cn.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireOption;

import java.util.List;

/**
 * Grid cells of a questionnaire page: the option's picture for its state and, where it has one,
 * its label. The selector type (0 gender, 1 age, 2 genre) is kept for the page it serves.
 */
public class QuestionnaireAdapter extends BaseAdapter {

    private final Context context;
    private final int selectorType;
    private final List<QuestionnaireOption> options;

    public QuestionnaireAdapter(Context context, int selectorType, List<QuestionnaireOption> options) {
        this.context = context;
        this.selectorType = selectorType;
        this.options = options;
    }

    public int getSelectorType() {
        return selectorType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached for it.
        return options == null ? 0 : options.size();
    }

    @Override
    public QuestionnaireOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Options have no id of their own, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.questionnaire_item, parent, false);
        QuestionnaireOption option = getItem(position);
        ImageView image = view.findViewById(R.id.questionnaire_item_image);
        TextView name = view.findViewById(R.id.questionnaire_item_name);
        image.setImageResource(option.isSelected() ? option.getSelectedDrawable() : option.getDrawable());
        view.setSelected(option.isSelected());
        name.setText(option.getName());
        // The label is hidden only for a null name; an empty name keeps an empty, visible label.
        name.setVisibility(option.getName() == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
