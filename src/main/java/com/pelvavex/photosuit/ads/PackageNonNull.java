/*
 * Empty final class that carries only the ParametersAreNonnullByDefault annotation.
 */
package com.pelvavex.photosuit.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class PackageNonNull {}
