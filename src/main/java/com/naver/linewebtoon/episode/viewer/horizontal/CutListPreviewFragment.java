/*
 * Reads the episode and the selected index from its arguments when the view is created. It then
 * fills a three-column grid whose items load thumbnails from the image server, show the like count
 * kept for their index and mark the selected cut. updateCounts may run before or after the view
 * exists: counts are kept in fields, and once the view is there the comment text and grid are
 * refreshed. A tapped item calls moveToCut on the parent fragment.
 */
package com.naver.linewebtoon.episode.viewer.horizontal;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import java.util.List;

import app.session.AppPreferences;

/**
 * All cuts of the shown episode as a grid ("view all" of the cut viewer), the selected one
 * marked, with the episode's comment count; a tapped cut is opened in the cut viewer.
 * Arguments: "viewerData" (the episode) and "selectCut" (index of the shown cut).
 */
public class CutListPreviewFragment extends Fragment {

    /**
     * Like counts keyed by image index; an index without an entry shows an empty label.
     */
    private SparseArray<Integer> likeItCounts = new SparseArray<>();
    private int commentTotal;
    private TextView commentCountView;
    private RecyclerView.Adapter<?> adapter;

    public void updateCounts(SparseArray<Integer> likeItCounts, int commentTotal) {
        // A null map becomes an empty one, so the adapter's lookups never meet null.
        this.likeItCounts = likeItCounts != null ? likeItCounts : new SparseArray<>();
        this.commentTotal = commentTotal;
        // commentCountView is set in onViewCreated just before the adapter, so a non-null value
        // means the adapter exists too.
        if (commentCountView != null) {
            commentCountView.setText(String.valueOf(commentTotal));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_cut_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry both keys; a missing selectCut reads as 0, selecting the first
        // cut.
        final EpisodeViewerData viewerData = getArguments().getParcelable("viewerData");
        final int selected = getArguments().getInt("selectCut");
        commentCountView = view.findViewById(R.id.cut_preview_comment_count);
        commentCountView.setText(String.valueOf(commentTotal));
        RecyclerView list = view.findViewById(R.id.cut_preview_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final List<ImageInfo> images = viewerData.getImageInfoList();
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewer_cut_preview_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                ImageView thumbnail = holder.itemView.findViewById(R.id.cut_preview_thumbnail);
                // The image url is appended to the image server address from AppPreferences.
                Glide.with(thumbnail).load(AppPreferences.getInstance().getImageServer()
                        + images.get(position).getUrl()).into(thumbnail);
                Integer likes = likeItCounts.get(position);
                ((TextView) holder.itemView.findViewById(R.id.cut_preview_like_count))
                        .setText(likes == null ? "" : String.valueOf(likes));
                // Selection is fixed to the index from the arguments and does not follow later
                // moves.
                holder.itemView.setSelected(position == selected);
                // The grid position is the image index. Passed with the episode number, it goes to
                // the parent, which must be a CutViewerFragment or the cast fails.
                holder.itemView.setOnClickListener(v -> ((CutViewerFragment) getParentFragment())
                        .moveToCut(viewerData.getEpisodeNo(), position));
            }

            @Override
            public int getItemCount() {
                // An episode without an image list shows an empty grid.
                return images == null ? 0 : images.size();
            }
        };
        list.setAdapter(adapter);
        // Brings the selected cut into view on opening; with three columns, index 7 lands in the
        // third row.
        list.scrollToPosition(selected);
    }
}
