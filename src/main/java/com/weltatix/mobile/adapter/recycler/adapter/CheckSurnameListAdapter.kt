/*
 * Shows one editable surname field per CheckSurnameItem and writes each edit straight back into
 * that item's surname. Each holder keeps the watcher it last attached, so a recycled row can
 * detach it before showing a different item.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.databinding.ItemCheckAllPassengerSurnameBinding
import com.weltatix.mobile.ui.reissue.util.model.CheckSurnameItem

class CheckSurnameListAdapter(val items: List<CheckSurnameItem>) : RecyclerView.Adapter<CheckSurnameListAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemCheckAllPassengerSurnameBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the watcher added during the last bind so that the next bind can remove it.
         */
        var surnameWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCheckAllPassengerSurnameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        with(holder.itemBinding) {
            // The old watcher must be removed before setText. Otherwise setText would fire it and
            // write this item's surname into the previously bound item, and watchers would pile up
            // on reused rows.
            holder.surnameWatcher?.let { frCheckAllPassengerEtSurname.removeTextChangedListener(it) }
            frCheckAllPassengerEtSurname.setText(items[position].surname)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Writes into the item at the position captured at bind time, so each
                    // keystroke updates the model held in the list.
                    items[position].surname=editable.toString()
                }
            }
            frCheckAllPassengerEtSurname.addTextChangedListener(watcher)
            holder.surnameWatcher = watcher

        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }
}
