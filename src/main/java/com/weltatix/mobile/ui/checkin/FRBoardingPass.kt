/*
 * Shows the check-in boarding passes in a swipeable pager inside a dialog, with a manual refresh
 * control, a wallet button and shortcuts for the selected pass. onCreateView hands the page data
 * and arguments to the view model and then builds the UI. Depending on shouldRefresh, the UI
 * either starts a refresh request or lets the view model update its flights from null. Results
 * arrive through the Otto @Subscribe handlers, which update the pager adapter, the view model's
 * flight list and the update indicator. The view model holds the flight list, the selected pass
 * and a timer whose stopTimer signal resets the indicator, and onDestroyView clears that timer's
 * handler.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.BoardingPassPagerAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrCheckinBoardingPassBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetBaggageStatusResponse
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse
import com.weltatix.mobile.network.responses.SendBoardingPassEmailResponse
import com.weltatix.mobile.network.responses.SendBoardingPassSMSResponse
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.baggage.BSTrackBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassViewModel
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.model.CommunicationTypeEvent
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus
import com.weltatix.mobile.ui.terminalmaps.ACTerminalList
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TViewPagerPageListener
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.CheckInBoardingPassShareType
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import java.util.Date

/**
 * Needs the bundle built by newInstance, because requireArguments throws when arguments are
 * absent.
 */
class FRBoardingPass : BindableBaseDialogFragment<FrCheckinBoardingPassBinding>() {

    /**
     * Scoped to this fragment, so its state (flights, selection, refresh flags) outlives
     * configuration-driven view recreation but not the fragment itself.
     */
    private val viewModel: FRBoardingPassViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded; binding.root is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // An unchecked cast, so it throws ClassCastException if the page data is of any other
        // type.
        val pageDataCheckIn = getPageData() as PageDataCheckIn

        // Must run before setUI, which reads shouldRefresh, boardingFlights and
        // selectedBoardingFlightItem from the view model.
        viewModel.initialize(
            pageData = pageDataCheckIn,
            arg = requireArguments()
        )

        setUI()
        setObservers()
        // The close and menu listeners assigned here replace the identical ones set earlier by
        // setupListeners, because a view keeps only its last click listener.
        setOnClickListeners()
        updateWatch()

        return binding.root
    }

    /**
     * The refresh request is only enqueued at this point, so the pager adapter below is built from
     * the flights as they were before any response arrives. setButtons runs last so the buttons
     * reflect the initial selection.
     */
    fun setUI() {
        setupUpdateBoardingPass()
        setupBus()
        setupGTM()
        setupUpdateDate()
        setupViewpager()
        setupWalletButton()
        setupListeners()
        setButtons()
    }

    private fun setupUpdateBoardingPass() {
        // A refresh is sent only when boardingFlights is non-null; otherwise updateBoardingPass
        // does nothing.
        if (viewModel.shouldRefresh) {
            updateBoardingPass()
        } else {
            viewModel.updateFlights(null)
        }
    }

    private fun setupBus() {
        // Posted on every view creation, not only the first time the dialog is shown.
        BusProvider.post(BusEvent.BoardingPassPrintedEvent.getBusEventObject())
    }

    private fun setupGTM() {
        // Pairs with the page listener below, which sends the same event with the page index, so
        // the first page is reported as index 0 here.
        sendGTMEvent("CI_Boarding_Pass_0")
    }

    private fun setupUpdateDate() {
        updateDate()
    }

    private fun setupViewpager() {
        val pagerListener: BoardingPassPagerAdapter.OnPagerItemClickListener =
            object : BoardingPassPagerAdapter.OnPagerItemClickListener {
                // The position argument is ignored; the QR dialog always shows the view model's
                // selected pass.
                override fun onIconClick(position: Int) {
                    FRBoardingPassQRCode.newInstance(viewModel.selectedBoardingFlightItem)
                        .show(parentFragmentManager, tag)
                }
            }

        // The adapter gets the current list; a later refresh swaps it through setBoardingFlights
        // instead of building a new adapter.
        val pagerAdapter = BoardingPassPagerAdapter(childFragmentManager, viewModel.boardingFlights, pagerListener)
        binding.frBoardingPassVpPager.setPageMargin(resources.getDimension(R.dimen.unit32).toInt())
        binding.frBoardingPassVpPager.setAdapter(pagerAdapter)
        binding.frBoardingPassVpPager.addOnPageChangeListener(object : TViewPagerPageListener() {
            // For example, swiping to the second page sends "CI_Boarding_Pass_1", selects index 1
            // and re-evaluates the three shortcut buttons for that pass.
            override fun onPageSelected(position: Int) {
                sendGTMEvent("CI_Boarding_Pass_$position")
                viewModel.setBoardingFlightItem(position)
                setButtons()
            }
        })

        // A null list counts as 0, so the indicator is attached only when there are two or more
        // passes.
        if (viewModel.boardingFlights?.size.getOrZero() > 1) {
            binding.frBoardingPassIndicator.setViewPager(binding.frBoardingPassVpPager)
        }
    }

    private fun setupWalletButton() {
        // The button image depends on the language, and its visibility depends on the app-wide
        // wallet flag.
        binding.frBoardingPassAddToGoogleWalletButton.setImageResource(CheckInUtil.getWalletButtonForLanguage())
        if (!THYApp.getInstance().isGoogleWalletActive()) {
            hideGoogleWallet()
        } else {
            showGoogleWallet()
        }
    }

    private fun hideGoogleWallet() {
        binding.frBoardingPassAddToGoogleWalletButton.gone()
    }

    private fun showGoogleWallet() {
        binding.frBoardingPassAddToGoogleWalletButton.visible()
    }

    private fun setupListeners() {
        binding.frBoardingPassIvClose.setOnClickListener { dismiss() }
        binding.frBoardingPassIvMenu.setOnClickListener { DialogUtils.showBoardingPassMenuDialog(context) }
        // The text, the animation view and the static icon all start the same refresh.
        binding.frBoardingPassTvUpdateText.setOnClickListener { updateBoardingPass() }
        binding.frBoardingPassLavUpdate.setOnClickListener { updateBoardingPass() }
        binding.frBoardingPassIvUpdate.setOnClickListener { updateBoardingPass() }
    }

    private fun updateWatch() {
        // Called once when the view is created and again after each successful refresh.
        THYApp.getInstance().updateWatch()
    }

    fun setOnClickListeners() {
        binding.run {
            frBoardingPassIvClose.setOnClickListener { dismiss() }

            frBoardingPassIvMenu.setOnClickListener { DialogUtils.showBoardingPassMenuDialog(context) }

            // Acts only when the host is ACCheckin and the flight list is non-null. The analytics
            // event is sent first, and then the whole list is passed to the wallet save, not just
            // the selected pass.
            frBoardingPassAddToGoogleWalletButton.setOnClickListener {
                if(activity is ACCheckin) {
                    viewModel.boardingFlights?.let {
                        GA4Util.sendCheckInBoardingPassSharedEvent(context, CheckInBoardingPassShareType.WALLET.value)
                        (activity as? ACCheckin)?.saveGoogleWalletPass(it)
                    }
                }
            }

            frBoardingPassBtnAirportMap.setOnClickListener {
                // Uses the selected pass's departure airport, which may be null when nothing is
                // selected.
                baseActivity.startActivity(
                    ACTerminalList.newIntentForAirportCode(
                        context,
                        viewModel.selectedBoardingFlightItem?.departureInformation?.airport
                    )
                )
            }

            frBoardingPassBtnBagDrop.setOnClickListener {
                // Expanded, non-draggable bag drop sheet
                val bagDropShortcut = context?.let { BSBagDropShortcut(it) }
                // Without a context nothing is created, and the null-safe calls then skip showing
                // the sheet.
                bagDropShortcut?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bagDropShortcut?.behavior?.isDraggable = false
                bagDropShortcut?.show()
            }

            frBoardingPassBtnFlightStatus.setOnClickListener {
                // The flight designation is the uppercased TK string plus the flight number; for
                // example, "tk" and 1984 give "TK1984".
                val pnr = "${getString(R.string.TK).uppercase()}${viewModel.selectedBoardingFlightItem?.flightCode?.flightNumber}"
                baseActivity.startActivity(
                    ACFlightStatus.newIntentForFlightStatusDeepLink(
                        requireContext(),
                        null,
                        pnr,
                        DateUtil.getFormatedDateTime(viewModel.selectedBoardingFlightItem?.departureInformation?.departureDate),                    )
                )
            }

            frBoardingPassBtnTrackYourBag.setOnClickListener {
                // The result arrives asynchronously through onResponse(GetBaggageStatusResponse),
                // which opens the tracking sheet.
                enqueue(
                    ReissueRequestUtil.getGetBaggageStatusRequest(
                        viewModel.selectedBoardingFlightItem?.pnr,
                        viewModel.selectedBoardingFlightItem?.surname,
                        false,
                        null
                    )
                )
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetBaggageStatusResponse) {
        // The statuses come keyed by flight number string.
        val baggageStatusList = response.resultInfo.baggageStatusMapByFlightNumber
        setTrackBaggageStatusViewPagerItems(baggageStatusList)
    }

    private fun setTrackBaggageStatusViewPagerItems(baggageStatusList: HashMap<String, List<BaggageStatusModel>>) {
        val viewPagerItems: ArrayList<BaggageStatusViewPagerVM> = ArrayList()
        // The view model fills viewPagerItems in place, so the list must exist before this call.
        viewModel.trackBaggageStatusViewPagerItems(baggageStatusList, viewPagerItems)
        val bsLink = BSTrackBaggage(
            requireContext(),
            viewPagerItems,
            -1,
            object : BSTrackBaggage.BaggageTrackingLinkListener  {
                override fun onLinkClicked(url: String) {
                    // The tracking link opens inside the app as a web page fragment, not in an
                    // external browser.
                    baseActivity.showFragment(
                        FRWebPage.newInstance(
                            Strings.getString(R.string.BaggageTrackingWebPageTitle),
                            url,
                            true
                        )
                    )
                }
            }
        )

        // Opened fully expanded and not draggable, in the same way as the bag drop sheet.
        bsLink.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bsLink.behavior.isDraggable = false
        bsLink.show()
    }


    fun setObservers() {
        // Bound to viewLifecycleOwner, so no reset runs against a destroyed view. When the timer
        // stops, the update label returns to its idle look.
        viewModel.stopTimer.observe(viewLifecycleOwner) {
            setDefault()
        }
    }

    private fun setButtons() {
        // With no selected pass each flag falls back to false, and the view model decides how an
        // inactive button is shown.
        viewModel.setButtonView(binding.frBoardingPassBtnBagDrop, viewModel.selectedBoardingFlightItem?.isBagDropButtonActive.getOrFalse())
        viewModel.setButtonView(binding.frBoardingPassBtnTrackYourBag, viewModel.selectedBoardingFlightItem?.isBaggageTrackingButtonActive.getOrFalse())
        viewModel.setButtonView(binding.frBoardingPassBtnAirportMap, viewModel.selectedBoardingFlightItem?.isAirPortMapButtonActive.getOrFalse())
    }

    /**
     * Shows the outcome, stops the spinner and restores the static icon. The view model timer then
     * keeps that outcome visible until stopTimer fires and setDefault resets it.
     */
    fun startTimer(success: Boolean) {
        if (success) {
            setSuccess()
        } else {
            setFailure()
        }

        binding.frBoardingPassLavUpdate.cancelAnimation()
        binding.frBoardingPassLavUpdate.gone()
        binding.frBoardingPassIvUpdate.visible()

        viewModel.startTimer()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // Only refresh failures are handled here; errors from other service calls are ignored by
        // this handler.
        if (errorModel != null && errorModel.serviceMethod == ServiceMethod.REFRESH_BOARDING_PASS.methodId) {
            startTimer(false)
            viewModel.isRefreshFailed = true
        }
    }

    fun updateBoardingPass() {
        // The static icon is swapped for the playing animation while the request is pending, and
        // startTimer swaps it back on either outcome.
        viewModel.boardingFlights?.let { boardingFlights ->
            enqueue(viewModel.getRefreshBoardingPassRequest(boardingFlights))
            binding.frBoardingPassIvUpdate.gone()
            binding.frBoardingPassLavUpdate.visible()
            binding.frBoardingPassLavUpdate.playAnimation()
        }
    }

    private fun updateDate() {
        // Uses the device's current time. It is also set on creation when no refresh has run.
        binding.frBoardingPassTvLastUpdatedDate.text = DateUtil.dateToString(Date())
    }

    @Subscribe
    fun onResponse(response: GetBoardingPassRefreshResponse?) {
        // Success needs a non-null response and boarding pass info with at least one flight.
        // Anything else shows the failure state but leaves isRefreshFailed unchanged.
        if (response != null && response.boardingPassInfo != null && response.boardingPassInfo.flights.isNotNullAndEmpty()) {
            val boardingPassPagerAdapter = binding.frBoardingPassVpPager.adapter
            // The type check guards the cast. The data is replaced in place and the pager is told
            // to rebind its pages.
            if (boardingPassPagerAdapter is BoardingPassPagerAdapter) {
                boardingPassPagerAdapter.setBoardingFlights(response.boardingPassInfo.flights)
                boardingPassPagerAdapter.notifyDataSetChanged()
            }

            // The view model's list is updated before the timer starts, so later button and
            // request lookups see the refreshed flights.
            setRefreshProperties(response)
            startTimer(true)
            updateDate()
            viewModel.isRefreshFailed = false
            updateWatch()
        } else {
            startTimer(false)
        }
    }

    private fun setRefreshProperties(response: GetBoardingPassRefreshResponse) {
        // Because the view model outlives the view, a recreated view shows the refreshed data
        // instead of requesting again on startup.
        viewModel.shouldRefresh = false
        viewModel.boardingFlights = response.boardingPassInfo.flights
        viewModel.updateFlights(response)
    }

    private fun setDefault() {
        binding.frBoardingPassTvUpdateText.text = Strings.getString(R.string.Update)
        binding.frBoardingPassTvUpdateText.setTextColor(requireContext().resources.getColor(R.color.text_blue))
        binding.frBoardingPassIvUpdate.setImageResource(R.drawable.ic_boarding_update)
    }

    private fun setSuccess() {
        binding.frBoardingPassTvUpdateText.text = Strings.getString(R.string.Updated)
        binding.frBoardingPassTvUpdateText.setTextColor(requireContext().resources.getColor(R.color.text_green))
        binding.frBoardingPassIvUpdate.setImageResource(R.drawable.ic_boarding_updated)
    }

    private fun setFailure() {
        binding.frBoardingPassTvUpdateText.text = Strings.getString(R.string.Failure)
        binding.frBoardingPassTvUpdateText.setTextColor(requireContext().resources.getColor(R.color.text_red))
        binding.frBoardingPassIvUpdate.setImageResource(R.drawable.ic_fail_red)
    }

    @Subscribe
    fun onEventReceived(communicationTypeEvent: CommunicationTypeEvent) {
        // The pager's current page indexes the flight list. With a null list the request is null
        // and is passed to enqueue as is.
        val request = viewModel.boardingFlights?.get(binding.frBoardingPassVpPager.currentItem)?.let {
            viewModel.prepareRequest(communicationTypeEvent, it)
        }

        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: SendBoardingPassSMSResponse) {
        // Both send responses only confirm with a toast; the pass itself is not changed.
        DialogUtils.showToast(context, getStrings(R.string.BookingOtherSms))
    }

    @Subscribe
    fun onResponse(response: SendBoardingPassEmailResponse) {
        DialogUtils.showToast(context, getStrings(R.string.BookingOtherEmail))
    }

    override fun onDialogViewCreated() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, so no timer callback runs once
        // the view is gone.
        viewModel.handler?.removeCallbacksAndMessages(null)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_checkin_boarding_pass
    }

    companion object {
        /**
         * The arguments are stored under fixed keys and later read through requireArguments in
         * initialize. The surname and the flag are stored as Serializable values as well.
         */
        fun newInstance(
            boardingFlights: ArrayList<THYBoardingFlight>?,
            surname: String?,
            refresh: Boolean
        ): FRBoardingPass {
            val bundle = Bundle()
            bundle.putSerializable("tagBoardingResponse", boardingFlights)
            bundle.putSerializable("tagBoardingSurname", surname)
            bundle.putSerializable("tagBoardingResfresh", refresh)
            val fragment = FRBoardingPass()
            fragment.arguments = bundle
            return fragment
        }
    }
}
