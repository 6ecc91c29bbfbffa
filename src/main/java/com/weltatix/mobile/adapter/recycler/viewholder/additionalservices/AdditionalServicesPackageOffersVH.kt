/*
 * Binds one package-offer row of the additional-services list and switches it between two layouts
 * depending on whether the bound model has a fare. Once the base bind has run, the row gets its
 * click listeners, visibility flags, a one-time catalogue image, decorated labels and card colour.
 * The selected and unselected states are complementary sets of views. Clicks are reported to the
 * select listener as give-up, details or select events, and the choice between select and details
 * is made when the click happens.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPackageoffersBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.invisible

class AdditionalServicesPackageOffersVH(binding : ViewDataBinding,selectListener : AdditionalServicesSelectListener) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener){

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)

        // Listeners are reassigned on every bind, replacing those set for a previous model on this
        // recycled holder.
        setClickEvents()

        binding.apply {

            frAdditionalServicesCvPackageOffers.isVisible = model.isCvVisible
            frAdditionalServicesIvPackageOffersDisable.isVisible = model.isIvDisableVisible
            // The checkbox mirrors selection: any non-null fare counts as a chosen package.
            frAdditionalServicesCbPackageOffers.isChecked = model.fare != null

            // The image loads only while the view has no drawable, so once an image is set later
            // binds of this holder do not replace it.
            if (frAdditionalServicesImgPackageOffers.drawable==null) {
                model.offerItem?.catalogImageUrl?.let {
                    ImageUrlUtil.loadImageWithCustomOption(mContext, frAdditionalServicesImgPackageOffers, it)
                }
            }

            frAdditionalServicesTvAdvantagePrice.text = Utils.addRightIconStartOfTheText(frAdditionalServicesTvAdvantagePrice, R.drawable.ic_blue_check)
            frAdditionalServicesTvSpecialCampaigns.text= Utils.addRightIconStartOfTheText(frAdditionalServicesTvSpecialCampaigns, R.drawable.ic_blue_check)
            frAdditionalServicesTvSelectedPackageOffersDetails.text = Utils.addRightIconEndOfTheText(frAdditionalServicesTvSelectedPackageOffersDetails,R.drawable.ic_info_blue_small)
            // The arrow follows layout direction: left-pointing in right-to-left locales,
            // right-pointing otherwise.
            frAdditionalServicesTvBuyPackageOffers.text = Utils.addRightIconEndOfTheText(frAdditionalServicesTvBuyPackageOffers,if(Utils.isRTL())R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right)

            // This single flag drives the card colour and both view groups below, which keeps the
            // selected and unselected layouts mutually exclusive.
            val isSelectedPackageOffer = model.fare != null
            frAdditionalServicesCvPackageOffers.setCardBackgroundColor(if (isSelectedPackageOffer) R.color.custom_selected.asColor(frAdditionalServicesCvPackageOffers.context) else R.color.design_default_color_background.asColor(frAdditionalServicesCvPackageOffers.context))
            frAdditionalServicesTvAdvantagePrice.isVisible = !isSelectedPackageOffer
            frAdditionalServicesTvSpecialCampaigns.isVisible = !isSelectedPackageOffer
            frAdditionalServicesTvBuyPackageOffers.isVisible = !isSelectedPackageOffer
            frAdditionalServicesClSelectedPackageBottomUnSelected.isVisible = !isSelectedPackageOffer

            frAdditionalServicesClPackageOffersBottomSelected.isVisible = isSelectedPackageOffer
            frAdditionalServicesTvSelectedPackageOffersPrice.isVisible = isSelectedPackageOffer
            frAdditionalServicesTvSelectedPackageOffersDesc.isVisible = isSelectedPackageOffer
            frAdditionalServicesTvSelectedPackageOffersGiveUp.isVisible = isSelectedPackageOffer
            frAdditionalServicesTvSelectedPackageOffersDetails.isVisible = isSelectedPackageOffer

            // Runs after the visibility block, so for a null fare its call on the price view is
            // the last change to that view in this bind.
            setPackageOfferPriceInfo()
        }
    }

    private fun setPackageOfferPriceInfo() {
        binding.apply {
            // With no fare there is no amount to format, so the price view is hidden instead of
            // being given text.
            if (model.fare==null){
                frAdditionalServicesTvSelectedPackageOffersPrice.invisible()
            }
            else{
                frAdditionalServicesTvSelectedPackageOffersPrice.text = PriceUtil.getSpannableAmount(model.fare)
            }
        }
    }

    private fun setClickEvents() {
        binding.apply {
            frAdditionalServicesTvSelectedPackageOffersGiveUp.setOnClickListener { selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_PACKAGEOFFERS) }
            frAdditionalServicesTvSelectedPackageOffersDetails.setOnClickListener { selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_PACKAGEOFFERS) }
            // Shared by the buy link, "see all" link and the card: opens details when a package is already selected
            View.OnClickListener {
                // The fare is read at click time, not at bind time. With a fare the tap reports
                // DETAILS_PACKAGEOFFERS; with a null fare it reports SELECT_PACKAGEOFFERS.
                selectListener.onAdditionalItemSelected(if (model.fare!=null) AdditionalServicesSelectType.DETAILS_PACKAGEOFFERS else AdditionalServicesSelectType.SELECT_PACKAGEOFFERS)
            }.let {
                frAdditionalServicesTvBuyPackageOffers.setOnClickListener(it)
                frAdditionalServicesTvSeeAllPackages.setOnClickListener(it)
                frAdditionalServicesCvPackageOffers.setOnClickListener(it)

            }
        }
    }

    /**
     * The generic binding is cast once to the package-offer layout's binding type; passing any
     * other binding makes construction throw a ClassCastException.
     */
    private val binding = binding as ListAdapterAdditionalServicesPackageoffersBinding
}
