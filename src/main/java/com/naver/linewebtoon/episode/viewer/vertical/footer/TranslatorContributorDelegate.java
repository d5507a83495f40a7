/*
 * Builds a single text row from the translators passed in at construction. It joins their
 * nicknames with ", " and fills them into a string format.
 */
package com.naver.linewebtoon.episode.viewer.vertical.footer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.ViewerViewHolder;
import com.naver.linewebtoon.title.translation.model.Translator;

import java.util.ArrayList;
import java.util.List;

/** The translators of the episode, by their nicknames. */
public class TranslatorContributorDelegate extends FooterItemDelegate {

    private final List<Translator> translators;

    public TranslatorContributorDelegate(Context context, TitleType titleType, EpisodeViewerData viewerData,
                                         List<Translator> translators) {
        super(context, R.layout.viewer_footer_text_row);
        this.translators = translators;
    }

    @Override
    public void bind(ViewerViewHolder holder) {
        // The names are gathered again on each bind, in list order.
        List<String> names = new ArrayList<>();
        // Example: nicknames A and B give "A, B". An empty list gives no names in the text.
        for (Translator translator : translators) {
            names.add(translator.getNickName());
        }
        ((TextView) holder.itemView).setText(context.getString(R.string.viewer_translators,
                TextUtils.join(", ", names)));
    }
}
