/*
 * Mutable wrapper carrying one PhoneCodeItem, which stays null until setPhoneCodeItem is called.
 */
package com.weltatix.mobile.ui.common.util.model;

public class EventPhoneCode {
    private PhoneCodeItem phoneCodeItem;

    public PhoneCodeItem getPhoneCodeItem() {
        return phoneCodeItem;
    }

    public void setPhoneCodeItem(PhoneCodeItem phoneCodeItem) {
        this.phoneCodeItem = phoneCodeItem;
    }
}
