/*
 * Java allows no statement before a super(...) call. A static helper that returns its argument
 * therefore makes the parent folder before FileOutputStream opens the file.
 */
package com.naver.linewebtoon.common.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The file a download is written to; its folder is made first, as the episode folders of a
 * download do not exist before it.
 */
public class DownloadFileOutputStream extends FileOutputStream {

    public DownloadFileOutputStream(File file) throws FileNotFoundException {
        super(mkParent(file));
    }

    private static File mkParent(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored. If the folder cannot be made, opening the file
            // throws FileNotFoundException.
            parent.mkdirs();
        }
        return file;
    }
}
