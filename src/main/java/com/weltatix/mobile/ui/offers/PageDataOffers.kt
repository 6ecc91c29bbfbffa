/*
 * Extends BasePage with a nullable country code and three flags that default to false.
 */
package com.weltatix.mobile.ui.offers

import com.weltatix.mobile.application.page.BasePage

class PageDataOffers : BasePage() {

    var countryCodeString: String? = null

    var isFromMain: Boolean = false

    var isToList: Boolean = false

    var isFromPager: Boolean = false

}
