/*
 * Shows a passenger-count screen for a multi-city booking, where the user sets a quantity for each
 * passenger type and picks a cabin class, then starts a flight search. The passenger-type list
 * arrives through the fragment arguments and is read in onCreate. onViewCreated then creates a
 * BookingPassengerController whose callback redraws the total. It also builds one
 * CVPassengerRowView per type, each sharing that controller. The search button enqueues a
 * passenger validation request, and the @Subscribe handlers continue the flow: validation leads to
 * an availability request or the domestic search screen, and availability leads to a result screen
 * or an error dialog.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrPassengerCountSelectionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.ui.booking.viewmodel.FRPassengerCountSelectionViewModel
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPassengerCountSelection : BindableBaseFragment<FrPassengerCountSelectionBinding>() {

    /**
     * Scoped to this fragment; it holds pageData, the cabin flag, the stored passenger items and
     * the navigation LiveData observed in subscribeObservers.
     */
    private val viewModel: FRPassengerCountSelectionViewModel by viewModels()

    /**
     * Stays null until onViewCreated; the search click, the validation handler and the request
     * builder all read it, and onResponse dereferences it with !!.
     */
    private var controller: BookingPassengerController? = null
    /**
     * Null when the argument was not supplied; addPassengerRows dereferences it with !!, so the
     * fragment can only build its view when newInstance got a non-null response.
     */
    private var response: GetPassengerTypeResponse? = null

    private fun handleArguments() {
        response = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_RESP, GetPassengerTypeResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_RESP) as? GetPassengerTypeResponse
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
            isUseToolbarElevation = false
            title = getStrings(R.string.SelectPassenger)
        }
    }

    /**
     * Arguments are read here so that response is set before onViewCreated builds the passenger
     * rows from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because the visibility check and the view model's later calls rely on
        // pageData and moduleType being assigned.
        setupViewModel()
        setOnClickListeners()
        setRlCabinSelectionVisibility()

        // The controller must exist before addPassengerRows, because each row is given this
        // instance; the lambda calls setPassengerCount with the new total whenever it reports one.
        controller = BookingPassengerController { count -> setPassengerCount(count) }

        // resetData runs before the rows are built, and each row takes its starting quantity from
        // viewModel.passengerItems.
        viewModel.resetData()
        addPassengerRows()

        // The cabin indicator starts collapsed horizontally; the cabin click grows it to full
        // width and then shrinks it back.
        binding.frDashboardViCabinType.scaleX = 0f
        setCabinText()
        subscribeObservers()
    }

    private fun setupViewModel() {
        // The cast throws ClassCastException if the base class supplied pageData of another type.
        pageData = pageData as PageDataBooking
        viewModel.pageData = pageData as PageDataBooking
        viewModel.moduleType = moduleType
    }

    private fun subscribeObservers() {
        // All four observers are tied to viewLifecycleOwner so they stop with the view, and each
        // ignores null values.
        viewModel.sendAvailabilityReqForStopOver.observe(viewLifecycleOwner) { request ->
            request?.let { enqueue(it) }
        }

        viewModel.showFrDomesticFlightSearch.observe(viewLifecycleOwner) { fragment ->
            fragment?.let { showFragment(it, "FRFlightSearch") }
        }

        viewModel.showFrInternationalFlightSearch.observe(viewLifecycleOwner) { fragment ->
            fragment?.let { showFragment(it, "FRFlightSearch") }
        }

        viewModel.logCapiUtil.observe(viewLifecycleOwner) {
            it?.let {
                // Both tracking calls assume pageData was set in setupViewModel, so !! is used.
                CApiUtil.logSearchedEvent(viewModel.pageData!!, requireContext())
                AdjustUtil.sendSearchEvent(viewModel.pageData!!)
            }
        }
    }

    private fun setOnClickListeners() {
        binding.frDashboardRlCabinSelection.setOnClickListener {
            // Toggles the cabin flag first; the label text is only refreshed when the grow
            // animation ends.
            viewModel.setBusinessSelected(!viewModel.isBusinessSelected())
            binding.frDashboardTvCabinType.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue
                )
            )
            binding.frDashboardTvCabinType.postDelayed(
                {
                    // The text is reset to black after 200 ms only if the fragment is still
                    // attached and has a view, since the binding may be gone by then.
                    if (isAdded && view != null) {
                        binding.frDashboardTvCabinType.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_black
                            )
                        )
                    }
                },
                200L
            )
            binding.frDashboardViCabinType.animate()
                .scaleX(1f)
                .setDuration(200L)
                .setListener(
                    object : TAnimatiorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (isAdded) {
                                binding.frDashboardViCabinType.animate()
                                    .scaleX(0f)
                                    .setDuration(200L)
                                // The label switches between Business and Economy while the
                                // indicator is fully expanded.
                                setCabinText()
                            }
                        }
                    }
                )
        }

        binding.frDashboardBtnSearch.setOnClickListener {
            controller?.run {
                // Validation is only requested when at least one passenger is selected; otherwise
                // a toast asks the user to choose passengers.
                if (selectedTotalCount > 0) {
                    getValidatePassengerRequest()
                } else {
                    DialogUtils.showToast(context, getStrings(R.string.PassengerAlert))
                }
            }
        }
    }

    private fun setCabinText() {
        if (viewModel.isBusinessSelected()) {
            binding.frDashboardTvCabinType.text = getStrings(R.string.BusinessTitle)
        } else {
            binding.frDashboardTvCabinType.text = getStrings(R.string.EconomyTitle)
        }
    }

    private fun setRlCabinSelectionVisibility() {
        binding.run {
            // Domestic searches hide the cabin toggle and force economy, so a business choice from
            // an earlier state cannot carry over.
            if (viewModel.isDomestic()) {
                frDashboardRlCabinSelection.visibility = View.GONE
                viewModel.setBusinessSelected(false)
            } else {
                frDashboardRlCabinSelection.visibility = View.VISIBLE
            }
        }
    }

    private fun addPassengerRows() {
        // For each passenger type, the quantity is seeded from the stored item with the same type,
        // or 0 when there is none. For example, a stored item of that type with quantity 2 makes
        // its row start at 2.
        response!!.passengerTypeInfo.passengerTypeList.forEach { passengerType ->
            passengerType.quantity =
                viewModel.passengerItems?.find { it.passengerType == passengerType.type }?.quantity
                    .getOrZero()
            binding.frDashboardLlPassengerContainer.addView(
                CVPassengerRowView(context, passengerType, controller, true)
            )
        }
    }

    private fun setPassengerCount(count: Int) {
        // The string concatenation converts the Int total to text for the counter.
        binding.frDashboardTvPassengerCount.text = "" + count

        // A zero total makes the counter black and the search button gray and non-clickable; any
        // other total makes them blue and red, and clickable.
        if (viewModel.isTotalZero(count)) {
            binding.frDashboardTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Black,
                FontType.EXTRA_BOLD
            )
            binding.frDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnSearch.setBackgroundResource(R.drawable.button_gray)
            binding.frDashboardBtnSearch.isClickable = false
        } else {
            binding.frDashboardTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Blue,
                FontType.EXTRA_BOLD
            )
            binding.frDashboardBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frDashboardBtnSearch.setBackgroundResource(R.drawable.button_red)
            binding.frDashboardBtnSearch.isClickable = true
        }

        when {
            viewModel.isTotalZero(count) -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_navy)
            }

            viewModel.isTotalOne(count) -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue)
            }

            viewModel.isTotalTwo(count) -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_2)
            }

            viewModel.isTotalThree(count) -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_3)
            }

            else -> {
                binding.frDashboardImPassenger.setImageResource(R.drawable.ic_man_blue_plus)
            }
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Shown when checkServiceMethod matches this error; the positive button continues the flow
        // as though validation had succeeded.
        if (viewModel.checkServiceMethod(errorModel)) {
            DialogUtils.showDGMilesRulesDialog(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(getString(R.string.ValidatePassengerWarningAnd)),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // The explicit cast makes Kotlin pick the nullable
                        // GetValidatePassengerResponse overload instead of the availability one.
                        onResponse(null as GetValidatePassengerResponse?)
                    }
                },
                object : DGMilesRules.OnContentClickListener {
                    override fun onClickedContent() {
                        // The terms page opens only when the view model supplies a URL; otherwise
                        // the tap does nothing.
                        val webUrl = viewModel.getWebUrl() ?: return
                        showFragment(
                            FRWebPage.newInstance(
                                getStrings(R.string.TermsAndConditions),
                                webUrl.url,
                                true
                            )
                        )
                    }
                }
            )
        }

        // This check is independent of the one above, so one error can show both dialogs if both
        // conditions hold.
        errorModel.serviceMethod?.let { serviceMethod ->
            when (serviceMethod) {
                ServiceMethod.GET_AVAILABILITY.methodId -> {
                    val errorMessage = errorModel.statusDesc

                    val dialog = DGWarning(activity).apply {
                        setTitle(getStrings(R.string.Warning))
                        setContentText(errorMessage)
                        setPositiveButtonText(getStrings(R.string.Ok))
                        showCloseButton()
                        // Closing the dialog, the negative button and the positive button all just
                        // dismiss it; no retry is started.
                        setOnDialogListener(object : DGBase.OnDialogListener() {
                            override fun onClosedDialog() {
                                this@apply.dismiss()
                            }

                            override fun onNegativeClicked() {
                                this@apply.dismiss()
                            }

                            override fun onPositiveClicked() {
                                this@apply.dismiss()
                            }
                        })
                    }
                    dialog.show()
                }
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetValidatePassengerResponse?) {
        // Resets the current item index and copies the controller's chosen quantities into the
        // view model before any search branch reads them.
        viewModel.setCurrentItemIndex(0)
        viewModel.setPassengerTypes(controller!!.passengerItems)
        // When stopover adapter models exist, the view model sends its own availability request
        // and the domestic and international branches below are skipped.
        if (viewModel.pageData?.stopOverAdapterViewModels != null) {
            viewModel.sendAvailabilityReqForStopOver()
            return
        }

        // The domestic flag comes from the passenger-type response and falls back to false when
        // that response or pageData is missing.
        viewModel.pageData?.isDomesticFlight = this.response?.let { viewModel.isResponseDomestic(it) }
            ?: false
        if (viewModel.pageData!!.isDomesticFlight) {
            GA4Util.sendHomePageFlightSearchEvent(baseContext, viewModel.pageData!!, "homepage")
            showFragment(FRMultiCityDomesticFlightSearch.newInstance(null), AnimationType.ENTER_FROM_RIGHT)
        } else {
            // The trip type is changed before the international availability request is enqueued;
            // the result is handled by the GetAvailabilityResponse subscriber below.
            viewModel.changeTripTypeToMultiCityForBackButton()
            enqueue(viewModel.getAvailableRequestForInternationalMultiCity())
        }
    }

    @Subscribe
    fun onResponse(availabilityResponse: GetAvailabilityResponse) {
        // Responses that arrive while the activity is paused are dropped entirely, including the
        // analytics event at the end.
        if (isActivityPaused) return

        val originDestinationInformations =
            availabilityResponse.availabilityInfo?.originDestinationInformations
        // Only a present availabilityInfo with no origin-destination entries counts as "not
        // found"; a null availabilityInfo goes on to the later branches.
        if (availabilityResponse.availabilityInfo != null && originDestinationInformations.isNullOrEmpty()) {
            showFlightNotFound(availabilityResponse)
        } else if (availabilityResponse.availabilityInfo?.isOndConversionedResponse == true) {
            viewModel.checkIsOndConversionedResponse(availabilityResponse, requireContext())
        } else {
            // With stopover models, the response is handed to the view model; otherwise the
            // international multi-city search screen opens with this response.
            if (viewModel.pageData?.stopOverAdapterViewModels != null) {
                viewModel.onResponse(availabilityResponse)
            } else {
                showFragment(
                    FRMultiCityInternationalFlightSearch.newInstanceWithoutOnd(
                        availabilityResponse,
                        null
                    ),
                    AnimationType.ENTER_FROM_RIGHT
                )
            }
        }
        // Sent after every branch above, the not-found case included.
        viewModel.pageData?.let {
            GA4Util.sendHomePageFlightSearchEvent(
                baseContext,
                it,
                "homepage"
            )
        }
    }

    fun showFlightNotFound(response: GetAvailabilityResponse) {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            Strings.getString(R.string.Warning),
            response.statusDesc ?: Strings.getString(R.string.FlightStatusRouteNotFound),
            Strings.getString(R.string.ChanceFlightButtonTitle),
            null
        )
    }

    override fun getGAScreenName(): String {
        return "OB-MC_PassengerCount"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_passenger_count_selection
    }

    private fun getValidatePassengerRequest() {
        // The request is built from the selected item and the controller's counts; the controller
        // may still be null here if the view was never created.
        enqueue(Utils.getValidatePassengerRequest(viewModel.getSelectedItem(), controller))
    }

    companion object {
        private const val ARG_RESP = "response"

        @JvmStatic
        fun newInstance(response: GetPassengerTypeResponse?): FRPassengerCountSelection {
            val args = Bundle()
            // A null response leaves the argument absent, so handleArguments later reads null for
            // it.
            if (response != null) {
                args.putSerializable(ARG_RESP, response)
            }
            val fragment = FRPassengerCountSelection()
            fragment.arguments = args
            return fragment
        }
    }
}
