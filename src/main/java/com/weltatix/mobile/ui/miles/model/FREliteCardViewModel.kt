/*
 * Builds the request objects for a gift operation and a member-name lookup, and keeps three
 * nullable screen values in a ViewModel: a second-request flag, a button-active flag and a name.
 * The nested factory supplies the page data the view model is built with.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.GetGiftOperationRequest
import com.weltatix.mobile.network.requests.GetMemberNameRequest

class FREliteCardViewModel(val pageData: PageDataMiles) : ViewModel() {

    /**
     * Stays null until setIsSecondReq or prepareGetGiftOperationRequestSecondReq assigns it, so
     * readers get null rather than false before then.
     */
    private var _isSecondReq: Boolean? = null
    private var _isButtonActive: Boolean? = null
    private var _name: String? = null

    /**
     * Same as the second-request variant except validate is true and the second-request flag is
     * left untouched.
     */
    fun prepareGetGiftOperationRequest(toAdress: String): GetGiftOperationRequest {
        val request = GetGiftOperationRequest()
        request.setTo(toAdress)
        request.setValidate(true)
        return request
    }

    fun prepareGetGiftOperationRequestSecondReq(toAdress: String): GetGiftOperationRequest {
        // Marks the second request before the request is even built, so isSecondReq() reports true
        // whether or not the request is ever sent.
        setIsSecondReq(true)
        val request = GetGiftOperationRequest()
        request.setTo(toAdress)
        request.setValidate(false)
        return request
    }

    fun prepareGetMemberNameRequest(ffID: String): GetMemberNameRequest {
        val request = GetMemberNameRequest()
        request.setMemberFfID(ffID)
        return request
    }

    fun isSecondReq(): Boolean? {
        return _isSecondReq
    }
    fun setIsSecondReq(value: Boolean?) {
        _isSecondReq = value
    }

    fun isButtonActive(): Boolean?{
        return _isButtonActive
    }
    fun setIsButtonActive(value: Boolean?) {
        _isButtonActive = value
    }

    fun getName(): String?{
        return _name
    }
    fun setName(value: String?) {
        _name = value
    }



    class FREliteCardViewModelFactory(private val pagedata: PageDataMiles) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not checked; every call builds an FREliteCardViewModel with the stored
         * page data.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FREliteCardViewModel(pagedata) as T
        }
    }

}
