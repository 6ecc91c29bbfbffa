/*
 * Full-size variant of the digital card, opened from FRDigitalCard. It reuses the base class to
 * fill the card and encode the QR, then enlarges every card text to TextXLarge. A close icon acts
 * like the back button. The toolbar is black with a back icon, no action and no show animation.
 */
package com.weltatix.mobile.ui.digitalcard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.weltatix.mobile.R
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRFullDigitalCard : FRBaseDigitalCard() {

    private var ivClose: AppCompatImageView? = null
    private var ivQr: AppCompatImageView? = null

    companion object {
        fun newInstance(): FRFullDigitalCard {
            val args = Bundle()
            val fragment = FRFullDigitalCard()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK
        toolbarProperties.iconType = ToolbarProperties.IconType.BACK
        toolbarProperties.actionType = ToolbarProperties.ActionType.NONE
        toolbarProperties.isShowWithAnimation = false
        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivQr = view.findViewById(R.id.itemMsCard_ivQr)
        ivClose = view.findViewById(R.id.frDigitalCardFull_ivClose)
        // Runs after super.onViewCreated, so these views already hold the member text. Only their
        // style changes here, not their content or colors set earlier.
        tvMemberName?.setTextAppearance(view.context, R.style.TextXLarge)
        tvMemberNumber?.setTextAppearance(view.context, R.style.TextXLarge)
        tvValidName?.setTextAppearance(view.context, R.style.TextXLarge)
        tvValidDate?.setTextAppearance(view.context, R.style.TextXLarge)

        ivClose?.setOnClickListener {
            baseActivity.onBackPressed()
        }
    }

    /**
     * Returns null until onViewCreated has bound ivQr.
     */
    override fun getQRImageView(): AppCompatImageView? = ivQr

    override fun getLayoutId() = R.layout.fr_digital_card_full
}
