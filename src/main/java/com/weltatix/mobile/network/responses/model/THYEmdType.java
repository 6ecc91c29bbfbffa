/*
 * Lists three EMD kinds: BUP, SEAT and DEFAULT.
 */
package com.weltatix.mobile.network.responses.model;

public enum THYEmdType {
    BUP,
    SEAT,
    DEFAULT
}
