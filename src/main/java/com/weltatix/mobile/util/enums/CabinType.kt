/*
 * Two cabins, each tied to a title string resource; the companion maps a booking class letter to a
 * cabin and picks a wallet background color.
 */
package com.weltatix.mobile.util.enums

import android.content.Context
import com.weltatix.mobile.R
import com.weltatix.mobile.util.extensions.getFormattedBackgroundColor

enum class CabinType(val cabinType:Int) {
    Y(R.string.EconomyTitle),C(R.string.BusinessTitle);

    companion object {

        /**
         * Letters listed in BusinessCabinClassType give C and anything else gives Y, including
         * empty or lowercase input: "J" gives C, "M" gives Y.
         */
        fun valueOf(cabinType: String): CabinType {
            return if (controlBusinessClassCabinType(cabinType)) C else Y
        }

        private fun controlBusinessClassCabinType(cabinType: String): Boolean {
            return BusinessCabinClassType.values().any { it.name == cabinType }
        }

        /**
         * Compares the raw string with "C" only, so a business letter such as "J" still gets red.
         */
        fun getGoogleWalletBackgroundColorForCabinType(context: Context, cabinType: String): String{
            return if(cabinType == "C") {
                //Black
                R.color.black.getFormattedBackgroundColor(context)
            } else {
                //Myth Red
                R.color.red.getFormattedBackgroundColor(context)
            }
        }
    }
}
