/*
 * Turns an ad metadata event into a named Bundle for a Receiver. The info value is parsed as JSON
 * and converted through zzbu.zza, and the receiver is called only when that produces a Bundle.
 */
package com.pelvavex.photosuit.ads;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzbu;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataEventHandler implements EventHandler {
    private final Receiver target;

    public MetadataEventHandler(Receiver target) {
        this.target = target;
    }

    @Override
    public final void handle(Object obj, Map values) {
        Receiver metadataContainer = this.target;
        // A null target makes each event a no-op before any parsing.
        if (metadataContainer == null) return;

        String name = (String) values.get("name");
        // A missing name is logged and replaced rather than rejected.
        if (name == null) {
            com.google.android.gms.internal.ads.o8.zzi("Ad metadata with no name parameter.");
            name = "";
        }

        Bundle metaData = null;
        // A missing info key, malformed JSON or a null conversion all leave metaData null, which
        // ends the call below.
        if (values.containsKey("info")) {
            try {
                JSONObject json = new JSONObject((String) values.get("info"));
                metaData = zzbu.zza(json);
            } catch (JSONException e) {
                com.google.android.gms.internal.ads.o8.zzh("Failed to convert ad metadata to JSON.", e);
            }
        }

        if (metaData == null) {
            com.google.android.gms.internal.ads.o8.zzg("Failed to convert ad metadata to Bundle.");
            return;
        }

        target.setMetadata(name, metaData);
    }
}
