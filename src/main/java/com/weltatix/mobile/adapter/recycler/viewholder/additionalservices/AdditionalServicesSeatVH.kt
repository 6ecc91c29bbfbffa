/*
 * Binds one seat-selection card in the additional-services list, switching it between an
 * "unselected" layout that advertises seat options and a "selected" layout that shows the chosen
 * seat's price and give-up and details actions. bind first lets the base holder bind the model,
 * then wires clicks, sets icons, card colour and the two visibility groups, and finally calls
 * setSeatPriceInfo. That method picks one of three price displays: a struck-through discount, the
 * plain base fare, or a bare "see all seats" label. Clicks never change state here; each one is
 * reported to selectListener as an AdditionalServicesSelectType.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSeatBinding
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil

/**
 * Expects a ListAdapterAdditionalServicesSeatBinding; any other binding type fails with
 * ClassCastException when the holder is constructed.
 */
class AdditionalServicesSeatVH(
    binding: ViewDataBinding,
    selectListener: AdditionalServicesSelectListener
) : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {
    private val binding: ListAdapterAdditionalServicesSeatBinding

    init {
        this.binding = binding as ListAdapterAdditionalServicesSeatBinding
    }

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)

        setClickEvents()

        with(binding) {
            frAdditionalServicesCvSeatContainer.setVisibility(if (model.isCvVisible) View.VISIBLE else View.GONE)

            // The catalog image loads only while the ImageView has no drawable, so a reused holder
            // keeps the image it already shows instead of reloading it on every bind.
            if (frAdditionalServicesImgSeat.getDrawable() == null) {
                model.offerItem?.catalogImageUrl?.let {
                    ImageUrlUtil.loadImageWithCustomOption(
                        mContext,
                        frAdditionalServicesImgSeat,
                        it
                    )
                }
            }
            // The model is cast to AdditionalServicesSeatViewModel here, so a model of any other
            // subtype throws. The checkbox is checked only when the selected flight seats are
            // present and not empty.
            frAdditionalServicesCbExitSeat.isChecked =
                (model as AdditionalServicesSeatViewModel).selectedFlightSeats?.isNotNullAndEmpty().getOrFalse()

            frAdditionalServicesCbExitSeat.isClickable = !model.isCbNotClickable
            frAdditionalServicesIvSeatDisable.setVisibility(if (model.isIvDisableVisible) View.VISIBLE else View.GONE)

            // The standard-seat line gets a dollar icon when FlightUtil.isSeatSelectionFee says
            // the additional information carries a fee, otherwise a check icon. The legroom and
            // bassinet lines below always get the dollar icon.
            frAdditionalServicesTvSeatCardStandart.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvSeatCardStandart, if (FlightUtil.isSeatSelectionFee(model.additionalInformation))  R.drawable.ic_dolar_blue else R.drawable.ic_blue_check)

            frAdditionalServicesTvSeatCardLegroom.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvSeatCardLegroom, R.drawable.ic_dolar_blue)

            frAdditionalServicesTvSeatCardInfantBasinet.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvSeatCardInfantBasinet, R.drawable.ic_dolar_blue)


            frAdditionalServicesTvSelectedSeatDetails.text =
                Utils.addRightIconEndOfTheText(frAdditionalServicesTvSelectedSeatDetails, R.drawable.ic_info_blue_small)

            // The arrow icon is chosen to point the reading direction: left under RTL layouts,
            // right otherwise.
            frAdditionalServicesTvSelectSeat.text =
                Utils.addRightIconEndOfTheText(frAdditionalServicesTvSelectSeat, if (Utils.isRTL()
                ) R.drawable.ic_arrow_blue_left else R.drawable.ic_arrow_blue_right)

            // The card background colour follows isSeatSelected. Both branches set it, so a
            // recycled card never keeps the colour from a previous item.
            if (model.isSeatSelected) {
                frAdditionalServicesCvSeatContainer.setCardBackgroundColor(R.color.custom_selected.asColor(frAdditionalServicesCvSeatContainer.context))
            } else {
                frAdditionalServicesCvSeatContainer.setCardBackgroundColor(
                    R.color.design_default_color_background.asColor(frAdditionalServicesCvSeatContainer.context))
            }

            // Two groups of views are driven by the same flag in opposite directions. The first
            // five show only when no seat is selected, the last five only when one is, so exactly
            // one group is visible after each bind.
            frAdditionalServicesTvSeatCardLegroom.visibility = if (!model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSeatCardInfantBasinet.visibility = if (!model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSeatCardStandart.visibility = if (!model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectSeat.visibility = if (!model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesClSeatBottomUnSelected.visibility = if (!model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedSeatPrice.visibility = if (model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedSeatDesc.visibility = if (model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedSeatGiveUp.visibility = if (model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesTvSelectedSeatDetails.visibility = if (model.isSeatSelected) View.VISIBLE else View.GONE
            frAdditionalServicesClSeatBottomSelected.visibility = if (model.isSeatSelected) View.VISIBLE else View.GONE

            // A null fare is shown as the free-seat-selection string rather than as an amount.
            frAdditionalServicesTvSelectedSeatPrice.text = if (model.fare == null) Strings.getString(R.string.FreeSeatSelection) else PriceUtil.getSpannableAmount(model.fare)

            // Runs last, so its price views are set after the selected and unselected groups have
            // been switched.
            setSeatPriceInfo()
        }
    }

    private fun setClickEvents() {
        with(binding) {
            frAdditionalServicesTvSelectedSeatGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    AdditionalServicesSelectType.GIVEUP_SEAT
                )
            }

            frAdditionalServicesTvSelectedSeatDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(
                    AdditionalServicesSelectType.DETAILS_SEAT
                )
            }

            // A single listener serves the select label, the "see all seats" label and the whole
            // card. It checks isSeatSelected when clicked, not when bound, sending DETAILS_SEAT
            // for a selected seat and SELECT_SEAT otherwise.
            val listener = View.OnClickListener {
                if ((model as AdditionalServicesSeatViewModel).isSeatSelected) {
                    selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_SEAT)
                } else {
                    selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.SELECT_SEAT)
                }
            }


            frAdditionalServicesTvSelectSeat.setOnClickListener(listener)
            frAdditionalServicesTvSeeAllSeats.setOnClickListener(listener)
            frAdditionalServicesCvSeatContainer.setOnClickListener(listener)
        }
    }


    /**
     * Leaves the price views untouched unless both ancillary and offerItem exist and seat sale is
     * available. After that it applies one rule. If either initial fare is non-null and differs
     * from its current fare, the discount view is used. Otherwise, isShowSeatBaseFareOnHubPage
     * chooses between the plain base fare and the "see all seats" label. For example, with
     * initialBaseFare equal to baseFare and initialBaseFareMile null, no discount is shown.
     */
    private fun setSeatPriceInfo() {
        if (model.ancillary == null || model.offerItem == null || !model.ancillary.isSeatSaleAvailable) return

        model.offerItem?.let {
            val initialBaseFare = it.totalFare.initialBaseFare
            val initialBaseFareMile = it.totalFare.initialBaseFareMile

            if ((initialBaseFare != null && initialBaseFare != it.totalFare.baseFare) ||
                (initialBaseFareMile != null && initialBaseFareMile != it.totalFare.baseFareMile)
            ) {
                showDiscountFare(
                    it.totalFare.baseFare,
                    it.totalFare.baseFareMile,
                    initialBaseFare,
                    initialBaseFareMile
                )
            } else {
                if (model.ancillary.isShowSeatBaseFareOnHubPage) {
                    showBaseFare(it.totalFare.baseFare, it.totalFare.baseFareMile)
                } else {
                    showSeeAllSeatLabel()
                }
            }
        }
    }

    /**
     * Hides the "see all seats" label and every initial-price view, then shows the description
     * with the current cash and mile amounts. The mile amount and its slash separator stay visible
     * only when baseFareMile is non-null.
     */
    private fun showBaseFare(baseFare: THYFare?, baseFareMile: THYFare?) {
        with(binding) {
            frAdditionalServicesTvSeeAllSeats.gone()
            frAdditionalServicesTvPriceInitial.gone()
            frAdditionalServicesTvPriceInitialMile.gone()
            frAdditionalServicesTvPriceSlashInitial.gone()

            frAdditionalServicesTvPriceMoreSeat.text = PriceUtil.getSpannableAmount(baseFare)
            frAdditionalServicesTvPriceMileMoreSeat.text = PriceUtil.getSpannableAmount(baseFareMile)

            frAdditionalServicesTvPriceDescMoreSeat.visible()
            frAdditionalServicesTvPriceMoreSeat.visible()
            frAdditionalServicesTvPriceMileMoreSeat.visible()


            frAdditionalServicesTvPriceMileMoreSeat.visibility = if (baseFareMile != null) View.VISIBLE else View.GONE
            frAdditionalServicesTvPriceSlashMoreSeat.visibility = if (baseFareMile == null) View.GONE else View.VISIBLE
        }
    }


    /**
     * Builds on showBaseFare and then adds the original prices next to it. Each original is shown
     * only when it is non-null, its current counterpart is non-null, and their amounts differ. The
     * outer check compares whole fare objects, while this one compares only amount. So a discount
     * triggered by the mile fare can still hide an unchanged cash original, for example an initial
     * cash amount of 40 next to a current cash amount of 40.
     */
    private fun showDiscountFare(
        baseFare: THYFare?,
        baseFareMile: THYFare?,
        initialBaseFare: THYFare?,
        initialBaseFareMile: THYFare?
    ) {
        showBaseFare(baseFare, baseFareMile)

        with(binding) {
            frAdditionalServicesTvPriceInitial.text = PriceUtil.getSpannableAmount(initialBaseFare)
            frAdditionalServicesTvPriceInitialMile.text = PriceUtil.getSpannableAmount(initialBaseFareMile)

            frAdditionalServicesTvPriceInitial.visibility = if (initialBaseFare != null) {
                if (baseFare != null && initialBaseFare.amount != baseFare.amount) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }

            frAdditionalServicesTvPriceInitialMile.visibility = if (initialBaseFareMile != null) {
                if (baseFareMile != null && initialBaseFareMile.amount != baseFareMile.amount) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }

            // The slash before the original mile price follows the same condition as the original
            // mile price, so it never appears alone.
            frAdditionalServicesTvPriceSlashInitial.visibility = if (initialBaseFareMile != null) {
                if (baseFareMile != null && initialBaseFareMile.amount != baseFareMile.amount) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            // The strike-through flag is OR-ed into the existing paint flags rather than assigned.
            // This keeps the other flags intact and means repeated binds leave the same result.
            frAdditionalServicesTvPriceInitialMile.paintFlags =
                frAdditionalServicesTvPriceInitialMile.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            frAdditionalServicesTvPriceInitial.paintFlags =
                frAdditionalServicesTvPriceInitial.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Used when seat sale is available but there is no discount and the base fare is not to be
     * shown on the hub page. It leaves only the "see all seats" label visible and hides every
     * price, description and slash view that the two fare displays may have shown earlier.
     */
    private fun showSeeAllSeatLabel() {
        with(binding) {
            frAdditionalServicesTvSeeAllSeats.visible()

            frAdditionalServicesTvPriceMoreSeat.gone()
            frAdditionalServicesTvPriceMileMoreSeat.gone()
            frAdditionalServicesTvPriceDescMoreSeat.gone()
            frAdditionalServicesTvPriceSlashMoreSeat.gone()
            frAdditionalServicesTvPriceInitial.gone()
            frAdditionalServicesTvPriceInitialMile.gone()
            frAdditionalServicesTvPriceSlashInitial.gone()
        }
    }

}
