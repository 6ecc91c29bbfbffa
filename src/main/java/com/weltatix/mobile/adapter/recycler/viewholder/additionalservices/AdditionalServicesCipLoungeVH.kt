/*
 * Binds one CIP lounge offer card in the additional-services list and switches it between an
 * unselected sales layout and a selected layout, depending on whether the bound model carries a
 * fare. bind runs the base bind and attaches the click handlers. It then sets icons, colours and
 * visibilities, and lastly fills the selected fare text and the initial-versus-current price
 * comparison. The click handlers send action types to the shared select listener, and the card
 * click reads the model's fare when clicked rather than when bound.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.graphics.Paint
import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesCiploungeBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone

class AdditionalServicesCipLoungeVH(
    binding: ViewDataBinding,
    selectListener: AdditionalServicesSelectListener
) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {

    /**
     * The generic binding is cast to the CIP lounge layout binding, so passing a binding of any
     * other layout makes construction fail with ClassCastException.
     */
    private val binding: ListAdapterAdditionalServicesCiploungeBinding = binding as ListAdapterAdditionalServicesCiploungeBinding

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        // Handlers are set again on every bind; setOnClickListener replaces the previous listener,
        // so a recycled holder keeps one listener per view.
        setClickEvents()

        binding.frAdditionalServicesCvCipLounge.visibility =
            if (model.isCvVisible) View.VISIBLE else View.GONE

        // The image loads only while the view has no drawable, so a recycled holder that already
        // shows an image is not reloaded; a missing offer item or URL leaves the view empty.
        if (binding.frAdditionalServicesImgCipLounge.drawable == null) {
            model.offerItem?.catalogImageUrl?.let { url ->
                ImageUrlUtil.loadImageWithCustomOption(mContext, binding.frAdditionalServicesImgCipLounge, url)
            }
        }
        // The checkbox is checked exactly when a fare is present.
        binding.frAdditionalServicesCbCipLounge.isChecked = (model.fare != null)

        binding.frAdditionalServicesIvCipLoungeDisable.visibility =
            if (model.isIvDisableVisible) View.VISIBLE else View.GONE

        // Each feature line gets a blue check icon at its start, built by the helper from the view
        // it is given.
        binding.frAdditionalServicesTvCipLoungeCardLoungeChairs.text = Utils.addRightIconStartOfTheText(
            binding.frAdditionalServicesTvCipLoungeCardLoungeChairs, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvCipLoungeCardCuisines.text = Utils.addRightIconStartOfTheText(
            binding.frAdditionalServicesTvCipLoungeCardCuisines, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvCipLoungeCardGameConsole.text = Utils.addRightIconStartOfTheText(
            binding.frAdditionalServicesTvCipLoungeCardGameConsole, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds.text =
            Utils.addRightIconStartOfTheText(binding.frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds, R.drawable.ic_blue_check)
        binding.frAdditionalServicesTvSelectedCipLoungeDetails.text = Utils.addRightIconEndOfTheText(
            binding.frAdditionalServicesTvSelectedCipLoungeDetails, R.drawable.ic_info_blue_small)

        // The arrow points left in right-to-left layouts and right otherwise.
        val drawableResId = if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right
        binding.frAdditionalServicesTvBuyCipLounge.text = Utils.addRightIconEndOfTheText(
            binding.frAdditionalServicesTvBuyCipLounge, drawableResId
        )

        // A non-null fare is the single selection flag; the visibility blocks below split views
        // into two groups shown on opposite values of it.
        val isFareSelected = (model.fare != null)
        binding.frAdditionalServicesCvCipLounge.apply {
            setCardBackgroundColor(
                if (isFareSelected) R.color.custom_selected.asColor(context) else R.color.design_default_color_background.asColor(
                    context
                )
            )
        }

        // The feature lines and the buy link show only while no fare is selected.
        binding.frAdditionalServicesTvCipLoungeCardLoungeChairs.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvCipLoungeCardCuisines.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvCipLoungeCardGameConsole.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvBuyCipLounge.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE

        // The price, description, give-up and details links show only while a fare is selected.
        binding.frAdditionalServicesTvSelectedCipLoungePrice.visibility =
            if (isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvSelectedCipLoungeDesc.visibility =
            if (isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvSelectedCipLoungeGiveUp.visibility =
            if (isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesTvSelectedCipLoungeDetails.visibility =
            if (isFareSelected) View.VISIBLE else View.GONE

        binding.frAdditionalServicesClCipLoungeBottomSelected.visibility =
            if (isFareSelected) View.VISIBLE else View.GONE
        binding.frAdditionalServicesClCipLoungeBottomUnSelected.visibility =
            if (!isFareSelected) View.VISIBLE else View.GONE

        // These run last because they can override the visibility set above, and the price block
        // depends on the ancillary data rather than on the fare.
        setSelectedCipFareText()
        setCipPriceInfo()
    }

    private fun setSelectedCipFareText() {
        // Without an ancillary nothing changes, so the price view keeps the visibility chosen in
        // bind.
        if (model.ancillary == null)
            return
        if (model.fare == null) {
            // bind already set this view GONE when the fare is null; switching it to INVISIBLE
            // keeps its layout space.
            binding.frAdditionalServicesTvSelectedCipLoungePrice.visibility = View.INVISIBLE
        }
        else {
            binding.frAdditionalServicesTvSelectedCipLoungePrice.text = PriceUtil.getSpannableAmount(model.fare)
        }
    }

    private fun setCipPriceInfo() {
        // The prices are filled only when the ancillary and offer item both exist and lounge sale
        // is flagged available; otherwise the price views keep whatever the recycled holder last
        // showed.
        if (model.ancillary != null && model.offerItem != null && model.ancillary?.isCipLoungeSaleAvailable == true) {
            model.offerItem?.let { offerItem ->
                val fareAmount = offerItem.totalFare.initialBaseFare
                val mileInitial = offerItem.totalFare.initialBaseFareMile
                val fareCip = offerItem.totalFare.baseFare
                val mileCip = offerItem.totalFare.baseFareMile

                // Initial prices are shown struck through next to the current ones
                binding.frAdditionalServicesTvPriceInitial.apply {
                    text = PriceUtil.getSpannableAmount(fareAmount)
                    // OR-ing the flag adds strike-through and keeps the other paint flags; it is
                    // never cleared, so these views stay struck through across rebinds.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.frAdditionalServicesTvPriceInitialMile.apply {
                    text = PriceUtil.getSpannableAmount(mileInitial)
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.frAdditionalServicesTvPriceMoreCip.text = PriceUtil.getSpannableAmount(fareCip)
                binding.frAdditionalServicesTvPriceMileMoreCip.text = PriceUtil.getSpannableAmount(mileCip)

                // Amounts are compared after getOrZero; for example, an initial 120 against a
                // current 100 shows the struck initial price, while 100 against 100 hides it.
                binding.frAdditionalServicesTvPriceInitial.visibility =
                    if (fareAmount?.amount.getOrZero() == fareCip?.amount.getOrZero())
                        View.GONE
                    else View.VISIBLE

                // The current mile price and its slash are made visible first, since a previous
                // bind may have hidden them in the branch below.
                binding.frAdditionalServicesTvPriceMileMoreCip.visibility = View.VISIBLE
                binding.frAdditionalServicesTvPriceSlashMoreCip.visibility = View.VISIBLE

                if (mileInitial != null && mileCip != null) {
                    // For example, 5000 initial miles against 4000 current shows the struck
                    // initial miles and its slash, while equal amounts hide both.
                    val shouldShowMileStrike =
                        mileInitial.amount.getOrZero() != mileCip.amount.getOrZero()

                    binding.frAdditionalServicesTvPriceInitialMile.visibility =
                        if (shouldShowMileStrike) View.VISIBLE else View.GONE
                    binding.frAdditionalServicesTvPriceSlashInitial.visibility =
                        if (shouldShowMileStrike) View.VISIBLE else View.GONE
                } else {
                    // When either mile value is missing, the initial miles and their slash are
                    // hidden; the current miles and their slash are hidden only when the current
                    // value is missing.
                    if (mileCip == null) {
                        binding.frAdditionalServicesTvPriceMileMoreCip.gone()
                        binding.frAdditionalServicesTvPriceSlashMoreCip.gone()
                    }
                    binding.frAdditionalServicesTvPriceSlashInitial.gone()
                    binding.frAdditionalServicesTvPriceInitialMile.gone()
                }
            }
        }
    }

    private fun setClickEvents() {
        binding.apply {
            frAdditionalServicesTvSelectedCipLoungeGiveUp.setOnClickListener {
                // Give-up and details always send their fixed type, whatever the selection state.
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_CIPLOUNGE)
            }
            frAdditionalServicesTvSelectedCipLoungeDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_CIPLOUNGE)
            }

            // Opens details when a lounge is already selected, otherwise starts the selection
            val listener = View.OnClickListener {
                // The type is chosen when the click happens, from the model's fare at that moment.
                selectListener.onAdditionalItemSelected(
                    if (model.fare != null) AdditionalServicesSelectType.DETAILS_CIPLOUNGE
                    else AdditionalServicesSelectType.SELECT_CIPLOUNGE
                )
            }
            // The buy link, the see-all link and the whole card share this listener, so all three
            // lead to the same action.
            frAdditionalServicesTvBuyCipLounge.setOnClickListener(listener)
            frAdditionalServicesTvSeeAllCipLounges.setOnClickListener(listener)
            frAdditionalServicesCvCipLounge.setOnClickListener(listener)
        }
    }
}
