package com.weltatix.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrProgramPartnershipCardItemLayoutBinding

/**
 * The other offers of the program partnership screen: a fixed set of three cards, each bound to
 * the same picture, like the big-brand pager beside it.
 */
class ProgramPartnerShipOtherOffersAdapter :
    RecyclerView.Adapter<ProgramPartnerShipOtherOffersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FrProgramPartnershipCardItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(R.drawable.bigcardtemp)
    }

    override fun getItemCount() = 3

    class ViewHolder(itemView: FrProgramPartnershipCardItemLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val imageView: ImageView = itemView.frProgramPartnershipIvImage
    }
}
