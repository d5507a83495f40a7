package com.naver.linewebtoon.sns;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.naver.linewebtoon.base.BaseAnimationDialogFragment;
import com.naver.linewebtoon.base.DialogActionListener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.controller.ShareItemClickListener;

public class ShareDialogFragment extends BaseAnimationDialogFragment {

    private ShareMessage shareMessage;
    private ImageView imageView;
    ShareActionListener shareListener;
    String screenName;
    String eventName;
    DialogInterface.OnCancelListener cancelListener;

    public static ShareDialogFragment newInstance(ShareMessage shareMessage, int dialogStyle, int from) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("shareMessage", shareMessage);
        args.putInt("shareDialogType", dialogStyle);
        args.putInt("shareFrom", from);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView() {
        Bundle args = getArguments();
        shareMessage = args.getParcelable("shareMessage");
        int shareDialogType = args.getInt("shareDialogType");
        int shareFrom = args.getInt("shareFrom");
        // Throws if arguments lack "shareMessage"; create this fragment only through newInstance.
        shareMessage.getShareContent().setFrom(shareFrom);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = null;
        // Types 1 and 2 use the v3 layout, 3 and 4 the v2 layout; any other value leaves view null
        // and the controller below gets no layout.
        switch (shareDialogType) {
            case 1:
                view = layoutInflater.inflate(R.layout.dialog_share_v3, null);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.dialog_share_v3, null);
                // Type 2 is type 1 with the save button hidden.
                view.findViewById(R.id.share_save).setVisibility(View.GONE);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.dialog_share_v2, null);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.dialog_share_v2, null);
                ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.share_sns_container);
                view.findViewById(R.id.share_download).setVisibility(View.GONE);
                // With the download button gone, share_more is re-anchored to the right of
                // share_wechat to close the gap.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(container);
                constraintSet.connect(R.id.share_more,ConstraintSet.LEFT,R.id.share_wechat,ConstraintSet.RIGHT);
                constraintSet.applyTo(container);

        }
        ShareController controller = new ShareController(getActivity(), view);
        controller.setShareMessage(shareMessage);
        controller.setOnItemClickListener(new ShareItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (shareListener != null) {
                    shareListener.onShareItemClick();
                }
                // Event name comes from the clicked view's resource entry name, so renaming view
                // ids changes the logged statistics.
                StatisticsLogger.onEvent("dialog_" + view.getResources().getResourceEntryName(view.getId()));
                ShareDialogFragment.this.dismiss();
            }
        });
        // screenName and eventName must be set via setShareInfo before the content view is built,
        // or null is passed.
        controller.setTrackingInfo(screenName, eventName);
        setDialogActionListener(new DialogActionListener() {
            @Override
            public void onDialogShown(Dialog dialog, String tag) {
            }

            @Override
            public void onCancel(Dialog dialog, String tag) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
                // Tracks the event name with "Cancel" appended, for example "share" becomes
                // "shareCancel".
                AnalyticsTracker.trackEvent(screenName, eventName + "Cancel");
                dialog.dismiss();
            }
        });
        return view;
    }

    public void setShareInfo(String screenName, String eventName) {
        this.screenName = screenName;
        this.eventName = eventName;
    }

    @Override
    protected View getImageView() {
        return imageView;
    }

    @Override
    public boolean isCancelableByTouch() {
        return true;
    }

    public void setShareListener(ShareActionListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public boolean hasCustomLayout() {
        // Only type 1 reports the base layout; every other type, including unknown ones, counts as
        // custom.
        return getArguments().getInt("shareDialogType") != 1;
    }
}
