package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

import display.DensityUtils;

/**
 * Privacy recheck dialog whose content block is placed relative to the screen's vertical centre.
 * Its confirm button only dismisses it.
 */
public class PrivacyRecheckDialog extends BasePrivacyDialog implements View.OnClickListener {
    public PrivacyRecheckDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private TextView confirmButton;

    private void positionStandByRoot() {
        final View standByBg = findViewById(R.id.stand_by_bg);
        final View standByRoot = findViewById(R.id.dialog_stand_by_root);
        // Posted so the code runs after layout. Before that, getHeight() returns 0 and the margin
        // would be wrong.
        standByRoot.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Clears the window's default padding, which would otherwise shift the
                        // computed position.
                        getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        // Half the screen height minus half the combined height of button and
                        // background. Example: screen 1920, button 120, background 600 gives 960 -
                        // 360 = 600 px.
                        int dialogOrderHeight =
                                DensityUtils.getScreenHeight(LineWebtoonApplication.getContext()) / 2
                                        - (confirmButton.getHeight() + standByBg.getHeight()) / 2;
                        ViewGroup.MarginLayoutParams linearParams =
                                (ViewGroup.MarginLayoutParams)
                                        standByRoot.getLayoutParams(); // 取控件当前的布局参数
                        linearParams.bottomMargin = dialogOrderHeight;
                        standByRoot.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
                    }
                });
    }

    @Override
    protected void initView() {
        // Must be assigned before positionStandByRoot, because the posted runnable reads this
        // button's height.
        confirmButton = (TextView) findViewById(R.id.app_privacy_recheck_confirm);
        confirmButton.setOnClickListener(this);
        positionStandByRoot();
    }

    public static void showDialog(final Context context, ConfirmListener confirmListener) {
        PrivacyRecheckDialog recheckPrivacy =
                new PrivacyRecheckDialog(context, R.style.SplashErrorDialogTheme);
        BasePrivacyDialog.decorateAndShow(recheckPrivacy, confirmListener);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_stand_by;
    }

    @Override
    public View onCreatePanelView(int i) {
        return super.onCreatePanelView(i);
    }

    @Override
    public boolean hideBottomMenu() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button closes the dialog here.
        if (id == R.id.app_privacy_recheck_confirm) {
            dismiss();
        }
    }
}
