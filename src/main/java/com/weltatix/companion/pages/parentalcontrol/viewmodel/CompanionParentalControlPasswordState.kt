/*
 * Closed set of password-flow steps; since it is sealed and each case is an object, a when over it
 * can cover every step without an else branch.
 */
package com.weltatix.companion.pages.parentalcontrol.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
sealed class CompanionParentalControlPasswordState {
    data object Initialize : CompanionParentalControlPasswordState()
    data object Create : CompanionParentalControlPasswordState()
    data object Selection : CompanionParentalControlPasswordState()
    data object Validate : CompanionParentalControlPasswordState()
    data object ForgotPassword : CompanionParentalControlPasswordState()
}
