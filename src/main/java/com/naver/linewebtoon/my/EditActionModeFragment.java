/*
 * Base for bookshelf tabs whose rows can be checked and deleted. onCreate has the subclass build
 * its adapter, then observes it so each data change reruns updateEmptyView; onCreateView inflates
 * the shared layout and the list from the subclass's ViewStub. The "edit" menu item starts a
 * support ActionMode whose EditCallback puts a plain list into multiple choice and the adapter
 * into edit mode; "delete" hands the checked rows to deleteItems, and ending the mode undoes both.
 * updateEmptyView also refreshes the menu, so "edit" is enabled only when there are rows and any
 * required login is present.
 */
package com.naver.linewebtoon.my;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.nhncorp.nstatlog.ace.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookshelf list that can be edited: "edit" in the options menu starts an action mode in which
 * rows are checked and then deleted. The list comes from the ViewStub the subclass names; a list
 * that needs login shows the login prompt while logged out, an empty list its empty message.
 */
public abstract class EditActionModeFragment<T> extends Fragment {

    /** Loads the thumbnails of the rows. */
    protected RequestManager imageLoader;

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private ListView listView;
    private TextView emptyText;
    private View loginLayout;
    /**
     * Non-null exactly while edit mode is on, which blocks a second start.
     */
    private ActionMode actionMode;
    /**
     * Only stored and returned here.
     */
    private String statisticsCategory;
    /**
     * At most one registered dialog, dismissed along with the view.
     */
    private Dialog dialog;
    /** Shows the list or the empty message again whenever the list's rows change. */
    private final DataSetObserver rowsObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    /**
     * Called once from onCreate; getAdapter is read right after it.
     */
    protected abstract void createAdapter();

    protected abstract EditableAdapter getAdapter();

    /**
     * The stub's layout must inflate to a ListView or a subclass of it, or the cast in
     * onCreateView fails.
     */
    protected abstract int getListStubId();

    /**
     * Read on every updateEmptyView, so the text can change with the data.
     */
    protected abstract String getEmptyMessage();

    /** Deletes the rows checked in the action mode. */
    protected void deleteItems(List<T> items) {
    }

    /**
     * True makes updateEmptyView show the login prompt, and canEdit refuse, while the user is
     * logged out.
     */
    protected boolean isLoginRequired() {
        return false;
    }

    /**
     * Read only when login is required and the user is logged out.
     */
    protected String getLoginRequiredMessage() {
        return null;
    }

    /** 1 for a list of groups with children (the expandable list stub), 0 for a plain list. */
    protected int getListType() {
        return 0;
    }

    /** Told of the options-menu items other than "edit". */
    protected void onEditMenuItem(MenuItem item) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the "edit" item to appear.
        setHasOptionsMenu(true);
        // Tied to this fragment, so image loads follow its lifecycle.
        imageLoader = Glide.with(this);
        createAdapter();
        // Only a ListAdapter can be observed; an expandable adapter such as CommentAdapter is not
        // one, so for it the empty view changes only when updateEmptyView is called, as onResume
        // does.
        if (getAdapter() instanceof ListAdapter) {
            ((ListAdapter) getAdapter()).registerDataSetObserver(rowsObserver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_action_mode_fragment, container, false);
        ViewStub stub = view.findViewById(getListStubId());
        listView = (ListView) stub.inflate();
        emptyText = view.findViewById(R.id.edit_empty_text);
        loginLayout = view.findViewById(R.id.edit_login_layout);
        // Login is requested from the hosting activity.
        view.findViewById(R.id.edit_login_button).setOnClickListener(v -> LoginManager.requestLogin(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on return, e.g. after logging in elsewhere, since nothing here listens for
        // login changes.
        updateEmptyView();
    }

    @Override
    public void onDestroyView() {
        // Ends edit mode and any registered dialog with the view; the nulled listView then makes
        // updateEmptyView and getListAdapter act as if there were no list.
        finishActionMode();
        dismissDialog();
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_action_mode, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem edit = menu.findItem(R.id.menu_edit);
        if (edit != null) {
            // Disabled rather than hidden; updateEmptyView triggers this by invalidating the menu.
            edit.setEnabled(canEdit());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            startEditMode();
            return true;
        }
        // Other items go to the subclass and then to the default handling, whose result is
        // returned.
        onEditMenuItem(item);
        return super.onOptionsItemSelected(item);
    }

    private boolean canEdit() {
        EditableAdapter adapter = getAdapter();
        // E.g. rows exist but login is required and the user is logged out: false.
        return adapter != null && adapter.hasEpisodes() && !(isLoginRequired() && !LoginManager.isLoggedIn());
    }

    private void startEditMode() {
        // A host that isn't an AppCompatActivity can't start the support action mode, so nothing
        // happens.
        if (actionMode != null || !canEdit() || !(getActivity() instanceof AppCompatActivity)) {
            return;
        }
        // startSupportActionMode calls EditCallback.onCreateActionMode, which sets up the list and
        // the adapter.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new EditCallback());
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    public void finishActionMode() {
        if (actionMode != null) {
            // finish leads to onDestroyActionMode, which clears actionMode and the checks.
            actionMode.finish();
        }
    }

    public void setCheckedCount(int count) {
        if (actionMode != null) {
            // E.g. 3 checked rows format my_edit_checked_count with 3; ignored outside edit mode.
            actionMode.setTitle(getString(R.string.my_edit_checked_count, count));
        }
    }

    public ListView getListView() {
        return listView;
    }

    public ListAdapter getListAdapter() {
        // Null before the view exists and after it is destroyed.
        return listView == null ? null : listView.getAdapter();
    }

    public void setListAdapter(ListAdapter adapter) {
        // Does nothing when there is no view.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    /** Keeps the dialog so that it is dismissed with the view. */
    public void registerDialog(Dialog dialog) {
        // A new dialog dismisses the previous one first, so only one is kept.
        dismissDialog();
        this.dialog = dialog;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Forgotten even when it wasn't showing.
        dialog = null;
    }

    public void setStatisticsCategory(String category) {
        statisticsCategory = category;
    }

    public String getStatisticsCategory() {
        return statisticsCategory;
    }

    /** Records that the list's screen was shown (the screen-statistics library). */
    protected void trackScreen(String screenName) {
        Tracker.getInstance().setScreenName(screenName);
    }

    /** Shows the login prompt, the empty message or the list, in that order of precedence. */
    public void updateEmptyView() {
        // There are no views to change before onCreateView or after onDestroyView.
        if (listView == null) {
            return;
        }
        boolean needLogin = isLoginRequired() && !LoginManager.isLoggedIn();
        EditableAdapter adapter = getAdapter();
        // A missing adapter counts as empty.
        boolean empty = adapter == null || !adapter.hasEpisodes();
        loginLayout.setVisibility(needLogin ? View.VISIBLE : View.GONE);
        if (needLogin) {
            ((TextView) loginLayout.findViewById(R.id.edit_login_text)).setText(getLoginRequiredMessage());
        }
        emptyText.setText(getEmptyMessage());
        // Exactly one of the three is visible: logged out on a login list shows the prompt; logged
        // in with no rows shows the empty text; rows show the list.
        emptyText.setVisibility(!needLogin && empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(!needLogin && !empty ? View.VISIBLE : View.GONE);
        if (getActivity() != null) {
            // Reruns onPrepareOptionsMenu so the edit item's enabled state follows.
            getActivity().invalidateOptionsMenu();
        }
    }

    @SuppressWarnings("unchecked")
    private List<T> getCheckedItems() {
        List<T> checked = new ArrayList<>();
        // These are list positions, so header rows are counted in them.
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        EditableAdapter adapter = getAdapter();
        if (positions == null || adapter == null) {
            return checked;
        }
        for (int i = 0; i < positions.size(); i++) {
            // E.g. with one header, checked position 3 is adapter row 2, and the header itself
            // gives -1 and is skipped.
            int position = positions.keyAt(i) - listView.getHeaderViewsCount();
            // Rows that were unchecked can stay in the array with false, so the value is tested as
            // well.
            if (positions.valueAt(i) && position >= 0 && position < adapter.getSize()) {
                // Unchecked cast: T must match what the adapter's getEpisodeAt returns.
                checked.add((T) adapter.getEpisodeAt(position));
            }
        }
        return checked;
    }

    private class EditCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.edit_action_mode_delete, menu);
            // An expandable list (type 1) keeps its choice mode unchanged.
            if (getListType() == 0) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
            // canEdit confirmed the adapter exists before the mode could start.
            getAdapter().setEditMode(true);
            // Stored here too, so setCheckedCount below finds the mode before
            // startSupportActionMode has returned.
            actionMode = mode;
            setCheckedCount(0);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu is never changed after creation, so it reports no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_delete) {
                // Collected before finishing, because onDestroyActionMode clears the checks.
                deleteItems(getCheckedItems());
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends (delete, back or finishActionMode) and restores the list
            // and the adapter.
            actionMode = null;
            if (listView != null) {
                listView.clearChoices();
                // Rows can no longer be checked outside edit mode.
                listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            }
            EditableAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.setEditMode(false);
            }
        }
    }
}
