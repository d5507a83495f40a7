package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.model.data.TextData;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import display.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plain text row, styled by PaddingFactory according to TextData's type.
 */
public class TextHolder extends ToonViewHolder<TextData> {
    public TextHolder(@NotNull View itemView) {
        super(itemView);
        setUI(itemView);
    }

    @Override
    public void bind(@NotNull TextData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        TextView textView = (TextView) itemView;
        // Background is reset on every bind so a recycled view does not keep an old color.
        textView.setBackgroundColor(Color.WHITE);
        PaddingFactory.setTextPadding(textView, data);
    }

    private void setUI(View view) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rootParams);
    }

    public static class PaddingFactory {
        public static final String COMMENT_TITLE = "commentTitle";
        public static final String VIEWER_STATE = "viewerState";

        public static void setTextPadding(TextView textView, TextData textData) {
            // Switching on a String throws NullPointerException when the type is null; unknown
            // types leave the view as it was.
            switch (textData.getType()) {
                case COMMENT_TITLE:
                    textView.setPadding(DensityUtils.dpToPx(LineWebtoonApplication.getContext(), 14.0f),
                            DensityUtils.dpToPx(LineWebtoonApplication.getContext(), 35.0f), 0, 0);
                    // The size goes through DensityUtils.toTextSize and then to setTextSize, which
                    // takes sp.
                    textView.setTextSize(DensityUtils.toTextSize(LineWebtoonApplication.getContext(), 6.0f));
                    textView.setTextColor(Color.BLACK);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setText(textData.getText());
                    break;
                case VIEWER_STATE:
                    // Every status other than REST shows "完结", the finished-series label.
                    String titleStatus = textData.getViewerData().getTitleStatus() == TitleStatus.REST ? "暂停更新" : "完结";
                    // No setText of the raw data here; the label comes only from the title status.
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.hiauts_color));
                    textView.setPadding(DensityUtils.dpToPx(LineWebtoonApplication.getContext(), 14.0f),
                            DensityUtils.dpToPx(LineWebtoonApplication.getContext(), 16.0f), 0, 0);
                    textView.setTextSize(DensityUtils.toTextSize(LineWebtoonApplication.getContext(), 5.0f));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setText(titleStatus);
                    break;
            }
        }
    }
}
