package com.weltatix.mobile.util.enums

/**
 * Each kind carries a log name; NONE logs as NOT_SELECT_OPERATION, not as its own name.
 */
enum class IRROperationLogType(val operationTypeName: String) {
    REISSUE("REISSUE"),REFUND("REFUND"),NONE("NOT_SELECT_OPERATION")
}
