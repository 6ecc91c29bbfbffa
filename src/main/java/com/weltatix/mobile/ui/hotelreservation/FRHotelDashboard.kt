/*
 * Drives a hotel search screen: the user picks two airports, a date range on a calendar, and up to
 * two rooms of adults and children, then the search button sends a request and the reply opens a
 * web page at the returned link. All counts, ports, dates and chosen child-age positions live in
 * FRHotelDashboardViewModel, and each click, spinner or calendar listener first updates that state
 * and then redraws the matching labels. Airport picks come back through the Otto-subscribed
 * onCitySelected, which the isFromClicked flag routes to origin or destination. setupCalendar must
 * run before any date listener fires, because those listeners read the view model dates with !!.
 */
package com.weltatix.mobile.ui.hotelreservation

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.spinner.SpinnerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrHotelDashboardBinding
import com.weltatix.mobile.network.responses.HotelReservationResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.hotelreservation.viewmodel.FRHotelDashboardViewModel
import com.weltatix.mobile.util.AirportFilterType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.toColorStateList
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Fragment for the fr_hotel_dashboard layout; every view is reached through the generated binding,
 * and the state that must outlive a view rebuild is kept in the view model, not in fields here.
 */
class FRHotelDashboard : BindableBaseFragment<FrHotelDashboardBinding>() {
    /**
     * Scoped to this fragment by the AndroidX viewModels delegate, so counts, ports and dates
     * survive a view rebuild; onViewCreated reads them back so a rebuilt view shows the kept
     * state.
     */
    private val viewModel by viewModels<FRHotelDashboardViewModel>()

    /**
     * Starts from the base toolbar settings and changes only the icon, color, elevation and the
     * localized title.
     */
    override fun getToolbarProperties(): ToolbarProperties =
        super.getToolbarProperties().apply {
            setUseToolbarElevation(false)
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.BLACK
            title = getStrings(R.string.BookAHotel)
        }

    /**
     * Setup order matters here: the calendar and view model dates are set up before any listener
     * is attached, the age list is filled before the spinners get their adapters, and the counters
     * are redrawn last from the view model values.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Queues the airport request that the view model prepares, as soon as the view exists.
        enqueue(viewModel.prepareAirPortRequest())

        // The calendar window runs from now to 354 days ahead. This first init uses single
        // selection; setupCalendar below initializes the same picker again in range mode with the
        // view model dates preselected, so the range setup is the one left in effect.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR, 354)
        val today = Calendar.getInstance()

        binding.frHotelDashboardCalendarPickerView.init(
                today.time,
                maxDate.time,
                DateUtil.getDefaultLocaleArabicAsAr()
            )
            .inMode(CalendarPickerView.SelectionMode.SINGLE)

        // Both airport icons start gray; setFromText and setToText turn them white once a port is
        // chosen, and the From and To click listeners turn them blue while the picker opens.
        Utils.setColorFilterForDrawable(
            R.color.gray.asColor(requireContext()),
            binding.frHotelDashboardImDeparture
        )
        Utils.setColorFilterForDrawable(
            R.color.gray.asColor(requireContext()),
            binding.frHotelDashboardImArrival
        )

        // Starts with the return indicator shown and the room panel folded.
        makeReturnViewVisible()
        binding.frHotelDashboardElPassengerRoom.collapse()

        // Hidden until a child is added; the child plus listeners show it, and the minus listeners
        // hide it again once both rooms together hold no child.
        binding.frHotelDashboardLlPassengerCountChild.visibility = View.GONE

        // Must run before any listener is attached, since it fills departureDate and returnDate
        // through initDepartureDateAndReturnDate and the date listeners read them with !!.
        setupCalendar()

        // After a view rebuild the view model may already hold chosen ports, so their labels are
        // restored here.
        if (viewModel.isFromPortSelected) setFromText()
        if (viewModel.isToPortSelected) setToText()


        // When a maximum child age is known, the room labels and the age list are built from it.
        // Example with a maximum of 11: the adult labels get " 11+", the child labels get " 0-11",
        // and childAgeList becomes childMinAge followed by "3" through "11". Without a maximum,
        // childAgeList keeps whatever the view model already holds.
        if (THYApp.getInstance().hotelReservationMaxChildAge != null) {
            binding.frHotelDashboardTvAdultDescRoom1.append(" " + THYApp.getInstance().hotelReservationMaxChildAge + "+");
            binding.frHotelDashboardTvRoom2AdultDesc.append(" " + THYApp.getInstance().hotelReservationMaxChildAge + "+")

            binding.frHotelDashboardTvChildDescRoom1.append(" 0-" + THYApp.getInstance().hotelReservationMaxChildAge);
            binding.frHotelDashboardTvChildDescRoom2.append(" 0-" + THYApp.getInstance().hotelReservationMaxChildAge);

            // A fresh list replaces the old one, so a second onViewCreated does not add the same
            // ages twice.
            viewModel.childAgeList = ArrayList()
            viewModel.childAgeList.add(viewModel.childMinAge)
            for (i in 3..THYApp.getInstance().hotelReservationMaxChildAge!!.toInt()) {
                viewModel.childAgeList.add(i.toString())
            }
        }

        // All eight child-age spinners share the one childAgeList, so a spinner position indexes
        // that list directly; the item-selected listeners depend on this to turn a position into
        // an age label.
        val context = this.context
        binding.frHotelDashboardSpnRoom1Child1Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom1Child2Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom1Child3Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom1Child4Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )

        binding.frHotelDashboardSpnRoom2Child1Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom2Child2Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom2Child3Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )
        binding.frHotelDashboardSpnRoom2Child4Items.setCustomAdapter(
            context,
            SpinnerAdapter.Layout.NORMAL_GRAY,
            viewModel.childAgeList
        )

        // Search starts disabled and gray; controlSearchVisibility enables it once a destination
        // port is selected.
        binding.frDashboardSearchHotelButton.isEnabled = false
        binding.frDashboardSearchHotelButton.setBackgroundResource(R.drawable.button_gray)

        setOnClickListeners()
        setFromText()
        binding.frHotelDashboardViReturn.visibility = View.VISIBLE

        // Redraws every counter from the view model. The rooms label takes minAdultQuantity, the
        // same value the room-delete listener writes there.
        binding.frHotelDashboardTvPassengerCount.text = viewModel.room1AdultCount.toString()
        binding.frHotelDashboardTvPassengerCountChild.text = viewModel.room1ChildCount.toString()
        binding.frHotelDashboardTvRoomsCount.text = viewModel.minAdultQuantity
        binding.frHotelDashboardTvQuantityAdultRoom1.text = viewModel.room1AdultCount.toString()
        binding.frHotelDashboardTvQuantityAdultRoom2.text = viewModel.room2AdultCount.toString()
        binding.frHotelDashboardTvQuantityChildRoom1.text = viewModel.room1ChildCount.toString()
        binding.frHotelDashboardTvQuantityChildRoom2.text = viewModel.room2ChildCount.toString()
    }

    /**
     * Wires every control of the screen. Each setter replaces any listener the view already had,
     * so running this again would not stack handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() = with(binding) {
        setFromClickListener()
        setToClickListener()
        setPortChangeClickListener()
        // Sends the request built from the view model and the selected age labels, then folds the
        // room panel; the reply arrives in onResponse.
        frDashboardSearchHotelButton.setOnClickListener {
            sendHotelReservationRequest()
            frHotelDashboardElPassengerRoom.toggle()
            frHotelDashboardViPassengers.invisible()
        }
        setDatesClickListener()

        // Opening the passenger area closes the calendar first, and the dates listener folds the
        // room panel in turn, so the two panels are not open together.
        frHotelDashboardLlPassenger.setOnClickListener {
            frHotelDashboardFlCalendarPickerView.gone()
            makeRoomViewVisible()
            frHotelDashboardElPassengerRoom.toggle()
        }

        setMinusAdultRoomClickListener()
        setPlusAdultRoomClickListener()
        setMinusChildRoomClickListener()
        setPlusChildRoomClickListener()

        setMinusAdultRoom2ClickListener()
        setPlusAdultRoom2ClickListener()
        setMinusChildRoom2ClickListener()
        setPlusChildRoom2ClickListener()

        setAddRoomClickListener()

        setRoomDeleteClickListener()

        // Each arrow row forwards its tap to the matching spinner, which opens that spinner's
        // dropdown.
        frHotelDashboardLlRoom1Child1Arrow.setOnClickListener {
            frHotelDashboardSpnRoom1Child1Items.performClick()
        }
        frHotelDashboardLlRoom1Child2Arrow.setOnClickListener {
            frHotelDashboardSpnRoom1Child2Items.performClick()
        }
        frHotelDashboardLlRoom1Child3Arrow.setOnClickListener {
            frHotelDashboardSpnRoom1Child3Items.performClick()
        }
        frHotelDashboardLlRoom1Child4Arrow.setOnClickListener {
            frHotelDashboardSpnRoom1Child4Items.performClick()
        }

        frHotelDashboardLlRoom2Child1Arrow.setOnClickListener {
            frHotelDashboardSpnRoom2Child1Items.performClick()
        }
        frHotelDashboardLlRoom2Child2Arrow.setOnClickListener {
            frHotelDashboardSpnRoom2Child2Items.performClick()
        }
        frHotelDashboardLlRoom2Child3Arrow.setOnClickListener {
            frHotelDashboardSpnRoom2Child3Items.performClick()
        }
        frHotelDashboardLlRoom2Child4Arrow.setOnClickListener {
            frHotelDashboardSpnRoom2Child4Items.performClick()
        }

        // Listeners are set for all eight spinners even though their age rows stay hidden until
        // the child plus listeners reveal them.
        setSpnRoom1Child1ItemSelectedListener()
        setSpnRoom1Child2ItemSelectedListener()
        setSpnRoom1Child3ItemSelectedListener()
        setSpnRoom1Child4ItemSelectedListener()

        setSpnRoom2Child1ItemSelectedListener()
        setSpnRoom2Child2ItemSelectedListener()
        setSpnRoom2Child3ItemSelectedListener()
        setSpnRoom2Child4ItemSelectedListener()
    }

    @SuppressLint("SetTextI18n")
    private fun setAddRoomClickListener() = with(binding) {
        frHotelDashboardLlAddRoom.setOnClickListener {
            if (frHotelDashboardLlRoom2.visibility != View.VISIBLE) {
                frHotelDashboardLlRoom2.visibility = View.VISIBLE
                frHotelDashboardTvRoomsCount.text = "2"
                viewModel.secondRoomSelected = true
                frHotelDashboardTvAddRoom.setTextColor(Color.GRAY)
                frHotelDashboardTvPassengerCount.text =
                    (viewModel.room1AdultCount + viewModel.room2AdultCount).toString()
                frHotelDashboardTvPassengerCountChild.text =
                    (viewModel.room1ChildCount + viewModel.room2ChildCount).toString()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPlusChildRoom2ClickListener() = with(binding) {
        frHotelDashboardIvPlusChildRoom2.setOnClickListener {
            when {
                viewModel.room2ChildCount == 0 -> {
                    viewModel.room2ChildCount++
                    frHotelDashboardRlRoom2Child1Age.visibility = View.VISIBLE
                }

                viewModel.room2ChildCount == 1 -> {
                    viewModel.room2ChildCount++
                    frHotelDashboardRlRoom2Child2Age.visibility = View.VISIBLE
                }

                viewModel.room2ChildCount == 2 -> {
                    viewModel.room2ChildCount++
                    frHotelDashboardRlRoom2Child3Age.visibility = View.VISIBLE
                }

                viewModel.room2ChildCount == 3 -> {
                    viewModel.room2ChildCount++
                    frHotelDashboardRlRoom2Child4Age.visibility = View.VISIBLE
                }
            }

            frHotelDashboardTvQuantityChildRoom2.text = viewModel.room2ChildCount.toString()
            // Room 2 totals always add room 1, unlike the room 1 listeners, which add room 2 only
            // when secondRoomSelected is true.
            frHotelDashboardTvPassengerCountChild.text =
                (viewModel.room1ChildCount + viewModel.room2ChildCount).toString()

            frHotelDashboardLlPassengerCountChild.visibility =
                View.VISIBLE

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMinusChildRoom2ClickListener() = with(binding) {
        frHotelDashboardIvMinusChildRoom2.setOnClickListener {
            when (viewModel.room2ChildCount) {
                1 -> {
                    viewModel.room2ChildCount = 0
                    frHotelDashboardRlRoom2Child1Age.visibility = View.GONE
                }

                2 -> {
                    viewModel.room2ChildCount--
                    frHotelDashboardRlRoom2Child2Age.visibility = View.GONE
                }

                3 -> {
                    viewModel.room2ChildCount--
                    frHotelDashboardRlRoom2Child3Age.visibility = View.GONE
                }

                4 -> {
                    viewModel.room2ChildCount--
                    frHotelDashboardRlRoom2Child4Age.visibility = View.GONE
                }
            }

            frHotelDashboardTvQuantityChildRoom2.text = viewModel.room2ChildCount.toString()
            frHotelDashboardTvPassengerCountChild.text =
                (viewModel.room1ChildCount + viewModel.room2ChildCount).toString()

            // The totals row hides only when both rooms together reach zero, so removing room 2's
            // last child keeps it visible while room 1 still has one.
            if (viewModel.room1ChildCount + viewModel.room2ChildCount < 1) {
                frHotelDashboardLlPassengerCountChild.visibility = View.GONE
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPlusAdultRoom2ClickListener() = with(binding) {
        frHotelDashboardIvPlusAdultRoom2.setOnClickListener {
            if (viewModel.room2AdultCount < 5) {
                viewModel.room2AdultCount++
            }
            frHotelDashboardTvQuantityAdultRoom2.text = viewModel.room2AdultCount.toString()
            frHotelDashboardTvPassengerCount.text =
                (viewModel.room1AdultCount + viewModel.room2AdultCount).toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMinusAdultRoom2ClickListener() = with(binding) {
        frHotelDashboardIvMinusAdultRoom2.setOnClickListener {
            if (viewModel.room2AdultCount > 1) {
                viewModel.room2AdultCount--
            }
            frHotelDashboardTvQuantityAdultRoom2.text = viewModel.room2AdultCount.toString()
            frHotelDashboardTvPassengerCount.text =
                (viewModel.room1AdultCount + viewModel.room2AdultCount).toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPlusChildRoomClickListener() = with(binding) {
        frHotelDashboardIvPlusChildRoom1.setOnClickListener {
            when (viewModel.room1ChildCount) {
                0 -> {
                    viewModel.room1ChildCount++
                    frHotelDashboardRlRoom1Child1Age.visibility = View.VISIBLE

                }

                1 -> {
                    viewModel.room1ChildCount++
                    frHotelDashboardRlRoom1Child2Age.visibility = View.VISIBLE

                }

                2 -> {
                    viewModel.room1ChildCount++
                    frHotelDashboardRlRoom1Child3Age.visibility = View.VISIBLE

                }

                3 -> {
                    viewModel.room1ChildCount++
                    frHotelDashboardRlRoom1Child4Age.visibility = View.VISIBLE
                }
            }

            frHotelDashboardTvQuantityChildRoom1.text =
                viewModel.room1ChildCount.toString()

            // Room 2 children count toward the shown total only while the second room is selected,
            // so values left in room 2 never appear while that room is hidden.
            if (viewModel.secondRoomSelected) frHotelDashboardTvPassengerCountChild.text =
                (viewModel.room1ChildCount + viewModel.room2ChildCount).toString()
            else frHotelDashboardTvPassengerCountChild.text = viewModel.room1ChildCount.toString()

            frHotelDashboardLlPassengerCountChild.visibility =
                View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMinusChildRoomClickListener() = with(binding) {
        frHotelDashboardIvMinusChildRoom1.setOnClickListener {
            when (viewModel.room1ChildCount) {
                1 -> {
                    viewModel.room1ChildCount = 0
                    frHotelDashboardRlRoom1Child1Age.visibility = View.GONE
                }

                2 -> {
                    viewModel.room1ChildCount--
                    frHotelDashboardRlRoom1Child2Age.visibility = View.GONE
                }

                3 -> {
                    viewModel.room1ChildCount--
                    frHotelDashboardRlRoom1Child3Age.visibility = View.GONE
                }

                4 -> {
                    viewModel.room1ChildCount--
                    frHotelDashboardRlRoom1Child4Age.visibility = View.GONE
                }
            }

            frHotelDashboardTvQuantityChildRoom1.text =
                viewModel.room1ChildCount.toString()

            if (viewModel.secondRoomSelected) frHotelDashboardTvPassengerCountChild.text =
                (viewModel.room1ChildCount + viewModel.room2ChildCount).toString()
            else frHotelDashboardTvPassengerCountChild.text = viewModel.room1ChildCount.toString()

            // Hiding the totals row checks both rooms whether or not the second room is shown.
            if (viewModel.room1ChildCount + viewModel.room2ChildCount < 1) {
                frHotelDashboardLlPassengerCountChild.visibility = View.GONE
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPlusAdultRoomClickListener() = with(binding) {
        frHotelDashboardIvPlusAdultRoom1.setOnClickListener {
            if (viewModel.room1AdultCount < 5) viewModel.room1AdultCount++

            frHotelDashboardTvQuantityAdultRoom1.text =
                viewModel.room1AdultCount.toString()

            if (viewModel.secondRoomSelected) frHotelDashboardTvPassengerCount.text =
                (viewModel.room1AdultCount + viewModel.room2AdultCount).toString()
            else frHotelDashboardTvPassengerCount.text =
                viewModel.room1AdultCount.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMinusAdultRoomClickListener() = with(binding) {
        frHotelDashboardIvMinusAdultRoom1.setOnClickListener {
            if (viewModel.room1AdultCount > 1) viewModel.room1AdultCount--

            frHotelDashboardTvQuantityAdultRoom1.text =
                viewModel.room1AdultCount.toString()

            if (viewModel.secondRoomSelected) frHotelDashboardTvPassengerCount.text =
                (viewModel.room1AdultCount + viewModel.room2AdultCount).toString()
            else frHotelDashboardTvPassengerCount.text =
                viewModel.room1AdultCount.toString()
        }
    }

    /**
     * Removing room 2 resets its counts and labels to the view model minimum strings, parsed with
     * toInt for the counts, hides all four of its age rows and restores the add label to black.
     * Totals then show room 1 alone.
     */
    private fun setRoomDeleteClickListener() = with(binding) {
        frHotelDashboardTvRoom2Delete.setOnClickListener {
            frHotelDashboardLlRoom2.visibility = View.GONE
            frHotelDashboardTvRoomsCount.text = viewModel.minAdultQuantity
            viewModel.secondRoomSelected = false
            frHotelDashboardTvQuantityAdultRoom2.text = viewModel.minAdultQuantity
            frHotelDashboardTvQuantityChildRoom2.text = viewModel.minChildQuantity
            viewModel.room2AdultCount = viewModel.minAdultQuantity.toInt()
            viewModel.room2ChildCount = viewModel.minChildQuantity.toInt()
            frHotelDashboardRlRoom2Child1Age.visibility = View.GONE
            frHotelDashboardRlRoom2Child2Age.visibility = View.GONE
            frHotelDashboardRlRoom2Child3Age.visibility = View.GONE
            frHotelDashboardRlRoom2Child4Age.visibility = View.GONE
            frHotelDashboardTvAddRoom.setTextColor(Color.BLACK)

            frHotelDashboardTvPassengerCount.text = (viewModel.room1AdultCount).toString()
            frHotelDashboardTvPassengerCountChild.text = (viewModel.room1ChildCount).toString()
        }
    }

    /**
     * Tapping the dates row folds the room panel and toggles the calendar open or shut.
     * scrollToDate reads departureDate with !!, so setupCalendar must have filled it first. The
     * highlighted indicator follows the picker: one selected date means the departure end is in
     * play, otherwise the return end.
     */
    private fun setDatesClickListener() = with(binding) {
        frHotelDashboardLlDates.setOnClickListener {
            frHotelDashboardElPassengerRoom.collapse()
            frDashboardSearchHotelButton.visibility = View.VISIBLE
            if (frHotelDashboardFlCalendarPickerView.visibility == View.GONE) {
                frHotelDashboardFlCalendarPickerView.visibility = View.VISIBLE
            } else frHotelDashboardFlCalendarPickerView.visibility = View.GONE
            frHotelDashboardCalendarPickerView.scrollToDate(viewModel.departureDate!!.time)
            // Raises the dates row by the unit12 dimension so it sits above the content below.
            frHotelDashboardLlDates.elevation =
                +(resources.getDimensionPixelSize(R.dimen.unit12)).toFloat()

            if (frHotelDashboardCalendarPickerView.selectedDates.size == 1) {
                frHotelDashboardFdvDeparture.setTextColor(R.color.text_blue.asColor(requireContext()))
                makeDepartureDateViewVisible()
                frHotelDashboardFdvReturn.setTextColor(R.color.white.asColor(requireContext()))
            } else {
                frHotelDashboardFdvDeparture.setTextColor(R.color.white.asColor(requireContext()))
                makeReturnDateViewVisible()
                frHotelDashboardFdvReturn.setTextColor(R.color.text_blue.asColor(requireContext()))
            }
        }
    }

    /**
     * Swaps ports only when both are set; after the view model swaps them, both labels are redrawn
     * and checkRestrictions rebuilds the calendar range.
     */
    private fun setPortChangeClickListener() {
        binding.frHotelDashboardLlPortChange.setOnClickListener {
            if (viewModel.isFromPortSelected && viewModel.isToPortSelected) {
                viewModel.changePort()
                setFromText()
                setToText()
                checkRestrictions()
            }
        }
    }

    /**
     * The flag is cleared before the picker opens so onCitySelected stores the pick as the
     * destination. This picker also receives the current origin and the AWARD_TICKET filter, which
     * the origin picker does not pass.
     */
    private fun setToClickListener() = with(binding) {
        frHotelDashboardLlTo.setOnClickListener {
            viewModel.isFromClicked = false
            Utils.setColorFilterForDrawable(
                R.color.blue.asColor(requireContext()),
                frHotelDashboardImArrival
            )
            // The picker is shown on top of this fragment; the chosen port returns through the bus
            // to onCitySelected, not as a return value.
            showFragment(
                FRAirportSelection.newInstance(true,
                    viewModel.selectedFrom,
                    viewModel.isFromClicked,
                    true,
                    AirportFilterType.AWARD_TICKET
                )
            )

            makeReturnViewVisible()
        }
    }

    /**
     * The flag is set before the picker opens so onCitySelected stores the pick as the origin;
     * this picker receives the current destination.
     */
    private fun setFromClickListener() = with(binding) {
        frHotelDashboardLlFrom.setOnClickListener {
            viewModel.isFromClicked = true
            Utils.setColorFilterForDrawable(
                R.color.blue.asColor(requireContext()),
                frHotelDashboardImDeparture
            )

            showFragment(
                FRAirportSelection.newInstance(true,
                    viewModel.selectedTo,
                    viewModel.isFromClicked,
                    true)
            )
            // Moves the indicator to the departure airport while its picker is open.
            makeDepartureViewVisible()
        }
    }

    /**
     * Room 2 fourth child: a valid position writes its childAgeList entry into the selected-age
     * label, asks the view model for an age description measured against departureDate, and stores
     * the position so onDateSelected can redo the description when the dates change. Positions
     * outside the list are ignored.
     */
    private fun setSpnRoom2Child4ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom2Child4Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Guards both ends of the list, so an empty childAgeList leaves the labels and
                    // stored position untouched.
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom2Child4SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom2Child4AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room2child4 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 2's third child, stored as room2child3.
     */
    private fun setSpnRoom2Child3ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom2Child3Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom2Child3SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom2Child3AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room2child3 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 2's second child, stored as room2child2.
     */
    private fun setSpnRoom2Child2ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom2Child2Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom2Child2SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom2Child2AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room2child2 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 2's first child, stored as room2child1.
     */
    private fun setSpnRoom2Child1ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom2Child1Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom2Child1SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom2Child1AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room2child1 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 1's fourth child, stored as room1child4.
     */
    private fun setSpnRoom1Child4ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom1Child4Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom1Child4SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom1Child4AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room1child4 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 1's third child, stored as room1child3.
     */
    private fun setSpnRoom1Child3ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom1Child3Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom1Child3SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom1Child3AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room1child3 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Same flow for room 1's second child, stored as room1child2.
     */
    private fun setSpnRoom1Child2ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom1Child2Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom1Child2SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom1Child2AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room1child2 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Room 1 first child; the selected-age label written here is the text that
     * sendHotelReservationRequest later reads back through getChildAge.
     */
    private fun setSpnRoom1Child1ItemSelectedListener() = with(binding) {
        frHotelDashboardSpnRoom1Child1Items!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position < viewModel.childAgeList.size && position >= 0) {
                        frHotelDashboardTvRoom1Child1SelectedAge.setText(viewModel.childAgeList[position])
                        frHotelDashboardTvRoom1Child1AgeDesc.setText(
                            viewModel.setChildAgeInterval(
                                position,
                                viewModel.departureDate
                            )
                        )
                        viewModel.room1child1 = position
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            }
    }

    /**
     * Builds one age list per room by reading the first N selected-age labels, N being that room's
     * child count; a count of 0 makes the range 1..0 empty, so that room's list is empty. Example:
     * room 1 with 2 children whose labels read "5" and "0-2" gives [5, 1].
     */
    private fun sendHotelReservationRequest() = with(binding) {
        val room1Ages = ArrayList<Int>()
        val room2Ages = ArrayList<Int>()


        for (i in 1..viewModel.room1ChildCount) when (i) {
            1 -> room1Ages.add(getChildAge(frHotelDashboardTvRoom1Child1SelectedAge))
            2 -> room1Ages.add(getChildAge(frHotelDashboardTvRoom1Child2SelectedAge))
            3 -> room1Ages.add(getChildAge(frHotelDashboardTvRoom1Child3SelectedAge))
            4 -> room1Ages.add(getChildAge(frHotelDashboardTvRoom1Child4SelectedAge))
        }

        for (i in 1..viewModel.room2ChildCount) when (i) {
            1 -> room2Ages.add(getChildAge(frHotelDashboardTvRoom2Child1SelectedAge))
            2 -> room2Ages.add(getChildAge(frHotelDashboardTvRoom2Child2SelectedAge))
            3 -> room2Ages.add(getChildAge(frHotelDashboardTvRoom2Child3SelectedAge))
            4 -> room2Ages.add(getChildAge(frHotelDashboardTvRoom2Child4SelectedAge))
        }
        enqueue(
            viewModel.prepareHotelRequest(
                room1Ages,
                room2Ages
            )
        )
    }

    // Falls back to 1 when the text is not a single plain number (e.g. a placeholder or range)
    private fun getChildAge(childText: TTextView) =
        when {
            // Examples: "7" gives 7; "0-2" contains a dash and gives 1; "5 years" splits into two
            // words and gives 1; "abc" makes toInt throw NumberFormatException, which is caught
            // and gives 1.
            childText.text.toString().trim().split(" ").size > 1 || childText.text.toString()
                .trim().contains("-") -> {
                1
            }

            else -> {
                try {
                    childText.text.toString().toInt()
                } catch (e: Exception) {
                    1
                }
            }
        }

    /**
     * Depends on the destination alone: once isToPortSelected is true the button becomes enabled,
     * bold and red.
     */
    private fun controlSearchVisibility() = with(binding) {
        if (viewModel.isToPortSelected) {
            frDashboardSearchHotelButton.isEnabled = true
            frDashboardSearchHotelButton.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            frDashboardSearchHotelButton.setBackgroundResource(R.drawable.button_red)
        }
    }

    /**
     * With an origin chosen, the code label shows the city code for a port marked isMultiple and
     * the airport code otherwise, the icon turns white, the destination labels turn blue, and the
     * search check runs. Without one, the labels fall back to the Select and From strings in small
     * normal styles with a gray icon.
     */
    private fun setFromText() = with(binding) {
        if (viewModel.isFromPortSelected) {

            // selectedFrom is read with !! here, which relies on isFromPortSelected being true
            // only while a port is stored.
            frHotelDashboardTvFromCode.text =
                if (viewModel.selectedFrom!!.isMultiple) viewModel.selectedFrom!!.city.cityCode
                else
                    viewModel.selectedFrom!!.code
            frHotelDashboardTvFromAirport.text = viewModel.selectedFrom?.name
            frHotelDashboardTvFrom.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            frHotelDashboardTvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.EXTRA_BOLD)
            frHotelDashboardTvFromAirport.setTextAppearance(R.style.TextSmall, FontType.EXTRA_BOLD)
            Utils.setColorFilterForDrawable(
                R.color.white.asColor(requireContext()),
                frHotelDashboardImDeparture
            )
            frHotelDashboardTvTo.setTextColor(R.color.blue.toColorStateList(requireContext()))
            frHotelDashboardTvToCode.setTextColor(R.color.blue.toColorStateList(requireContext()))
            makeReturnViewVisible()
            controlSearchVisibility()
        } else {
            frHotelDashboardTvFromCode.text = getStrings(R.string.Select)
            frHotelDashboardTvFromAirport.text = null
            frHotelDashboardTvFrom.text = getStrings(R.string.From)

            frHotelDashboardTvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            frHotelDashboardTvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            frHotelDashboardTvFromAirport.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            frHotelDashboardTvFrom.setTextColor(R.color.blue.toColorStateList(requireContext()))

            frHotelDashboardTvFromCode.setTextColor(R.color.blue.toColorStateList(requireContext()))
            Utils.setColorFilterForDrawable(
                R.color.gray.asColor(requireContext()),
                frHotelDashboardImDeparture
            )
        }
    }

    /**
     * Destination counterpart of setFromText: the same code rule for isMultiple, a white icon,
     * then the indicator moves to the departure date and the search check runs. Without a
     * destination, the labels use the gray selector colors and the Select and To strings.
     */
    private fun setToText() = with(binding) {
        if (viewModel.isToPortSelected) {
            frHotelDashboardTvToCode.text =
                if (viewModel.selectedTo!!.isMultiple) viewModel.selectedTo!!.city.cityCode else viewModel.selectedTo!!.code
            frHotelDashboardTvToAirport.text = viewModel.selectedTo!!.name
            frHotelDashboardTvTo.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            frHotelDashboardTvToCode.setTextAppearance(R.style.TextXXLarge, FontType.EXTRA_BOLD)
            frHotelDashboardTvToAirport.setTextAppearance(R.style.TextSmall, FontType.EXTRA_BOLD)
            Utils.setColorFilterForDrawable(
                R.color.white.asColor(requireContext()),
                frHotelDashboardImArrival
            )
            makeDepartureDateViewVisible()
            controlSearchVisibility()
        } else {
            frHotelDashboardTvToCode.text = getStrings(R.string.Select)
            frHotelDashboardTvToAirport.text = null
            frHotelDashboardTvTo.text = getStrings(R.string.To)

            frHotelDashboardTvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            frHotelDashboardTvToCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            frHotelDashboardTvToAirport.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            frHotelDashboardTvTo.setTextColor(
                R.color.selector_button_gray_text_color.toColorStateList(requireContext())
            )

            frHotelDashboardTvToCode.setTextColor(
                R.color.selector_button_gray_text_color.toColorStateList(requireContext())
            )
            Utils.setColorFilterForDrawable(
                R.color.gray.asColor(requireContext()),
                frHotelDashboardImArrival
            )
        }
    }

    /**
     * Order matters: initDepartureDateAndReturnDate fills both dates before the date views and the
     * selection list read them with !!. The picker is then initialized again in range mode with
     * those two dates preselected.
     */
    private fun setupCalendar() {
        binding.frHotelDashboardCalendarPickerView.visibility = View.VISIBLE

        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR, 354)
        val today = Calendar.getInstance()
        viewModel.initDepartureDateAndReturnDate()
        binding.frHotelDashboardFdvDeparture.setCalendar(viewModel.departureDate)
        binding.frHotelDashboardFdvReturn.setCalendar(viewModel.returnDate)

        val dates = ArrayList<Date>()
        dates.add(viewModel.departureDate!!.time)
        dates.add(viewModel.returnDate!!.time)

        binding.frHotelDashboardCalendarPickerView.init(
            today.time,
            maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
        )
            .inMode(CalendarPickerView.SelectionMode.RANGE)
            .withSelectedDates(dates)

        // In range mode selectedDates runs from the first tap to the second; departure takes the
        // first entry and return the last, so after a single tap both hold the same day.
        binding.frHotelDashboardCalendarPickerView.setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // Writes into the existing Calendar objects through their time property instead of
                // replacing them, and the date views are then given those same objects.
                viewModel.departureDate!!.time =
                    binding.frHotelDashboardCalendarPickerView.selectedDates.first()

                viewModel.returnDate!!.time =
                    binding.frHotelDashboardCalendarPickerView.selectedDates.last()

                binding.frHotelDashboardFdvDeparture.setCalendar(viewModel.departureDate)
                binding.frHotelDashboardFdvReturn.setCalendar(viewModel.returnDate)

                // Only children whose spinner has reported a selection have a stored position;
                // null positions are skipped. Each description is recomputed against the new
                // departure date.
                viewModel.room1child1?.let {
                    binding.frHotelDashboardTvRoom1Child1AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room1child2?.let {
                    binding.frHotelDashboardTvRoom1Child2AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room1child3?.let {
                    binding.frHotelDashboardTvRoom1Child3AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room1child4?.let {
                    binding.frHotelDashboardTvRoom1Child4AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room2child1?.let {
                    binding.frHotelDashboardTvRoom2Child1AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room2child2?.let {
                    binding.frHotelDashboardTvRoom2Child2AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room2child3?.let {
                    binding.frHotelDashboardTvRoom2Child3AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                viewModel.room2child4?.let {
                    binding.frHotelDashboardTvRoom2Child4AgeDesc.setText(
                        viewModel.setChildAgeInterval(
                            it,
                            viewModel.departureDate
                        )
                    )
                }

                // One selected date means only the start is picked: the departure label turns blue
                // and the calendar stays open. Otherwise the range is complete: the calendar
                // closes, the room panel expands, both labels turn white and the passenger
                // indicator takes over.
                if (binding.frHotelDashboardCalendarPickerView.selectedDates!!.size == 1) {
                    binding.frHotelDashboardFdvDeparture.setTextColor(R.color.text_blue.asColor(requireContext()))
                    binding.frHotelDashboardFdvReturn.setTextColor(R.color.white.asColor(requireContext()))
                    binding.frHotelDashboardViDateDeparture.animate().scaleX(1f).duration =
                        200
                    makeDepartureDateViewVisible()
                } else {
                    binding.frHotelDashboardFlCalendarPickerView.visibility = View.GONE
                    binding.frHotelDashboardElPassengerRoom.expand()
                    binding.frHotelDashboardFdvDeparture.setTextColor(R.color.white.asColor(requireContext()))
                    binding.frHotelDashboardFdvReturn.setTextColor(R.color.white.asColor(requireContext()))

                    binding.frHotelDashboardViDateDeparture.animate().scaleX(0f).duration = 200
                    binding.frHotelDashboardViDateReturn.animate().scaleX(1f).duration = 200
                    // The return underline gets a 200 ms scale animation and is set to GONE in the
                    // same pass; makeRoomViewVisible then marks it invisible.
                    binding.frHotelDashboardViDateReturn.visibility = View.GONE
                    makeRoomViewVisible()
                }
            }

            override fun onDateUnselected(date: Date?) {}

        })

        // Fonts are applied after init: light for the day cells, bold for the month titles.
        binding.frHotelDashboardCalendarPickerView.setTypeface(
            TypeFaces.getFont(
                context,
                FontType.LIGHT
            )
        )
        binding.frHotelDashboardCalendarPickerView.setTitleTypeface(
            TypeFaces.getFont(
                context,
                FontType.BOLD
            )
        )
    }

    /**
     * Runs after a port pick or swap, only when both ports and a departure date exist. It resets
     * the return date to three days after departure, falling back to the departure day if that
     * reaches DateUtil.getNextYear(), then initializes the picker again in range mode from today
     * to that limit with both dates selected. Example: departure on the 10th gives a return on the
     * 13th.
     */
    private fun checkRestrictions() = with(binding) {

        if (viewModel.selectedFrom != null && viewModel.selectedTo != null && viewModel.departureDate != null) {
            // This upper bound comes from DateUtil.getNextYear, while onViewCreated and
            // setupCalendar use 354 days from today.
            val maxDate = DateUtil.getNextYear()
            val today: Calendar = Calendar.getInstance()
            // Creates a Calendar when none exists so the following !! writes have an object to
            // change.
            if (viewModel.returnDate == null) viewModel.returnDate = Calendar.getInstance()

            viewModel.returnDate!!.time = viewModel.departureDate!!.time
            viewModel.returnDate!!.add(Calendar.DAY_OF_MONTH, 3)

            // Date comparison through Kotlin's compareTo, so a return landing exactly on the limit
            // also falls back to the departure day.
            if (viewModel.returnDate!!.time >= maxDate.time) {
                viewModel.returnDate!!.time = viewModel.departureDate!!.time
            }

            frHotelDashboardFdvDeparture.setCalendar(viewModel.departureDate)

            val dates = ArrayList<Date>()
            dates.add(viewModel.departureDate!!.time)

            if (viewModel.departureDate!!.time != null && viewModel.returnDate == null) {
                viewModel.returnDate!!.time = viewModel.departureDate!!.time
                viewModel.returnDate!!.add(Calendar.DAY_OF_MONTH, 3)
            }

            if (viewModel.returnDate!!.time > maxDate.time) {
                viewModel.returnDate = viewModel.departureDate
            }

            dates.add(viewModel.returnDate!!.time)

            frHotelDashboardCalendarPickerView.init(
                today.time,
                maxDate.time,
                DateUtil.getDefaultLocaleArabicAsAr()
            )
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(dates)

            frHotelDashboardFdvReturn.setCalendar(viewModel.returnDate)
        }
    }

    /**
     * Otto delivers the picked port here; the isFromClicked flag set by the last opened picker
     * decides whether it becomes origin or destination, and both paths redraw their labels and
     * recheck the dates.
     */
    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        if (viewModel.isFromClicked) {
            viewModel.selectedFrom = selectedCity
            setFromText()
            checkRestrictions()
        } else {
            viewModel.selectedTo = selectedCity
            setToText()
            checkRestrictions()
        }
    }

    /**
     * A reply with resultInfo opens the returned hotelReservationLink in a custom-tab web page; a
     * null response or one without resultInfo does nothing.
     */
    @Subscribe
    fun onResponse(response: HotelReservationResponse?) {
        response?.resultInfo?.let {
            showFragment(
                FRWebPage.customTabsInstance(
                    "Book a hotel",
                    it.hotelReservationLink,
                    true,
                    true
                )
            )
        }
    }

    /**
     * Indicator helpers each show one underline and hide the others they touch. This is the only
     * helper that touches the departure underline, so the others leave it as it was.
     */
    private fun makeDepartureViewVisible() = with(binding) {
        frHotelDashboardViDeparture.visible()
        frHotelDashboardViReturn.invisible()
        frHotelDashboardViDateReturn.invisible()
        frHotelDashboardViDateDeparture.invisible()
        frHotelDashboardViPassengers.invisible()
    }

    /**
     * Shows the return underline; also called by setFromText, so choosing an origin moves the
     * indicator here.
     */
    private fun makeReturnViewVisible() = with(binding) {
        frHotelDashboardViReturn.visible()
        frHotelDashboardViDateReturn.invisible()
        frHotelDashboardViDateDeparture.invisible()
        frHotelDashboardViPassengers.invisible()
    }

    /**
     * Shows the departure-date underline; setToText and the date listeners call it when the start
     * date is next to pick.
     */
    fun makeDepartureDateViewVisible() = with(binding) {
        frHotelDashboardViReturn.invisible()
        frHotelDashboardViDateDeparture.visible()
        frHotelDashboardViDateReturn.invisible()
        frHotelDashboardViPassengers.invisible()
    }

    /**
     * Shows the return-date underline; used by the dates listener when the picker already holds a
     * range.
     */
    private fun makeReturnDateViewVisible() = with(binding) {
        frHotelDashboardViReturn.invisible()
        frHotelDashboardViDateDeparture.invisible()
        frHotelDashboardViDateReturn.visible()
        frHotelDashboardViPassengers.invisible()
    }

    /**
     * Shows the passenger underline; used when the room panel opens from the passenger row or
     * after a full date range is picked.
     */
    fun makeRoomViewVisible() = with(binding) {
        frHotelDashboardViReturn.invisible()
        frHotelDashboardViDateReturn.invisible()
        frHotelDashboardViDateDeparture.invisible()
        frHotelDashboardViPassengers.visible()
    }

    override fun getLayoutId(): Int = R.layout.fr_hotel_dashboard

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle; it takes no parameters.
         */
        @JvmStatic
        fun newInstance(): FRHotelDashboard {
            val frag = FRHotelDashboard()
            frag.arguments = Bundle()
            return frag
        }
    }
}
