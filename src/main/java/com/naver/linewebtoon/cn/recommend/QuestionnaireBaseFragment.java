package com.naver.linewebtoon.cn.recommend;

import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.adapter.QuestionnaireAdapter;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireCallback;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireOption;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

/**
 * Shared grid of questionnaire options; subclasses supply the options, the layout and the selector
 * type. The callback must be set before the first tap, since it is used without a null check.
 */
public abstract class QuestionnaireBaseFragment extends OrmBaseFragment {
    protected QuestionnaireAdapter adapter;
    protected GridView gridView;
    protected List<QuestionnaireOption> options;

    protected QuestionnaireCallback callback;

    public void setCallback(QuestionnaireCallback callback) {
        this.callback = callback;
    }

    public abstract List<QuestionnaireOption> getOptions();

    /**
     * 0: gender, 1: age, 2: genre
     */
    public abstract int getSelectorType();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        // Options are read once per view creation, and the adapter shares this list, so changing
        // selection flags here updates the grid after notifyDataSetChanged.
        options = getOptions();
        adapter = new QuestionnaireAdapter(getContext(), getSelectorType(), options);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                // Clearing every flag first keeps single-choice questions to exactly one selected
                // option.
                for (QuestionnaireOption option : options) {
                    option.setSelected(false);
                }
                QuestionnaireOption option = options.get(position);
                option.setSelected(true);
                adapter.notifyDataSetChanged();
                saveSelection(option.getResult(), option.getName());
            }
        });
    }

    /**
     * Only gender (0) and age (1) save on each tap; genre (2) saves through the confirm button
     * instead.
     */
    public void saveSelection(String result, String value) {
        switch (getSelectorType()) {
            case 0:
                callback.saveGender(result, value);
                break;
            case 1:
                callback.saveAge(result, value);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true at the first selected option; an empty list gives false.
     */
    public boolean hasSelection() {
        boolean hasSelection = false;
        for (QuestionnaireOption option : options) {
            hasSelection = option.isSelected();
            if (hasSelection) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for anything but the genre question. Every option appears with "1" or "0", so
     * unselected genres are sent too; duplicate result codes would overwrite each other.
     */
    public Map<String, String> getSelectionMap() {
        if (getSelectorType() != 2) {
            return null;
        }
        Map<String, String> selectionMap = new ArrayMap<String, String>();
        for (QuestionnaireOption option : options) {
            selectionMap.put(option.getResult(), option.isSelected() ? "1" : "0");
        }
        return selectionMap;
    }
}
