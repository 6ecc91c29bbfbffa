/*
 * Binds one card for an optional service item and lets the user select it, give it up or open its
 * details. Whether the model has a fare decides which of two view groups shows: unselected selling
 * points with a buy link, or the selected price with give-up and details links. bind calls
 * super.bind first, then reattaches click handlers, loads the catalog image and sets visibility
 * and colours. Last, two private helpers fill in the selected fare and the current and crossed-out
 * cash and mile prices. These helpers and the click handlers read the inherited model and
 * selectListener rather than the bind argument.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import android.graphics.Paint
import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.ListAdapterAdditionalServicesSpeqBinding
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone

class AdditionalServicesSpeqVH(binding: ViewDataBinding, selectListener: AdditionalServicesSelectListener)
    : AdditionalServicesBaseVH<AdditionalServicesBaseViewModel>(binding, selectListener) {


    /**
     * The cast fixes this holder to the speq layout; a different binding type passed in throws
     * ClassCastException when the holder is built.
     */
    private val binding: ListAdapterAdditionalServicesSpeqBinding =
        binding as ListAdapterAdditionalServicesSpeqBinding

    override fun bind(model: AdditionalServicesBaseViewModel, position: Int) {
        super.bind(model, position)
        // Listeners are set again on every bind, and each click reads the model as it is when the
        // click happens.
        setClickEvents()

        binding.run {
            frAdditionalServicesCvSpeq.visibility =
                if (model.isCvVisible)
                    View.VISIBLE
                else
                    View.GONE

            // The image is requested only while the view has no drawable, so repeated binds of
            // this holder do not request it again; a null offerItem or catalogImageUrl skips the
            // load.
            if (frAdditionalServicesImgSpeq.drawable == null)
                model.offerItem?.run {
                    catalogImageUrl?.run {
                        ImageUrlUtil.loadImageWithCustomOption(mContext, frAdditionalServicesImgSpeq, this)
                    }
                }

            // A non-null fare counts as "selected" here, and the same test gives hasFare below.
            frAdditionalServicesCbSpeq.isChecked = model.fare != null
            frAdditionalServicesIvSpeqDisable.visibility =
                if (model.isIvDisableVisible)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvEasyOperation.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvEasyOperation, R.drawable.ic_blue_check)

            frAdditionalServicesTvPredictablePrice.text =
                Utils.addRightIconStartOfTheText(frAdditionalServicesTvPredictablePrice, R.drawable.ic_blue_check)

            frAdditionalServicesTvSelectedSpeqDetails.text =
                Utils.addRightIconEndOfTheText(frAdditionalServicesTvSelectedSpeqDetails, R.drawable.ic_info_blue_small)

            // The arrow follows the layout direction, pointing left under RTL and right otherwise.
            frAdditionalServicesTvBuySpeq.text =
                if (Utils.isRTL()) Utils.addRightIconEndOfTheText(frAdditionalServicesTvBuySpeq, R.drawable.ic_arrow_blue_left)
                else Utils.addRightIconEndOfTheText(frAdditionalServicesTvBuySpeq, R.drawable.ic_arrow_blue_right)

            // hasFare splits the views into two groups that never show together: easy-operation,
            // predictable-price, buy and the unselected bottom bar for false; the price,
            // description, give-up, details and the selected bottom bar for true.
            val hasFare = model.fare != null
            frAdditionalServicesCvSpeq.setCardBackgroundColor(
                if (hasFare)
                    R.color.custom_selected.asColor(frAdditionalServicesCvSpeq.context)
                else
                    R.color.design_default_color_background.asColor(frAdditionalServicesCvSpeq.context)
            )

            frAdditionalServicesTvEasyOperation.visibility =
                if (!hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvPredictablePrice.visibility =
                if (!hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvBuySpeq.visibility =
                if (!hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvSelectedSpeqPrice.visibility =
                if (hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvSelectedSpeqDesc.visibility =
                if (hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvSelectedSpeqGiveUp.visibility =
                if (hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesTvSelectedSpeqDetails.visibility =
                if (hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesClSpeqBottomSelected.visibility =
                if (hasFare)
                    View.VISIBLE
                else
                    View.GONE

            frAdditionalServicesClSpeqBottomUnSelected.visibility =
                if (!hasFare)
                    View.VISIBLE
                else
                    View.GONE

            setSelectedSpeqFareText()
            setSpeqPriceInfo()
        }
    }


    private fun setSelectedSpeqFareText() {
        // With no ancillary the price text and visibility stay as bind left them.
        model.ancillary ?: return
        model.fare ?: run {
            binding.frAdditionalServicesTvSelectedSpeqPrice.visibility = View.INVISIBLE
            return
        }

        // Runs only when fare is non-null, so the selected price shows the formatted fare amount.
        binding.frAdditionalServicesTvSelectedSpeqPrice.text = PriceUtil.getSpannableAmount(model.fare)
    }

    private fun setSpeqPriceInfo() {
        model.ancillary ?: return
        model.offerItem ?: return

        model.offerItem?.run {
            // totalFare is read without a null check, while each of its four fares may be null and
            // is handled below.
            val initialBaseFare = totalFare.initialBaseFare
            val initialBaseFareMile = totalFare.initialBaseFareMile
            val baseFare = totalFare.baseFare
            val baseFareMile = totalFare.baseFareMile

            binding.run {
                frAdditionalServicesTvPriceInitial.apply {
                    text = PriceUtil.getSpannableAmount(initialBaseFare)
                    // OR-ing the flag keeps any existing paint flags and adds strike-through, so
                    // the initial price reads as the old price.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                frAdditionalServicesTvPriceInitialMile.apply {
                    text = PriceUtil.getSpannableAmount(initialBaseFareMile)
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                frAdditionalServicesTvPriceMoreSpeq.text = PriceUtil.getSpannableAmount(baseFare)
                frAdditionalServicesTvPriceMileMoreSpeq.text = PriceUtil.getSpannableAmount(baseFareMile)

                // getOrZero treats a missing amount as zero. For example, initial 120 against base
                // 100 shows the struck price, while both missing gives 0 == 0 and hides it.
                frAdditionalServicesTvPriceInitial.visibility =
                    if (initialBaseFare?.amount.getOrZero() != baseFare?.amount.getOrZero()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Both views are reset to VISIBLE first because an earlier bind of this holder may
                // have hidden them.
                frAdditionalServicesTvPriceMileMoreSpeq.visibility = View.VISIBLE
                frAdditionalServicesTvPriceSlashMoreSpeq.visibility = View.VISIBLE
                // If baseFareMile is null, the current mile price, its slash, the initial mile
                // price and its slash are all hidden. If only initialBaseFareMile is null, the
                // current mile price stays and the initial mile pair is hidden.
                if (initialBaseFareMile == null || baseFareMile == null){
                    if (baseFareMile == null) {
                        frAdditionalServicesTvPriceMileMoreSpeq.gone()
                        frAdditionalServicesTvPriceSlashMoreSpeq.gone()
                    }
                    frAdditionalServicesTvPriceSlashInitial.gone()
                    frAdditionalServicesTvPriceInitialMile.gone()
                }else {
                    // When both mile fares exist, the struck initial mile price and its slash show
                    // only if the amounts differ. For example, 5000 against 4000 shows them, and
                    // equal amounts hide them.
                    val isMileDiff = initialBaseFareMile.getAmount().getOrZero() != baseFareMile.getAmount().getOrZero()
                    frAdditionalServicesTvPriceInitialMile.visibility = if (isMileDiff) View.VISIBLE else View.GONE
                    frAdditionalServicesTvPriceSlashInitial.visibility = if (isMileDiff) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setClickEvents() {
        binding.run {
            // Give-up and details always send their own fixed select types, whatever the fare
            // state.
            frAdditionalServicesTvSelectedSpeqGiveUp.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.GIVEUP_SPEQ)
            }

            frAdditionalServicesTvSelectedSpeqDetails.setOnClickListener {
                selectListener.onAdditionalItemSelected(AdditionalServicesSelectType.DETAILS_SPEQ)
            }

            // Shared by the buy link, see-all link and the card. When a fare exists it opens
            // details (DETAILS_SPEQ); otherwise it asks to select (SELECT_SPEQ).
            val listener = View.OnClickListener {
                selectListener.onAdditionalItemSelected( if (model.fare != null)
                    AdditionalServicesSelectType.DETAILS_SPEQ
                else
                    AdditionalServicesSelectType.SELECT_SPEQ
                )
            }

            frAdditionalServicesTvBuySpeq.setOnClickListener(listener)
            frAdditionalServicesTvSeeAllSpeqs.setOnClickListener(listener)
            frAdditionalServicesCvSpeq.setOnClickListener(listener)
        }
    }
}
