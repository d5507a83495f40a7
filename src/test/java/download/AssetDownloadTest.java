/*
 * Tests AssetRepository.prepareDownload and FileDownloader.download together, against a StubServer
 * started with empty data. The download helper subscribes to that chain, collects every
 * FileDownload it emits, and idles the main looper until the stream completes or errors. The first
 * test reads a served image to learn its bytes, downloads it as an asset, and checks the saved
 * file, the last progress value and the database row; a second download must fetch nothing. The
 * second test points at a path that answers with an error and checks that no file is left.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.model.Asset;
import com.naver.linewebtoon.common.network.file.FileDownload;
import com.naver.linewebtoon.common.util.DownloadFileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * An episode's asset is fetched from the server into the episode's download folder and recorded;
 * asked again for the same asset, the complete file is not fetched a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetDownloadTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheAssetOnceIntoTheEpisodeFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = server.getUrl() + "images/7/2/asset.png";
        byte[] served;
        // The bytes are read straight from the server, so the saved file can be compared byte for
        // byte and filesize can be set to the exact length.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        // Gson builds the Asset with title 7, episode 2, the served URL and a filesize equal to
        // the served length.
        Asset asset = new Gson().fromJson("{\"titleNo\":7,\"episodeNo\":2,\"downloadUrl\":\"" + url
                + "\",\"filesize\":" + served.length + ",\"modifyYmdt\":1700000000000}", Asset.class);

        List<FileDownload> progress = download(context, asset);
        // The file is expected under the episode directory for title 7, episode 2, named after the
        // URL's last path segment.
        File saved = new File(DownloadFileUtils.getEpisodeDirectory(context, 7, 2), "asset.png");
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // The final progress item must report 100.
        assertEquals(100, progress.get(progress.size() - 1).getProgress());
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        // Exactly one asset row for episode 2 must be stored after the first download.
        assertEquals(1, helper.getAssetDao().queryForEq("episodeNo", 2).size());

        // Taking the timestamp before the second call shows the file was not rewritten, and the
        // empty result shows no progress was emitted.
        long modified = saved.lastModified();
        assertTrue(download(context, asset).isEmpty());
        assertEquals(modified, saved.lastModified());
    }

    @Test
    public void anErrorAnswerIsNotSavedAsTheAsset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A filesize of 100 is declared for a path the server answers with an error, so no
        // matching file can arrive.
        Asset asset = new Gson().fromJson("{\"titleNo\":7,\"episodeNo\":3,\"downloadUrl\":\"" + server.getUrl()
                + "assets/7/3/asset.zip\",\"filesize\":100,\"modifyYmdt\":1700000000000}", Asset.class);

        assertTrue(download(context, asset).isEmpty());
        assertFalse(new File(DownloadFileUtils.getEpisodeDirectory(context, 7, 3), "asset.zip").exists());
    }

    /**
     * done is a one-element array so the lambdas can set it. Both onError and onComplete set it,
     * so the closing assertTrue only proves that the stream ended; callers check what it emitted.
     * 200 passes of 20 ms bound the wait.
     */
    private static List<FileDownload> download(Context context, Asset asset) throws Exception {
        List<FileDownload> progress = new ArrayList<>();
        boolean[] done = {false};
        // prepareDownload emits a pair, and its second part goes to FileDownloader.download.
        // flatMap merges those progress items into the one stream subscribed here.
        new AssetRepository(context).prepareDownload(asset)
                .flatMap(model -> FileDownloader.download(model.getSecond()))
                .subscribe(file -> progress.add(file), error -> done[0] = true, () -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        return progress;
    }
}
