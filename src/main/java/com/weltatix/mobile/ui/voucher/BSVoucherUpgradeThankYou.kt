/*
 * Confirms a finished voucher upgrade in a bottom sheet that opens at full height and cannot be
 * dragged. The constructor packs the segments and a detail bundle into the arguments. onCreateView
 * copies the name, surname and remaining count from that bundle into fields, and onViewCreated
 * then uses them, so that order must hold. The show listener from onCreateDialog expands and
 * stretches the sheet. The close button dismisses the sheet and then calls an optional listener,
 * and the arrow shows or hides the segment list.
 */
package com.weltatix.mobile.ui.voucher

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BsVoucherThankYouBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.ui.voucher.adapter.VoucherFlightSegmentAdapter
import com.weltatix.mobile.util.Utils

/**
 * Bottom sheet shown after a voucher upgrade. It lists the flight segments and the passenger's
 * name, initials and remaining voucher count. Both are kept in the arguments, so the system can
 * make the sheet again from its saved state (a rotation, or the process restored).
 */
class BSVoucherUpgradeThankYou() : BottomSheetDialogFragment() {

    /**
     * Stores both values under the same keys the getters below read, while the no-argument primary
     * constructor stays available to the system.
     */
    constructor(flightSegmentList: ArrayList<THYBookingFlightSegment>?, voucherDetail: Bundle?) : this() {
        arguments = Bundle().apply {
            putSerializable("bundleFlightSegmentList", flightSegmentList)
            putBundle("bundleVoucherDetail", voucherDetail)
        }
    }

    /**
     * Each access reads the arguments again, and gives null when the arguments or this key are
     * absent.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val flightSegmentList get() = arguments?.getSerializable("bundleFlightSegmentList") as ArrayList<THYBookingFlightSegment>?
    private val voucherDetail get() = arguments?.getBundle("bundleVoucherDetail")
    /**
     * name and surname are filled in onCreateView and read in setPersonalInfo.
     */
    private var name: String? = null
    private var surname: String? = null
    /**
     * Starts at 0 but becomes null when the detail bundle is null; a bundle without the key yields
     * 0 from getInt.
     */
    private var remainingVouchers: Int? = 0
    /**
     * Set only through setContinueClickListener and kept in this field alone, so an instance
     * rebuilt from arguments has none until it is set again.
     */
    private var closeListener: OnBottomSheetDialogListener? = null
    /**
     * Assigned in onCreateView; touching it earlier throws.
     */
    private lateinit var binding: BsVoucherThankYouBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container; the dialog attaches the returned root itself.
        binding = BsVoucherThankYouBinding.inflate(LayoutInflater.from(requireContext()))
        name = voucherDetail?.getString("bundleVoucherName")
        surname = voucherDetail?.getString("bundleVoucherSurname")
        remainingVouchers = voucherDetail?.getInt("bundleVoucherRemaining")

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's own theme for the dialog.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so its layout and behavior are
        // changed here.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                // Height goes to MATCH_PARENT first, then the sheet is expanded and dragging is
                // turned off, so a swipe cannot collapse or dismiss it.
                setupFullHeight(it)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Personal info relies on the fields set in onCreateView.
        setPersonalInfo()
        setHtmlInfoLabel()
        setSegmentAdapter()

        // The sheet is dismissed before the listener is told; a null listener is skipped.
        binding.frVoucherThankYouBtnClose.setOnClickListener {
            dismiss()
            closeListener?.closeClicked()
        }

        binding.frVoucherThankYouIvArrow.setOnClickListener {
            // Toggles the list and divider together. Closing rotates the arrow from 180 to 360 and
            // opening rotates it from 0 to 180, so the arrow sits at 180 while the list is open.
            if (binding.frVoucherThankYouRvFlights.isVisible) {
                binding.frVoucherThankYouRvFlights.visibility = View.GONE
                binding.frVoucherUpgradeDivider.visibility = View.GONE
                Utils.rotateView(binding.frVoucherThankYouIvArrow, 180, 360)
            } else {
                binding.frVoucherThankYouRvFlights.visibility = View.VISIBLE
                binding.frVoucherUpgradeDivider.visibility = View.VISIBLE
                Utils.rotateView(binding.frVoucherThankYouIvArrow, 0, 180)
            }
        }
    }

    /*****************************************************************************
     *                                   HTML LABEL                               *
     *****************************************************************************/

    private fun setHtmlInfoLabel() {
        binding.frVoucherThankYouTvInfo.apply {
            // Only link handling is set here; the view keeps whatever text it already holds.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
            setLinkTextColor(Color.BLUE)
        }
    }

    /*****************************************************************************
     *                                   BSheet SETTINGS                          *
     *****************************************************************************/

    private fun setupFullHeight(bottomSheet: View) {
        // The existing params are changed and assigned back so the view lays itself out again.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    private fun setPersonalInfo() {
        binding.apply {
            // Appends to the view's current text instead of replacing it. Nulls become empty, so
            // name "Ada" with a null surname appends "Ada ".
            frVoucherThankYouTvFullName.append("${name.orEmpty()} ${surname.orEmpty()}")
            // A count of 3 shows ": 3", and a null count shows ": ".
            frVoucherUpgradeTvRemainingCount.text = ": ${remainingVouchers?.toString().orEmpty()}"

            // Initials come from THYName only when both parts are non-empty; otherwise the
            // short-name view keeps its previous text. The non-null assertions rely on this check.
            if (!name.isNullOrEmpty() && !surname.isNullOrEmpty()) {
                val thyName = THYName(name!!, surname!!)
                val shortName = thyName.firstChars
                frVoucherThankYouTvShortName.text = shortName
            }
        }
    }

    private fun setSegmentAdapter() {
        binding.frVoucherThankYouRvFlights.apply {
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView does not handle nested scrolling itself.
            isNestedScrollingEnabled = false
        }

        // The flags are passed as they stand; the empty lambda means a segment click does nothing
        // here.
        val adapter = VoucherFlightSegmentAdapter(requireContext(), flightSegmentList, true, false) {

        }
        binding.frVoucherThankYouRvFlights.adapter = adapter
    }

    fun setContinueClickListener(closeListener: OnBottomSheetDialogListener?) {
        this.closeListener = closeListener
    }

    /**
     * Open with a no-op default, so a caller overrides only what it needs.
     */
    open class OnBottomSheetDialogListener {
        open fun closeClicked() {}
    }
}
