/*
 * Draws one row per passenger for a flight's CIP lounge option and reports checkbox changes as a
 * CipSelectionEvent on BusProvider. bind first fills the name and pricing, branching on whether a
 * catalog fare exists. Without one, the row shows a free or unavailable label and hides the
 * checkbox. With one, it shows the base price, a struck-through initial price and the lounge name.
 * bind then restores the checked state and background from isSelectedBefore before attaching the
 * change listener.
 */
package com.weltatix.mobile.adapter.list

import android.graphics.Paint
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.ItemCipInfoBinding
import com.weltatix.mobile.ui.cip.model.CipSelectionEvent
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible

class CIPItemInfoAdapter(viewModels: List<PassengerCipVm>) :
  RecyclerViewBaseAdapter<PassengerCipVm, CIPItemInfoAdapter.CipItemViewHolder?>(viewModels) {
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
  
  override fun getItemLayoutId(position: Int): Int {
    return R.layout.item_cip_info
  }
  
  override fun getViewHolder(view: View?, position: Int): CipItemViewHolder? {
    return null
  }
  
  override fun getViewHolder(binding: ViewDataBinding, position: Int): CipItemViewHolder {
    return CipItemViewHolder(binding as ItemCipInfoBinding)
  }
  
  override fun isBindingEnable(): Boolean {
    return true
  }
  
  inner class CipItemViewHolder(private val binding: ItemCipInfoBinding) :
    RecyclerViewBaseViewHolder<PassengerCipVm>(binding) {
    override fun bind(model: PassengerCipVm, position: Int) {
      super.bind(model, position)
      setPassengerInfo(model)
      setSelectionInfo(model)
    }
    
    private fun setPassengerInfo(vm: PassengerCipVm) {
      binding.let {
        it.itemCipTvNameInitials.text = vm.passengerNameInitials.orEmpty()
        it.itemCipTvPassengerName.text = vm.passengerName.orEmpty()
        
        val isSelectedViaBundle = vm.isSelectedViaBundle
        // The fare counts as missing when either cipLoungeCatalogFare or its fare is null.
        val fareIsNull = vm.cipLoungeCatalogFare?.fare == null
        
        it.itemCipTvPackageIncluded.isVisible = isSelectedViaBundle
        // Price is shown only for passengers who pay for the lounge themselves
        it.itemCipTvCipPrice.isVisible = !isSelectedViaBundle && !fareIsNull
        
        // Example branches: no fare and an infant gives the CIPLoungeFree label; no fare and a
        // non-infant gives LoungeUnableToPurchased; any fare uses the paid layout.
        if (fareIsNull) {
          setupHasNoOfferPassenger(isSelectedViaBundle, vm.isInfant)
        } else {
          setupPaidPassengerType(isSelectedViaBundle, vm)
        }
      }
    }
    
    private fun setSelectionInfo(vm: PassengerCipVm) {
      binding.apply {
        // The old listener is removed first, so setting isChecked for a reused row posts no
        // CipSelectionEvent. Only a user toggle reaches notifySelectionChanged.
        itemCipCbSelect.setOnCheckedChangeListener(null)
        if (vm.isSelectedBefore) {
          itemCipCbSelect.isChecked = true
          itemCipCvPassengerSelection.setBackgroundColor(
            R.color.blue_softest.asColor(itemCipCvPassengerSelection.context)
          )
          
        } else {
          itemCipCbSelect.isChecked = false
          itemCipCvPassengerSelection.setBackgroundColor(
            R.color.white.asColor(itemCipCvPassengerSelection.context)
          )
        }
        // The listener repaints the background at once but does not write vm.isSelectedBefore
        // itself. A later bind restores whatever that field holds.
        itemCipCbSelect.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
          itemCipCvPassengerSelection.setBackgroundColor(
            if (isChecked) R.color.blue_softest.asColor(itemCipCvPassengerSelection.context)
            else R.color.white.asColor(itemCipCvPassengerSelection.context)
          )
          notifySelectionChanged(vm)
        }
      }
    }
    
    /**
     * Fare and segment rph are passed as they are and may be null. Listeners identify the
     * passenger by passengerId.
     */
    private fun notifySelectionChanged(vm: PassengerCipVm) {
      BusProvider.post(
        CipSelectionEvent(
          vm.cipLoungeCatalogFare,
          vm.passengerId,
          vm.segment?.rph
        )
      )
    }
    
    /**
     * Used when no fare exists. The checkbox becomes invisible rather than gone, so its space
     * stays and the row keeps its shape. The price-initial and lounge-name views are removed.
     */
    private fun setupHasNoOfferPassenger(
      isSelectedViaBundle: Boolean,
      isInfant: Boolean
    ) {
      binding.apply {
        itemCipTvNameInitials.background =
          R.drawable.circle_yellow.asDrawable(itemCipTvNameInitials.context)
        itemCipCbSelect.invisible()
        itemCipTvPriceInitial.gone()
        itemCipTvLoungeName.gone()
        // For bundle passengers the label is hidden, and the package-included label from
        // setPassengerInfo stands alone.
        itemCipTvCipPriceFree.isVisible = !isSelectedViaBundle
        itemCipTvCipPriceFree.text =
          if (isInfant) Strings.getString(R.string.CIPLoungeFree) else Strings.getString(R.string.LoungeUnableToPurchased)
      }
    }
    
    private fun setupPaidPassengerType(
      isSelectedViaBundle: Boolean,
      vm: PassengerCipVm
    ) {
      binding.apply {
        itemCipCbSelect.apply {
          // Bundle passengers cannot toggle the lounge; they see the package-included label
          // instead.
          if (!isSelectedViaBundle) {
            this.visible()
          } else {
            this.invisible()
          }
        }
        
        itemCipTvCipPriceFree.gone()
        // fareIsNull was false to reach here, so cipLoungeCatalogFare is non-null and this block
        // always runs.
        vm.cipLoungeCatalogFare?.let {
          itemCipTvCipPrice.text = AncillaryUtil.getBaseFareLine(it.fare)
          // A null initial fare line becomes an empty string, and the view is then hidden. The
          // strike flag is OR'ed in, so binding again keeps it set and never clears it.
          AncillaryUtil.getInitialFareLine(it.fare).orEmpty().apply {
            itemCipTvPriceInitial.isVisible = length > 0
            itemCipTvPriceInitial.text = this
            itemCipTvPriceInitial.paintFlags =
              itemCipTvPriceInitial.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
          }
          // A null or empty lounge name hides the view, so a reused row does not show the previous
          // passenger's name.
          it.loungeName.also { name ->
            if (name.isNotNullAndEmpty()) {
              itemCipTvLoungeName.text = name
              itemCipTvLoungeName.visible()
            } else {
              itemCipTvLoungeName.gone()
            }
          }
        }
      }
    }
  }
}
