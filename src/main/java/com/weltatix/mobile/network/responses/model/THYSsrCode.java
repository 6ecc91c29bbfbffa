/*
 * Holds a code with its display text and a separate warning text; nothing in the class assigns any
 * of the three fields.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYSsrCode implements Serializable {

    private String code;
    private String text;
    private String warningText;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getWarningText() {
        return warningText;
    }
}
