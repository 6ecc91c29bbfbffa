/*
 * Wraps one integer result, which reads 0 when never set.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMaxEchangeMileInfo implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
