/*
 * Carries a session's instance id, session id and event-capture flag, and can build both ids from
 * numeric counters.
 */
package com.dynatrace.agent.metrics

data class SessionInformationMetrics(
    val instanceId: String,
    val sessionId: String,
    val isGrailEventsCanBeCaptured: Boolean
) {
    /**
     * Example: 42, 3 and 7 give instanceId "42" and sessionId "42_3-7".
     */
    constructor(daoInstanceId: Long, agentInstanceId: Int, sequenceNumber: Int, isGrailEventsCanBeCaptured: Boolean) :
            this(
                daoInstanceId.toString(),
                "${daoInstanceId}_$agentInstanceId-$sequenceNumber",
                isGrailEventsCanBeCaptured
            )
}
