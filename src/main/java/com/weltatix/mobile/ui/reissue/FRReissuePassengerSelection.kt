/*
 * Lets the user choose which passengers on a booking take part in a reissue, then opens the next
 * step chosen by reissue type and action. On view creation it first stores the page data and
 * flight list, then reads an optional reissue action from the arguments, then builds the UI. The
 * view model is built lazily from the page data and four confirmation strings. It holds the
 * passenger list, the selection and the continue state, and its LiveData observers push that state
 * into the views. Row clicks add or remove passengers through the view model. The continue button
 * checks the selection and the terms checkbox before navigating.
 */
package com.weltatix.mobile.ui.reissue

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ReissuePassengerSelectionAdapter
import com.weltatix.mobile.databinding.FrReissuePassengerSelectionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissuePassengerViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRReissuePassengerViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRReissuePassengerSelection : FRReissueBaseFragment() {

    /**
     * Set in onBindFragment and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FrReissuePassengerSelectionBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Assigned in setUI; the row listeners refer back to it to redraw the list.
     */
    lateinit var adapter: ReissuePassengerSelectionAdapter

    /**
     * Built on first access, which happens after onViewCreated starts, so pageData and string
     * resources are available. ViewModelProvider returns an existing instance for this fragment if
     * one exists, and in that case the factory arguments are not used.
     */
    private val viewModel: FRReissuePassengerViewModel by lazy {
        // Throws ClassCastException if the page data is not a PageDataReissue.
        val pageData = pageData as PageDataReissue
        val notSelectedString = getStrings(R.string.ConfirmNotSelectedPassengers)
        val confirmAllString = getStrings(R.string.ConfirmAllPassengers)
        val confirmAllAgencyString = getStrings(R.string.ConfirmAllPassengersAgency)
        val confirmSelectedString = getStrings(R.string.ConfirmSelectedPassengers)

        ViewModelProvider(this, FRReissuePassengerViewModelFactory(
            pageData, notSelectedString, confirmAllString, confirmAllAgencyString, confirmSelectedString
        )).get(FRReissuePassengerViewModel::class.java)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }

    override fun getGAScreenName(): String? {
        return super.getGAScreenName()
    }

    companion object {
        /**
         * Also generates a no-argument overload for Java callers.
         */
        @JvmOverloads
        fun newInstance(reissueType: ReissueType? = null): FRReissuePassengerSelection {
            val args = Bundle()
            // The key is written only for a non-null type, so readBundleData can tell "no action"
            // from a stored one and leave the view model's default.
            reissueType?.let {
                args.putSerializable("bundleReissueType", reissueType)
            }
            return FRReissuePassengerSelection().apply { arguments = args }
        }
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        _binding = binding as FrReissuePassengerSelectionBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readBundleData runs before setUI so the reissue action is already in the view model when
        // the click handlers can fire.
        setData()
        readBundleData()
        setUI()
    }

    override fun onDestroyView() {
        // Drops the binding before the base class tears down the view so no view is retained.
        _binding = null
        super.onDestroyView()
    }

    private fun setData() {
        pageDataReissue = pageData as PageDataReissue
        // Default: the booking's current flights unchanged.
        thyOriginDestinationOptions = pageDataReissue!!.currentFlights

        // For lifted or flown bookings the list comes from ReissueUtil, which is given the result
        // of Utils.deepClone rather than pageDataReissue.currentFlights itself.
        if (pageDataReissue!!.isLiftedOrFlown()) {
            val currentFlights = Utils.deepClone(pageDataReissue!!.currentFlights)
            val updatedFlights = ReissueUtil.getUpdatedListByReissueType(currentFlights, pageDataReissue!!.reissueType)
            thyOriginDestinationOptions = updatedFlights
        }
    }

    private fun readBundleData() {
        // Without arguments there is no reissue action to read.
        arguments ?: return
        if (requireArguments().containsKey("bundleReissueType")) {
            // Read as a nullable ReissueType, so a stored null leaves reissueAction null.
            viewModel.reissueAction = requireArguments().getSerializable("bundleReissueType") as ReissueType?
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setUI() {
        // Enabled at first; the canContinue and btnContinueEnabled observers below can change it.
        binding.frFlightSelectionBtnContinue.isEnabled = true
        binding.frFlightSelectionBtnContinue.setOnClickListener(this)
        binding.frReissuePassengerSelectionCbTerms.setOnClickListener(this)
        // Shows the total passenger count, not the number selected.
        binding.frReissuePassengerSelectionTvPassengerCount.text = viewModel.passengers.size.toString()
        binding.frReissuePassengerSelectionRvPassengers.layoutManager = RecyclerViewUtil.getLayoutManager(requireContext())
        binding.frReissuePassengerSelectionRvPassengers.setHasFixedSize(true)

        // Title depends on type and on whether selection is disabled, e.g. CANCEL_FLIGHT with
        // selection disabled uses SelectPassengerForRefundTitleAgency. Other types keep the
        // layout's own title.
        if (viewModel.reissueType == ReissueType.CANCEL_FLIGHT) {
            if (viewModel.isSelectionDisabled()) {
                binding.frReissuePassengerSelectionTvSelectPassengerTitle.text =
                    getStrings(R.string.SelectPassengerForRefundTitleAgency)
            } else {
                binding.frReissuePassengerSelectionTvSelectPassengerTitle.text =
                    getStrings(R.string.SelectPassengerForRefundTitle)
            }
        } else if (viewModel.reissueType == ReissueType.CHANGE_FLIGHT) {
            if (viewModel.isSelectionDisabled()) {
                binding.frReissuePassengerSelectionTvSelectPassengerTitle.text =
                    getStrings(R.string.SelectPassengerForReissueTitleAgency)
            } else {
                binding.frReissuePassengerSelectionTvSelectPassengerTitle.text =
                    getStrings(R.string.SelectPassengerForReissueTitle)
            }
        }

        // These observers are tied to the view's lifecycle, so they are removed when the view is
        // destroyed.
        viewLifecycleOwner.let { lifecycleOwner ->
            viewModel.canContinue.observe(lifecycleOwner) { canContinue ->
                binding.frReissuePassengerSelectionCbTerms.isChecked = canContinue
                // One value drives both the checkbox and the continue button, so clearing
                // canContinue also unchecks the terms box.
                setEnableBtnContinue(canContinue, binding.frFlightSelectionBtnContinue)
            }

            viewModel.termsMessage.observe(lifecycleOwner) {
                binding.frReissuePassengerSelectionTvTerms.text = it
            }

            viewModel.termsVisibility.observe(lifecycleOwner) {
                binding.frReissuePassengerSelectionClTerms.visibility = it
            }

            // This observer also writes isEnabled, so the value from whichever LiveData emits last
            // takes effect.
            viewModel.btnContinueEnabled.observe(lifecycleOwner) {
                binding.frFlightSelectionBtnContinue.isEnabled = it
            }

            viewModel.selectedPassengers.observe(lifecycleOwner) {

            }
        }

        // The adapter gets the view model's own list, cast to ArrayList; the cast throws if the
        // list is another List type.
        adapter = ReissuePassengerSelectionAdapter(
            fragment = this@FRReissuePassengerSelection,
            passengers = viewModel.passengers as ArrayList<THYTravelerPassenger>,
            isNoitin = viewModel.isNoitin,
            isAgency = viewModel.isAgency,
            isTcc = viewModel.isTcc,
            isPurge = viewModel.isPurge,
            isAward = viewModel.isAward
        )

        // For agencies no row listeners are set, so the view model's selection is not changed from
        // here.
        if (viewModel.isAgency) {
            adapter.setItemClickListener(null)
            adapter.setItemRemoveClickListener(null)
        } else {
            adapter.setItemClickListener(object : ReissuePassengerSelectionAdapter.OnItemClickListener {
                override fun onItemClicked(
                    thyTravellerPassenger: THYTravelerPassenger,
                    position: Int
                ) {
                    // The view model updates the selection first; notifyDataSetChanged then
                    // redraws every row, not only the one at position.
                    viewModel.addItem(thyTravellerPassenger)
                    adapter.notifyDataSetChanged()
                }
            })

            adapter.setItemRemoveClickListener(object : ReissuePassengerSelectionAdapter.OnItemRemoveListener {
                override fun onItemRemoveClicked(
                    thyTravellerPassenger: THYTravelerPassenger,
                    position: Int
                ) {
                    // Same order as adding: update the view model, then redraw all rows.
                    viewModel.removeItem(thyTravellerPassenger)
                    adapter.notifyDataSetChanged()
                }
            })
        }

        binding.frReissuePassengerSelectionRvPassengers.adapter = adapter
        generatePassengerImages()

    }

    private fun generatePassengerImages() {
        // One LayoutParams object with a left margin of unit4 is shared by every icon added below.
        val imageMargin = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).also { margin ->
            margin.setMargins(this.resources.getDimension(R.dimen.unit4).toInt(), 0, 0, 0)
        }

        // Only the first three passengers get an icon; any more are shown as a plus sign
        viewModel.passengers.forEachIndexed { index, passenger ->
            if (index < 3) {
                // For example, 5 passengers give three person icons plus a plus icon; 3 passengers
                // give three icons and no plus.
                ImageView(activity?.baseContext).also {
                    it.layoutParams = imageMargin
                    // Every type other than INF, children included, gets the adult icon.
                    if (passenger.passengerTypeCode != PassengerTypeCode.INF) {
                        it.setImageDrawable(ContextCompat.getDrawable(activity?.baseContext!!, R.drawable.ic_passenger_adult))
                    } else {
                        it.setImageDrawable(ContextCompat.getDrawable(activity?.baseContext!!, R.drawable.ic_passenger_infant))
                    }
                    binding.frReissuePassengerSelectionLlPassengers.addView(it)
                }
            }
        }

        if (viewModel.passengers.size > 3) {
            ImageView(activity?.baseContext).also {
                it.layoutParams = imageMargin
                it.setImageDrawable(ContextCompat.getDrawable(activity?.baseContext!!, R.drawable.ic_plus))
                binding.frReissuePassengerSelectionLlPassengers.addView(it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared against the bound views; other views are ignored.
            binding.frFlightSelectionBtnContinue -> {
                handleContinueButtonClicked()
            }

            binding.frReissuePassengerSelectionCbTerms -> {
                handleTermsCheckboxClicked()
            }
        }
    }

    private fun handleTermsCheckboxClicked() {
        val currentSelectedPassengers = viewModel.selectedPassengers.value
        // True only when at least one passenger is selected and the box is checked. Checking the
        // box with nothing selected posts false, and the canContinue observer then unchecks it
        // again.
        viewModel.setCanContinue(!currentSelectedPassengers.isNullOrEmpty() && binding.frReissuePassengerSelectionCbTerms.isChecked)
    }

    /**
     * Returns true after showing a dialog for the first failing check, in this order: no
     * selection, a selection the view model flags as children and infants only, then the old-PNR
     * check. The last two show the same message.
     */
    private fun isPassengerSelectionInvalid(): Boolean {
        val currentSelectedPassengers = viewModel.selectedPassengers.value
        if (currentSelectedPassengers.isNullOrEmpty()) {
            showDialog(R.string.SelectLeastOnePassenger)
            return true
        }

        if (viewModel.isJustSelectedChdAndInfPassenger(currentSelectedPassengers)) {
            showDialog(R.string.DivideChildNotSelectable)
            return true
        }

        if (viewModel.controlOldPnrPassengers()) {
            showDialog(R.string.DivideChildNotSelectable)
            return true
        }

        return false
    }

    private fun handleContinueButtonClicked() {
        if (isPassengerSelectionInvalid()) return

        // With the box unchecked the click does nothing and shows no dialog.
        if (binding.frReissuePassengerSelectionCbTerms.isChecked) {
            // Runs before the next fragment is shown.
            viewModel.setDivideInformations()
            navigateToNextScreen()
        }
    }

    private fun navigateToNextScreen() {
        // ADD_FLIGHT opens booking, CANCEL_FLIGHT opens flight selection, and CHANGE_FLIGHT
        // depends on the action; any other type stays on this screen.
        when (viewModel.reissueType) {
            ReissueType.ADD_FLIGHT -> {
                showFragment(FRBookAFlight.newInstance())
            }

            ReissueType.CANCEL_FLIGHT -> {
                showFragment(FRFlightSelection.newInstance())
            }

            ReissueType.CHANGE_FLIGHT -> {
                handleChangeFlight()
            }

            else -> {}
        }
    }

    private fun handleChangeFlight() {
        // A CONFIRM_FLIGHT action goes to the summary in a PNR-divide flow and to payment
        // otherwise. Any other action, including none, goes to flight selection.
        if (viewModel.reissueAction == ReissueType.CONFIRM_FLIGHT) {
            if (viewModel.isPnrDivideFlow) {
                showFragment(FRReissuePassengerSelectionSummary.newInstance())
            } else {
                showFragment(FRPaymentDetails.newInstance())
            }
        } else {
            showFragment(FRFlightSelection.newInstance())
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_passenger_selection
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    /**
     * Builds a message dialog from a string resource using the current activity, which may be null
     * if the fragment is detached.
     */
    private fun showDialog(messageId: Int) {
        DialogUtils.getMessageDialog(
            activity,
            getStrings(messageId)
        ).show()
    }
}
