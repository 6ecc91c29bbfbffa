/*
 * Lists eight passenger type code constants that carry no fields or behaviour.
 */
package com.weltatix.mobile.network.responses.enums

enum class PtcTypeForStudentValidation {
    IMG,
    HLD,
    STU,
    MRE,
    DIS,
    TEA,
    INT_STU,
    YTH
}
