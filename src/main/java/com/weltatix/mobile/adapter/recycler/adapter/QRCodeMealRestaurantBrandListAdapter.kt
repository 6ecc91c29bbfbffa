/*
 * Shows a plain list of brand names, one text row per string, built with view binding and no base
 * adapter. A null list yields zero rows.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemRestaurantListBrandItemBinding

class QRCodeMealRestaurantBrandListAdapter(private val restaurantsBrandList: ArrayList<String>?) :
    RecyclerView.Adapter<QRCodeMealRestaurantBrandListAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemRestaurantListBrandItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRestaurantListBrandItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs only for positions below getItemCount, which is 0 for a null list, so get is never
        // reached with a null list here.
        holder.itemBinding.itemRestaurantListTvBrandName.text = restaurantsBrandList?.get(position)
    }

    override fun getItemCount(): Int {
        return restaurantsBrandList?.size ?: 0
    }
}
