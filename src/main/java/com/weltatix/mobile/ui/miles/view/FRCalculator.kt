/*
 * Lets a member choose departure and arrival airports, travel dates, one-way or round trip, and an
 * earn or spend mode, then requests a miles calculation and opens FRCalculatorDetail with the
 * returned cabin list. The selections live in FRCalculatorViewModel, which is scoped to the
 * activity, so they are still there after the airport picker replaces this fragment and it is
 * rebuilt. onViewCreated gets the view model, enqueues the configuration request, initialises the
 * calendar and replays the held trip and calculate types through performClick. Otto @Subscribe
 * handlers receive the picked airport and the server responses. A bottom panel switches between
 * the card-type spinner with Calculate and the calendar with Done.
 */
package com.weltatix.mobile.ui.miles.view

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesCalculatorBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.GetMileCalculatorConfigurationsRequest
import com.weltatix.mobile.network.responses.GetCalculateEarningMilesResponse
import com.weltatix.mobile.network.responses.GetCalculateSpendingMilesResponse
import com.weltatix.mobile.network.responses.model.MileCalculatorConfigurationsResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.FRCalculatorViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.CalculateType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.MileSpendType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Every handler dereferences binding with !!, so handlers may only run while the view exists, that
 * is, between onViewCreated and view destruction.
 */
class FRCalculator : BindableBaseFragment<FrMilesCalculatorBinding>() {
    /**
     * Assigned in onViewCreated. Until then every viewModel?. read yields null and every
     * viewModel?. write is skipped.
     */
    private var viewModel: FRCalculatorViewModel? = null

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.title = getStrings(R.string.MileageCalculator)
        return toolbarProperties!!
    }

    override fun getGAScreenName(): String? {
        return "Miles_Smiles_Miles_Calculator"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_calculator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity() shares one view model with the activity's other fragments.
        // The factory, and so the PageDataMiles cast, is only used when no instance exists yet. A
        // pageData of another type throws ClassCastException here.
        viewModel = ViewModelProvider(requireActivity(), FRCalculatorViewModel.FRCalculatorViewModelFactory(pageData as PageDataMiles)).get<FRCalculatorViewModel>(
            FRCalculatorViewModel::class.java)
        // setUIElementWithModel runs first. Its posted earn/spend click therefore runs on a later
        // main-loop pass, after onViewActionListener has attached the listeners that click needs.
        setUIElementWithModel()
        onViewActionListener()
    }

    private fun onViewActionListener() {
        binding!!.frCalculatorTvOneWay.setOnClickListener(View.OnClickListener { view -> onClick(view) })
        binding!!.frCalculatorTvRoundTrip.setOnClickListener(View.OnClickListener { view -> onClick(view) })
        binding!!.frCalculatorTvEarnMiles.setOnClickListener(View.OnClickListener { view -> onClick(view) })
        binding!!.frCalculatorTvSpendMiles.setOnClickListener(View.OnClickListener { view -> onClick(view) })
        binding!!.frCalculatorBtnCalculate.setOnClickListener(View.OnClickListener { view -> onClickedCalculate() })
        binding!!.frCalculatorBtnDone.setOnClickListener(View.OnClickListener { view -> onClickedDateDone() })
        binding!!.frCalculatorLlDates.setOnClickListener(View.OnClickListener { view -> onClickedDates() })
        binding!!.frMilesCalculatorLlFrom.setOnClickListener(View.OnClickListener { view -> onClickedFrom() })
        binding!!.frMilesCalculatorLlPortChange.setOnClickListener(View.OnClickListener { view -> onClickedPortChange() })
        binding!!.frMilesCalculatorLlTo.setOnClickListener(View.OnClickListener { view -> onClickedTo() })

        // The listeners above are already attached, so performClick returns true and runs the
        // setup for the held trip type (one-way unless round trip is held), including
        // setupCalendar. Only then is the member's own card type preselected in the spinner.
        if ((if (viewModel?.tripType == TripType.ROUNDTRIP) binding!!.frCalculatorTvRoundTrip else binding!!.frCalculatorTvOneWay).performClick() && viewModel?.pageData?.memberDetail?.myMiles?.cardType != null) {
            binding!!.frCalculatorCvsCardType.setSelectedItem(viewModel?.pageData?.memberDetail?.myMiles?.cardType)
        }

        // In SPEND mode, choosing the UPGRADE code hides the round-trip option and forces one-way,
        // and any other code shows round trip again. In EARN mode this listener changes nothing,
        // and round trip stays hidden by the earn branch of onClick.
        binding!!.frCalculatorCvsCardType.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(value: THYKeyValue?) {
                super.onItemSelected(value)
                if (viewModel?.calculateType == CalculateType.SPEND) {
                    if (value?.code == MileSpendType.UPGRADE.spendType) {
                        // INVISIBLE rather than GONE keeps the view's layout space, so the one-way
                        // label does not move.
                        binding!!.frCalculatorTvRoundTrip.visibility = View.INVISIBLE
                        setUpViewForOneWay()
                    } else {
                        binding!!.frCalculatorTvRoundTrip.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Only restyles Calculate, with bold text on a red background, once both airports are set. It
     * does not change clickability, which showSpinner and setButtonClickableProperties control.
     */
    private fun controlSearchVisibility() {
        if (viewModel?.selectedFrom != null &&
            viewModel?.selectedTo != null
        ) {
            binding!!.frCalculatorBtnCalculate.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding!!.frCalculatorBtnCalculate.setBackgroundResource(R.drawable.button_red)
        }
    }

    /**
     * Switches the bottom panel to calendar mode. It slides the spinner panel down by its own
     * height over 300 ms, hides the spinner and Calculate, and shows Done and the calendar
     * scrolled to the departure date. The departure field is highlighted blue and its underline
     * grows while the return underline shrinks. showSpinner does the reverse.
     */
    private fun hideSpinner() {
        val animation: Animation = TranslateAnimation(0f, 0f, 0f, binding!!.frCalculatorRlSpinner.height.toFloat())
        animation.duration = 300
        animation.fillAfter = true
        binding!!.frCalculatorRlSpinner.startAnimation(animation)
        binding!!.frCalculatorRlSpinner.isClickable = false
        binding!!.frCalculatorRlSpinner.visibility = View.GONE
        binding!!.frCalculatorCvsCardType.visibility = View.GONE
        binding!!.frCalculatorCvsCardType.isClickable = false

        binding!!.frCalculatorBtnCalculate.isClickable = false
        binding!!.frCalculatorBtnCalculate.visibility = View.GONE

        binding!!.frCalculatorBtnDone.isClickable = true
        binding!!.frCalculatorBtnDone.visibility = View.VISIBLE
        // Requires departureDate to be non-null, otherwise !! throws. setupCalendar guarantees
        // this, and it runs whenever a trip-type view is clicked.
        binding!!.frCalculatorCalendarPickerView.scrollToDate(viewModel?.departureDate!!.time)
        // The dates row is raised while the calendar is open, and showSpinner sets it back to 0.
        binding!!.frCalculatorLlDates.elevation = resources.getDimensionPixelSize(R.dimen.unit12).toFloat()
        binding!!.frCalculatorFdvDeparture.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
        binding!!.frCalculatorFdvReturn.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding!!.frCalculatorViDateDeparture.animate().scaleX(1f).duration = 200
        binding!!.frCalculatorViDateReturn.animate().scaleX(0f).duration = 200
    }

    /**
     * For a selected port it shows the city code when isMultiple is true and the airport code
     * otherwise, with the name below in extra-bold. It then calls controlSearchVisibility so
     * Calculate is styled once both sides exist. A null port restores the "Select"/"From"
     * placeholders with gray colours and a gray icon.
     */
    private fun setFromText() {
        if (viewModel?.selectedFrom != null) {
            binding!!.frCalculatorTvFromCode.text =
                if (viewModel?.selectedFrom!!.isMultiple) viewModel?.selectedFrom!!.city.cityCode else viewModel?.selectedFrom!!.code
            binding!!.frCalculatorTvFromAirport.text = viewModel?.selectedFrom!!.name
            binding!!.frCalculatorTvFrom.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding!!.frCalculatorTvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.EXTRA_BOLD)
            binding!!.frCalculatorTvFromAirport.setTextAppearance(R.style.TextSmall, FontType.EXTRA_BOLD)
            Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.white), binding!!.frCalculatorImDeparture)
            controlSearchVisibility()
        } else {
            binding!!.frCalculatorTvFromCode.text = getStrings(R.string.Select)
            // Null clears the airport name so no stale name remains under the placeholder.
            binding!!.frCalculatorTvFromAirport.text = null
            binding!!.frCalculatorTvFrom.text = getStrings(R.string.From)
            binding!!.frCalculatorTvFrom.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding!!.frCalculatorTvFromCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            binding!!.frCalculatorTvFromAirport.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding!!.frCalculatorTvFrom.setTextColor(
                ContextCompat.getColorStateList(requireContext(),
                    R.color.selector_button_gray_text_color))
            binding!!.frCalculatorTvFromCode.setTextColor(
                ContextCompat.getColorStateList(requireContext(),
                    R.color.selector_button_gray_text_color))
            Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(),
                R.color.gray), binding!!.frCalculatorImDeparture)
        }
    }

    /**
     * Mirrors setFromText for the arrival side, using the To labels and frCalculatorImArrival.
     */
    private fun setToText() {
        if (viewModel?.selectedTo != null) {
            binding!!.frCalculatorTvToCode.text =
                if (viewModel?.selectedTo!!.isMultiple) viewModel?.selectedTo!!.city.cityCode else viewModel?.selectedTo!!.code
            binding!!.frCalculatorTvToAirport.text = viewModel?.selectedTo!!.name
            binding!!.frCalculatorTvTo.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding!!.frCalculatorTvToCode.setTextAppearance(R.style.TextXXLarge, FontType.EXTRA_BOLD)
            binding!!.frCalculatorTvToAirport.setTextAppearance(R.style.TextSmall, FontType.EXTRA_BOLD)
            Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.white), binding!!.frCalculatorImArrival)
            controlSearchVisibility()
        } else {
            binding!!.frCalculatorTvToCode.text = getStrings(R.string.Select)
            binding!!.frCalculatorTvToAirport.text = null
            binding!!.frCalculatorTvTo.text = getStrings(R.string.To)
            binding!!.frCalculatorTvTo.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding!!.frCalculatorTvToCode.setTextAppearance(R.style.TextXXLarge, FontType.NORMAL)
            binding!!.frCalculatorTvToAirport.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding!!.frCalculatorTvTo.setTextColor(
                ContextCompat.getColorStateList(requireContext(),
                    R.color.selector_button_gray_text_color))
            binding!!.frCalculatorTvToCode.setTextColor(
                ContextCompat.getColorStateList(requireContext(),
                    R.color.selector_button_gray_text_color))
            Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.gray), binding!!.frCalculatorImArrival)
        }
    }

    /**
     * Fades the return column, arrival date icon and date line to alpha 0 and makes the return
     * column unclickable. Visibility is unchanged, so they keep their space.
     */
    private fun setUpViewForOneWay() {
        // Clearing returnDate makes setupCalendar rebuild it from the departure date.
        viewModel?.returnDate = null
        binding!!.frCalculatorTvOneWay.setTextAppearance(R.style.TextNormal_ExtraBold_Blue, FontType.EXTRA_BOLD)
        binding!!.frCalculatorTvRoundTrip.setTextAppearance(R.style.TextNormal_ExtraBold_Gray, FontType.EXTRA_BOLD)
        binding!!.frCalculatorRlReturn.isClickable = false
        binding!!.frCalculatorRlReturn.animate().alpha(0f).start()
        binding!!.frCalculatorImArrival.animate().alpha(0f).start()
        binding!!.frCalculatorViDateLine.animate().alpha(0f).start()
        // tripType must be set before setupCalendar, which picks single or range selection from
        // it.
        viewModel?.tripType = TripType.ONEWAY
        setupCalendar()
    }

    /**
     * Unlike the one-way setup, this keeps the current returnDate, so setupCalendar may reuse it.
     */
    private fun setUpViewForRT() {
        binding!!.frCalculatorTvOneWay.setTextAppearance(R.style.TextNormal_ExtraBold_Gray, FontType.EXTRA_BOLD)
        binding!!.frCalculatorTvRoundTrip.setTextAppearance(R.style.TextNormal_ExtraBold_Blue, FontType.EXTRA_BOLD)
        binding!!.frCalculatorRlReturn.isClickable = true
        binding!!.frCalculatorRlReturn.animate().alpha(1f).start()
        binding!!.frCalculatorImArrival.animate().alpha(1f).start()
        binding!!.frCalculatorViDateLine.animate().alpha(1f).start()
        viewModel?.tripType = TripType.ROUNDTRIP
        setupCalendar()
    }

    /**
     * Rebuilds the date picker for the current trip type within a window from now to 354 days
     * ahead. It creates departureDate if missing, derives returnDate, sets both to midnight and
     * shows them in the two date views. It then re-initialises the picker in single or range mode
     * and installs the listener that writes picks back into the view model.
     */
    private fun setupCalendar() {
        // Upper bound: today plus 354 days, measured from the current instant.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR,
            354)
        // Lower bound: the current instant, including the time of day.
        val minDate = Calendar.getInstance()
        if (viewModel?.departureDate == null) {
            viewModel?.departureDate = Calendar.getInstance()
        }

        if (viewModel?.returnDate == null) {
            // A missing return becomes departure plus 4 days, for example day 10 gives day 14.
            viewModel?.returnDate = Utils.deepClone(viewModel?.departureDate)
            viewModel?.returnDate!!.add(Calendar.DATE,
                4)
        }
        // Date.equals compares exact milliseconds, so the return counts as selected only if the
        // picker holds that very instant.
        val isReturnDateSelected = binding!!.frCalculatorCalendarPickerView.selectedDates
            .contains(viewModel?.returnDate!!.time)
        // If the return is past maxDate or not among the picker's selected dates, it collapses
        // onto the departure instant. For example, departure on day 10 with a derived day-14
        // return that the picker does not hold gives a return on day 10.
        if (viewModel?.returnDate!!.after(maxDate) || !isReturnDateSelected) {
            viewModel?.returnDate = Calendar.getInstance()
            viewModel?.returnDate!!.time = viewModel?.departureDate!!.time
        }
        // Midnight is applied only after the checks above, so those checks compare the
        // un-normalised instants.
        DateUtil.setToMidnight(viewModel?.departureDate)
        DateUtil.setToMidnight(viewModel?.returnDate)
        binding!!.frCalculatorFdvDeparture.setCalendar(viewModel?.departureDate)
        binding!!.frCalculatorFdvReturn.setCalendar(viewModel?.returnDate)

        // With a null tripType neither branch runs, and the picker keeps the single-selection
        // setup from initCalenderPickerView.
        if (viewModel?.tripType == TripType.ONEWAY) {
            DateUtil.setSingleDateSelection(minDate.time, maxDate.time, viewModel?.departureDate?.time,
                binding!!.frCalculatorCalendarPickerView,
                ArrayList(),
                DateUtil.getDefaultLocaleArabicAsAr(),
                CalendarPickerView.SelectionMode.SINGLE)
        } else if (viewModel?.tripType === TripType.ROUNDTRIP) {
            DateUtil.setMinAndMaxDateWithRangeControl(minDate,
                maxDate,
                viewModel?.departureDate,
                viewModel?.returnDate,
                binding!!.frCalculatorCalendarPickerView,
                ArrayList())
        }
        // Each call replaces the listener, so only the latest trip-type setup writes picks into
        // the view model.
        binding!!.frCalculatorCalendarPickerView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                // One-way: departure takes the single selected date, and returnDate is kept at
                // departure plus 4 days.
                if (viewModel?.tripType == TripType.ONEWAY) {
                    viewModel?.departureDate?.time =
                        binding!!.frCalculatorCalendarPickerView.selectedDates[0]
                    binding!!.frCalculatorFdvDeparture.setCalendar(viewModel?.departureDate)
                    viewModel?.returnDate = Utils.deepClone(viewModel?.departureDate)
                    viewModel?.returnDate?.add(Calendar.DATE,
                        4)
                } else if (viewModel?.tripType === TripType.ROUNDTRIP) {
                    // Round trip: departure is the first selected date and return the last. With
                    // only one date picked so far both are equal, so picking day 10 alone sets
                    // both to day 10.
                    viewModel?.departureDate?.time =
                        binding!!.frCalculatorCalendarPickerView.selectedDates[0]
                    viewModel?.returnDate?.time =
                        binding!!.frCalculatorCalendarPickerView.selectedDates[binding!!.frCalculatorCalendarPickerView.selectedDates.size - 1]
                    binding!!.frCalculatorFdvDeparture.setCalendar(viewModel?.departureDate)
                    binding!!.frCalculatorFdvReturn.setCalendar(viewModel?.returnDate)
                }
                // One selected date means only the start is chosen, so the departure field is
                // highlighted and its underline grown. With more dates the return field is
                // highlighted instead.
                if (binding!!.frCalculatorCalendarPickerView.selectedDates.size == 1) {
                    binding!!.frCalculatorFdvDeparture.setTextColor(ContextCompat.getColor(
                        context!!,
                        R.color.text_blue))
                    binding!!.frCalculatorFdvReturn.setTextColor(ContextCompat.getColor(context!!,
                        R.color.text_black))
                    binding!!.frCalculatorViDateDeparture.animate().scaleX(1.0f).duration = 200
                    binding!!.frCalculatorViDateReturn.animate().scaleX(0f).duration = 200
                } else {
                    binding!!.frCalculatorFdvDeparture.setTextColor(ContextCompat.getColor(
                        context!!,
                        R.color.text_black))
                    binding!!.frCalculatorFdvReturn.setTextColor(ContextCompat.getColor(context!!,
                        R.color.text_blue))
                    binding!!.frCalculatorViDateDeparture.animate().scaleX(0.0f).duration = 200
                    binding!!.frCalculatorViDateReturn.animate().scaleX(1f).duration = 200
                }
            }

            override fun onDateUnselected(date: Date) {}
        })
        binding!!.frCalculatorCalendarPickerView.setTypeface(TypeFaces.getFont(context, FontType.NORMAL))
    }

    /**
     * Switches the bottom panel back to spinner mode. It slides the panel up from its height
     * offset to 0, shows the card spinner and Calculate, and hides Done. Both date fields return
     * to black with collapsed underlines.
     */
    private fun showSpinner() {
        val animation: Animation = TranslateAnimation(0f, 0f, binding!!.frCalculatorRlSpinner.height.toFloat(), 0f)
        animation.duration = 300
        animation.fillAfter = true
        binding!!.frCalculatorRlSpinner.startAnimation(animation)
        binding!!.frCalculatorRlSpinner.isClickable = true
        binding!!.frCalculatorRlSpinner.visibility = View.VISIBLE
        binding!!.frCalculatorCvsCardType.visibility = View.VISIBLE
        binding!!.frCalculatorCvsCardType.isClickable = true
        binding!!.frCalculatorBtnCalculate.visibility = View.VISIBLE
        binding!!.frCalculatorBtnCalculate.isClickable = true
        // onClickedDateDone calls this only when the panel is GONE, so the event fires once per
        // opening.
        sendGTMEvent("Miles_Smiles_Miles_Calculator_Filled")

        binding!!.frCalculatorBtnDone.isClickable = false
        binding!!.frCalculatorBtnDone.visibility = View.GONE
        binding!!.frCalculatorLlDates.elevation = 0f
        binding!!.frCalculatorFdvDeparture.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding!!.frCalculatorFdvReturn.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding!!.frCalculatorViDateDeparture.animate().scaleX(0.0f).duration = 200
        binding!!.frCalculatorViDateReturn.animate().scaleX(0.0f).duration = 200
    }

    /**
     * Receives the port picked in FRAirportSelection through the Otto bus. isFromClicked, set just
     * before the picker opened, decides which side is filled. If the other side is already set,
     * onClickedDates opens the calendar: choosing From then To opens it on the second pick. A null
     * port clears that side and resets its labels.
     */
    @Subscribe
    fun onCitySelected(port: THYPort?) {
        viewModel?.let {
            // Only true routes to From; false and null both fill To.
            if (it.isFromClicked == true) {
                it.selectedFrom = port
                setFromText()
                if (it.selectedTo != null) onClickedDates()
            } else {
                it.selectedTo = port
                setToText()
                if (it.selectedFrom != null) onClickedDates()
            }
        }
    }

    /**
     * Dispatches clicks from the four toggle labels by view id. Earn clears the return date, hides
     * round trip, forces one-way and loads the earn list into the spinner. Spend shows round trip,
     * loads the spend list and keeps the current trip type.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.frCalculator_tvOneWay -> setUpViewForOneWay()
            R.id.frCalculator_tvRoundTrip -> setUpViewForRT()
            R.id.frCalculator_tvEarnMiles -> {
                viewModel?.returnDate = null
                binding!!.frCalculatorTvEarnMiles.setTextAppearance(R.style.TextNormal_ExtraBold_Blue,
                    FontType.EXTRA_BOLD)
                binding!!.frCalculatorTvSpendMiles.setTextAppearance(R.style.TextNormal_ExtraBold_Gray,
                    FontType.EXTRA_BOLD)
                viewModel?.calculateType = CalculateType.EARN
                binding!!.frCalculatorTvRoundTrip.visibility = View.INVISIBLE
                // Posting defers the one-way click until after prepareEarnClick and the current
                // click finish. setUpViewForOneWay, and with it setupCalendar, runs then.
                binding!!.frCalculatorTvOneWay.post { binding!!.frCalculatorTvOneWay.performClick() }
                prepareEarnClick()
            }

            R.id.frCalculator_tvSpendMiles -> {
                binding!!.frCalculatorTvEarnMiles.setTextAppearance(R.style.TextNormal_ExtraBold_Gray,
                    FontType.EXTRA_BOLD)
                binding!!.frCalculatorTvSpendMiles.setTextAppearance(R.style.TextNormal_ExtraBold_Blue,
                    FontType.EXTRA_BOLD)
                viewModel?.calculateType = CalculateType.SPEND
                binding!!.frCalculatorTvRoundTrip.visibility = View.VISIBLE

                prepareSpendClick()
            }
        }
    }

    /**
     * Refills the spinner with earnList after disableEmptyItem. With exactly one entry the arrow
     * is hidden and the spinner made unclickable, since there is nothing to choose. A null list
     * counts as size 0 through getOrZero, so the spinner stays clickable. With 4 entries the arrow
     * shows and it is clickable.
     */
    private fun prepareEarnClick() {
        val size = viewModel?.earnList?.size
        val isSelectionPossible = size.getOrZero() == 1
        binding!!.frCalculatorCvsCardType.disableEmptyItem()
            .refreshViewContent(viewModel?.earnList)
        binding!!.frCalculatorCvsCardType.changeArrowVisibility(!isSelectionPossible)
        binding!!.frCalculatorCvsCardType.changeClickable(!isSelectionPossible)
    }

    /**
     * Same as prepareEarnClick for spendList. A null list makes size == 1 false, so it behaves
     * like a list of many.
     */
    private fun prepareSpendClick() {
        binding!!.frCalculatorCvsCardType.disableEmptyItem()
            .refreshViewContent(viewModel?.spendList)
        val isSelectionPossible = viewModel?.spendList?.size == 1
        binding!!.frCalculatorCvsCardType.changeArrowVisibility(!isSelectionPossible)
        binding!!.frCalculatorCvsCardType.changeClickable(!isSelectionPossible)
    }

    /**
     * Stores prepareCalculatorData() on pageData first, then validates by mode. Spend with round
     * trip needs a selected card. Spend with one-way needs a selection and rejects COMPANION with
     * a toast. Earn needs From and To codes in calculatorData. Each valid path enqueues the
     * matching request, and the result arrives in an onResponse handler.
     */
    private fun onClickedCalculate() {
        var request: BaseRequest? = null
        viewModel?.pageData?.calculatorData = viewModel?.prepareCalculatorData()
        if (viewModel?.calculateType === CalculateType.SPEND) {
            if (viewModel?.tripType === TripType.ROUNDTRIP) {
                if (binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>() != null) {
                    request = viewModel?.prepareCalculateSpendingMilesRequest(TripType.ROUNDTRIP.value,
                        binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>().getCode())
                    enqueue(request)
                } else {
                    DialogUtils.showToast(context,
                        Strings.getString(R.string.MSWarningSelectCard))
                }
            } else {
                if (binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>() != null) {
                    // COMPANION is only allowed for round trips, so a one-way companion choice is
                    // stopped here with a toast before any request is sent.
                    if (MileSpendType.COMPANION.spendType!!.contentEquals(binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>().getCode())) {
                        DialogUtils.showToast(context,
                            Strings.getString(R.string.MSWarningSpendCompanionOneWay))
                    } else {
                        request = viewModel?.prepareCalculateSpendingMilesRequest(TripType.ONEWAY.value,
                            binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>().getCode())
                        enqueue(request)
                    }
                } else {
                    DialogUtils.showToast(context,
                        Strings.getString(R.string.MSWarningSelectCabinType))
                }
            }
        } else {
            // If calculatorData is null, the earn path does nothing and shows no message.
            viewModel?.pageData?.calculatorData?.let { calculatorData ->
                if (calculatorData.selectedFromCode.isNullOrEmpty()) {
                    DialogUtils.showToast(context,
                        Strings.getString(R.string.FormFromAirportNoErrorText))
                } else if (calculatorData.selectedToCode.isNullOrEmpty()) {
                    DialogUtils.showToast(context,
                        Strings.getString(R.string.FormToAirportNoErrorText))
                } else {
                    request =
                        viewModel?.prepareCalculateEarningMilesRequest(binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>()
                            .getCode())
                    enqueue(request)
                }
            }
        }
    }

    /**
     * Done needs both airports. From is checked first, so with both missing only the From warning
     * shows. The spinner panel opens only if it is currently hidden.
     */
    fun onClickedDateDone() {
        if (viewModel?.selectedFrom == null) {
            DialogUtils.showToast(context, getStrings(R.string.FlightStatusAlertFromCityNotSelected))
            return
        } else if (viewModel?.selectedTo == null) {
            DialogUtils.showToast(context, getStrings(R.string.FlightStatusAlertToCityNotSelected))
            return
        }
        if (binding!!.frCalculatorRlSpinner.visibility == View.GONE) {
            showSpinner()
        }
    }

    /**
     * Opens the calendar only when both airports are set and the spinner panel is visible, so
     * tapping the dates while the calendar is already open does nothing.
     */
    private fun onClickedDates() {
        if (viewModel?.selectedFrom != null &&
            viewModel?.selectedTo != null &&
            binding!!.frCalculatorRlSpinner.visibility == View.VISIBLE) {
            hideSpinner()
        }
    }

    /**
     * Sets isFromClicked before the animation so onCitySelected fills From. The departure icon
     * turns blue and the underline grows over 200 ms. When that ends, FRAirportSelection opens
     * with the current To port and the flag. The underline is reset 500 ms later, so it is
     * collapsed when the user returns.
     */
    fun onClickedFrom() {
        viewModel?.isFromClicked = true
        Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.blue), binding!!.frCalculatorImDeparture)
        binding!!.frCalculatorViDeparture.animate().scaleX(1.0f).setDuration(200)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    val toFragmentSelection = FRAirportSelection.newInstance(true,
                        viewModel?.selectedTo,
                        viewModel?.isFromClicked ?: false)
                    showFragment(FragmentFactory.Builder(toFragmentSelection).build())
                    binding!!.frCalculatorViDeparture.postDelayed({
                        binding!!.frCalculatorViDeparture.scaleX = 0.0f
                    },
                        500L)
                }
            })
    }

    /**
     * Swaps From and To. With both null it returns at once. If only From is A, the result is From
     * null and To A. Both labels are refreshed, so a side that became null shows its placeholder.
     */
    fun onClickedPortChange() {
        if (viewModel?.selectedFrom == null && viewModel?.selectedTo == null) {
            return
        }

        var tempToPort: THYPort? = null
        if (viewModel?.selectedFrom != null) tempToPort = Utils.deepClone(viewModel?.selectedFrom)
        var tempFromPort: THYPort? = null
        if (viewModel?.selectedTo != null) tempFromPort = Utils.deepClone(viewModel?.selectedTo)

        viewModel?.selectedFrom = tempFromPort
        viewModel?.selectedTo = if (tempToPort != null) Utils.deepClone(tempToPort) else null
        setFromText()
        setToText()
    }

    /**
     * Mirrors onClickedFrom for the To side. It clears isFromClicked, uses the arrival icon and
     * return underline, and passes the current From port to the picker.
     */
    fun onClickedTo() {
        viewModel?.isFromClicked = false
        Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.blue), binding!!.frCalculatorImArrival)
        binding!!.frCalculatorViReturn.animate().scaleX(1.0f).setDuration(200)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    val toFragmentSelection = FRAirportSelection.newInstance(true,
                        viewModel?.selectedFrom,
                        viewModel?.isFromClicked ?: false)
                    showFragment(FragmentFactory.Builder(toFragmentSelection).build())
                    binding!!.frCalculatorViReturn.postDelayed({
                        binding!!.frCalculatorViReturn.scaleX = 0.0f
                    },
                        500L)
                }
            })
    }

    /**
     * Opens the detail screen with the selected item's name, the returned cabin list and true,
     * which marks a spend result. A null response or a missing selection is ignored.
     */
    @Subscribe
    fun onResponse(response: GetCalculateSpendingMilesResponse?) {
        if (response != null && binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>() != null) {
            showFragment(FragmentFactory.Builder(FRCalculatorDetail.newInstance(binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>().getName(),
                response.resultInfo.cabinList,
                true)).setAnimation(AnimationType.ENTER_FROM_RIGHT).build())
        }
    }

    /**
     * Builds the view model's configuration from the result, then fills the earn list with four
     * localised tier labels and the spend list with three. The spinner is refreshed with the earn
     * list. If either list is empty, a technical-error dialog is shown.
     */
    @Subscribe
    fun onResponse(response: MileCalculatorConfigurationsResponse?) {
        val result = response?.resultInfo
        viewModel?.apply {
            prepareConfigurations(result)
            prepareEarnList(
                Strings.getString(R.string.Classic),
                Strings.getString(R.string.ClassicPlus),
                Strings.getString(R.string.Elite),
                Strings.getString(R.string.ElitePlus)
            )

            prepareSpendList(
                Strings.getString(R.string.CalcAward),
                Strings.getString(R.string.CalcCabinUpgrade),
                Strings.getString(R.string.CalcCompanion)
            )
        }
        prepareEarnClick()

        // getOrZero maps a null size to 0, so a missing list counts as empty.
        val checkingResultsAreEmpty =
            viewModel?.earnList?.size.getOrZero() == 0 || viewModel?.spendList?.size.getOrZero() == 0
        if (checkingResultsAreEmpty) showErrorMessage()
    }

    /**
     * The dialog's positive button triggers the activity's back press, which leaves this screen.
     */
    private fun showErrorMessage() {
        DialogUtils.showMessageDialog(
            requireContext(),
            Strings.getString(R.string.TechnicalErrorWarning),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    super.onPositiveClicked()
                    activity?.onBackPressed()
                }
            })
    }

    /**
     * Earn counterpart of the spend handler: it passes false as the third argument to
     * FRCalculatorDetail.newInstance.
     */
    @Subscribe
    fun onResponse(response: GetCalculateEarningMilesResponse?) {
        if (response != null && binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>() != null) {
            showFragment(FragmentFactory.Builder(FRCalculatorDetail.newInstance(binding!!.frCalculatorCvsCardType.getSelectedItem<THYKeyValue>().getName(),
                response.resultInfo.cabinList,
                false)).setAnimation(AnimationType.ENTER_FROM_RIGHT).build())
        }
    }

    /**
     * Enqueues the configuration request, whose reply fills the spinner lists through onResponse.
     * It then grays both airport icons, initialises the picker, collapses the underlines and
     * replays saved state.
     */
    private fun setUIElementWithModel() {
        enqueue(GetMileCalculatorConfigurationsRequest())
        Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.gray), binding!!.frCalculatorImDeparture)
        Utils.setColorFilterForDrawable(ContextCompat.getColor(requireContext(), R.color.gray), binding!!.frCalculatorImArrival)
        initCalenderPickerView()
        setToAndReturnButtonScale()
        setButtonClickableProperties()
    }

    /**
     * Every underline starts at zero width, and the click animations grow it to 1.
     */
    private fun setToAndReturnButtonScale() {
        binding!!.frCalculatorViDeparture.scaleX = 0.0f
        binding!!.frCalculatorViReturn.scaleX = 0.0f
        binding!!.frCalculatorViDateDeparture.scaleX = 0.0f
        binding!!.frCalculatorViDateReturn.scaleX = 0.0f
    }

    /**
     * Initial single-selection setup with today selected, using the same now-to-354-days window as
     * setupCalendar. setupCalendar reads selectedDates from this picker, so it must be initialised
     * first.
     */
    private fun initCalenderPickerView() {
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR,
            354)
        val minDate = Calendar.getInstance()
        binding!!.frCalculatorCalendarPickerView.init(minDate.time,
            maxDate.time,
            DateUtil.getDefaultLocaleArabicAsAr())
            .inMode(CalendarPickerView.SelectionMode.SINGLE)
            .withSelectedDate(Calendar.getInstance().time)
    }

    /**
     * Replays the stored trip type, one-way by default, and on a later pass the stored calculate
     * type, earn by default. It locks Calculate and Done, restores any saved airport labels and
     * re-enables Calculate only when both airports are set.
     */
    private fun setButtonClickableProperties() {
        val binding = binding!!

        if (viewModel?.tripType != null) {
            when (viewModel?.tripType) {
                // These clicks run before onViewActionListener attaches listeners, and that method
                // issues the trip-type click again.
                TripType.ONEWAY -> binding.frCalculatorTvOneWay.performClick()
                TripType.ROUNDTRIP -> binding.frCalculatorTvRoundTrip.performClick()
                else -> {}
            }
        } else {
            binding.frCalculatorTvOneWay.performClick()
        }

        // Posting delays the earn/spend click until the listeners exist. An earn click then posts
        // its own one-way click.
        binding.frCalculatorTvEarnMiles.post {
            if (viewModel?.calculateType != null) {
                when (viewModel?.calculateType) {
                    CalculateType.EARN -> binding.frCalculatorTvEarnMiles.performClick()
                    CalculateType.SPEND -> binding.frCalculatorTvSpendMiles.performClick()
                    else -> {}
                }
            } else {
                binding.frCalculatorTvEarnMiles.performClick()
            }
        }

        // Both buttons stay locked until showSpinner or the both-airports check below unlocks
        // them.
        binding.frCalculatorBtnCalculate.isClickable = false
        binding.frCalculatorBtnDone.isClickable = false

        if (viewModel?.selectedFrom != null) setFromText()
        if (viewModel?.selectedTo != null) setToText()

        if (viewModel?.selectedFrom != null && viewModel?.selectedTo != null) {
            sendGTMEvent("Miles_Smiles_Miles_Calculator_Filled")
            binding.frCalculatorBtnCalculate.isClickable = true
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): FRCalculator {
            val fragment = FRCalculator()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
