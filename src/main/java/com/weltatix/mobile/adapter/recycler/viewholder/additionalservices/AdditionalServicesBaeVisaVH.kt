/*
 * Shows one list row offering a visa add-on and turns its clicks into selection events for a
 * shared listener. The bind method runs the base bind, attaches click listeners, then reads the
 * model. The isCvVisible flag shows or hides the card, and the sale image loads only once per
 * view. The view model's selected flag switches the row between an offer layout and a selected
 * summary. Clicks here do not change any view themselves; they only report SELECT_BAEVISA or
 * GIVEUP_BAEVISA to the listener.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesBaevisaBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaeVisaViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor

class AdditionalServicesBaeVisaVH(
    binding: ViewDataBinding,
    selectListener: AdditionalServicesSelectListener
) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {

    /**
     * The cast runs at construction and throws if the holder is given a binding from another
     * layout, so it must only be created with this layout's binding.
     */
    private val binding: ListAdapterAdditionalServicesBaevisaBinding =
        binding as ListAdapterAdditionalServicesBaevisaBinding

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        // Listeners are set again on every bind, but each setOnClickListener call replaces the
        // view's previous listener, so rebinding does not stack them.
        setClickEvents()

        binding.run {
            frAdditionalServicesCvBaeVisa.visibility =
                if (model.isCvVisible) View.VISIBLE else View.GONE

            // A recycled holder keeps the image from an earlier bind, so loading happens only
            // while the view is empty. If the ancillary or its URL is null, nothing is loaded and
            // the image stays blank.
            if (frAdditionalServicesImgBaeVisa.drawable == null) {
                model.ancillary?.baeVisaSaleImageUrl?.let {
                    ImageUrlUtil.loadImageWithCustomOption(
                        mContext,
                        frAdditionalServicesImgBaeVisa,
                        it
                    )
                }
            }

            frAdditionalServicesTvOption1BaeVisa.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvOption1BaeVisa,
                R.drawable.ic_blue_check
            )

            frAdditionalServicesTvOption2BaeVisa.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvOption2BaeVisa,
                R.drawable.ic_blue_check
            )

            frAdditionalServicesTvBuyBaeVisa.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvBuyBaeVisa,
                if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right
            )

            frAdditionalServicesTvSelectedBaeVisaDetails.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvSelectedBaeVisaDetails,
                R.drawable.ic_info_blue_small
            )

            // The parameter is typed as the base view model, but this cast throws if any other
            // subtype reaches this holder.
            val selected = (model as AdditionalServicesBaeVisaViewModel).isBaeVisaSelected

            frAdditionalServicesCbBaeVisa.isChecked = selected

            // setCardBackgroundColor takes a color value rather than a resource id, so each id is
            // resolved against the card's context first.
            frAdditionalServicesCvBaeVisa.setCardBackgroundColor(
                if (selected) R.color.custom_selected.asColor(frAdditionalServicesCvBaeVisa.context) else R.color.design_default_color_background.asColor(
                    frAdditionalServicesCvBaeVisa.context
                )
            )

            // Every view's visibility is set on each bind so that a recycled row never keeps
            // another item's state. For example, selected=true hides the buy text, both options,
            // the apply details and the unselected bottom, and shows the selected bottom, details,
            // give-up and description.
            frAdditionalServicesTvBuyBaeVisa.visibility = if (!selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvOption1BaeVisa.visibility =
                if (!selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvOption2BaeVisa.visibility =
                if (!selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvApplyDetails.visibility =
                if (!selected) View.VISIBLE else View.GONE
            frAdditionalServicesClBaeVisaBottomUnSelected.visibility =
                if (!selected) View.VISIBLE else View.GONE
            frAdditionalServicesClBaeVisaBottomSelected.visibility =
                if (selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedBaeVisaDetails.visibility =
                if (selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedBaeVisaGiveUp.visibility =
                if (selected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedBaeVisaDesc.visibility =
                if (selected) View.VISIBLE else View.GONE
        }
    }

    private fun setClickEvents() {
        binding.run {
            // The give-up text is visible only in the selected layout, so this event can only come
            // from a selected row.
            frAdditionalServicesTvSelectedBaeVisaGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_BAEVISA)
            }

            // The buy text and the whole card share this listener. Tapping the card while the
            // add-on is already selected still sends SELECT_BAEVISA.
            val buyOrCheckClick = View.OnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.SELECT_BAEVISA)
            }

            frAdditionalServicesTvBuyBaeVisa.setOnClickListener(buyOrCheckClick)
            frAdditionalServicesCvBaeVisa.setOnClickListener(buyOrCheckClick)
        }
    }
}
