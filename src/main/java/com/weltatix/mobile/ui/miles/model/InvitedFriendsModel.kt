/*
 * Serializable record of one invited friend, with the approval flag and earned miles kept as text.
 */
package com.weltatix.mobile.ui.miles.model

import java.io.Serializable

data class InvitedFriendsModel(
    var name: String,
    var surname: String,
    var emailAddress: String,
    var date: String,
    var approved: Boolean,
    var earnedMiles: String
) : Serializable
