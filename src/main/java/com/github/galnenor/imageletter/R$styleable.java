/*
 * Holds three public static integer arrays of resource ids; the class is abstract, so it cannot be
 * instantiated.
 */
package com.github.galnenor.imageletter;

public abstract class R$styleable {
    public static final int[] a = { 2130969289, 2130969290, 2130969437, 2130969438, 2130969439, 2130969440, 2130969791,
            2130969792 };
    public static final int[] b = { 16843037, 2130968709, 2130968710, 2130969014, 2130969302, 2130969752 };
    public static final int[] c = { 2130970027 };
}
