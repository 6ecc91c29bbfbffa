/*
 * Shows a list of mile-purchase campaign offers as single-choice cards, each showing its discount,
 * miles, optional bonus miles and old and new prices. Offers are read by position from the
 * response's dynamicMileOfferList, and the row count is that list's size, or zero when the list is
 * null. A tap on a card or its radio button records the position in selectedPosition, reports it
 * through onItemSelected and rebinds every row so only that card is styled as selected.
 * resetSelection clears the choice without calling the callback.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.getStrings
import com.weltatix.mobile.databinding.FrMilesCampaignItemLayoutBinding
import com.weltatix.mobile.network.responses.DynamicMilePriceResponseData
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone

class MilesCampaignAdapter(
        val type: String,
        private val response: DynamicMilePriceResponseData,
        val currency: String,
        private val onItemSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<MilesCampaignAdapter.ViewHolder>() {

    /**
     * Holds the chosen row, where -1 means no offer is selected; it is set only by
     * selectedListItem and resetSelection.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FrMilesCampaignItemLayoutBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemBinding = holder.itemBinding

        // Each row's selected state is recomputed from selectedPosition on every bind, because
        // recycled holders keep whatever state they had before.
        itemBinding.cvMainCard.isSelected = position == selectedPosition
        
        // The listeners capture the position given to this bind, which stays correct because every
        // selection change rebinds all rows.
        itemBinding.clMain.setOnClickListener {
            selectedListItem(position)
        }
        itemBinding.rbSelect.setOnClickListener {
            selectedListItem(position)
        }

        itemBinding.apply {
            if (cardView.isSelected) {
                    rbSelect.isChecked = true
                    clContent.setBackgroundColor(R.color.blue_soft.asColor(root.context))
                    clFrameMain.background = R.drawable.bg_blue_border_rounded.asDrawable(root.context)
            } else {
                rbSelect.isChecked = false
                clContent.setBackgroundColor(R.color.white.asColor(root.context))
                clFrameMain.setBackgroundColor(R.color.white.asColor(root.context))
            }
        }


        // A null offer list returns early, after the selection styling has already been applied.
        val campaignItem = response.dynamicMileOfferList?.get(position) ?: return
        itemBinding.apply {
            tvCampaignPriceOld.text = campaignItem.initialAmountStaticPrice?.toDouble()?.let { THYFare(currency, "", it) }
                .let { PriceUtil.getSpannableAmount(it) }

            tvRecommendedTitle.isVisible = campaignItem.recommendedOfferFlag.getOrFalse()
            // Truncates the rate before showing it, so 12.7 is shown as "%12".
            tvPercentage.text = "%${campaignItem.discountRate.getOrZero().doubleToIntText()}"
            tvCampaignMainAmount.text = "${Utils.getDotedString(campaignItem.initialAmount.getOrZero().doubleToIntText())} ${root.context.getStrings(R.string.Miles)}"

            // Compares the truncated bonus with "0", so a bonus of 0.5 counts as no bonus and
            // takes the without-bonus branch.
            if (campaignItem.bonusAmount?.toInt().getOrZero().toString() != "0") {
                tvCampaignUpperAmount.isVisible = true
                tvCampaignUpperAmount.text =
                    "+${Utils.getDotedString(campaignItem.bonusAmount.getOrZero().doubleToIntText())} ${root.context.getStrings(R.string.Miles)}"
                tvCampaignComment.text =
                    getCommentWithBonus(
                        Utils.getDotedString(campaignItem.initialAmount.getOrZero().doubleToIntText()),
                        Utils.getDotedString(campaignItem.bonusAmount.getOrZero().doubleToIntText()),
                    )
            } else {
                // Reads the percentage back from tvPercentage, so this must run after that view's
                // text is set above.
                tvCampaignComment.text =
                    getCommentWithoutBonus(
                        Utils.getDotedString(
                            campaignItem.initialAmount.getOrZero().doubleToIntText()
                        ),
                        tvPercentage.text.toString(),
                    )

                // Hides the bonus view explicitly because a recycled holder may still show it from
                // an offer that had a bonus.
                tvCampaignUpperAmount.gone()

            }

            tvCampaignPriceNew.text = campaignItem.initialAmountDiscountedPrice?.toDouble()
                ?.let { THYFare(currency, "", it) }.let {
                    PriceUtil.getSpannableAmount(it)
                }

            // OR-ing the flag keeps any existing paint flags and repeats harmlessly on rebinds.
            tvCampaignPriceOld.paintFlags =
                tvCampaignPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }
    }

    /**
     * Picks the string template by comparing type with the MileOperationType names; any other type
     * yields an empty comment, and the !! throws if the lookup returns null.
     */
    private fun getCommentWithoutBonus(price: String, percent: String) = when (type) {
        MileOperationType.BONUS.name -> Strings.getString(
            R.string.BuyMilesOfferDescriptionWithoutBonusAnd,
            price,
            percent
        )!!
        MileOperationType.TRANSFER.name -> Strings.getString(
            R.string.TransferMilesOfferDescriptionWithoutBonusAnd,
            price,
            percent
        )!!
        MileOperationType.GIFT.name -> Strings.getString(
            R.string.GiftMilesOfferDescriptionWithoutBonusAnd,
            price,
            percent
        )!!
        else -> ""
    }

    /**
     * Follows the same type matching as getCommentWithoutBonus, but fills the template with the
     * bonus miles instead of the percentage.
     */
    private fun getCommentWithBonus(price: String, bonus: String) = when (type) {
        MileOperationType.BONUS.name -> Strings.getString(
            R.string.BuyMilesOfferDescriptionWithBonusAnd,
            price,
            bonus
        )!!
        MileOperationType.TRANSFER.name -> Strings.getString(
            R.string.TransferMilesOfferDescriptionWithBonusAnd,
            price,
            bonus
        )!!
        MileOperationType.GIFT.name -> Strings.getString(
            R.string.GiftMilesOfferDescriptionWithBonusAnd,
            price,
            bonus
        )!!
        else -> ""
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectedListItem(selected: Int) {
        selectedPosition = selected
        onItemSelected(selectedPosition)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return response.dynamicMileOfferList?.size.getOrZero()
    }

    class ViewHolder(val itemBinding: FrMilesCampaignItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * toInt truncates toward zero, so 1500.9 becomes "1500" and -2.5 becomes "-2".
     */
    private fun Double.doubleToIntText(): String {
        val integerPart: Int = this.toInt()
        return integerPart.toString()
    }
}
