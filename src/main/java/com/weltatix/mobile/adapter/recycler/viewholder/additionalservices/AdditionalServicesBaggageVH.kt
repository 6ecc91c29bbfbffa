/*
 * Renders one baggage add-on card in the additional-services list and reports the user's choices
 * to a shared select listener. bind runs the base bind first, wires the click handlers, then
 * switches between an unselected layout (benefit lines, buy link) and a selected layout (price,
 * give-up, details) depending on whether the model carries a fare. It then fills the offer price
 * block with money and mile prices. A struck-through initial price appears only when it differs
 * from the offer price. The click handlers read model when tapped, so the select type they send
 * follows the item currently bound.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaggageBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone

class AdditionalServicesBaggageVH(
    binding: ViewDataBinding,
    selectListener: AdditionalServicesSelectListener,
) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {
    /**
     * Narrows the generic binding to the baggage layout; building this holder with any other
     * layout binding throws ClassCastException at construction.
     */
    private val binding: ListAdapterAdditionalServicesBaggageBinding =
        binding as ListAdapterAdditionalServicesBaggageBinding

    override fun bind(
        model: AdditionalServicesBaseViewModel,
        position: Int,
    ) {
        super.bind(model, position)
        setClickEvents()

        binding.run {
            frAdditionalServicesCvBaggageContainer.isVisible = model.isCvVisible

            // The image loads only when the view has no drawable yet, so a recycled holder keeps
            // its earlier image; nothing loads if offerItem or catalogImageUrl is null.
            if (frAdditionalServicesImgBaggage.drawable == null) {
                model.offerItem?.catalogImageUrl?.let {
                    ImageUrlUtil.loadImageWithCustomOption(
                        mContext,
                        frAdditionalServicesImgBaggage,
                        it,
                    )
                }
            }

            frAdditionalServicesIvBaggageDisable.isVisible = model.isIvDisableVisible

            frAdditionalServicesTvEasyOperation.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvEasyOperation, R.drawable.ic_blue_check)
            frAdditionalServicesTvPredictablePrice.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvPredictablePrice, R.drawable.ic_blue_check)
            frAdditionalServicesTvBaggageCardAdvantage.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvBaggageCardAdvantage, R.drawable.ic_blue_check)
            frAdditionalServicesTvSelectedBaggageDetails.text =
                Utils.addRightIconEndOfTheText(frAdditionalServicesTvSelectedBaggageDetails, R.drawable.ic_info_blue_small)
            // In right-to-left layouts the arrow points left, toward the end of the reading
            // direction.
            frAdditionalServicesTvBuyBaggage.text =
                Utils.addRightIconEndOfTheText(
                    frAdditionalServicesTvBuyBaggage,
                    if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right,
                )

            // A non-null fare is the only selection signal here; it drives the checkbox, the card
            // colour and which of the two view groups is visible.
            val isSelected = model.fare != null
            frAdditionalServicesCbBaggage.isChecked = isSelected

            frAdditionalServicesCvBaggageContainer.setCardBackgroundColor(
                if (isSelected) {
                    R.color.custom_selected.asColor(frAdditionalServicesCvBaggageContainer.context)
                } else {
                    R.color.design_default_color_background.asColor(frAdditionalServicesCvBaggageContainer.context)
                },
            )

            frAdditionalServicesTvEasyOperation.isVisible = !isSelected
            frAdditionalServicesTvPredictablePrice.isVisible = !isSelected
            frAdditionalServicesTvBaggageCardAdvantage.isVisible = !isSelected
            frAdditionalServicesTvBuyBaggage.isVisible = !isSelected
            frAdditionalServicesClBaggageBottomUnSelected.isVisible = !isSelected

            frAdditionalServicesTvSelectedBaggagePrice.isVisible = isSelected
            frAdditionalServicesTvSelectedBaggageDesc.isVisible = isSelected
            frAdditionalServicesTvSelectedBaggageGiveUp.isVisible = isSelected
            frAdditionalServicesTvSelectedBaggageDetails.isVisible = isSelected
            frAdditionalServicesClBaggageBottomSelected.isVisible = isSelected

            // The text is set even when nothing is selected, but the view is only visible when
            // isSelected is true.
            frAdditionalServicesTvSelectedBaggagePrice.text = PriceUtil.getSpannableAmount(model.fare)

            // This fires on every bind of an unselected card, not just when a selection is
            // withdrawn, so the listener may receive it repeatedly on rebinds.
            if (!isSelected) {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.CLEAR_OPTIONLIST_FOR_BAGGAGE)
            }
        }
        // Runs after super.bind because it reads the model property rather than the bind
        // parameter.
        setBaggagePriceInfo()
    }

    private fun setBaggagePriceInfo() {
        // When extra baggage is unavailable or offerItem is null, the price views are left
        // untouched and keep whatever an earlier bind wrote.
        if (model.ancillary?.isExtraBaggageAvailable() == true &&
            model.offerItem != null
        ) {
            model.offerItem?.let { offerItem ->
                val initialBaseFareMoney = offerItem.totalFare.initialBaseFare
                val initialBaseFareMile = offerItem.totalFare.initialBaseFareMile
                val offerBaseFareMoney = offerItem.totalFare.baseFare
                val offerBaseFareMile = offerItem.totalFare.baseFareMile

                binding.run {
                    frAdditionalServicesTvPriceInitialMoreBaggage.apply {
                        text = PriceUtil.getSpannableAmount(initialBaseFareMoney)
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    frAdditionalServicesTvPriceInitialMileMoreBaggage.apply {
                        text = PriceUtil.getSpannableAmount(initialBaseFareMile)
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    frAdditionalServicesTvPriceMoreBaggage.text = PriceUtil.getSpannableAmount(offerBaseFareMoney)
                    frAdditionalServicesTvPriceMileMoreBaggage.text = PriceUtil.getSpannableAmount(offerBaseFareMile)

                    // A null amount compares as whatever getOrZero returns. For example, an
                    // initial price of 50 against an offer of 40 shows the struck initial price,
                    // while 40 against 40 hides it.
                    val initialFareAmount = initialBaseFareMoney?.amount.getOrZero()
                    val fareAmount = offerBaseFareMoney?.amount.getOrZero()
                    frAdditionalServicesTvPriceInitialMoreBaggage.isVisible = initialFareAmount != fareAmount

                    frAdditionalServicesTvPriceMileMoreBaggage.isVisible = offerBaseFareMile != null
                    frAdditionalServicesTvPriceSlashMoreBaggage.isVisible = offerBaseFareMile != null
                    // If either mile fare is missing, the struck initial mile price and its slash
                    // are hidden. The offer mile price and its slash are also hidden only when the
                    // offer mile fare itself is null. Example: initial null with offer 300 shows
                    // the money price, a slash and 300, with no struck mile price.
                    if (initialBaseFareMile == null || offerBaseFareMile == null) {
                        if (offerBaseFareMile == null) {
                            binding.frAdditionalServicesTvPriceMileMoreBaggage.gone()
                            binding.frAdditionalServicesTvPriceSlashMoreBaggage.gone()
                        }
                        binding.frAdditionalServicesTvPriceSlashInitialMoreBaggage.gone()
                        binding.frAdditionalServicesTvPriceInitialMileMoreBaggage.gone()
                    } else {
                        // Both mile fares are present here. For example, 500 against 400 shows the
                        // struck initial mile price and its slash, while 400 against 400 hides
                        // both.
                        val showInitialAndSlashFareForMile =
                            initialBaseFareMile.amount != offerBaseFareMile.amount
                        frAdditionalServicesTvPriceInitialMileMoreBaggage.isVisible = showInitialAndSlashFareForMile
                        frAdditionalServicesTvPriceSlashInitialMoreBaggage.isVisible = showInitialAndSlashFareForMile
                    }
                }
            }
        }
    }

    /**
     * Listeners are reassigned on every bind. Each lambda reads model at click time rather than
     * capturing a value at bind time.
     */
    private fun setClickEvents() {
        binding.run {
            frAdditionalServicesTvSelectedBaggageGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_BAGGAGE)
            }

            frAdditionalServicesTvSelectedBaggageDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_BAGGAGE)
            }

            // Shared by the card and the buy link. If a fare is already chosen, a tap requests
            // DETAILS_BAGGAGE; otherwise it starts selection with SELECT_BAGGAGE.
            val buyBaggageOnClick = {
                selectListener.onAdditionalItemSelected(
                    if (model.fare != null) {
                        AdditionalServicesSelectType.DETAILS_BAGGAGE
                    } else {
                        AdditionalServicesSelectType.SELECT_BAGGAGE
                    },
                )
            }

            frAdditionalServicesTvBuyBaggage.setOnClickListener { buyBaggageOnClick() }
            frAdditionalServicesCvBaggageContainer.setOnClickListener { buyBaggageOnClick() }
        }
    }
}
