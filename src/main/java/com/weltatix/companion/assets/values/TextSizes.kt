/*
 * Defines a nine-step text size scale in sp, rising by 2 sp at each step from 10 sp to 26 sp.
 */
package com.weltatix.companion.assets.values

import androidx.compose.ui.unit.sp

val text_xxx_small_size = 10.sp
val text_xx_small_size = 12.sp
val text_x_small_size = 14.sp
val text_small_size = 16.sp
val text_normal_size = 18.sp
val text_large_size = 20.sp
val text_x_large_size = 22.sp
val text_xx_large_size = 24.sp
val text_xxx_large_size = 26.sp
