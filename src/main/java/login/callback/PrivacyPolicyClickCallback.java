package login.callback;

import app.home.exposure.Analytics;
import onekey.listener.UiListener;

public class PrivacyPolicyClickCallback implements UiListener {

    /**
     * 根据运营商映射到对应的隐私政策上报 key
     *
     * @param operator 运营商标识（可能为 null 或其他值）
     * @return 对应的上报 key，默认为中国移动
     */
    private String policyButtonFor(String operator) {
        if ("CMCC".equals(operator)) {
            return "login-popup_chinamobile-policy-btn";
        } else if ("CUCC".equals(operator)) {
            return "login-popup_chinaunicom-policy-btn";
        } else if ("CTCC".equals(operator)) {
            return "login-popup_chinatelecom-policy-btn";
        }
        // 其他情况默认为中国移动
        return "login-popup_chinamobile-policy-btn";
    }

    /**
     * @param type     0:运营商协议   1:隐私政策   2:使用条款
     * @param extra    携带信息
     * @param operator 运营商标识：CMCC（移动），CUCC（联通），CTCC（电信）
     */
    @Override
    public void onPolicyClick(int type, String extra, String operator) {
        // Type 0 is the carrier agreement, so its key depends on the operator; types other than 0
        // to 2 log nothing.
        if (type == 0) {
            Analytics.logScreen(policyButtonFor(operator));
        } else if (type == 1) {
            Analytics.logScreen("login-popup_privacy-policy-btn");
        } else if (type == 2) {
            Analytics.logScreen("login-popup_term-of-use-btn");
        }
    }
}
