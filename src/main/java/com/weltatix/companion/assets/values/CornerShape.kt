/*
 * Names four corner-radius sizes, each reusing an existing unit dimension.
 */
package com.weltatix.companion.assets.values

object CornerShape {
    val rounded_xxx_square = unit56
    val rounded_xx_square = unit28
    val rounded_x_square = unit16
    val rounded_square = unit10

}
