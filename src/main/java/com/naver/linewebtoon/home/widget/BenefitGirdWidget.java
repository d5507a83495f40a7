/*
 * Turns a list of benefit items into a vertical stack of horizontal rows, three cells to a row,
 * each cell inflated from one item layout. A cell gets the item's title, a tag picked by tagText,
 * and a cover that the caller's Glide request manager loads from the image server address. Tapping
 * a cell opens the title through a read-record model shared by all cells, then reports the click
 * with the page name after a fixed label.
 */
package com.naver.linewebtoon.home.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.home.find.model.ViewerReadRecordModel;
import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;

import java.util.List;
import java.util.Locale;

import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;

/**
 * A benefit module's titles in rows of three: cover, title and its free tag; a tap opens the
 * title's viewer and reports the click.
 */
public class BenefitGirdWidget extends LinearLayout {

    private static final int COLUMNS = 3;
    /**
     * Created on the first tap of any cell and reused for every later tap.
     */
    private ViewerReadRecordModel readRecordModel;

    public BenefitGirdWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Clears old rows first, so each call replaces the grid; a null list leaves it empty. Seven
     * items, for example, give rows of 3, 3 and 1 cells.
     */
    public void setData(List<BenefitItemBean> items, RequestManager requestManager, String pageName) {
        removeAllViews();
        if (items == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            // Index 0 always opens a row, so row is set before its first use.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row);
            }
            row.addView(createCell(row, items.get(i), requestManager, pageName));
        }
    }

    private View createCell(LinearLayout row, BenefitItemBean item, RequestManager requestManager, String pageName) {
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.benefit_grid_item, row, false);
        ((TextView) cell.findViewById(R.id.benefit_grid_item_title)).setText(item.getTitle());
        TextView tag = cell.findViewById(R.id.benefit_grid_item_tag);
        String tagText = tagText(item);
        // A null tag hides the view; the following setText(null) just leaves it blank.
        tag.setVisibility(tagText == null ? View.GONE : View.VISIBLE);
        tag.setText(tagText);
        // The item holds only a path appended to the image server prefix; the same full address is
        // reported on click.
        String thumbnail = AppPreferences.getInstance().getImageServer() + item.getThumbnail();
        requestManager.load(thumbnail).into((ImageView) cell.findViewById(R.id.benefit_grid_item_img));
        cell.setOnClickListener(v -> {
            if (readRecordModel == null) {
                readRecordModel = new ViewerReadRecordModel();
            }
            readRecordModel.pageJump(new ViewerReadRecordModel.JudgeJumpBean.Builder()
                    .viewer(item.getViewer())
                    .titleNo(item.getTitleNo())
                    .activity((Activity) getContext())
                    .forwardType(ForwardType.DISCOVER_ACTIVITY)
                    .build());
            sendClickEvent("新人页" + pageName, thumbnail, item.getTitleNo());
        });
        return cell;
    }

    /**
     * Priority: a non-empty server tag, then the limited-free label, then a free-episode count
     * label; two free episodes give "2话免费", and a count of zero or less gives null.
     */
    private static String tagText(BenefitItemBean item) {
        if (!TextUtils.isEmpty(item.getTagText())) {
            return item.getTagText();
        }
        if (item.isFreeLimited()) {
            return "新人限免";
        }
        // Locale.ROOT keeps the count in plain ASCII digits whatever the device locale.
        return item.getFreeCount() > 0 ? String.format(Locale.ROOT, "%d话免费", item.getFreeCount()) : null;
    }

    /** Reports a tap on a title of the benefit page: where, the cover shown, and the title. */
    public static void sendClickEvent(String pageWhere, String thumbnail, int titleNo) {
        WebtoonStatReporter.reportClickRecommendLocationSimple(pageWhere, "", String.valueOf(titleNo), thumbnail);
    }
}
