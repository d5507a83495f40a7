/*
 * Holds only static getters, and the private constructor stops anyone from creating it. Each
 * getter asks UrlHelper for the address of its URL table key when it is called.
 */
package policy;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Web addresses of the user agreement and the privacy policies shown on the sign-in pages.
 */
public final class PolicyUrls {

    private PolicyUrls() {
    }

    public static String getTermsUrl() {
        return UrlHelper.getUrl(R.id.policy_terms);
    }

    public static String getPrivacyUrl() {
        return UrlHelper.getUrl(R.id.policy_privacy);
    }

    public static String getChildPrivacyUrl() {
        return UrlHelper.getUrl(R.id.policy_child_privacy);
    }
}
