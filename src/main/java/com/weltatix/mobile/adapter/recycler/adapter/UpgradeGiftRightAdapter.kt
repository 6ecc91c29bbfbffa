/*
 * Shows coupon entries in a RecyclerView, one row each, with expiry date, tier period, remaining
 * and used values in four text views. onCreateViewHolder inflates the row layout and wraps its
 * root in a ViewHolder. onBindViewHolder then binds that holder's own view and passes it, with the
 * entry at that position, to bindView.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemUpgradeGiftRightBinding
import com.weltatix.mobile.network.responses.model.THYCouponInfo

class UpgradeGiftRightAdapter(
    private val context: Context,
    private val couponList: ArrayList<THYCouponInfo>?
) :
    RecyclerView.Adapter<UpgradeGiftRightAdapter.ViewHolder?>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mContext: Context
        var end: TextView? = null
        var period: TextView? = null
        var remain: TextView? = null
        var used: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
            mContext = itemView.context
        }

        /**
         * Writes the four coupon fields into the given binding's text views; a null item or null
         * field leaves that text empty.
         */
        fun bindView(item: THYCouponInfo?, binding: ItemUpgradeGiftRightBinding) {
            binding.itemUpgradeGiftRightTvEnd.text = item?.expiryDate
            binding.itemUpgradeGiftRightTvPeriod.text = item?.tierPeriod
            binding.itemUpgradeGiftRightTvRemain.text = item?.remaining
            binding.itemUpgradeGiftRightTvUsed.text = item?.used

        }

    }

    /**
     * Reassigned on every inflation, so it only refers to the latest row created, not to any
     * particular bound row.
     */
    private var binding: ItemUpgradeGiftRightBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemUpgradeGiftRightBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_upgrade_gift_right,
                parent, false
            )
        )
        return ViewHolder(binding!!.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = couponList?.get(position)
        // Bind to the holder's own view, not the most recently inflated one
        holder.bindView(item, ItemUpgradeGiftRightBinding.bind(holder.itemView))
    }

    override fun getItemCount(): Int {
        // A null list makes this throw, so the adapter needs a list, even an empty one.
        return couponList!!.size
    }
}
