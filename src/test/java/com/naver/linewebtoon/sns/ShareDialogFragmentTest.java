package com.naver.linewebtoon.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing an episode: the share dialog's "copy link" puts the episode's link on the clipboard and closes the dialog;
 * so does the effect viewer's (type 4), whose targets show their names. A share message that went through a parcel
 * (the dialog's arguments, restored) still gives its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        copyLink(1);
    }

    @Test
    public void effectViewerShareDialogCopiesTheLink() {
        assertEquals("复制链接", copyLink(4));
    }

    @Test
    public void shareMessageFromAParcelGivesItsTexts() {
        ShareContent content = new ShareContent.Builder().withTitleNo(7).withTitleName("Seven").withTitleType("TRANSLATE")
                .withTranslateLanguageName("英语").withEpisodeNo(3).withEpisodeTitle("Ep 3")
                .withLinkUrl("https://localhost/episode?titleNo=7&episodeNo=3").build();
        Parcel parcel = Parcel.obtain();
        new ContentShareMessage(RuntimeEnvironment.getApplication(), content).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ContentShareMessage message = ContentShareMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Seven Ep 3", message.getTitleForWechat());
        assertTrue(message.getMessageForTwitter(), message.getMessageForTwitter().endsWith("本作品为粉丝翻译的英语版本"));
    }

    /** Opens the share dialog of the type, taps "copy link" and checks the clipboard; answers the button's text. */
    private static String copyLink(int type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShareContent content = new ShareContent.Builder().withTitleNo(7).withTitleName("Seven")
                .withEpisodeNo(3).withEpisodeTitle("Ep 3").withLinkUrl("https://localhost/episode?titleNo=7&episodeNo=3")
                .withThumbnail("/thumb.png").build();
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(new ContentShareMessage(main, content), type, 1);
        dialog.show(main.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();

        TextView copy = dialog.getDialog().findViewById(R.id.share_copy);
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://localhost/episode?titleNo=7&episodeNo=3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isAdded());
        return copy.getText().toString();
    }
}
