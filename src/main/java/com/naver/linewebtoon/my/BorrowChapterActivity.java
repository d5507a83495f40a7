/*
 * Shows one title's purchased or borrowed episodes in a plain list. initView reads the
 * FavoriteTitle from the "title" extra, sets the screen title, attaches the adapter and asks the
 * presenter to load by the title number. The presenter answers through showChapters, which refills
 * the chapters list and toggles the empty view. The inner adapter reads that same list, so the
 * list and the notify must change together.
 */
package com.naver.linewebtoon.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.model.EpisodeItem;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.payrecord.BorrowChapterBaseActivity;
import com.naver.linewebtoon.my.payrecord.BorrowChapterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The bought and borrowed chapters of one title of the purchase record (extra bundle key
 * "title", a FavoriteTitle).
 */
public class BorrowChapterActivity extends BorrowChapterBaseActivity<BorrowChapterPresenter> {

    /**
     * Shared with ChapterAdapter and filled only by showChapters.
     */
    private final List<EpisodeItem> chapters = new ArrayList<>();
    private TextView emptyView;

    /**
     * Without a "title" entry in the bundle, no title is set and nothing is loaded.
     */
    public static void launch(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, BorrowChapterActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public BorrowChapterPresenter createPresenter() {
        return new BorrowChapterPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        emptyView = findViewById(R.id.borrow_chapter_empty);
        FavoriteTitle title = getIntent().getParcelableExtra("title");
        if (title != null) {
            setTitle(title.getTitleName());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChapterAdapter());
        // With no title, showChapters is never called, so the empty view keeps its layout's
        // visibility.
        if (title != null) {
            getPresenter().load(title.getTitleNo());
        }
    }

    public void showChapters(List<EpisodeItem> items) {
        // items must be non-null, since ArrayList.addAll throws on null.
        chapters.clear();
        chapters.addAll(items);
        // The whole list was replaced, so the whole adapter is refreshed.
        recyclerView.getAdapter().notifyDataSetChanged();
        // E.g. 0 items makes the empty view VISIBLE; 3 items make it GONE.
        emptyView.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.borrow_chapter_item, parent, false);
            // Anonymous because RecyclerView.ViewHolder is abstract; rows are found by view id
            // when they are bound.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A row reads "purchased" when isPurchased is true and "borrowed" otherwise.
            EpisodeItem item = chapters.get(position);
            ((TextView) holder.itemView.findViewById(R.id.borrow_chapter_title)).setText(item.getEpisodeTitle());
            ((TextView) holder.itemView.findViewById(R.id.borrow_chapter_state))
                    .setText(item.isPurchased() ? R.string.my_chapter_purchased : R.string.my_chapter_borrowed);
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }
    }
}
