/*
 * Stand-in for the Akamai BMP SDK's resource class com.cyberfend.cyfsecurity.R (the SDK is not
 * served): the one attribute the code reads, the theme's primary colour.
 */
package com.cyberfend.cyfsecurity;

public final class R {
    public static final class attr {
        public static final int colorPrimary = android.R.attr.colorPrimary;
    }
}
