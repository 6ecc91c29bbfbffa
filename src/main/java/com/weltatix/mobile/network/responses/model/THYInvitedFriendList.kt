/*
 * Wraps a nullable list of invited-friend entries, null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.ui.miles.model.InvitedFriendsModel

import java.io.Serializable

class THYInvitedFriendList : Serializable {
    var invitationDetailsList: ArrayList<InvitedFriendsModel>? = null
}
