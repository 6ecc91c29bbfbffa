/*
 * Lists restaurant courts, each row showing the court's name above a nested RecyclerView of that
 * court's restaurants. The nested list is driven by a QRCodeMealRestaurantBrandListAdapter. A new
 * inner adapter is built on every bind from the row's restaurantList, so a recycled row drops the
 * previous court's restaurants.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemRestaurantListInnerItemBinding
import com.weltatix.mobile.network.responses.model.RestaurantCourtInfo
import com.weltatix.mobile.util.RecyclerViewUtil
import java.util.ArrayList

class QRCodeMealRestaurantLocationListAdapter(private val locationCategories: ArrayList<RestaurantCourtInfo>?,
                                              private val context: Context?) : RecyclerView.Adapter<QRCodeMealRestaurantLocationListAdapter.ViewHolder>(){

    class ViewHolder(val itemBinding: ItemRestaurantListInnerItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRestaurantListInnerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is indexed by position and read through safe calls, so a null court name leaves
        // the label text null rather than throwing.
        holder.itemBinding.itemRestaurantListTvBrandLocation.text = locationCategories?.get(position)?.courtName
        val restaurantList = locationCategories?.get(position)?.restaurantList
        // The restaurant list may be null here, and it is handed to the inner adapter as it is.
        val restaurantBrandListAdapter = QRCodeMealRestaurantBrandListAdapter(restaurantList)
        // With a null context the nested list gets a null layout manager, and RecyclerView lays
        // out no rows without one.
        holder.itemBinding.itemOthelloRestaurantListRvBrandList.layoutManager = context?.let { RecyclerViewUtil.getLayoutManager(it) }
        holder.itemBinding.itemOthelloRestaurantListRvBrandList.adapter= restaurantBrandListAdapter
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return locationCategories?.size ?: 0
    }
}
