package com.weltatix.mobile.ui.main.util.model

/**
 * Screen position of the logo, in pixels, that the tutorial animation moves its logo to.
 */
class IVLogoCoordinates(val x: Int, val y: Int)
