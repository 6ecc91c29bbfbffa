/*
 * Shows a reservation's passengers split into two lists, one for the old PNR and one for the new
 * PNR, with headers, footers and labels chosen by module and reissue type. onViewCreated builds
 * the view model from the page data and then fills the views through setAdapter and setUI. The
 * Accept button is enabled only while the terms checkbox is checked, and a click enqueues a
 * divide-reservation request. On success, the Otto-subscribed onResponse stores the divide results
 * in the view model, updates the saved reservations on the device and opens the
 * contact-information update screen.
 */
package com.weltatix.mobile.ui.reissue

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ReissuePassengerSelectionAdapter
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionSummaryBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetDivideReservationResponse
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissuePassengerSelectionSummaryViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissuePassengerSelectionSummaryViewModelFactory
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.ItemSelectionMode
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRReissuePassengerSelectionSummary : FRReissueBaseFragment() {

    private var _binding: FrReissuePassengerSelectionSummaryBinding? = null
    /**
     * Throws if read before onBindFragment assigns _binding, or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: FRReissuePassengerSelectionSummaryViewModel

    //region Adapter

    lateinit var oldPnrPassengerAdapter: ReissuePassengerSelectionAdapter
    lateinit var newPnrPassengerAdapter: ReissuePassengerSelectionAdapter

    //endregion

    //region Initialization

    override fun onBindFragment(binding: ViewDataBinding) {
        _binding = binding as FrReissuePassengerSelectionSummaryBinding
        // A lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        _binding?.setLifecycleOwner(this)
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_passenger_selection_summary
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException unless the page data is a PageDataReissue, and the
        // local name shadows the property.
        val pageData = (pageData as PageDataReissue)
        val factory = FRReissuePassengerSelectionSummaryViewModelFactory(pageData)
        // The factory is used only when the fragment's ViewModelStore has no instance yet, so a
        // recreated view gets the existing view model back.
        viewModel = ViewModelProvider(this, factory)[FRReissuePassengerSelectionSummaryViewModel::class.java]
        // Both calls need viewModel and binding, so they must run after the two assignments above.
        setAdapter()
        setUI()
    }

    /**
     * Setting _binding to null releases the view hierarchy, and any later use of binding throws.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setAdapterData() {
        // If the passenger list value is null, the trailing !! throws; if the list is not an
        // ArrayList, the cast throws.
        oldPnrPassengerAdapter = viewModel.oldPnrPassengers.value?.let {
            ReissuePassengerSelectionAdapter(
                this,
                it as ArrayList<THYTravelerPassenger>,
                ItemSelectionMode.NONE
            )
        }!!

        newPnrPassengerAdapter = viewModel.newPnrPassengers.value?.let {
            ReissuePassengerSelectionAdapter(
                this,
                it as ArrayList<THYTravelerPassenger>,
                ItemSelectionMode.NONE
            )
        }!!

    }

    /**
     * setAdapterData must run first, because reading either lateinit adapter before assignment
     * throws UninitializedPropertyAccessException.
     */
    fun setAdapter() {
        setAdapterData()
        binding.frReissuePassengerSelectionSummaryRvNewPnrPassengers.apply {
            layoutManager = RecyclerViewUtil.getLayoutManager(requireContext())
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            adapter = newPnrPassengerAdapter
        }
        binding.frReissuePassengerSelectionSummaryRvOldPnrPassengers.apply {
            layoutManager = RecyclerViewUtil.getLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = oldPnrPassengerAdapter
        }
    }
    //endregion

    // region Fragment Util

    override fun getToolbarProperties(): ToolbarProperties {
        // Starts from the base toolbar settings and changes only the elevation and the title.
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.isUseToolbarElevation = true
        toolbarProperties.title = Strings.getString(R.string.SeparatePassengers)
        return toolbarProperties
    }

    override fun setUI() {
        // For CANCEL_FLIGHT, the info header and the cancel header are shown, the footer and the
        // new-PNR header are hidden, both old-PNR icons are tinted blue and the total is labelled
        // as a refund amount. Any module other than REISSUE hides both info cards.
        if (moduleType == ModuleType.REISSUE) {
            if (viewModel.reissueType == ReissueType.CANCEL_FLIGHT) {
                binding.frReissuePassengerSelectionSummaryCvInfoHeader.visibility = View.VISIBLE
                binding.frReissuePassengerSelectionSummaryClCancelHeader.visibility = View.VISIBLE
                binding.frReissuePassengerSelectionSummaryCvInfoFooter.visibility = View.GONE
                binding.frReissuePassengerSelectionSummaryClNewPnrHeader.visibility = View.GONE
                binding.frReissuePassengerSelectionSummaryTvOldPnrLeftTitle.text = getStrings(R.string.PassengersToBeContinue)
                binding.frReissuePassengerSelectionSummaryIvOldPnrLeft.setColorFilter(ContextCompat.getColor(baseContext, R.color.tint_blue), PorterDuff.Mode.SRC_IN)
                binding.frReissuePassengerSelectionSummaryIvOldPnrRight.setColorFilter(ContextCompat.getColor(baseContext, R.color.tint_blue), PorterDuff.Mode.SRC_IN)
                binding.frReissuePassengerSelectionSummaryTvFirstHeaderInfo.text = getStrings(R.string.PassengerSummaryCancelHeaderInfo1)
                binding.frReissuePassengerSelectionSummaryTvSecondHeaderInfo.text = getStrings(R.string.PassengerSummaryCancelHeaderInfo2)
                binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomTvTotalTitle.text = getStrings(R.string.RefundAmount)
            } else if (viewModel.reissueType == ReissueType.CHANGE_FLIGHT || viewModel.reissueType == ReissueType.ADD_FLIGHT) {
                binding.frReissuePassengerSelectionSummaryCvInfoHeader.visibility = View.GONE
                binding.frReissuePassengerSelectionSummaryCvInfoFooter.visibility = View.VISIBLE
                binding.frReissuePassengerSelectionSummaryTvFirstInfoFooter.text = getStrings(R.string.PassengerSummaryChangeFlightFooterInfo1)
                binding.frReissuePassengerSelectionSummaryTvSecondInfoFooter.text = getStrings(R.string.PassengerSummaryChangeFlightFooterInfo2)
            } else {
                binding.frReissuePassengerSelectionSummaryCvInfoHeader.visibility = View.GONE
                binding.frReissuePassengerSelectionSummaryCvInfoFooter.visibility = View.GONE
            }
        } else {
            binding.frReissuePassengerSelectionSummaryCvInfoHeader.visibility = View.GONE
            binding.frReissuePassengerSelectionSummaryCvInfoFooter.visibility = View.GONE
        }
        // These values are set for every module and type, after the branch-specific layout.
        binding.frReissuePassengerSelectionSummaryTvOldPnr.text = viewModel.pnr
        binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomTvTotal.text = viewModel.grandTotal
        binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomBtnContinue.text = Strings.getString(R.string.Accept)
        // The initial state mirrors the checkbox, so a restored checked box still enables the
        // button, and the listener keeps the two in step afterward.
        binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomBtnContinue.isEnabled = binding.frReissuePassengerSelectionSummaryCbTerms.isChecked
        binding.frReissuePassengerSelectionSummaryCbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomBtnContinue.isEnabled = isChecked
        }
        // Clicks are routed to onClick, where only this button is acted on.
        binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(this)

    }

    //endregion

    //region Response

    @Subscribe
    fun onResponse(response: GetDivideReservationResponse) {
        // Throws if the response has no info; when success is false nothing happens, and the
        // screen stays as it is.
        response.info!!.let {
            if (it.success) {
                viewModel.setDivideInformations(
                    it.divideReservationNewPnrInfo,
                    it.divideReservationOldPnrInfo,
                    it.oldContactSwitchedToNewPnr
                )
                // Stores the new PNR on the device under the surname carried in the new PNR's own
                // info.
                SavedReservationPreferencesUtil.saveReservationOnDevice(
                    it.divideReservationNewPnrInfo,
                    it.divideReservationNewPnrInfo.surname,
                    false
                )
                // The old PNR lost passengers in the split, so its saved entry gets the surname
                // from the old PNR info.
                SavedReservationPreferencesUtil.updateSurnameForSavedPnrAfterDivide(
                    it.divideReservationOldPnrInfo
                )
                showFragment(FRReissueContactInformationUpdate.newInstance(), false, true)
            }
        }
    }

    //endregion


    //region OnClick

    override fun onClick(view: View) {
        // The check is by reference, so clicks from any other view are ignored.
        if (view === binding.frReissuePassengerSelectionSummaryLlBottom.layoutGenericBottomBtnContinue) {
            // onResponse handles the GetDivideReservationResponse event that follows this request.
            enqueue(viewModel.getDivideReservationRequest())
        }
    }

    //endregion

    companion object {

        /**
         * Takes no arguments; the page data this screen casts comes from the base fragment.
         */
        fun newInstance(): FRReissuePassengerSelectionSummary {
            return FRReissuePassengerSelectionSummary()
        }
    }
}
