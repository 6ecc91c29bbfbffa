/*
 * Lists airports as rows, each showing a name, the airport code with its city, and an optional
 * image, and reports taps on a row to a click listener that may be unset. onBindViewHolder passes
 * each model to its holder's bind, which fills the views and installs a click handler for that
 * model. The holder is an inner class, so it reads the adapter's mListener at the moment of the
 * tap.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.databinding.ItemAirportMapBinding
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class AirportMapAdapter(private val dataList: List<AirportMapModel>) :
    RecyclerView.Adapter<AirportMapAdapter.AirportMapVH>() {

    interface OnItemClickListener {
        fun onItemClick(airportMapModel: AirportMapModel)
    }

    /**
     * Null until setOnItemClickListener is called, and taps before that are ignored by the safe
     * call.
     */
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirportMapVH {
        val binding = ItemAirportMapBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AirportMapVH(binding)
    }

    override fun onBindViewHolder(holder: AirportMapVH, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    inner class AirportMapVH(private val itemBinding: ItemAirportMapBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(airportMapModel: AirportMapModel) {
            itemBinding.let {
                it.airportTitle.text = airportMapModel.airportName
                // The code and city are joined with " - ", so code "ABC" and city "X" give "ABC -
                // X".
                it.airportCode.text =
                    airportMapModel.airportCode + " - " + airportMapModel.airportCity
                // An image load starts only when the model has a URL.
                if (airportMapModel.airportImageUrl.isNotNullAndEmpty()) {
                    ImageUrlUtil.loadImageIntoView(
                        itemBinding.root.context,
                        it.airportImage,
                        airportMapModel.airportImageUrl
                    )
                }
            }

            //Click Listener
            clickListener(airportMapModel)
        }

        private fun clickListener(model: AirportMapModel) {
            // The handler is installed again on every bind, so a recycled row reports the model it
            // now shows rather than the one it first displayed.
            itemBinding.root.setOnClickListener {
                mListener?.onItemClick(model)
            }
        }
    }
}
