/*
 * Empty final class that declares nothing beyond its name.
 */
package com.pelvavex.photosuit.ads;

public final class ReservedHolder {}
