// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: its auth page. Shows the app's
// custom views, the policy names with the agreement checkbox and the login button of the UiConfig.
package onekey.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import authui.UiConfig;
import onekey.manager.SdkManager;

public class OneKeyAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkManager.getInstance().onAuthPageShown(this);
        UiConfig config = SdkManager.getInstance().getUiConfig();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config == null) {
            config = new UiConfig.Builder().build();
        }
        for (View view : config.customViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        CheckBox agreement = new CheckBox(this);
        agreement.setId(android.R.id.checkbox);
        agreement.setChecked(config.privacyChecked);
        agreement.setOnCheckedChangeListener((box, checked) -> SdkManager.getInstance().onAgreementChanged(checked));
        root.addView(agreement);
        for (int i = 0; i < config.policyNames.size(); i++) {
            TextView policy = new TextView(this);
            policy.setText(config.policyNames.get(i));
            final int type = i == 0 ? 2 : 1;
            policy.setOnClickListener(v -> SdkManager.getInstance().onPolicyClicked(type));
            root.addView(policy);
        }
        Button login = new Button(this);
        login.setId(android.R.id.button1);
        login.setText(config.loginButtonText);
        login.setOnClickListener(v -> {
            if (agreement.isChecked()) {
                SdkManager.getInstance().onVerifyResult(SdkManager.CODE_NO_CARRIER, "{\"message\":\"no carrier network\"}");
                finish();
            }
        });
        root.addView(login);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        SdkManager.getInstance().onVerifyResult(SdkManager.CODE_CLOSED, "{}");
        super.onBackPressed();
    }
}
