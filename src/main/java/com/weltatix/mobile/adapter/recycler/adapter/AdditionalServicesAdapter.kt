/*
 * Shows a list of additional-service offers, using one row layout and one view holder for each
 * catalog type. getItemViewType turns each item's catalogType into its enum ordinal.
 * getItemLayoutId maps that number to a row layout, and the binding overload of getViewHolder maps
 * it to the matching holder, passing selectListener along. The two ordinal chains must list the
 * same types. A type found in only one of them would end up with a layout but no holder, or a
 * holder but no layout.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesBaeVisaVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesBaggageVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesBaseVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesCipLoungeVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesInsuranceVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesPackageOffersVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesPaidMealVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesPetcVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesReservationVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesSeatVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.AdditionalServicesSpeqVH
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.util.enums.CatalogType

/**
 * selectListener is handed to each holder when the holder is created, so assigning a new listener
 * reaches only holders created after that.
 */
class AdditionalServicesAdapter<M : AdditionalServicesBaseViewModel, V : AdditionalServicesBaseVH<M>>(
    list: List<M>?,
    var selectListener: AdditionalServicesSelectListener
) : RecyclerViewBaseAdapter<M, V>(list) {

    /**
     * Binding is enabled, and only the ViewDataBinding overload of getViewHolder returns holders;
     * the View overload returns null.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        // Ordinals follow the declaration order of CatalogType. Both chains below compare against
        // these same ordinals, so they stay consistent if the enum is reordered. A null item at
        // this position fails on the !! operator.
        return items[position]!!.catalogType.ordinal
    }

    @LayoutRes
    override fun getItemLayoutId(viewType: Int): Int {
        // Ten catalog types have layouts. Any other ordinal yields 0, which is not a layout
        // resource id.
        return if (viewType == CatalogType.SEAT.ordinal) {
            R.layout.list_adapter_additional_services_seat
        } else if (viewType == CatalogType.XBAG.ordinal) {
            R.layout.list_adapter_additional_services_baggage
        } else if (viewType == CatalogType.RESERVATION.ordinal) {
            R.layout.list_adapter_additional_services_reservation
        } else if (viewType == CatalogType.INSURANCE.ordinal) {
            R.layout.list_adapter_additional_services_insurance
        } else if (viewType == CatalogType.PAIDMEAL.ordinal) {
            R.layout.list_adapter_additional_services_paidmeal
        } else if (viewType == CatalogType.BAEVISA.ordinal) {
            R.layout.list_adapter_additional_services_baevisa
        } else if (viewType == CatalogType.PACKAGE.ordinal) {
            R.layout.list_adapter_additional_services_packageoffers
        } else if (viewType == CatalogType.SPEQ.ordinal) {
            R.layout.list_adapter_additional_services_speq
        } else if (viewType == CatalogType.LNG.ordinal) {
            R.layout.list_adapter_additional_services_ciplounge
        } else if (viewType == CatalogType.PETC_AVIH.ordinal) {
            R.layout.list_adapter_additional_services_petc
        } else {
            0
        }
    }

    override fun getViewHolder(binding: ViewDataBinding, viewType: Int): V? {
        // Each holder is cast unchecked to V, so V must be a supertype of every holder class
        // listed here. Unknown view types get null.
        return if (viewType == CatalogType.SEAT.ordinal) {
            AdditionalServicesSeatVH(binding, selectListener) as V
        } else if (viewType == CatalogType.XBAG.ordinal) {
            AdditionalServicesBaggageVH(binding, selectListener) as V
        } else if (viewType == CatalogType.RESERVATION.ordinal) {
            AdditionalServicesReservationVH(binding, selectListener) as V
        } else if (viewType == CatalogType.INSURANCE.ordinal) {
            AdditionalServicesInsuranceVH(binding, selectListener) as V
        } else if (viewType == CatalogType.PAIDMEAL.ordinal) {
            AdditionalServicesPaidMealVH(binding, selectListener) as V
        } else if (viewType == CatalogType.BAEVISA.ordinal) {
            AdditionalServicesBaeVisaVH(binding, selectListener) as V
        } else if (viewType == CatalogType.PACKAGE.ordinal) {
            AdditionalServicesPackageOffersVH(binding, selectListener) as V
        } else if (viewType == CatalogType.SPEQ.ordinal) {
            AdditionalServicesSpeqVH(binding, selectListener) as V
        } else if (viewType == CatalogType.LNG.ordinal) {
            AdditionalServicesCipLoungeVH(binding, selectListener) as V
        } else if (viewType == CatalogType.PETC_AVIH.ordinal) {
            AdditionalServicesPetcVH(binding, selectListener) as V
        } else {
            null
        }
    }

    override fun getViewHolder(view: View, viewType: Int): V? = null

    /**
     * The id is the position itself, so the item at index 3 has id 3. An item's id therefore
     * changes when items before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
