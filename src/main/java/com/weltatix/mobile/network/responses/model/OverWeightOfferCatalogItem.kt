package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class OverWeightOfferCatalogItem(
    var pieceQuantity: Int?,
    var kgForPiece: Int?,
    var fare: Fare?
) : Serializable {
    var offerItem: OfferItem? = null

    // Items are equal when their piece count and weight match; the fare is ignored.
    override fun equals(other: Any?): Boolean {
        return if (other is OverWeightOfferCatalogItem)
            other.kgForPiece == kgForPiece && other.pieceQuantity == pieceQuantity
        else false
    }

    override fun hashCode(): Int {
        // Hashes only the fields that equals compares, so items differing only in fare or
        // offerItem hash alike. A null Int hashes to 0.
        return 31 * kgForPiece.hashCode() + pieceQuantity.hashCode()
    }
}
