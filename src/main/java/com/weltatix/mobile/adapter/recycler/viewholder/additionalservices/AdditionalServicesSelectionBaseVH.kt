/*
 * Declares an abstract view-holder base that narrows RecyclerViewBaseViewHolder to
 * AdditionalServicesSelectionViewModel models and hands the data binding straight through to it.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionViewModel

abstract class AdditionalServicesSelectionBaseVH<T : AdditionalServicesSelectionViewModel> (binding: ViewDataBinding)
    : RecyclerViewBaseViewHolder<T>(binding)
