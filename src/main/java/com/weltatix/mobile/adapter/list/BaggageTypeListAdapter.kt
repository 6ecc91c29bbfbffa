/*
 * Shows baggage type models as a single-choice list. The adapter keeps the selected position. Each
 * bind sets the model's selected flag from that position. A tap moves the selection, rebinds the
 * old and new rows, and reports the tapped model through onItemClick.
 */
package com.weltatix.mobile.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemBaggageTypeSelectionBinding
import com.weltatix.mobile.ui.baggage.model.BaggageTypeModel

class BaggageTypeListAdapter(
  list: List<BaggageTypeModel>,
  private var selectedPosition: Int,
  private val onItemClick: (model: BaggageTypeModel) -> Unit
) :
  RecyclerViewBaseAdapter<BaggageTypeModel, BaggageTypeListAdapter.BaggageTypeVM?>(list) {
  
  /**
   * The id is the position itself, so an id names a slot rather than a model and follows whatever
   * sits there.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
  
  override fun getItemLayoutId(position: Int): Int {
    return R.layout.item_baggage_type_selection
  }
  
  override fun getViewHolder(view: View?, position: Int): BaggageTypeVM? {
    return null
  }
  
  override fun getViewHolder(binding: ViewDataBinding, position: Int): BaggageTypeVM {
    return BaggageTypeVM(binding as ItemBaggageTypeSelectionBinding)
  }
  
  override fun isBindingEnable(): Boolean {
    return true
  }
  
  inner class BaggageTypeVM(private val binding: ItemBaggageTypeSelectionBinding) :
    RecyclerViewBaseViewHolder<BaggageTypeModel>(binding) {
    
    
    override fun bind(model: BaggageTypeModel, position: Int) {
      super.bind(model, position)
      
      binding.root.setOnClickListener {
        // Tapping the row that is already selected does nothing, so onItemClick fires only when
        // the selection changes.
        if (selectedPosition != position) {
          // The old row is notified before selectedPosition moves, so it rebinds as unselected.
          // For example, moving from 2 to 5 rebinds rows 2 and 5.
          notifyItemChanged(selectedPosition)
          selectedPosition = position
          notifyItemChanged(selectedPosition)
          onItemClick(model)
        }
      }
      
      // The flag is rewritten on every bind because holders are reused, and a model bound earlier
      // may still carry a stale flag.
      if (selectedPosition == position) {
        model.selected = true
      } else {
        model.selected = false
      }
      
      
      binding.setBaggageModel(model)
    }
    
    
  }
}
