package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * Which options the miles calculator offers: the card types miles can be earned with and the ways
 * miles can be spent. A missing map counts as everything offered.
 */
class MileCalculatorConfigurationsResult : Serializable {
    var earnMilesMenuItemActivityMap: EarnMilesMenuItemActivityMap? = null
    var spendMilesMenuItemActivityMap: SpendMilesMenuItemActivityMap? = null
}
