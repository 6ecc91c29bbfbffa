package com.weltatix.mobile.util.analytics.ga4.model

/**
 * Names the screen or entry point from which a login was started, with the label string for it
 * kept in value. Several entry points come from the hamburger menu, from booking steps and from
 * manage booking, and each gets its own label.
 */
enum class LoginEventCategory(val value: String) {
    HAMBURGER_MENU_SIGN_IN("Hamburger Menu - Upper Band"),
    HOME("Homepage - M&S Banner"),
    STAR_BIOMETRIC("Star Biometric"),
    HAMBURGER_MENU_WALLET("Hamburger Menu - TK Wallet"),
    HAMBURGER_MENU_VOUCHER("Hamburger Menu - Voucher"),
    HAMBURGER_MENU_AWARD_TICKET("Award Ticket Booking"),
    MANAGE_BOOKING_BUSINESS_UPGRADE("Manage Booking - Business Upgrade"),
    MANAGE_BOOKING_AWARD_TICKET("Manage Booking - Award Ticket"),
    PICK_PASSENGER("Booking - Passenger Selection"),
    WIFI("Wifi"),
    WALLET_REFUND("TK Wallet - Refund"),
    PICK_INFANT_PASSENGER("Manage Booking - Infant Passenger"),
    PICK_PAYMENT("Booking - Payment"),
    ONBOARDING("Onboarding"),
    PROFILE("My Profile"),
    /**
     * NONE supplies a label for a login that has no specific entry point to report.
     */
    NONE("None")
}
