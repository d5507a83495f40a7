package app.http;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Hashtable;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MimeTypes {

    /**
     * Nothing in this class fills this map, so lookups return null until other code in the package
     * adds entries.
     */
    static Hashtable<String, String> extensionMimeTypes = new Hashtable<>();

    private static Hashtable<Integer, String> statusPhrases = new Hashtable<>();

    static {
        statusPhrases.put(200, "OK");
        statusPhrases.put(202, "Accepted");
        statusPhrases.put(206, "Partial Content");
        statusPhrases.put(101, "Switching Protocols");
        statusPhrases.put(301, "Moved Permanently");
        statusPhrases.put(302, "Found");
        statusPhrases.put(404, "Not Found");
    }

    /**
     * Returns null when the path has no dot or the extension is unknown. The match is
     * case-sensitive, so "a.PNG" and "a.png" are looked up separately.
     */
    public static String getMimeType(String filePath) {
        // Uses the last dot, so "a.tar.gz" yields "gz". A trailing dot yields an empty extension.
        int index = filePath.lastIndexOf(".");
        if (index == -1) {
            return null;
        }
        String ext = filePath.substring(index + 1);
        String mime = extensionMimeTypes.get(ext);
        if (mime != null) {
            return mime;
        }
        return null;
    }

}
