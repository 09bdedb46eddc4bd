/*
 * Checked exception that carries a Config next to either a message or a cause, exposed through the
 * public config field.
 */
package com.pelvavex.photosuit.ads;

public final class ConfigException extends Exception {
    public final Config config;

    public ConfigException(String message, Config config) {
        super(message);
        this.config = config;
    }

    public ConfigException(Throwable cause, Config config) {
        super(cause);
        this.config = config;
    }
}
