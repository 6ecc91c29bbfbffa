/*
 * Backs a sheet where the user picks a carry type (PETC or AVIH), an animal kind, a breed and cage
 * measurements for one passenger on one flight option, and checks that passenger's seats against
 * the chosen carry type. The catalog feeds both spinners, and each choice is written into
 * `selectedPetcAvih`, which gathers the whole selection. Choices then narrow `allBreedList` into
 * the acceptable and non-acceptable breed lists. Cage limits are read from the stored carry info,
 * and the weight limit from the stored animal kind, so a carry type and kind should be set before
 * the cage fields are edited. Results reach the view through LiveData flags and error texts.
 */
package com.weltatix.mobile.ui.petc.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.enums.PetcAvihAnimalKind
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihAnimalKindInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYPetcAvihCarryTypeInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.Categories
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.flight.FlightUtil

/**
 * Most setters both change `selectedPetcAvih` and post to the LiveData below, so the view should
 * observe the LiveData rather than read the selection fields directly.
 */
class BSPetcAvihSelectionVM(
    val option: THYOriginDestinationOption,
    val passenger: THYTravelerPassenger,
    private val petcAvihCatalog: THYPetcAvihCatalog,
    val lineId: Int,
    private val previousItemSelection: SelectedPetcAvih?,
    private val allBreedList: THYPetcAvihBreedList
) : ViewModel() {

    /**
     * Each entry's code is the carry type enum's `name`, which lets `findCarryInfoViaType` turn
     * the spinner item back into a catalog entry with `valueOf`.
     */
    var carryTypeList = arrayListOf<THYKeyValue>()

    var animalKindList = arrayListOf<THYKeyValue>()

    /**
     * Hint texts are kept here so the view can show them at spinner position 0, which the index
     * handlers treat as no choice.
     */
    var animalKindHintText = Strings.getString(R.string.PetcAvihKind)

    var carryTypeHintText = Strings.getString(R.string.PetcAvihArea)

    /**
     * Both lists are null until a carry type or kind is first set, and stay null when the matching
     * list in `allBreedList` is null.
     */
    var filteredBreedList: List<PetcAvihBreedModel>? = null
    var filteredNonAcceptableBreedList: List<PetcAvihBreedModel>? = null

    /**
     * Most values are sent with `postValue`, which applies them later on the main thread, while
     * `notifyCarryTypeInfo` sets `.value` directly and so must run on the main thread.
     */
    private val _selectedBreedName = MutableLiveData<String>()
    val selectedBreedName: LiveData<String> get() = _selectedBreedName

    private val _carryTypeErrorMessage = MutableLiveData<String>()
    val carryTypeErrorMessage: LiveData<String> get() = _carryTypeErrorMessage

    private val _preventionErrorMessage = MutableLiveData<String>()
    val preventionErrorMessage: LiveData<String> get() = _preventionErrorMessage

    private val _cageHeightErrorMessage = MutableLiveData<String>()
    val cageHeightErrorMessage: LiveData<String> get() = _cageHeightErrorMessage

    private val _cageWidthErrorMessage = MutableLiveData<String>()
    val cageWidthErrorMessage: LiveData<String> get() = _cageWidthErrorMessage

    private val _cageLengthErrorMessage = MutableLiveData<String>()
    val cageLengthErrorMessage: LiveData<String> get() = _cageLengthErrorMessage

    private val _cageWeightErrorMessage = MutableLiveData<String>()
    val cageWeightErrorMessage: LiveData<String> get() = _cageWeightErrorMessage

    private val _cageInfoValidated = MutableLiveData<Boolean>()
    val cageInfoValidated: LiveData<Boolean> get() = _cageInfoValidated

    private val _priceCalculated = MutableLiveData<Boolean>()
    val priceCalculated: LiveData<Boolean> get() = _priceCalculated

    private val _carryTypeSelected = MutableLiveData<Boolean>()
    val carryTypeSelected: LiveData<Boolean> get() = _carryTypeSelected

    private val _petKindSelected = MutableLiveData<Boolean>()
    val petKindSelected: LiveData<Boolean> get() = _petKindSelected

    lateinit var selectedPetcAvih: SelectedPetcAvih

    /**
     * `selectedPetcAvih` is assigned here, so the lateinit property is always set once
     * construction ends; `previousItemSelection` is not copied into it and is only used to compare
     * carry types.
     */
    init {
        prepareSpinnerItems()
        selectedPetcAvih = SelectedPetcAvih(
            option.optionId, FlightUtil.getSegmentRphListWithOption(option),
            passenger.rph, lineId
        )
    }


    /**
     * Catalog lists that are null leave the spinner lists empty; a catalog entry whose enum is
     * null gets a null code, and the setters below ignore such an entry.
     */
    private fun prepareSpinnerItems() {
        petcAvihCatalog.petcAvihCarryTypeInfoList?.let {
            carryTypeList = it.map { carry ->
                THYKeyValue(
                    carry.petcAvihCarryType?.name,
                    carry.petcAvihCarryTypeDescription
                )
            }.toCollection(ArrayList())
        }

        petcAvihCatalog.petcAvihAnimalKindInfoList?.let {
            animalKindList = it.map { kind ->
                THYKeyValue(
                    kind.petcAvihAnimalKind?.name,
                    kind.petcAnimalKindDescription
                )
            }.toCollection(ArrayList())
        }
    }


    //region carry info

    fun onCarryTypeChanged(index: Int) {
        // A position above 0 counts as a real carry type, and any change to the carry type also
        // clears the animal-kind flag, because the kind choice depends on the carry type.
        _carryTypeSelected.postValue(index > 0)
        _petKindSelected.postValue(false)
    }

    fun setCarryTypeInfo(item: THYKeyValue?) {
        // A null item or null code skips the lookup, and the else branch then clears the
        // carry-type flag.
        val carryTypeInfo = item?.code?.let { findCarryInfoViaType(it) }

        carryTypeInfo?.let {
            notifyCarryTypeInfo(it)
        } ?: kotlin.run {
            _carryTypeSelected.postValue(false)
        }

    }

    private fun notifyCarryTypeInfo(petcAvihCarryTypeInfo: THYPetcAvihCarryTypeInfo) {
        // On success the carry info is stored and the breed lists are filtered by it together with
        // any kind already stored; on failure the stored carry info stays as it was.
        if (isCarryTypeValidated(petcAvihCarryTypeInfo)) {
            selectedPetcAvih.carryInfo = petcAvihCarryTypeInfo
            _carryTypeErrorMessage.value = null
            _preventionErrorMessage.value = null

            filterBreedList()
        } else {
            // A prevention message from the catalog takes priority over the generic per-type
            // error, and only one of the two texts is set. The `!!` throws if the entry has no
            // carry type.
            if (petcAvihCarryTypeInfo.preventionMessageForPetc.orEmpty().isNotEmpty()) {
                _preventionErrorMessage.value =
                    petcAvihCarryTypeInfo.preventionMessageForPetc.orEmpty()
            } else {
                _carryTypeErrorMessage.value =
                    getCarryTypeErrorText(petcAvihCarryTypeInfo.petcAvihCarryType!!)
            }
            _carryTypeSelected.postValue(false)
            // After a rejected choice the breed lists go back to the full, unfiltered catalog
            // lists.
            clearBreedListForCarryType()
        }
    }

    /**
     * The `when` covers both enum values without an else branch, so adding a carry type to the
     * enum stops this from compiling until a text is mapped.
     */
    private fun getCarryTypeErrorText(carryType: PetcAvihCarryType) = when (carryType) {
        PetcAvihCarryType.PETC -> Strings.getString(R.string.PetcAvihCarryTypeErrorPetc)
        PetcAvihCarryType.AVIH -> Strings.getString(R.string.PetcAvihCarryTypeErrorAvih)
    }

    /**
     * A choice passes only if its type differs from the carry type of `previousItemSelection` and
     * it has no prevention message. For example, a previous PETC entry followed by choosing PETC
     * again fails, and the PETC error text is shown; with no previous selection the left side
     * compares against null.
     */
    private fun isCarryTypeValidated(
        selectedCarryTypeInfo: THYPetcAvihCarryTypeInfo?
    ) = previousItemSelection?.carryInfo?.petcAvihCarryType != selectedCarryTypeInfo?.petcAvihCarryType &&
            selectedCarryTypeInfo?.preventionMessageForPetc.orEmpty().isEmpty()

    private fun findCarryInfoViaType(carryTypeKey: String): THYPetcAvihCarryTypeInfo? {
        petcAvihCatalog.petcAvihCarryTypeInfoList?.forEach {
            // `valueOf` throws IllegalArgumentException for a key that is not an enum name, but
            // keys built by `prepareSpinnerItems` are always names. The first matching entry wins.
            if (it.petcAvihCarryType == PetcAvihCarryType.valueOf(carryTypeKey)) return it
        }
        return null
    }
    //endregion

    //region petc kind info

    fun onAnimalKindChanged(index: Int) {
        _petKindSelected.postValue(index > 0)
    }

    /**
     * Resets both lists to the full catalog lists, ignoring the carry type and the kind.
     */
    private fun clearBreedListForCarryType() {
        filteredBreedList = allBreedList.acceptableBreedInfoList
        filteredNonAcceptableBreedList = allBreedList.nonAcceptableBreedInfoList
    }

    /**
     * Filters by carry type only, so the list covers every kind of the stored carry type.
     */
    private fun clearBreedListForAnimalKind() {
        filteredBreedList = allBreedList.acceptableBreedInfoList?.filter {
            it.carryType == selectedPetcAvih.carryInfo?.petcAvihCarryType
        }

        filteredNonAcceptableBreedList = allBreedList.nonAcceptableBreedInfoList?.filter {
            it.carryType == selectedPetcAvih.carryInfo?.petcAvihCarryType
        }
    }

    /**
     * The lists are narrowed in two passes, first by carry type and then by kind. A field that is
     * not yet stored compares as null, so, for example, before any kind is set only breeds whose
     * kind is null remain.
     */
    private fun filterBreedList() {

        filteredBreedList = allBreedList.acceptableBreedInfoList?.filter {
            it.carryType == selectedPetcAvih.carryInfo?.petcAvihCarryType
        }

        filteredBreedList = filteredBreedList?.filter {
            it.kind == selectedPetcAvih.petKindInfo?.petcAvihAnimalKind
        }

        filteredNonAcceptableBreedList = allBreedList.nonAcceptableBreedInfoList?.filter {
            it.carryType == selectedPetcAvih.carryInfo?.petcAvihCarryType
        }

        filteredNonAcceptableBreedList = filteredNonAcceptableBreedList?.filter {
            it.kind == selectedPetcAvih.petKindInfo?.petcAvihAnimalKind
        }
    }

    /**
     * This does not set the kind flag to true, which `onAnimalKindChanged` does. When the item is
     * not found, the earlier `petKindInfo` stays on the selection, while the lists drop the kind
     * filter.
     */
    fun setAnimalKindInfo(item: THYKeyValue?) {
        val animalKindInfo = item?.code?.let { findPetKindInfoViaType(it) }

        animalKindInfo?.let {
            selectedPetcAvih.petKindInfo = it
            filterBreedList()
        } ?: kotlin.run {
            clearBreedListForAnimalKind()
            _petKindSelected.postValue(false)
        }
    }

    private fun findPetKindInfoViaType(petKindKey: String): THYPetcAvihAnimalKindInfo? {
        petcAvihCatalog.petcAvihAnimalKindInfoList?.forEach {
            if (it.petcAvihAnimalKind == PetcAvihAnimalKind.valueOf(petKindKey)) return it
        }
        return null
    }
    //endregion

    // region breed model
    fun setBreedInfoSelected(model: PetcAvihBreedModel?) {
        // A null model is ignored, so the earlier breed stays both stored and shown.
        model?.let {
            selectedPetcAvih.breedInfo = it.breedName
            _selectedBreedName.postValue(it.breedName)
        }
    }
    // endregion

    fun setPriceCalculated(state: Boolean) = _priceCalculated.postValue(state)

    /**
     * A null value, before anything has been posted, counts as not calculated.
     */
    fun isPriceCalculated() = _priceCalculated.value == true

    fun setSelectedPetcAvihOfferItem(item: OfferItem?) {
        selectedPetcAvih.offerItem = item }

    fun checkPetcPassengerSeatSuitable(
        item: OfferItem?,
        flightOfferList: ArrayList<THYOriginDestinationOption>?
    ): PetcAvihSeatCheckResult {

        // Carry types other than PETC skip every seat rule and return NOT_PETC. The `return`
        // statements inside the `forEach` lambdas below return from this whole function, because
        // `forEach` is inline.
        if (selectedPetcAvih.carryInfo?.petcAvihCarryType == PetcAvihCarryType.PETC) {
            if (item != null) {//Petc Select flow
                // When an offer item is given, each SEAT service booked for this passenger is
                // checked. If there are no such services, or every service passes, the result is
                // NOT_PETC.
                item.passengerServiceList.forEach { passengerService ->

                    val seatServices = passengerService.service.filter {
                        // `passengerRph` is turned into a string so it can be compared with the
                        // traveler's string `rph`. Services without segment references are dropped
                        // here, and so are services for other passengers.
                        it.category == Categories.SEAT.name
                                && passengerService.passengerRph.toString() == this.passenger.rph
                                && it.segmentRphList != null
                    }

                    seatServices.forEach { service ->
                        val currentSegment = option.segments.find {
                            service.segmentRphList?.contains(it.rph) == true
                        } ?: return PetcAvihSeatCheckResult.SEAT_PACKAGE_NOT_SUITABLE

                        // The passenger's seat is looked up in the flight option whose `optionId`
                        // equals the segment rph. If no option or traveler matches, `properties`
                        // is null, and the seat then counts as neither preferred nor window.
                        val currentPassenger = flightOfferList?.find {
                            it.optionId == currentSegment.rph
                        }?.airTravellerList?.find {
                            it.rph == this.passenger.rph
                        }

                        val isExtraOrFreePreference =
                            service.code == "SEAT_PREFERRED_ANY"

                        val properties = currentPassenger?.identifier?.cabinElement?.seat?.properties

                        // Only one combination passes: the segment allows buying a preferred
                        // window seat, the service is `SEAT_PREFERRED_ANY`, and the seat is both
                        // preferred and window. Otherwise a `SEAT_PREFERRED_ANY` service gives
                        // CONTENT_NOT_SUITABLE and any other seat service gives
                        // PACKAGE_NOT_SUITABLE.
                        if (currentSegment.isPreferredWindowSeatPurchasable
                            && isExtraOrFreePreference
                            && properties?.isPreferred.getOrFalse()
                            && properties?.isWindow.getOrFalse()
                        ) {
                            //noop
                        } else
                            return if (isExtraOrFreePreference)
                                PetcAvihSeatCheckResult.SEAT_PACKAGE_CONTENT_NOT_SUITABLE
                            else
                                PetcAvihSeatCheckResult.SEAT_PACKAGE_NOT_SUITABLE
                    }
                }
                return PetcAvihSeatCheckResult.NOT_PETC
            } else {//Default seat flow
                // Without an offer item, every segment of the option must have a seat suitable for
                // the pet in the seat offers, so an empty or null list cannot satisfy any segment.
                if (flightOfferList.isNullOrEmpty()) return PetcAvihSeatCheckResult.SEAT_NOT_EXIST

                val isMultiSegment = option.segments.size > 1

                // The segment passes only if at least one offer covers it, and every covering
                // offer must hold this passenger with seat properties; a missing seat gives
                // SEAT_NOT_EXIST at once.
                option.segments.forEach { segment ->
                    var isSelected = false
                    flightOfferList.forEach { offer ->
                        if (offer.segments.any { it.rph == segment.rph }) {
                            val currentPassenger = offer.airTravellerList.find {
                                it.rph == this.passenger.rph
                            }

                            val passengerSeatProperties =
                                currentPassenger?.identifier?.cabinElement?.seat?.properties
                                    ?: return PetcAvihSeatCheckResult.SEAT_NOT_EXIST

                            // A seat fails if it is not a window seat, is an exit or legroom seat,
                            // or is preferred on a segment where preferred window seats cannot be
                            // bought.
                            if (!passengerSeatProperties.isWindow
                                || passengerSeatProperties.isExit
                                || passengerSeatProperties.isLegroom
                                || (!segment.isPreferredWindowSeatPurchasable
                                        && passengerSeatProperties.isPreferred)
                            ) {
                                // The business-specific result applies only to multi-segment
                                // options. For example, with two segments where the second is
                                // business, an aisle seat on the second gives
                                // SEAT_NOT_SUITABLE_BUSINESS, while the same seat on a
                                // single-segment option gives SEAT_NOT_SUITABLE.
                                return if (FlightUtil.isCabinTypeBusiness(segment.cabinType) && isMultiSegment)
                                    PetcAvihSeatCheckResult.SEAT_NOT_SUITABLE_BUSINESS
                                else
                                    PetcAvihSeatCheckResult.SEAT_NOT_SUITABLE
                            }
                            isSelected = true
                        }
                    }
                    // A segment that no offer covers means the passenger has no seat there.
                    if (!isSelected) return PetcAvihSeatCheckResult.SEAT_NOT_EXIST
                }
                return PetcAvihSeatCheckResult.SEAT_SUITABLE
            }
        } else
            return PetcAvihSeatCheckResult.NOT_PETC
    }


    /**
     * Only the posted state is reset here; the breed name and the cage numbers stored on
     * `selectedPetcAvih` keep their values.
     */
    fun clearBreedInfo() {
        clearCageInfo()
        _selectedBreedName.postValue(null)
        _cageInfoValidated.postValue(false)
    }

    fun clearCageInfo() {
        _priceCalculated.postValue(false)
        _cageHeightErrorMessage.postValue(null)
        _cageWidthErrorMessage.postValue(null)
        _cageLengthErrorMessage.postValue(null)
        _cageWeightErrorMessage.postValue(null)
    }

    //region cage info

    private fun createErrorMessage(rule: Int?, measureUnit: String?): String? {
        // The rule and the unit are joined with no space, so a rule of 8 with unit "kg" becomes
        // "8kg" inside the resource text. If either is missing the message is null.
        return if (rule != null && measureUnit != null) {
            Strings.getString(R.string.PetcAvihRuleError, "$rule$measureUnit")
        } else {
            null
        }
    }

    /**
     * Text that is not an integer, including empty text, sets the height to 0 and leaves any
     * earlier error text in place. An integer above `maxHeight` posts an error and keeps the
     * earlier stored height. For example, with a limit of 40, "45" is rejected, while "30" is
     * stored. With no carry info the limit is null, so every integer is rejected with a null error
     * text.
     */
    fun onCageHeightChanged(text: CharSequence) {

        val integer = text.toString().toIntOrNull()
        if (integer != null) {
            if (!checkInputValidated(text.toString(), selectedPetcAvih.carryInfo?.maxHeight)) {
                _cageHeightErrorMessage.postValue(
                    createErrorMessage(
                        selectedPetcAvih.carryInfo?.maxHeight,
                        selectedPetcAvih.carryInfo?.measureUnit
                    )
                )
                _cageInfoValidated.postValue(false)
            } else {
                _cageHeightErrorMessage.postValue(null)
                // Negative numbers pass the limit check and are stored, but
                // `checkAllCageInputsFilled` then reports false because it requires values above
                // 0.
                if (text.isNotEmpty()) selectedPetcAvih.height = text.toString().toInt()
                _cageInfoValidated.postValue(checkAllCageInputsFilled())
            }
        } else {
            selectedPetcAvih.height = 0
            _cageInfoValidated.postValue(checkAllCageInputsFilled())
        }

    }

    /**
     * Works the same way as the height handler, using `maxWidth` and the `width` field.
     */
    fun onCageWidthChanged(text: CharSequence) {

        val integer = text.toString().toIntOrNull()
        if (integer != null) {

            if (!checkInputValidated(text.toString(), selectedPetcAvih.carryInfo?.maxWidth)) {
                _cageWidthErrorMessage.postValue(
                    createErrorMessage(
                        selectedPetcAvih.carryInfo?.maxWidth,
                        selectedPetcAvih.carryInfo?.measureUnit
                    )
                )
                _cageInfoValidated.postValue(false)
            } else {
                _cageWidthErrorMessage.postValue(null)
                if (text.isNotEmpty()) selectedPetcAvih.width = text.toString().toInt()
                _cageInfoValidated.postValue(checkAllCageInputsFilled())
            }
        } else {
            selectedPetcAvih.width = 0
            _cageInfoValidated.postValue(checkAllCageInputsFilled())
        }
    }

    /**
     * Works the same way as the height handler, using `maxLength` and the `length` field.
     */
    fun onCageLengthChanged(text: CharSequence) {

        val integer = text.toString().toIntOrNull()
        if (integer != null) {

            if (!checkInputValidated(text.toString(), selectedPetcAvih.carryInfo?.maxLength)) {
                _cageLengthErrorMessage.postValue(
                    createErrorMessage(
                        selectedPetcAvih.carryInfo?.maxLength,
                        selectedPetcAvih.carryInfo?.measureUnit
                    )
                )
                _cageInfoValidated.postValue(false)
            } else {
                _cageLengthErrorMessage.postValue(null)
                if (text.isNotEmpty()) selectedPetcAvih.length = text.toString().toInt()
                _cageInfoValidated.postValue(checkAllCageInputsFilled())
            }
        } else {
            selectedPetcAvih.length = 0
            _cageInfoValidated.postValue(checkAllCageInputsFilled())
        }
    }

    fun onCageWeightChanged(text: CharSequence) {

        val integer = text.toString().toIntOrNull()
        if (integer != null) {
            // The weight limit comes from the animal kind, chosen by carry type. With no kind
            // stored, `getOrZero` makes the limit 0, so any positive weight is rejected and,
            // because the unit is null, no error text is shown. For example, under PETC with
            // `maxWeightForPetc` at 8, "9" is rejected.
            val maxWeight =
                if (selectedPetcAvih.carryInfo?.petcAvihCarryType == PetcAvihCarryType.PETC)
                    selectedPetcAvih.petKindInfo?.maxWeightForPetc.getOrZero()
                else
                    selectedPetcAvih.petKindInfo?.maxWeightForAvih.getOrZero()

            if (!checkInputValidated(text.toString(), maxWeight)) {
                _cageWeightErrorMessage.postValue(
                    createErrorMessage(
                        maxWeight,
                        selectedPetcAvih.petKindInfo?.weightUnit
                    )
                )
                _cageInfoValidated.postValue(false)
            } else {
                _cageWeightErrorMessage.postValue(null)
                if (text.isNotEmpty()) selectedPetcAvih.weight = text.toString().toInt()
                _cageInfoValidated.postValue(checkAllCageInputsFilled())
            }
        } else {
            selectedPetcAvih.weight = 0
            _cageInfoValidated.postValue(checkAllCageInputsFilled())
        }
    }

    /**
     * All four measurements must be above 0. A field that was cleared or never entered stays at 0,
     * which keeps `cageInfoValidated` false.
     */
    private fun checkAllCageInputsFilled() = selectedPetcAvih.run {
        height > 0 && length > 0 && width > 0 && weight > 0
    }

    /**
     * This reads the current `.value`, so an error still waiting in a `postValue` is not yet seen.
     */
    fun checkCageFieldsNoError() = cageWeightErrorMessage.value.isNullOrEmpty()
            && cageHeightErrorMessage.value.isNullOrEmpty()
            && cageWidthErrorMessage.value.isNullOrEmpty()
            && cageLengthErrorMessage.value.isNullOrEmpty()

    /**
     * Any parse failure, such as a number too large for Int, gives false rather than throwing, and
     * a null limit gives false too.
     */
    private fun checkInputValidated(input: String?, value: Int?): Boolean =
        try {
            input != null && value != null && input.toInt() <= value
        } catch (e: Exception) {
            false
        }
    //endregion

}
