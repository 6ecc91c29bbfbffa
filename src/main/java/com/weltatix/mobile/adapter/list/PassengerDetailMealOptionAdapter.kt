/*
 * Renders a flat list of passenger meal entries in a RecyclerView. Entries flagged isHeader show a
 * flight segment summary, and the rest show one passenger's meal controls: a special/standard meal
 * choice, an As You Wish first and second meal, and a no-meal checkbox. Taps are forwarded to the
 * MealItemSelectionListener with the passenger found by rph and the adapter position. The caller
 * sends results back through updateItem or a payload notify, which write into the shared backing
 * list before rebinding. Each bind rebuilds the row from the stored entry, the segment flags, the
 * constructor switches and the time left before departure, in an order where later steps override
 * earlier ones.
 */
package com.weltatix.mobile.adapter.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerMealBinding
import com.weltatix.mobile.databinding.ListAdapterReissueSeatOptionFlightBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYBusinessMealMenu
import com.weltatix.mobile.network.responses.model.THYMealInfo
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal
import com.weltatix.mobile.ui.reissue.FRMealOption
import com.weltatix.mobile.util.Constants
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.MealOptionUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.enums.MealType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import java.util.Calendar

/**
 * asYouWishResponseMealList controls layout, not content: null or empty hides the radio group and
 * forces the special meal, and only a size of exactly 2 lets the As You Wish tap reveal the second
 * meal row.
 */
class PassengerDetailMealOptionAdapter(
    private val context: Context,
    passengerMeals: List<THYTravelerPassengerMeal>,
    private val travelerList: List<THYTravelerPassenger>?,
    private val asYouWishResponseMealList: List<THYBusinessMealMenu>?,
    private val isStandartMealSelectableEnable: Boolean,
    private val isAsYouWishSelectableEnable: Boolean,
    private val mealInfo: THYMealInfo?,
    private val menuListener: FRMealOption.MealItemSelectionListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast keeps the caller's list object rather than copying it, so the argument must really
     * be an ArrayList (otherwise construction throws ClassCastException), and edits made here by
     * updateItem or payload binds are visible to whoever holds that list.
     */
    private var passengerMealList = passengerMeals as ArrayList<THYTravelerPassengerMeal>
    /**
     * Meal code that marks an explicit "no meal" choice; it is compared against meal.code to tick
     * the checkbox and to lock the other options.
     */
    private val noMealCode = "NOML"

    companion object {
        /**
         * View types come from each entry's isHeader flag in getItemViewType, so header and
         * passenger rows share one list and one position space.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws, which cannot happen while
        // getItemViewType only returns those two.
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = ListAdapterReissuePassengerMealBinding.inflate(inflater, parent, false)
                MealOptionViewHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = ListAdapterReissueSeatOptionFlightBinding.inflate(inflater, parent, false)
                FlightSegmentViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is PassengerDetailMealOptionAdapter.MealOptionViewHolder -> holder.bindItem(position)
            is PassengerDetailMealOptionAdapter.FlightSegmentViewHolder -> holder.bindItem(position)
        }
    }

    /**
     * Partial-update path: only payloads[0] is used and it must be a THYTravelerPassengerMeal or
     * the cast throws; a payload sent to a header row is ignored without rebinding.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is PassengerDetailMealOptionAdapter.MealOptionViewHolder -> {
                    val passengerPassengerMeal = payloads[0] as THYTravelerPassengerMeal
                    val mealItem = passengerMealList[position]
                    // Copying meal and asYouWishMealList into the stored entry first keeps the
                    // backing list in step with what is drawn, so a later full rebind or
                    // getPassengerMeals shows the same choice.
                    mealItem.meal = passengerPassengerMeal.meal
                    mealItem.asYouWishMealList = passengerPassengerMeal.asYouWishMealList
                    holder.bindItem(passengerPassengerMeal, position)
                }
            }
        } else {
            // With no payload, the row falls back to a full bind from the stored entry.
            onBindViewHolder(holder, position)
        }
    }

    /**
     * A null argument is ignored; otherwise the entry whose passengerId and segment flight code
     * both match is replaced by a deep clone, so later changes to the caller's object do not leak
     * into the list.
     */
    fun updateItem(passengerMeal: THYTravelerPassengerMeal?) {
        passengerMeal?.let {
            // Falls back to the first row when no matching passenger/flight entry exists
            val index = passengerMealList.find { item -> item.passengerId == passengerMeal.passengerId && item.segment.getFlightCode() == passengerMeal.segment.getFlightCode() }
                ?.let { found -> passengerMealList.indexOf(found) } ?: 0
            // The !! throws if the clone comes back null.
            passengerMealList[index] = Utils.deepClone(passengerMeal)!!
            // Every row is rebound, not just the replaced one.
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int = if (passengerMealList[position].isHeader) TYPE_HEADER else TYPE_ITEM

    fun getItem(position: Int): THYTravelerPassengerMeal = passengerMealList[position]

    override fun getItemCount() = passengerMealList.size

    /**
     * Returns the backing list itself, so changes the caller makes to it change what the adapter
     * shows at the next bind.
     */
    fun getPassengerMeals(): MutableList<THYTravelerPassengerMeal> = passengerMealList

    fun areBusinessMealSelectionsDone(): Boolean = MealOptionUtil.areBusinessMealSelectionsDone(passengerMealList)

    inner class MealOptionViewHolder(private val binding: ListAdapterReissuePassengerMealBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var passengerRph: String

        // Click listeners are installed before the restore steps below on purpose: the restore
        // steps call performClick, which runs those listeners to put the row into the As You Wish,
        // special meal or no-meal state. The steps after them (missing menus, domestic, checkbox
        // sync, departure lock) then override whatever the listeners set.
        fun bindItem(passengerMeal: THYTravelerPassengerMeal, position: Int) {
            with(binding) {
                itemPassengerMealTvFullName.text =
                    String.format("%s %s", passengerMeal.name?.orEmpty(), passengerMeal.passengerSurname)

                // Both names are expected non-empty: first() throws on an empty string, and a null
                // name or surname prints as the text null.
                itemPassengerMealTvShortName.text = String.format("%s%s", passengerMeal.name?.first(), passengerMeal.passengerSurname?.first())

                // The second meal row is usable only once this passenger has a first As You Wish
                // meal stored.
                if (passengerMeal.asYouWishMealList?.firstOrNull() == null) {
                    itemPassengerMealLlSecondMeal.isEnabled = false
                    itemPassengerMealLlSecondMeal.isClickable = false
                } else {
                    itemPassengerMealLlSecondMeal.isEnabled = true
                    itemPassengerMealLlSecondMeal.isClickable = true
                }

                // Choosing the special meal hides the second meal row and clears the other two
                // choices; the first row shows the stored meal name with the change label, or a
                // prompt when no meal is stored.
                itemPassengerMealRbSpecialMeal.setOnClickListener {
                    if (itemPassengerMealRbSpecialMeal.isChecked) {
                        itemPassengerMealRbAsYouWish.isChecked = false
                        itemPassengerMealLlSecondMeal.gone()

                        setFirstItemEnabled()
                        setFirstMealChangeable(false)
                        setAsYouWishMealChecked(false)
                        setNoMealChecked(false)
                        passengerMeal.meal?.let { meal ->
                            setFirstMeal(meal.name, true)
                        } ?: run {
                            itemPassengerMealTvFirstSelectedMeal.text = Strings.getString(R.string.SelectSpecialtMeal)
                        }
                    }
                }

                itemPassengerMealRbAsYouWish.setOnClickListener {
                    if (itemPassengerMealRbAsYouWish.isChecked) {
                        itemPassengerMealRbSpecialMeal.isChecked = false

                        // The second row is revealed only when the response has exactly two As You
                        // Wish menus; with one menu it stays as it was.
                        if (asYouWishResponseMealList != null && asYouWishResponseMealList.size == 2) {
                            itemPassengerMealLlSecondMeal.visible()
                        }

                        setNoMealChecked(false)
                        setSpecialMealChecked(false)

                        setFirstItemEnabled()
                        setSecondItemEnabled()

                        setFirstMealChangeable(false)
                        setSecondMealChangeable(false)

                        // The labels are filled from the passenger's stored As You Wish choices;
                        // the second one is used only when the list holds two entries, so a
                        // one-entry list leaves the second prompt.
                        passengerMeal.asYouWishMealList?.let { asYouWishMealList ->
                            if (asYouWishMealList[0] != null) {
                                setFirstMeal(asYouWishMealList[0].name, true)
                            } else {
                                itemPassengerMealTvFirstSelectedMeal.text = Strings.getString(R.string.SelectFirstMeal)
                            }
                            if (asYouWishMealList.size == 2 && asYouWishMealList[1] != null) {
                                setSecondMeal(asYouWishMealList[1].name, true)
                            } else {
                                itemPassengerMealTvSecondSelectedMeal.text = Strings.getString(R.string.SelectSecondMeal)
                            }
                        } ?: run {
                            itemPassengerMealTvFirstSelectedMeal.text = Strings.getString(R.string.SelectFirstMeal)
                            itemPassengerMealTvSecondSelectedMeal.text = Strings.getString(R.string.SelectSecondMeal)
                        }
                    }
                }

                // Three outcomes: ticked clears both radios, disables both rows and reports
                // onNoMealSelected; unticked on an international segment re-enables everything,
                // shows the prompts and clears the stored meal locally; unticked on a domestic
                // segment only hides the message and reports onDeleteNoMeal.
                frMealOptionCbCheck.setOnClickListener {
                    // The passenger is null when no traveler's rph equals this entry's
                    // passengerId, and it is passed to the listener as is.
                    val passenger = travelerList?.find { passengerMeal.passengerId == it.rph }
                    if (frMealOptionCbCheck.isChecked) {

                        setAsYouWishMealChecked(false)
                        setSpecialMealChecked(false)

                        setFirstItemDisabled()
                        setSecondItemDisabled()

                        itemPassengerMealTvFirstSelectedMeal.text = R.string.DontWantMealText.getString()
                        itemPassengerMealTvSecondSelectedMeal.text = R.string.DontWantMealText.getString()

                        menuListener.onNoMealSelected(passenger, position)
                    } else if (!frMealOptionCbCheck.isChecked && !passengerMeal.segment.isDomestic) {
                        setFirstItemEnabled()
                        setSecondItemEnabled()

                        itemPassengerMealTvFirstSelectedMeal.text = R.string.SelectFirstMeal.getString()
                        itemPassengerMealTvSecondSelectedMeal.text = R.string.SelectSecondMeal.getString()

                        setStandartMeaEnabled()
                        setAsYouWishEnabled()
                        passengerMeal.meal = null

                        frMealOptionIvDirection.visible()
                        itemPassengerMealLlNoMealMessage.gone()
                    } else if (!frMealOptionCbCheck.isChecked && passengerMeal.segment.isDomestic) {
                        itemPassengerMealLlNoMealMessage.gone()

                        menuListener.onDeleteNoMeal(passenger, position)
                    }
                }

                // The meal type reported depends on which radio is checked; with neither checked
                // the tap does nothing.
                itemPassengerMealLlFirstMeal.setOnClickListener {
                    val passenger = travelerList?.find { passengerMeal.passengerId == it.rph }

                    if (itemPassengerMealRbSpecialMeal.isChecked) {
                        setFirstItemEnabled()
                        menuListener.onMealFirstMealClicked(MealType.Regular, passenger, position)
                    } else if (itemPassengerMealRbAsYouWish.isChecked) {
                        menuListener.onMealFirstMealClicked(MealType.AsYouWish, passenger, position)

                        setFirstItemEnabled()
                        setSecondItemEnabled()
                    }
                }

                // The second row only exists for As You Wish, so it always reports that type.
                itemPassengerMealLlSecondMeal.setOnClickListener {
                    val passenger = travelerList?.find { passengerMeal.passengerId == it.rph }
                    menuListener.onMealSecondMealClicked(MealType.AsYouWish, passenger, position)
                }

                itemPassengerMealIcHelp.setOnClickListener {
                    menuListener.onInfoClicked()
                }

                frMealOptionIvDirection.setOnClickListener {
                    menuListener.onNoMealInfoClicked()
                }

                // Without As You Wish (switched off or segment not eligible) the radio group is
                // hidden and the special meal is ticked directly, which does not run its click
                // listener.
                if (!isAsYouWishSelectableEnable || !passengerMeal.segment.isAsYouWishEligible) {
                    itemPassengerMealLlRadioButtons.gone()
                    setFirstItemEnabled()
                    itemPassengerMealRbSpecialMeal.isChecked = true
                }

                if (!isStandartMealSelectableEnable) {
                    setStandartMealDisabled()
                }

                if (passengerMeal.segment.isHideNoMealInfo) {
                    itemPassengerMealRlNoMeal.gone()
                }

                // Restoring a stored As You Wish choice: performClick checks the radio and runs
                // its listener, then the stored names replace the prompts. get(0) throws if the
                // stored list is empty.
                with(passengerMeal) {
                    asYouWishMealList?.run {
                        itemPassengerMealRbAsYouWish.performClick()
                        setFirstMeal(get(0).name, true)
                        if (size == 2 && get(1) != null) {
                            setSecondMeal(get(1).name, true)
                        }
                    }
                }

                with(passengerMeal) {
                    meal?.run {
                        // A named meal that is not the no-meal code restores the special meal
                        // choice; the no-meal code restores the locked no-meal state unless the
                        // segment hides no-meal info.
                        if (name.isNotNullAndEmpty() && code != noMealCode) {
                            itemPassengerMealRbSpecialMeal.performClick()
                            itemPassengerMealRbSpecialMeal.isChecked = true
                            setFirstMeal(name, true)
                            itemPassengerMealLlNoMealMessage.gone()
                            frMealOptionIvDirection.visible()
                        } else if (code == noMealCode && !passengerMeal.segment.isHideNoMealInfo) {
                            itemPassengerMealLlNoMealMessage.visible()
                            frMealOptionIvDirection.gone()

                            if (!frMealOptionCbCheck.isChecked) {
                                // performClick ticks the box and runs its listener, so binding a
                                // stored no-meal entry also calls menuListener.onNoMealSelected
                                // for this position.
                                frMealOptionCbCheck.performClick()
                            }

                            setFirstItemDisabled()
                            setSecondItemDisabled()
                            setAsYouWishDisabled()
                            setStandartMealDisabled()
                        }
                    }
                }

                // The same fallback as above when the response offers no As You Wish menus,
                // applied after the restore steps so it wins over them.
                if (asYouWishResponseMealList == null || asYouWishResponseMealList.isEmpty()) {
                    itemPassengerMealLlRadioButtons.gone()
                    setFirstItemEnabled()
                    itemPassengerMealRbSpecialMeal.isChecked = true
                }

                // Domestic segments always show the standard meal text in a disabled first row,
                // replacing any name set above.
                if (passengerMeal.segment.isDomestic) {
                    setFirstItemDisabled()
                    itemPassengerMealTvFirstSelectedMeal.text = Strings.getString(R.string.StandartMealText)
                }

                // Setting isChecked directly does not fire the click listener, so this only syncs
                // the tick with the stored meal code.
                frMealOptionCbCheck.isChecked = passengerMeal.meal?.code.orEmpty() == noMealCode

                // Too close to departure: every meal option is locked
                if (WidgetUtils.getDateDiff(Calendar.getInstance().time, passengerMeal.segment.departureDate) < Constants.TWO_DAYS_IN_HOURS) {
                    setFirstItemDisabled()
                    setSecondItemDisabled()
                    setAsYouWishDisabled()
                    setStandartMealDisabled()
                    setNoMealDisabled()

                    // The selection-not-allowed notice replaces the no-meal message, even for a
                    // stored no-meal entry.
                    itemPassengerMealLlMealSelectionNotAllowed.visible()
                    itemPassengerMealLlNoMealMessage.gone()
                }

                with(passengerMeal.segment) {
                    // Domestic segments that hide no-meal info get the domestic wording for the
                    // notice; the text is set whether or not the notice is visible.
                    if (isHideNoMealInfo && isDomestic) {
                        itemPassengerMealTvMealSelectionNotAllowed.text = Strings.getString(R.string.DomesticMealSelectionWarning)
                    }
                }
            }
        }

        // Full bind: when no traveler matches this entry's passengerId nothing is changed, so the
        // reused view keeps its previous content and listeners.
        fun bindItem(position: Int) {
            val passengerMeal = passengerMealList[position]

            getPassenger(position)?.let { passenger ->
                passengerRph = passenger.rph

                // Both rows start disabled on every bind because the view may be recycled from
                // another passenger; the later steps enable what applies.
                setFirstItemDisabled()
                setSecondItemDisabled()

                if (passenger.passengerTypeCode == PassengerTypeCode.INF) {
                    handleInfantCase()
                }

                bindItem(passengerMeal, position)
            }
        }

        // Infants get no choice: both radios and the checkbox are disabled, the second row is
        // hidden and the first row shows the first baby meal without the change label. A null
        // mealInfo or baby list leaves the label as it was, because setFirstMeal ignores null,
        // while an empty baby list makes get(0) throw.
        private fun handleInfantCase() =
            binding.apply {
                setStandartMealDisabled()
                setAsYouWishDisabled()
                frMealOptionCbCheck.isClickable = false
                frMealOptionCbCheck.isEnabled = false
                itemPassengerMealLlSecondMeal.gone()
                mealInfo?.babyMealList?.get(0)?.name.apply {
                    setFirstMeal(this, false)
                }
            }

        fun setFirstItemEnabled() {
            binding.itemPassengerMealLlFirstMeal.isEnabled = true
        }

        fun setFirstItemDisabled() {
            binding.itemPassengerMealLlFirstMeal.isEnabled = false
        }

        fun setSecondItemEnabled() {
            binding.itemPassengerMealLlSecondMeal.isEnabled = true
        }

        fun setSecondItemDisabled() {
            binding.itemPassengerMealLlSecondMeal.isEnabled = false
        }

        // Like the other checked setters below, changing isChecked here does not run the click
        // listeners.
        fun setNoMealChecked(isChecked: Boolean) {
            binding.frMealOptionCbCheck.isChecked = isChecked
        }

        // Unticks, disables and greys the no-meal label; used only by the departure lock.
        fun setNoMealDisabled() {
            binding.frMealOptionCbCheck.isChecked = false
            binding.frMealOptionCbCheck.isEnabled = false
            binding.frMealOptionTvDontSelect.setTextColor(R.color.gray_dark.asColor(context))
        }

        fun setSpecialMealChecked(isChecked: Boolean) {
            binding.itemPassengerMealRbSpecialMeal.isChecked = isChecked
        }

        fun setAsYouWishMealChecked(isChecked: Boolean) {
            binding.itemPassengerMealRbAsYouWish.isChecked = isChecked
        }

        fun setAsYouWishDisabled() {
            with(binding) {
                itemPassengerMealRbAsYouWish.isEnabled = false
                itemPassengerMealRbAsYouWish.isClickable = false
                itemPassengerMealTvAsYouWishMeal.setTextColor(R.color.gray_dark.asColor(context))
            }
        }

        fun setAsYouWishEnabled() {
            with(binding) {
                itemPassengerMealRbAsYouWish.isEnabled = true
                itemPassengerMealRbAsYouWish.isClickable = true
                itemPassengerMealTvAsYouWishMeal.setTextColor(R.color.black.asColor(context))
            }
        }

        fun setStandartMealDisabled() {
            with(binding) {
                itemPassengerMealRbSpecialMeal.isEnabled = false
                itemPassengerMealRbSpecialMeal.isClickable = false
                itemPassengerMealTvSpecialMeal.setTextColor(R.color.gray_dark.asColor(context))
            }
        }

        fun setStandartMeaEnabled() {
            with(binding) {
                itemPassengerMealRbSpecialMeal.isEnabled = true
                itemPassengerMealRbSpecialMeal.isClickable = true
                itemPassengerMealTvSpecialMeal.setTextColor(R.color.black.asColor(context))
            }
        }

        // A null name changes nothing, including the change-label state.
        fun setFirstMeal(name: String?, isChangeable: Boolean) {
            name?.let {
                binding.itemPassengerMealTvFirstSelectedMeal.text = it
                setFirstMealChangeable(isChangeable)
            }
        }

        fun setSecondMeal(name: String?, isChangeable: Boolean) {
            name?.let {
                binding.itemPassengerMealTvSecondSelectedMeal.text = it
                setSecondMealChangeable(isChangeable)
            }
        }

        // true marks the row selected and shows the change label instead of the arrow; false only
        // swaps the label and arrow back and leaves isSelected as it was.
        fun setFirstMealChangeable(isChangeable: Boolean) {
            if (isChangeable) {
                binding.itemPassengerMealLlFirstMeal.isSelected = true
                binding.itemPassengerMealTvFirstSelectedMealChange.visible()
                binding.itemPassengerMealIvFirstSelectedMealArrow.gone()
            } else {
                binding.itemPassengerMealTvFirstSelectedMealChange.gone()
                binding.itemPassengerMealIvFirstSelectedMealArrow.visible()
            }
        }

        fun setSecondMealChangeable(isChangeable: Boolean) {
            if (isChangeable) {
                binding.itemPassengerMealLlSecondMeal.isSelected = true
                binding.itemPassengerMealTvSecondSelectedMealChange.visible()
                binding.itemPassengerMealIvSecondSelectedMealArrow.gone()
            } else {
                binding.itemPassengerMealTvSecondSelectedMealChange.gone()
                binding.itemPassengerMealIvSecondSelectedMealArrow.visible()
            }
        }

        // Looks up the traveler whose rph equals the entry's passengerId; null when travelerList
        // is null or nothing matches.
        fun getPassenger(position: Int): THYTravelerPassenger? {
            return travelerList?.find { it.rph == passengerMealList[position].passengerId }
        }
    }

    /**
     * Header row: shows the segment's order, airports, cities and departure and arrival times for
     * the entry at this position.
     */
    inner class FlightSegmentViewHolder(private val binding: ListAdapterReissueSeatOptionFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) {
            with(binding) {
                with(passengerMealList[position]) {
                    segment.run {
                        itemSeatOptionFlightTvOrder.text = getRph()
                        itemSeatOptionFlightTvDepartureAirportCode.text = getDepartureAirportCode()
                        itemSeatOptionFlightTvArrivalAirportCode.text = getArrivalAirportCode()
                        // Only the time part of each date-time is shown.
                        itemSeatOptionFlightTvDepartureTime.text = DateUtil.getTimeWithoutDate(getDepartureDateTime())
                        itemSeatOptionFlightTvArrivalTime.text = DateUtil.getTimeWithoutDate(getArrivalDateTime())
                        itemSeatOptionFlightTvDepartureCity.text = getDepartureCity()
                        itemSeatOptionFlightTvArrivalCity.text = getArrivalCity()
                    }
                }
            }
        }
    }
}
