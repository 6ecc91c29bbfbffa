/*
 * Hosts the check-in flow and steers it from view-model flags and from network responses received
 * on the event bus. A fresh onCreate builds empty page data and a view model fed with the intent
 * extras, and records check-in as the app's current process. It then shows the dashboard, shows
 * the agency warning, or queues search or flight requests. The @Subscribe handlers pick the next
 * step: agency PNRs go through saved passenger data and a filtered-passenger check, while other
 * PNRs go straight on. Before a step fragment is shown, the activity unregisters from the bus, and
 * onDestroy puts back the process type it replaced. The companion builds launch intents, and
 * Google Wallet availability is checked and passes are saved through a lazily created PayClient.
 */
package com.weltatix.mobile.ui.checkin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetFilteredCheckinPassengersResponse
import com.weltatix.mobile.network.responses.GetFlightPassengerResponse
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.network.responses.model.THYCheckinInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticFlightSelection
import com.weltatix.mobile.ui.checkin.viewmodel.ACCheckinViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.ACCheckinViewModelFactory
import com.weltatix.mobile.util.AgencySavedItem
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PushSubscriptionUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.checkin.GoogleWalletUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CabinType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * To open a checkin activity, use Companion object methods
 */
class ACCheckin : BaseActivity() {

    /**
     * Replaced with a fresh instance on every first creation; setPageData casts blindly, so a null
     * or a value of another type fails the cast.
     */
    private var pageData: PageDataCheckIn? = null
    /**
     * Set only when onCreate runs without saved state, which is why returnToBeginningOfFlow checks
     * isInitialized before using it.
     */
    private lateinit var viewModel: ACCheckinViewModel
    /**
     * Assigned at the end of a fresh onCreate; getWalletClient creates it on demand when the early
     * return skipped that.
     */
    private lateinit var walletClient: PayClient

    override fun getModuleType(): ModuleType {
        return ModuleType.CHECK_IN
    }

    override fun getPageData(): PageDataCheckIn? {
        return pageData
    }

    override fun setPageData(data: Any?) {
        pageData = data as PageDataCheckIn
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_checkin
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setUseToolbarElevation(false)
        properties.color = ToolbarProperties.ToolbarColor.WHITE_BOLD_CANCEL
        return properties!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation from saved state the method unregisters and returns at once, so the view
        // model, wallet client and process type are not set up on this path.
        if (savedInstanceState != null) {
            BusProvider.unregister(this)
            return
        }
        setPageData(PageDataCheckIn())
        // The factory receives the same page data object the activity holds, along with the launch
        // extras.
        viewModel = ViewModelProvider(this, ACCheckinViewModelFactory(getPageData(), intent.extras)).get(ACCheckinViewModel::class.java)
        // Runs before any flag is read, so the process type is already CHECKIN when requests are
        // queued.
        setupProcess()
        if (viewModel.isShowDashboardFragment()) {
            BusProvider.unregister(this)
            // True only when a login exists and its flightCount is above zero; a logged-in user
            // with 0 flights gets false.
            val isMembership: Boolean =
                THYApp.getInstance().loginInfo != null && THYApp.getInstance().loginInfo.flightCount > 0
            showFragment(
                FRCheckinDashboard.newInstance(isMembership),
                AnimationType.ENTER_WITH_ALPHA,
                false
            )
        }
        // The three flags are checked independently, so more than one branch can run on the same
        // start.
        if (viewModel.isShowAgencyDialog) {
            showAgencyWarning()
        }
        if (viewModel.isSendSearchPassengerRequest) {
            sendSearchPassengerRequest()
        }
        if (viewModel.isSendPassengerFlightRequest) {
            sendPassengerFlightRequest()
        }
        // Queued on every fresh start; onResponse(GetWebUrlResponse) stores the result in app
        // data.
        enqueue(Utils.getWebUrlRequest())

        walletClient = Pay.getClient(this)
        fetchCanUseGoogleWalletApi()
    }

    private fun proceedToAgencyPage() {
        BusProvider.unregister(this)
        showFragment(FRAgencyPnr.newInstance(null, null), AnimationType.ENTER_WITH_ALPHA, false)
    }

    private fun sendPassengerFlightRequest() {
        val passengerFlightRequestModel = viewModel.getPassengerFlightRequest()
        enqueue(passengerFlightRequestModel)
    }

    private fun sendSearchPassengerRequest() {
        val savedAgencyModel: AgencySavedItem? =
            ReissueUtil.getSavedPassengersForAgency(this, getPageData()?.pnr.orEmpty())
        if (savedAgencyModel != null) {
            // The view model holds this same page data object, so the copied e-ticket list is in
            // place before the request is built.
            getPageData()?.passengerETicketInfoList = savedAgencyModel.passengerETicketInfoList
        }
        val searchPassengerRequestModel = viewModel.getSearchPassengerRequest()
        enqueue(searchPassengerRequestModel)
    }

    private fun proceedWithPassengers(passengers: ArrayList<THYPassenger>?) {
        // Does nothing when no agency check-in info is pending.
        val checkinModel: THYCheckinInfo? = viewModel.agencyCheckinInfo
        if (checkinModel != null) {
            // The passenger list from the server is kept when it has entries and only falls back
            // to the given passengers when it is empty.
            if (checkinModel.passengerList.isNullOrEmpty()) checkinModel.passengerList = passengers
            val savedAgencyModel: AgencySavedItem? =
                ReissueUtil.getSavedPassengersForAgency(this, checkinModel.pnrCode)
            if (savedAgencyModel != null) {
                // The saved agency entry is updated and persisted only if one already exists for
                // this PNR.
                savedAgencyModel.addedPassengersForCheckin = passengers
                ReissueUtil.savePassengersForAgency(this, savedAgencyModel)
            }
            viewModel.proceedByCheckInInfo(checkinModel, null)
            // A flight request takes priority; otherwise an agency PNR saved before skips the
            // request and continues check-in at once.
            if (viewModel.isSendPassengerFlightRequest) {
                sendPassengerFlightRequest()
            } else if (viewModel.isAgency()) {
                if (viewModel.isSavedBefore(this, checkinModel.pnrCode)) continueCheckin()
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFilteredCheckinPassengersResponse) {
        (response.info?.checkinPassengerList ?: emptyList()).forEach { passenger ->
            if (!viewModel.savedAgecyListForCheckIn?.contains(passenger).getOrTrue())
                viewModel.savedAgecyListForCheckIn
                    ?.add(passenger)
        }
        // The flow goes on only when the server reports that every passenger matched; a missing
        // flag counts as false and shows the warning.
        if (response.info?.allCheckinPassengerMatch.getOrFalse()) proceedWithPassengers(viewModel.savedAgecyListForCheckIn)
        else showAgencyWarning()
        // The pending state is cleared after proceedWithPassengers has read it, so the next
        // response starts empty.
        viewModel.agencyCheckinInfo = null
        viewModel.savedAgecyListForCheckIn = ArrayList()
    }

    @Subscribe
    fun onErrorReceived(errorModel: ErrorModel) {
        // Errors that arrive while paused are dropped.
        if (isActivityPaused()) return
        // Only failures of the search or filtered-passenger calls close the screen; other errors
        // are left to other handlers.
        if (errorModel.serviceMethod == ServiceMethod.GET_SEARCH_PASSENGER.methodId || errorModel.serviceMethod == ServiceMethod.GET_FILTERED_PASSENGERS.methodId) {
            onBackPressed()
        }
    }

    @Subscribe
    fun onResponse(response: GetSearchPassengerResponse?) {
        if (isActivityPaused()) return
        // A missing response, check-in info or flight list ends in a toast and no further step.
        if (response == null || response.checkInInfo == null || response.checkInInfo.originDestinationFlightList == null) {
            DialogUtils.showToast(
                this,
                getStrings(R.string.error_something_wrong)
            )
        } else if (response.checkInInfo.isAgency) {
            // A PNR saved before with no stored entry takes no action at all.
            if (viewModel.isSavedBefore(this, response.checkInInfo.pnrCode)) {
                val savedAgencyModel: AgencySavedItem? =
                    ReissueUtil.getSavedPassengersForAgency(this, response.checkInInfo.pnrCode)
                if (savedAgencyModel != null) {
                    viewModel.savedAgecyListForCheckIn = ArrayList<THYPassenger>()
                    viewModel.agencyCheckinInfo = response.checkInInfo
                    // Passengers sent by the server replace the stored list before it is checked.
                    if (response.checkInInfo.passengerList.isNotNullAndEmpty<Any>())
                        savedAgencyModel.addedPassengersForCheckin = response.checkInInfo.passengerList as ArrayList<THYPassenger>
                    // The stored passengers are used first, then e-tickets through a
                    // filtered-passenger request, and otherwise the flow goes on as a plain PNR.
                    if (savedAgencyModel.addedPassengersForCheckin.isNotNullAndEmpty<Any>())
                        proceedWithPassengers(savedAgencyModel.addedPassengersForCheckin)
                    else if (savedAgencyModel.passengerETicketInfoList.isNotNullAndEmpty<Any>())
                        enqueue(
                            ReissueRequestUtil.getFilteredCheckinPassengersRequest(
                                response.checkInInfo.pnrCode,
                                savedAgencyModel.passengerETicketInfoList
                            )
                        )
                    else proceedWithCurrentDate(response.checkInInfo)
                }
            } else proceedWithCurrentDate(response.checkInInfo)
        } else proceedWithCurrentDate(response.checkInInfo)
    }

    /**
     * Passes null as the second argument, then acts on whichever flags the view model set while
     * processing the info.
     */
    private fun proceedWithCurrentDate(checkinModel: THYCheckinInfo) {
        viewModel.proceedByCheckInInfo(checkinModel, null)
        if (viewModel.isShowAgencyDialog) showAgencyWarning()
        if (viewModel.isSendPassengerFlightRequest) sendPassengerFlightRequest()
    }

    fun showAgencyWarning() {
        // Pressing OK replaces the content with the agency PNR page.
        DialogUtils.showMessageDialogWithOKButton(
            this,
            getStrings(R.string.ThisAGroupPnr),
            Strings.getStringHtml(R.string.GroupPnrDescAnd).toString(),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    proceedToAgencyPage()
                }
            }
        )
    }

    @Subscribe
    fun onResponse(response: GetFlightPassengerResponse?) {
        // The response body is not read; the next screen depends only on view-model state.
        continueCheckin()
    }

    private fun continueCheckin() {
        val fragment: FRBaseCheckIn
        // Only an explicit true shows the completed summary; false or null opens flight selection.
        if (viewModel.isAllPassengersCheckedIn() == true) {
            fragment =
                FRCheckInSummary.newInstanceCompletedCheckIn(viewModel.getFlightViewModel())
        } else {
            fragment = FRDomesticFlightSelection.newInstance()
        }
        // Unregisters before the fragment is shown, so later bus events are no longer handled
        // here.
        BusProvider.unregister(this)
        showFragment(fragment, AnimationType.ENTER_WITH_ALPHA, false)
    }

    @Subscribe
    fun onResponse(response: GetWebUrlResponse) {
        THYAppData.getInstance().setWebUrls(response.webURLInfoList)
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse?) {
        setAirports(response)
    }

    /**
     * Without an initialised view model, the activity simply finishes.
     */
    fun returnToBeginningOfFlow() {
        if (::viewModel.isInitialized) {
            // Flows opened from manage booking close the activity instead of going back to the
            // first page.
            if (viewModel.isFromManageBooking()) {
                finish()
            } else {
                goToPage(viewModel.getTagReturnBeginningOfFlow())
            }
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Matches the request code 1000 that saveGoogleWalletPass passes to savePasses; the result
        // is only logged.
        if (requestCode == 1000) {
            when (resultCode) {
                RESULT_OK -> Log.e("SavePassesResult", "success")
                RESULT_CANCELED -> Log.e("SavePassesResult", "canceled")
                2 -> if (intent != null) {
                    Log.e(
                        "SavePassesResult",
                        java.lang.String.valueOf(intent.getStringExtra("extra_api_error_message"))
                    )
                }
            }
        }
    }

    private fun fetchCanUseGoogleWalletApi() {
        getWalletClient()
            .getPayApiAvailabilityStatus(2)
            .addOnSuccessListener {
                // The flag is set only when the returned status converts to 0; a null status gives
                // false.
                THYApp.getInstance().setGoogleWalletActive(it?.toInt() == 0)
            }
            .addOnFailureListener {
                // Any failure marks the wallet unavailable, so a failed check never leaves the
                // flag on.
                THYApp.getInstance().setGoogleWalletActive(false)
            }
    }

    fun saveGoogleWalletPass(passFlightList: ArrayList<THYBoardingFlight>) {
        val jwtObject = GoogleWalletUtil.getJWTObject()
        // The background colour comes from the first flight's cabin alone, so an empty list throws
        // IndexOutOfBoundsException.
        jwtObject.payload = GoogleWalletUtil.getPayload(
            passFlightList,
            CabinType.getGoogleWalletBackgroundColorForCabinType(this, passFlightList[0].cabin.orEmpty())
        )
        // The JWT object is serialised to JSON with Gson and sent as the request string.
        val request = Gson().toJson(jwtObject)
        this.getWalletClient().savePasses(request, this, 1000)
    }

    fun getWalletClient(): PayClient {
        // Covers calls made after the saved-state early return, where onCreate never assigned the
        // client.
        if (!::walletClient.isInitialized) {
            walletClient = Pay.getClient(this)
        }
        return walletClient
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the previous process type is restored while this activity
        // is still being torn down.
        clearProcess()
        super.onDestroy()
    }

    private fun setupProcess() {
        // Remembers the process type that was active before check-in, so clearProcess can restore
        // it.
        THYApp.getInstance().lastProcess = THYApp.getInstance().processType
        THYApp.getInstance().setProcessTypeWithControl(ProcessType.CHECKIN)
        THYApp.getInstance().isProcessTypeChange = true
    }

    private fun clearProcess() {
        // Restores only if check-in is still current; if another flow has changed the type since,
        // both values are left alone.
        if (THYApp.getInstance().processType === ProcessType.CHECKIN) {
            THYApp.getInstance().processType = THYApp.getInstance().lastProcess
            THYApp.getInstance().lastProcess = null
        }
    }

    fun sendPushSubscribe(earlyCheckinTime: String?, firstFlightTime: String?) {
        // Subscribes using the member flight PNR list from page data, which is null if page data
        // is unset.
        enqueue(PushSubscriptionUtil.sendSubscribeFlightByPnr(earlyCheckinTime, firstFlightTime,
                getPageData()?.memberFlightPnrList))
    }

    companion object {

        fun newIntentPnrForm(context: Context?): Intent {
            // With a null PNR and surname, the intent carries an empty bundle.
            return newIntent(context, null, null)
        }

        fun newIntentForCheckinDeepLink(context: Context?, deepLinkUrl: String?): Intent {
            val bundle = Bundle()
            // An empty deep-link URL is not stored, so the activity starts with no deep-link
            // extra.
            if (StringsUtil.isNotEmpty(deepLinkUrl)) bundle.putString(
                "keyDeepLinkUrl",
                deepLinkUrl
            )
            val intent = Intent(context, ACCheckin::class.java)
            intent.putExtras(bundle)
            return intent
        }

        fun newIntent(context: Context?, pnr: String?, surname: String?): Intent {
            return newIntent(context, pnr, surname, null)
        }

        fun newIntent(context: Context?, pnr: String?, surname: String?, checkinInfo: THYCheckinInfo?): Intent {
            return newIntent(context, pnr, surname, checkinInfo, -1)
        }

        fun newIntent(context: Context?, pnr: String?, surname: String?, checkinInfo: THYCheckinInfo?, selectedOptionIndex: Int): Intent {
            return newIntent(context, pnr, surname, checkinInfo, selectedOptionIndex, null)
        }


        fun newIntent(context: Context?, pnr: String?, surname: String?, checkinInfo: THYCheckinInfo?, selectedOptionIndex: Int, travelerPassengerList: ArrayList<THYTravelerPassenger>?): Intent {
            return newIntent(context, pnr, surname, checkinInfo, selectedOptionIndex, travelerPassengerList, null )
        }

        fun newIntent(context: Context?, pnr: String?, surname: String?, checkinInfo: THYCheckinInfo? = null, selectedOptionIndex: Int = -1, travelerPassengerList: ArrayList<THYTravelerPassenger>? = null, optionList: ArrayList<THYOriginDestinationOption>? = null): Intent {
            val bundle = Bundle()
            // Empty strings are treated like null and not stored, so the receiver sees no key
            // rather than a blank value.
            if (StringsUtil.isNotEmpty(pnr)) bundle.putString("key_pnr", pnr)
            if (StringsUtil.isNotEmpty(surname)) bundle.putString(
                "key_surname",
                surname
            )
            if (checkinInfo != null) bundle.putSerializable("info", checkinInfo)
            // An empty traveler list is left out, while an empty option list below is still stored
            // because only null is checked there.
            if (!CollectionUtil.isNullOrEmpty(travelerPassengerList)) {
                bundle.putSerializable(
                    "bundleTagPassengers",
                    travelerPassengerList
                )
            }
            // -1 is the default and marks no selection, so that index is never written to the
            // bundle.
            if (selectedOptionIndex != -1) bundle.putInt(
                "option_index",
                selectedOptionIndex
            )
            if (optionList != null) {
                bundle.putSerializable("checkin_option_list", optionList)
            }
            val intent = Intent(context, ACCheckin::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
