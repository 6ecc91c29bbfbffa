/*
 * Shared base for the card fragments. Once the view exists, it binds the card's text and
 * background views and fills them from the logged-in user's QR data. It then encodes that data
 * into a square QR bitmap and shows it in the image view the subclass supplies. Loading is shown
 * before encoding and hidden in the callback, and the returned disposable goes into
 * baseDisposable. Subclasses must return the QR image view. They may restyle the bound text views
 * after calling super.onViewCreated.
 */
package com.weltatix.mobile.ui.digitalcard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.network.responses.model.THYQrCodeData
import com.weltatix.mobile.util.BarcodeUtil
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.widget.AutofitTextView
import java.util.Locale

abstract class FRBaseDigitalCard : BaseFragment() {

    /**
     * Passed to the encoder as both width and height, so the code comes out square.
     */
    private val qrCodeWidth = 500
    /**
     * Left public so subclasses can restyle them. These are null until onViewCreated binds them,
     * and they stay null if the layout has no view with that id.
     */
    var tvMemberName: AutofitTextView? = null
    var tvValidName: AutofitTextView? = null
    var tvValidDate: AutofitTextView? = null
    var tvMemberNumber: AutofitTextView? = null
    private var ivBackground: AppCompatImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvMemberName = view.findViewById(R.id.itemMsCard_tvMsMemberName)
        ivBackground = view.findViewById(R.id.itemMsCard_ivBackground)
        tvMemberNumber = view.findViewById(R.id.itemMsCard_tvMsNumber)
        tvValidDate = view.findViewById(R.id.itemMsCard_tvMsValidDate)
        tvValidName = view.findViewById(R.id.itemMsCard_tvMsValidName)
        // Member info is filled before encoding starts, so a subclass that restyles after
        // super.onViewCreated finds the text already set.
        setMemberInfo(loginUserInfo.qrCodeData)
        val textForBarcode = MilesAndSmilesUtil.createTextForBarcode(loginUserInfo.qrCodeData)
        createBarcodeForText(textForBarcode)
    }

    private fun createBarcodeForText(text: String) {
        baseActivity.showLoading()
        val disposable = BarcodeUtil.textToImageEncode(
            {
                onBarcodeCreated(it)
            },
            text,
            R.color.colorBlack.asColor(requireContext()),
            R.color.white.asColor(requireContext()),
            qrCodeWidth,
            qrCodeWidth
        )
        // Kept in baseDisposable together with the fragment's other disposables rather than held
        // in a field here.
        baseDisposable.add(disposable)
    }

    /**
     * Encode callback. A null bitmap or a null image view leaves the image untouched, but
     * onHideLoading runs in every case, matching the showLoading call made before encoding.
     */
    private fun onBarcodeCreated(bitmap: Bitmap?) {
        bitmap?.let {
            getQRImageView()?.let {
                getQRImageView()?.visible()
                getQRImageView()?.setImageBitmap(bitmap)
            }
        }
        baseActivity.onHideLoading()
    }

    abstract fun getQRImageView(): AppCompatImageView?

    private fun setMemberInfo(qrCodeData: THYQrCodeData) {
        // Card code derived from the user's membership. It picks every text color below and the
        // background image.
        val code =
            loginUserInfo.let { it1 -> MilesAndSmilesUtil.getCardCodeFromMemberInfo(it1) }
        tvMemberName?.visible()
        tvMemberNumber?.visible()

        // The expiry needs at least four characters. The first two and the next two are joined
        // with a slash, so 0526 shows as 05/26.
        if (qrCodeData.allianceTierExpireDate.isNotNullAndEmpty()) {
            tvValidDate?.visible()
            tvValidName?.visible()
            tvValidDate?.text =
                String.format(
                    "%s",
                    qrCodeData.allianceTierExpireDate.substring(0, 2) + "/" + qrCodeData.allianceTierExpireDate.substring(
                        2,
                        4
                    )
                )
        } else {
            tvValidDate?.invisible()
            tvValidName?.invisible()
        }

        tvMemberName?.text = String.format(Locale.ENGLISH,
            "%s %s",
            qrCodeData.name,
            qrCodeData.surname
        )

        // Reads as the airline designator, one space, then the ffid.
        tvMemberNumber?.text = String.format(
            "%s %s",
            qrCodeData.airlineDesignator,
            qrCodeData.ffid
        )
        tvMemberName?.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(
                context,
                code
            )
        )
        tvMemberNumber?.setTextColor(MilesAndSmilesUtil.getCardColorByMemberType(context, code))
        tvValidName?.setTextColor(MilesAndSmilesUtil.getCardColorByMemberType(context, code))
        tvValidDate?.setTextColor(MilesAndSmilesUtil.getCardColorByMemberType(context, code))
        // The corporate elite background requires both the EC code and the user's private
        // corporate tier flag. Every other case gets the drawable chosen by card code.
        if (code?.orEmpty().equals("EC") && loginUserInfo?.myMiles?.privateCorporateTier.getOrFalse()) {
            ivBackground?.setImageResource(R.drawable.ms_card_elite_corparate)
        } else {
            ivBackground?.setImageDrawable(MilesAndSmilesUtil.getCardByMemberType(context, code))
        }
    }
}
