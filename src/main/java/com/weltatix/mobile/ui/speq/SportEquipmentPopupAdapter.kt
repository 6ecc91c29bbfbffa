/*
 * Adapts a single-choice list of THYSpeq items. Each bind writes price texts into the model and
 * marks it selected when its position equals selectedPosition. Tapping a different row repaints
 * the old and new rows and reports the new index through onItemClick. Tapping the row that is
 * already selected does nothing.
 */
package com.weltatix.mobile.ui.speq

import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemSportEquipmentBinding
import com.weltatix.mobile.network.responses.model.THYSpeq
import com.weltatix.mobile.util.ancillary.AncillaryUtil

class SportEquipmentPopupAdapter(
    list: List<THYSpeq>?,
    var onItemClick: ((Int) -> Unit)
) : RecyclerViewBaseAdapter<THYSpeq, SportEquipmentPopupAdapter.SportEquipmentSelectionVM>(list) {

    /**
     * Holds -1 until the first tap, meaning no row is selected.
     */
    private var selectedPosition: Int = -1

    override fun getItemLayoutId(type: Int): Int {
        return R.layout.item_sport_equipment
    }

    override fun getViewHolder(
        binding: ViewDataBinding,
        type: Int
    ): SportEquipmentSelectionVM {
        return SportEquipmentSelectionVM(binding as ItemSportEquipmentBinding)
    }

    override fun getViewHolder(view: View?, type: Int): SportEquipmentSelectionVM? {
        return null
    }

    override fun getItemId(position: Int): Long {
        // IDs are the positions themselves, so they stay stable only while the list order does not
        // change.
        return position.toLong()
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    inner class SportEquipmentSelectionVM(private val binding: ItemSportEquipmentBinding) :
        RecyclerViewBaseViewHolder<THYSpeq>(binding) {
        override fun bind(model: THYSpeq, position: Int) {
            super.bind(model, position)
            // The listener captures the position at bind time, so a row that moved without being
            // rebound reports its old index.
            binding.root.setOnClickListener {
                if (selectedPosition != position) {
                    // Both rows are rebound so the previous one shows isSelected false and the new
                    // one true. For example, with row 2 selected, tapping row 5 refreshes rows 2
                    // and 5 and then calls onItemClick(5).
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    onItemClick.invoke(position)
                }
            }
            binding.itemSportEquipmentTvSpeqPriceInitial.paintFlags =
                binding.itemSportEquipmentTvSpeqPriceInitial.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            model.basePriceText = AncillaryUtil.getBaseFareLine(model.fare)
            model.initialPriceText = AncillaryUtil.getInitialFareLine(model.fare)
            // The selection state and price texts are written into the list's own model before it
            // is handed to the layout.
            model.isSelected = (selectedPosition == position)
            binding.speqModel = model
        }

    }
}
