/*
 * Event carrying a mutable isNationalityTR flag, false until set.
 */
package com.weltatix.mobile.util.busevent

class ApisNationalityPersonalEvent {
    var isNationalityTR: Boolean = false
}
