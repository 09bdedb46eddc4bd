/*
 * Empty final class with no state or behaviour.
 */
package com.pelvavex.photosuit.ads;

public final class Placeholder {}
