package dalvolix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.auth.CancelConfirmDialog;
import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * Month-ticket rules popup with a single close button.
 */
public class DalvoLixRulesDialog extends CancelConfirmDialog {

    public DalvoLixRulesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showDialog(Context context) {
        // Shown through BasePrivacyDialog.decorateAndShow with no second argument, so decoration
        // stays in one place.
        BasePrivacyDialog.decorateAndShow(new DalvoLixRulesDialog(context, R.style.SplashErrorDialogTheme), null);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.dialog_month_ticket_rules;
    }

    @Override
    protected void initView() {
        // The base class inflates the layout first; the lookups below need those views.
        super.initView();
        // Hiding cancel leaves the commit button, relabelled "关闭", as the only action.
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_commit)).setText("关闭");
        // Logged every time the view is built, so each showing counts once.
        AnalyticsTracker.logEvent("月票榜介绍弹窗");
    }


}
