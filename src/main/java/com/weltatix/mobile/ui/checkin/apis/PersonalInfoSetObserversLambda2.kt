/*
 * Observer body for the NFC flag: it ignores the value and reruns updateUIIfReady on every change.
 */
package com.weltatix.mobile.ui.checkin.apis

import kotlin.jvm.internal.Lambda

class PersonalInfoSetObserversLambda2(private val updateUIIfReady: () -> Unit) :
    Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(isFromNFC: Boolean?) {
        updateUIIfReady()
    }
}
