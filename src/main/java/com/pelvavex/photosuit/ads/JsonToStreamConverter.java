package com.pelvavex.photosuit.ads;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Converter from {@link JSONObject} to {@link InputStream}.
 *
 */
public final class JsonToStreamConverter implements Converter {
    /**
     * A singleton instance of the converter.
     */
    public static final JsonToStreamConverter INSTANCE = new JsonToStreamConverter();

    /**
     * Enforces the singleton pattern.
     */
    private  JsonToStreamConverter() {
    }

    /**
     * obj must be a JSONObject. The whole text is encoded as UTF-8 in memory and returned as an
     * already completed future.
     */
    @Override
    public final ResultFuture convert(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        final InputStream stream =
                new ByteArrayInputStream(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
        return Futures.immediateFuture(stream);
    }
}
