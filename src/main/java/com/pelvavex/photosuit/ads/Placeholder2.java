/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.pelvavex.photosuit.ads;

public final class Placeholder2 {}
