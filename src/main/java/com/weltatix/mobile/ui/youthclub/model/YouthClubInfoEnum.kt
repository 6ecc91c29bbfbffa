/*
 * Defines the five fixed outcome values, from SUCCESS to NONE, that a youth club result can take.
 */
package com.weltatix.mobile.ui.youthclub.model

enum class YouthClubInfoEnum {
    SUCCESS,
    FAIL,
    TRY_LATER,
    FROM_SIGN_IN_NOT_MEMBER,
    NONE
}
