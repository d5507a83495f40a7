package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.naver.linewebtoon.cn.R;

/**
 * Text view that colours each occurrence of its highlight words in the text it shows. The words
 * are given as strings or string resource ids, before or after the text.
 */
public class HighlightTextView extends AppCompatTextView {
    private String[] highlights = new String[0];

    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlights(String[] words) {
        highlights = words == null ? new String[0] : words;
        setText(getText().toString());
    }

    public void setHighlights(int[] wordIds) {
        String[] words = new String[wordIds.length];
        for (int i = 0; i < wordIds.length; i++) {
            words[i] = getContext().getString(wordIds[i]);
        }
        setHighlights(words);
    }

    public void setHighlightWords(String[] words) {
        setHighlights(words);
    }

    public void setHighlightResIds(int[] wordIds) {
        setHighlights(wordIds);
    }

    public void setHighlightTexts(int[] wordIds) {
        setHighlights(wordIds);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || highlights == null || highlights.length == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        int color = ContextCompat.getColor(getContext(), R.color.highlight_text);
        for (String word : highlights) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            for (int i = plain.indexOf(word); i >= 0; i = plain.indexOf(word, i + word.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
