/*
 * Observer body for the loading flag: it ignores the value and reruns updateUIIfReady on every
 * change.
 */
package com.weltatix.mobile.ui.checkin.apis

import kotlin.jvm.internal.Lambda

class PersonalInfoSetObserversLambda1(private val updateUIIfReady: () -> Unit) :
    Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        updateUIIfReady()
    }
}
