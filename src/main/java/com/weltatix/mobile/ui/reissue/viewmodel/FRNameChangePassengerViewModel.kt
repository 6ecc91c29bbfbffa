/*
 * Backs the name-change form for one passenger. It keeps focus and error flags for the name and
 * surname fields and picks field borders from them. It derives the title and gender from the
 * passenger type and the checked box, and forwards OTP codes read from SMS onto the event bus. All
 * passenger checks read pageDataReissue.selectedNameChangePassenger, so page data must be set
 * before they are called.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.OtpCodeEvent
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.widget.EditTextRounded
import com.weltatix.mobile.widget.TFormCheckBox

class FRNameChangePassengerViewModel : BaseReissueViewModel() {
    /**
     * Snapshot of the passenger before editing; setOldPassengerInfo puts a deep copy of it back
     * into page data.
     */
    var selectedPassengerOldInfo: THYTravelerPassenger? = null

    private val _nameFocused = MutableLiveData<Boolean>()
    val nameFocused: LiveData<Boolean>
        get() = _nameFocused

    private val _surnameFocused = MutableLiveData<Boolean>()
    val surnameFocused: LiveData<Boolean>
        get() = _surnameFocused

    private val _isNameHasError = MutableLiveData<Boolean>()
    private val isNameHasError: LiveData<Boolean>
        get() = _isNameHasError

    private val _isSurnameHasError = MutableLiveData<Boolean>()
    private val isSurnameHasError: LiveData<Boolean>
        get() = _isSurnameHasError

    /**
     * Seeding every flag with false is what keeps the non-null assertions in getNameError and
     * getSurnameError from throwing.
     */
    init {
        _nameFocused.value = false
        _surnameFocused.value = false
        _isNameHasError.value = false
        _isSurnameHasError.value = false
    }

    fun setNameFocused(focused: Boolean) {
        _nameFocused.value = focused
    }

    fun setSurnameFocused(focused: Boolean) {
        _surnameFocused.value = focused
    }

    fun setNameError(isError: Boolean) {
        _isNameHasError.value = isError
    }

    fun setSurnameError(isError: Boolean) {
        _isSurnameHasError.value = isError
    }

    fun getSurnameError(): Boolean {
        return isSurnameHasError.value!!
    }

    fun setPageData(pageData: PageDataReissue) {
        pageDataReissue = pageData
    }

    fun getNameError(): Boolean {
        return isNameHasError.value!!
    }

    /**
     * Both MALE and MALE2 count as male.
     */
    fun isSelectedPassengerMale(): Boolean {
        return pageDataReissue.selectedNameChangePassenger.getGender() == GenderType.MALE ||
                pageDataReissue.selectedNameChangePassenger.getGender() == GenderType.MALE2
    }

    fun isSelectedPassengerInfant(): Boolean {
        return pageDataReissue.selectedNameChangePassenger.passengerTypeCode == PassengerTypeCode.INF
    }

    /**
     * UNN is treated the same as CHD here.
     */
    fun isSelectedPassengerChild(): Boolean {
        return pageDataReissue.selectedNameChangePassenger.passengerTypeCode == PassengerTypeCode.CHD ||
                pageDataReissue.selectedNameChangePassenger.passengerTypeCode == PassengerTypeCode.UNN
    }

    /**
     * Infants and children get the second title set. For example, LEFT for an INF passenger gives
     * MALE2's title, while LEFT for an adult gives MALE's. Any checkbox type other than LEFT or
     * RIGHT falls back to NONE's title.
     */
    fun getNamePrefixForPassengerType(checkedType: TFormCheckBox.TFormCheckBoxType): String {
        var prefix: String = GenderType.NONE.genderTitle

        when (checkedType) {
            TFormCheckBox.TFormCheckBoxType.LEFT -> prefix =
                if (isSelectedPassengerInfant() || isSelectedPassengerChild()) GenderType.MALE2.genderTitle else GenderType.MALE.genderTitle

            TFormCheckBox.TFormCheckBoxType.RIGHT -> prefix =
                if (isSelectedPassengerInfant() || isSelectedPassengerChild()) GenderType.FEMALE2.genderTitle else GenderType.FEMALE.genderTitle

            else -> {}
        }

        return prefix
    }

    /**
     * Unlike the prefix lookup, every type that is not LEFT maps to FEMALE, including types the
     * prefix maps to NONE.
     */
    fun getGenderForPassengerType(checkedType: TFormCheckBox.TFormCheckBoxType): GenderType? {
        return when (checkedType) {
            TFormCheckBox.TFormCheckBoxType.LEFT -> GenderType.MALE
            else -> GenderType.FEMALE
        }
    }

    /**
     * An error frame takes priority over focus. For example, error=true with focused=true still
     * draws the error frame.
     */
    fun setBorderForValidation(error: Boolean, focused: Boolean, frDashboardEt: EditTextRounded) {
        frDashboardEt.setDrawableBackground(
            if (error) R.drawable.bg_rounded_edit_text_error_frame
            else if (focused) R.drawable.bg_rounded_edit_text_focus_frame
            else R.drawable.bg_rounded_edit_text_frame
        )
    }

    /**
     * Posts an OtpCodeEvent only when a code is extracted. A null message or a message with no
     * match posts nothing.
     */
    fun getOtpFromMessage(message: String?) {
        getCodeFromSmsWithPattern(message)?.let {
            BusProvider.post(OtpCodeEvent(it))
        }
    }

    private fun getCodeFromSmsWithPattern(message: String?): String? {
        return message?.let {
            MilesAndSmilesUtil.getCodeFromSmsWithPattern(it)
        }
    }

    /**
     * A deep copy keeps later edits to the selected passenger from changing the stored snapshot.
     */
    fun setOldPassengerInfo() {
        pageDataReissue.selectedNameChangePassenger = Utils.deepClone(selectedPassengerOldInfo)
    }
}
