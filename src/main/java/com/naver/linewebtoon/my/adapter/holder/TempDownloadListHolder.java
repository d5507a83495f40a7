package com.naver.linewebtoon.my.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.AuthorNameFormatter;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.my.DownloadEpisodeListActivity;
import com.naver.linewebtoon.my.model.bean.DownloadEpisode4Check;

import java.io.File;
import java.text.DateFormat;

import app.session.AppPreferences;

import analytics.AnalyticsTracker;

import listener.EditChangeListener;

/**
 * Row holder for one title with temporarily saved downloads; a click opens its downloaded episode
 * list, or toggles selection in edit mode.
 */
public class TempDownloadListHolder extends RecyclerView.ViewHolder {

    private final RequestManager glideManager;
    private final Context context;
    private final EditChangeListener listener;
    private final String downloadedDateFormat;
    private final DateFormat dateFormat;

    private TextView titleText;
    private TextView dateText;
    private TextView authorText;
    private ImageView thumbnail;
    private ImageView checkIcon;


    public TempDownloadListHolder(@NonNull View itemView, RequestManager glideManager,
                                  Context context, EditChangeListener listener) {
        super(itemView);
        bindViews(itemView);
        this.glideManager = glideManager;
        this.context = context;
        this.listener = listener;
        // The device's long date format is read once here, so a locale change only applies to
        // holders created later.
        this.dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
        this.downloadedDateFormat = context.getString(R.string.downloaded_date);
    }

    private void bindViews(View itemView) {
        titleText = itemView.findViewById(R.id.my_item_title);
        dateText = itemView.findViewById(R.id.my_item_event_date);
        thumbnail = itemView.findViewById(R.id.my_item_thumb);
        authorText = itemView.findViewById(R.id.my_item_author);
        checkIcon = itemView.findViewById(R.id.my_item_edit_check);
    }

    private void openEpisodeList(DownloadEpisode downloadEpisode) {
        // my-title-page_download_item、我的漫画_临时保存页_临时保存Item
        AnalyticsTracker.getInstance().trackClick("我的漫画_临时保存页_临时保存Item", "my-title-page_download_item");
        Intent intent = new Intent(context, DownloadEpisodeListActivity.class);
        intent.putExtra("titleNo", downloadEpisode.getTitleNo());
        intent.putExtra("title", downloadEpisode.getTitleName());
        context.startActivity(intent);
    }

    private void onItemClick(DownloadEpisode4Check data, DownloadEpisode downloadEpisode, View v) {
        boolean checked = data.isChecked();
        if (!data.isEditMode()) {
            openEpisodeList(downloadEpisode);
        } else {
            checkIcon.setImageResource(checked ? R.drawable.image_check_default_bt : R.drawable.image_check_pressed_bt);
            data.setChecked(!checked);
            if (listener != null) {
                listener.onEditChanged();
            }
        }
    }

    public void bind(DownloadEpisode4Check data) {
        DownloadEpisode downloadEpisode = data.getElement();
        checkIcon.setImageResource(data.getEditImageSrc());
        titleText.setText(downloadEpisode.getTitleName());
        // Local "file:" thumbnails are loaded from disk; anything else, including null, is
        // appended to the image server address.
        if (downloadEpisode.getTitleThumbnailUrl() != null &&
                downloadEpisode.getTitleThumbnailUrl().startsWith("file:")) {
            String path = DownloadFileUtils.getFilePath(downloadEpisode.getTitleThumbnailUrl());
            // The query string is removed so the remainder is a plain file path; for example
            // "a.jpg?v=2" becomes "a.jpg".
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
            glideManager.load(new File(path)).into(thumbnail);
        } else {
            String imgUrl = AppPreferences.getInstance().getImageServer() + downloadEpisode.getTitleThumbnailUrl();
            glideManager.load(imgUrl).into(thumbnail);
        }
        authorText.setText(AuthorNameFormatter.formatAuthorNames
                (downloadEpisode.getPictureAuthorName(),
                        downloadEpisode.getWritingAuthorName())
        );
        String downloadDate = dateFormat.format(downloadEpisode.getDownloadDate());
        // The downloaded_date string must contain one format slot for the date.
        String dateText = String.format(downloadedDateFormat, downloadDate);
        this.dateText.setText(dateText);
        itemView.setOnClickListener(v -> onItemClick(data, downloadEpisode, v));
    }
}
