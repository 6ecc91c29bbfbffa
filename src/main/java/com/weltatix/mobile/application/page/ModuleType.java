/*
 * Lists the module kinds a page reports through PageDataMethod.getModuleType, NONE included.
 */
package com.weltatix.mobile.application.page;

public enum  ModuleType {
    HOME(),
    WALLET(),
    BOOKING(),
    REISSUE(),
    MILES(),
    SEAT(),
    CHECK_IN(),
    EXTRA_BAGGAGE(),
    PAID_MEAL(),
    SPEQ(),
    PACKAGE_OFFERS(),
    LOUNGE(),
    PETC_AVIH(),
    NONE;
}
