/*
 * An abstract bound fragment that allows closing and gives an empty reason unless a subclass
 * overrides either method.
 */
package com.weltatix.mobile.ui.common

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.application.BindableBaseFragment

abstract class FRBaseFlightDetailFragmentNew<VB : ViewDataBinding> : BindableBaseFragment<VB>() {

    open fun canClose(): Boolean {
        return true
    }

    open fun getReason(): String {
        return ""
    }

}
