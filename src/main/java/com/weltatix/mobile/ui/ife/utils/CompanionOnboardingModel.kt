/*
 * Holds one onboarding page's drawable resource id, title and description.
 */
package com.weltatix.mobile.ui.ife.utils

data class CompanionOnboardingModel(
    var image: Int,
    var pageTitle: String? = "",
    var pageDesc: String? = ""
)
