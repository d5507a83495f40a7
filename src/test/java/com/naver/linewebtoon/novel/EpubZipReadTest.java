/*
 * Builds small EPUB-shaped zip files with java.util.zip, each holding a stored mimetype entry and
 * a deflated chapter, and reads them back through EpubCachedFileReader over a RandomAccessFile.
 * Whole entries are read into strings, and two tests probe an entry's stream at its end. One does
 * a bulk read at an offset into the buffer; the other reads single bytes and skips until -1.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.epub.zip.EpubCachedFileReader;
import app.epubreader.model.RandomAccessFileKtKt;

/** The reader's own zip code opens an EPUB's entries, stored and deflated. */
@RunWith(RobolectricTestRunner.class)
public class EpubZipReadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsStoredAndDeflatedEntries() throws Exception {
        // 3000 copies of three CJK characters and a space are 30000 UTF-8 bytes, 30026 with the
        // tags, so read must loop over its 1000-byte buffer many times.
        String chapter = "<html><body>" + "第一章 ".repeat(3000) + "</body></html>";
        EpubCachedFileReader reader = epub(chapter);

        assertEquals("application/epub+zip", read(reader.openStream("mimetype")));
        // The ?v=2 suffix must still resolve to OEBPS/ch1.xhtml.
        assertEquals(chapter, read(reader.openStream("OEBPS/ch1.xhtml?v=2")));
        // A name absent from the zip fails with IOException rather than yielding a stream.
        assertThrows(IOException.class, () -> reader.openStream("OEBPS/missing.xhtml"));
    }

    @Test
    public void storedEntryFillsABufferAtItsOffsetThenEnds() throws Exception {
        InputStream in = epub("第一章").openStream("mimetype");
        byte[] buf = new byte[24];
        // The mimetype is 20 ASCII bytes, so a request for 20 at offset 4 fills buf[4] through
        // buf[23] exactly, and the next read returns -1.
        assertEquals(20, in.read(buf, 4, 20));
        assertEquals("application/epub+zip", new String(buf, 4, 20, StandardCharsets.US_ASCII));
        assertEquals(-1, in.read());
    }

    @Test
    public void deflatedEntryReadsByteByByteToItsEnd() throws Exception {
        InputStream in = epub("第一章").openStream("OEBPS/ch1.xhtml");
        // Three CJK characters take 3 UTF-8 bytes each, 9 in all: one read, a skip of the
        // remaining 8, then the stream is at its end.
        assertEquals(0xE7, in.read());
        assertEquals(8, in.skip(8));
        assertEquals(-1, in.read());
    }

    private EpubCachedFileReader epub(String chapter) throws IOException {
        File epub = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub))) {
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry stored = new ZipEntry("mimetype");
            // ZipOutputStream writes a STORED entry's size and CRC before its data, so both must
            // be set first or putNextEntry throws.
            stored.setMethod(ZipEntry.STORED);
            stored.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            stored.setCrc(crc.getValue());
            zip.putNextEntry(stored);
            zip.write(mime);
            // Default method DEFLATED; putNextEntry also closes the stored entry before it.
            zip.putNextEntry(new ZipEntry("OEBPS/ch1.xhtml"));
            zip.write(chapter.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // Opened after try-with-resources has closed the zip and written its central directory.
        return new EpubCachedFileReader(
                RandomAccessFileKtKt.asRandomAccess(new RandomAccessFile(epub, "r")));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1000];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
