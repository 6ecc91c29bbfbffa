/*
 * Lists a passenger's EMD detail entries, binding each entry as the row's model and picking a
 * service icon from its type string. The icon lookup reads the type back from the binding, so the
 * model has to be assigned first within each bind. Types with no matching icon leave the image
 * view empty.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemPassengerAdditionalServicesDetailBinding
import com.weltatix.mobile.network.responses.model.PassengerEmdListDetailInfo
import com.weltatix.mobile.util.extensions.inflate
import com.weltatix.mobile.util.payment.SsrType

class ReceiptRequestPassengerEmdDetailsAdapter(private val emdDetailList: List<PassengerEmdListDetailInfo>):
    RecyclerView.Adapter<ReceiptRequestPassengerEmdDetailsAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemPassengerAdditionalServicesDetailBinding):
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(ItemPassengerAdditionalServicesDetailBinding::inflate))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must precede the icon lookup, which reads type from this model; binding first would
        // show the previous row's icon on a recycled holder.
        holder.itemBinding.passengerEmdListModel = emdDetailList[position]
        val serviceIcon =
            getAdditionalServiceResourcesBySsrType(holder.itemBinding.passengerEmdListModel?.type)

        // With no icon for the type, the image view is cleared so it does not keep whatever
        // image it already had.
        serviceIcon?.let {
            holder.itemBinding.itemPassengerAdditionalDetailIvService.setImageResource(it)
        } ?: holder.itemBinding.itemPassengerAdditionalDetailIvService.setImageDrawable(null)
    }

    override fun getItemCount(): Int {
        // The list is non-null, so an empty list simply shows no rows.
        return emdDetailList.size
    }

    /**
     * Maps a type string to a drawable by exact, case-sensitive equality with SsrType enum names.
     * For example, "SEAT" gives ic_receipt_seat, while "seat", null or any unlisted type falls to
     * the else branch and gives null.
     */
    private fun getAdditionalServiceResourcesBySsrType(type: String?): Int? {
        return when (type) {
            SsrType.SEAT.name -> R.drawable.ic_receipt_seat
            SsrType.EXTRA_BAGGAGE.name -> R.drawable.ic_receipt_baggage
            SsrType.CIP_LOUNGE.name -> R.drawable.ic_receipt_cip
            SsrType.PETC_AVIH.name -> R.drawable.ic_receipt_petc
            SsrType.SPORTS_EQUIPMENT.name -> R.drawable.ic_receipt_speq
            else -> {null}
        }
    }
}
