package com.weltatix.mobile.util.enums

/**
 * Names are PascalCase, unlike most enums here, so name-based lookups must match that case.
 */
enum class ErrorDisplayType{
    ErrorWithToast,//just showing Error with toast
    ErrorOnlyLabel//showing Error under editText
}
