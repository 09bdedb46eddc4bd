/*
 * Links timing entries by name and reports each link to a Reporter.
 */
package com.pelvavex.photosuit.ads;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class CacheRecorder {

    private final Reporter reporter;

    private final Map entries;

    public CacheRecorder(Reporter reporter) {
        this.reporter = reporter;
        entries = new HashMap<>();
    }

    public final Reporter getReporter() {
        return reporter;
    }

    public final void putEntry(String key, Entry param) {
        entries.put(key, param);
    }

    /**
     * Reports the entry stored under key, if any, with value and from, then stores a new Entry
     * under from. Example: recordTimestamp("b", "a", 5) reports a's entry and records b at 5.
     */
    public final void recordTimestamp(String from, String key, long value) {
        Reporter reporter = this.reporter;
        Entry last = (Entry) entries.get(key);
        String[] to = {from};

        if (last != null) reporter.addEntry(last, value, to);
        entries.put(from, new Entry(value, null, null));
    }
}
