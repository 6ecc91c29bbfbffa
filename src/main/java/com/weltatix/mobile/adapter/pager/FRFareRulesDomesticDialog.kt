/*
 * Shows domestic fare rules in a dialog with two ViewPagers, one for flights and one for each
 * flight's fare notes, and keeps both pagers on the same page. The base dialog first receives this
 * layout's views. The event bus then delivers either a fare notes response or an error. A complete
 * response has its options ordered by segment and fills the flights pager and then the fare rules
 * pager, which links the two pagers' scrolling. An incomplete or mismatched response shows the
 * fare rules warning instead.
 */
package com.weltatix.mobile.adapter.pager

import androidx.viewpager.widget.ViewPager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFareRulesDialog
import com.weltatix.mobile.databinding.FrFareRulesDomesticDialogBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetFareNotesResponse
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick
import com.weltatix.mobile.util.OnDialogListener
import com.weltatix.mobile.util.OnPageChangeListernerSync
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil

class FRFareRulesDomesticDialog : BaseFareRulesDialog<FrFareRulesDomesticDialogBinding>() {

    /**
     * The views are handed to the base class before its own setup runs, so anything
     * super.onDialogViewCreated does with them finds them already set.
     */
    override fun onDialogViewCreated() {
        setupBaseViews()
        super.onDialogViewCreated()
    }

    private fun setupBaseViews() {
        binding.apply {
            tvTitle = dgRulesTvToolbarTitle
            tvTerms1 = dgRulesTvTerms1
            tvTerms2 = dgRulesTvTerms2
            llTerms = dgRulesLlTerms
            llButtons = dgRulesLlButtons
            tvFareRulesError = dgRulesTvFareRulesError
            agreeCheckBoxRule = agreeCbRule
            btnAgree = dgRulesBtnAgree
            btnCancel = dgRulesBtnCancel
            ivClose = dgRulesIvClose
        }
    }

    @Subscribe
    override fun onErrorReceived(errorModel: ErrorModel) {
        // Only errors from the fare notes call are handled. Both pagers are hidden before the base
        // handling runs, and errors from other service methods are ignored here.
        if (errorModel.serviceMethod == ServiceMethod.GET_FARE_NOTES.methodId) {

            binding.dgRulesVpFlights.gone()
            binding.dgRulesVpFareRules.gone()
            super.onErrorReceived(errorModel)
        }
    }

    @Subscribe
    override fun onInfoClick(fareRulesInfoClick: FareRulesInfoClick) {
        super.onInfoClick(fareRulesInfoClick)
    }

    /**
     * Passes the award ticket flag and whether the page data is domestic, keeps three offscreen
     * pages, and wires the scroll sync only after this pager has its adapter.
     */
    private fun setFareNotes(options: ArrayList<THYOriginDestinationOption>, fareNotes: ArrayList<THYFareNotesResponse>) {
        val pagerAdapter = FareRulesDomesticPagerAdapter( options, fareNotes, isAwardTicket, pageData.isDomesticFlight()  )
        binding.dgRulesVpFareRules.apply {
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }

        syncViewPagerMoves()
    }

    /**
     * Turns the options into flight details, attaches the page indicator to the flights pager and
     * registers a sync listener on each pager that points at the other.
     */
    private fun setFlights(options: ArrayList<THYOriginDestinationOption>) {
        val flightDetails = BookingViewModelCreator.getFlightDetails(options)
        val adapter = FlightsOnFareNotesPagerAdapter(flightDetails)
        binding.apply {
            dgRulesVpFlights.setPageMargin(resources.getDimension(R.dimen.unit14).toInt())
            dgRulesVpFlights.offscreenPageLimit = 3
            dgRulesVpFlights.adapter = adapter
            dgRulesCpiFlights.setViewPager(dgRulesVpFlights)
            dgRulesVpFlights.addOnPageChangeListener(OnPageChangeListernerSync(dgRulesVpFlights,dgRulesVpFareRules ))
            dgRulesVpFareRules.addOnPageChangeListener(OnPageChangeListernerSync(dgRulesVpFareRules,dgRulesVpFlights ))
        }
    }

    @Subscribe
    fun onResponse(response: GetFareNotesResponse?) {
        // A null response, missing notes info, or a null or empty notes list all lead to the
        // warning dialog before any pager is touched.
        if (response?.fareNotesInfo == null || response?.fareNotesInfo?.fareNotesResList == null || response?.fareNotesInfo?.fareNotesResList?.isEmpty() == true) {
            showFareRulesWarningDialog()
            return
        }

        if (response.fareNotesInfo.fareNotesResList?.isNullOrEmpty() == false) {
            // The first note must carry both rebook and refund item lists. If either is null, the
            // warning is shown instead of partial rules.
            if (response.fareNotesInfo.fareNotesResList?.first()?.rebookItemList == null || response.fareNotesInfo.fareNotesResList?.first()?.refundItemList == null) {
                showFareRulesWarningDialog()
                return
            }
        } else {
            showFareRulesWarningDialog()
            return
        }

        // Options start from the module type. When a view model with a flight index other than -1
        // is present, they are narrowed by trip type.
        var options = optionsByModuleType
        if (fareRulesViewModel != null && fareRulesViewModel?.flightIndex != -1) {
            options = getOptionsByTripType(options)
        }

        // The segment ordering happens before both pagers are built from the same options, so
        // flight page n and notes page n refer to the same option.
        if (options.isNotEmpty()) {
            FlightUtil.orderOptionsBySegments(options)
            setFlights(options)
            binding.dgRulesClFlights.visible()
        }

        // There must be at least one option per fare note. For example, 2 options against 3 notes
        // shows the warning, while 3 options against 2 notes passes.
        if (options.size < response.fareNotesInfo.fareNotesResList?.size.getOrZero()) {
            showFareRulesWarningDialog()
            return
        }

        setFareNotes(options, response.fareNotesInfo.fareNotesResList)
    }

    /**
     * Sets a listener on each pager that points at the other. While the moving pager is not idle,
     * its scrollX is copied to the other pager. When scrolling goes idle, the other pager is set
     * to the same page without animation, which corrects any leftover offset. The scroll state
     * starts at 0, the idle value, so nothing is copied until a state change arrives.
     */
    private fun syncViewPagerMoves() {
        binding.dgRulesVpFlights.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var mScrollState: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (this.mScrollState == ViewPager.SCROLL_STATE_IDLE) return
                binding.dgRulesVpFareRules.scrollTo(binding.dgRulesVpFlights.scrollX, binding.dgRulesVpFareRules.scrollY)
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                this.mScrollState = state
                if (this.mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    binding.dgRulesVpFareRules.setCurrentItem(binding.dgRulesVpFlights.getCurrentItem(), false)
                }
            }
        })

        binding.dgRulesVpFareRules.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var mScrollState: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (this.mScrollState == ViewPager.SCROLL_STATE_IDLE) return
                binding.dgRulesVpFlights.scrollTo(binding.dgRulesVpFareRules.scrollX, binding.dgRulesVpFlights.scrollY)
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                this.mScrollState = state
                if (this.mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    binding.dgRulesVpFlights.setCurrentItem(binding.dgRulesVpFareRules.getCurrentItem(), false)
                }
            }
        })
    }

    override fun getCustomLayoutId() = R.layout.fr_fare_rules_domestic_dialog

    companion object {
        /**
         * Builds the dialog with its listener and with arguments made from the model and title.
         * The second overload also passes the award ticket flag.
         */
        fun newInstance(
            model: FareRulesViewModel?,
            title: String?,
            listener: OnDialogListener?
        ): FRFareRulesDomesticDialog {
            val dialog = FRFareRulesDomesticDialog()
            dialog.onDialogListener = listener
            dialog.arguments = arguments(model, title)
            return dialog
        }
        fun newInstance(
            model: FareRulesViewModel?,
            title: String?,
            awardTicket: Boolean,
            listener: OnDialogListener?
        ): FRFareRulesDomesticDialog {
            val dialog = FRFareRulesDomesticDialog()
            dialog.onDialogListener = listener
            dialog.arguments = arguments(model, title, awardTicket )
            return dialog
        }
    }

}
