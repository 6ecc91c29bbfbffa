/*
 * Shows the signed-in member's youth club card full size in a BSCommonBase dialog. The binding is
 * inflated when the object is built and set as content in init, so onCreate can reach the card
 * views. onCreate then sets the background, the close button and an expand-on-show listener before
 * filling the card.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrYouthClubFullScreenCardBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class FRYouthClubFullScreenCard(val fragmentRef: BaseFragment) : BSCommonBase(fragmentRef) {

    /**
     * Inflated without a parent view, using the dialog's own context.
     */
    private val binding: FrYouthClubFullScreenCardBinding =
        FrYouthClubFullScreenCardBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener {
            // Expansion waits for the show listener, once the dialog is on screen, rather than
            // running in onCreate.
            setDialogExpanded(it)
        }
        binding.youthCardFrCard.itemMsCardIvBackground.setImageDrawable(
            R.drawable.youthclubcard.asDrawable(
                context
            )
        )
        binding.youthCardIvClose.setOnClickListener {
            dismiss()
        }
        setCardView()
    }

    // Shows only the large name and number on the card
    private fun setCardView() {
        // Name and number are read from THYApp's login info each time onCreate runs.
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberNameLarge.text =
            THYApp.getInstance().loginInfo.name.fullName
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumberLarge.text =
            THYApp.getInstance().loginInfo.msNumber

        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberNameLarge.visible()
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumberLarge.visible()

        // The card also holds small name and number labels, validity fields and a QR image; hiding
        // them leaves only the large labels over the background.
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberName.gone()
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumber.gone()
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsValidDate.gone()
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardTvMsValidName.gone()
        binding.youthCardFrCard.itemMsCardInfoForegroundLayout.itemMsCardIvQr.gone()
    }
}
