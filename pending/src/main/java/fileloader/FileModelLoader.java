package fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import loader.ModelLoader;
import loader.Options;

import java.io.File;

/**
 * Loads a File as itself; it accepts every file, and the size and options arguments are ignored.
 */
public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public Resource<File> buildLoadData(@NonNull File file, int i, int i2, @NonNull Options options) {
        // Width, height and options play no part in the fetch.
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        // Claims every File regardless of options, so no file is refused.
        return true;
    }
}
