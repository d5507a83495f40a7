package net.valnelor;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

import com.koushikdutta.async.parser.ByteBufferListParser;
import com.koushikdutta.async.parser.AsyncParser;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.TransformFuture;

import com.koushikdutta.async.stream.ByteBufferListInputStream;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * Buffers the whole body, then parses it into a Gson element. Any result that is not an instance
 * of the class given to the constructor fails the AsyncResult instead of completing it.
 */
public abstract class JsonElementParser<T extends JsonElement> implements AsyncParser<T> {

    Class<? extends JsonElement> type;

    Charset charset;

    public JsonElementParser(Class<? extends T> type) {
        this.type = type;
    }

    @Override
    public Future<T> parse(DataEmitter response) {
        // Read before buffering and captured as final so the later transform can use it.
        final String charsetName = response.charset();

        return new ByteBufferListParser()
                .parse(response)
                .then(new TransformFuture<T, ByteBufferList>() {
                    @Override
                    protected void transform(ByteBufferList bb) throws Exception {
                        JsonParser parser = new JsonParser();
                        ByteBufferListInputStream in = new ByteBufferListInputStream(bb);
                        // Decoding precedence is the charset field if set, then the response's
                        // charset name, then the platform default. An unknown charset name makes
                        // the InputStreamReader constructor throw, which fails the result.
                        InputStreamReader reader = null;
                        if (charset != null) {
                            reader = new InputStreamReader(in, charset);
                        } else if (charsetName != null) {
                            reader = new InputStreamReader(in, charsetName);
                        } else {
                            reader = new InputStreamReader(in);
                        }

                        JsonElement result = parser.parse(new JsonReader(reader));
                        // A body that parses as the literal null or a bare string or number is
                        // rejected here, before the type check.
                        if (result.isJsonNull() || result.isJsonPrimitive()) {
                            throw new JsonParseException("unable to parse json");
                        }

                        // This check is what makes the unchecked cast below sound: type is
                        // constrained by the constructor to a subclass of T.
                        if (!type.isInstance(result)) {
                            throw new ClassCastException(result.getClass().getCanonicalName() + " can not be casted to " + type.getCanonicalName());
                        }

                        setComplete(null, (T) result);
                    }
                });
    }

    @Override
    public Type getType() {
        return type;
    }
}
