/*
 * Shared constants: the TOMS client package name and a suffix.
 */
package com.newland.toms.client.mss.api.common;

public class Constant {
    public static final String PACKAGE_NAME_TOMS = "com.newland.pospp.mtms.client.n900";
    public static final String suffix = "YOUR_SUFFIX_HERE";
}
