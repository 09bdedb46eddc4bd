package com.pelvavex.photosuit.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * Snapshot of fields in an {@link SnapshotBuilder}.
 */
public final class BuilderSnapshot {
    private final Context context;
    private final AdRequest adRequest;
    private final Bundle extras;
    private final Settings settings;

    /**
     * Fields are read once from the builder; reassigning them on the builder later does not change
     * this snapshot.
     */
    BuilderSnapshot(SnapshotBuilder builder, BuilderConfig config) {
        context = SnapshotBuilder.getContext(builder);
        adRequest = SnapshotBuilder.getAdRequest(builder);
        extras = SnapshotBuilder.getExtras(builder);
        settings = SnapshotBuilder.getSettings(builder);
    }

    /**
     * Returns the stored context; the argument is ignored.
     */
    final Context resolveContext(Context context) {
        return this.context;
    }

    final Bundle getExtras() {
        return extras;
    }

    /** Creates a new builder initialized with the context, ad request and extras of this snapshot. */
    final SnapshotBuilder toBuilder() {
        // Settings are not copied into the new builder; they stay readable only through
        // getSettings.
        SnapshotBuilder builder = new SnapshotBuilder();

            builder.setContext(context);
            builder.setAdRequest(adRequest);
            builder.setExtras(extras);
        return builder;
    }

    final Settings getSettings() {
        return settings;
    }

    final AdRequest getAdRequest() {
        return adRequest;
    }
}
