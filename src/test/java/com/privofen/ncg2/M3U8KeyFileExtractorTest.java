/*
 * Checks M3U8KeyFileExtractor on a temporary master playlist with one unkeyed and one AES-128
 * keyed variant. localCopy writes the three files, runs doExtractKeyPath on the master and then
 * replaceLocalM3U8 with a local key URL, and reads back the master copy at the returned path. One
 * test requires the trailing session-data line to survive after the last variant. The other
 * requires every non-comment line of the copy to name an existing file.
 */
package com.privofen.ncg2;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local copy of a downloaded HLS master playlist and of its variants, pointing at a local key. */
@RunWith(RobolectricTestRunner.class)
public class M3U8KeyFileExtractorTest {
    /**
     * A fresh folder per test, so both tests can write the same file names.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void masterCopyKeepsTheTextAfterTheLastVariant() throws Exception {
        String copy = localCopy();
        // The expected tail is the keyed variant under its local copy's name followed by the
        // unchanged session-data line; the copy is the assertion message.
        assertTrue(copy, copy.endsWith("\nhigh._local_ncg_hls_sub.m3u8\n#EXT-X-SESSION-DATA:DATA-ID=\"title\",VALUE=\"Sample\"\n"));
    }

    @Test
    public void masterCopyPointsOnlyAtFilesThatExist() throws Exception {
        String copy = localCopy();
        // split drops trailing empty strings; an empty line in the middle would pass, since new
        // File(root, "") is the folder itself.
        for (String line : copy.split("\n")) {
            if (!line.startsWith("#")) {
                assertTrue(line, new File(tmp.getRoot(), line).exists());
            }
        }
    }

    /** A master with a variant without a key, then one with a key, copied for a local key. */
    private String localCopy() throws Exception {
        write("low.m3u8", "#EXTM3U\n#EXTINF:4.0,\nlow0.ts\n#EXT-X-ENDLIST\n");
        // Only this variant carries an EXT-X-KEY line, with a relative key URI.
        write("high.m3u8", "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.dat\"\n#EXTINF:4.0,\nhigh0.ts\n#EXT-X-ENDLIST\n");
        File master = write("index.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1600000\nhigh.m3u8\n#EXT-X-SESSION-DATA:DATA-ID=\"title\",VALUE=\"Sample\"\n");
        M3U8KeyFileExtractor extractor = new M3U8KeyFileExtractor();
        extractor.doExtractKeyPath(master.getPath());
        String path = extractor.replaceLocalM3U8("http://127.0.0.1:18080/key.dat");
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    private File write(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // Writes UTF-8 bytes, replacing any earlier file of that name.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
