package com.weltatix.mobile.util.enums

/**
 * Four meal kinds named in mixed case, so valueOf needs exact spelling such as AsYouWish.
 */
enum class MealType {
    Regular, Business, AsYouWish, Baby
}
