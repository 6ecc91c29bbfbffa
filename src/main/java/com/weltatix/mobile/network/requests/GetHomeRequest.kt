/*
 * Fetches home data for a passenger surname and passes this object to getHome, tagged as GET_HOME.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

class GetHomeRequest : BaseRequest() {
    /**
     * The surname is private and starts empty. setSurname is the only way to change it, so it must
     * be called before getCall for a surname to go with the request.
     */
    private var surname: String = ""

    //===============================================================================================
    // Interface methods
    //===============================================================================================
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getHome(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_HOME
    }

    //===============================================================================================
    // Setter methods
    //===============================================================================================
    fun setSurname(surname : String) {
        this.surname = surname
    }
}
