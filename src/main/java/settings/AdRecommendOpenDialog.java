package settings;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.BaseRecommendDialog;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

public class AdRecommendOpenDialog extends BaseRecommendDialog {
    public AdRecommendOpenDialog(@NonNull Context context, int itemId) {
        super(context, itemId);
    }

    public static void showDialog(Context activity, BasePrivacyDialog.ConfirmListener listener) {
        // Same flow as the close dialog: the style goes in as itemId and decorateAndShow shows it
        // with the listener.
        BasePrivacyDialog.decorateAndShow(new AdRecommendOpenDialog(activity, R.style.SplashErrorDialogTheme), listener);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup so the view exists. GONE also removes the cancel view from the
        // layout space.
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_ad_recommend_open;
    }
}
