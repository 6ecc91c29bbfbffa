package com.weltatix.mobile.util.ancillary

/**
 * Classifies an ancillary offer as a campaign, a bundle or an à la carte item.
 */
enum class OfferType {
    CAMPAIGN, BUNDLE, A_LA_CARTE
}
