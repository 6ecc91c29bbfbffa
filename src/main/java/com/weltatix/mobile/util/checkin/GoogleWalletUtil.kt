/*
 * Turns check-in boarding flights into Google Wallet boarding passes. getPayload walks the flights
 * in order, builds a flight class for each and keeps the first class per id, then adds one flight
 * object per flight that points at that class id. getJWTObject returns the request claims without
 * a payload, so a caller attaches the Payload afterwards. Images come from web-info URLs with
 * backup addresses, and a barcode comes from the flight's barcode text or from decoding its Base64
 * QR image.
 */
package com.weltatix.mobile.util.checkin

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.weltatix.mobile.BuildConfig
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.util.Base64
import com.weltatix.mobile.util.Constants
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.CabinType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the Google Wallet boarding passes of a check-in: one flight class a flight and one
 * flight object a passenger, wrapped in the save-to-wallet request.
 */
object GoogleWalletUtil {

    /**
     * Barcode type written on every flight object.
     */
    private const val QR_CODE = "QR_CODE"

    @JvmStatic
    fun getJWTObject(): JwtObject {
        // The claims come from Constants.GoogleWallet and payload is left null; because payload is
        // a var, a caller can set getPayload's result on it.
        return JwtObject(
            aud = Constants.GoogleWallet.aud,
            typ = Constants.GoogleWallet.typ,
            iat = Constants.GoogleWallet.iat,
            origins = Constants.GoogleWallet.origins
        )
    }

    /**
     * The passes of the given boarding passes, all in the cabin's background colour.
     */
    @JvmStatic
    fun getPayload(flightList: List<THYBoardingFlight>, cabinColor: String): Payload {
        // Keyed by class id in insertion order, so passengers on the same flight and departure
        // date share one class, and the list keeps the order of first appearance.
        val flightClasses = LinkedHashMap<String, FlightClass>()
        val flightObjects = ArrayList<FlightObject>()
        for (flight in flightList) {
            val flightClass = getFlightClass(flight, cabinColor)
            // getOrPut keeps the first class built for an id, but every flight still adds its own
            // object below, so the object count always equals flightList's size.
            flightClasses.getOrPut(flightClass.id) { flightClass }
            flightObjects.add(getFlightObject(flight, flightClass.id, cabinColor))
        }
        return Payload(ArrayList(flightClasses.values), flightObjects)
    }

    /**
     * The text of the QR code in the bitmap.
     */
    @JvmStatic
    fun decodeQRFromBitmap(bitmap: Bitmap): String {
        // getPixels fills one ARGB int per pixel, row by row with stride equal to the width, which
        // is the layout RGBLuminanceSource reads; decode throws when no code is found, and that
        // exception reaches the caller.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun getFlightClass(flight: THYBoardingFlight, cabinColor: String): FlightClass {
        val carrierCode = flight.flightCode?.airlineCode.orEmpty()
        val flightNumber = flight.flightCode?.flightNumber.orEmpty()
        val departureDateTime = flight.flightDate?.let {
            // Locale.ENGLISH keeps the digits ASCII; walletTimeFormat is quoted as a literal
            // between the date and the time.
            SimpleDateFormat("yyyy-MM-dd'" + Constants.GoogleWallet.walletTimeFormat + "'HH:mm:ss", Locale.ENGLISH).format(it)
        }.orEmpty()
        val departure = flight.departureInformation
        val arrival = flight.arrivalInformation
        val issuerName = getIssuerName()
        // Class id suffix: carrier, number, underscore and the text before walletTimeFormat, with
        // every character other than letters, digits, dot, underscore and hyphen removed; a null
        // flight code or date leaves its part empty.
        val classSuffix = (carrierCode + flightNumber + "_" + departureDateTime.substringBefore(Constants.GoogleWallet.walletTimeFormat))
            .replace(Regex("[^A-Za-z0-9._-]"), "")
        return FlightClass(
            id = BuildConfig.GOOGLE_WALLET_ID + "." + classSuffix,
            issuerName = issuerName,
            reviewStatus = Constants.GoogleWallet.reviewStatus,
            localizedIssuerName = LocalizedIssuerName(DefaultValue(Constants.GoogleWallet.defLanguage, issuerName)),
            flightHeader = FlightHeader(
                Carrier(
                    carrierCode,
                    AirlineLogo(
                        SourceUri(getWebUrl(Constants.GoogleWallet.airLineLogo, Constants.GoogleWallet.airLineLogoBackup)),
                        getContentDescription()
                    )
                ),
                flightNumber
            ),
            origin = Destination(departure?.airportCode.orEmpty(), departure?.terminal.orEmpty(), departure?.gate.orEmpty()),
            destination = Destination(arrival?.airportCode.orEmpty(), arrival?.arrivalTerminal.orEmpty(), ""),
            localScheduledDepartureDateTime = departureDateTime,
            hexBackgroundColor = cabinColor,
            heroImage = HeroImage(SourceUri(getHeroImageUrl(flight)), getContentDescription())
        )
    }

    private fun getFlightObject(flight: THYBoardingFlight, classId: String, cabinColor: String): FlightObject {
        val pnr = flight.pnr.orEmpty()
        // Null name parts are dropped; if both are null the name is empty.
        val passengerName = listOfNotNull(flight.name, flight.surname).joinToString(" ")
        // Without a boarding-pass UUID, the id is built from the PNR, the name and the part of
        // classId after its first dot; the filter then strips characters such as the space, so PNR
        // AB12CD and name X Y give AB12CD_XY_ followed by that part.
        val objectSuffix = (flight.boardingPassUUID ?: (pnr + "_" + passengerName + "_" + classId.substringAfter(".")))
            .replace(Regex("[^A-Za-z0-9._-]"), "")
        return FlightObject(
            id = BuildConfig.GOOGLE_WALLET_ID + "." + objectSuffix,
            classId = classId,
            state = Constants.GoogleWallet.state,
            passengerName = passengerName,
            boardingAndSeatingInfo = BoardingAndSeatingInfo(
                flight.group.orEmpty(),
                flight.seat,
                CabinType.Companion.valueOf(flight.cabin.orEmpty()).name
            ),
            reservationInfo = ReservationInfo(pnr, flight.ticketNumber),
            barcode = Barcode(QR_CODE, getBarcodeValue(flight), Constants.GoogleWallet.walletPnr + pnr),
            hexBackgroundColor = cabinColor
        )
    }

    /**
     * The boarding pass barcode text, else the text of the QR code image.
     */
    private fun getBarcodeValue(flight: THYBoardingFlight): String {
        // A non-empty barcode text wins; otherwise the Base64 QR image is decoded, and with
        // neither the value is empty.
        if (!flight.boardingPassBarcode.isNullOrEmpty()) {
            return flight.boardingPassBarcode
        }
        return flight.qrCode?.let { decodeQRFromBitmap(Base64.decodeBase64ToBitmap(it)) }.orEmpty()
    }

    private fun getHeroImageUrl(flight: THYBoardingFlight): String {
        // Cabin C gets the business hero image; every other cabin gets the economy one.
        return if (CabinType.Companion.valueOf(flight.cabin.orEmpty()) == CabinType.C) {
            getWebUrl(Constants.GoogleWallet.heroImageBusiness, Constants.GoogleWallet.heroImageBusinessBackup)
        } else {
            getWebUrl(Constants.GoogleWallet.heroImageEconomy, Constants.GoogleWallet.heroImageEconomyBackup)
        }
    }

    /**
     * The address stored under the web-info name, else the backup address.
     */
    private fun getWebUrl(name: String, backup: String): String {
        val url = THYAppData.getInstance().getWebUrl(name)?.url
        // A null or empty web-info URL falls back to the backup address.
        return if (url.isNullOrEmpty()) backup else url
    }

    private fun getContentDescription(): ContentDescription {
        return ContentDescription(
            DefaultValue(Constants.GoogleWallet.defLanguage, Strings.getString(Constants.GoogleWallet.description).toString())
        )
    }

    private fun getIssuerName(): String {
        return Strings.getString(R.string.app_name)
    }
}
