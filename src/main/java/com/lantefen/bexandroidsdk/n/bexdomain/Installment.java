/*
 * Plain holder of one installment option. Only the count is numeric; both amounts and the label
 * are strings, so any arithmetic on them needs parsing first.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * One installment option: nofInst payments of amountInst, tAmount in total; expInst is its label.
 */
public class Installment implements Serializable {
    /**
     * A primitive int, so it stays 0 when never set rather than being null.
     */
    public int nofInst;
    public String expInst;
    public String amountInst;
    public String tAmount;

    public int getNofInst() {
        return nofInst;
    }

    public void setNofInst(int nofInst) {
        this.nofInst = nofInst;
    }

    public String getExpInst() {
        return expInst;
    }

    public void setExpInst(String expInst) {
        this.expInst = expInst;
    }

    public String getAmountInst() {
        return amountInst;
    }

    public void setAmountInst(String amountInst) {
        this.amountInst = amountInst;
    }

    /**
     * The accessor names keep the field's lower-case first letter, as gettAmount and settAmount.
     */
    public String gettAmount() {
        return tAmount;
    }

    public void settAmount(String tAmount) {
        this.tAmount = tAmount;
    }
}
