/*
 * Base for the reissue screens (cancel, change and business upgrade). It reads the reissue type
 * from the page data to pick a toolbar title and an analytics screen name, styles a continue
 * button, and builds and sends a cancel-calculation request. getToolbarProperties casts pageData
 * and caches it in pageDataReissue. getGAScreenName and validateCancelRequest read only that
 * cached field, so the toolbar step, or a subclass, must set it first. validateCancelRequest
 * throws a NullPointerException when the field is still null.
 */
package com.weltatix.mobile.ui.reissue

import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TButton

abstract class FRReissueBaseFragment : BaseFragment(), View.OnClickListener {

    /**
     * Filled by getToolbarProperties from the generic pageData; the other methods read only this
     * field.
     */
    var pageDataReissue: PageDataReissue? = null
    /**
     * Set by subclasses; it is the flight list used when the booking is not lifted or flown, and
     * removal indices point into it.
     */
    var thyOriginDestinationOptions: ArrayList<THYOriginDestinationOption>? = null

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setUseToolbarElevation(true)
            // This cast is what fills pageDataReissue; pageData must be a PageDataReissue here or
            // the cast throws.
            pageDataReissue = pageData as PageDataReissue
            pageDataReissue?.reissueType?.let {
                when (it) {
                    ReissueType.CANCEL_FLIGHT -> setTitle(getStrings(R.string.CancelFlights))
                    ReissueType.CHANGE_FLIGHT -> setTitle(getStrings(R.string.ChangeFlight))
                    ReissueType.BUSSINESS_UPGRADE -> setTitle(getStrings(R.string.BusinessUpgrade))

                    else -> {}
                }
            }
        }
    }

    override fun getGAScreenName(): String? {
        pageDataReissue?.let {
            it.reissueType?.let {
                when (it) {
                    ReissueType.CANCEL_FLIGHT -> return "My_Trips_Pnr_Cancel_Flight"
                    ReissueType.CHANGE_FLIGHT -> return "My_Trips_Pnr_Change_Flight"
                    // The business-upgrade name is returned only when login info exists; otherwise
                    // control falls through to the base screen name.
                    ReissueType.BUSSINESS_UPGRADE -> THYApp.getInstance().loginInfo?.let {
                        return "Miles_Smiles_My_Reservation_Selected_Flight_Business_Upgrade"
                    }

                    else -> {}
                }
            }

        }
        return super.getGAScreenName()
    }

    abstract fun setUI()

    /**
     * This changes only the text style and background; the button's enabled or clickable state is
     * left as it is.
     */
    fun setEnableBtnContinue(isEnabled: Boolean, btnContinue: TButton) {
        if (isEnabled) {
            btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_red)
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_gray)
        }
    }

    fun validateCancelRequest(
        additionalInfo: String?,
    ) {
        pageDataReissue!!.let { page ->
            val selectedPassengers = when {
                page.isPnrDivideFlow -> page.selectedPassengers as ArrayList<THYTravelerPassenger>
                else -> page.getTravelerPassengers()
            }
            val eTicketNumberList = when {
                // E-ticket numbers are looked up only for ticketed bookings, matching the selected
                // passengers against the full list; unticketed bookings send null.
                page.isTicketed -> {
                    PassengerUtil.getETicketNumberList(
                        page.getTravelerPassengers(),
                        page.selectedPassengers as ArrayList<THYTravelerPassenger>
                    )
                }

                else -> null
            }
            val totalFlights = when {
                // Lifted or flown bookings send currentFlights as the full itinerary; others send
                // thyOriginDestinationOptions.
                page.isLiftedOrFlown -> page.currentFlights
                else -> thyOriginDestinationOptions
            }

            val removeList = arrayListOf<THYOriginDestinationOption>()
            // Each updated index is looked up in the list for the booking's state. For example,
            // indices 0 and 2 on a booking that is not lifted add thyOriginDestinationOptions[0]
            // and [2], so that list must be set and hold those positions.
            for (index in page.getUpdatedFlightIndexs()) {
                when {
                    page.isLiftedOrFlown -> removeList.add(
                        page.updatedFlights[index]
                    )

                    else -> removeList.add(thyOriginDestinationOptions!![index])
                }
            }

            // When an irregular-operation type is set, the suggested flights parsed from
            // allFlightsWithSuggested are also removed.
            if (page.irrType != null) {
                removeList.addAll(ReissueUtil.parseSCFlights(page.allFlightsWithSuggested))
            }

            if (page.liftedListForRemove != null) {
                removeList.addAll(page.liftedListForRemove)
            }

            // The list may hold the same option more than once after the three sources are merged;
            // the checked result is both stored on the page and sent in the request.
            val removedFlights = ReissueUtil.checkDuplicates(removeList)
            page.removedOptions = removedFlights
            val calculateCancelRequest = ReissueRequestUtil.getCalculateCancelRequest(
                page.pnr,
                page.lastName,
                page.reservationDate,
                page.isTicketed,
                page.isAward,
                page.isAgency,
                page.isPurge,
                page.isNoitin,
                page.getOffload(),
                page.isPnrDivideFlow,
                page.getIrrType(),
                selectedPassengers,
                eTicketNumberList,
                totalFlights,
                removedFlights,
                page.surnameListForCheckSurname,
                page.isSegmentInequality,
                page.allocatePayback,
                page.isWalletAndOtherPaymentExist,
                page.getReservationDetailInfo().contact,
                page.itinTotalFareList,
                additionalInfo,
                page.isTcc,
                page.isDivert,
                page.divertedRphList,
                page.isTaxWithMiles,
                page.fqtrProgramNumber
            )
            // The built request is handed to enqueue, which comes from BaseFragment.
            enqueue(calculateCancelRequest)
        }
    }
}
