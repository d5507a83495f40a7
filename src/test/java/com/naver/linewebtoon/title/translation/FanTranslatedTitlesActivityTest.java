/*
 * Checks FanTranslatedTitlesActivity against a StubServer with two languages and two translated
 * titles, one title per language. setUp starts the server and points "webtoon.server" at it before
 * each test; tearDown clears the property and stops the server. The test waits through waitFor,
 * which sleeps and idles the main looper until a condition holds or 300 passes run out. It reads
 * row titles with titleNames after forcing a layout, and finds the chooser dialog's language list
 * with find.
 */
package com.naver.linewebtoon.title.translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The fan-translated titles list the server's translations; picking a language lists only its own. */
@RunWith(RobolectricTestRunner.class)
public class FanTranslatedTitlesActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each title's languageCode matches one transLanguages entry, and the filter check relies
        // on "Sun Valley" being the only VIE title.
        server = StubServer.start(0, JsonParser.parseString("{"
                + "\"transLanguages\":[{\"languageCode\":\"THA\",\"languageName\":\"Thai\"},"
                + "{\"languageCode\":\"VIE\",\"languageName\":\"Vietnamese\"}],"
                + "\"transTitles\":[{\"titleNo\":1,\"title\":\"Moon River\",\"languageCode\":\"THA\",\"teamName\":\"Team A\"},"
                + "{\"titleNo\":2,\"title\":\"Sun Valley\",\"languageCode\":\"VIE\",\"teamName\":\"Team B\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsTranslationsAndFiltersByLanguage() throws Exception {
        FanTranslatedTitlesActivity activity = Robolectric.buildActivity(FanTranslatedTitlesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.title_list);
        // Waiting for two names means both title rows are bound before their order is compared.
        waitFor(() -> titleNames(list).size() == 2);
        assertEquals("[Moon River, Sun Valley]", titleNames(list).toString());

        // Adapter position 1 holds the row that opens the language chooser. It has no title_name
        // view, so titleNames skips it, and after filtering it shows the chosen language's name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the fragment transaction that adds the dialog, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("languageChooser")).getDialog();
        ListView languages = find(dialog.getWindow().getDecorView(), ListView.class);
        // Position and id 2 are expected to select Vietnamese, which both asserts that follow
        // confirm.
        languages.performItemClick(null, 2, 2);
        waitFor(() -> titleNames(list).size() == 1);
        assertEquals("[Sun Valley]", titleNames(list).toString());
        assertEquals("Vietnamese", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }

    /**
     * Unlike the VIP test's version, this one does not assert at the end. A condition that never
     * held shows up in the caller's assertEquals instead.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> titleNames(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1080 by 10000 layout is tall enough for
        // every row to be laid out as a child. Without the layout pass the list may have no
        // attached children to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Searches depth first and returns the first view of the wanted type, or null if there is
     * none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
