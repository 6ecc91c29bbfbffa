/*
 * Shows a fixed number of partnership member rows from one inflated layout and binds no data to
 * them. The only per-row work is wiring the root view's click to the listener given in the
 * constructor, which receives the row position.
 */
package com.weltatix.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.databinding.FrProgramPartnershipMemberItemBinding

class ProgramPartnershipPartnershipsMemberAdapter(
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ProgramPartnershipPartnershipsMemberAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FrProgramPartnershipMemberItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // Always ten rows, since no list backs this adapter.
        return 10
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener is replaced on each bind, so a recycled row reports the position it
        // was last bound to.
        holder.clRoot.setOnClickListener { itemClickListener.onItemClick(position) }
    }

    class ViewHolder(val binding: FrProgramPartnershipMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val clRoot: ConstraintLayout

        init {
            clRoot = binding.frProgramPartnershipClRoot
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
