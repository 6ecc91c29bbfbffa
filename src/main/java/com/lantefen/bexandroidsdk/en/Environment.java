package com.lantefen.bexandroidsdk.en;

/**
 * The payment service the SDK talks to; ApiClient picks the base URL from it.
 */
public enum Environment {
    TEST,
    PREPROD,
    PROD
}
