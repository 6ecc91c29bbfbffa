/*
 * Info kinds a price row may offer; NONE means no info tap.
 */
package com.weltatix.mobile.ui.common.util.model;

public enum PriceItemInfoType
{
    ANCILLARY,
    NONE
}
