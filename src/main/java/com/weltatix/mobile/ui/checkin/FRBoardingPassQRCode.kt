/*
 * A dialog shows a boarding pass: it reads a flight object from its arguments, decodes the
 * flight's Base64 QR code text into a bitmap, and fills in the passenger name, frequent flyer tier
 * and the departure and arrival airport codes. newInstance stores the flight under the
 * "tagBoardingItem" key, and onDialogViewCreated reads that same key, so the two must stay in
 * step. The view model is initialized with the same arguments bundle before the views are filled.
 */
package com.weltatix.mobile.ui.checkin

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrBoardingPassQrCodeBinding
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel
import com.weltatix.mobile.util.Base64
import com.weltatix.mobile.util.extensions.setVisibility

/**
 * Layout binding comes from the base class through getCustomLayoutId.
 */
class FRBoardingPassQRCode : BindableBaseDialogFragment<FrBoardingPassQrCodeBinding>() {

    private val viewModel by viewModels<FRBoardingPassPagerItemViewModel>()

    override fun onDialogViewCreated() {
        val bundle = requireArguments()
        // From API 33 the typed getSerializable is used; on older versions the result is cast with
        // as?, which gives null when the stored value is missing or of another type.
        val tagBoardingItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getSerializable("tagBoardingItem", THYBoardingFlight::class.java)
        else
            bundle.getSerializable("tagBoardingItem") as? THYBoardingFlight

        // requireArguments throws if the dialog was created without arguments.
        val bundleViewModel = requireArguments()
        viewModel.initialize(bundleViewModel)
        setUI(tagBoardingItem)

    }

    // Set views UI
    private fun setUI(item: THYBoardingFlight?) {
        with(binding) {
            // With a null item no view is filled and no click listener is attached.
            item?.let {
                val decodedString: ByteArray = Base64.decode(it.qrCode)
                // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable
                // image, and setImageBitmap(null) leaves the barcode view empty.
                val imageBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                frBoardingPassQRIvBarcode.setImageBitmap(imageBitmap)
                frBoardingPassQRTvName.text = it.name
                frBoardingPassQRTvFrequentFlyer.text = it.ffTier
                // The tier view is hidden when ffTier is null or empty.
                frBoardingPassQRTvFrequentFlyer.setVisibility(!TextUtils.isEmpty(it.ffTier))
                frBoardingPassQRTvDepAirPortCode.text = it.departureInformation?.airport?.code
                frBoardingPassQRTvArrivalAirPortCode.text = it.arrivalInformation?.airport?.code
                // The close and back icons both dismiss the dialog.
                frBoardingPassQRIvClose.setOnClickListener { dismiss() }
                frBoardingPassQRIvBack.setOnClickListener { dismiss() }
            }
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_boarding_pass_qr_code
    }

    companion object {

        /**
         * @param onlineCheckinBoardingFlight boarding flights object
         */
        fun newInstance(onlineCheckinBoardingFlight: THYBoardingFlight?) = FRBoardingPassQRCode().apply {
            arguments = Bundle().apply {
                putSerializable("tagBoardingItem", onlineCheckinBoardingFlight)
            }
        }
    }
}
