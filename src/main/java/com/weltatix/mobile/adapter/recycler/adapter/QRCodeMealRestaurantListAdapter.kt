/*
 * Shows restaurant lines as expandable sections. Each row has a header with the line name and a
 * nested list of that line's court infos, shown through QRCodeMealRestaurantLocationListAdapter.
 * Tapping the header expands or collapses the nested list and rotates the header arrow.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemRestaurantListHeaderItemBinding
import com.weltatix.mobile.network.responses.model.MealQrCodeRestaurantDetails
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Utils

class QRCodeMealRestaurantListAdapter(
    private val restaurantList: ArrayList<MealQrCodeRestaurantDetails>?,
    private val context: Context?
) :
    RecyclerView.Adapter<QRCodeMealRestaurantListAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemRestaurantListHeaderItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRestaurantListHeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reached only when getItemCount is positive, which requires restaurantList to be
        // non-null.
        val restaurantCourtInfos = restaurantList!![position].restaurantCourtInfos
        // A fresh inner adapter is built on every bind, including when a recycled holder is reused
        // for another line.
        val adapter = QRCodeMealRestaurantLocationListAdapter(restaurantCourtInfos, context)

        holder.itemBinding.itemRestaurantListTvHeader.text = restaurantList[position].lineName

        // The layout manager comes from the constructor's context, not from the holder's view.
        // When that context is null, null is assigned.
        holder.itemBinding.itemRestaurantListRvInnerList.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }

        holder.itemBinding.itemRestaurantListRvInnerList.adapter = adapter

        holder.itemBinding.itemRestaurantListClHeader.setOnClickListener {
            // The branch is chosen from the expandable layout's own current state at tap time, not
            // from any stored flag.
            if (holder.itemBinding.itemRestaurantListElAllCategories.isExpanded) {
                holder.itemBinding.itemRestaurantListElAllCategories.collapse()
                Utils.rotateView(holder.itemBinding.itemRestaurantListIvHeader, 180, 360)
            } else {
                holder.itemBinding.itemRestaurantListElAllCategories.expand()
                Utils.rotateView(holder.itemBinding.itemRestaurantListIvHeader, 0, 180)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 for a null list, so no rows are bound.
        return restaurantList?.size ?: 0
    }
}
