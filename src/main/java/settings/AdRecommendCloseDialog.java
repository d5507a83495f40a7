package settings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.BaseRecommendDialog;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * Uses the ad-recommend close layout. All other behaviour comes from BaseRecommendDialog.
 */
public class AdRecommendCloseDialog extends BaseRecommendDialog {
    public AdRecommendCloseDialog(@NonNull Context context, int itemId) {
        super(context, itemId);
    }

    public static void showDialog(Context activity, BasePrivacyDialog.ConfirmListener listener) {
        // The style resource is passed as the constructor's itemId. The dialog is then shown
        // through decorateAndShow with the given listener.
        BasePrivacyDialog.decorateAndShow(new AdRecommendCloseDialog(activity, R.style.SplashErrorDialogTheme), listener);
    }

    /**
     * Supplies the layout that the base class inflates.
     */
    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_ad_recommend_close;
    }
}
