/*
 * Lets the passenger choose flight segments for an upgrade queue and accept the terms before going
 * on. onViewCreated gets the view model, sets the listeners, copies the arguments into the view
 * model and fields, then fills the name views and the segment list. The list adapter reports each
 * segment choice through SelectedRphListener. Each callback updates the view model's RPH list and
 * works out again whether Continue is enabled, which needs both the terms box checked and a
 * non-empty list. Continue opens BSUpgradeQueue with the option, the queue segments and the email.
 */
package com.weltatix.mobile.ui.voucher

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrVoucherQueueBinding
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.voucher.adapter.VoucherUpgradeFlightAdapter
import com.weltatix.mobile.ui.voucher.viewmodel.VoucherQueueViewModel
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Implements SelectedRphListener so the flight adapter can report each chosen or removed segment.
 */
class FRVoucherQueue : BindableBaseFragment<FrVoucherQueueBinding>(), SelectedRphListener {

    /**
     * Assigned first in onViewCreated, because every later step reads or writes it.
     */
    private lateinit var viewModel: VoucherQueueViewModel
    private var flightAdapter: VoucherUpgradeFlightAdapter? = null
    /**
     * These three fields keep "" when there are no arguments, and become null when a key is
     * missing.
     */
    private var fullName: String? = ""
    private var shortName: String? = ""
    private var email: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        viewModel = ViewModelProvider(this, VoucherQueueViewModel.VoucherQueueViewModelFactory()).get(VoucherQueueViewModel::class.java)
        setOnClickListeners()
        // getArgs runs before setUI so the name fields already hold the argument values when they
        // are shown.
        getArgs()
        setUI()
    }

    private fun getArgs() {
        arguments?.apply {
            // The option argument must be present, because a null value fails the cast to the
            // non-null type.
            viewModel.queueOriginDestinationOption = getSerializable(KEY_QUEUE_OPTION) as THYOriginDestinationOption
            // Null when the arguments hold no list under this key.
            viewModel.queueFlightSegmentRPHList = getStringArrayList(KEY_QUEUE_SEGMENT_RPH_LIST)
            fullName = getString(KEY_PASSENGER_FULL_NAME)
            shortName = getString(KEY_PASSENGER_SHORT_NAME)
            email = getString(KEY_PASSENGER_EMAIL)
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Keeps the base toolbar settings and replaces only the title.
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.VoucherUpgradeQueuePageTitle))
        }
    }

    /*****************************************************************************
     *                                   CLICK LISTENERS                          *
     *****************************************************************************/

    private fun setOnClickListeners() {
        // The terms state is kept in the view model so the segment callbacks can combine it with
        // the list. Continue is enabled only when the box is checked and the list has at least one
        // entry.
        binding.frVoucherQueueCbTerms.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsChecked = isChecked
            setConfirmButtonLogic(isChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty()!!)
        }

        binding.frVoucherQueueBtnContinue.setOnClickListener {
            showUpgradeQueueDialog()
        }
    }

    private fun showUpgradeQueueDialog() {
        // Builds the sheet from the view model's option and queue segments plus the email from the
        // arguments.
        val queue = BSUpgradeQueue(
            this,
            viewModel.queueOriginDestinationOption,
            viewModel.getQueueSegments(),
            email
        )

        // The sheet is expanded and made draggable before it is shown.
        queue.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        queue.behavior.isDraggable = true
        queue.show()
    }

    /**
     * The enabled state, clickability and background all follow the one flag: true gives the red
     * button, false gives the gray one.
     */
    private fun setConfirmButtonLogic(isChecked: Boolean) {
        binding.frVoucherQueueBtnContinue.apply {
            isEnabled = isChecked
            isClickable = isChecked
            val btnControlDrawable = if (isChecked) R.drawable.button_red else R.drawable.button_gray
            setBackgroundResource(btnControlDrawable)
        }
    }

    /*****************************************************************************
     *                                   UI INTERACTION                           *
     *****************************************************************************/

    private fun setUI() {
        setPersonalAndUIInfo()
        setFlightAdapter()
    }

    private fun setPersonalAndUIInfo() {
        // Continue starts disabled until the terms are checked and a segment is chosen.
        setConfirmButtonLogic(false)

        binding.frVoucherQueueTvFullName.apply {
            text = fullName
        }

        binding.frVoucherQueueTvShortName.apply {
            text = shortName
        }
    }

    private fun setFlightAdapter() {
        binding.frVoucherQueueRvFlights.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }

        // The empty lambda leaves item clicks without an action here; segment choices arrive
        // through the listener set below.
        flightAdapter = VoucherUpgradeFlightAdapter(baseActivity.baseContext, viewModel.getFilteredOptionAsList(), true) {

        }
        // Registers this fragment so the adapter calls onSelected and onDeleted.
        flightAdapter?.setOnRphSelectedListener(this)
        binding.frVoucherQueueRvFlights.adapter = flightAdapter
    }

    override fun onSelected(rph: String?) {
        // Adds the RPH first, so the check below sees the updated list.
        viewModel.addToRphList(rph)

        val termsChecked = viewModel.termsChecked
        // termsChecked is tested here and again below, which gives the same result as one test.
        // With terms checked and a list of ["1"], Continue is enabled; with terms unchecked, it
        // stays disabled whatever the list holds.
        val isRphListNotEmpty = termsChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty().getOrFalse()

        setConfirmButtonLogic(isRphListNotEmpty && termsChecked)
    }

    override fun onDeleted(rph: String?) {
        // Removes the RPH and then runs the same check as onSelected, so removing the last segment
        // disables Continue.
        viewModel.deleteFromRphList(rph)

        val termsChecked = viewModel.termsChecked
        val isRphListNotEmpty = termsChecked && viewModel.getFlightSegmentRPHList().value?.isNotEmpty().getOrFalse()

        setConfirmButtonLogic(isRphListNotEmpty && termsChecked)
    }

    /**
     * newInstance and getArgs share these keys, so a change to one must match the other.
     */
    companion object {
        private const val KEY_QUEUE_OPTION = "KEY_QUEUE_OPTION"
        private const val KEY_QUEUE_SEGMENT_RPH_LIST = "KEY_QUEUE_SEGMENT_RPH_LIST"
        private const val KEY_PASSENGER_FULL_NAME = "KEY_PASSENGER_FULL_NAME"
        private const val KEY_PASSENGER_SHORT_NAME = "KEY_PASSENGER_SHORT_NAME"
        private const val KEY_PASSENGER_EMAIL = "KEY_PASSENGER_EMAIL"

        @JvmStatic
        fun newInstance(
            fullName: String?,
            shortName: String?,
            email: String?,
            queueOriginDestinationOption: THYOriginDestinationOption?,
            queueFlightSegmentRPHList: java.util.ArrayList<String>?
        ): FRVoucherQueue {
            val frVoucherQueue = FRVoucherQueue()
            val bundle = Bundle()
            bundle.putString(KEY_PASSENGER_FULL_NAME, fullName)
            bundle.putString(KEY_PASSENGER_SHORT_NAME, shortName)
            bundle.putString(KEY_PASSENGER_EMAIL, email)
            // A null option stored here makes the cast in getArgs fail later.
            bundle.putSerializable(KEY_QUEUE_OPTION, queueOriginDestinationOption)
            bundle.putStringArrayList(KEY_QUEUE_SEGMENT_RPH_LIST, queueFlightSegmentRPHList)
            frVoucherQueue.arguments = bundle
            return frVoucherQueue
        }
    }

    /**
     * The layout resource for this fragment's binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fr_voucher_queue
    }
}
