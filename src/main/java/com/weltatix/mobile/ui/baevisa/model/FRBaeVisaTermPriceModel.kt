package com.weltatix.mobile.ui.baevisa.model

/**
 * One row of the visa price list: the term title and its price information.
 */
class FRBaeVisaTermPriceModel(val title: String?, val info: String?)
