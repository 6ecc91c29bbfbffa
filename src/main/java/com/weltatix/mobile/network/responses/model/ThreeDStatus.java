/*
 * Lists three states in ordinal order: MANDATORY, OPTIONAL, NONE.
 */
package com.weltatix.mobile.network.responses.model;

public enum ThreeDStatus {
    MANDATORY, OPTIONAL, NONE
}
