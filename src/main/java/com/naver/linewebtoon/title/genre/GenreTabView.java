/*
 * A tappable text that carries one CustomGenre value and hands it to its listener on each tap.
 * Both must be set first; a tap with either missing does nothing. The view keeps no selected
 * state, so tapping the same tab again reports again.
 */
package com.naver.linewebtoon.title.genre;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.linewebtoon.title.genre.model.CustomGenre;

/** One tab of the genre page header's filter rows: a text that reports its filter value when tapped. */
public class GenreTabView extends AppCompatTextView {

    public interface OnTabSelectedListener {
        void onSelected(CustomGenre genre);
    }

    private CustomGenre genre;
    private OnTabSelectedListener listener;

    public GenreTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && genre != null) {
                listener.onSelected(genre);
            }
        });
    }

    public void setGenre(CustomGenre genre) {
        this.genre = genre;
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
