/*
 * Renders an insurance offer card in the additional-services list and reports user actions to the
 * select listener. bind first runs the base binding, then re-attaches listeners, applies card
 * visibility and a one-time image load, adds icons to texts, swaps the selected and unselected
 * layouts, and fills in the price. Selection comes from
 * AdditionalServicesInsuranceViewModel.isInsuranceSelected. The second chance shake runs only
 * while the model's isAnimateSecondChanceCheckBox flag is set, and it clears that flag so a rebind
 * does not replay it. The price code and click listeners read the inherited model property, not
 * the bind parameter, and the listeners read it when they run.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesInsuranceBinding
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.visible

class AdditionalServicesInsuranceVH(
    binding: ViewDataBinding,
    selectListener: AdditionalServicesSelectListener
) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {
    /**
     * Narrows the binding to the insurance layout; a binding of any other type throws
     * ClassCastException when the holder is constructed.
     */
    private val binding = binding as ListAdapterAdditionalServicesInsuranceBinding

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        // Listeners are attached before the visibility step, so the programmatic isChecked changes
        // below already reach the checked-change listener.
        setClickEvents()
        handleViewSettings(model)
        setupTextViewsIcons()
        handleInsuranceViewVisibility(model)
        setInsurancePriceInfo()
    }

    private fun handleInsuranceViewVisibility(model: AdditionalServicesBaseViewModel) {
        (model as? AdditionalServicesInsuranceViewModel)?.let {
            it.isInsuranceSelected.also { isSelected ->
                handleInsuranceSelection(isSelected)
                handleSecondChanceAnimation(
                    model as AdditionalServicesInsuranceViewModel,
                    isSelected
                )
            }
        }
    }

    private fun handleSecondChanceAnimation(
        model: AdditionalServicesInsuranceViewModel,
        isSelected: Boolean
    ) {
        binding.apply {
            // When insurance is selected, the second chance box is hidden and unchecked; if it was
            // checked, this fires onAdditionalItemChecked with false.
            if (isSelected) {
                frAdditionalServicesClXcoverSecondChance.visibility = View.GONE
                frAdditionalServicesCbXcoverSecondChance.isChecked = false
            } else {
                // The box is restored from model.isSecondChanceChecked before it is shown, which
                // also notifies the listener if the value differs from the current one.
                if (model.isAnimateSecondChanceCheckBox) {
                    frAdditionalServicesCbXcoverSecondChance.isChecked =
                        model.isSecondChanceChecked
                    frAdditionalServicesClXcoverSecondChance.visible()

                    // Horizontal shake to draw attention to the second chance check box
                    ObjectAnimator.ofFloat(
                        frAdditionalServicesCbXcoverSecondChance,
                        "translationX",
                        0f,
                        25f,
                        -25f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f
                    )
                        .setDuration(500)
                        .start()

                    // The shake keyframes step down through 25, 15 and 6 pixels to 0, evenly
                    // spaced over 500 ms. Clearing the flag here makes the shake one-shot, while
                    // the red box, the highlighted card background and the padding stay applied.
                    model.isAnimateSecondChanceCheckBox = false
                    frAdditionalServicesCbXcoverSecondChance.setBackgroundResource(R.color.red)
                    frAdditionalServicesCvInsurance.setBackgroundResource(R.drawable.bg_insurance_hub_second_chance_active)
                    // setPadding takes raw pixels, so these 4 px insets vary in size with screen
                    // density.
                    frAdditionalServicesClInsurance.setPadding(4, 0, 4, 4)
                }
            }
        }
    }

    private fun handleInsuranceSelection(isSelected: Boolean) {
        binding.apply {
            // The card tint comes from the selection state, resolved to a color int against the
            // card's context.
            frAdditionalServicesCvInsurance.apply {
                setCardBackgroundColor(
                    if (isSelected)
                        R.color.custom_selected.asColor(context)
                    else
                        R.color.design_default_color_background.asColor(context)
                )
            }

            // Views that offer the purchase are shown only while insurance is not selected.
            listOf(
                frAdditionalServicesTvBaggageLoss,
                frAdditionalServicesTvInsuranceMedicalAssistance,
                frAdditionalServicesTvInsuranceDelay,
                frAdditionalServicesTvBuyInsurance,
                frAdditionalServicesClInsuranceBottomUnSelected
            ).forEach {
                it.visibility = if (isSelected) View.GONE else View.VISIBLE
            }

            // Views for an already bought insurance, such as its price and the give-up and details
            // links, are the exact mirror of the list above.
            listOf(
                frAdditionalServicesClInsuranceBottomSelected,
                frAdditionalServicesTvSelectedInsurancePrice,
                frAdditionalServicesTvSelectedInsuranceDesc,
                frAdditionalServicesTvSelectedInsuranceGiveUp,
                frAdditionalServicesTvSelectedInsuranceDetails,
                frAdditionalServicesTvInsuranceNotIncludedTotalPrice
            ).forEach {
                it.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    private fun handleViewSettings(model: AdditionalServicesBaseViewModel) {
        binding.apply {
            // isCvVisible hides the whole card, and isIvDisableVisible separately controls the
            // disabled overlay image.
            frAdditionalServicesCvInsurance.visibility =
                if (model.isCvVisible) View.VISIBLE else View.GONE

            frAdditionalServicesIvInsuranceDisable.visibility =
                if (model.isIvDisableVisible) View.VISIBLE else View.GONE

            // The image is loaded only while the ImageView is still empty, so rebinding a recycled
            // holder that already shows an image does not load it again; a null URL skips loading.
            if (binding.frAdditionalServicesImgInsurance.drawable == null)
                model.ancillary.insuranceSaleImageUrl?.let { url ->
                    ImageUrlUtil.loadImageWithCustomOption(
                        mContext,
                        frAdditionalServicesImgInsurance,
                        url
                    )
                }
        }
    }

    private fun setupTextViewsIcons() {
        binding.apply {
            listOf(
                frAdditionalServicesTvBaggageLoss,
                frAdditionalServicesTvInsuranceMedicalAssistance,
                frAdditionalServicesTvInsuranceDelay
            ).forEach {
                // Each bind rebuilds the text from the view's current text with a check icon added
                // at its start.
                it.text = Utils.addRightIconStartOfTheText(
                    it,
                    R.drawable.ic_blue_check
                )
            }

            frAdditionalServicesTvSelectedInsuranceDetails.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvSelectedInsuranceDetails,
                R.drawable.ic_info_blue_small
            )

            // The arrow points left in right-to-left layouts and right otherwise.
            frAdditionalServicesTvBuyInsurance.text =
                Utils.addRightIconEndOfTheText(
                    frAdditionalServicesTvBuyInsurance,
                    if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right
                )
        }
    }

    private fun setInsurancePriceInfo() {
        model.ancillary?.let {
            // Price text is set only when the xCover sale is available; otherwise both price views
            // keep their earlier text.
            if (it.isxCoverInsuranceSaleAvailable()) {
                val thyFare = THYFare()
                val xCoverInsuranceDetailInfo = it.getxCoverInsuranceDetailInfo()
                thyFare.currencyCode = xCoverInsuranceDetailInfo.currency
                // The detail info's currency and total price are copied into a THYFare so
                // PriceUtil can format them into one spannable for both price views.
                thyFare.amount = xCoverInsuranceDetailInfo.totalPrice.getOrZero()
                PriceUtil.getSpannableAmount(thyFare).also {
                    binding.frAdditionalServicesTvPriceInsurance.text = it
                    binding.frAdditionalServicesTvSelectedInsurancePrice.text = it
                }
            }
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled holder never sends events for a model it
     * showed before.
     */
    private fun setClickEvents() {
        binding.apply {
            frAdditionalServicesTvSelectedInsuranceGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_INSURANCE)
            }

            frAdditionalServicesTvSelectedInsuranceDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_INSURANCE)
            }

            frAdditionalServicesTvBuyInsurance.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    if ((model as AdditionalServicesInsuranceViewModel).isInsuranceSelected)
                        AdditionalServicesSelectType.DETAILS_INSURANCE
                    else
                        AdditionalServicesSelectType.SELECT_INSURANCE
                )
            }

            // Tapping anywhere on the card follows the same details-or-select rule as the buy
            // link.
            frAdditionalServicesCvInsurance.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    if ((model as AdditionalServicesInsuranceViewModel).isInsuranceSelected)
                        AdditionalServicesSelectType.DETAILS_INSURANCE
                    else
                        AdditionalServicesSelectType.SELECT_INSURANCE
                )
            }

            // Every checked change, including programmatic ones made during bind, is reported as
            // SECOND_CHANGE_INSURANCE with the new state.
            frAdditionalServicesCbXcoverSecondChance.setOnCheckedChangeListener { buttonView, isChecked ->
                selectListener.onAdditionalItemChecked(
                    AdditionalServicesSelectType.SECOND_CHANGE_INSURANCE, isChecked
                )
            }
        }
    }
}
