/*
 * Mutable, serializable pair of carry-on limits, one by weight in kilos and one by piece count;
 * both stay 0 until set or deserialized.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class CarryOnBaggageAllowance implements Serializable {

    private int kilos;

    private int pieces;

    public void setPieces(int pieces) {
        this.pieces = pieces;
    }

    public void setKilos(int kilos) {
        this.kilos = kilos;
    }

    public int getKilos() {
        return kilos;
    }

    public int getPieces() {
        return pieces;
    }

}
