/*
 * Sets an AdHolder's custom close to true only when custom_close is exactly "1"; a missing or
 * different value gives false.
 */
package com.pelvavex.photosuit.ads;

import java.util.Map;

final class CustomCloseHandler implements EventHandler {

    @Override
    public final void handle(Object obj, Map values) {
        AdHolder ad = (AdHolder) obj;
        ad.setCustomClose("1".equals(values.get("custom_close")));
    }
}
