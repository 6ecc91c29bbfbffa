/*
 * Adapts a list of additional-service selection models to rows that all use
 * item_additional_services_selection. Data binding is enabled, and every row is bound through
 * AdditionalServicesSelectionVH.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesSelectionBaseVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesSelectionVH
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionViewModel

class AdditionalServicesSelectionAdapter<
        M : AdditionalServicesSelectionViewModel,
        V : AdditionalServicesSelectionBaseVH<M>>(list: List<M>?) :
    RecyclerViewBaseAdapter<M, V>(list) {

    override fun isBindingEnable(): Boolean = true

    @LayoutRes
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_additional_services_selection

    override fun getViewHolder(view: View, viewType: Int): V? = null

    /**
     * Every view type gets the same holder class, cast unchecked to V, so V must be a supertype of
     * AdditionalServicesSelectionVH.
     */
    override fun getViewHolder(binding: ViewDataBinding, viewType: Int): V? =
        AdditionalServicesSelectionVH(binding) as V
}
