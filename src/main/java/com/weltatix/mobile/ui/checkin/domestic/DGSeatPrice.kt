/*
 * Shows one seat's price in a dialog and reports the passenger's choice over the app event bus.
 * Values enter through the secondary constructor, are read back from the arguments in onCreate
 * into an activity-scoped view model, and onViewCreated fills the price texts and wires the
 * buttons. Confirm posts SeatPriceConfirmEvent, while the cancel button, a back press or an
 * outside touch posts SeatSelectionCancelEvent.
 */
package com.weltatix.mobile.ui.checkin.domestic

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.DgSeatPriceBinding
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.seat.SeatPriceConfirmEvent
import com.weltatix.mobile.util.seat.SeatSelectionCancelEvent

/**
 * Seat-price confirmation dialog. Its values go from the constructor into the fragment's
 * arguments, so a dialog the system recreates (rotation, process restore) with the no-argument
 * constructor gets them back, and are copied into the view model in onCreate.
 */
class DGSeatPrice() :
    DialogFragment() {

    constructor(
        seatNumber: String,
        seatPrice: String,
        initialSeatPrice: String?,
        props: ArrayList<String?>?,
        hidePriceTag: Boolean,
        passengerName: String

        ,
        fromSeatPackage: Boolean
    ) : this() {
        // Keys come from the companion object, and onCreate must read each one with the same key
        // and type, or it gets null or false back.
        arguments = Bundle().apply {
            putString(KEY_SEAT_NUMBER, seatNumber)
            putString(KEY_SEAT_PRICE, seatPrice)
            putString(KEY_INITIAL_SEAT_PRICE, initialSeatPrice)
            putStringArrayList(KEY_PROPS, props)
            putBoolean(KEY_HIDE_PRICE_TAG, hidePriceTag)
            putString(KEY_PASSENGER_NAME, passengerName)
            putBoolean(KEY_FROM_SEAT_PACKAGE, fromSeatPackage)
        }
    }

    private lateinit var viewModel: DGSeatPriceViewModel
    private lateinit var binding: DgSeatPriceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Fragment)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val args = requireArguments()
        // The model is scoped to the host activity, not to this fragment, so it outlives the
        // dialog, and every new dialog overwrites its fields with its own arguments.
        viewModel =
            ViewModelProvider(requireActivity())[DGSeatPriceViewModel::class.java].apply {
            // Seat number and passenger name must be in the arguments, because the !! turns a
            // missing one into a NullPointerException here.
            initializeViewModel(args.getString(KEY_SEAT_NUMBER)!!, args.getString(KEY_SEAT_PRICE), args.getString(KEY_INITIAL_SEAT_PRICE), args.getStringArrayList(KEY_PROPS), args.getBoolean(KEY_HIDE_PRICE_TAG), args.getString(KEY_PASSENGER_NAME)!!
                , args.getBoolean(KEY_FROM_SEAT_PACKAGE)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DgSeatPriceBinding.inflate(inflater, container, false)
        setDialogBackground(dialog?.window)
        // Hands the model to the layout's binding variable, so bound expressions read the values
        // copied in onCreate.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentUI()

        setListeners()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent background and full-width layout are applied
        // again once the window is showing.
        setDialogUI()
    }

    private fun setContentUI() {

        Utils.setViewVisibility(binding.dgSeatPriceTvSeatPriceInitial, !viewModel.hidePriceTag)
        Utils.setViewVisibility(binding.dgSeatPriceTvSeatPrice, !viewModel.hidePriceTag)

        // Example: an initialSeatPrice of "120" and a seatPrice of "90" give a struck-through
        // "120" beside "90". With a null or empty initial price only "90" shows. Seat-package
        // seats clear both texts and keep the visibility set from hidePriceTag.
        if (!viewModel.fromSeatPackage){
            if (!viewModel.initialSeatPrice.isNullOrEmpty()) {
                binding.dgSeatPriceTvSeatPriceInitial.text = viewModel.initialSeatPrice

                // The OR keeps the view's existing paint flags and adds only strike-through.
                binding.dgSeatPriceTvSeatPriceInitial.paintFlags =
                    binding.dgSeatPriceTvSeatPriceInitial.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                binding.dgSeatPriceTvSeatPriceInitial.visibility = View.VISIBLE

                binding.dgSeatPriceTvSeatPrice.text = viewModel.seatPrice
            } else {
                binding.dgSeatPriceTvSeatPrice.text = viewModel.seatPrice

                binding.dgSeatPriceTvSeatPriceInitial.visibility = View.GONE
            }
        } else {
            binding.dgSeatPriceTvSeatPrice.text = ""
            binding.dgSeatPriceTvSeatPriceInitial.text = ""
        }

    }

    private fun setDialogUI() {

        dialog?.let {

            // Without a window there is nothing to style, so the whole setup is skipped.
            val dialogWindow = it.window ?: return

            it.setCancelable(true)
            // An outside touch cancels the dialog, which fires the cancel listener set in
            // setListeners.
            it.setCanceledOnTouchOutside(true)

            setDialogBackground(dialogWindow)
        }

    }

    private fun setDialogBackground(dialogWindow: Window?) {
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width fills the screen and the height wraps the content; the ?. calls do nothing
        // when the window is null.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setListeners() {

        // Fires only when the dialog is cancelled (back press or outside touch), not on dismiss(),
        // so the button handlers below post their own events instead.
        dialog?.setOnCancelListener {
            BusProvider.post(SeatSelectionCancelEvent())
        }

        binding.dgSeatPriceBtnSelectSeat.setOnClickListener {

            // Confirm and dismiss run 300 ms after the tap. The button is disabled so only one
            // confirm is posted.
            binding.dgSeatPriceBtnSelectSeat.isEnabled = false
            binding.dgSeatPriceBtnSelectSeat.postDelayed({
                BusProvider.post(SeatPriceConfirmEvent())
                this.dismiss()
            }, 300)
        }

        binding.dgSeatPriceBtnCancelSeatSelection.setOnClickListener {
            BusProvider.post(SeatSelectionCancelEvent())
            dismiss()
        }
    }

    /**
     * These bundle keys are shared by the constructor, which writes the arguments, and by
     * onCreate, which reads them.
     */
    companion object {
        private const val KEY_SEAT_NUMBER = "seatNumber"
        private const val KEY_SEAT_PRICE = "seatPrice"
        private const val KEY_INITIAL_SEAT_PRICE = "initialSeatPrice"
        private const val KEY_PROPS = "props"
        private const val KEY_HIDE_PRICE_TAG = "hidePriceTag"
        private const val KEY_PASSENGER_NAME = "passengerName"
        private const val KEY_FROM_SEAT_PACKAGE = "fromSeatPackage"
    }

}
