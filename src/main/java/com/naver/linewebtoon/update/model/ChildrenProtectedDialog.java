package com.naver.linewebtoon.update.model;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.CancelConfirmDialog;
import com.naver.linewebtoon.cn.R;

/***
 * 青少年保护
 */
public class ChildrenProtectedDialog extends CancelConfirmDialog {

    /**
     * Picks the description text. Any value other than watch or join, null included, falls back to
     * the use text.
     */
    public static final String CHILDREN_PROTECTED_USE = "use";
    public static final String CHILDREN_PROTECTED_WATCH = "watch";
    public static final String CHILDREN_PROTECTED_JOIN = "join";

    private final String dialogType;

    public ChildrenProtectedDialog(@NonNull Context context, int themeResId, String type) {
        super(context, themeResId);
        dialogType = type;
    }


    @Override
    protected void initView() {
        TextView confirm = findViewById(R.id.dialog_commit);
        confirm.setTextColor(Color.WHITE);
        confirm.setText("好的");
        confirm.setOnClickListener(this);

        int resId;
        if (CHILDREN_PROTECTED_WATCH.equals(dialogType)) {
            resId = R.string.app_children_protected_watch_desc;
        } else if (CHILDREN_PROTECTED_JOIN.equals(dialogType)) {
            resId = R.string.app_children_protected_join_desc;
        } else {
            resId = R.string.app_children_protected_use_desc;
        }
        TextView desc = findViewById(R.id.dialog_cancel_desc);
        desc.setText(resId);

        TextView title = findViewById(R.id.dialog_cancel_title);
        title.setText(R.string.app_children_protected_title);

        // Only the confirm button is shown. Its click handling comes from CancelConfirmDialog.
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
    }

    /**
     * No listener is passed, so this overload cannot report the confirm to its caller.
     */
    public static void showDialog(Context context, String type) {
        ChildrenProtectedDialog protectedDialog = new ChildrenProtectedDialog(context, R.style.SplashErrorDialogTheme, type);
        decorateAndShow(protectedDialog, null);
    }

    public static void showDialog(Context context, ConfirmListener confirmListener) {
        ChildrenProtectedDialog protectedDialog = new ChildrenProtectedDialog(context, R.style.SplashErrorDialogTheme, CHILDREN_PROTECTED_USE);
        decorateAndShow(protectedDialog, confirmListener);
    }

    public static void showDialog(Context context,ConfirmListener confirmListener,String type) {
        ChildrenProtectedDialog protectedDialog = new ChildrenProtectedDialog(context, R.style.SplashErrorDialogTheme, type);
        decorateAndShow(protectedDialog, confirmListener);
    }

    /**
     * Defaults to the watch text, while the listener-only overload defaults to use.
     */
    public static void showDialog(Context context) {
        ChildrenProtectedDialog protectedDialog = new ChildrenProtectedDialog(context, R.style.SplashErrorDialogTheme, CHILDREN_PROTECTED_WATCH);
        decorateAndShow(protectedDialog, null);
    }
}
