package com.pelvavex.photosuit.ads;

public enum CreativeType {
    /**
     * Indicates a creative type of HTML_DISPLAY.
     *
     */
    HTML_DISPLAY("htmlDisplay"),

    /**
     * Indicates a creative type of NATIVE_DISPLAY.
     *
     */
    NATIVE_DISPLAY("nativeDisplay"),

    /**
     * Indicates a creative type of VIDEO.
     *
     */
    VIDEO("video");

    private final String value;

    /**
     * Constructor to assign a value to the typeid.
     *
     * @param typeId The string value for the creative type.
     */
    CreativeType(String typeId) {
        value = typeId;
    }

    /**
     * Returns a string representation of the creative type.
     *
     * @return A string value indicating the type of creative being represented by the enum value.
     */
    @Override
    public final String toString() {
        // Returns the camel-case value, not the constant name, so VIDEO prints as video and
        // HTML_DISPLAY as htmlDisplay.
        return value;
    }
}
