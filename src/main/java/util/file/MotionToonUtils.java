package util.file;

import com.koushikdutta.async.ByteBufferList;

import app.network2.ServiceFactory;

import display.LogPrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MotionToonUtils {
    /**
     * Returns "" when the file does not exist or is empty. A read error mid-way is swallowed, and
     * whatever chunks were read before it are still decoded.
     */
    public static String readLocalFile(String filepath) {
        File file = new File(filepath);
        ByteBufferList b = new ByteBufferList();
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            FileChannel fc = stream.getChannel();
            while (true) {
                // Reads in 8192-byte chunks until the channel reports end of file (-1).
                ByteBuffer bb = ByteBufferList.obtain(8192);
                int count = fc.read(bb);
                if (-1 == count) {
                    break;
                }
                ((Buffer) bb).flip();
                b.add(bb);
            }
        } catch (Exception e) {
        }
        String result = "";
        if (b.remaining() > 0) {
            // Content is always decoded as UTF-8, whatever the file's real encoding.
            result = b.readString(Charset.forName("utf-8"));
        }
        LogPrinter.INSTANCE.debug("MotionToonUtils", "result from local : " + result);
        return result;
    }

    /**
     * Blocking call through OkHttp's synchronous execute, so it must not run on the UI thread. The
     * body is returned for any HTTP status, including error responses.
     */
    public static String fetchFromNetwork(String url) throws InterruptedException, ExecutionException, TimeoutException, IOException {
        OkHttpClient client = ServiceFactory.getHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        Response response = call.execute();
        String result = response.body().string();
        LogPrinter.INSTANCE.debug("MotionToonUtils", "result from net : " + result);
        return result;
    }

}
