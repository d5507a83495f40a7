/*
 * Builds its row in code with three labels. A count label comes first, then a tips label that
 * takes the rest of the width and ends in an ellipsis, then an arrow label. Each setter stores its
 * value and redraws only the label it affects. The count text depends on both count and foldSale,
 * so either setter rewrites it. The constructor draws the start state, zero and DOWN, before any
 * setter runs. Nothing here toggles the status on a tap, so the caller sets it.
 */
package com.naver.linewebtoon.cn.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The header row over a title's look-ahead (read-before-release) episodes: how many there are,
 * whether they are sold as one folded pack, the latest tips, and an arrow that says whether the
 * rows below are open (UP) or closed (DOWN).
 */
public class LookAheadLayout extends LinearLayout {

    public enum Status {
        UP, DOWN
    }

    private final TextView countView;
    private final TextView tipsView;
    private final TextView arrowView;
    private boolean foldSale;
    private int count;
    private Status status = Status.DOWN;

    public LookAheadLayout(Context context) {
        this(context, null);
    }

    public LookAheadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        countView = new TextView(context);
        tipsView = new TextView(context);
        tipsView.setSingleLine(true);
        tipsView.setEllipsize(TextUtils.TruncateAt.END);
        arrowView = new TextView(context);
        addView(countView);
        // A width of 0 with weight 1 gives the tips whatever the count and arrow leave. A long tip
        // line is then cut short instead of pushing the arrow off the row.
        addView(tipsView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(arrowView);
        updateCount();
        updateStatus();
    }

    public void setFoldSale(boolean foldSale) {
        this.foldSale = foldSale;
        updateCount();
    }

    public void setCount(int count) {
        this.count = count;
        updateCount();
    }

    /** The tips, oldest first, shown on one line. */
    public void setTips(List<String> tips) {
        // Null clears the text; otherwise the tips are joined with two spaces, so ["a", "b"] shows
        // as "a  b".
        tipsView.setText(tips == null ? "" : TextUtils.join("  ", tips));
    }

    public void setStatus(Status status) {
        this.status = status;
        updateStatus();
    }

    public Status getStatus() {
        return status;
    }

    private void updateCount() {
        // foldSale picks one of two fixed suffixes placed after the number. The trailing space
        // separates the count from the tips.
        countView.setText(foldSale ? count + "话抢先看合集 " : count + "话抢先看 ");
    }

    private void updateStatus() {
        arrowView.setText(status == Status.UP ? "▲" : "▼");
    }
}
