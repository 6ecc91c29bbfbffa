/*
 * Four transition operations, ADD, REPLACE, SHOW and HIDE, with no data attached.
 */
package com.weltatix.mobile.util.enums;

public enum TransitionType {
    ADD,
    REPLACE,
    SHOW,
    HIDE
}
