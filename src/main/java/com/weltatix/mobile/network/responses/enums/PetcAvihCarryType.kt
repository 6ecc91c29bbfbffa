/*
 * Two-constant carry type enum, PETC or AVIH, with no attached values.
 */
package com.weltatix.mobile.network.responses.enums

enum class PetcAvihCarryType {
    PETC,
    AVIH
}
