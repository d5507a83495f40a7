/*
 * Builds a single-choice ListView of language names from the languageList argument and checks each
 * entry whose code equals selectedLanguage. A tap forwards its position and id to the listener set
 * through setOnLanguageClickListener, if one is set, and then dismisses the dialog.
 */
package com.naver.linewebtoon.title.translation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.naver.linewebtoon.title.translation.model.TranslationLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the translation languages of its arguments ("languageList", "selectedLanguage" checked);
 * a tap hands the position to the listener and closes the dialog.
 */
public class LanguageChooserDialog extends DialogFragment {

    private AdapterView.OnItemClickListener onLanguageClickListener;

    public void setOnLanguageClickListener(AdapterView.OnItemClickListener listener) {
        onLanguageClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<TranslationLanguage> languages = getArguments().getParcelableArrayList("languageList");
        String selected = getArguments().getString("selectedLanguage");
        // Names are added in list order, so a row position handed to the listener indexes the
        // languages list directly.
        List<String> names = new ArrayList<>();
        ListView listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < languages.size(); i++) {
            names.add(languages.get(i).getLanguageName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < languages.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null selection checks any language
            // whose code is null.
            if (TextUtils.equals(languages.get(i).getLanguageCode(), selected)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onLanguageClickListener != null) {
                onLanguageClickListener.onItemClick(parent, view, position, id);
            }
            // Lets the dialog close even after the host's state has been saved.
            dismissAllowingStateLoss();
        });
        return new AlertDialog.Builder(requireContext()).setView(listView).create();
    }
}
