/*
 * Clears FileProvider's static root cache by reflection, so the next content Uri is resolved
 * against the running test's folders.
 */
package com.pelvavex.photosuit;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the roots it read first in a static cache, while each Robolectric test has its own
 * folders: tests that hand out content Uris forget the roots first.
 */
final class FileProviderRoots {

    static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // get(null) reads it as a static field.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
