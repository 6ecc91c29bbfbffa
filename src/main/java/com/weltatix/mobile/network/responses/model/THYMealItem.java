/*
 * Reuses THYKeyValue as a meal entry; the one-argument constructor sets only the code and leaves
 * the other fields null.
 */
package com.weltatix.mobile.network.responses.model;

public class THYMealItem extends THYKeyValue {

    public THYMealItem() {
        super();
    }

    public THYMealItem(String code) {
        setCode(code);
    }
}
