/*
 * Two layout modes, SELECTION and INFO, with no attached data.
 */
package com.weltatix.mobile.ui.speq.viewmodel;

public enum SpeqLayoutMode {
    SELECTION, INFO
}
