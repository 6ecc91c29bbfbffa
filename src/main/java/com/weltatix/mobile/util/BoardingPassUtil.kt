/*
 * Keeps the user's saved boarding passes as one Gson-serialized map in a preference string, keyed
 * by boarding pass id, and picks cabin-specific drawables and labels for showing them. Each public
 * read first migrates data stored in the older list format, then drops expired passes and writes
 * the map back, and only then parses the string again. Callers therefore get the cleaned set in
 * flight-date order. The remaining helpers are stateless lookups on cabin type, barcode status and
 * '&'-separated API text codes.
 */
package com.weltatix.mobile.util

import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.network.responses.model.THYStateInfo
import com.weltatix.mobile.ui.checkin.util.enums.ApiTextCode
import com.weltatix.mobile.util.enums.CabinType
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.util.logger.L
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BoardingPassUtil {
    companion object {
        /**
         * True only when the hour difference DateUtil reports between the given date and the
         * current time is above 4; a result of exactly 4 still counts as valid.
         */
        private fun isBoardingPassExpired(date: Date): Boolean {
            return DateUtil.getDateDifferenceInHours(date, Calendar.getInstance().getTime()) > 4
        }

        /**
         * Gson needs a TypeToken to keep the generic map types at runtime; a new token is built on
         * each access.
         */
        private val type: Type
            get() = object : TypeToken<HashMap<String?, THYBoardingFlight?>?>() {}.type

        /**
         * Shape of the older stored format, a plain list of flights, read only by the migration.
         */
        private val oldType: Type
            get() = object : TypeToken<List<THYBoardingFlight>?>() {}.type

        /**
         * Each access re-reads and re-parses the preference, so callers get a fresh map they may
         * change without affecting storage until updateSavedFlights is called.
         */
        private val savedMap: HashMap<String?, THYBoardingFlight?>
            get() {
                return try {
                    var boardingPassMap: HashMap<String?, THYBoardingFlight?>? =
                        THYApp.getInstance().getGson().fromJson<HashMap<String?, THYBoardingFlight?>?>(
                            Preferences.getString(Preferences.Keys.BOARDING_PASS),
                            type
                        )
                    // A null parse result becomes an empty map rather than an error.
                    if (boardingPassMap == null) {
                        boardingPassMap = HashMap<String?, THYBoardingFlight?>()
                    }
                    // Entries are reordered by flight date, and associateBy keeps that iteration
                    // order in the map it builds, which is then cast back to HashMap. A null value
                    // fails the !! and, like malformed JSON, ends in the catch below.
                    boardingPassMap.entries.sortedBy { it.value!!.getFlightDate() }
                        .associateBy({ it.key }, { it.value })
                            as HashMap<String?, THYBoardingFlight?>
                } catch (ex: Exception) {
                    // Any parse or sort failure yields an empty map, so a stored list in the old
                    // format reads as empty until it is migrated.
                    HashMap<String?, THYBoardingFlight?>()
                }
            }

        fun getSavedBoardingPasses(): HashMap<String?, THYBoardingFlight?> {
            // Converts data saved in the old list format to the map format.
            moveOlderDataToNewStructure()
            // Must follow the migration: savedMap cannot parse the old list format, so cleaning
            // first would read it as empty and store an empty map over it.
            clearOutDatedBoardingPasses()
            // A third parse of the stored string, which is now migrated and cleaned.
            return savedMap
        }

        fun getSavedBoardingPassesAsArraylist(): ArrayList<THYBoardingFlight?> {
            moveOlderDataToNewStructure()
            clearOutDatedBoardingPasses()
            // The values keep the flight-date order of savedMap.
            return ArrayList<THYBoardingFlight?>(savedMap.values)
        }

        private fun moveOlderDataToNewStructure() {
            try {
                // Parsing a map-shaped string as a list throws, so for data already in the new
                // format this only logs the exception and writes nothing.
                val boardingPasses: List<THYBoardingFlight?>? =
                    THYApp.getInstance().getGson().fromJson<MutableList<THYBoardingFlight?>?>(
                        Preferences.getString(Preferences.Keys.BOARDING_PASS),
                        oldType
                    )
                val boardingPasseMap = HashMap<String?, THYBoardingFlight?>()
                if (boardingPasses != null) {
                    for (flight in boardingPasses) {
                        // Passes with the same id collapse to the last one in the list; a null
                        // flight or id throws and aborts the whole migration without writing.
                        boardingPasseMap.put(
                            flight!!.getBoardingPassId()!!,
                            flight
                        )
                    }
                }
                // A null parse result reaches this point with an empty map, which is then stored.
                this.updateSavedFlights(boardingPasseMap)
            } catch (e: Exception) {
                L.e(e)
            }
        }

        /**
         * A null argument is stored as an empty map, so the stored value stays map-shaped JSON.
         */
        fun updateSavedFlights(boardingPasses: HashMap<String?, THYBoardingFlight?>?) {
            Preferences.setString(
                Preferences.Keys.BOARDING_PASS,
                THYApp.getInstance().getGson().toJson(boardingPasses ?: HashMap<String?, THYBoardingFlight?>())
            )
        }

        private fun clearOutDatedBoardingPasses() {
            val savedMap: HashMap<String?, THYBoardingFlight?> = this.savedMap
            // Removing through the key-set iterator removes the entry from the map itself, which
            // avoids a ConcurrentModificationException from editing during iteration.
            val iterator = savedMap.keys.iterator()
            while (iterator.hasNext()) {
                val entry = savedMap.get(iterator.next())
                // A null entry or missing arrival information throws here and is not caught, so
                // the exception reaches the public caller.
                if (isBoardingPassExpired(entry!!.getArrivalInformation()!!.getArrivalDate())) iterator.remove()
            }
            // Written back even when nothing was removed.
            this.updateSavedFlights(savedMap)
        }

        fun isBoardingPassPrinted(paxBarcode: THYStateInfo?): Boolean {
            // The match is exact and case-sensitive; a null state counts as not printed.
            return paxBarcode != null && paxBarcode.status == "PRINTED"
        }

        fun getBoardingTitleBackgroundByCabinType(cabinType: String, className: String?): Int {
            // -1 is returned as a no-drawable marker for an empty cabin type; non-empty values go
            // straight to CabinType.valueOf.
            if (cabinType.isEmpty()) {
                return -1
            }

            return when (CabinType.Companion.valueOf(cabinType)) {
                CabinType.C -> R.drawable.bg_boarding_pass_business
                CabinType.Y -> {
                    // Only the part after the first '/' is compared, e.g. a class name of
                    // 'Y/ELITE' gives 'ELITE'. Without a '/' the whole name is used, and a null
                    // name falls to the economy background.
                    val effectiveName = className?.substringAfter("/")

                    // The labels are upper-cased with Locale.ROOT, so the class name must already
                    // be upper case and in the same language to match.
                    val classicPlus =
                        R.string.ClassicPlus.getString().uppercase(Locale.ROOT)
                    val elitePlus = R.string.ElitePlus.getString().uppercase(Locale.ROOT)
                    val elite = R.string.Elite.getString().uppercase(Locale.ROOT)

                    when (effectiveName) {
                        classicPlus -> R.drawable.bg_boarding_pass_classic_plus
                        elitePlus -> R.drawable.bg_boarding_pass_elite_plus
                        elite -> R.drawable.bg_boarding_pass_elite
                        else -> R.drawable.bg_boarding_pass_economy
                    }
                }
            }
        }

        fun getBoardingStarAllianceBackgroundByCabinType(cabinType: String): Int {
            if (cabinType.isEmpty()) {
                return -1
            }
            // Returns the same -1 marker for an empty cabin type.
            when (CabinType.Companion.valueOf(cabinType)) {
                CabinType.C -> return R.drawable.bg_shape_boarding_black_star_alliance
                CabinType.Y -> return R.drawable.bg_shape_boarding_red_star_alliance
                else -> return -1
            }
        }

        fun getBoardingCabinBackgroundByCabinType(cabinType: String): Int {
            if (cabinType.isEmpty()) {
                return -1
            }
            when (CabinType.Companion.valueOf(cabinType)) {
                CabinType.C -> return R.drawable.bg_shape_boarding_business_cabin
                CabinType.Y -> return R.drawable.bg_shape_boarding_economy_cabin
                else -> return -1
            }
        }

        fun getBoardingCabinTextByCabinType(cabinType: String?): String {
            if (cabinType == null || cabinType.isEmpty()) {
                return ""
            }
            // The enum's cabinType value is passed to Strings.getString to produce the displayed
            // text.
            return Strings.getString(CabinType.Companion.valueOf(cabinType).cabinType)
        }

        fun getNearestMatchingFlight(): THYBoardingFlight? {
            val sortedBoardingPasses = getSavedBoardingPassesAsArraylist().toMutableList()
            // The list already comes in flight-date order; this sort repeats it on a mutable copy.
            sortedBoardingPasses.sortBy { it!!.getFlightDate() }

            val now = Date()
            for (flight in sortedBoardingPasses) {
                // First choice is the earliest-departing flight whose departure and arrival
                // strictly enclose the current time.
                if (now.after(flight!!.getFlightDate()) && now.before(flight.getArrivalDate())) {
                    return flight
                }
            }

            // Otherwise the latest flight that has already departed wins, then the earliest one
            // yet to depart. For example, with departures at 08:00 (landed 10:00) and 18:00 at
            // 12:00, nothing is in the air, so the 08:00 flight is returned. A flight departing
            // exactly now is in neither list.
            val pastFlights = sortedBoardingPasses.filter { it!!.getFlightDate().before(now) }

            pastFlights.maxByOrNull { it!!.getFlightDate() }?.let {
                return it
            }

            val futureFlights = sortedBoardingPasses.filter { it!!.getFlightDate().after(now) }
            return futureFlights.minByOrNull { it!!.getFlightDate() }
        }

        fun isExistTsaPreCheck(apiText: String): Boolean {
            // Both codes must appear as whole '&'-separated tokens, in any order; a match inside a
            // longer token does not count.
            val codeList = apiText.split("&")
            return codeList.contains(ApiTextCode.TSA.apiText) && codeList.contains(ApiTextCode.PRE.apiText)
        }

        /**
         * @param removeTsaPre if true removes tsa&pre
         */
        fun getUpdatedApiText(apiText: String, removeTsaPre: Boolean): String {
            // Removes every TSA and PRE token, each one even if the other is absent, and rejoins
            // the rest with '&'. For example, tokens X, TSA, Y give 'X&Y', and text made only of
            // those two codes gives an empty string.
            return if (removeTsaPre) {
                val sb = StringBuilder()
                val codeList = apiText.split("&")
                codeList.forEach { code ->
                    if (code != ApiTextCode.TSA.apiText && code != ApiTextCode.PRE.apiText) {
                        if (sb.isNotEmpty()) sb.append("&")
                        sb.append(code)
                    }
                }
                sb.toString()
            } else {
                apiText
            }
        }
    }
}
