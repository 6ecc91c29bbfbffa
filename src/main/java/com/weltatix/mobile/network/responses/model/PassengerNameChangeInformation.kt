/*
 * Serializable question and answer pair; both default to empty strings.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class PassengerNameChangeInformation(
    val question: String? = "",
    val answer: String? = ""
) : Serializable
