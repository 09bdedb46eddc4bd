/*
 * Abstract extension of AbstractSession2 that requires subclasses to supply an AppConfig and a
 * Preferences object.
 */
package com.pelvavex.photosuit.ads;

public abstract class AbstractSession extends AbstractSession2 {

    public abstract AppConfig getConfig();

    public abstract Preferences  getSettings();
}
