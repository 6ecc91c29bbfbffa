/*
 * Row holder that keeps its add-passenger-type view binding public so callers reach the row's
 * views.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemAddPassengerTypeBinding

class ViewHolderForApplicableDiscountedType(val itemBinding: ItemAddPassengerTypeBinding) : RecyclerView.ViewHolder(itemBinding.root)
