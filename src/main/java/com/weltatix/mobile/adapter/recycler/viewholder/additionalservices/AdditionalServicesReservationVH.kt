/*
 * Binds one reservation offer row in the additional-services list, switching the card between an
 * unselected sales pitch and a selected summary with a give-up action. bind first lets the base
 * holder bind, then wires clicks, loads the catalog image, decorates texts with icons and toggles
 * view groups by the reservation-selected flag. Price display goes through setReservationPriceInfo
 * and showBaseFare when a total fare exists. All user actions and the request to deselect other
 * ancillaries reach the shared selectListener as AdditionalServicesSelectType values.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.view.View
import androidx.core.view.isVisible
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesReservationBinding
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesReservationViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import androidx.databinding.ViewDataBinding

class AdditionalServicesReservationVH(binding: ViewDataBinding, selectListener: AdditionalServicesSelectListener) :
    AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {

    /**
     * The cast assumes the adapter inflated the reservation layout for this holder; any other
     * binding type throws ClassCastException at construction.
     */
    private val binding = binding as ListAdapterAdditionalServicesReservationBinding

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)

        // Listeners are set again on every bind, replacing those from the previous row that this
        // recycled holder showed.
        setClickEvents()

        with(binding) {
            frAdditionalServicesCvReservation.isVisible = model.isCvVisible

            // The image is only requested while the view has no drawable, so once an image is set
            // later binds skip reloading it.
            if (frAdditionalServicesImgReservation.drawable == null) {
                model.offerItem?.catalogImageUrl?.let {
                    ImageUrlUtil.loadImageWithCustomOption(
                        mContext, frAdditionalServicesImgReservation,
                        it
                    )
                }
            }

            frAdditionalServicesTvSelectedReservationDetails.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvSelectedReservationDetails, R.drawable.ic_info_blue_small
            )

            frAdditionalServicesTvRefundAfterTicketing.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvRefundAfterTicketing, R.drawable.ic_blue_check
            )
            frAdditionalServicesTvOptionCardDuration.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvOptionCardDuration, R.drawable.ic_blue_check
            )
            frAdditionalServicesTvReservationMaxDayMinPriceInfo.text = Utils.addRightIconStartOfTheText(
                frAdditionalServicesTvReservationMaxDayMinPriceInfo, R.drawable.ic_blue_check
            )
            // In right-to-left layouts the arrow points left so it still leads in reading
            // direction.
            frAdditionalServicesTvBuyReservation.text = Utils.addRightIconEndOfTheText(
                frAdditionalServicesTvBuyReservation,
                if (Utils.isRTL()) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right
            )

            // Models that are not the reservation view model, or a null flag, count as unselected.
            val isSelected = (model as? AdditionalServicesReservationViewModel)?.isReservationSelected.getOrFalse()
            val cardBackground = if (isSelected) R.color.custom_selected else R.color.design_default_color_background
            frAdditionalServicesCvReservation.setCardBackgroundColor(
                cardBackground.asColor(frAdditionalServicesCvReservation.context)
            )

            // These four pitch lines show only before selection; the selected block below is their
            // exact inverse.
            frAdditionalServicesTvRefundAfterTicketing.isVisible = !isSelected
            frAdditionalServicesTvOptionCardDuration.isVisible = !isSelected
            frAdditionalServicesTvReservationMaxDayMinPriceInfo.isVisible = !isSelected
            frAdditionalServicesTvBuyReservation.isVisible = !isSelected

            frAdditionalServicesClReservationBottomUnSelected.isVisible = !isSelected
            frAdditionalServicesClReservationBottomSelected.isVisible = isSelected
            frAdditionalServicesTvSelectedReservationPrice.isVisible = isSelected
            frAdditionalServicesTvSelectedReservationDesc.isVisible = isSelected
            frAdditionalServicesTvSelectedReservationGiveUp.isVisible = isSelected

            // Cleared first so a recycled row never keeps the price from an earlier selected item.
            frAdditionalServicesTvSelectedReservationPrice.text = ""
            if (isSelected) {
                frAdditionalServicesTvSelectedReservationPrice.text =
                    PriceUtil.getSpannableAmount(model.offerItem?.totalFare?.baseFare)
            }

            // Only an explicit false triggers this; a null flag from a non-reservation model does
            // not.
            if (isSelected && (model as? AdditionalServicesReservationViewModel)?.isOtherAncillariesUnselected == false) {
                // Posting defers the listener call until after the current bind finishes, instead
                // of calling it in the middle of binding.
                itemView.post {
                    selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.UNSELECT_OTHER_ANCILLARIES)
                }
            }

            // The let block yields setReservationPriceInfo's Unit, never null, so run executes
            // only when totalFare is null.
            model.offerItem?.totalFare?.let {
                setReservationPriceInfo()
            } ?: run {
                frAdditionalServicesClReservationPrice.gone()
                frAdditionalServicesTvPriceReservation.visible()
            }
        }
    }

    private fun ListAdapterAdditionalServicesReservationBinding.showBaseFare(
        fare: THYFare?,
        mileFare: THYFare?
    ) {
        // Hides the plain price text, which the null-fare branch of bind shows instead.
        frAdditionalServicesTvPriceReservation.gone()

        frAdditionalServicesTvPriceMoreReservation.text = PriceUtil.getSpannableAmount(fare)
        frAdditionalServicesTvPriceMileMoreReservation.text = PriceUtil.getSpannableAmount(mileFare)

        frAdditionalServicesTvPriceMoreReservation.visible()
        // Set visible here, then the next lines hide the mile amount and slash again when mileFare
        // is null; e.g. no mile fare leaves only the currency amount.
        frAdditionalServicesTvPriceMileMoreReservation.visible()

        frAdditionalServicesTvPriceMileMoreReservation.isVisible = mileFare != null
        frAdditionalServicesTvPriceSlashMoreReservation.isVisible = mileFare != null
    }

    private fun setReservationPriceInfo() {
        // This reads the model property, not the bind parameter; if ancillary or offerItem is null
        // the price views keep whatever state they had.
        if (null != model.ancillary && null != model.offerItem) {
            model.offerItem?.let { offerItem ->
                binding.showBaseFare(offerItem.totalFare.baseFare, offerItem.totalFare.baseFareMile)
            }
        }
    }

    private fun setClickEvents() {
        with(binding) {
            frAdditionalServicesTvSelectedReservationGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_RESERVATION)
            }

            // One listener sends SELECT_RESERVATION from the buy text, the price text and the
            // whole card.
            val clickListener = View.OnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.SELECT_RESERVATION)
            }
            binding.frAdditionalServicesTvBuyReservation.setOnClickListener(clickListener)
            binding.frAdditionalServicesTvPriceReservation.setOnClickListener(clickListener)
            binding.frAdditionalServicesCvReservation.setOnClickListener(clickListener)
        }
    }
}
