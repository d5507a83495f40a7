package com.naver.linewebtoon.my.adapter.holder;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import java.text.MessageFormat;

import app.home.exposure.Analytics;

import app.session.AppPreferences;

import listener.CommentListListener;

/**
 * Header with the comic and novel tabs and the sort menu; every change is reported as a type and
 * sort pair.
 */
public class TypeViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

    private final TextView comicText;
    private final TextView novelText;
    private final TextView sortText;
    private final View sortIcon;

    private final CommentListListener listener;
    private int selectedType;
    private int sortType;
    private PopupMenu sortMenu;

    public TypeViewHolder(@NonNull View itemView, CommentListListener listener) {
        super(itemView);
        this.listener = listener;
        this.comicText = itemView.findViewById(R.id.type_layout_comic_text);
        this.novelText = itemView.findViewById(R.id.type_layout_novel_text);
        this.sortText = itemView.findViewById(R.id.type_layout_sort_text);
        this.sortIcon = itemView.findViewById(R.id.type_layout_sort_img);
        this.sortText.setOnClickListener(this::onSortTextClick);
        this.sortIcon.setOnClickListener(this::onSortIconClick);
        this.comicText.setOnClickListener(this::onComicClick);
        this.novelText.setOnClickListener(this::onNovelClick);
    }

    private void selectComic() {
        selectedType = 1;
        comicText.setSelected(true);
        novelText.setSelected(false);
        // Type 1 means comics and type 2 means novels. The sort type is sent along so the listener
        // always gets both values.
        listener.onTypeChanged(1, sortType);
    }


    private void selectNovel() {
        selectedType = 2;
        comicText.setSelected(false);
        novelText.setSelected(true);
        listener.onTypeChanged(2, sortType);
    }

    private void showSortMenu() {
        // The menu is built once on first use and reused after that.
        if (sortMenu == null) {
            sortMenu = new PopupMenu(itemView.getContext(), sortText);
            sortMenu.getMenuInflater()
                    .inflate(R.menu.my_subscribe_title_sort_menu, sortMenu.getMenu());
            sortMenu.setOnMenuItemClickListener(this);
        }
        sortMenu.show();
        Analytics.logAction("follow-us-page_sequence-btn","关注我们页-排序按钮");
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.sort_bt_update) {
            sortType = 0;
            AppPreferences.getInstance().setShowMySubscribeSortType(0);
            Analytics.logAction("follow-us-page_sequence-update-btn","关注我们页-点击排序后选最近更新");
        } else if (itemId == R.id.sort_by_subscribe) {
            sortType = 1;
            AppPreferences.getInstance().setShowMySubscribeSortType(1);
            Analytics.logAction("follow-us-page_sequence-follow-btn","关注我们页-点击排序后选最新关注");
        }
        sortText.setText(item.getTitle());
        // The listener is called even when an unknown item was picked, with the sort left
        // unchanged.
        listener.onTypeChanged(selectedType, sortType);
        return false;
    }

    /**
     * The sort label and the sortType field both come from the stored preference.
     */
    public void bind(int selectedType, int comicCount, int novelCount, boolean showSort, boolean updateEdit) {
        this.selectedType = selectedType;
        sortType = AppPreferences.getInstance().getShowMySubscribeSortType();
        if (sortType == 0) {
            sortText.setText("最近更新");
        } else {
            sortText.setText("最新关注");
        }
        // In edit mode the counts are labelled "items"; otherwise they are labelled "titles".
        if (updateEdit) {
            comicText.setText(MessageFormat.format("漫画{0}条", comicCount));
            novelText.setText(MessageFormat.format("小说{0}条", novelCount));
        } else {
            comicText.setText(MessageFormat.format("漫画{0}部", comicCount));
            novelText.setText(MessageFormat.format("小说{0}部", novelCount));
        }
        // Any selectedType other than 1 or 2 leaves the tab selection state as it was.
        if (selectedType == 2) {
            comicText.setSelected(false);
            novelText.setSelected(true);
        } else if (selectedType == 1) {
            comicText.setSelected(true);
            novelText.setSelected(false);
        }
        if (showSort) {
            sortText.setVisibility(View.VISIBLE);
            sortIcon.setVisibility(View.VISIBLE);
        } else {
            sortText.setVisibility(View.GONE);
            sortIcon.setVisibility(View.GONE);
        }
    }


    private void onSortTextClick(View v) {
        showSortMenu();
    }

    private void onSortIconClick(View v) {
        showSortMenu();
    }

    private void onComicClick(View v) {
        selectComic();
    }

    private void onNovelClick(View v) {
        selectNovel();
    }
}
