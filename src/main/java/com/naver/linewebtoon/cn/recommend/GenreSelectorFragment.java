package com.naver.linewebtoon.cn.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.GenreLoader;
import com.naver.linewebtoon.cn.recommend.model.GenreImageSelector;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireOption;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice genre question; selections are only saved when the confirm button is pressed.
 */
public class GenreSelectorFragment extends QuestionnaireBaseFragment {
    TextView confirmButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = (TextView) view.findViewById(R.id.btn_confirm);
        // Pressing confirm with nothing selected does nothing, so an empty genre map is never
        // sent.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (hasSelection()) {
                    callback.saveGenre(getSelectionMap());
                }
            }
        });

        // This replaces the base class's single-choice listener, so it must run after
        // super.onViewCreated; otherwise tapping would clear other genres and call saveSelection.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                QuestionnaireOption option = options.get(position);
                // Toggles instead of exclusive selection, so several genres can be selected at
                // once.
                option.setSelected(!option.isSelected());
                adapter.notifyDataSetChanged();
                if (hasSelection()) {
                    // The confirm button's selected state mirrors whether at least one genre is
                    // chosen.
                    confirmButton.setSelected(true);
                } else {
                    confirmButton.setSelected(false);
                }
            }
        });
    }

    @Override
    public List<QuestionnaireOption> getOptions() {
        return loadGenreOptions();
    }

    @Override
    public int getSelectorType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.questionnaire_genre;
    }

    /**
     * One option per loaded genre, in loader order; each genre code must have a GenreImageSelector
     * entry, since findByCode's result is used without a null check.
     */
    private List<QuestionnaireOption> loadGenreOptions() {
        List<QuestionnaireOption> optionList = new ArrayList<QuestionnaireOption>();
        GenreLoader genreLoader = new GenreLoader(getHelper());
        List<Genre> genres = genreLoader.loadGenres();
        for (Genre genre : genres) {
            GenreImageSelector selector = GenreImageSelector.findByCode(genre.getCode());
            optionList.add(new QuestionnaireOption(selector.getSelectedDrawable(), selector.getDrawable(),
                    genre.getName(), selector.getParamter(), false));
        }
        return optionList;
    }
}
