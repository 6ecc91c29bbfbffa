/*
 * Shows exactly three card items in a RecyclerView-based pager. Each item is inflated from the
 * big-card binding and bound to the same drawable, without reading the position. The adapter keeps
 * no data, so both the count and the images stay the same for every use.
 */
package com.weltatix.mobile.adapter.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrProgramPartnershipBigCardItemLayoutBinding

class ProgramPartnershipOfferPagerAdapter(val inflater: LayoutInflater) :
    RecyclerView.Adapter<ProgramPartnershipOfferPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FrProgramPartnershipBigCardItemLayoutBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position receives this same image.
        holder.imageView.setImageResource(R.drawable.bigcardtemp)
    }

    /**
     * The count is hard-set to three rather than taken from a list.
     */
    override fun getItemCount() = 3

    /**
     * Keeps the binding's image view so that onBindViewHolder can set it directly.
     */
    class ViewHolder(itemView: FrProgramPartnershipBigCardItemLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val imageView: ImageView = itemView.frProgramPartnershipIvImage
    }
}
