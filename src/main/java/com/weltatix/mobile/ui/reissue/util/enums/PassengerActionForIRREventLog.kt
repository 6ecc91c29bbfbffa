/*
 * A closed set of four singleton passenger actions. Because the class is sealed, a when over it
 * needs no else branch once all four objects are covered.
 */
package com.weltatix.mobile.ui.reissue.util.enums

sealed class PassengerActionForIRREventLog {
    data object AddPassenger : PassengerActionForIRREventLog()
    data object ContinueFlow : PassengerActionForIRREventLog()
    data object RemovePassenger : PassengerActionForIRREventLog()
    data object DefaultAction : PassengerActionForIRREventLog()
}
