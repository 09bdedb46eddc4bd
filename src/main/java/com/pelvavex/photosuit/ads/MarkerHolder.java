/*
 * Empty final class with no members of its own.
 */
package com.pelvavex.photosuit.ads;

public final class MarkerHolder {}
