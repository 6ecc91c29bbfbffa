/*
 * Hosts the booking flow as an activity whose shared state is the view model's pageDataBooking. On
 * first creation it rebuilds page data from the intent extras, sets up the view model and hands
 * the intent to the deep-link processor, whose listener callbacks pick the first fragment; it also
 * requests web URLs. Companion factories build the intents, and a relaunch carrying the
 * clear-back-stack extra resets the stack through onNewIntent. Bus responses then drive
 * cancellation and timeout: a pre-PNR RHS offer response opens a reservation-detail bottom sheet
 * or a dialog, and accepting the offer leads to a reservation options request whose response shows
 * FRReservationOptions.
 */
package com.weltatix.mobile.ui.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubReservationOption
import com.weltatix.mobile.network.responses.GetClearTokenResponse
import com.weltatix.mobile.network.responses.GetResumeTokenResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.PrePnrRHSOfferBookingResponse
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.ui.booking.viewmodel.ACBookingViewModel
import com.weltatix.mobile.ui.booking.viewmodel.DeepLinkProcessorListener
import com.weltatix.mobile.ui.common.BSReservationDetail
import com.weltatix.mobile.ui.common.FRAddContactInfo
import com.weltatix.mobile.ui.common.FRPickPassenger
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.hotelreservation.FRHotelDashboard
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RatingUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACBooking : BaseTimeoutActivity() {

    /**
     * Scoped to this activity through ViewModelProvider, so pageDataBooking and the cancel flag
     * outlive configuration changes instead of being rebuilt on rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ACBookingViewModel::class.java]
    }
    override fun getModuleType(): ModuleType =
        ModuleType.BOOKING

    companion object {
        const val IS_FROM_HOTEL = "isFromHotel"
        const val IS_FROM_TIMER = "isFromTimer"

        const val KEY_FLIGHT_ITEM = "flight_item"
        const val KEY_DEEP_LINK_URL = "deep_link_url"

        /**
         * Adds no intent flags and keeps the back stack; the URL goes into the bundle under
         * "keyDeepLinkUrl" only when it is non-empty, so a null or empty URL yields an empty
         * bundle.
         */
        @JvmStatic
        fun newIntentForBookAFlightDeepLink(mContext: Context?, deepLinkUrl: String?): Intent {
            val bundleOf = bundleOf()
            if (StringsUtil.isNotEmpty(deepLinkUrl)) {
                bundleOf.putString("keyDeepLinkUrl", deepLinkUrl)
            }
            return newIntent(mContext, finishAndStackNewStack = false, clearBackStack = false, bundle = bundleOf)
        }

        @JvmStatic
        fun newClearBackStackIntent(mContext: Context?): Intent {
            // Sets the clear-back-stack extra plus CLEAR_TOP and SINGLE_TOP, so a running instance
            // handles it in onNewIntent rather than a second instance being stacked.
            return newIntent(mContext, finishAndStackNewStack = true, clearBackStack = true, bundle = bundleOf())
        }

        @JvmStatic
        fun newClearBackStackIntentHotel(mContext: Context?): Intent {
            // Same as the plain clear-back-stack intent, but with the "isFromHotel" extra, whose
            // key matches IS_FROM_HOTEL.
            return newIntent(mContext, finishAndStackNewStack = true, clearBackStack = true, bundle = bundleOf("isFromHotel" to true))
        }

        @JvmStatic
        fun newIntentForDashboard(context: Context?, selectedFrom: String?, selectedTo: String?): Intent {
            // The origin and destination strings are read back in openDashboardPage with orEmpty,
            // so a null selection reaches the dashboard as an empty string.
            return newIntent(context, finishAndStackNewStack = true, clearBackStack = true, bundle = bundleOf("selectedFrom" to selectedFrom, "selectedTo" to selectedTo))
        }

        @JvmStatic
        fun newIntentForDashboardTimeout(context: Context?, selectedFrom: String?, selectedTo: String?): Intent {
            // Same extras as newIntentForDashboard plus IS_FROM_TIMER set to true.
            return newIntent(
                context, finishAndStackNewStack = true, clearBackStack = true,
                bundle = bundleOf("selectedFrom" to selectedFrom, "selectedTo" to selectedTo, IS_FROM_TIMER to true)
            )
        }

        @JvmStatic
        fun newIntent(
            mContext: Context?,
            finishAndStackNewStack: Boolean,
            clearBackStack: Boolean = false,
            bundle: Bundle,
        ): Intent {
            // Bundle extras are copied first and the clear flag is added after, so the flag wins
            // if the bundle already holds the same key; when clearBackStack is false the key is
            // absent and onNewIntent reads it as false.
            val intent = Intent(mContext, ACBooking::class.java)
            intent.putExtras(bundle)
            if (clearBackStack) {
                intent.putExtra(KEY_CLEAR_BACK_STACK, true)
            }
            if (finishAndStackNewStack) {
                // CLEAR_TOP with SINGLE_TOP removes activities above an existing instance in the
                // task and delivers the intent to that instance instead of recreating it.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            return intent
        }

        /**
         * Read only in onNewIntent, with false as the default.
         */
        const val KEY_CLEAR_BACK_STACK = "keyClearBackStack"
    }

    override fun getPageData(): PageDataBooking {
        return viewModel.pageDataBooking
    }

    override fun setPageData(obj: Any?) {
        // Unchecked cast: a null or non-PageDataBooking argument throws here.
        viewModel.setPageData(obj as PageDataBooking)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity skips setup, so its restored fragments and page data are not
        // replaced by a fresh start of the flow.
        if (savedInstanceState != null) {
            return
        }
        // Page data is rebuilt from the extras before setupProcess and processDeepLink run, so
        // both work on the new data.
        resetPageData()
        viewModel.setupProcess()
        viewModel.processDeepLink(intent, deepLinkProcessorListener)
        // The result comes back through onResponse(GetWebUrlResponse), which stores the URL list
        // in THYAppData.
        enqueue(viewModel.setGetWebUrlRequest())
    }

    private val deepLinkProcessorListener = object : DeepLinkProcessorListener {
        // The checks run in a fixed order: timer first, then hotel, then book-a-flight, then
        // default. So isFromTimer=true with isFromHotel=true still opens the timeout dashboard.
        override fun openDashboardPage(isBookAFlightBookAResort: Boolean, isFromHotel: Boolean, isFromTimer: Boolean) {
            if (isFromTimer) {
                showFragment(
                    FRDashboard.newTimeoutInstance(),
                    AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            } else if (isFromHotel) {
                showFragment(
                    FRDashboard.newInstance(true, viewModel.returnDate),
                    AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            } else if (isBookAFlightBookAResort) {
                // Origin and destination come from the activity's intent; missing extras or keys
                // give empty strings.
                showFragment(
                    FRDashboard.newInstance(
                        false, intent.extras?.getString("selectedFrom").orEmpty(),
                        intent.extras?.getString("selectedTo").orEmpty()
                    ),
                    AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            } else {
                showFragment(
                    FRDashboard.newInstance(),
                    AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            }
        }

        override fun openHotelPage() {
            showFragment(
                FRHotelDashboard.newInstance(),
                AnimationType.ENTER_WITH_ALPHA,
                false
            )
        }

        override fun openPickPassengerPage() {
            showFragment(
                FRPickPassenger.newInstance(),
                AnimationType.ENTER_WITH_ALPHA,
                false
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent carrying the clear flag resets the stack and previous flight data; any
        // other new intent is just passed to super.
        if (intent.getBooleanExtra(KEY_CLEAR_BACK_STACK, false)) {
            clearBackStack()
            viewModel.clearPreviousFlightData()
        }
    }

    override fun isCancelEnable(): Boolean {
        // Intercepts cancel when manage booking is not open and a PNR or token exists: it marks
        // the cancel and sends a clear-token request, and returns false so the caller does not
        // cancel directly. The clear-token response then resets page data and opens MainActivity.
        // For example, pnr "" with token null returns true and sends nothing.
        viewModel.pageDataBooking.let { pageDataBooking ->
            if (pageDataBooking.isManageBookingOpened.not() && (pageDataBooking.pnr.isNotNullAndEmpty() || pageDataBooking.token.isNotNullAndEmpty())) {
                viewModel.isCancelClicked = true
                sendClearTokenRequest()
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pair requestCode 1 and resultCode 10 clears the back stack; any other result is
        // left to super.
        if (requestCode == 1 && resultCode == 10) {
            clearBackStack()
        }
    }

    override fun onDestroy() {
        // While isExitSeatSelected is true, the stored timeout and the timeout service are kept
        // alive past this activity; otherwise both are removed before super.onDestroy.
        if (viewModel.pageDataBooking.isExitSeatSelected.not()) {
            deleteTimeOut()
            stopTimeOutService()
        }
        super.onDestroy()
    }

    /**
     * Rebuilds page data from the current intent extras; also used after a confirmed cancel.
     */
    fun resetPageData() = viewModel.setResetPageData(intent.extras)

    override fun getContentLayoutId(): Int {
        return R.layout.ac_booking
    }

    fun sendClearTokenRequest() {
        // With neither a PNR nor a token, no request is sent and no clear-token response will
        // arrive.
        if (viewModel.pageDataBooking.pnr.isNotNullAndEmpty() || viewModel.pageDataBooking.token.isNotNullAndEmpty()) {
            enqueue(viewModel.setSendClearTokenRequest())
        }
    }

    fun sendPrePnrRHSOfferRequest() {
        // The response is routed by onResponse(PrePnrRHSOfferBookingResponse) to the cancel or
        // timeout handler.
        enqueue(BookingUtil.createPrePnrOfferRequest(viewModel.pageDataBooking, RHSAdditionalServiceType.RHS_BOOKING))
    }

    private fun prePnrRHSOfferResponseForCancelButton(response: PrePnrRHSOfferBookingResponse?) {
        // A null response or a null offerExist counts as no offer and opens the no-offer dialog.
        // When an offer exists but minOfferPriceInfo is null, nothing is shown.
        if (response?.resultInfo?.offerExist.getOrFalse().not()) {
            handleNoOfferResponse()
            return
        }
        response?.resultInfo?.minOfferPriceInfo?.let {
            val hasAnyAncillary = hasSelectedAnyOtherAncillary(AncillaryType.RESERVATION_OPTION)
            val bottomSheetDialogReservation = BSReservationDetail(
                this,
                fragmentName,
                viewModel.pageDataBooking,
                response.resultInfo!!, hasAnyAncillary!!
            )
            bottomSheetDialogReservation.setOnBottomSheetDialogListener(getOnBottomSheetDialogListener(bottomSheetDialogReservation, hasAnyAncillary))
            // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
            // instead of stopping at the collapsed state.
            bottomSheetDialogReservation.behavior.apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                this.isDraggable = true
                this.isHideable = true
                this.skipCollapsed = true
            }
            bottomSheetDialogReservation.show()
        }
    }

    private fun getOnBottomSheetDialogListener(bSReservationDetail: BSReservationDetail, selectedAnyOtherAncillary: Boolean?): BSReservationDetail.OnBottomSheetDialogListener {
        return object : BSReservationDetail.OnBottomSheetDialogListener() {
            override fun onPositiveClicked() {
                handleBSReservationDetailPositiveClicked(bSReservationDetail, selectedAnyOtherAncillary)
            }

            override fun onNegativeClicked() {
                handleBSReservationDetailNegativeClicked(bSReservationDetail)
            }
        }
    }

    private fun handleBSReservationDetailNegativeClicked(bSReservationDetail: BSReservationDetail) {
        // Declining drops both RHS flags, clears the campaign id, opens MainActivity and finishes
        // this activity.
        bSReservationDetail.dismiss()
        viewModel.pageDataBooking.isRhsSelected = false
        viewModel.pageDataBooking.isRhsShowed = false
        startActivity(MainActivity::class.java)
        THYApp.getInstance().setCampaignId(null)
        finish()
    }

    private fun handleBSReservationDetailPositiveClicked(bSReservationDetail: BSReservationDetail, selectedAnyOtherAncillary: Boolean?) {
        viewModel.pageDataBooking.isRhsSelected = true
        // The current fragment is captured before the sheet is dismissed. On FRPickPassenger or
        // FRAddContactInfo only isRhsSelected changes. Elsewhere, a selected ancillary sends the
        // flow through clearAncillaryAndShowReservationOptions; otherwise the offer request is
        // sent directly.
        val fragment = currentFragment()
        bSReservationDetail.dismiss()
        if (fragment !is FRPickPassenger && fragment !is FRAddContactInfo) {
            if (selectedAnyOtherAncillary.getOrFalse()) {
                clearAncillaryAndShowReservationOptions()
            } else {
                sendGetReservationOptionsMerchOfferRequest()
            }
        }
    }

    private fun handleNoOfferResponse() {
        // Pending rating requests are cleared before the warning dialog appears.
        RatingUtil.clearRequests()
        val dialogRhsNoOffers = DialogUtils.showRhsDialog(
            this,
            Strings.getString(R.string.Warning),
            Strings.getString(R.string.Ok),
            Strings.getString(R.string.Cancel),
            Strings.getString(R.string.PopupCancelMessage)
        )
        dialogRhsNoOffers.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // OK calls isCancelEnable again: with a PNR or token it sends the clear-token
                // request and skips navigation here. Either way, the cancel action is forwarded to
                // actionClickListener if one is set.
                if (isCancelEnable()) {
                    startActivity(MainActivity::class.java)
                    THYApp.getInstance().setCampaignId(null)
                }
                actionClickListener?.onClickedActionType(ToolbarProperties.ActionType.CANCEL)
            }
        })
        dialogRhsNoOffers.show()
    }

    private fun prePnrRHSOfferResponseForTimeOut(response: PrePnrRHSOfferBookingResponse?) {
        // offerExist is saved on page data before branching. With no offer, the timeout dialog
        // receives the PNR, token and session id.
        viewModel.pageDataBooking.isOfferExist = response?.resultInfo?.offerExist.getOrFalse()
        if (response?.resultInfo?.offerExist.getOrFalse().not()) {
            showTimeOutDialog(viewModel.pageDataBooking.pnr, viewModel.pageDataBooking.token, viewModel.pageDataBooking.jsessionId)
        } else {
            response?.resultInfo?.minOfferPriceInfo?.let {
                val hasAnyAncillary = hasSelectedAnyOtherAncillary(AncillaryType.RESERVATION_OPTION)
                BSReservationDetail(
                    this,
                    fragmentName,
                    viewModel.pageDataBooking,
                    response.resultInfo!!,
                    hasAnyAncillary!!
                ).apply {
                    setOnBottomSheetDialogListener(object : BSReservationDetail.OnBottomSheetDialogListener() {
                        override fun onPositiveClicked() {
                            super.onPositiveClicked()
                            viewModel.pageDataBooking.isRhsSelected = true
                            stopTimeOut()
                            // Accepting stops the timer and resumes the token with the current
                            // PNR, token and session id before the same fragment check as the
                            // cancel path. The resume response reaches the base class through
                            // onResponse(GetResumeTokenResponse).
                            sendResumeTokenRequest(
                                viewModel.pageDataBooking.pnr,
                                viewModel.pageDataBooking.token,
                                viewModel.pageDataBooking.jsessionId
                            )
                            val fragment = currentFragment()
                            dismiss()
                            if (fragment !is FRPickPassenger && fragment !is FRAddContactInfo) {
                                if (hasAnyAncillary) {
                                    clearAncillaryAndShowReservationOptions()
                                } else {
                                    sendGetReservationOptionsMerchOfferRequest()
                                }
                            }
                        }

                        override fun onNegativeClicked() {
                            super.onNegativeClicked()
                            viewModel.pageDataBooking.isRhsSelected = false
                            viewModel.pageDataBooking.isRhsShowed = false
                            dismiss()
                            // Declining clears both RHS flags, resets the RHS timeout count, stops
                            // the timer and returns to the booking start.
                            resetTimeOutCountForRhs()
                            stopTimeOut()
                            navigateBookingStart()
                        }
                    })
                }.also {
                    // Same sheet presentation as the cancel path: expanded, draggable, hideable,
                    // skipping collapsed.
                    it.behavior.apply {
                        this.state = BottomSheetBehavior.STATE_EXPANDED
                        this.isDraggable = true
                        this.isHideable = true
                        this.skipCollapsed = true
                    }
                }.also {
                    it.show()
                }
            }
        }
    }

    @Subscribe
    override fun onEvent(timeOutEvent: TimeOutEvent) {
        super.onEvent(timeOutEvent)
    }

    @Subscribe
    fun onResponse(response: GetWebUrlResponse) {
        THYAppData.getInstance().setWebUrls(response.webURLInfoList)
    }

    @Subscribe
    override fun onResponse(response: GetResumeTokenResponse) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetClearTokenResponse?) {
        // The timer stops on every clear-token response. Page data is reset and MainActivity
        // opened only when the request came from isCancelEnable, which sets isCancelClicked.
        stopTimeOut()
        if (viewModel.isCancelClicked) {
            resetPageData()
            startActivity(MainActivity::class.java)
        }
    }

    @Subscribe
    fun onResponse(response: PrePnrRHSOfferBookingResponse) {
        // One response type serves two flows, and isCalledForCancellation on page data picks the
        // cancel handler or the timeout handler.
        if (viewModel.pageDataBooking.isCalledForCancellation) {
            prePnrRHSOfferResponseForCancelButton(response)
        } else {
            prePnrRHSOfferResponseForTimeOut(response)
        }
    }

    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        // The response is used only when the cancel listener reports RHS shown and both
        // isRhsShowed and isRhsSelected are true; otherwise it is ignored. The offer and rhsToken
        // are stored before the fragment is shown.
        if (onCancelListener.isRhsShow() && viewModel.pageDataBooking.isRhsShowed && viewModel.pageDataBooking.isRhsSelected) {
            viewModel.pageDataBooking.reservationOptionInfo = ReservationUtil.getReservationOptionOffer(response)
            viewModel.pageDataBooking.rhsToken = response?.thyReservationOptionResultInfo?.rhsToken
            showFragment(FRReservationOptions.newInstance(FlowStarterModule.BOOKING, hashSetOf(AncillaryType.RESERVATION_OPTION)))
        }
    }

    @Subscribe
    fun onResponse(option: DeletePetcAvihSsrHubReservationOption?) {
        // Additional services are cleared first, then the offer is requested again; its response
        // lands in the handler above.
        onCancelListener.clearAdditionalServices()
        sendGetReservationOptionsMerchOfferRequest()
    }
}
