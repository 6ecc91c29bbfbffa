/*
 * Gives search screen enums a shared title to look them up by.
 */
package com.weltatix.companion.navigation

interface CompanionSearchScreenNavigation {
    val title: String
}
