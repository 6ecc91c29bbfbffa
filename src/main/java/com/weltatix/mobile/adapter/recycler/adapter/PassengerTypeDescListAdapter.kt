/*
 * Shows a nullable list of strings as a vertical RecyclerView list, one inflated row per string,
 * with the string as the row's name text. Each ViewHolder keeps its view binding, so
 * onBindViewHolder can set the text for a position without looking the view up again.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemPassengerTypeDescBinding
import com.weltatix.mobile.util.extensions.getOrZero

class PassengerTypeDescListAdapter constructor(private val typeDescList: ArrayList<String>?) :
    RecyclerView.Adapter<PassengerTypeDescListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPassengerTypeDescBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemBinding.itemPassengerTypeTvName.text = typeDescList?.get(position)
    }

    override fun getItemCount(): Int {
        // The size is read with a safe call, so a null list passes a null size on to getOrZero
        // instead of failing here.
        return typeDescList?.size.getOrZero()
    }

    class ViewHolder constructor(val itemBinding: ItemPassengerTypeDescBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
