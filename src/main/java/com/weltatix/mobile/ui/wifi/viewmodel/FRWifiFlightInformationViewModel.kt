/*
 * Keeps the state of a three-field form (flight number, surname, seat) as LiveData that the view
 * observes, plus the plain vars flightNumber and seatNumber that hold the accepted values. Each
 * field's text-change handler normalises the input as it is typed and may write the normalised
 * text back out. connectButtonClick then checks all three fields together and sets
 * isFlightInfoService to true only when every check passes. A one-shot flag makes the seat handler
 * skip the change event that follows its own write-back.
 */
package com.weltatix.mobile.ui.wifi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrZero
import java.util.Locale

class FRWifiFlightInformationViewModel : ViewModel()  {

    /**
     * surname holds the display form and rawSurname the typed form; connectButtonClick checks only
     * surname's length.
     */
    private val _surname = MutableLiveData<String>()
    val surname: LiveData<String> = _surname

    private val _rawSurname = MutableLiveData<String>()
    val rawSurname: LiveData<String> = _rawSurname

    private val _flightNumberText = MutableLiveData<String>()
    val flightNumberText: LiveData<String> = _flightNumberText

    private val _seatNumberText = MutableLiveData<String>()
    val seatNumberText: LiveData<String> = _seatNumberText

    private val _isFlightNumberError = MutableLiveData<Boolean>()
    val isFlightNumberError: LiveData<Boolean> = _isFlightNumberError

    private val _isSurnameError = MutableLiveData<Boolean>()
    val isSurnameError: LiveData<Boolean> = _isSurnameError

    private val _isSeatNumberError = MutableLiveData<Boolean>()
    val isSeatNumberError: LiveData<Boolean> = _isSeatNumberError

    private val _isFlightInfoService = MutableLiveData<Boolean>()
    val isFlightInfoService: LiveData<Boolean> = _isFlightInfoService

    /**
     * Read by connectButtonClick. seatNumber is only given a non-empty value by setSeatNumber when
     * the seat entry is accepted.
     */
    var flightNumber: String? = null
    var seatNumber: String? = null

    /**
     * Set by setSeatNumber so the next onSeatNumberChanged call skips validation and only clears
     * this flag.
     */
    private var isSeatNumberAlreadyEntered: Boolean = false

    fun setFlightInfoService(isLoading: Boolean) {
        _isFlightInfoService.value = isLoading
    }

    /**
     * Forces the "TK" prefix: "123" is emitted as "TK123", "abc" is replaced by "TK", and text
     * already starting with "TK" causes no emission.
     */
    fun onFlightNumberAfterTextChanged(flightNumberText: String) {
        if (!flightNumberText.startsWith("TK")) {
            _flightNumberText.value = if (flightNumberText.toIntOrNull() != null) "TK$flightNumberText" else "TK"
        }
    }

    /**
     * Stores the text unchecked and clears the error; the format is checked by onFlightNumberCheck
     * and connectButtonClick.
     */
    fun onFlightNumberChanged(flightNumberText: String) {
        flightNumber = flightNumberText
        _isFlightNumberError.value = false
    }

    /**
     * Pads the digits after the prefix to four places, so "TK12" becomes "TK0012", the 6
     * characters connectButtonClick requires. "TK" alone or "TKAB" fails to parse and raises the
     * error, while "TK12345" stays 7 long and fails later.
     */
    fun onFlightNumberCheck(flightNumberText: String) {
        if (!flightNumberText.startsWith("TK")) {
            _isFlightNumberError.value = true
        } else {
            val _flightNumber = flightNumberText.substring(2)
            val parsedNumber = _flightNumber.toIntOrNull()
            if (parsedNumber == null) {
                _isFlightNumberError.value = true
                return
            }
            val formattedNumber =
                String.format(Locale.ENGLISH, "%04d", parsedNumber)

            _flightNumberText.value = "TK$formattedNumber"
        }
    }

    /**
     * Passes the text through Utils.trimTurkishCharacter and uppercases it, then caps it at 25
     * characters and raises the surname error. A 30-character input comes back as its first 25
     * characters. Only onSurnameChanged or resetInputUi clears that error.
     */
    fun controlledText(text: String): String {
        var str = Utils.trimTurkishCharacter(text).uppercase()

        if (str.length > 25) {
            // setting value throws off the main thread, so the catch falls back to postValue,
            // which any thread may call.
            try {
                _isSurnameError.value = true
                _isSurnameError.postValue(true)

            } catch (e: Exception) {
                _isSurnameError.postValue(true)
            }
            str = str.substring(0, 25)
        }

        return str
    }

    /**
     * Publishes both forms of the surname, but clears the surname error only when the raw text is
     * at most 25 characters, so an over-long entry keeps the error raised by controlledText.
     */
    fun onSurnameChanged(surnamePrintText: String, rawSurnameText: String) {
        try {
            _surname.value = surnamePrintText
            _surname.postValue(surnamePrintText)

            _rawSurname.value = rawSurnameText
            _rawSurname.postValue(rawSurnameText)
            if (rawSurnameText.length <= 25)
                _isSurnameError.value = false
            if (rawSurnameText.length <= 25)
                _isSurnameError.postValue(false)

        } catch (e: Exception) {
            _surname.postValue(surnamePrintText)

            _rawSurname.postValue(rawSurnameText)

            if (rawSurnameText.length <= 25)
                _isSurnameError.postValue(false)
        }
    }

    fun onSeatNumberChanged(seatNumberText: String) {

        // An empty field resets the skip flag and clears seatNumber.
        if (isSeatNumberAlreadyEntered || seatNumberText.isEmpty()) {
            isSeatNumberAlreadyEntered = false
            if (seatNumberText.isEmpty()) {
                seatNumber = ""
            }

        } else {
            // Cleared before validation, so a partial or rejected entry leaves seatNumber empty
            // and fails the length-3 check on connect.
            seatNumber = ""
            validateSeatNumber(seatNumberText)
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all error flags are raised
     * together. Unless isAltBuild is set, the flight number must be exactly 6 characters. The
     * surname must be 2 to 25 characters, and the seat must be exactly 3 characters with no seat
     * error already pending. isPassFlightNoCheck also carries the surname result.
     */
    fun connectButtonClick(isAltBuild: Boolean) {
        var isPassFlightNoCheck = true
        val _flightNumber = flightNumber

        if (!isAltBuild) {
            if (_flightNumber.isNullOrEmpty() || _flightNumber.length.getOrZero() != 6) {
                _isFlightNumberError.value = true
                isPassFlightNoCheck = false
            }
        }

        val _surname = surname.value
        if (_surname.isNullOrEmpty() || _surname.length < 2 || _surname.length > 25) {
            _isSurnameError.value = true
            isPassFlightNoCheck = false
        }

        val _seatNumber = seatNumber
        var isPassSeatNoCheck = true
        if (_seatNumber.isNullOrEmpty() || _seatNumber.length != 3 || _isSeatNumberError.value == true) {
            _isSeatNumberError.value = true
            isPassSeatNoCheck = false
        }

        if (isPassFlightNoCheck && isPassSeatNoCheck) {
            _isFlightInfoService.value = true
        }
    }

    /**
     * Returns every value and flag to its empty or false state, including the skip flag, so the
     * next seat entry is validated.
     */
    fun resetInputUi() {
        flightNumber = ""
        seatNumber= ""
        isSeatNumberAlreadyEntered = false

        _flightNumberText.value = ""
        _seatNumberText.value = ""
        _surname.value = ""
        _rawSurname.value = ""
        _isFlightInfoService.value = false
        _isSeatNumberError.value = false
        _isFlightNumberError.value = false
        _isSurnameError.value = false
    }

    /**
     * Worked cases: "A" becomes "" with an error, "5C" becomes "05C" and is accepted, "12C" is
     * accepted, and "123" becomes "12" with an error. Any other shape, such as "C5", changes
     * neither the error nor the field.
     */
    private fun validateSeatNumber(seatNumberText: String) {
        when {
            seatNumberText.length == 1 -> {
                if (seatNumberText[0].isLetter()) {
                    val _seatNumberTextAfterDrop = seatNumberText.drop(1)
                    setSeatNumber(_seatNumberTextAfterDrop, true)
                }
            }
            seatNumberText.length == 2 -> {
                if (seatNumberText[0].isDigit() && seatNumberText[1].isLetter()) {
                    setSeatNumber("0$seatNumberText", false)
                }
            }
            seatNumberText.length == 3 -> {
                if (seatNumberText[2].isDigit()) {
                    val _seatNumberTextAfterDrop = seatNumberText.dropLast(1)
                    setSeatNumber(_seatNumberTextAfterDrop, true)
                } else {
                    if (seatNumberText[0].isDigit() && seatNumberText[1].isDigit()
                        && seatNumberText[2].isLetter()
                    ) {
                        setSeatNumber(seatNumberText, false)
                    }
                }
            }
        }
    }

    /**
     * Error cases still write the text to the field but leave seatNumber unchanged, which is empty
     * after onSeatNumberChanged.
     */
    private fun setSeatNumber(seatNumberText: String, isError: Boolean) {

        if (!isError) {
            seatNumber = seatNumberText
        }

        isSeatNumberAlreadyEntered = true
        _seatNumberText.value = seatNumberText
        _isSeatNumberError.value = isError
    }

}
