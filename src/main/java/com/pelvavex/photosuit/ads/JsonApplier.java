package com.pelvavex.photosuit.ads;

import org.json.JSONObject;

/**
 * Hands a JSON object to the holder's data and returns the holder.
 */
public final class JsonApplier implements Transform {
    public final ResponseHolder holder;

    public JsonApplier(ResponseHolder ret) {
        holder = ret;
    }

    /**
     * The input must be a JSONObject. The parsed values go into the holder's data, and the same
     * holder is returned.
     */
    @Override
    public final Object apply(Object self) {
        ResponseHolder retr = holder;
        JSONObject json = (JSONObject) self;

        ResponseParser.parse(retr.data, json);

        return retr;
    }
}
