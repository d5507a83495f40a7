/*
 * Feeds a RecyclerView two fixed header rows and then the accumulated titles, so every title
 * position is offset by HEADER_COUNT both when counting rows and when looking up a title. Pages
 * appended through setTitles build up until clear empties them, and setLanguageName redraws only
 * the selector row. Taps on the selector row go to whatever header listener is set at the moment
 * of the tap.
 */
package com.naver.linewebtoon.title.translation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The fan-translated titles: row 0 is the help banner (its layout calls the activity's
 * onClickHeader), row 1 the language selector, then one cell per title.
 */
class TranslatedTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows before the first title; getTitle subtracts it, so position 2 maps to titles index 0 and
     * position 5 to index 3.
     */
    private static final int HEADER_COUNT = 2;
    /**
     * The two header types equal their row positions, which lets getItemViewType return a header's
     * position as its type and setLanguageName pass TYPE_LANGUAGE as a position.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_LANGUAGE = 1;
    private static final int TYPE_TITLE = 2;

    private final LayoutInflater inflater;
    private final List<TranslatedTitle> titles = new ArrayList<>();
    private View.OnClickListener onHeaderClickListener;
    private String languageName;

    TranslatedTitleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    void setOnHeaderClickListener(View.OnClickListener listener) {
        onHeaderClickListener = listener;
    }

    void setLanguageName(String languageName) {
        this.languageName = languageName;
        // Redraws just row 1, since TYPE_LANGUAGE doubles as the selector's position.
        notifyItemChanged(TYPE_LANGUAGE);
    }

    /** Adds a page of titles after those already shown. */
    void setTitles(List<TranslatedTitle> page) {
        // A null page appends nothing but still refreshes every row.
        if (page != null) {
            titles.addAll(page);
        }
        notifyDataSetChanged();
    }

    void clear() {
        titles.clear();
        notifyDataSetChanged();
    }

    int getTitleCount() {
        return titles.size();
    }

    TranslatedTitle getTitle(int position) {
        int index = position - HEADER_COUNT;
        // Header positions give a negative index and positions past the end give an index beyond
        // the list; both return null.
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position < HEADER_COUNT ? position : TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        return HEADER_COUNT + titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_BANNER ? R.layout.fan_translation_banner
                : viewType == TYPE_LANGUAGE ? R.layout.fan_translation_language : R.layout.fan_translation_title_item;
        View view = inflater.inflate(layout, parent, false);
        if (viewType == TYPE_LANGUAGE) {
            // The listener is read at tap time, so one set after the row was created still gets
            // the click; while none is set the tap does nothing.
            view.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onClick(v);
                }
            });
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_LANGUAGE) {
            ((TextView) holder.itemView.findViewById(R.id.language_name)).setText(languageName);
        } else if (type == TYPE_TITLE) {
            // A title row lies at position 2 or later and below getItemCount, so getTitle returns
            // a title here.
            TranslatedTitle title = getTitle(position);
            ((TextView) holder.itemView.findViewById(R.id.title_name)).setText(title.getTitleName());
            ((TextView) holder.itemView.findViewById(R.id.team_name)).setText(title.getTeamName());
        }
    }
}
