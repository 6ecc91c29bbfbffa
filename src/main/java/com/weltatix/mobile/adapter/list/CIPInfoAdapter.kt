/*
 * Binds one card for each flight's CIP lounge view model. A card holds a flight header with date
 * and ports, a lounge name, a terms-and-conditions link, and a nested passenger list drawn by
 * CIPItemInfoAdapter. User actions are not handled here; they are posted on BusProvider instead.
 * The terms link posts a TermsConditionEvent, and the info icon posts an InfoClickedEvent carrying
 * the option id. Each bind rebuilds the link text and the nested adapter from the model, so no
 * state carries over between binds.
 */
package com.weltatix.mobile.adapter.list

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.ItemCipBinding
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent
import com.weltatix.mobile.ui.common.viewmodel.PortViewModel
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.TermsConditionEvent
import com.weltatix.mobile.util.cip.viewmodel.FlightCipSelectionVm
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

class CIPInfoAdapter(viewModels: List<FlightCipSelectionVm>) :
  RecyclerViewBaseAdapter<FlightCipSelectionVm, CIPInfoAdapter.FlightHolderVM?>(viewModels) {
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }
  
  override fun getItemLayoutId(position: Int): Int {
    return R.layout.item_cip
  }
  
  override fun getViewHolder(view: View?, position: Int): FlightHolderVM? {
    return null
  }
  
  override fun getViewHolder(binding: ViewDataBinding, position: Int): FlightHolderVM {
    return FlightHolderVM(binding as ItemCipBinding)
  }
  
  override fun isBindingEnable(): Boolean {
    return true
  }
  
  inner class FlightHolderVM(private val binding: ItemCipBinding) :
    RecyclerViewBaseViewHolder<FlightCipSelectionVm>(binding) {
    override fun bind(model: FlightCipSelectionVm, position: Int) {
      super.bind(model, position)
      
      binding.apply {
        
        // The header container and the warning both follow showFlightHeader, so they are always
        // shown or hidden together.
        itemCipReservedFlight.itemFlightSsrCvFlightContainer.isVisible = model.showFlightHeader
        itemFlightSsrLlWarning.isVisible = model.showFlightHeader
        itemFlightSsrTvTermsCondition.apply {
          // Handed to SpannableTextUtil as the link action. It resolves the title resource id to
          // text before posting, so listeners receive a ready title string along with the url.
          val onTermsClick: (String?, Int) -> Unit = { url: String?, titleRes: Int ->
            BusProvider.post(
              TermsConditionEvent(
                url,
                Strings.getString(titleRes)
              )
            )
          }
          // Without LinkMovementMethod, clickable spans in a TextView do not receive taps, and the
          // terms link would be inert.
          movementMethod = LinkMovementMethod.getInstance()
          text = SpannableTextUtil.getSpannableString(
            onTermsClick,
            Strings.getString(R.string.CIPLoungePurchaseDesc),
            Strings.getString(R.string.CIPLoungeTermsAndConditionsTitle),
            "CipLoungeTermsAndConditions",
            R.string.CIPLoungeTermsAndConditionsTitle
          )
        }
        
        // The lounge name label is visible only when the passenger list has entries.
        itemDeparturePortNameTt.isVisible = model.passengerCip.isNotNullAndEmpty()
        itemCipReservedFlight.apply {
          this.itemReservedFlightTfDvFlightDate.setCalendar(model.flightDate)
          itemReservedFlightPortItems.setPortViewModel(
            PortViewModel(
              model.departurePort?.code.orEmpty(),
              model.departurePort?.name.orEmpty(),
              model.arrivalPort?.code.orEmpty(),
              model.arrivalPort?.name.orEmpty()
            )
          )
        }
        // Only the first passenger's lounge name is shown. If that passenger's fare is null, the
        // text becomes null. When the list is empty, the old text is left in place but the view is
        // hidden.
        if (model.passengerCip.isNotNullAndEmpty()) {
          itemDeparturePortNameTt.text = model.passengerCip?.firstOrNull()?.cipLoungeCatalogFare?.loungeName
        }
        // Nested passenger list. Nested scrolling is off so that scrolling is left to the outer
        // list. A null passenger list becomes an empty one, which shows no rows.
        itemFlightSsrRvPassengers.apply {
          layoutManager = RecyclerViewUtil.getLayoutManager(context)
          setHasFixedSize(true)
          isNestedScrollingEnabled = false
          // A fresh adapter is created on every bind, so passenger rows always reflect the current
          // model.
          adapter = CIPItemInfoAdapter(model.passengerCip.orEmpty())
        }
        
        itemCipReservedFlight.itemReservedFlightIvInfo.setOnClickListener {
          BusProvider.post(InfoClickedEvent(model.optionId))
        }
      }
    }
    
  }
  
  
}
