/*
 * Binds one pet-in-cabin add-on row of the additional services list. The card switches between an
 * unbought offer and a bought summary, and the only deciding factor is whether the view model
 * carries a fare. bind lets the base holder bind first, then wires the click handlers and price
 * text, and then sets icons, card colour and visibility. Each tap is passed to the shared select
 * listener as an AdditionalServicesSelectType, and that listener does the actual selecting or
 * removing.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPetcBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.invisible

class AdditionalServicesPetcVH(binding: ViewDataBinding, selectListener: AdditionalServicesSelectListener) :
    AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {

    /**
     * Casts the constructor binding to this layout's binding class so the pet-specific views can
     * be reached. A binding from any other layout throws ClassCastException when the holder is
     * built.
     */
    private val binding: ListAdapterAdditionalServicesPetcBinding =
        binding as ListAdapterAdditionalServicesPetcBinding

    /**
     * Runs again each time a recycled holder gets an item, so each view's state is set here rather
     * than kept from an earlier item.
     */
    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        setClickEvents()
        setPriceInfo(model)


        binding.apply {
            frAdditionalServicesCvPetc.visibility = if (model.isCvVisible) View.VISIBLE else View.GONE

            // Requests the image only while the view is still empty, so a rebind that already
            // shows a picture skips a second load. Nothing loads if ancillary or its image URL is
            // null.
            if (frAdditionalServicesImgPetc.drawable == null) {
                model.ancillary?.let { ancillary ->
                    ancillary.petcAvihSaleImageUrl?.let {
                        ImageUrlUtil.loadImageWithCustomOption(
                            mContext,
                            frAdditionalServicesImgPetc,
                            it
                        )
                    }
                }
            }
            frAdditionalServicesCbPetc.isChecked = model.fare != null
            frAdditionalServicesIvPetcDisable.visibility =
                if (model.isIvDisableVisible) View.VISIBLE else View.GONE

            // Adds the check icon on every bind, using the view's current text through Utils.
            frAdditionalServicesTvEasyOperation.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvEasyOperation, R.drawable.ic_blue_check
            )

            frAdditionalServicesTvSecureTravel.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvSecureTravel, R.drawable.ic_blue_check
            )

            frAdditionalServicesTvTimeSaving.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvTimeSaving, R.drawable.ic_blue_check
            )

            // Points the arrow left in right-to-left layouts and right otherwise.
            frAdditionalServicesTvBuyPetc.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvBuyPetc, if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else
                    R.drawable.ic_arrow_blue_right
            )

            // Treats a non-null fare as the only sign of purchase. With a fare, the card takes the
            // selected colour; the three benefit lines, buy link and unselected footer are hidden;
            // and the price, give-up, details, description and selected footer are shown. With
            // fare null, each of these is reversed.
            val isBought = model.fare != null
            frAdditionalServicesCvPetc.setCardBackgroundColor(
                if (isBought) R.color.custom_selected.asColor(frAdditionalServicesCvPetc.context)
                else R.color.design_default_color_background.asColor(frAdditionalServicesCvPetc.context))
            frAdditionalServicesTvEasyOperation.visibility =
                if (isBought) View.GONE else View.VISIBLE
            frAdditionalServicesTvSecureTravel.visibility =
                if (isBought) View.GONE else View.VISIBLE
            frAdditionalServicesTvTimeSaving.visibility =
                if (isBought) View.GONE else View.VISIBLE
            frAdditionalServicesTvBuyPetc.visibility =
                if (isBought) View.GONE else View.VISIBLE

            frAdditionalServicesClPetcBottomUnSelected.visibility =
                if (isBought) View.GONE else View.VISIBLE
            frAdditionalServicesTvSelectedPetcPrice.visibility =
                if (isBought) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedPetcGiveUp.visibility =
                if (isBought) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedPetcDetails.visibility =
                if (isBought) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedPetcDesc.visibility =
                if (isBought) View.VISIBLE else View.GONE
            frAdditionalServicesClPetcBottomSelected.visibility =
                if (isBought) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills in the price only when both ancillary and fare exist. bind sets this view's visibility
     * again from fare alone after this call returns.
     */
    private fun setPriceInfo(model: AdditionalServicesBaseViewModel) {
        binding.apply {
            if (model.ancillary != null && model.fare != null) {
                frAdditionalServicesTvSelectedPetcPrice.text = PriceUtil.getSpannableAmount(
                    model.fare
                )
            } else {
                frAdditionalServicesTvSelectedPetcPrice.invisible()
            }
        }
    }

    private fun setClickEvents() {
        binding.apply {
            // Give-up and details always report the same fixed types, and bind shows these buttons
            // only in the bought state.
            frAdditionalServicesTvSelectedPetcGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    AdditionalServicesSelectType.GIVEUP_PETC_AVIH)
            }
            frAdditionalServicesTvSelectedPetcDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    AdditionalServicesSelectType.DETAILS_PETC_AVIH)
            }

            // Shared by the buy link, the see-all link and the card. It reads model.fare at tap
            // time, not at bind time, and sends DETAILS for a bought item and SELECT otherwise.
            val clickListener = View.OnClickListener {
                selectListener.onAdditionalItemSelected(
                    if (model.fare != null)  AdditionalServicesSelectType.DETAILS_PETC_AVIH
                        else AdditionalServicesSelectType.SELECT_PETC_AVIH
                )
            }

            frAdditionalServicesTvBuyPetc.setOnClickListener(clickListener)
            frAdditionalServicesTvSeeAllPetcs.setOnClickListener(clickListener)
            frAdditionalServicesCvPetc.setOnClickListener(clickListener)
        }
    }
}
