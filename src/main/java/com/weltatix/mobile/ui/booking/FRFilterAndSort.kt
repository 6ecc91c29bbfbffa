/*
 * Shows a dialog for choosing how to sort and filter flights, and publishes the user's choices.
 * The view model is created in onCreate and given the fragment arguments that newInstance packed.
 * onDialogViewCreated then copies the view model's sortAndFilterSelectionEvent into the
 * checkboxes, the two hour seek bars and the port labels. The seek-bar listeners write departure
 * and arrival hours straight into that same event while the user drags. Apply passes every
 * checkbox state to the view model, posts the event on BusProvider and closes the dialog.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrBookingFilterAndSortBinding
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.enums.BrandListType
import com.weltatix.mobile.ui.booking.util.enums.FilterListType
import com.weltatix.mobile.ui.booking.util.enums.FlightByAirlineType
import com.weltatix.mobile.ui.booking.util.enums.SortListType
import com.weltatix.mobile.ui.booking.util.model.FilterTime
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent
import com.weltatix.mobile.ui.booking.viewmodel.FRFilterAndSortViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRFilterAndSortViewModelFactory
import com.weltatix.mobile.util.Utils

import java.util.ArrayList
import java.util.Locale

class FRFilterAndSort : BindableBaseDialogFragment<FrBookingFilterAndSortBinding>() {

    /**
     * Set in onCreate, so it exists before onDialogViewCreated and every listener read it.
     */
    private lateinit var viewModel: FRFilterAndSortViewModel

    companion object {
        /**
         * Bundle keys under which newInstance stores its four arguments; onCreate hands the whole
         * bundle to the view model.
         */
        const val BUNDLE_TAG_SELECTED_FILTER = "keySelectedFilter"
        const val BUNDLE_TAG_DEPARTURE_PORT = "keyDeparturePort"
        const val BUNDLE_TAG_ARRIVAL_PORT = "keyArrivalPort"
        const val BUNDLE_TAG_SHOW_STOPS = "keyShowStops"

        @JvmStatic
        fun newInstance(
            selectedFilter: SortAndFilterSelectionEvent?,
            arrivalPort: THYPort?,
            departurePort: THYPort?,
            showStops: Boolean
        ): FRFilterAndSort {

            // Takes arrivalPort before departurePort, unlike the order the keys are declared in;
            // callers must pass them in this order.
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_TAG_SELECTED_FILTER, selectedFilter)
            bundle.putSerializable(BUNDLE_TAG_ARRIVAL_PORT, arrivalPort)
            bundle.putSerializable(BUNDLE_TAG_DEPARTURE_PORT, departurePort)
            bundle.putBoolean(BUNDLE_TAG_SHOW_STOPS, showStops)

            return FRFilterAndSort().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewModel()
        // Must run before the view is built, because onDialogViewCreated reads showNumberOfStops,
        // both ports and the selection event from the view model.
        viewModel.handleArguments(arguments)
    }

    override fun onDialogViewCreated() {
        Utils.setViewVisibility(binding.frBookingLlStops, viewModel.showNumberOfStops)
        setPorts(viewModel.arrivalPort, viewModel.departurePort)
        handleClickListeners()
        setUiForSortListType(viewModel.sortAndFilterSelectionEvent.sortListType)
        setUiForFilterListType(viewModel.sortAndFilterSelectionEvent.filterListTypes)
        setUiForAirlineTypes(viewModel.sortAndFilterSelectionEvent.flightByAirlineTypes)
        setUiForAirlineType(viewModel.sortAndFilterSelectionEvent.flightByAirlineType)
        // Each restore step only sets boxes to checked and never clears one, so the dialog shows
        // the union of every saved value.
        setUiForDepartureDate()
        setUiForArrivalTime()
        setUiForBrandListTypes(viewModel.sortAndFilterSelectionEvent.brandListTypes)
        // Listeners are attached last, so the progress set while restoring the saved hours fires
        // no callback and does not rewrite the event's times.
        setupSeekBar()
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_booking_filter_and_sort
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            FRFilterAndSortViewModelFactory()
        )[FRFilterAndSortViewModel::class.java]
    }

    private fun setupSeekBar() {
        with(binding) {
            frFilterAndSortSeekBarDepart.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    onDepartureSeekBarChanged(progress, seekBar)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })

            // The arrival bar is mirrored so that it fills from the right (latest hour).
            frFilterAndSortSeekBarArrive.rotation = 180f;
            frFilterAndSortSeekBarArrive.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    onArrivalSeekBarChanged(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })
        }

    }

    /**
     * Gives the six sort boxes single-choice behaviour: every argument defaults to false, so
     * naming one box unchecks the other five.
     */
    private fun setSortByCheck(
        arrive: Boolean = false,
        depart: Boolean = false,
        price: Boolean = false,
        duration: Boolean = false,
        stops: Boolean = false,
        recommended: Boolean = false
    ) {
        with(binding) {
            frBookingCbArrive.isChecked = arrive
            frBookingCbDepart.isChecked = depart
            frBookingCbPrice.isChecked = price
            frBookingCbDuration.isChecked = duration
            frBookingCbStops.isChecked = stops
            frBookingCbRecommended.isChecked = recommended
        }

    }

    /**
     * Clicking a sort box checks only that box. For example, a click on price calls
     * setSortByCheck(price = true), which clears arrive, depart, duration, stops and recommended.
     */
    private fun handleClickListeners() {
        with(binding) {
            frBookingCbArrive.setOnClickListener {
                setSortByCheck(arrive = true)
            }

            frBookingCbDepart.setOnClickListener {
                setSortByCheck(depart = true)
            }
            frBookingCbPrice.setOnClickListener {
                setSortByCheck(price = true)
            }
            frBookingCbDuration.setOnClickListener {
                setSortByCheck(duration = true)
            }
            frBookingCbStops.setOnClickListener {
                setSortByCheck(stops = true)
            }

            frBookingCbRecommended.setOnClickListener {
                setSortByCheck(recommended = true)
            }

            frFilterAndSortIvClose.setOnClickListener {
                dismiss()
            }

            // Close dismisses without posting, so any hour changes already written to the event by
            // the seek bars are not sent.
            frFilterAndSortBtnApply.setOnClickListener { clickButtonApply() }
        }
    }

    private fun clickButtonApply() {
        // Sends the six sort boxes, the three stop boxes, the three airline boxes and the
        // flexible-brands box, in that order.
        viewModel.clickButtonApply(
            binding.frBookingCbArrive.isChecked,
            binding.frBookingCbDepart.isChecked,
            binding.frBookingCbPrice.isChecked,
            binding.frBookingCbDuration.isChecked,
            binding.frBookingCbStops.isChecked,
            binding.frBookingCbRecommended.isChecked,
            binding.frFilterAndSortCbDirect.isChecked,
            binding.frFilterAndSortCbStopOne.isChecked,
            binding.frFilterAndSortCbStopTwo.isChecked,
            binding.frFilterAndSortCbThy.isChecked,
            binding.frFilterAndSortCbAnadolu.isChecked,
            binding.frFilterAndSortCbOther.isChecked,
            binding.frFilterAndSortCbFlexibleBrands.isChecked,
        )

        // Posted after the view model has the checkbox states. The seek-bar hours were already
        // written into this same event object by the listeners.
        BusProvider.post(viewModel.sortAndFilterSelectionEvent)
        dismiss()
    }

    private fun setPorts(arrival: THYPort?, departure: THYPort?) {
        // With no departure port, neither label is changed. With a departure port but no arrival
        // port, the arrival label is hidden.
        if (departure != null) {
            if (arrival == null) {
                binding.frBookingFilterAndSortTvDeparture.text =
                    getStrings(R.string.DepartFrom) + " " + departure.city.cityName
                binding.frBookingFilterAndSortTvArrive.visibility = View.GONE
            } else {
                binding.frBookingFilterAndSortTvArrive.visibility = View.VISIBLE

                binding.frBookingFilterAndSortTvDeparture.text =
                    getStrings(R.string.DepartFrom) + " " + departure.city.cityName
                binding.frBookingFilterAndSortTvArrive.text =
                    getStrings(R.string.ArriveFrom) + " " + arrival.city.cityName
            }

        }
    }

    private fun setUiForSortListType(sortListType: SortListType?) {
        // Only checks the matching box. Because restoring sets isChecked directly, the click
        // listeners, and so setSortByCheck, do not run.
        if (sortListType != null) {
            when (sortListType) {
                SortListType.ARRIVE -> binding.frBookingCbArrive.isChecked = true
                SortListType.DEPART -> binding.frBookingCbDepart.isChecked = true
                SortListType.DURATION -> binding.frBookingCbDuration.isChecked = true
                SortListType.PRICE -> binding.frBookingCbPrice.isChecked = true
                SortListType.STOPS -> binding.frBookingCbStops.isChecked = true
                SortListType.RECOMMENDED -> binding.frBookingCbRecommended.isChecked = true
                else -> {}
            }
        }
    }

    private fun setUiForFilterListType(filterListTypes: ArrayList<FilterListType>?) {
        if (filterListTypes != null) {
            // Several stop filters can be saved, so each one found checks its own box.
            for (filterListType in filterListTypes) {
                when (filterListType) {
                    FilterListType.DIRECT -> binding.frFilterAndSortCbDirect.isChecked = true
                    FilterListType.ONESTOP -> binding.frFilterAndSortCbStopOne.isChecked = true
                    FilterListType.TWOSTOP -> binding.frFilterAndSortCbStopTwo.isChecked = true
                    else -> {}
                }
            }
        }
    }

    private fun setUiForAirlineTypes(airlineListTypes: ArrayList<FlightByAirlineType>?) {
        if (airlineListTypes != null) {
            for (type in airlineListTypes) {
                setUiForAirlineType(type)
            }
        }
    }

    private fun setUiForAirlineType(airlineType: FlightByAirlineType?) {
        if (airlineType != null) {
            when (airlineType) {
                FlightByAirlineType.THY -> binding.frFilterAndSortCbThy.isChecked = true
                FlightByAirlineType.AJET -> binding.frFilterAndSortCbAnadolu.isChecked = true
                FlightByAirlineType.OTHER -> binding.frFilterAndSortCbOther.isChecked = true
                else -> {}
            }
        }
    }

    private fun setUiForDepartureDate() {
        // The elvis branch runs only when departureTime itself is null. A non-null time with a
        // null hour leaves the label as the layout defines it.
        viewModel.sortAndFilterSelectionEvent.departureTime?.apply {
            if (hour != null) {
                with(binding.frFilterAndSortSeekBarDepart) {
                    // The departure bar is not rotated, so its progress equals the hour directly.
                    progress = hour!!.toInt()
                }
                binding.frFilterAndSortTvSeekDepart.text =
                    getStrings(R.string.After) + " " + hour + ":00"
            }
        }
            ?: run {
                binding.frFilterAndSortTvSeekDepart.text =
                    getStrings(R.string.After) + " 00:00"
            }
    }

    private fun setUiForArrivalTime() {
        viewModel.sortAndFilterSelectionEvent.arrivalTime?.apply {
            if (hour != null) {
                with(binding.frFilterAndSortSeekBarArrive) {
                    // Inverts the hour for the rotated bar. For example, with a max of 24, hour 18
                    // gives progress 6.
                    progress = max - hour!!.toInt()
                }

                binding.frFilterAndSortTvSeekArrive.text =
                    getStrings(R.string.Before) + " " + hour + ":00"
            }
        }
            ?: run {
                binding.frFilterAndSortTvSeekArrive.text =
                    getStrings(R.string.Before) + " " + 24 + ":00"
            }
    }

    private fun setUiForBrandListTypes(brandListTypes: ArrayList<BrandListType>?) {
        if (brandListTypes != null) {
            for (type in brandListTypes) {
                when (type) {
                    // Either FX or BB maps to the single flexible-brands box.
                    BrandListType.FX, BrandListType.BB -> binding.frFilterAndSortCbFlexibleBrands.isChecked =
                        true
                    else -> {}
                }
            }
        }

    }

    private fun onArrivalSeekBarChanged(progress: Int) {
        // Turns rotated progress back into an hour. For example, with a max of 24, progress 10
        // gives hour 14.
        val finalHour = binding.frFilterAndSortSeekBarArrive.max - progress
        // The stored hour is zero-padded (for example "07"), while the label below shows the
        // unpadded number (for example "7:00").
        val filterTime = FilterTime(String.format(Locale.US, "%02d", finalHour), "00")

        // Progress 0 is the bar's latest hour, so the arrival limit is cleared instead of stored.
        if (progress == 0) {
            viewModel.sortAndFilterSelectionEvent.arrivalTime = null
        } else {
            viewModel.sortAndFilterSelectionEvent.arrivalTime = filterTime
        }

        // Keeps departure no later than arrival. For example, with a max of 24, arrival progress
        // 10 means 14:00, so a departure at 18 is pulled down to 14. That setProgress fires the
        // departure listener, which sees 24 - 10 = 14, which is not below 14, and stops, so the
        // two listeners do not loop.
        if (binding.frFilterAndSortSeekBarDepart.progress > binding.frFilterAndSortSeekBarArrive.max - progress) {
            binding.frFilterAndSortSeekBarDepart.progress =
                binding.frFilterAndSortSeekBarArrive.max - progress
        }

        binding.frFilterAndSortTvSeekArrive.text =
            getStrings(R.string.Before) + " " + finalHour + ":00"
    }

    private fun onDepartureSeekBarChanged(progress: Int, seekBar: SeekBar) {
        val filterTime = FilterTime(String.format(Locale.US, "%02d", progress), "00")

        // Progress 0 means no lower bound, so the departure time is cleared.
        if (progress == 0) {
            viewModel.sortAndFilterSelectionEvent.departureTime = null
        } else {
            viewModel.sortAndFilterSelectionEvent.departureTime = filterTime
        }

        // If the arrival hour is now earlier than the departure hour, the arrival bar moves to
        // match. Its new progress is the departure bar's max minus the departure hour, and setting
        // it fires the arrival listener, which updates the arrival time and label.
        if (binding.frFilterAndSortSeekBarArrive.max - binding.frFilterAndSortSeekBarArrive.progress < progress) {
            binding.frFilterAndSortSeekBarArrive.progress = seekBar.max - progress
        }
        binding.frFilterAndSortTvSeekDepart.text =
            getStrings(R.string.After) + " " + progress + ":00"
    }

}
