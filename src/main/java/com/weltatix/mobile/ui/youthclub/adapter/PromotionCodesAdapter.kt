/*
 * Shows a list of earned coupons, one row each, as either an expired card or an active card
 * depending on the coupon's expired flag. prepareData swaps in a whole new list and redraws every
 * row. Each bind wires taps on the coupon code, the copy icon and the detail link to the listener
 * given at construction. Expired rows keep those views unclickable.
 */
package com.weltatix.mobile.ui.youthclub.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.YouthClubPromotionCodeItemBinding
import com.weltatix.mobile.network.responses.model.EarnedYthCoupon
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

/**
 * The host passes in the listener and receives coupon codes to copy and partner URLs to open.
 */
class PromotionCodesAdapter(private val itemClickListener: onItemClickListener) :
    RecyclerView.Adapter<PromotionCodesAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until prepareData is called.
     */
    private var promotionCodeList: List<EarnedYthCoupon> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun prepareData(list: List<EarnedYthCoupon>?) {
        // A null list is treated as empty, which clears every row.
        promotionCodeList = list ?: emptyList()
        // There is no diffing, so each data change rebinds all visible rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (promotionCodeList.isNotNullAndEmpty()) promotionCodeList.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = YouthClubPromotionCodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (promotionCodeList.isNotNullAndEmpty()) {
            val promotionCode = promotionCodeList.get(position)
            holder.binding.apply {

                // Listeners are reattached on every bind because view holders are recycled. Each
                // lambda captures the coupon at this position, so a reused row never reports the
                // previous coupon's code.
                youthClubPromotionTvCouponCode.setOnClickListener {
                    itemClickListener.onCouponCodeCopy(promotionCode?.couponCode.orEmpty())
                }

                youthClubPromotionIvCopy.setOnClickListener {
                    itemClickListener.onCouponCodeCopy(promotionCode?.couponCode.orEmpty())
                }

                youthClubPromotionTvDetail.setOnClickListener {
                    itemClickListener.onPromotionDetail(promotionCode?.partnerWebUrl.orEmpty())
                }

                // Only the card matching the coupon's state gets text. The other card keeps text
                // from an earlier bind, but the visibility toggle below hides it.
                if (promotionCode?.expired.getOrFalse()) {
                    youthClubPromotionExpiredTvBrandName.text = promotionCode?.partnerName
                    youthClubPromotionExpiredTvSubBrandDesc.text =
                        promotionCode?.partnerSubtitle.orEmpty()
                    youthClubPromotionExpiredTvCouponCode.text =
                        promotionCode?.couponCode.orEmpty()
                    youthClubPromotionExpiredTvDate.text =
                        promotionCode?.expireDateLabel.orEmpty()
                } else {
                    youthClubPromotionTvBrandName.text = promotionCode?.partnerName
                    youthClubPromotionTvSubBrandDesc.text =
                        promotionCode?.partnerSubtitle.orEmpty()
                    youthClubPromotionTvCouponCode.text =
                        promotionCode?.couponCode.orEmpty()
                    youthClubPromotionTvDate.text =
                        promotionCode?.expireDateLabel.orEmpty()
                }

                // The two cards are toggled in opposite directions, so exactly one of them shows
                // for each coupon.
                youthClubPromotionExpiredCvMainCard.visibility =
                    if (promotionCode?.expired.getOrFalse()) View.VISIBLE else View.GONE
                youthClubPromotionCvMainCard.visibility =
                    if (promotionCode?.expired.getOrFalse()) View.GONE else View.VISIBLE

                // On Android, setOnClickListener makes a view clickable. These assignments must
                // therefore come after the listeners are set, or expired rows would become
                // tappable again.
                youthClubPromotionTvCouponCode.isClickable =
                    !promotionCode?.expired.getOrFalse()

                youthClubPromotionTvDetail.isClickable =
                    !promotionCode?.expired.getOrFalse()

                youthClubPromotionIvCopy.isClickable =
                    !promotionCode?.expired.getOrFalse()

            }

        }
    }

    class ViewHolder(
        val binding: YouthClubPromotionCodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this. Both callbacks get a string that has passed through orEmpty, never
     * the raw nullable field.
     */
    interface onItemClickListener {
        fun onCouponCodeCopy(couponCode: String)
        fun onPromotionDetail(url: String)
    }

}
