/*
 * Names the kinds of menu sections, as plain constants with no fields or methods attached.
 */
package com.weltatix.mobile.ui.menu.util.enums;

/**
 * MenuSectionType is enum type for sections
 */
public enum MenuSectionType {
    LOGIN, LOGOUT, ALWAYS, HOLIDAY_PACK, GIFT_CARD, DIGITAL_MENU,
    LANRALIA, INSURANCE, MY_WALLET, HOTEL_RESERVATION, VOUCHER_UPGRADE, PRESSREADER, WIFI,
    AMERICAN_CREDIT_CARD, YOUTH_CLUB, ADVANZIA_CREDIT_CARD
}
