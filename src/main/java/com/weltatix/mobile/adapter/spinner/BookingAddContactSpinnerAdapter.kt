/*
 * Spinner adapter that lists traveler passengers as upper-cased name and surname. It styles the
 * first row, with an arrow and a blueish background, apart from the rest. updateList swaps in a
 * new list and redraws every row, while a null list reports zero items.
 */
package com.weltatix.mobile.adapter.spinner

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.SpinnerItemNormalBlueBackgroundBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.inflate

class BookingAddContactSpinnerAdapter(
    private var list: List<THYTravelerPassenger>?
) : BaseAdapter() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<THYTravelerPassenger>) {
        this.list = newList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list?.size.getOrZero()
    }

    override fun getItem(position: Int): THYTravelerPassenger? {
        // Out-of-range positions yield null, which getView renders as a single space because both
        // name parts fall back to empty strings.
        return list?.getOrNull(position)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view = if (convertView == null) {
            parent.inflate(SpinnerItemNormalBlueBackgroundBinding::inflate)
        } else {
            // Recycled views are assumed to come from this adapter's own inflate, so the non-null
            // assertion and cast throw if any other view is passed in.
            DataBindingUtil.getBinding<ViewDataBinding>(convertView)!! as SpinnerItemNormalBlueBackgroundBinding
        }
        with(view!!) {
            // Position 0 alone gets the arrow and blueish background. Both branches set the arrow
            // and colour explicitly, so a recycled view never keeps the other row's style.
            spinnerAdapterArrowIcon.isVisible = position == 0
            root.setBackgroundColor(
                (if (position == 0) {
                    R.color.blueish.asColor(parent.context)
                } else {
                    R.color.white.asColor(parent.context)
                })
            )
            spinnerAdapterTvText.isAllCaps = true
            spinnerAdapterTvText.text =
                "${item?.name.orEmpty()} ${item?.surname.orEmpty()}"
            return root
        }
    }
}
