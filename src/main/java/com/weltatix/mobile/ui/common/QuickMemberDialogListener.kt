/*
 * Handles the quick membership dialog for FRAddContactInfo. Account creation builds a
 * GetQuickMemberRequest and enqueues it on the fragment. The phone code action opens the code
 * picker. Profile creation copies the requester's names and email into the page's contact
 * passenger, then passes the request back to the fragment.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.requests.GetQuickMemberRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.booking.DialogActionListener
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class QuickMemberDialogListener(
    private val traveler: THYTravelerPassenger,
    private val fragment: FRAddContactInfo,
    private val isFailQuickSignUp: Boolean
) : DialogActionListener {

    override fun onCreateAccountListener(detailInfo: THYMemberDetailInfo) {
        val request = GetQuickMemberRequest()
        // When the TCKN option is selected and a document ID is present, nationality is
        // overwritten with key "TR" and label "Türkiye" before the request is built.
        if (traveler.isTcknSelected && traveler.docID.isNotNullAndEmpty())
            detailInfo.personalInfo.nationality =
                THYKeyValue("tr".uppercase(), "Türkiye")
        request.setMemberDetailInfo(detailInfo)
        fragment.enqueue(request)
    }

    override fun onPhoneCodeClickListener() {
        fragment.showFragment(FRPhoneCode.newInstance())
    }

    override fun onCreateProfileListener(request: CreateProfileRequest) {
        // If quick sign-up failed, the profile request is dropped entirely.
        if (!isFailQuickSignUp) {
            // If pageData is null, no contact is stored, but the request is still sent.
            fragment.viewModel.pageData?.contactPassenger = ContactPassenger().apply {
                contactName = request.contactName
                lastName = request.lastName
                firstName = request.firstName
                contactEmail = request.contactEmail
            }
            fragment.sendCreateProfileRequestForQuickMember(request)
        }
    }
}
