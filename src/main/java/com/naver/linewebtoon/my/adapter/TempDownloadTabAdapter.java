package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.my.adapter.holder.TempDownloadListHolder;
import com.naver.linewebtoon.my.model.bean.DownloadEpisode4Check;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import java.util.List;

import listener.EmptyListener;

/**
 * Download list with no header, empty view or extra rows: position maps directly to items.
 */
public class TempDownloadTabAdapter extends AbstractTabAdapter3<DownloadEpisode4Check,DownloadEpisode, RankTitle> {

    private final EmptyListener emptyListener;

    public TempDownloadTabAdapter(Context context, EmptyListener emptyListener) {
        super(context);
        this.emptyListener = emptyListener;
    }

    @Override
    public void onItemsChanged() {
        // Only reports emptiness; the adapter does not notify the view itself here.
        if (items.size() == 0) {
            emptyListener.onEmpty();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TempDownloadListHolder pub = (TempDownloadListHolder) holder;
        // No offset, since there is no header row, unlike the other tab adapters.
        pub.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TempDownloadListHolder(LayoutInflater.from(context).inflate(R.layout.my_webtoon_editable_item, parent, false), requestManager, context, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void addItem(List<DownloadEpisode4Check> items, DownloadEpisode item) {
        items.add(new DownloadEpisode4Check(item));
    }
}
