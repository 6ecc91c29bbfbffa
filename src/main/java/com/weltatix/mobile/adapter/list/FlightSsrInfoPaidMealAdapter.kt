/*
 * Renders one row per flight segment for paid meal special service requests, each row holding a
 * nested passenger list whose adapter and controls depend on the segment's layout mode. In EDIT
 * and INFO modes the nested list uses PassengerSsrInfoPaidMealDetailAdapter. Only EDIT shows an
 * edit link, and that link reports the adapter's optionId to the detail listener. Any other mode
 * installs PassengerSsrInfoPaidMealAdapter, which tags its passenger callbacks with the segment's
 * rph and hands them to the segment listener. When the passenger list fails isNotNullAndEmpty, the
 * row shows the model's info message.
 */
package com.weltatix.mobile.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemFlightSsrPaidMealBinding
import com.weltatix.mobile.ui.paidmeal.viewmodel.FlightPaidMealSelectionVM
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

/**
 * optionId is held per adapter, so every row's edit link reports the same value; both listeners
 * are optional, and their callbacks are skipped when null.
 */
class FlightSsrInfoPaidMealAdapter(viewModels: List<FlightPaidMealSelectionVM>,
                                   private var optionId: String? = null,
                                   private val listener: FlightSsrInfoPaidMealAdapterListener? = null,
                                   private val flightSsrInfoPaidMealDetailAdapterListener: FlightSsrInfoPaidMealDetailAdapterListener? = null
) : RecyclerViewBaseAdapter<FlightPaidMealSelectionVM,
        FlightSsrInfoPaidMealAdapter.FlightHolder>(viewModels) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_flight_ssr_paid_meal
    }

    /**
     * The cast throws if the binding is null or was inflated from another layout, so it relies on
     * getItemLayoutId returning item_flight_ssr_paid_meal for every position.
     */
    override fun getViewHolder(binding: ViewDataBinding?, viewType: Int): FlightHolder {
        return FlightHolder(binding as ItemFlightSsrPaidMealBinding)
    }

    /**
     * Returns null; this adapter creates its holders from bindings, as isBindingEnable reports
     * true.
     */
    override fun getViewHolder(view: View?, viewType: Int): FlightHolder? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    inner class FlightHolder(private val binding: ItemFlightSsrPaidMealBinding) :
        RecyclerViewBaseViewHolder<FlightPaidMealSelectionVM>(binding) {

        override fun bind(model: FlightPaidMealSelectionVM, position: Int) {
            super.bind(model, position)

            binding.itemFlightHeader.itemFlightHeaderTvRph.text = model.rph

            // The layout manager is set again on every bind, and nested scrolling is turned off so
            // the inner list does not scroll by itself inside the outer list.
            binding.itemFlightSsrPaidMealRvPassengers.apply {
                layoutManager = RecyclerViewUtil.getLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }

            // Every branch sets the edit link's visibility, because a recycled holder would
            // otherwise keep what an earlier segment set.
            when (model.paidMealLayoutMode) {
                PaidMealLayoutMode.EDIT -> {
                    if (model.passengerPaidMealList.isNotNullAndEmpty()) {
                        binding.itemFlightSsrPaidMealRvPassengers.adapter =
                            PassengerSsrInfoPaidMealDetailAdapter(model.passengerPaidMealList)

                        binding.itemFlightHeader.itemFlightHeaderTvEdit.visible()
                        // The click ignores which row it came from and forwards the adapter-level
                        // optionId.
                        binding.itemFlightHeader.itemFlightHeaderTvEdit.setOnClickListener { onEditClicked(it) }
                    } else {
                        // Clearing the adapter keeps a recycled row from still showing another
                        // segment's passengers.
                        binding.itemFlightSsrPaidMealRvPassengers.adapter = null
                        binding.itemFlightHeader.itemFlightHeaderTvEdit.gone()
                    }
                }

                PaidMealLayoutMode.INFO -> {
                    if (model.passengerPaidMealList.isNotNullAndEmpty()) {
                        binding.itemFlightSsrPaidMealRvPassengers.adapter =
                            PassengerSsrInfoPaidMealDetailAdapter(model.passengerPaidMealList)
                    } else {
                        binding.itemFlightSsrPaidMealRvPassengers.adapter = null
                    }

                    binding.itemFlightHeader.itemFlightHeaderTvEdit.gone()
                }

                else -> {
                    binding.itemFlightHeader.itemFlightHeaderTvEdit.gone()

                    // This branch passes the list without the emptiness check, and each callback
                    // pairs the passenger id with this segment's rph; for example, tapping
                    // passenger "P1" on segment "2" calls
                    // onSelectedPassengerOfThisFlightSegment("2", "P1").
                    binding.itemFlightSsrPaidMealRvPassengers.adapter =
                        PassengerSsrInfoPaidMealAdapter(model.passengerPaidMealList,
                            object : PassengerSsrInfoPaidMealAdapter.PassengerSsrInfoPaidMealAdapterListener{
                                override fun onPassengerSelected(passengerId: String) {
                                    listener?.onSelectedPassengerOfThisFlightSegment(model.rph,passengerId)
                                }

                                override fun onClearSelectedPaidMeal(passengerId: String) {
                                    listener?.onClearPaidMealSelectedPassengerOfThisFlightSegment(model.rph,passengerId)
                                }
                            }
                        )
                }
            }

            // Set Header
            with(binding.itemFlightHeader) {
                // Times are written only when the matching airport code is non-null; a null code
                // clears both the code and time views.
                model.departureAirport?.run {
                    itemFlightHeaderTvDepartureAirportCode.text = this
                    itemFlightHeaderTvDepartureTime.text = model.departureDateTime
                } ?: run {
                    itemFlightHeaderTvDepartureAirportCode.text = null
                    itemFlightHeaderTvDepartureTime.text = null
                }

                model.arrivalAirport?.run {
                    itemFlightHeaderTvArrivalAirportCode.text = this
                    itemFlightHeaderTvArrivalTime.text = model.arrivalDateTime
                } ?: run {
                    itemFlightHeaderTvArrivalAirportCode.text = null
                    itemFlightHeaderTvArrivalTime.text = null
                }

            }

            // This runs after the mode switch, so the info message appears in every mode whenever
            // the list fails isNotNullAndEmpty; in EDIT and INFO the nested adapter is null at
            // that point too.
            if(model.passengerPaidMealList.isNotNullAndEmpty()){
                binding.itemFlightSsrPaidMealTvInfoMessage.gone()
            }else{
                binding.itemFlightSsrPaidMealTvInfoMessage.visible()
                binding.itemFlightSsrPaidMealTvInfoMessage.text = model.infoMessage
            }
        }

        private fun onEditClicked(view: View) {
            flightSsrInfoPaidMealDetailAdapterListener?.onSelectedOption(optionId)
        }
    }

    /**
     * Receives passenger actions from the selection mode, each carrying the rph of the segment it
     * came from.
     */
    interface FlightSsrInfoPaidMealAdapterListener {
        fun onSelectedPassengerOfThisFlightSegment(rph: String, passenger: String)
        fun onClearPaidMealSelectedPassengerOfThisFlightSegment(rph: String, passenger: String)
    }

    /**
     * Receives the edit link click together with the adapter's optionId, which may be null.
     */
    interface FlightSsrInfoPaidMealDetailAdapterListener {
        fun onSelectedOption(optionId: String?)
    }
}
