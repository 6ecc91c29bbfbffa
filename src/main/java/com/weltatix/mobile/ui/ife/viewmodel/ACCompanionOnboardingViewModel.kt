/*
 * Keeps page-indicator settings and a list of CompanionOnboardingModel entries in a ViewModel, so
 * they outlive configuration changes. The indicator start index begins at -1 and the item count at
 * 0 until their setters run.
 */
package com.weltatix.mobile.ui.ife.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.ui.ife.utils.CompanionOnboardingModel

class ACCompanionOnboardingViewModel: ViewModel() {
    private var _indicatorStartIndex: Int = -1
    val indicatorStartIndex: Int
        get() = _indicatorStartIndex

    fun setIndicatorStartIndex(item1: Int) {
        _indicatorStartIndex = item1
    }

    private var _indicatorItemCount: Int = 0
    val indicatorItemCount: Int
        get() = _indicatorItemCount

    fun setIndicatorItemCount(item1: Int) {
        _indicatorItemCount = item1
    }

    /**
     * The public list is this same instance, so callers add and remove entries on it directly.
     */
    private val _list: ArrayList<CompanionOnboardingModel> = arrayListOf()
    val list: ArrayList<CompanionOnboardingModel> = _list
}
