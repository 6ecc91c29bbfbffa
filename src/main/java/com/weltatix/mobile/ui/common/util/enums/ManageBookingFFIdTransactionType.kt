/*
 * Names three transaction kinds: account creation, member login and member editing.
 */
package com.weltatix.mobile.ui.common.util.enums

enum class ManageBookingFFIdTransactionType {
    CreateAccount, LoginMember, EditMember
}
