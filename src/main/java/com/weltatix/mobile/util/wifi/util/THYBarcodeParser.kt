/*
 * Reads fields from a scanned barcode string by cutting it at fixed character positions and
 * trimming spaces. Every getter goes through getValueFromBarcode. Where the ticket number sits
 * depends on the one-character version field at index 61.
 */
package com.weltatix.mobile.util.wifi.util

class THYBarcodeParser(private val barcodeScanResult: String?) {

    fun getFormatCode () = getValueFromBarcode(0,1)

    fun getNumberOfLegsEncoded() = getValueFromBarcode(1,2)

    fun getPassengerName(): String {
        // The name field is split as surname/given name, so "DOE/JOHN" becomes "JOHN DOE"; without
        // a slash the whole text appears twice.
        val split = getValueFromBarcode(2, 22).split("/")
        return "${split.last()} ${split.first()}"
    }

    fun getElectronicTicketIndicator() = getValueFromBarcode(22,23)

    fun getCarrierPNRCode() = getValueFromBarcode(23,30)

    fun getFromAirportCode() = getValueFromBarcode(30,33)

    fun getToAirportCode() = getValueFromBarcode(33,36)

    fun getCarrierDesignator() = getValueFromBarcode(36,39)

    fun getFlightNumber() = getValueFromBarcode(39,44)

    fun getDateOfFlight() = getValueFromBarcode(44,47)

    fun getCompartmentCode() = getValueFromBarcode(47,48)

    fun getSeatNumber() = getValueFromBarcode(48,52)

    fun getCheckInSequenceNumber() = getValueFromBarcode(52,57)

    fun getPassengerStatus() = getValueFromBarcode(57,58)

    fun getVariableSizeField() = getValueFromBarcode(58,60)

    fun getTicketNumber() : String {
        // Only versions "5" and "8" have known offsets; any other value, including a null scan,
        // gives an empty string.
        return when(getVersionStructureMessage()) {
            "5" -> getValueFromBarcode(90,105)
            "8" -> getValueFromBarcode(117,129)
            else -> ""
        }
    }

    private fun getVersionStructureMessage() = getValueFromBarcode(61,62)

    /**
     * A null scan gives an empty string, while a string shorter than end makes subSequence throw
     * IndexOutOfBoundsException.
     */
    private fun getValueFromBarcode(start: Int, end: Int) = barcodeScanResult?.subSequence(start,end)?.trim()?.toString().orEmpty()
}
