package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Row view for the author's note; layoutID names the layout the base widget uses.
 */
public class AuthorMessageWidget extends CalroDorItemWidget {

    public AuthorMessageWidget(@NonNull Context context) {
        super(context);
    }

    public AuthorMessageWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthorMessageWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AuthorMessageWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int layoutID() {
        return R.layout.viewer_vertical_creator_note;
    }

    public View getSeparatorView(){
        // Assumes the layout has this view; if it lacks one, setVisibility throws a
        // NullPointerException.
        View view =  findViewById(R.id.separator_tv);
        // Shows the separator each time it is fetched; nothing here hides it again.
        view.setVisibility(VISIBLE);
        return view;
    }

    /**
     * The id must point to a TextView in this layout, or the cast fails or setText throws on null.
     */
    public void setType(String note, int id){
        TextView textView = findViewById(id);
        textView.setText(note);

    }
}
