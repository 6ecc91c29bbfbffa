/*
 * Observer action for connection state: when it gets true, it marks a deep link for processing and
 * then clears that mark, in that order. False or null does nothing.
 */
package com.weltatix.mobile.ui.main

import com.weltatix.mobile.util.extensions.getOrFalse

class MainActivityObserverAction(val viewModel: MainActivityViewModel) : (Boolean?) -> Unit{
    override fun invoke(isConnectionEstablished: Boolean?) {
        if (isConnectionEstablished.getOrFalse()) {
            viewModel.setProcessDeepLink()
            viewModel.clearProcessDeepLink()
        }
    }
}
