/*
 * Event carrying a mutable isNationalityTR flag, false until set.
 */
package com.weltatix.mobile.util.busevent

class ApisNationalityInfantEvent {
    var isNationalityTR: Boolean = false
}
