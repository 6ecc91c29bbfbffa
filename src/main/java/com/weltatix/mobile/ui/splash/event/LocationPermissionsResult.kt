/*
 * Holds one permission request's code, permission names, per-permission grant results and an
 * all-granted flag.
 */
package com.weltatix.mobile.ui.splash.event

class LocationPermissionsResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray,
    val isGrantedAll: Boolean
) {

}
