/*
 * Routes clicks on passenger rows of the booking's traveler list to the view model and to sheets
 * owned by the booking. Edit and add-program clicks store the row index in the shared page data
 * and enqueue a program detail request. Create-member opens an account sheet whose callback
 * enqueues a quick member request. TCKN add and edit open a sheet whose save callback passes the
 * result back to the booking. Each handler sets view model state before it enqueues a request
 * built from that model.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.adapter.list.ReissueTravelerPassengerDetailListAdapter
import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.ui.booking.BSManageBookingAddTCKN
import com.weltatix.mobile.ui.booking.BSManageBookingCreateAccount
import com.weltatix.mobile.ui.booking.DialogActionListener
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.util.enums.IRRType

class FRManageBookingItemClickListener(
    private val booking: FRManageBooking
) : ReissueTravelerPassengerDetailListAdapter.ManageBookingPassengerItemClickListener {

    override fun onEditClick(itemInfo: THYTravelerPassenger, i: Int) {
        booking.viewModel.setCurrentTransactionType(ManageBookingFFIdTransactionType.EditMember)
        // A null companyShortNameForEdit value falls back to an empty string.
        itemInfo.setFFPProgramCardType(booking.viewModel.companyShortNameForEdit.value ?: "")
        booking.viewModel.setSelectedPassengerInfoForEdit(itemInfo)
        booking.viewModel.pageData.indexOfPassenger = i
        // This flag is read back from the transaction type set above. Moving this line before
        // setCurrentTransactionType would make it read the previous type.
        booking.viewModel.isRemoveForEditForFqtvRequest = booking.viewModel.currentTransactionType.value == ManageBookingFFIdTransactionType.EditMember
        booking.enqueue(booking.viewModel.prepareFFProgramDetailRequest())
    }

    /**
     * Unlike onEditClick, this sets no transaction type and no remove-for-edit flag. The
     * passenger's data goes to the view model through setDataWithItemInfo, and then the same
     * program detail request is enqueued.
     */
    override fun onAddFrequentFPClick(itemInfo: THYTravelerPassenger, i: Int) {
        booking.viewModel.setDataWithItemInfo(itemInfo)
        booking.viewModel.pageData.indexOfPassenger = i
        booking.enqueue(booking.viewModel.prepareFFProgramDetailRequest())
    }

    override fun onCreateMemberClick(itemInfo: THYTravelerPassenger, i: Int) {
        booking.viewModel.pageData.indexOfPassenger = i
        // Contact data is prefilled only when the reservation has exactly one traveler. If there
        // are several travelers, or the reservation or traveler list is null, the itemInfo fields
        // keep their current values.
        booking.viewModel.reservationDetailInfo?.let {
            if (it.airTravelerList?.size == 1){
                booking.viewModel.reservationDetailInfo?.let {
                    // A missing contact or email gives an empty string here, while a missing phone
                    // leaves the phone fields null.
                    itemInfo.email = it.contact?.contactEmail.orEmpty()
                    // The contact phone starts with a two-character country code, followed by the number
                    itemInfo.mobilePhoneCountryCode = it.contact?.contactPhone?.phone?.take(2)
                    // Takes the remainder after the two-character code. A phone no longer than
                    // the code gives an empty remainder, and a null phone gives null.
                    itemInfo.mobilePhone = it.contact?.contactPhone?.phone?.drop(2)
                }
            }
        }
        // This replaces any sheet already stored on the booking. Email and phone are read from
        // itemInfo, so the values prefilled above reach the form. phoneCodeItem starts as null,
        // and both quick sign-up flags start as false.
        booking.bsManageBookingCreateAccount = BSManageBookingCreateAccount(
            itemInfo,
            booking,
            email = itemInfo.email,
            phone = itemInfo.mobilePhone,
            phoneCodeItem = null,
            isSuccessQuickSignUp = false,
            isFailQuickSignUp = false,
            pageData = booking.viewModel.pageData,
            countryphoneCodes = booking.viewModel.countryList,
            listener = object : DialogActionListener {
                override fun onPhoneCodeClickListener() {
                    booking.showFragment(FRPhoneCode.newInstance())
                }

                override fun onCreateAccountListener(detailInfo: THYMemberDetailInfo) {
                    // The traveler's rph is recorded in the view model before the quick member
                    // request built from the form's detailInfo is enqueued.
                    booking.viewModel.setSelectedPassengerRph(itemInfo.rph)
                    booking.enqueue(booking.viewModel.prepareQuickMemberRequest(detailInfo))
                }

                override fun onCreateProfileListener(request: CreateProfileRequest) {

                }
            })
        booking.bsManageBookingCreateAccount?.show()
    }

    /**
     * The reservation identifier comes from the page's PNR and last name. On save, the booking
     * always receives the saved info, and then the sheet is dismissed.
     */
    override fun onTCKNEdit(passenger: THYTravelerPassenger, i: Int) {
        val reservationIdentifier = THYReservationIdentifier(
            booking.viewModel.pageData.pnr,
            booking.viewModel.pageData.lastName
        )
        booking.bsManageBookingAddTCKN = BSManageBookingAddTCKN(
            fragmentRef = booking,
            passenger = passenger,
            reservationIdentifier = reservationIdentifier,
            airTravelerList = booking.viewModel.pageData.passengersByPnrType as ArrayList<THYTravelerPassenger>,
            listener = object : FRManageBooking.MemberAddTCKNListener {
                override fun onSSRSaved(info: THYReservationDetailInfo) {
                    booking.handleSSRSaved(info)
                    booking.bsManageBookingAddTCKN?.dismiss()
                }
            })
        booking.bsManageBookingAddTCKN?.show()
    }

    override fun onTCKNAdd(passenger: THYTravelerPassenger, i: Int) {
        val reservationIdentifier = THYReservationIdentifier(
            booking.viewModel.pageData.pnr,
            booking.viewModel.pageData.lastName
        )
        booking.bsManageBookingAddTCKN = BSManageBookingAddTCKN(
            fragmentRef = booking,
            passenger = passenger,
            reservationIdentifier = reservationIdentifier,
            airTravelerList = booking.viewModel.pageData.passengersByPnrType as ArrayList<THYTravelerPassenger>,
            listener = object : FRManageBooking.MemberAddTCKNListener {
                override fun onSSRSaved(info: THYReservationDetailInfo) {
                    // Unlike onTCKNEdit, the saved info is routed. An OHAL irrType goes to
                    // handleSSRSaved first, even if isHasTCRR is also true. Otherwise, isHasTCRR
                    // goes to handleTCRR. When neither holds, nothing is handled, but the sheet is
                    // still dismissed.
                    when {
                        info.irrType == IRRType.OHAL -> {
                            booking.handleSSRSaved(info)
                        }
                        info.isHasTCRR -> {
                            booking.handleTCRR()
                        }
                    }
                    booking.bsManageBookingAddTCKN?.dismiss()
                }
            })
        booking.bsManageBookingAddTCKN?.show()
    }
}
