/*
 * Holds one attention text string, readable through a single getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYAttention implements Serializable {
    private String attentionText;

    public String getAttentionText() {
        return attentionText;
    }
}
