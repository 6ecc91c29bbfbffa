/*
 * Adapts a list of CompanionOnboardingModel pages to a RecyclerView by inflating
 * item_companion_onboarding for each holder and setting its image resource, title and description
 * from the entry at the bound position. The holder keeps only the root view, so a binding is
 * rebuilt from that view on each bind.
 */
package com.weltatix.mobile.adapter.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemCompanionOnboardingBinding
import com.weltatix.mobile.ui.ife.utils.CompanionOnboardingModel

class CompanionOnboardingPagerAdapter(val list: List<CompanionOnboardingModel>) :
    RecyclerView.Adapter<CompanionOnboardingPagerAdapter.CompanionViewHolder>() {

    /**
     * Every onCreateViewHolder call overwrites this field, so it refers only to the most recently
     * inflated item and is read only inside that method.
     */
    private var binding : ItemCompanionOnboardingBinding? = null

    override fun onBindViewHolder(holder: CompanionViewHolder, position: Int) {
        with(holder.itemCompanionOnboardingBinding) {
            // Use the binding of this holder's view, not the last created one
            val binding = ItemCompanionOnboardingBinding.bind(this)
            binding.itemCompanionOnBoardingImg.setImageResource(list[position].image)
            binding.itemCompanionOnBoardingTitleText.text = list[position].pageTitle
            binding.itemCompanionOnBoardingDescText.text = list[position].pageDesc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanionViewHolder {
        // Inflating with attachToRoot set to false leaves it to the RecyclerView to attach the
        // view, as the adapter contract requires.
        binding = ItemCompanionOnboardingBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_companion_onboarding, parent, false)
        )
        val itemBinding = binding!!.root
        return CompanionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = list.size

    class CompanionViewHolder(val itemCompanionOnboardingBinding: View) :
        RecyclerView.ViewHolder(itemCompanionOnboardingBinding)

}
