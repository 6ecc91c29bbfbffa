/*
 * Keeps one IRR event log request in shared companion state and times each step of a flow. The
 * reservation-detail call must run first: it seeds the request, sets the operational channel and
 * starts the timer. Each later action call stamps the operation type and action, records the
 * milliseconds elapsed, then restarts the timer. stopLogEvent clears both the request and the
 * timer.
 */
package com.weltatix.mobile.util.irr

import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.responses.model.IRREventLogInfo
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import java.util.Date

class IRREventLogUtil {
    companion object {
        private const val IRR_EVENT_LOG = "IRREventLog"
        private const val OPERATION_CHANNEL = "TKMOB_ANDROID"

        /**
         * This is shared by every caller, and each action call changes and returns this same
         * instance rather than building a new request.
         */
        private var irrLogEventRequest: IRREventLogRequest? = null
        private var logTime: Date? = null

        fun createIRREventLogRequestWithReservationDetail(
            info: IRREventLogInfo
        ) {
            irrLogEventRequest = IRREventLogRequest(info)
            irrLogEventRequest?.irrLogInfo?.operationalChannel = OPERATION_CHANNEL
            logTime = startTimer()
        }

        fun createIRREventLogRequestWithActionType(
            operationType: IRROperationLogType,
            action: IRREventLogType
        ): IRREventLogRequest {
            if (irrLogEventRequest != null) {
                irrLogEventRequest?.irrLogInfo?.operationType = operationType.operationTypeName
                irrLogEventRequest?.irrLogInfo?.action = action.name
                // This is the time since the previous timer start. For example, a request seeded
                // at 0 ms and updated at 1500 ms gets "1500", and a following call at 2300 ms gets
                // "800".
                irrLogEventRequest?.irrLogInfo?.timeSpent = stopTimer()
            }
            // The timer restarts even when no request exists, so the next step measures from this
            // call.
            startTimer()
            return Utils.nullCheckAndCrashlyticsNonFatalLog<IRREventLogRequest>(IRR_EVENT_LOG, irrLogEventRequest)
        }

        fun createIRREventLogRequestWithAgencyPnr(
            operationType: IRROperationLogType,
            action: IRREventLogType,
            passengerCount: Int
        ): IRREventLogRequest {
            if (irrLogEventRequest != null) {
                irrLogEventRequest?.irrLogInfo?.operationType = operationType.operationTypeName
                irrLogEventRequest?.irrLogInfo?.action = action.name
                // The count is stored as a string in the log info.
                irrLogEventRequest?.irrLogInfo?.passengerCount = passengerCount.toString()
                irrLogEventRequest?.irrLogInfo?.timeSpent = stopTimer()
            }
            startTimer()
            return Utils.nullCheckAndCrashlyticsNonFatalLog<IRREventLogRequest>(IRR_EVENT_LOG, irrLogEventRequest)
        }

        fun stopLogEvent() {
            // After this, action calls skip the field updates and pass null to the null-check
            // helper.
            irrLogEventRequest = null
            logTime = null
        }

        private fun startTimer(): Date {
            logTime = Date()
            return logTime!!
        }

        private fun stopTimer(): String {
            return DateUtil.getDateDifferenceInMillis(logTime, Date()).toString()
        }
    }
}
