/*
 * Holds the contact update sheet's chosen phone code and its email and phone validation results as
 * LiveData, alongside the pageData it is given. Each setter assigns value, so it must be called on
 * the main thread. Observers get the latest value, and the validation flags may be null.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem
import com.weltatix.mobile.ui.reissue.PageDataReissue

class BSContactInformationUpdateViewModel(var pageData: PageDataReissue) : ViewModel() {
    var isAddedContactInfo = false

    private val _phoneCodeItem = MutableLiveData<PhoneCodeItem>()
    val phoneCodeItem: LiveData<PhoneCodeItem> get() = _phoneCodeItem

    private val _emailValidation = MutableLiveData<Boolean>()
    val emailValidation: LiveData<Boolean> get() = _emailValidation

    private val _phoneValidation = MutableLiveData<Boolean>()

    val phoneValidation: LiveData<Boolean> get() = _phoneValidation

    fun setPhoneCodeItem(phoneCodeItem: PhoneCodeItem) {
        _phoneCodeItem.value = phoneCodeItem
    }

    fun setPhoneValidation(validation: Boolean?) {
        _phoneValidation.value = validation
    }

    fun setEmailValidation(validation: Boolean?) {
        _emailValidation.value = validation
    }
}
