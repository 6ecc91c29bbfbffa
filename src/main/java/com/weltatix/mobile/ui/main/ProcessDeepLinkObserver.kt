package com.weltatix.mobile.ui.main

import androidx.lifecycle.Observer

/**
 * Observes the deep link flag of the view model and hands each value to MainActivityObserverAction.
 */
class ProcessDeepLinkObserver(viewModel: MainActivityViewModel) : Observer<Boolean?> {
    private val action = MainActivityObserverAction(viewModel)

    override fun onChanged(value: Boolean?) {
        action(value)
    }
}
