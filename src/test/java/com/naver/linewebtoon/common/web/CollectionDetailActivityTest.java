/*
 * Opens CollectionDetailActivity from a deep-link URI carrying collectionNo 12 and checks that its
 * WebView's last loaded URL ends with the collection page path and the same collectionNo query.
 */
package com.naver.linewebtoon.common.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionDetailActivityTest {

    @Test
    public void deepLinkOpensTheCollectionPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class)
                .setData(Uri.parse("linewebtoon://collection?collectionNo=12"));
        CollectionDetailActivity activity = Robolectric.buildActivity(CollectionDetailActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // Only the suffix is compared, so the check holds whatever base URL the page is loaded
        // from.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("app/collection?collectionNo=12"));
    }
}
