/*
 * Main digital card screen. After the base class fills the card and starts the QR encode, it tints
 * the banner by card code, loads the banner image and shows the member number. Tapping the card
 * opens FRFullDigitalCard from the bottom. Tapping the copy row puts the shown member number on
 * the clipboard without its prefix, with a toast only when the copy succeeds. The binding comes
 * from onBindFragment and must be set before the base class calls getQRImageView.
 */
package com.weltatix.mobile.ui.digitalcard

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrDigitalCardBinding
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil

class FRDigitalCard : FRBaseDigitalCard() {

    /**
     * Set only in onBindFragment, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrDigitalCardBinding

    companion object {
        fun newInstance(): FRDigitalCard {
            val args = Bundle()
            val fragment = FRDigitalCard()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.DigitalCard)
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.actionType = ToolbarProperties.ActionType.CANCEL
        toolbarProperties.setUseToolbarElevation(false)
        return toolbarProperties
    }

    override fun isBindingEnable(): Boolean = true

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast throws unless the inflated layout's binding is FrDigitalCardBinding, so it has
        // to agree with getLayoutId.
        this.binding = binding as FrDigitalCardBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val code =
            loginUserInfo.let { MilesAndSmilesUtil.getCardCodeFromMemberInfo(it) }

        binding.frDigitalCardIvBanner.setColorFilter(
            MilesAndSmilesUtil.getCardTintColorByMemberType(
                context,
                code
            )
        )
        binding.frDigitalCardTvMsNo.setText(loginUserInfo.msNumber)

        ImageUrlUtil.loadImageIntoView(view.context, "BANNER_DIGITAL_CARD", binding.frDigitalCardIvBanner)

        binding.frDigitalCardFrCard.iteMsCardClRoot.setOnClickListener {
            showFragment(FRFullDigitalCard.newInstance(), AnimationType.ENTER_FROM_BOTTOM)
        }

        binding.frDigitalCardLlMsNoCopy.setOnClickListener {
            // The text is read at click time, so it reflects whatever frDigitalCardTvMsNo
            // currently shows. startsWith with false is case-sensitive. The length check keeps a
            // bare prefix from being copied as an empty string. After a match exactly two
            // characters are dropped, so an 11-character number copies as its last 9.
            var msNumber = binding.frDigitalCardTvMsNo.text.toString()
            // Copy the number without its airline prefix
            if (msNumber.length > 2 && msNumber.startsWith(getStrings(R.string.TK), false)) {
                msNumber = msNumber.substring(2)
            }
            val isSuccess = DeviceUtil.copyToClipboard(context, msNumber)
            if (isSuccess) {
                DialogUtils.showToast(context, getStrings(R.string.CopiedMsNumber))
            }
        }
    }

    /**
     * Reads the lateinit binding, so it is valid only after onBindFragment.
     */
    override fun getQRImageView() = binding.frDigitalCardIvQr

    override fun getLayoutId() = R.layout.fr_digital_card
}
