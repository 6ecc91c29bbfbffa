/*
 * Holds one Boolean per alternative payment method, each reachable both as a public field and
 * through its getter.
 */
package com.weltatix.mobile.network.responses;

import java.io.Serializable;

public class PaymentCustomTabs implements Serializable {
    /**
     * Sets every flag to false so a new instance reports no method enabled; without this the
     * Boolean fields would start null and unboxing them would throw.
     */
    public PaymentCustomTabs () {
        bkm = false;
        unionPay = false;
        sofort = false;
        ideal = false;
        payPal = false;
        samanBank = false;
        klarna = false;
        sadad = false;
        knet = false;
        qiwi = false;
        alipay = false;
    }

    /**
     * Public and boxed: any code can assign null to these fields, so a caller unboxing a getter
     * result must be ready for null.
     */
    public Boolean bkm;
    public Boolean unionPay;
    public Boolean sofort;
    public Boolean ideal;
    public Boolean payPal;
    public Boolean samanBank;
    public Boolean klarna;
    public Boolean sadad;
    public Boolean knet;
    public Boolean qiwi;
    public Boolean alipay;

    public Boolean getBkm() {
        return bkm;
    }

    public Boolean getUnionPay() {
        return unionPay;
    }

    public Boolean getSofort() {
        return sofort;
    }

    public Boolean getIdeal() {
        return ideal;
    }

    public Boolean getPayPal() {
        return payPal;
    }

    public Boolean getSamanBank() {
        return samanBank;
    }

    public Boolean getKlarna() {
        return klarna;
    }

    public Boolean getSadad() {
        return sadad;
    }

    public Boolean getKnet() {
        return knet;
    }

    public Boolean getQiwi() {
        return qiwi;
    }

    public Boolean getAlipay() {
        return alipay;
    }
}
