/*
 * Carries one event-log record as mutable Serializable properties without defaults, so every field
 * must be supplied at construction.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

/**
 * A plain class, not a data class, so equality is by identity and no copy or toString is
 * generated; passenger count and time spent are held as strings.
 */
class IRREventLogInfo(var masterEventIdList: ArrayList<String>,
                      var operationalChannel: String,
                      var operationType: String,
                      var pnr: String,
                      var pnrOwner: String,
                      var domestic: Boolean,
                      var passengerCount: String,
                      var ticketNumberList: ArrayList<String>,
                      var flightNumberList: ArrayList<String>,
                      var segmentInfoList: ArrayList<String>,
                      var action: String,
                      var timeSpent: String,
                      var errorMessage: String): Serializable
