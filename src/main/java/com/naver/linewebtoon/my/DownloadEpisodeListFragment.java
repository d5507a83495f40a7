package com.naver.linewebtoon.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.naver.linewebtoon.base.OrmBaseActivity;
import com.naver.linewebtoon.base.SimpleDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.common.util.PermissionUtils2;
import com.naver.linewebtoon.download.DownloadEpisodeTask;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.episode.list.EpisodeListTask;
import com.naver.linewebtoon.episode.list.RecentEpisodeLoadTask;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.my.CustomStateFrameLayout;
import com.naver.linewebtoon.talvono.PermissionTipsDialog;

import broadcast.BroadcastActions;
import app.executor.AsyncTaskExecutors;
import app.session.AppPreferences;
import logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of downloaded episodes.
 */
public class DownloadEpisodeListFragment extends EditActionModeFragment<DownloadEpisode>
        implements EpisodeListTask.EpisodeListListener, RecentEpisodeLoadTask.RecentEpisodeCallback {
    /**
     * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The 30L literal makes the
     * product a long. In int arithmetic it would overflow, because it is larger than
     * Integer.MAX_VALUE (about 2.147e9).
     */
    public static long EXPIRATION_PERIOD = 30L * 24 * 60 * 60 * 1000;// 30 days

    private int titleNo;

    private DownloadEpisodeAdapter adapter;

    private List<DownloadEpisode> episodes = new ArrayList<>();

    /**
     * Creates a new instance of this class for the specified title.
     */
    public static DownloadEpisodeListFragment newInstance(int titleNo) {
        DownloadEpisodeListFragment fragment = new DownloadEpisodeListFragment();
        Bundle args = new Bundle();
        args.putInt("titleNo", titleNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListStubId() {
        return R.id.fav_list_stub;
    }

    @Override
    public void onRecentEpisodeLoaded(RecentEpisode recentEpisode) {
        if (!isAdded()) {
            return;
        }

        if (recentEpisode != null) {
            adapter.setSelectedEpisode(recentEpisode.getEpisodeNo());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On first creation the title comes from the arguments set in newInstance. After
        // recreation it comes from the value saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            titleNo = getArguments().getInt("titleNo");
        } else {
            titleNo = savedInstanceState.getInt("titleNo");
        }

        loadDownloadEpisodes();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The borrow action does not apply to downloads, so it is hidden.
        menu.findItem(R.id.menu_borrow).setVisible(false);
    }

    @Override
    protected void onEditMenuItem(MenuItem item) {
        // nothing
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tasks are skipped while titleNo is 0. When they run, they fetch the episode list and
        // the last read episode, which is used for the bookmark marker.
        if (titleNo != 0) {
            new EpisodeListTask(getActivity(), this).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo, TitleType.WEBTOON.name());
            new RecentEpisodeLoadTask(getActivity(), this).executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), RecentEpisode.generateId(titleNo));
        }

        // This is registered in onResume and unregistered in onPause, so download changes trigger
        // a reload only while the fragment is in the foreground.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter(BroadcastActions.DOWNLOAD_CHANGED));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("titleNo", titleNo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isAdded()) {
                    return;
                }

                // Outside action mode a tap opens the episode. Inside action mode the list toggles
                // the row's checked state and only the count shown at the bottom is updated.
                if (getActionMode() == null) {
                    DownloadEpisode downloadEpisode = (DownloadEpisode) getListAdapter().getItem(position);

                    // check if expired
                    long elapsed = System.currentTimeMillis() - downloadEpisode.getDownloadDate().getTime();
                    // The test is strict (>), so an episode whose elapsed time exactly equals the
                    // period still opens. This matches formatRemainDate, which shows the expired
                    // text only when the remainder is negative.
                    if (elapsed > EXPIRATION_PERIOD) {
                        SimpleDialogFragment.newInstance(getActivity(), R.string.alert_expired_download).show(getFragmentManager(), "dialog");
                        return;
                    }

                    WebtoonViewerActivity.launch(getActivity(), downloadEpisode.getTitleNo(), downloadEpisode.getEpisodeNo(), true, ForwardType.TEMP_SAVE);
                } else {
                    // 更新底部菜单
                    setCheckedCount(getListView().getCheckedItemCount());
                }
            }
        });
        setListAdapter(adapter);
    }

    @Override
    public void setCheckedEpisodes(List<Integer> episodeNos) {
        if (isAdded()) {
            adapter.setCheckedEpisodes(episodeNos);
        }
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_downloads);
    }

    @Override
    protected void createAdapter() {
        adapter = new DownloadEpisodeAdapter();
    }

    @Override
    protected EditableAdapter getAdapter() {
        // The adapter is created lazily, so callers get one even before createAdapter has run.
        if (adapter == null) {
            createAdapter();
        }
        return adapter;
    }

    @Override
    protected void deleteItems(List<DownloadEpisode> items) {
        if (items == null) {
            return;
        }

        // 存储权限确认弹窗
        final DialogFragment dialog = new PermissionTipsDialog("\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\u7528\u4e8e\u6f2b\u753b\u4e0b\u8f7d\u3002");
        dialog.show(getChildFragmentManager(), "PermissionTipsDialog");

        // Deletion runs only after the storage permission is granted. The explanation dialog stays
        // up while the request is pending and is dismissed on both outcomes.
        PermissionUtils2.requestPermission(getActivity(), new PermissionUtils2.PermissionCallback() {

            @Override
            public void onGranted() {
                // 权限获取成功后，直接执行删除
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                new EpisodeDeleteTask().executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo, items);
            }

            @Override
            public void onDenied() {
                // 关闭Dialog
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        // The checked count is reset at once, without waiting for the asynchronous delete to
        // finish.
        setCheckedCount(0);
    }

    private void loadDownloadEpisodes() {
        new EpisodeLoadTask().executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadDownloadEpisodes();
        }
    };

    class EpisodeLoadTask extends DownloadEpisodeTask {
        @Override
        protected void onResult(List<DownloadEpisode> episodes) {
            // Results arrive asynchronously and may land after the fragment is detached, so they
            // are dropped in that case.
            if (isAdded()) {
                // The adapter reads this field directly, so replacing the reference and notifying
                // is what refreshes the list.
                DownloadEpisodeListFragment.this.episodes = episodes;
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    // The options menu is rebuilt so that it reflects the newly loaded list.
                    getActivity().invalidateOptionsMenu();
                }
            }
        }

        @Override
        protected void orderEpisodes(QueryBuilder<DownloadEpisode, String> qb) {
            // Episodes are ordered by episodeNo descending, so the highest number comes first.
            qb.orderBy("episodeNo", false);
        }

        @Override
        protected OrmLiteOpenHelper getDatabaseHelper() {
            return (OrmLiteOpenHelper) ((OrmBaseActivity) getActivity()).getHelper();
        }
    }

    class EpisodeDeleteTask extends EpisodeLoadTask {
        @Override
        protected List<DownloadEpisode> loadInBackground(Object... params) throws Exception {
            // The params order is titleNo first, then the list of episodes to delete, matching the
            // executeOnExecutor call in deleteItems.
            int titleNo = (Integer) params[0];
            List<DownloadEpisode> list = (List<DownloadEpisode>) params[1];

            Dao<DownloadEpisode, String> dao = ((OrmLiteOpenHelper) ((OrmBaseActivity) getActivity()).getHelper())
                    .getDownloadEpisodeDao();
            if (dao == null) {
                return super.doInBackground(params);
            }

            // Each episode is soft-deleted by setting its "deleted" column, matched on titleNo and
            // episodeNo, and its files are then removed. A failure is logged and the loop moves
            // on, so one bad episode does not stop the others.
            for (DownloadEpisode downloadEpisode : list) {
                UpdateBuilder<DownloadEpisode, String> builder;
                try {
                    builder = dao.updateBuilder();
                    builder.where().eq("titleNo", downloadEpisode.getTitleNo()).and().eq("episodeNo", downloadEpisode.getEpisodeNo());

                    builder.updateColumnValue("deleted", true);
                    builder.update();

                    // 删除文件
                    DownloadFileUtils.deleteEpisodeFiles(getActivity(), titleNo, downloadEpisode.getEpisodeNo());
                } catch (Exception e) {
                    Logger.warn(e);
                }
            }
            // After the deletions, the list is reloaded so that onResult receives only the
            // episodes that remain.
            return super.loadInBackground(titleNo);
        }

        @Override
        protected void onResult(List<DownloadEpisode> episodes) {
            if ((isAdded() && episodes == null || episodes.isEmpty()) && getActivity() != null) {
                getActivity().finish();
            }
            super.onResult(episodes);
        }
    }

    public class DownloadEpisodeAdapter extends BaseAdapter implements EditableAdapter {
        /**
         * 86,400,000 ms fits in an int, so this product does not overflow before it is widened to
         * long.
         */
        private long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

        private boolean editMode;

        private List<Integer> checkedEpisodes = new ArrayList<>();

        private int selectedEpisodeNo = -1;

        private LayoutInflater inflater;

        private String remainDateFormat;

        private String expiredText;


        DownloadEpisodeAdapter() {
            inflater = LayoutInflater.from(getActivity());
            remainDateFormat = getString(R.string.download_remain_date);
            expiredText = getString(R.string.download_expired);
        }

        /**
         * Formats how many days to keep.
         */
        private String formatRemainDate(long elapsedTime) {
            long remains = EXPIRATION_PERIOD - elapsedTime;
            // A negative remainder means the 30-day window has passed, so the expired label
            // replaces the day count.
            if (remains < 0) {
                return expiredText;
            }
            // Partial days round up. For example, 1.5 days left (129,600,000 ms) shows 2, and any
            // remainder between 0 and one day shows 1. A remainder of exactly 0 shows 0 rather
            // than the expired text.
            int remainingDays = (int) Math.ceil((float) remains / ONE_DAY_MILLIS);
            return String.format(remainDateFormat, remainingDays);
        }

        /**
         * Switches edit mode.
         */
        @Override
        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            CustomStateFrameLayout contentView = (CustomStateFrameLayout) convertView;
            ViewHolder holder;
            if (contentView == null) {
                contentView = (CustomStateFrameLayout) inflater
                        .inflate(R.layout.my_webtoon_editable_item, parent, false);
                holder = new ViewHolder();

                holder.title = (TextView) contentView.findViewById(R.id.my_item_title);
                holder.thumb = (ImageView) contentView.findViewById(R.id.my_item_thumb);
                holder.thumbDimmer = contentView.findViewById(R.id.my_item_thumb_dimmer);
                holder.episodeNo = (TextView) contentView.findViewById(R.id.my_item_episode_no);
                holder.eventDate = (TextView) contentView.findViewById(R.id.my_item_event_date);
                holder.editCheck = (ImageView) contentView.findViewById(R.id.my_item_edit_check);
                holder.bookmark = (ImageView) contentView.findViewById(R.id.my_download_episode_bookmark);
                // 展示BGM标签
                holder.bgm = (ImageView) contentView.findViewById(R.id.my_item_bgm);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            // display background if checked or selected
            DownloadEpisode downloadEpisode = (DownloadEpisode) getItem(i);

            int episodeNo = downloadEpisode.getEpisodeNo();
            boolean isChecked = isChecked(episodeNo);
            // The row's checked and activated state is set here only outside edit mode. In edit
            // mode the list view's own check state is left in control.
            if (!editMode) {
                contentView.setActivated(false);
                contentView.setDimmed(isChecked);
            }
            boolean isSelected = isSelected(episodeNo);

            String thumbnailUrl = downloadEpisode.getEpisodeThumbnailUrl();
            // Thumbnails with a "file:" scheme point to local storage. The query string is cut off
            // so that the remainder is a plain file path.
            if (downloadEpisode.getEpisodeThumbnailUrl() != null
                    && downloadEpisode.getEpisodeThumbnailUrl().startsWith("file:")) {
                thumbnailUrl = DownloadFileUtils.getFilePath(downloadEpisode.getEpisodeThumbnailUrl());
                if (thumbnailUrl.contains("?")) {
                    thumbnailUrl = thumbnailUrl.substring(0, thumbnailUrl.indexOf("?"));
                }
                File file = new File(thumbnailUrl);
                imageLoader.load(file).into(holder.thumb);
            } else {
                // Any other value is treated as a path relative to the image server.
                thumbnailUrl = AppPreferences.getInstance().getImageServer() + downloadEpisode.getEpisodeThumbnailUrl();
                imageLoader.load(thumbnailUrl).into(holder.thumb);
            }
            holder.thumbDimmer.setSelected(isChecked);
            holder.title.setText(downloadEpisode.getEpisodeTitle());
            holder.title.setSelected(isChecked);
            // The label shows the episode sequence, not episodeNo.
            holder.episodeNo.setText("#" + String.valueOf(downloadEpisode.getEpisodeSeq()));
            holder.episodeNo.setSelected(isChecked);
            holder.bookmark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            holder.editCheck.setEnabled(editMode);

            // The remaining time is recomputed from the current clock on every bind.
            long elapsed = System.currentTimeMillis() - downloadEpisode.getDownloadDate().getTime();
            holder.eventDate.setText(formatRemainDate(elapsed));
            holder.eventDate.setSelected(isChecked);
            // 展示BGM标签
            holder.bgm.setVisibility(downloadEpisode.getBgmPath() == null ? View.GONE : View.VISIBLE);

            return contentView;
        }

        public void setSelectedEpisode(int selectedEpisodeNo) {
            // The adapter notifies only on a real change, which avoids redrawing when the same
            // recent episode is reported again.
            if (this.selectedEpisodeNo != selectedEpisodeNo) {
                this.selectedEpisodeNo = selectedEpisodeNo;
                notifyDataSetChanged();
            }
        }

        public void setCheckedEpisodes(List<Integer> checkedEpisodes) {
            this.checkedEpisodes = checkedEpisodes;
            notifyDataSetChanged();
        }

        @Override
        public boolean hasEpisodes() {
            return getCount() > 0;
        }

        @Override
        public int getSize() {
            return getCount();
        }

        @Override
        public Object getEpisodeAt(int position) {
            return getItem(position);
        }

        public boolean isSelected(int episodeNo) {
            return (selectedEpisodeNo == episodeNo);
        }

        public boolean isChecked(int episodeNo) {
            return checkedEpisodes.contains(episodeNo);
        }

        @Override
        public int getCount() {
            return episodes.size();
        }

        @Override
        public Object getItem(int position) {
            return episodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position is used as the id, so ids are not stable across reloads.
            return position;
        }
    }

    static class ViewHolder {
        TextView title;
        ImageView thumb;
        View thumbDimmer;
        TextView episodeNo;
        TextView eventDate;
        ImageView editCheck;
        ImageView bookmark;
        ImageView bgm; // 展示BGM标签
    }
}
