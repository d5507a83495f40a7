/*
 * Keeps a small state (selected tab, current TabHelper, edit mode, the select-all toggle and which
 * tabs may be edited) and redraws the bar from it in refresh after every change. Tabs and their
 * fragments report into it through setSelectedTab, setTabHelper and the enable methods. The
 * buttons act on the tab only through the helper and its CheckableAdapter. Edit mode is always
 * left through setEditMode(false), and that call runs before the tab or helper is replaced so the
 * outgoing list is the one released. A purchase-record tab with a listener swaps the edit button
 * for the charge button.
 */
package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.recharge.RechargeActivity;

import payrecord.PayRecordCallback;
import v7.CheckableAdapter;

/**
 * Title bar of the bookshelf. The tab on screen hands it its TabHelper; "edit" puts that tab's
 * list in edit mode, then "select all", "delete" and "done" act on its checked rows. The
 * purchase-record tab has no edit mode and shows a recharge button instead.
 */
public class MyFragmentNavigation extends FrameLayout {

    /**
     * Compared with selectedTab in refresh to tell the purchase-record tab apart.
     */
    public static final int PAY_RECORD_TAB = 3;

    /** The edit actions of the list of one bookshelf tab. */
    public interface TabHelper {
        CheckableAdapter<?> getAdapter();

        /** Deletes the checked rows where they are kept, then from the list. */
        void deleteChecked();
    }

    private TextView titleView;
    private TextView editButton;
    private TextView chargeButton;
    private View editBar;
    private TextView selectAllButton;

    private TabHelper tabHelper;
    private PayRecordCallback listener;
    private int selectedTab;
    private boolean editMode;
    private boolean allSelected;
    /**
     * Missing keys read as false, so a tab that never reported rows keeps its edit button
     * disabled.
     */
    private final SparseBooleanArray tabEnabled = new SparseBooleanArray();

    public MyFragmentNavigation(Context context) {
        this(context, null);
    }

    public MyFragmentNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFragmentNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_fragment_navigation, this, true);
        titleView = findViewById(R.id.my_navigation_title);
        editButton = findViewById(R.id.my_navigation_edit);
        chargeButton = findViewById(R.id.my_navigation_charge);
        editBar = findViewById(R.id.my_navigation_edit_bar);
        selectAllButton = findViewById(R.id.my_navigation_select_all);
        editButton.setOnClickListener(v -> setEditMode(true));
        findViewById(R.id.my_navigation_done).setOnClickListener(v -> setEditMode(false));
        selectAllButton.setOnClickListener(v -> toggleSelectAll());
        findViewById(R.id.my_navigation_delete).setOnClickListener(v -> deleteChecked());
        // Starts the recharge screen first and then lets the listener react; without a listener
        // the screen still opens.
        chargeButton.setOnClickListener(v -> {
            RechargeActivity.start(context);
            if (listener != null) {
                listener.onCharge();
            }
        });
        // Applies the starting state (tab 0, no helper, no listener, not editing): only the edit
        // button shows, and it is disabled.
        refresh();
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setSelectedTab(int position) {
        if (position != selectedTab) {
            // Runs while selectedTab and tabHelper still hold the old values, so exitEditMode
            // reaches the list being left.
            setEditMode(false);
        }
        selectedTab = position;
        refresh();
    }

    /** A tab leaving the screen takes its edit mode with it. */
    public void setTabHelper(TabHelper helper) {
        if (helper != tabHelper) {
            // Leaving edit mode before the field changes sends exitEditMode to the outgoing
            // adapter, not the new one.
            setEditMode(false);
        }
        tabHelper = helper;
        refresh();
    }

    public void setListener(PayRecordCallback listener) {
        this.listener = listener;
        refresh();
    }

    /** Whether the tab on screen may reload its list: not while its rows are being checked. */
    public boolean needRefresh() {
        return !editMode;
    }

    /** Edit is offered for a tab only while its list has rows. */
    public void setTabEnabled(int tab, boolean enabled) {
        tabEnabled.put(tab, enabled);
        refresh();
    }

    /** A list that became empty leaves edit mode. */
    public void updateEditState(int tab, boolean hasItems) {
        // Only the tab on screen can be in edit mode; an empty list in another tab just loses its
        // edit button.
        if (tab == selectedTab && !hasItems) {
            setEditMode(false);
        }
        setTabEnabled(tab, hasItems);
    }

    /**
     * Unlike updateEditState, this leaves edit mode for the selected tab even when it still has
     * rows.
     */
    public void resetEditState(int tab, boolean hasItems) {
        if (tab == selectedTab) {
            setEditMode(false);
        }
        setTabEnabled(tab, hasItems);
    }

    public void setMenuEnabled(boolean enabled) {
        // Same as reporting rows for the selected tab; the value stays under that tab's index
        // after the tab changes.
        setTabEnabled(selectedTab, enabled);
    }

    public void setEditMode(boolean edit) {
        // Entering edit mode needs a list to act on; leaving is always allowed, even with no
        // helper.
        if (edit && tabHelper == null) {
            return;
        }
        // A repeated call returns before allSelected is reset or the adapter is touched.
        if (edit == editMode) {
            return;
        }
        editMode = edit;
        // Each switch restarts the toggle, so the button reads "select all" again.
        allSelected = false;
        if (tabHelper != null) {
            if (edit) {
                // Entering edit mode starts with no rows checked, which drops any checks left from
                // earlier.
                tabHelper.getAdapter().deselectAll();
            } else {
                tabHelper.getAdapter().exitEditMode();
            }
        }
        refresh();
    }

    public boolean isEditMode() {
        return editMode;
    }

    private void toggleSelectAll() {
        if (tabHelper == null) {
            return;
        }
        // The flag changes only on presses of this button and in setEditMode; rows checked one by
        // one don't change it.
        allSelected = !allSelected;
        if (allSelected) {
            tabHelper.getAdapter().selectAll();
        } else {
            tabHelper.getAdapter().deselectAll();
        }
        refresh();
    }

    private void deleteChecked() {
        // With nothing checked, delete does nothing; after a delete the bar stays in edit mode.
        if (tabHelper == null || tabHelper.getAdapter().getCheckedItems().isEmpty()) {
            return;
        }
        tabHelper.deleteChecked();
    }

    private void refresh() {
        // The charge button needs both the purchase-record tab and a listener; without a listener
        // that tab shows the edit button like any other.
        boolean payRecord = selectedTab == PAY_RECORD_TAB && listener != null;
        editBar.setVisibility(editMode ? VISIBLE : GONE);
        chargeButton.setVisibility(!editMode && payRecord ? VISIBLE : GONE);
        editButton.setVisibility(!editMode && !payRecord ? VISIBLE : GONE);
        // Both a helper and an enabled flag are needed: a tab that reported rows but has no helper
        // yet still shows a disabled button.
        editButton.setEnabled(tabHelper != null && tabEnabled.get(selectedTab));
        // The label names the next action, so after "select all" the button offers "deselect all".
        selectAllButton.setText(allSelected ? R.string.my_navigation_deselect_all : R.string.my_navigation_select_all);
    }
}
