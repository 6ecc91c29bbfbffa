/*
 * Defines the app's color palette as top-level Compose Color values, mostly built from 0–255 red,
 * green and blue channels. colorPrimary, colorPrimaryDark and colorAccent are aliases that read
 * red and redDark through getters. CompanionTheme uses red_theme to color the status bar. Several
 * names hold identical channels, for example red and red_theme_toolbar, or gray and gray_dark.
 * They are still separate values, so editing one leaves the other unchanged.
 */
package com.weltatix.companion.assets

import androidx.compose.ui.graphics.Color

/**
 * The getter reads red on each access. The alias therefore always matches red, and it does not
 * depend on red, which is declared further down, being initialized first.
 */
val colorPrimary get() = red
val colorPrimaryDark get() = redDark
val colorAccent get() = red
/**
 * The packed hex form is read as ARGB, so the leading FF byte makes this color fully opaque.
 */
val colorFocused = Color(0xFFBBDEFB)

/**
 * The Int overload takes each channel in the range 0..255, and alpha defaults to 255, which is
 * fully opaque.
 */
val white = Color(red = 255, green = 255, blue = 255)
val theme_primary = Color(red = 248, green = 248, blue = 249)

/**
 * Alpha 0 makes this color fully transparent, so the RGB channels have no visible effect.
 */
val transparent = Color(red = 0, green = 0, blue = 0, alpha = 0)
val whiteGray = Color(red = 242, green = 243, blue = 245)
val white_gray_dark = Color(red = 229, green = 231, blue = 236)
val paperWhite = Color(red = 252, green = 250, blue = 244)
val mintWhite = Color(red = 246, green = 251, blue = 247)
val pinkWhite = Color(red = 254, green = 243, blue = 244)
val red = Color(red = 239, green = 38, blue = 54)
val red_theme_dark = Color(red = 201, green = 0, blue = 25)
val red_theme_dark_toolbar = Color(red = 204, green = 32, blue = 46)
val red_theme_toolbar = Color(red = 239, green = 38, blue = 54)
val black_30 = Color(red = 51, green = 60, blue = 73)
val redDark = Color(red = 186, green = 9, blue = 23)
val red_500 = Color(red = 227, green = 6, blue = 19)
val red_theme = Color(red = 204, green = 32, blue = 46)
val red_700 = Color(red = 255, green = 0, blue = 15)
val red_50 = Color(red = 252, green = 230, blue = 231)
val darkBlue = Color(red = 17, green = 26, blue = 43)
val gray_800 = Color(red = 33, green = 36, blue = 39)
val gray_dark = Color(red = 121, green = 136, blue = 154)
/**
 * Alpha 247 out of 255 leaves this color about 97% opaque, so a little of what lies behind it
 * shows through.
 */
val black_soft = Color(red = 35, green = 43, blue = 56, alpha = 247)
val blue_gray_800 = Color(red = 30, green = 41, blue = 59)
val grayInfinity = Color(red = 31, green = 40, blue = 51)
val blueGray_800 = Color(red = 52, green = 64, blue = 79)
val blueGray_700 = Color(red = 73, green = 88, blue = 106)
val gray_200 = Color(red = 201, green = 201, blue = 201)
val gray_500 = Color(red = 122, green = 122, blue = 123)
val gray_300 = Color(red = 169, green = 179, blue = 190)
val tempest = Color(red = 125, green = 138, blue = 155)
val lightSlateGray = Color(red = 236, green = 237, blue = 239)
val grayDivider = Color(red = 192, green = 196, blue = 201)
val gray = Color(red = 121, green = 136, blue = 154)
val grayLight = Color(red = 167, green = 177, blue = 189)
val grayLight300 = Color(red = 248, green = 248, blue = 249)
val blueBlur = Color(red = 40, green = 60, blue = 91)
val dark_80 = Color(red = 16, green = 26, blue = 42)
val gray_solid = Color(red = 208, green = 213, blue = 219)
val chickweed = Color(red = 218, green = 222, blue = 227)
val blue = Color(red = 46, green = 143, blue = 253)
val clearSkyBlue = Color(red = 150, green = 199, blue = 254)
val iceBlue = Color(red = 244, green = 249, blue = 254)
val hintOfGreen = Color(red = 232, green = 254, blue = 239)
val emerald = Color(red = 83, green = 193, blue = 114)
val green = Color(red = 34, green = 197, blue = 94)
val green_500 = Color(red = 232, green = 254, blue = 239)
val hockeyPockey = Color(red = 214, green = 164, blue = 45)
val yellow = Color(red = 234, green = 179, blue = 8)
val iron = Color(red = 227, green = 227, blue = 228)
val black = Color(red = 0, green = 0, blue = 0)
val bupGray = Color(red = 235, green = 237, blue = 239)
val gray_progress = Color(red = 145, green = 157, blue = 172)
