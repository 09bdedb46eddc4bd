/*
 * Enables the web view unless the "disabled" field parses as true; a missing field parses as
 * false, so the view is enabled.
 */
package com.pelvavex.photosuit.ads;

import java.util.Map;

final class DisabledFlagUpdater implements MessageHandler {
    @Override
    public final void update(Object self, Map fields) {
        ((AdWebView) self).setEnabledState(!Boolean.parseBoolean((String) fields.get("disabled")));
    }
}
