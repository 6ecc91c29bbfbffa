/*
 * Hosts the reissue and manage-booking flows in one activity and picks the first screen from the
 * intent extras loaded into ACReissueViewModel. On a fresh start, onCreate chooses a starting
 * point from the flow type, deep link, pnr and surname, and the widget and notification flags. It
 * either shows a fragment at once or sends a request. Otto @Subscribe handlers receive the
 * responses and move the flow on, mostly through proceedByReservationDetailResponse. All steps
 * share viewModel.pageData. The companion factories write the bundle keys, and four of them
 * (keyPnr, keySurname, keyDeepLinkUrl, keyFlowType) are also what onSaveInstanceState stores for
 * recreation.
 */
package com.weltatix.mobile.ui.reissue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetBupOffersResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetValidateReissueResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.UpdatePassengerInformationResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.menu.util.MyFlightsEvent
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.event.EventCloseActivity
import com.weltatix.mobile.ui.reissue.viewmodel.ACReissueViewModel
import com.weltatix.mobile.ui.reservation.FRReservationPayAndFly
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PushSubscriptionUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.busevent.SaveReservationsOnDeviceForPushSubscribeEvent
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.ReissueInstanceType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject

class ACReissue : BaseActivity() {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes while the activity is not finished.
     */
    val viewModel: ACReissueViewModel by lazy {
        ViewModelProvider(this)[ACReissueViewModel::class.java]
    }

    override fun getModuleType() = ModuleType.REISSUE

    override fun getPageData() = viewModel.pageData

    override fun setPageData(pageData: Any?) {
        // The unchecked cast throws ClassCastException for any non-null value that is not a
        // PageDataReissue; null passes through.
        viewModel.pageData = pageData as PageDataReissue?
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        }
    }

    override fun getContentLayoutId() = R.layout.ac_reissue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation, setup stops after reloading the saved values, so no start screen is
        // chosen again and no request is re-sent, including the web URL request.
        val cachedBundle = LocalPersistence.getInstance(baseContext).get(savedInstanceState)
        if (cachedBundle != null) {
            viewModel.readBundleData(cachedBundle)
            return
        }

        viewModel.readBundleData(intent.extras)

        // Forces the add-passenger branch of redirectToAgency whatever isOpenAddPassenger holds;
        // the empty detail object is only used if that branch is skipped.
        if (viewModel.addAgencyPassenger) {
            redirectToAgency(THYReservationDetailInfo(), true)
            return
        }

        // Copies the flow into page data before any branch runs, because handlers such as
        // onResponse(GetBupOffersResponse) read pageData.flowType instead of viewModel.flowType.
        viewModel.pageData?.flowType = viewModel.flowType

        // Set the last name only when the user is logged in.
        if (isMsUserLoggedIn && msUserInfo?.name != null)
            viewModel.pageData?.lastName = msUserInfo?.name?.lastName

        // Only newNotificationIntent writes showOtherFlights as true, so notification launches go
        // straight to the dashboard and skip setUpByFlow and the web URL request.
        if (viewModel.showOtherFlights) {
            viewModel.pageData?.isRedirectEnable = true
            showReissueDashboard(ReissueInstanceType.NOTIFICATION, pnr = viewModel.pnr, surname = viewModel.surname, fromNotification = viewModel.fromNotification)
            return
        }

        setUpByFlow()

        // Sent after the start screen is chosen; onResponse(GetWebUrlResponse) stores the result
        // app-wide.
        enqueue(viewModel.getWebUrlsRequest())
    }

    private fun setUpByFlow() {
        // The first matching branch wins, so order matters. A widget intent with a pnr and surname
        // matches fromWidget before the pnr/surname branch. A MANAGE_BOOKING deep link matches the
        // fourth branch, while a MANAGE_BOOKING_OLD deep link falls through to the generic
        // deep-link request.
        when {
            viewModel.flowType == FlowType.RETRY_FAILED_EMD -> {
                // Uses the reservation detail the view model already holds, so no detail request
                // is sent for a failed EMD retry.
                proceedByReservationDetailResponse(viewModel.reservationDetailInfo, viewModel.surname)
            }

            viewModel.fromWidget -> {
                viewModel.setPnrInfo()
                showReissueDashboard(ReissueInstanceType.WIDGET, pnr = viewModel.pnr, surname = viewModel.surname)
            }

            // Only OUTBOUND deep links reach this branch, and they enable redirect on the
            // dashboard.
            viewModel.deepLinkUrl.isNotNullAndEmpty() && (viewModel.flowType == FlowType.OUTBOUND) -> {
                showReissueDashboard(ReissueInstanceType.OUTBOUND, viewModel.deepLinkUrl, redirectEnable = true)
            }

            (viewModel.deepLinkUrl.isNotNullAndEmpty() || (viewModel.pnr != null && viewModel.surname != null))
                    && (viewModel.flowType == FlowType.EXTRA_BAGGAGE
                    || viewModel.flowType == FlowType.SELECT_ONLY_SEAT
                    || viewModel.flowType == FlowType.MANAGE_BOOKING) -> {
                // When both a deep link and a pnr/surname are present, the deep link is used.
                if (viewModel.deepLinkUrl.isNotNullAndEmpty()) {
                    showReissueDashboard(ReissueInstanceType.DEEPLINK, viewModel.deepLinkUrl)
                } else {
                    showReissueDashboard(ReissueInstanceType.NOTIFICATION, pnr = viewModel.pnr, surname = viewModel.surname, fromNotification = viewModel.fromNotification)
                }
            }

            viewModel.deepLinkUrl.isNotNullAndEmpty() -> {
                // Other deep links are resolved by the service; if that call fails, onError goes
                // back.
                enqueue(viewModel.getReservationDeepLinkRequest())
            }

            viewModel.flowType == FlowType.BUSINESS_UPGRADE_FROM_MENU -> {
                // The empty string is passed as the deep link so the dashboard opens in OUTBOUND
                // mode without a link.
                showReissueDashboard(ReissueInstanceType.OUTBOUND, "")
            }

            // Both values must be non-empty. The detail response is handled by
            // onResponse(GetReservationDetailResponse), which then moves on according to the flow
            // type.
            viewModel.pnr.isNotNullAndEmpty() && viewModel.surname.isNotNullAndEmpty() -> {
                viewModel.setPnrInfo()
                enqueue(ReservationUtil.createReservationDetailRequest(viewModel.pnr, viewModel.surname, ModuleType.BOOKING, SourceType.MANAGE_FLIGHT))
            }

            else -> {
                // Reached when there is no deep link and no usable pnr/surname, as with the paid
                // meal or CIP lounge factories.
                proceedByFlow()
            }
        }
    }

    /**
     * A null type passes null as the instance type; every argument is forwarded unchanged to
     * FRReissueDashboard.newInstance.
     */
    private fun showReissueDashboard(type: ReissueInstanceType? = null, deepLinkUrl: String? = null, pnr: String? = null, surname: String? = null, fromNotification: Boolean = false, redirectEnable: Boolean = false) {
        showFragment(
            FRReissueDashboard.newInstance(type?.instanceType, deepLinkUrl, pnr, surname, fromNotification, redirectEnable),
            AnimationType.ENTER_WITH_ALPHA, false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only surname, pnr, deep link and flow type are kept. fromWidget, fromNotification, the
        // agency flags and the page data are not saved. The flow is stored by ordinal, so
        // reordering FlowType constants changes what a saved value maps back to.
        val builder = LocalPersistenceObject.Builder()
            .putString("keySurname", viewModel.surname)
            .putString("keyPnr", viewModel.pnr)
            .putString("keyDeepLinkUrl", viewModel.deepLinkUrl)
            .putInt("keyFlowType", viewModel.flowType?.ordinal)

        // Stored before calling super, while outState can still be written to.
        LocalPersistence.getInstance(baseContext).put(this, outState, builder.build())
        super.onSaveInstanceState(outState)
    }

    private fun proceedByFlow() {
        // The view model decides between the PNR-entry dashboard and FRLoginMyTrips.
        // FRLoginMyTrips gets true only in the SHOW_MY_RESERVATIONS flow.
        if (viewModel.shouldProceedToPnrForm()) {
            showReissueDashboard(ReissueInstanceType.NOTIFICATION, null, viewModel.pnr, viewModel.surname, viewModel.fromNotification)
        } else {
            showFragment(
                FRLoginMyTrips.newInstance(viewModel.flowType == FlowType.SHOW_MY_RESERVATIONS),
                AnimationType.ENTER_WITH_ALPHA, false
            )
        }
    }

    private fun proceedByReservationType() {
        // Null ticketed or award flags count as false. When the utility returns true, fares are
        // fetched; otherwise the pay-and-fly screen opens.
        if (ReservationUtil.isNotReservationOption(
                viewModel.pageData?.isTicketed.getOrFalse(), viewModel.pageData?.isAward.getOrFalse()
            )
        ) {
            getFares()
        } else {
            showFragment(FRReservationPayAndFly.newInstance())
        }
    }

    private fun proceedByReservationDetailResponse(info: THYReservationDetailInfo?, surname: String?) {
        // With a null detail nothing happens, and the user stays on the current screen.
        info ?: return

        // Most branches call setDetailInfo first so page data holds the reservation before any
        // fragment reads it. SHOW_MY_RESERVATIONS does not store it, and flows without a branch,
        // such as PAID_MEAL, do nothing.
        when (viewModel.flowType) {
            FlowType.RETRY_FAILED_EMD -> {
                viewModel.setDetailInfo(info, surname)
                if (info.isAgency == true) {
                    redirectToAgency(info)
                } else {
                    showFragment(FRManageBooking.newInstance(info, PaymentTransactionType.RETRY_FAILED_EMD, FlowStarterModule.BOOKING, null), AnimationType.ENTER_WITH_ALPHA, false)
                }
            }

            FlowType.SHOW_MY_FLIGHTS -> {
                // Only stores the detail; no screen is opened here.
                viewModel.setDetailInfo(info, surname)
            }

            FlowType.SHOW_MY_RESERVATIONS -> {
                if (viewModel.shouldProceedToPnrForm()) showReissueDashboard() else showFragment(
                    FRLoginMyTrips.newInstance(false), AnimationType.ENTER_WITH_ALPHA,
                    false
                )
            }

            FlowType.SHOW_PAY_AND_FLY_PAYMENT_DETAILS -> {
                viewModel.setDetailInfo(info, surname)
                proceedByReservationType()
            }

            FlowType.SELECT_ONLY_SEAT, FlowType.EXTRA_BAGGAGE -> {
                viewModel.setDetailInfo(info, surname)

                // Seat and baggage flows move on only when started from a notification; otherwise
                // the detail is just stored.
                if (viewModel.fromNotification) {
                    proceedByFlow()
                }
            }

            FlowType.BUSINESS_UPGRADE -> {
                viewModel.setDetailInfo(info, surname)
                // The validation result arrives in onResponse(GetValidateReissueResponse), which
                // opens flight selection.
                enqueue(viewModel.validateBusinessUpgrade())
            }

            FlowType.IRR_WKSC -> {
                viewModel.setDetailInfo(info, surname)
                // Tells the dashboard it was opened for the WKSC info case.
                viewModel.pageData?.isFromDashboardWKSCInfo = true
                showReissueDashboard()
            }

            FlowType.BAGGAGE_TRACKING -> {
                viewModel.setDetailInfo(info, surname)

                // Agency passenger additions go to the agency IRR page with the baggage-tracking
                // flag; everything else opens manage booking for the stored detail.
                if (viewModel.addAgencyPassenger) {
                    showFragment(
                        FRAgencyIRR.newInstance(
                            viewModel.pnr.orEmpty(),
                            viewModel.surname.orEmpty(),
                            viewModel.baggageTrackingFlow
                        )
                    )
                } else {
                    showFragment(
                        FRManageBooking.newInstance(
                            info = viewModel.pageData?.reservationDetailInfo,
                            moduleType = FlowStarterModule.REISSUE
                        )
                    )
                }
            }

            FlowType.PASSENGER_NAME_CHANGE -> {
                // Reset the selected name change passenger on each reservation detail response.
                viewModel.pageData?.selectedNameChangePassenger = null
                viewModel.setDetailInfo(info, surname)

                // Computed after setDetailInfo so it reads the new values. It is true only for an
                // agency reservation whose traveler list is not empty.
                viewModel.pageData?.isAllPassengerControlled = viewModel.pageData?.isAgency.getOrFalse() && !viewModel.pageData?.airTravelerList.isNullOrEmpty()

                // An agency reservation with no travelers gets its name-change passenger set up by
                // the view model.
                if (info.isAgency == true && info.airTravelerList.isNullOrEmpty()) {
                    viewModel.setNameChangeAgencyPassenger(baseContext)
                }

                showFragment(
                    FRManageBooking.newInstance(
                        info = viewModel.pageData?.reservationDetailInfo,
                        moduleType = FlowStarterModule.REISSUE
                    )
                )
            }

            FlowType.MANAGE_BOOKING_OLD -> {
                viewModel.setDetailInfo(info, surname)

                if (info.isAgency == true) {
                    redirectToAgency(info)
                } else {
                    // With a deep link, the page-data copy opens with the default animation;
                    // without one, the response info opens with the alpha animation and no
                    // transaction type.
                    if (viewModel.deepLinkUrl != null) {
                        showFragment(
                            FRManageBooking.newInstance(
                                info = viewModel.pageData?.reservationDetailInfo,
                                moduleType = FlowStarterModule.REISSUE
                            )
                        )
                    } else {
                        showFragment(FRManageBooking.newInstance(info, null, FlowStarterModule.REISSUE, null), AnimationType.ENTER_WITH_ALPHA, false)
                    }
                }
            }

            else -> {}
        }
    }

    private fun getFares() {
        enqueue(viewModel.getFaresRequest())
        // Set after the request is sent. The fares response is acted on only in the
        // SHOW_PAY_AND_FLY_PAYMENT_DETAILS flow.
        viewModel.pageData?.isPayAndFly = true
    }

    // Sends agency reservations to the agency IRR page, or to manage booking when passengers can't be added.
    private fun redirectToAgency(info: THYReservationDetailInfo, fromManageBookingSource: Boolean = false) {
        // A missing detail or a null isOpenAddPassenger counts as true (getOrTrue). So a launch
        // with addAgencyPassenger and no stored detail first requests the detail, provided pnr and
        // surname are non-empty, and otherwise opens FRAgencyIRR with empty strings.
        if (viewModel.pageData?.reservationDetailInfo?.isOpenAddPassenger.getOrTrue() || fromManageBookingSource) {
            // Without a reservation detail on the page data, fetch it with the pnr and surname.
            if (viewModel.pageData?.reservationDetailInfo == null && viewModel.pnr.isNotNullAndEmpty() && viewModel.surname.isNotNullAndEmpty()) {
                enqueue(
                    ReservationUtil.createReservationDetailRequest(
                        viewModel.pnr.orEmpty(),
                        viewModel.surname.orEmpty(),
                        ModuleType.BOOKING,
                        SourceType.MANAGE_FLIGHT
                    )
                )
            } else {
                showFragment(
                    FRAgencyIRR.newInstance(
                        viewModel.pnr.orEmpty(),
                        viewModel.surname.orEmpty(),
                        viewModel.baggageTrackingFlow
                    )
                )
            }
        } else {
            // Reached only when the reservation forbids adding passengers and the call is not from
            // the manage-booking source. All passengers are marked controlled and the agency list
            // becomes the traveler passengers.
            viewModel.pageData?.isAllPassengerControlled = true
            viewModel.pageData?.agencyPassengers = viewModel.pageData?.travelerPassengers
            showFragment(FRManageBooking.newInstance(info, null, FlowStarterModule.REISSUE, null), AnimationType.ENTER_WITH_ALPHA, false)
        }
    }

    fun setFlowType(flowType: FlowType?) {
        // Null is ignored, so the current flow stays in place.
        flowType?.let { viewModel.flowType = it }
    }

    //ACReissue Events
    @Subscribe
    fun onResponse(response: EventCloseActivity) {
        finish()
    }

    @Subscribe
    fun onResponse(response: GetWebUrlResponse) {
        // Stored on the app-wide singleton so other screens can read the list.
        THYAppData.getInstance().webUrls = response.webURLInfoList
    }

    @Subscribe
    fun onResponse(response: GetReservationDetailResponse) {
        // UpdatePassengerInformationResponse is a subtype and skips the detail handling, but still
        // reaches the PayPal country code line below.
        if (response !is UpdatePassengerInformationResponse) {
            if (response.info == null) {
                DialogUtils.showToast(this, getStrings(R.string.error_something_wrong))
                // The early return also leaves the PayPal country code unchanged.
                return
            }

            viewModel.pageData?.isWalletAndOtherPaymentExist = response.info.isWalletAndOtherPaymentExist
            viewModel.pageData?.isHideConfirmFlightButton = response.info.isHideConfirmFlightButton

            // Business upgrade keeps the whole response and asks for offers instead of going
            // through proceedByReservationDetailResponse.
            if (viewModel.flowType == FlowType.BUSINESS_UPGRADE) {
                viewModel.setReservationDetailsResponse(response)
                enqueue(viewModel.sendOfferRequest())
            } else {
                proceedByReservationDetailResponse(response.info, response.info.surname)
            }
        }
        // Runs for update responses too; any missing link in the chain sets the code to null.
        viewModel.pageData?.currentCountryCodeForPayPal = response.info?.contact?.contactPhone?.phoneCountry
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    @Subscribe
    fun onResponse(response: GetFaresResponse) {
        // Fares are ignored outside the pay-and-fly flow and while the activity is paused, so a
        // late response does not push a fragment.
        if (viewModel.flowType != FlowType.SHOW_PAY_AND_FLY_PAYMENT_DETAILS) { return }

        if (isActivityPaused()) { return }

        // The nested fares response must be non-null; the outer faresInfo is what gets stored.
        response.faresInfo?.getFaresResponse?.let {
            viewModel.pageData?.setFaresInfo(response.faresInfo)
            showFragment(FRPaymentDetails.newInstance(PaymentTransactionType.RESERVATION_TICKETING), false, false)
        }
    }

    @Subscribe
    fun onResponse(response: GetBupOffersResponse) {
        // Accepted in both business upgrade flows, but not while paused.
        if ((viewModel.flowType != FlowType.BUSINESS_UPGRADE && viewModel.flowType != FlowType.BUSINESS_UPGRADE_FROM_MENU) || isActivityPaused()) {
            return
        }

        val info = response.resultInfo
        // Stored before the checks, so a null result also clears any earlier offers.
        viewModel.pageData?.offersInfo = info

        if (info == null) {
            DialogUtils.showInfoDialog(this, getStrings(R.string.NoOfferFound), null)
            return
        }

        // Offers are shown only when the reservation is ticketed, the call succeeded and at least
        // one of the two offer lists is non-empty.
        if (viewModel.pageData?.isTicketed.getOrFalse() && info.isSuccess) {
            if (info.singleOfferList.isNullOrEmpty() && info.allSegmentsOfferList.isNullOrEmpty()) {
                DialogUtils.showInfoDialog(this, getStrings(R.string.NoOfferFound), null)
                return
            }

            // && binds tighter than ||, so this reads as OUTBOUND, or BUSINESS_UPGRADE started
            // from a notification. Either case uses the outbound starter module; all others use
            // the menu module with a different second argument.
            if (viewModel.pageData?.flowType == FlowType.OUTBOUND
                || viewModel.pageData?.flowType == FlowType.BUSINESS_UPGRADE && viewModel.fromNotification
            ) {
                showFragment(
                    FRBusinessUpgrade.newInstance(FlowStarterModule.OUTBOUND),
                    false, false
                )
            } else {
                showFragment(
                    FRBusinessUpgrade.newInstance(FlowStarterModule.MENU),
                    true, false
                )
            }
        } else {
            DialogUtils.showInfoDialog(this, getStrings(R.string.NoOfferFound), null)
        }
    }

    @Subscribe
    fun onResponse(event: MyFlightsEvent) {
        val isMyReservations = viewModel.flowType == FlowType.SHOW_MY_RESERVATIONS
        // Only page data changes: SHOW_MY_RESERVATIONS stays as it is, and every other flow
        // becomes SHOW_MY_FLIGHTS. viewModel.flowType is left unchanged.
        val flowType = FlowType.SHOW_MY_FLIGHTS.takeIf { !isMyReservations } ?: FlowType.SHOW_MY_RESERVATIONS
        viewModel.pageData?.flowType = flowType
        showFragment(FRLoginMyTrips.newInstance(isMyReservations))
    }

    @Subscribe
    fun onResponse(response: GetValidateReissueResponse) {
        // The response is saved even while paused, but flight selection opens only when the
        // activity is active.
        if (viewModel.flowType != FlowType.BUSINESS_UPGRADE) { return }

        viewModel.setValidateReissueResponse(response)
        if (!isActivityPaused()) {
            viewModel.pageData?.reissueType = ReissueType.BUSSINESS_UPGRADE
            showFragment(FRFlightSelection.newInstance())
        }
    }

    @Subscribe
    fun onResponse(event: SaveReservationsOnDeviceForPushSubscribeEvent?) {
        // A null event is ignored. The subscription uses the event's pnr and surname plus the
        // member pnr list from page data.
        event?.let {
            enqueue(
                PushSubscriptionUtil.sendSubscribeFlightByPnr(
                    it.surname,
                    it.pnr,
                    viewModel.pageData?.memberFlightPnrList
                )
            )
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Compared by method id. A failed deep-link lookup closes the screen through back
        // navigation; reservation detail errors and all other methods take no action here.
        when (errorModel.serviceMethod) {
            ServiceMethod.MANAGE_BOOKING_DEEP_LINK.methodId -> {
                onBackPressed()
            }

            ServiceMethod.GET_RESERVATION_DETAIL.methodId -> {

            }
        }
    }

    companion object {

        /**
         * Null or empty pnr and surname are left out of the bundle, while flow type and
         * fromNotification are always written.
         */
        private fun newIntent(context: Context?, pnr: String?, surname: String?, flowType: FlowType, fromNotification: Boolean): Intent {
            val intent = Intent(context, ACReissue::class.java)
            val bundle = Bundle().apply {
                putInt("keyFlowType", flowType.ordinal)
                putBoolean("fromNotification", fromNotification)
                pnr.let { if (pnr.isNotNullAndEmpty()) putString("keyPnr", it) }
                surname.let { if (surname.isNotNullAndEmpty()) putString("keySurname", it) }
            }
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Null agency and baggage-tracking flags are written as false, so onCreate always finds
         * both keys.
         */
        private fun newIntent(context: Context?, pnr: String?, surname: String?, flowType: FlowType, fromNotification: Boolean, addAgencyPassenger: Boolean?, baggageTrackingFlow: Boolean?): Intent {
            val intent = Intent(context, ACReissue::class.java)
            val bundle = Bundle().apply {
                putInt("keyFlowType", flowType.ordinal)
                putBoolean("fromNotification", fromNotification)
                putBoolean("addAgencyPassenger", addAgencyPassenger.getOrFalse())
                putBoolean("baggageTrackingFlow", baggageTrackingFlow.getOrFalse())
                pnr.let { if (pnr.isNotNullAndEmpty()) putString("keyPnr", it) }
                surname.let { if (surname.isNotNullAndEmpty()) putString("keySurname", it) }
            }

            intent.putExtras(bundle)
            return intent
        }

        /**
         * Builds the deep-link and widget variants. The reservation detail is written even when
         * null, and empty strings are left out.
         */
        private fun newIntent(context: Context?, pnr: String?, surname: String?, deepLinkUrl: String?, flowType: FlowType, info: THYReservationDetailInfo?, fromWidget: Boolean): Intent {
            val intent = Intent(context, ACReissue::class.java)
            val bundle = Bundle()

            bundle.putInt("keyFlowType", flowType.ordinal)
            pnr?.let { if (pnr.isNotNullAndEmpty()) bundle.putString("keyPnr", it) }
            surname?.let { if (surname.isNotNullAndEmpty()) bundle.putString("keySurname", it) }
            deepLinkUrl?.let { if (deepLinkUrl.isNotNullAndEmpty()) bundle.putString("keyDeepLinkUrl", it) }

            bundle.putBoolean("fromWidget", fromWidget)
            bundle.putSerializable("bundleTagReservationDetail", info)

            intent.putExtras(bundle)
            return intent
        }

        /**
         * Forces showOtherFlights and fromNotification to true, so onCreate opens the NOTIFICATION
         * dashboard before setUpByFlow runs.
         */
        private fun newNotificationIntent(
            context: Context?,
            pnr: String?,
            surname: String?,
            deepLinkUrl: String?,
            flowType: FlowType,
            info: THYReservationDetailInfo?
        ): Intent {
            val intent = Intent(context, ACReissue::class.java)
            val bundle = Bundle()

            bundle.putInt("keyFlowType", flowType.ordinal)
            pnr?.let { if (pnr.isNotNullAndEmpty()) bundle.putString("keyPnr", it) }
            surname?.let { if (surname.isNotNullAndEmpty()) bundle.putString("keySurname", it) }
            deepLinkUrl?.let { if (deepLinkUrl.isNotNullAndEmpty()) bundle.putString("keyDeepLinkUrl", it) }

            bundle.putBoolean("showOtherFlights", true)
            bundle.putBoolean("fromNotification", true)
            bundle.putSerializable("bundleTagReservationDetail", info)

            intent.putExtras(bundle)
            return intent
        }

        fun newIntentForBusinessUpgrade(context: Context?, pnr: String?, surname: String?): Intent {
            return newIntent(context, pnr, surname, FlowType.BUSINESS_UPGRADE, false)
        }

        fun newIntentForIRRWKSCHomeInfo(context: Context?, pnr: String?, surname: String?): Intent {
            return newIntent(context, pnr, surname, FlowType.IRR_WKSC, false)
        }

        fun newIntentForBusinessUpgradeFromNotificationPage(context: Context?, pnr: String?, surname: String?): Intent {
            return newIntent(context, pnr, surname, FlowType.BUSINESS_UPGRADE, true)
        }

        /**
         * No pnr or surname is passed, so setUpByFlow falls through to proceedByFlow.
         */
        fun newIntentForBusinessUpgradePnrForm(context: Context?, flowType: FlowType, fromNotification: Boolean): Intent {
            return newIntent(context, null, null, flowType, fromNotification)
        }

        /**
         * The detail travels in the bundle, and the RETRY_FAILED_EMD branch uses it without a new
         * request.
         */
        fun newIntentForFailedEmds(context: Context?, pnr: String?, surname: String?, info: THYReservationDetailInfo?): Intent {
            return newIntent(context, pnr, surname, null, FlowType.RETRY_FAILED_EMD, info, false)
        }

        fun newIntentForSeatSell(context: Context?): Intent {
            return newIntentForSeat(context, null, null, FlowType.SELECT_ONLY_SEAT, false)
        }

        fun newIntentForSeat(context: Context?, fromNotification: Boolean): Intent {
            return newIntentForSeat(context, null, null, FlowType.SELECT_ONLY_SEAT, fromNotification)
        }

        fun newIntentForSeat(context: Context?, pnr: String?, surname: String?, flowType: FlowType, fromNotification: Boolean): Intent {
            return newIntent(context, pnr, surname, flowType, fromNotification)
        }

        fun newIntentForExtraBaggage(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.EXTRA_BAGGAGE, false)
        }

        fun newIntentForExtraBaggage(context: Context?, pnr: String?, surname: String?, flowType: FlowType, fromNotification: Boolean): Intent {
            return newIntent(context, pnr, surname, flowType, fromNotification)
        }

        fun newIntentForPaidMeal(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.PAID_MEAL, false)
        }

        fun newIntentForSportEquipment(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.SPORT_EQUIPMENT, false)
        }

        fun newIntentForCipLounge(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.CIP_LOUNGE, false)
        }

        fun newIntentForPetcAvih(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.PETC_AVIH, false)
        }

        fun newIntentForDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            // A MANAGE_BOOKING_OLD deep link matches none of the earlier branches, so it reaches
            // the generic deep-link request in setUpByFlow.
            return newIntent(context, null, null, deepLinkUrl, FlowType.MANAGE_BOOKING_OLD, null, false)
        }

        fun newIntentForBUPDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            // Matches the OUTBOUND deep-link branch, which opens the dashboard with redirect
            // enabled.
            return newIntent(context, null, null, deepLinkUrl, FlowType.OUTBOUND, null, false)
        }

        fun newIntentForManageBookingDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            // Matches the extra baggage, seat and manage-booking branch and opens the dashboard in
            // DEEPLINK mode.
            return newIntent(context, null, null, deepLinkUrl, FlowType.MANAGE_BOOKING, null, false)
        }

        fun newIntentForNewManageBookingDeepLink(context: Context?, pnr: String?, surname: String?): Intent {
            // Goes through the pnr/surname detail request. With no deep link, the
            // MANAGE_BOOKING_OLD branch then opens manage booking with the alpha animation.
            return newIntent(context, pnr, surname, null, FlowType.MANAGE_BOOKING_OLD, null, false)
        }

        fun newIntentForManageBookingWidget(context: Context?, pnr: String?, surname: String?): Intent {
            // fromWidget makes setUpByFlow open the WIDGET dashboard before the pnr/surname branch
            // can send a request.
            return newIntent(context, pnr, surname, null, FlowType.MANAGE_BOOKING_OLD, null, true)
        }

        fun newIntentForSeatDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            return newIntent(context, null, null, deepLinkUrl, FlowType.SELECT_ONLY_SEAT, null, false)
        }

        fun newIntentForBaggageDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            return newIntent(context, null, null, deepLinkUrl, FlowType.EXTRA_BAGGAGE, null, false)
        }

        fun newIntentForMyTrips(context: Context?, isMyReservations: Boolean): Intent {
            // true gives SHOW_MY_RESERVATIONS and false gives SHOW_MY_FLIGHTS.
            val flowType = FlowType.SHOW_MY_RESERVATIONS.takeIf { isMyReservations } ?: FlowType.SHOW_MY_FLIGHTS
            return newIntent(context, null, null, flowType, false)

        }

        fun newIntentForPayAndFlyPaymentDetails(context: Context?, pnr: String?, surname: String?): Intent {
            return newIntent(context, pnr, surname, FlowType.SHOW_PAY_AND_FLY_PAYMENT_DETAILS, false)
        }

        fun newIntentPnrForm(context: Context?): Intent {
            return newIntent(context, null, null, FlowType.SHOW_PNR_FORM, false)
        }

        fun newNotificationIntentPnrForm(context: Context?, pnr: String, surname: String): Intent {
            // Goes through newNotificationIntent, so onCreate opens the NOTIFICATION dashboard
            // with this pnr and surname.
            return newNotificationIntent(context, pnr, surname, null, FlowType.SHOW_MY_RESERVATIONS, null)
        }

        fun newIntent(context: Context?, pnr: String, surname: String, flowType: FlowType, addAgencyPassenger: Boolean, baggageTrackingFlow: Boolean): Intent {
            // Public entry for agency and baggage-tracking launches; fromNotification is always
            // false here.
            return newIntent(context, pnr, surname, flowType, false, addAgencyPassenger, baggageTrackingFlow)
        }

        fun newIntentForNameChangePassenger(context: Context?, pnr: String?, surname: String?): Intent {
            // With a pnr and surname, the detail request leads to the PASSENGER_NAME_CHANGE
            // branch, which resets the selected passenger first.
            return newIntent(context, pnr, surname, null, FlowType.PASSENGER_NAME_CHANGE, null, false)
        }
    }
}
