package com.naver.linewebtoon.my.adapter.holder;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import app.home.exposure.Analytics;

import app.session.AppPreferences;

/**
 * Sort header whose menu choice is saved as 0 (latest update) or 1 (latest follow).
 */
public class SubscribeSortHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

    private SortChangeListener sortListener;
    private TextView sortText;


    /**
     * The sort text is the holder's view; the listener, which may be null, hears of each choice.
     */
    protected SubscribeSortHolder(TextView sortText, SortChangeListener sortListener) {
        super(sortText);
        this.sortText = sortText;
        this.sortListener = sortListener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.sort_bt_update) {
            AppPreferences.getInstance().setShowMySubscribeSortType(0);
            Analytics.logAction("follow-us-page_sequence-update-btn","关注我们页-点击排序后选最近更新");
        } else if (itemId == R.id.sort_by_subscribe) {
            AppPreferences.getInstance().setShowMySubscribeSortType(1);
            Analytics.logAction("follow-us-page_sequence-follow-btn","关注我们页-点击排序后选最新关注");
        }
        sortText.setText(item.getTitle());
        if(sortListener != null) {
            sortListener.onSortChanged();
        }
        // Returning false leaves the menu event unconsumed.
        return false;
    }


    public interface SortChangeListener{
        void onSortChanged();
    }
}
