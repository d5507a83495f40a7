package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.g;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.cn.statistics.StatisticsTracker2;
import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.util.ImageUtils;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.title.TitleBedge;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.model.RankTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Shows up to three recommended rank titles and opens the viewer for the tapped one.
 */
public class RecentRecommendView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout firstItem, secondItem, thirdItem;

    private View emptyView;

    private List<RankTitle> rankTitles;

    private TextView titleView;

    private g imageLoader;

    public RecentRecommendView(Context context) {
        super(context);
        init(context);
    }

    public RecentRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recent_recommend_view, this);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 83.0f, Resources.getSystem().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, Resources.getSystem().getDisplayMetrics());

        emptyView = findViewById(R.id.recent_empty);

        titleView = (TextView) findViewById(R.id.recomment_title);

        firstItem = (RelativeLayout) findViewById(R.id.recomment_first_item);
        secondItem = (RelativeLayout) findViewById(R.id.recomment_second_item);
        thirdItem = (RelativeLayout) findViewById(R.id.recomment_third_item);

        firstItem.setOnClickListener(this);
        secondItem.setOnClickListener(this);
        thirdItem.setOnClickListener(this);
    }

    /**
     * Null rank titles or titles are skipped, and the item keeps whatever it showed before.
     */
    private void bindItem(ViewGroup thirdItem, RankTitle rankTitle) {
        if (rankTitle == null) {
            return;
        }

        WebtoonTitle title = rankTitle.getTitle();
        if (title == null) {
            return;
        }

        TitleThumbnailView thumbnail = thirdItem.findViewById(R.id.title_thumbnail);
        TextView name = (TextView) thirdItem.findViewById(R.id.product_title);
        TextView score = (TextView) thirdItem.findViewById(R.id.product_score);
        TextView like = (TextView) thirdItem.findViewById(R.id.product_like);


        // Without an image loader, the thumbnail and its status and badge icons are left
        // unchanged.
        if (imageLoader != null) {
            String thumneilPath = AppPreferences.getInstance().getImageServerUrl() + title.getThumbnail();
            imageLoader.s(thumneilPath)
                    .A0(thumbnail);
            TitleStatus status = TitleStatus.resolveStatus(title);
            thumbnail.setStatusIconLevel(status.getIconLevel());
            TitleBedge bedge = TitleBedge.resolveBedge(title);
            thumbnail.setBadgeIconLevel(bedge.getIconLevel());
        }
        name.setText(title.getTitleName());
        score.setText(String.valueOf(title.getStarScoreAverage()));
        like.setText(String.valueOf(title.getLikeitCount()));

        ServiceTitle serviceTitle = new ServiceTitle();
        serviceTitle.setLikeitCount(title.getLikeitCount());
        // This runs after the raw count is set and may reformat the like text from the count.
        ServiceTitle.setLikeCount(like, serviceTitle);
    }

    public void showRankTitles(List<RankTitle> rankTitles) {
        setRankTitles(rankTitles);
        // On an empty list, earlier bound items stay as they were and only the title is hidden.
        if (CollectionUtils.isEmpty(rankTitles)) {
            titleView.setVisibility(INVISIBLE);
            return;
        }
        if (titleView.getVisibility() != VISIBLE) {
            titleView.setVisibility(VISIBLE);
        }

        // Only positions the list holds are bound; items beyond its size keep what they showed
        // before.
        if (rankTitles.get(0) != null) {
            bindItem(firstItem, rankTitles.get(0));
        }
        if (rankTitles.size() > 1 && rankTitles.get(1) != null) {
            bindItem(secondItem, rankTitles.get(1));
        }
        if (rankTitles.size() > 2 && rankTitles.get(2) != null) {
            bindItem(thirdItem, rankTitles.get(2));
        }
    }

    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
    }

    public void setImageLoader(g imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setRankTitles(List<RankTitle> rankTitles) {
        this.rankTitles = rankTitles;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        com.bytedance.applog.o.a_2.onClick(v);
        int position = 0;
        // Maps the clicked view to index 0, 1 or 2; any other id gives 0.
        position = position + (v.getId() == R.id.recomment_second_item ? 1 : 0);
        position = position + (v.getId() == R.id.recomment_third_item ? 2 : 0);

        // Exceptions such as a null list, a short list or a missing title are caught, so the click
        // tracking below still runs.
        try {
            // With recommendations disabled, the click is only tracked and nothing opens.
            if (!AppPreferences.getInstance().isRecommendEnabled()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RankTitle rankTitle = rankTitles.get(position);
            WebtoonTitle title = rankTitle.getTitle();
            String img = ImageUtils.buildImageUrl(title.getTitleImage());
            StatisticsTracker2.trackContentClick("my-title-page", DataStatKey.Companion.getRECENT_RECOMMEND(), position + 1, title.getTitleName(), String.valueOf(title.getTitleNo()), img);
            WebtoonViewerActivity.launch(getContext(), title.getTitleNo(), 1, false, ForwardType.RECENT_RECOMMEND);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return true;
    }
}
