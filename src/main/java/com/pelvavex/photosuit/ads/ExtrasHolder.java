/*
 * Empty final class that declares no fields or methods.
 */
package com.pelvavex.photosuit.ads;

public final class ExtrasHolder {}
