package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HttpResponseImpl: HttpResponse2 implementing classes.
 */

public final class HttpResponseImpl implements HttpResponse2 {

    private int responseCode;

    private InputStream stream;

    public HttpResponseImpl(int responseCode, InputStream stream) {
        this.responseCode = responseCode;
        this.stream = stream;
    }

    /**
     * Reads to the end of the stream with the platform's default charset, so a second call returns
     * an empty or failed result; a null stream throws NullPointerException.
     */
    @Override
    public final String getBody() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            String result = baos.toString();
            baos.close();
            return result;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // throws any Throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
