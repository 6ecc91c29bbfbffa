/*
 * Orders items by the order value each exposes as an AdditionalServicesTYPViewModel; an item of
 * any other type throws ClassCastException.
 */
package com.weltatix.mobile.ui.common.viewmodel

import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import java.util.Comparator

class AdditionalServicesOrderComparator<T> : Comparator<T> {
    override fun compare(v1: T, v2: T): Int {
        return compareValues(
            (v1 as AdditionalServicesTYPViewModel).order,
            (v2 as AdditionalServicesTYPViewModel).order
        )
    }
}
