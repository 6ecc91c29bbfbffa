/*
 * Shows or hides a campaign ribbon on additional-service list rows while each row's view model is
 * bound. bind hands the model's offer item to setCampaignRibbonVisibility, which picks the row's
 * concrete layout binding from the model's catalogType. That binding's two ribbon image views go
 * to setCampaignView, which shows one of them based on layout direction. It also picks the ribbon
 * drawable from the offer's provider type and the app language. Subclasses share the binding and
 * the select listener passed in at construction.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaggageBinding
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesCiploungeBinding
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPackageoffersBinding
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesPetcBinding
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSeatBinding
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSpeqBinding
import com.weltatix.mobile.network.responses.enums.OfferProviderType
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.gone

open class AdditionalServicesBaseVH<T : AdditionalServicesBaseViewModel>(
    private var binding: ViewDataBinding,
    var selectListener: AdditionalServicesSelectListener
) : RecyclerViewBaseViewHolder<T>(binding) {
    /**
     * Read once from the root view at construction, so it stays the inflated row's context for the
     * holder's whole life.
     */
    val mContext: Context = binding.root.context

    /**
     * The base class binds first, and the ribbon state is set after it, so the ribbon logic has
     * the final say over those two views.
     */
    override fun bind(model: T, position: Int) {
        super.bind(model, position)
        setCampaignRibbonVisibility(model?.offerItem, model)
    }

    private fun setCampaignRibbonVisibility(item: OfferItem?, model: T?) {
        // With no item, no model or no catalogType, the ribbon views are not touched at all,
        // so they keep whatever visibility they already had.
        if (item != null && model != null) {
            val catalogType = model.catalogType
            if (catalogType != null) {
                // Resolved from the item's raw provider value and may be null; only the ML value
                // gets a separate drawable set below.
                val providerType = OfferProviderType.getType(item.providerType)
                // Hidden when the model asks for it or the offer has no campaign; e.g.
                // isHideCampaignRibbon false and isCampaignExist true give hideRibbon false, so a
                // ribbon is shown.
                val hideRibbon = model.isHideCampaignRibbon || !item.isCampaignExist
                // Each catalog type expects its own generated binding class, so the holder must be
                // built with the binding that matches the model's catalogType, or the cast throws
                // ClassCastException; catalog types not listed leave the ribbon untouched.
                when (catalogType) {
                    CatalogType.XBAG -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesBaggageBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    CatalogType.PACKAGE -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesPackageoffersBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    CatalogType.SPEQ -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesSpeqBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    CatalogType.LNG -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesCiploungeBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    CatalogType.SEAT -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesSeatBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    CatalogType.PETC_AVIH -> {
                        val xbagBinding = binding as ListAdapterAdditionalServicesPetcBinding
                        setCampaignView(
                            hideRibbon,
                            xbagBinding.frAdditionalServicesIvCampaign,
                            xbagBinding.frAdditionalServicesIvCampaignRtl,
                            providerType
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * When the ribbon is shown, exactly one of the two views is visible: the plain one in
     * left-to-right layouts and the Rtl one in right-to-left layouts; only that visible view gets
     * its drawable replaced.
     */
    private fun setCampaignView(
        hideCampaignRibbon: Boolean,
        ivCampaign: AppCompatImageView,
        ivCampaignRtl: AppCompatImageView,
        providerType: OfferProviderType?
    ) {
        // Both views are hidden regardless of layout direction.
        if (hideCampaignRibbon) {
            ivCampaign.gone()
            ivCampaignRtl.gone()
        } else {
            ivCampaign.visibility = if (!Utils.isRTL()) View.VISIBLE else View.GONE
            ivCampaignRtl.visibility = if (!Utils.isRTL()) View.GONE else View.VISIBLE

            // ML offers use the personal hub ribbon drawables; any other provider type, or a null
            // one, uses the general campaign ribbon drawables.
            if (providerType == OfferProviderType.ML) {
                if (Utils.isRTL()) {
                    ivCampaignRtl.setImageResource(R.drawable.ic_vector_personal_hub_campaign_ribbon_rtl)
                } else {
                    // A null language item or code makes this comparison false, so the non-"tr"
                    // ribbon is used; the match ignores case, so "TR" also counts.
                    if (THYApp.getInstance().languageItem?.languageCode.equals("tr", true)) {
                        ivCampaign.setImageResource(R.drawable.ic_vector_personal_hub_campaign_ribbon)
                    } else {
                        ivCampaign.setImageResource(R.drawable.ic_vector_personal_hub_campaign_ribbon_en)
                    }
                }
            } else {
                // Same direction and language choice as the ML branch, but with the general
                // campaign ribbon drawables.
                if (Utils.isRTL()) {
                    ivCampaignRtl.setImageResource(R.drawable.ic_vector_campaign_ribbon_rtl)
                } else {
                    if (THYApp.getInstance().languageItem?.languageCode.equals("tr", true)) {
                        ivCampaign.setImageResource(R.drawable.ic_vector_campaign_ribbon)
                    } else {
                        ivCampaign.setImageResource(R.drawable.ic_vector_campaign_ribbon_eng)
                    }
                }
            }
        }
    }
}
