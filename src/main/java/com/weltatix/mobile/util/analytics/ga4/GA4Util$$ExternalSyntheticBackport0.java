/*
 * Declares an empty public final class with no fields or methods.
 */
package com.weltatix.mobile.util.analytics.ga4;

public final class GA4Util$$ExternalSyntheticBackport0 {
}
