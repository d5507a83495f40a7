package com.naver.linewebtoon.title.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.RankTitleThumbnailView;
import com.naver.linewebtoon.title.rank.RankType;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import transform.RoundedCornersTransform;

import java.util.List;
import java.util.Map;

/**
 * Binds ranking rows in two layouts: position 0 uses RankTopViewHolder and every other position
 * uses TopRatedViewHolder. Call setData and then notifyDataSetChanged; setData alone does not
 * refresh the list.
 */
public class RankTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RankTitle> titles;
    private Map<String, Genre> genreMap;

    public RankTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * genreMap may be null for the novel ranking. Binding only reads it when the rank type is not
     * NOVEL, so a null map is safe only while every title in the list is a novel.
     */
    public void setData(List<RankTitle> titles, Map<String, Genre> genreMap) {
        this.genreMap = genreMap;
        this.titles = titles;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for an empty list or an out-of-range position, and the row is then
        // left unbound. Its views keep whatever a recycled holder showed last.
        final RankTitle rankTitle = getItem(position);
        if (rankTitle == null || rankTitle.getTitle() == null) {
            return;
        }
        // View type 0 is every row except the first, so this branch handles the list rows, not the
        // top item.
        if (getItemViewType(position) == 0) {
            final WebtoonTitle webtoonTitle = rankTitle.getTitle();
            TopRatedViewHolder previewViewHolder = (TopRatedViewHolder) holder;
            Glide.with(context)
                    .load(ImageUrlUtils.getImageUrl(webtoonTitle.getThumbnail()))
                    .dontAnimate()
                    .transform(new CenterCrop(),
                            new RoundedCornersTransform(context, 4))
                    .into(previewViewHolder.thumbnail);
            // The rank type string is compared with the enum name. A null rank type would throw
            // here.
            if (!rankTitle.getRankType().equals(RankType.NOVEL.name())) {
                Genre genre = this.genreMap.get(webtoonTitle.getRepresentGenre());
                if (genre != null) {
                    // When the genre code has no entry in the map, the text is not reset, so a
                    // recycled row can keep the previous row's genre.
                    previewViewHolder.genre.setText(genre.getName());
                }
                previewViewHolder.novelImg.setVisibility(View.GONE);
                // titleType is written onto the shared model during bind. The fragment's click
                // handler reads it to choose between the novel screen (2) and the episode screen
                // (1).
                webtoonTitle.setTitleType(1);
            } else {
                previewViewHolder.novelImg.setVisibility(View.VISIBLE);
                // For novels, the represent-genre field already holds the genre name, so it is
                // shown as is and not looked up in the map.
                previewViewHolder.genre.setText(webtoonTitle.getRepresentGenre());
                webtoonTitle.setTitleType(2);
            }
            previewViewHolder.title.setText(webtoonTitle.getTitleName());
            ServiceTitle.setLikeCount(previewViewHolder.likeCount, webtoonTitle);
            previewViewHolder.rank.setText(String.valueOf(rankTitle.getPlace()));
            previewViewHolder.icon.setVisibility(View.GONE);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            previewViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(webtoonTitle, false);
                    }
                }
            });
            // Both branches set the visibility explicitly, so a recycled holder never keeps the
            // previous row's state.
            if (webtoonTitle.isShowTeenagerHideIcon()) {
                ((TopRatedViewHolder) holder).hideLayout.setVisibility(View.VISIBLE);
            } else {
                ((TopRatedViewHolder) holder).hideLayout.setVisibility(View.GONE);
            }
        } else {
            final RankTopViewHolder rankTopViewHolder = (RankTopViewHolder) holder;
            final boolean isNovel = rankTitle.getRankType().equals(RankType.NOVEL.name());
            rankTopViewHolder.bind(rankTitle.getTitle(), this.genreMap, isNovel);
            rankTopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        WebtoonTitle webtoonTitle = rankTitle.getTitle();
                        // Here titleType is set only on click, unlike list rows, which set it
                        // during bind. The click handler needs it either way.
                        webtoonTitle.setTitleType(isNovel ? 2 : 1);
                        // true marks the top item; only clicks carrying this flag are reported to
                        // statistics.
                        listener.onItemClick(webtoonTitle, true);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.top_title_list_item, parent, false);
            return new TopRatedViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.rank_top_item_layout, parent, false);
            return new RankTopViewHolder(view);
        }
    }

    public RankTitle getItem(int position) {
        // A position at or beyond the list size returns null instead of throwing, for example
        // position 5 in a list of 5.
        if (ListUtils.isEmpty(titles) || titles.size() <= position) {
            return null;
        }
        return titles.get(position);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(titles) ? 0 : titles.size();
    }

    // The first item uses the large top layout, all others the list layout
    @Override
    public int getItemViewType(int position) {
        // Position 0 returns 1, the top layout, and every other position returns 0, the list
        // layout. onCreateViewHolder and onBindViewHolder depend on this mapping.
        return position == 0 ? 1 : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(WebtoonTitle title, boolean isTopItem);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class TopRatedViewHolder extends RecyclerView.ViewHolder {

        TitleThumbnailView thumbnail;
        TextView genre;
        TextView title;
        TextView rank;
        TextView likeCount;
        ImageView icon;
        View hideLayout;
        View novelImg;

        public TopRatedViewHolder(View itemView) {
            super(itemView);
            // The field is typed TitleThumbnailView, but the inflated view is cast to
            // RankTitleThumbnailView, so the layout must provide that subclass.
            this.thumbnail = (RankTitleThumbnailView) itemView.findViewById(R.id.top_rated_image);
            this.genre = (TextView) itemView.findViewById(R.id.top_rated_genre);
            this.title = (TextView) itemView.findViewById(R.id.top_rated_title);
            this.rank = (TextView) itemView.findViewById(R.id.top_rated_rank);
            this.likeCount = (TextView) itemView.findViewById(R.id.likeit_count);
            this.icon = (ImageView) itemView.findViewById(R.id.icon_sliding_view);
            this.hideLayout = itemView.findViewById(R.id.rank_hide_layout);
            this.novelImg = itemView.findViewById(R.id.rank_novel_img);
        }
    }
}
