/*
 * Three visual states for a rounded border: default, error and success.
 */
package com.weltatix.mobile.ui.common.util.model

enum class RoundedBorderStatesType {
    DEFAULT,
    ERROR,
    SUCCESS
}
