/*
 * setUp builds MainActivity and shows a type-1 share dialog for an episode whose thumbnail URL
 * points at a local StubServer, so the save-image path downloads from this machine. The Weibo test
 * reads the started send intent. The save test registers Gallery under the "media" authority to
 * receive the image insert, then polls for the result toast. A new server, activity and dialog are
 * made for each test, and tearDown stops the server.
 */
package com.naver.linewebtoon.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The share dialog's Weibo and save-image buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShareSendersTest {

    private StubServer server;
    private MainActivity main;
    private ShareDialogFragment dialog;

    @Before
    public void setUp() throws Exception {
        // Seeded with empty JSON; only the thumbnail URL below points at this server.
        server = StubServer.start(0, JsonParser.parseString("{}").getAsJsonObject());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShareContent content = new ShareContent.Builder().withTitleNo(7).withTitleName("Seven")
                .withEpisodeNo(3).withEpisodeTitle("Ep 3").withLinkUrl("https://localhost/episode?titleNo=7&episodeNo=3")
                .withThumbnail(server.getUrl() + "thumb.png").build();
        // Type 1 and the third argument 1 match the plain case in ShareDialogFragmentTest.
        dialog = ShareDialogFragment.newInstance(new ContentShareMessage(main, content), 1, 1);
        dialog.show(main.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void weiboGetsThePostWithTheLink() {
        // performClick starts the activity synchronously, so the intent is queued without any
        // looper idle.
        dialog.getDialog().findViewById(R.id.share_weibo).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, post.getAction());
        // The intent names the Weibo package, so it targets that app instead of opening a chooser.
        assertEquals("com.sina.weibo", post.getPackage());
        assertTrue(post.getStringExtra(Intent.EXTRA_TEXT).contains("https://localhost/episode?titleNo=7&episodeNo=3"));
    }

    /** The device's gallery (media store), which Robolectric does not have. */
    public static class Gallery extends ContentProvider {
        /**
         * Records each inserted URI in order; the save test expects exactly one after a single
         * save.
         */
        final List<Uri> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Numbers the rows from 1: the first insert on some URI X returns X/1, the next
            // returns X/2, and so on.
            images.add(Uri.withAppendedPath(uri, String.valueOf(images.size() + 1)));
            return images.get(images.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                File file = File.createTempFile("image", ".jpg");
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
    }

    @Test
    public void saveKeepsTheShareImageInTheGallery() throws Exception {
        // "media" is the media store's authority, so the app's gallery insert resolves to this
        // provider.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        dialog.getDialog().findViewById(R.id.share_save).performClick();
        // Stops at the first toast of any kind. The assert below then checks its text, so a
        // failure toast ends the wait and fails the test instead of timing out.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(main.getString(R.string.share_image_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(1, gallery.images.size());
    }
}
