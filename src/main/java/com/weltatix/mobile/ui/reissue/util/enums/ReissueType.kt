/*
 * Gives each reissue kind an explicit integer case from zero to six, matching declaration order.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class ReissueType(val case: Int) {

    ADD_FLIGHT(0),
    ADD_INFANT(1),
    CHANGE_FLIGHT(2),
    CANCEL_FLIGHT(3),
    BUSSINESS_UPGRADE(4),
    PAY_FLY(5),
    CONFIRM_FLIGHT(6)
}
