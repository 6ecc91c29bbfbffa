package com.weltatix.mobile.util.ancillary

/**
 * Outcome kinds for an EMD result: successful, failed or partially successful.
 */
enum class EmdResultType {
    EMD_RESULT_SUCCESSFUL, EMD_RESULT_FAILED, EMD_RESULT_PARTIAL_SUCCESSFUL
}
