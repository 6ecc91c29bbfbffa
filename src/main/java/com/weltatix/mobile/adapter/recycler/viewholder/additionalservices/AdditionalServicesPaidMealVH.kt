/*
 * Renders the paid-meal card of the additional-services list and turns taps on it into select,
 * details or give-up events for the listener. Each bind runs the base bind, rewires the click
 * listeners, loads the meal image only while the image view is empty, adds icons to the texts, and
 * then switches between an offer layout and a selected layout depending on whether the model has a
 * fare. The price text is filled last, after that switch. The click handlers read the model when
 * tapped, not when bound.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPaidmealBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor

class AdditionalServicesPaidMealVH(binding: ViewDataBinding, selectListener: AdditionalServicesSelectListener) :
    AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {
    /**
     * The cast fails with a ClassCastException at construction if the adapter passes any other
     * binding type.
     */
    private val binding: ListAdapterAdditionalServicesPaidmealBinding = binding as ListAdapterAdditionalServicesPaidmealBinding
    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        // Listeners are set again on every bind, replacing those left on a recycled holder's
        // views.
        setClickEvents()
        binding.frAdditionalServicesCvPaidMeal.visibility = if (model.isCvVisible) VISIBLE else GONE
        binding.frAdditionalServicesIvPaidMealDisable.visibility = if (model.isIvDisableVisible) VISIBLE else GONE
        // Load the meal image only once; a recycled holder keeps its drawable
        if (binding.frAdditionalServicesImgPaidMeal.drawable == null) {

            // If the ancillary or its URL is null, nothing is loaded and the view stays empty, so
            // a later bind tries again.
            model.ancillary?.paidMealSaleImageUrl?.let { paidMealSaleImageUrl ->
                ImageUrlUtil.loadImageWithCustomOption(mContext, binding.frAdditionalServicesImgPaidMeal, paidMealSaleImageUrl)
            }
        }
        binding.frAdditionalServicesTvWorldCuisines.text =
            Utils.addRightIconStartOfTheText(binding.frAdditionalServicesTvWorldCuisines, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvEconomicMenus.text =
            Utils.addRightIconStartOfTheText(binding.frAdditionalServicesTvEconomicMenus, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvSelectedPaidMealDetails.text = Utils.addRightIconEndOfTheText(binding.frAdditionalServicesTvSelectedPaidMealDetails,
            R.drawable.ic_info_blue_small)
        // The arrow follows layout direction: in a right-to-left locale the left arrow is used.
        binding.frAdditionalServicesTvBuyPaidMeal.text = Utils.addRightIconEndOfTheText(binding.frAdditionalServicesTvBuyPaidMeal,
            if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right)
        // Selection depends only on whether a fare exists. For example, with a null fare the
        // checkbox is unchecked, the card gets the default background, the offer texts show and
        // the selected texts are hidden.
        val selected = model.fare != null
        binding.frAdditionalServicesCbPaidMeal.isChecked = selected
        val cardView = binding.frAdditionalServicesCvPaidMeal
        cardView.setCardBackgroundColor(
            if (selected) R.color.custom_selected.asColor(cardView.context) else R.color.design_default_color_background.asColor(
                cardView.context
            )
        )
        // The four offer views and the four selected views below are always exact complements of
        // each other.
        binding.frAdditionalServicesTvWorldCuisines.visibility = if (!selected) VISIBLE else GONE
        binding.frAdditionalServicesTvEconomicMenus.visibility = if (!selected) VISIBLE else GONE
        binding.frAdditionalServicesTvBuyPaidMeal.visibility = if (!selected) VISIBLE else GONE
        binding.frAdditionalServicesClPaidMealBottom.visibility = if (!selected) VISIBLE else GONE
        binding.frAdditionalServicesTvSelectedPaidMealPrice.visibility = if (selected) VISIBLE else GONE
        binding.frAdditionalServicesTvSelectedPaidMealDesc.visibility = if (selected) VISIBLE else GONE
        binding.frAdditionalServicesTvSelectedPaidMealGiveUp.visibility = if (selected) VISIBLE else GONE
        binding.frAdditionalServicesTvSelectedPaidMealDetails.visibility = if (selected) VISIBLE else GONE
        // This must run after the visibility switch above, because when sale is available but no
        // fare exists it hides the price again.
        setPaidMealPriceInfo()
    }

    /**
     * The price view is touched only when the ancillary reports paid-meal sale as available (true,
     * not null); with a fare it gets the formatted amount.
     */
    private fun setPaidMealPriceInfo() {
        binding.let { binding ->
            if (model.ancillary?.isPaidMealSaleAvailable == true) {
                if (model.fare == null) {
                    binding.frAdditionalServicesTvSelectedPaidMealPrice.visibility = GONE
                } else {
                    binding.frAdditionalServicesTvSelectedPaidMealPrice.text = PriceUtil.getSpannableAmount(model.fare)
                }
            }
        }
    }

    private fun setClickEvents() {
        // The give-up and details texts are visible only in the selected layout and always send
        // fixed event types.
        binding.frAdditionalServicesTvSelectedPaidMealGiveUp.setOnClickListener {
            selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_PAIDMEAL)
        }
        binding.frAdditionalServicesTvSelectedPaidMealDetails.setOnClickListener {
            selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_PAIDMEAL)
        }
        // The choice is made at tap time: a set fare sends DETAILS_PAIDMEAL, otherwise
        // SELECT_PAIDMEAL, so tapping an already-selected card opens details instead of selecting
        // again.
        val buttonClickListener = View.OnClickListener {
            val additionalServicesSelectType = if (model.fare != null) {
                AdditionalServicesSelectType.DETAILS_PAIDMEAL
            } else {
                AdditionalServicesSelectType.SELECT_PAIDMEAL
            }
            selectListener.onAdditionalItemSelected(additionalServicesSelectType)
        }
        // The buy text, the see-all text and the whole card share this one handler.
        binding.frAdditionalServicesTvBuyPaidMeal.setOnClickListener(buttonClickListener)
        binding.frAdditionalServicesTvSeeAllPaidMeals.setOnClickListener(buttonClickListener)
        binding.frAdditionalServicesCvPaidMeal.setOnClickListener(buttonClickListener)
    }
}
