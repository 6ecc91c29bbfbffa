/*
 * Shows the reissue contact step: the user picks one passenger as the contact for the new PNR,
 * then goes on to payment details. onViewCreated builds the view model from the page data, then
 * the adapter, then the views, then the observers, in that order. The view model's
 * selectedContactPassenger is the shared state. The adapter's check callbacks write it, and its
 * observer turns the continue button on or off. An Otto event carrying edited contact details
 * updates the matching passenger, selects them, and reloads the adapter.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ReissuePassengerSelectionAdapter
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrReissueContactInformationUpdateBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.event.EventPassengerContactInformationUpdate
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissueContactInformationUpdateViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissueContactInformationUpdateViewModelFactory
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.enums.ItemSelectionMode
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRReissueContactInformationUpdate :
    FRReissueBaseNew<FrReissueContactInformationUpdateBinding>(),
    View.OnClickListener {

    /**
     * Set in setAdapterData and read by setUI and onEvent. Any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ReissuePassengerSelectionAdapter
    private lateinit var viewModel: FRReissueContactInformationUpdateViewModel

    companion object {
        fun newInstance(): FRReissueContactInformationUpdate {
            return FRReissueContactInformationUpdate()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.ContactInformation))
            setActionType(ToolbarProperties.ActionType.DONE)
            setIconType(ToolbarProperties.IconType.MENU)
            setUseToolbarElevation(true)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Throws ClassCastException if pageData is not a PageDataReissue. onEvent later reads
        // newPnrInfo through this field.
        pageDataReissue = pageData as PageDataReissue
        // The provider is scoped to this fragment, so the same view model, and its selection,
        // survives configuration changes. The factory passes the page data in.
        viewModel = ViewModelProvider(
            this,
            FRReissueContactInformationUpdateViewModelFactory(pageDataReissue)
        ).get(FRReissueContactInformationUpdateViewModel::class.java)
        // setAdapterData must run first, because setUI attaches the adapter and would fail if it
        // were still uninitialized.
        setAdapterData()
        setUI()
        setObservers()
    }

    private fun setAdapterData() {
        val passengers = viewModel.getPassengersForContactUpdate()
        val selectionMode = ItemSelectionMode.SINGLE
        val flagUrl = viewModel.flagUrl
        adapter =
            ReissuePassengerSelectionAdapter(
                fragment = this,
                passengers = passengers,
                itemSelectionMode = selectionMode,
                contactUpdate = true,
                flagUrl = flagUrl,
                isOldContactSwitchedToNewPnr = viewModel.isOldContactSwitchedToNewPnr,
                newPnr = viewModel.newPnrInfo,
                oldPnr = viewModel.oldPnrInfo
            )
        // Restores a selection kept in the view model when the view is recreated, so the matching
        // row is shown as checked again.
        if (viewModel.selectedContactPassenger.value != null) {
            adapter.selectedPassengerRph = viewModel.selectedContactPassenger.value?.rph
        }
        adapter.setOnCheckedChangeListener(object :
            ReissuePassengerSelectionAdapter.OnCheckedChangeListener() {
            override fun onCheckedChangedListener(
                passenger: THYTravelerPassenger,
                position: Int,
                isChecked: Boolean
            ) {
                viewModel.setSelectedContactPassenger(passenger)
                // The final value is the passenger when checked and null when unchecked. A null
                // value disables the continue button through setObservers.
                if (isChecked) {
                    viewModel.setSelectedContactPassenger(passenger)
                } else {
                    viewModel.setSelectedContactPassenger(null)
                }
            }
        })
    }

    private fun setUI() {
        // Picks the header. When the old contact moved to the new PNR, the new-PNR header block is
        // hidden. Otherwise it is shown and asks the user to choose a contact.
        if (viewModel.isOldContactSwitchedToNewPnr) {
            binding.frReissueContactInformationUpdateClNewPnrHeader.visibility = View.GONE
            binding.frReissueContactInformationUpdateTvHeader.text =
                getStrings(R.string.ContactUpdateForReissueTitle)
        } else {
            binding.frReissueContactInformationUpdateClNewPnrHeader.visibility = View.VISIBLE
            binding.frReissueContactInformationUpdateTvHeader.text =
                getStrings(R.string.SelectContactPassengerForNewPNR)
            binding.frReissueContactInformationUpdateTvNewPnrLeftTitle.text =
                getStrings(R.string.PassengersToBeTravelWithNewPNRNumber)
        }

        // For a cancelled flight this overwrites the header and title texts set just above, so it
        // must stay after that branch. The total label also becomes the refund amount.
        if (getModuleType() == ModuleType.REISSUE) {
            if (viewModel.reissueType == ReissueType.CANCEL_FLIGHT) {
                binding.frReissueContactInformationUpdateTvHeader.text =
                    getStrings(R.string.SelectContactPassengerAboutPNRChanges)
                binding.frReissueContactInformationUpdateTvNewPnrLeftTitle.text =
                    getStrings(R.string.PassengersToBeContinueWithPNRNumber)
                binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomTvTotalTitle.text =
                    getStrings(R.string.RefundAmount)
            }
        }

        binding.frReissueContactInformationUpdateTvNewPnr.text = viewModel.newPnrInfo.pnr
        // The success text is formatted with the view model's contact email.
        binding.frReissueContactInformationUpdateTvSuccessInfo.text =
            getStrings(
                R.string.PNRDivideCompletedSuccessfullyAnd,
                viewModel.contactEmail
            )
        binding.frReissueContactInformationUpdateRvPnrPassengers.layoutManager =
            RecyclerViewUtil.getLayoutManager(requireContext())
        binding.frReissueContactInformationUpdateRvPnrPassengers.setHasFixedSize(true)
        binding.frReissueContactInformationUpdateRvPnrPassengers.adapter = adapter

        binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomTvTotal.text =
            viewModel.grandTotal
        // The button starts disabled. Observing LiveData in setObservers delivers any current
        // value at once, so a restored selection enables it again straight away.
        binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomBtnContinue.isEnabled =
            false
        binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(
            this
        )
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // touches a dead binding.
        viewModel.selectedContactPassenger.observe(viewLifecycleOwner) {
            binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomBtnContinue.isEnabled =
                (it != null)
        }
    }

    /**
     * Handles edited contact details for one passenger. The flag URL is kept on both the view
     * model and the adapter so rows show the chosen country.
     */
    @Subscribe
    fun onEvent(eventPassengerContactInformationUpdate: EventPassengerContactInformationUpdate) {
        viewModel.flagUrl = eventPassengerContactInformationUpdate.flagUrl
        adapter.flagUrl = eventPassengerContactInformationUpdate.flagUrl
        viewModel.phoneCountry = eventPassengerContactInformationUpdate.phoneCountry

        val passengers = viewModel.getPassengersForContactUpdate()

        // Matches by rph. A passenger with no contactInfo gets an empty one first, so the email
        // and phone writes below have an object to set.
        for (it in passengers) {
            if (it.rph == eventPassengerContactInformationUpdate.passenger.rph) {
                if (it.contactInfo == null) {
                    it.contactInfo = THYContactInfo()
                }
                it.contactInfo.email = eventPassengerContactInformationUpdate.email
                it.contactInfo.phoneCountryCode = eventPassengerContactInformationUpdate.phoneCode
                it.contactInfo.phone = eventPassengerContactInformationUpdate.phone
                // The new PNR's contact name is copied only when a contact object exists;
                // otherwise it is left null.
                if (pageDataReissue.newPnrInfo.contact != null) {
                    pageDataReissue.newPnrInfo.contact.contactName = it.fullName
                }
                viewModel.setSelectedContactPassenger(it)
            }
        }
        // The list must be a java.util.ArrayList, or this cast throws. Passing the event
        // passenger's rph marks that row as the selected one.
        adapter.refreshData(
            newData = passengers as java.util.ArrayList<THYTravelerPassenger>,
            selectedPassengerRph = eventPassengerContactInformationUpdate.passenger.rph
        )
    }

    /**
     * Only the continue button is handled. It can only be clicked while a contact passenger is
     * selected.
     */
    override fun onClick(v: View?) {
        if (v == binding.frReissueContactInformationUpdateLlBottom.layoutGenericBottomBtnContinue) {
            showFragment(FRPaymentDetails.newInstance())
        }
    }

    /**
     * Back finishes the whole host activity before the base handling runs, so it does not step
     * back to an earlier reissue page.
     */
    override fun onBackPressed() {
        activity?.finish()
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_contact_information_update
    }

    override fun isBackEnable(): Boolean {
        return true
    }
}
