/*
 * Read-only pair of a source string and a printable flag, exposed through getters only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYBoardingPassPrintableStatus implements Serializable {

    private String source;
    private boolean printable;

    public String getSource() {
        return source;
    }

    public boolean isPrintable() {
        return printable;
    }
}
