/*
 * Shows a reissue dashboard with two tabs, My Flights and check-in by PNR, and handles the
 * reservation responses that arrive on the Otto event bus. The factory sets how the screen was
 * opened, and setupPager uses that to build the PNR tab and to choose which tab opens first. Each
 * reservation response is stored in the view model. It is then checked for holiday-PNR or IRR
 * cases and routed to an IRR warning, the agency page or the normal flow. onViewCreated has to
 * copy the page data into the view model before any handler reads it.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.LoginMyTripsPagerAdapterNew
import com.weltatix.mobile.databinding.FrReissueBaseDashboardBinding
import com.weltatix.mobile.network.responses.GetBupOffersResponse
import com.weltatix.mobile.network.responses.GetCipInfoResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse
import com.weltatix.mobile.network.responses.GetPetcAvihInfoResponse
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.GetSpeqInfoResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissueDashboardViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.enums.ReissueInstanceType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.irr.IRREventLogUtil

/**
 * Reissue entry screen built on FRReissueBaseNew, which supplies pageData, pageDataReissue,
 * binding, showFragment, enqueue and the other flow helpers used here.
 */
class FRReissueDashboard : FRReissueBaseNew<FrReissueBaseDashboardBinding>() {

    private val viewModel: FRReissueDashboardViewModel by viewModels()

    /**
     * A LinkedHashMap keeps insertion order, so My Flights is always first and the PNR tab second,
     * matching index 1 in setupViewPager.
     */
    var listTabs = LinkedHashMap<String, Fragment>()
    private var pnr: String? = null
    private var surname: String? = null
    /**
     * These fields are set directly by newInstance and are read only in setupPager.
     */
    private var instanceType: String? = null
    private var fromNotification = false
    private var outbound = false
    private var isFromMyFlights = false
    private var deeplinkUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_base_dashboard
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = ReissueUtil.getFlowTypeToolbarTitle((pageData as PageDataReissue).flowType)
            isUseToolbarElevation = false
            iconType = ToolbarProperties.IconType.MENU
        }
    }

    /**
     * Order matters: pageDataReissue must be set before the view model and handlers use it, and
     * setupPager must fill listTabs and set isFromMyFlights before setupViewPager reads them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageDataReissue = pageData as PageDataReissue
        viewModel.pageDataReissue = pageDataReissue
        viewModel.bundle = arguments
        setupPager()
        setUI()
    }

    private fun setUI() {
        setupViewPager(binding.frReissueDashboardVpTabContent)
    }

    private fun setupViewPager(pager: ViewPager2) {
        viewModel.adapter = LoginMyTripsPagerAdapterNew(this, listTabs)
        // Keeps up to three pages on each side alive, so both tabs keep their state when the user
        // switches between them.
        pager.offscreenPageLimit = 3
        pager.adapter = viewModel.adapter
        // Swiping is off, so the page changes only through a tab tap, which the mediator forwards,
        // or through setCurrentItem.
        pager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.frReissueDashboardTlTab,
            binding.frReissueDashboardVpTabContent
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = viewModel.adapter.getTitles()[position]
        }.attach()

        // Example: an instance type of FROMMYFLIGHTSADDFLIGHT sets isFromMyFlights, so the PNR tab
        // at index 1 opens instead of My Flights. The post defers the jump until the pager has
        // handled its new adapter.
        if (isFromMyFlights || !viewModel.showMyFlights()) {
            pager.post {
                pager.setCurrentItem(1, false)
            }
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        // A login event always replaces the current content with a fresh PNR entry screen.
        showFragment(FRPnr.newInstance())
    }

    @Subscribe
    fun onResponse(response: GetReservationDetailResponse?) {
        if (response?.info != null) {
            viewModel.setReservationDetailInfo(response.info)
            // Surname fallback order: the response surname, then the page data's last name, then
            // the first passenger. If the response surname is empty and lastName is "X", "X" is
            // used. If all three are missing, no last name is set.
            val lastName = when {
                !response.info?.surname.isNullOrEmpty() -> response.info?.surname
                !pageDataReissue.lastName.isNullOrEmpty() -> pageDataReissue.lastName
                else -> {
                    val passenger =
                        pageDataReissue.passengersByPnrType.getOrNull(0)
                    passenger?.surname
                }
            }
            lastName?.let {
                viewModel.setLastName(it)
            }

            when {
                // An IRR type takes priority. The add-passenger flag is only checked when there is
                // none, and marking passengers as not all controlled happens only on that agency
                // path.
                viewModel.isExistIRRType() -> showIRRWarning()
                response.info.isOpenAddPassenger == true -> {
                    pageDataReissue.isAllPassengerControlled = false
                    goToAgencyPage()
                }

                else -> proceedByFlow()
            }
        } else {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        if (response != null && response.flightDetailInfo != null) {
            showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
        }
    }

    @Subscribe
    fun onResponse(response: GetSpeqInfoResponse) {
        // A missing result shows a generic error toast and stops, so nothing is saved to the view
        // model.
        if (response.resultInfo == null) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return
        }

        // The reservation and its surname are saved before routing, so later screens read the view
        // model's copy.
        viewModel.saveReservation(response.resultInfo!!, response.resultInfo!!.surname)
        viewModel.setSpeqInfo(response.resultInfo)
        proceedByReservationInfo(response.resultInfo)
    }

    @Subscribe
    fun onResponse(response: GetExtraBaggageResponse) {
        if (response.info == null) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return
        }

        viewModel.saveReservation(response.info, response.info.surname)
        viewModel.setExtraBaggageInfo(response.info)
        proceedByReservationInfo(response.info)
    }

    @Subscribe
    fun onResponse(response: GetCipInfoResponse) {
        if (response.resultInfo == null) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return
        }

        viewModel.saveReservation(response.resultInfo!!, response.resultInfo!!.surname)
        viewModel.setCipInfo(response.resultInfo)
        proceedByReservationInfo(response.resultInfo)
    }

    @Subscribe
    override fun onResponse(response: GetSeatSellResponse) {
        // Forwards to the base handler. The subscribe annotation is declared here on this class's
        // override.
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetBupOffersResponse) {
        super.onResponse(response)
    }

    @Subscribe
    fun onResponse(response: GetPaidMealInfoResponse) {
        // Unlike the baggage, SPEQ and CIP handlers, a missing result here returns without any
        // toast.
        if (response.resultInfo == null) {
            return
        }

        viewModel.saveReservation(response.resultInfo, response.resultInfo.surname)
        viewModel.setPaidMealInfo(response.resultInfo)
        proceedByReservationInfo(response.resultInfo)
    }

    @Subscribe
    fun onResponse(response: GetPetcAvihInfoResponse) {
        // Same silent return as the paid meal handler when the result is missing.
        if (response.resultInfo == null) {
            return
        }

        viewModel.saveReservation(response.resultInfo!!, response.resultInfo!!.surname)

        viewModel.setPetcAvihInfo(response.resultInfo)
        proceedByReservationInfo(response.resultInfo)
    }

    private fun proceedByReservationInfo(info: THYReservationDetailInfo?) {
        info?.let {
            // A holiday PNR that has an IRR type stops here: it may log an event, shows a warning
            // dialog and returns before the reservation is prepared.
            if (it.isHolidayPnr && it.irrType != null) {
                sendIRREventLogRequest()
                DialogUtils.showMessageDialog(activity, getStrings(R.string.HolidayPnrWarningPopupMessage))
                return
            }

            // The reservation is prepared first, so the checks below run against data already
            // given to the view model.
            viewModel.prepareReservationInfo(it)
            when {
                // This IRR check reads the page data's irrType, not the one in the response.
                pageDataReissue.irrType != null -> {
                    pageDataReissue.isAllPassengerControlled = false
                    showIRRWarning()
                }
                // Agency page when adding a passenger is open or the view model asks for the
                // agency PNR screen.
                info.isOpenAddPassenger || viewModel.isShowAgencyPnrScreen() -> goToAgencyPage()
                else -> proceedByFlow()
            }
        } ?: DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
    }

    private fun sendIRREventLogRequest() {
        // The log request is sent only when the page data enables IRR event logging.
        if (pageDataReissue.isSendIRREventLog) {
            enqueue(IRREventLogUtil.createIRREventLogRequestWithActionType(IRROperationLogType.NONE,
                IRREventLogType.TICKET_HOLIDAY_POPUP))
        }
    }

    private fun setupPager() {
        // Inserted first, so My Flights is tab 0.
        listTabs[Strings.getString(R.string.MyFlights)] = FRMyFlights.newInstance()

        val checkInWithPnrFr =
            when (instanceType) {
                ReissueInstanceType.WIDGET.instanceType -> {
                    FRPnr.newWidgetInstance(pnr, surname)
                }

                ReissueInstanceType.NOTIFICATION.instanceType -> {
                    FRPnr.newNotificationInstance(pnr, surname, fromNotification)
                }

                ReissueInstanceType.DEEPLINK.instanceType -> {
                    FRPnr.newDeepLinkInstance(deeplinkUrl)
                }

                ReissueInstanceType.OUTBOUND.instanceType -> {
                    FRPnr.newOutboundInstance(outbound, deeplinkUrl)
                }

                ReissueInstanceType.FROMMYFLIGHTSADDFLIGHT.instanceType -> {
                    // Side effect read by setupViewPager to open the PNR tab first.
                    isFromMyFlights = true
                    FRPnr.newInstance()
                }

                else ->
                    FRPnr.newInstance()
            }

        listTabs[Strings.getString(R.string.CheckInWithPnr)] = checkInWithPnrFr
    }

    companion object {
        /**
         * The arguments bundle stays empty. The launch values go straight onto the fragment's
         * fields, and the empty bundle becomes the view model's bundle in onViewCreated.
         */
        fun newInstance(
            instanceType: String?,
            deeplinkUrl: String?,
            pnr: String?,
            surname: String?,
            fromNotification: Boolean,
            outbound: Boolean
        ): FRReissueDashboard {
            val fragment = FRReissueDashboard()
            val args = Bundle()
            fragment.apply {
                this.instanceType = instanceType
                this.deeplinkUrl = deeplinkUrl
                this.pnr = pnr
                this.surname = surname
                this.fromNotification = fromNotification
                this.outbound = outbound
            }
            fragment.arguments = args
            return fragment
        }
    }
}
