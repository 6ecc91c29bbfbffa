/*
 * Two-value enum that separates UNIQUE from GENERIC embedded error kinds.
 */
package com.weltatix.mobile.network.responses.enums

enum class EmbeddedErrorType {
    UNIQUE,
    GENERIC
}
