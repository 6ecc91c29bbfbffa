package com.weltatix.mobile.util.enums;

/**
 * Currency codes with their own payment rules.
 */
public enum Currency {
    IRR
}
