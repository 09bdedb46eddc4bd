/*
 * Empty final class that holds no state or behavior.
 */
package com.pelvavex.photosuit.ads;

public final class Placeholder1 {}
