/*
 * Reads the name from the source on each call without caching it; getName and get return the same
 * string.
 */
package com.pelvavex.photosuit.ads;

public final class StringProvider implements ValueFactory {
  private final NameSource source;

  public StringProvider(NameSource possibleId) {
        this.source = possibleId;
    }

    public final String getName() {
        return this.source.getName();
    }

    @Override
    public final Object get() {
        return source.getName();
    }
}
