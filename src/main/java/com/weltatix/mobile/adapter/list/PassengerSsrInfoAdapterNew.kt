/*
 * Shows a list of per-passenger baggage view models in one of three row kinds, chosen per position
 * from the constructor flags and each item's overweight state. The list is held by a ListAdapter,
 * which compares old and new lists with PassengerSsrInfoDiffCallback. getItemViewType returns an
 * enum ordinal, onCreateViewHolder turns that ordinal into a holder, and onBindViewHolder picks
 * the bind call by the holder's type.
 */
package com.weltatix.mobile.adapter.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemBaggageTypeInfoBinding
import com.weltatix.mobile.databinding.ItemExtraBaggageInfoBinding
import com.weltatix.mobile.databinding.ItemOverWeightSelectionBinding
import com.weltatix.mobile.network.responses.model.BaggageParameters
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.inflate

class PassengerSsrInfoAdapterNew(
    private val isShowOnlySelected: Boolean,
    private val baggageParameters: BaggageParameters?,
    private val showOnlyHeader: Boolean,
    private val isAccessibilityFlow: Boolean,
) : ListAdapter<PassengerExtraBaggageVM, RecyclerView.ViewHolder>(PassengerSsrInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than OVER_WEIGHT or EXTRA_BAGGAGE, which in practice is
        // BAGGAGE_HEADER, falls through to the baggage-type holder.
        return if (viewType == BaggageHolderTypes.OVER_WEIGHT.ordinal) {
            val mBinding = parent.inflate(ItemOverWeightSelectionBinding::inflate)
            PassengerSsrInfoOverWeightViewHolder(mBinding, showOnlyHeader, baggageParameters)
        } else if (viewType == BaggageHolderTypes.EXTRA_BAGGAGE.ordinal) {
            val mBinding = parent.inflate(ItemExtraBaggageInfoBinding::inflate)
            // The extra-baggage holder gets a callback that calls notifyItemChanged for a given
            // adapter position, so it can have its own row bound again.
            PassengerSsrInfoBaggageViewHolder(
                mBinding, { adapterPosition: Int ->
                    notifyItemChanged(adapterPosition)
                }, isShowOnlySelected, baggageParameters, showOnlyHeader
            )

        } else {
            val mBinding = parent.inflate(ItemBaggageTypeInfoBinding::inflate)
            PassengerSsrInfoBaggageTypeViewHolder(mBinding, baggageParameters, isAccessibilityFlow)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertions rely on getItem returning an item for every position the
        // RecyclerView binds.
        val baggageItemVM: PassengerExtraBaggageVM? = getItem(position)
        if (holder is PassengerSsrInfoOverWeightViewHolder) {
            holder.bind(baggageItemVM!!)
        } else if (holder is PassengerSsrInfoBaggageViewHolder) {
            holder.bind(baggageItemVM!!, position)
        } else if (holder is PassengerSsrInfoBaggageTypeViewHolder) {
            holder.bind(baggageItemVM!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // When showOnlyHeader is true, every row is a header row, whatever its overweight state.
        return if (showOnlyHeader) {
            BaggageHolderTypes.BAGGAGE_HEADER.ordinal
        } else {
            (if (getItem(position).isOverWeight.getOrFalse()) BaggageHolderTypes.OVER_WEIGHT
            else BaggageHolderTypes.EXTRA_BAGGAGE).ordinal
        }

    }

    override fun getItemId(position: Int): Long {
        // Ids are the position, so they follow where a row sits, not which item it shows.
        return position.toLong()
    }
}
