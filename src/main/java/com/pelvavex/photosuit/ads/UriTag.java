/*
 * Holds a uri and a label, both null after construction whatever the builder contains. EMPTY comes
 * from a fresh Builder in the static block, and CODEC is Defaults.INSTANCE. equals is true for the
 * same reference and false for non-UriTag objects, and hashCode is the constant 0.
 */
package com.pelvavex.photosuit.ads;

import android.net.Uri;

public final class UriTag {
    public final Uri uri;
    public final String label;
    private UriTag(Builder builder) {
        this.uri = null;
        this.label = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriTag)) {
            return false;
        }
        Uri otherUri = ((UriTag) obj).uri;
        return Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    public static final UriTag EMPTY;
    public static final BaseCodec CODEC;
    static {
        Builder builder = new Builder();
        EMPTY = new UriTag(builder);
        CODEC = Defaults.INSTANCE;
    }
}
