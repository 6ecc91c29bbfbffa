/*
 * Two passenger list kinds: current and applicable discounted passengers.
 */
package com.weltatix.mobile.ui.profile

enum class PassengerListType {
    Current_Discounted_Passenger,
    Applicable_Discounted_Passenger
}
