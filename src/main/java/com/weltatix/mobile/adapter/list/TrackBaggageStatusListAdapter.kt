/*
 * Shows one row per passenger from a map of baggage tracking models, and builds a nested list of
 * bag rows each time a row is bound. The constructor copies the map's entries into a list once, so
 * row positions follow the map's iteration order at that moment. Each bind clears the passenger's
 * bag container and inflates one fresh row per bag. A bag's status color string sets its text
 * color and icon tint, and decides whether its info box gets a soft red background.
 */
package com.weltatix.mobile.adapter.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemBaggageRowBinding
import com.weltatix.mobile.databinding.ItemTrackBaggageStatusBinding
import com.weltatix.mobile.ui.baggage.model.PassengerBaggageTrackingModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.extensions.visible

class TrackBaggageStatusListAdapter : RecyclerView.Adapter<TrackBaggageStatusListAdapter.ViewHolder> {
    inner class ViewHolder(val binding: ItemTrackBaggageStatusBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val baggageList: List<Map.Entry<String, PassengerBaggageTrackingModel>>
    private val passengerBaggageList: Map<String, PassengerBaggageTrackingModel>?

    constructor(context: Context, passengerBaggageList: Map<String, PassengerBaggageTrackingModel>?) {
        this.context = context
        this.passengerBaggageList = passengerBaggageList
        /**
         * A null map gives an empty list, so the adapter shows zero rows.
         */
        baggageList =
            passengerBaggageList?.entries?.toList() ?: emptyList()
    }

    private val context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemTrackBaggageStatusBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = baggageList[position]
        holder.binding.itemBaggageStatusTvNameInitials.text = item.value.getFullNameInitials()
        holder.binding.itemBaggageStatusTvName.text = item.value.passengerName
        // The piece count and checked label are shown only when the passenger has bags. Both are
        // hidden explicitly in the else branch so a recycled holder does not keep them from an
        // earlier passenger.
        if (!item.value.baggageList.isEmpty()) {
            holder.binding.itemBaggageStatusTvPiece.visible()
            holder.binding.itemBaggageStatusTvPiece.text = Strings.getString(
                R.string.PieceAnd,
                item.value.baggageList.size.toString()
            )
            holder.binding.itemBaggageStatusTvChecked.visible()
        } else {
            holder.binding.itemBaggageStatusTvPiece.setVisibility(false)
            holder.binding.itemBaggageStatusTvChecked.setVisibility(false)
        }
        // Holders are recycled, so the old bag rows must be removed before adding this passenger's
        // bags. Without this step, rows would pile up across binds.
        holder.binding.itemBaggageStatusLlBaggages.removeAllViews()
        for (bagItem in item.value.baggageList) {
            val binding =
                ItemBaggageRowBinding.inflate(LayoutInflater.from(context))
            binding.itemBaggageRowTvBaggageTag.text = bagItem.fullBagNumber
            binding.itemBaggageRowTvBaggageStatus.text = bagItem.bagStatus
            binding.itemBaggageRowTvBaggageStatus.setTextColor(Color.parseColor(bagItem.bagStatusColor))
            ImageViewCompat.setImageTintList(
                binding.itemBaggageRowIvStatus,
                ColorStateList.valueOf(Color.parseColor(bagItem.bagStatusColor))
            )
            holder.binding.itemBaggageStatusLlBaggages.addView(binding.root)
            // The parsed status color is compared with the red color resource. Each bag row is
            // freshly inflated, so rows that are not red keep the layout's default background
            // without needing a reset.
            if (Color.parseColor(bagItem.bagStatusColor) == context.getColor(R.color.red)) {
                binding.itemBaggageRowClStatusInfo.setBackgroundColor(
                    R.color.red_soft_lighter.asColor(
                        context
                    )
                )
            }
            // The info box is shown only when the status description is neither null nor empty.
            binding.itemBaggageRowClStatusInfo.setVisibility(
                bagItem.bagStatusDescription.isNotNullAndEmpty()
            )
            binding.itemBaggageRowTvStatusInfo.text = StringsUtil.getHtmlText(bagItem.bagStatusDescription)
            // The description is rendered from HTML, and this movement method makes any links in
            // it tappable.
            binding.itemBaggageRowTvStatusInfo.movementMethod = LinkMovementMethod.getInstance()
            binding.itemBaggageRowTvStatusInfo.isClickable = true
        }
    }

    override fun getItemCount(): Int {
        return baggageList.size
    }
}
