/*
 * Sends biometric enrollment data as two multipart parts; it passes those parts, not itself, to
 * the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.BioEnrollmentResponse

import okhttp3.MultipartBody

import retrofit2.Call

/**
 * Both parts are nullable and are passed on unchanged.
 */
class GetBioEnrollmentRequest(private val biometricTemplate: MultipartBody.Part?, private val bpString: MultipartBody.Part?) : BaseRequest() {

    override fun getCall(): Call<BioEnrollmentResponse> {
        return ServiceProvider.getProvider().biometricEnrollment(biometricTemplate,bpString)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_BIO_ENROLLMENT
    }
}
