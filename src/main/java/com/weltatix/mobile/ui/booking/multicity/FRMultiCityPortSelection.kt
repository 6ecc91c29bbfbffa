/*
 * A multi-city fragment for picking the departure and arrival ports of one leg, named by its
 * position. `newInstance` puts the position and a `FlightItem` in the arguments, and the view
 * model is built from them in `onCreate`. When a side is tapped, its indicator bar grows and then
 * the airport picker opens. The picked city comes back over the Otto bus to `onCitySelected`. That
 * method applies it only when the parent's selected position matches this leg, and `isFromClicked`
 * decides which side it fills. Each non-null port that is set is posted as a
 * `MultiCityPortSelectedEvent`, so other parts can follow this leg's choices.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.animation.Animator
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrBookingMultiCityPortSelectionBinding
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.util.model.MultiCityPortSelectedEvent
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityPortSelectionViewModel
import com.weltatix.mobile.ui.booking.viewmodel.FRMultiCityPortSelectionViewModelFactory
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject

class FRMultiCityPortSelection :
    FRDashboardBase<FrBookingMultiCityPortSelectionBinding>() {
    /**
     * Assigned in `onCreate`, which runs before `onViewCreated` and the click handlers use it.
     */
    lateinit var viewModel: FRMultiCityPortSelectionViewModel

    override fun getLayoutId() = R.layout.fr_booking_multi_city_port_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets the fragment arguments, which carry the "position" and "item" keys from
        // `newInstance`.
        viewModel = ViewModelProvider(this, FRMultiCityPortSelectionViewModelFactory(arguments))[FRMultiCityPortSelectionViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        // Reads back the bundle that `onSaveInstanceState` stored through `LocalPersistence`, so
        // `initializePorts` can take the ports saved there.
        val bundle = LocalPersistence.getInstance(baseContext).get(savedInstanceState)
        viewModel.initializePorts(bundle)
        // Passing the view model's own values through the setters draws the labels and posts an
        // event for each port that is already set.
        setDeparturePort(viewModel.getDeparturePort().value)
        setArrivalPort(viewModel.getArrivalPort().value)
        // Both indicator bars start collapsed; the click handlers animate them to full width.
        viDeparture!!.scaleX = 0f
        viReturn!!.scaleX = 0f
        if (viewModel.getDeparturePort().value == null) imDeparture?.let { viewModel.setColorFilter(resources.getColor(R.color.gray), it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current ports under the same "item" and "position" keys that `newInstance`
        // uses.
        val item = FlightItem().apply {
            selectedFrom = viewModel.getDeparturePort().value
            selectedTo = viewModel.getArrivalPort().value
        }
        LocalPersistence.getInstance(baseContext).put(this, outState, LocalPersistenceObject.Builder().apply {
            putSerializable("item", item)
            putInt("position", viewModel.getPosition())
        }.build())
        super.onSaveInstanceState(outState)
    }

    private fun setOnClickListeners() {
        binding.frDashboardLlFrom.setOnClickListener {
            viewModel.lastClickTime()
            // Records which side opened the picker. `onCitySelected` reads this flag later to
            // choose departure or arrival.
            isFromClicked = true
            imDeparture?.let { viewModel.setColorFilter(resources.getColor(R.color.blue), it) }
            // The picker opens only after the 200 ms grow animation ends, and the bar collapses
            // again 500 ms after that.
            viDeparture?.animate()?.scaleX(1f)?.setDuration(200)?.setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    runIfAttached {
                        showFragment(
                            FragmentFactory.Builder(
                                FRAirportSelection.newInstance(
                                    true,
                                    viewModel.getArrivalPort().value,
                                    isFromClicked,
                                    true
                                )
                            ).build()
                        )
                        viDeparture?.postDelayed({
                            viDeparture?.setScaleX(0f)
                        }, 500)
                    }
                }
            })
        }
        binding.frDashboardLlPortChange.setOnClickListener {
            // After the view model swaps the ports, both sides are redrawn and each non-null port
            // is posted again. The arrival side is posted first.
            viewModel.onClickedPortChange()
            setArrivalPort(viewModel.getArrivalPort().value)
            setDeparturePort(viewModel.getDeparturePort().value)
        }
        binding.frDashboardLlTo.setOnClickListener {
            viewModel.lastClickTime()
            // No tint is applied to this side.
            isFromClicked = false
            viReturn?.animate()?.scaleX(1f)?.setDuration(200)?.setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    runIfAttached {
                        showFragment(
                            FRAirportSelection.newInstance(
                                true,
                                viewModel.getDeparturePort().value,
                                isFromClicked,
                                true
                            )
                        )
                        viReturn?.postDelayed({
                            viReturn?.scaleX = 0f
                        }, 500)
                    }
                }
            })
        }
    }


    private fun setArrivalPort(port: THYPort?) {
        viewModel.setArrivalPort(port)
        // Reads the value back from the view model rather than using the parameter, so the labels
        // match what the view model kept.
        if (viewModel.getArrivalPort().value == null) {
            tvToCode!!.text = getStrings(R.string.Select)
            tvToAirport!!.text = null
            tvTo!!.text = getStrings(R.string.To)
            tvTo!!.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            tvToCode!!.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            tvTo!!.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.selector_button_gray_text_color))
            tvToCode!!.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.selector_button_gray_text_color))
        } else {
            // A port marked `isMultiple` shows its city code, while a single airport shows its own
            // code.
            tvToCode!!.text = if (viewModel.getArrivalPort().value!!.isMultiple) viewModel.getArrivalPort().value!!.city.cityCode else viewModel.getArrivalPort().value!!.code
            tvToAirport!!.text = viewModel.getArrivalPort().value!!.name
            tvTo!!.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            tvToCode!!.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD)
        }
        // Posted with `false` to mean arrival, and only when a port was passed in. Clearing the
        // side with null posts nothing.
        port?.let {
            BusProvider.post(MultiCityPortSelectedEvent(
                it,
                false,
                viewModel.getPosition()
            ))
        }
    }

    private fun setDeparturePort(port: THYPort?) {
        viewModel.setDeparturePort(port)
        if (viewModel.getDeparturePort().value == null) {
            tvFromCode!!.text = getStrings(R.string.Select)
            tvFromAirport!!.text = null
            tvFrom!!.text = getStrings(R.string.From)
            tvFrom!!.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            tvFromCode!!.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            tvFrom!!.setTextColor(context?.let { AppCompatResources.getColorStateList(it, R.color.selector_button_gray_text_color) })
            tvFromCode!!.setTextColor(context?.let { AppCompatResources.getColorStateList(it, R.color.selector_button_gray_text_color) })
            // A gray tint on the departure icon means no departure is set; it turns white once a
            // port is chosen.
            imDeparture?.let { viewModel.setColorFilter(resources.getColor(R.color.gray), it) }
        } else {
            tvFromCode!!.text = if (viewModel.getDeparturePort().value!!.isMultiple) viewModel.getDeparturePort().value!!.city.cityCode else viewModel.getDeparturePort().value!!.code
            tvFromAirport!!.text = viewModel.getDeparturePort().value!!.name
            tvFrom!!.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            tvFromCode!!.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD)
            imDeparture?.let { viewModel.setColorFilter(resources.getColor(R.color.white), it) }
        }
        port?.let {
            // `true` marks this event as a departure choice for this leg's position.
            BusProvider.post(MultiCityPortSelectedEvent(
                it,
                true,
                viewModel.getPosition()
            ))
        }
    }

    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        // Selections that arrive while the activity is paused are ignored.
        if (isActivityPaused()) return
        // Only the leg whose position matches the parent's selected position takes the city, so
        // the other leg pages keep their ports.
        if ((parentFragment as FRMultiCity?)!!.getSelectedPos() == viewModel.getPosition()) {
            if (isFromClicked) {
                // The bus payload goes through `viewModel.getCity` before it is set.
                setDeparturePort(viewModel.getCity(selectedCity)!!)
            } else {
                setArrivalPort(viewModel.getCity(selectedCity)!!)
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(item: FlightItem, position: Int): FRMultiCityPortSelection {
            val fragment = FRMultiCityPortSelection()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putSerializable("item", item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
