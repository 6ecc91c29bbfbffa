/*
 * Wraps a biometric template and a bpString as two multipart form fields in a
 * GetBioEnrollmentRequest. The view model also holds a flight number string that starts empty.
 */
package com.weltatix.mobile.ui.kyc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetBioEnrollmentRequest
import okhttp3.MultipartBody

class BioConsentVM : ViewModel() {

    var flightNumber: String = ""

    fun prepareBioEnrollmentRequest(biometricData: String?, bpString: String): GetBioEnrollmentRequest {
        return GetBioEnrollmentRequest(
            createMultipartFormDataPart("biometricTemplate", biometricData),
            createMultipartFormDataPart("bpString", bpString)
        )
    }

    private fun createMultipartFormDataPart(name: String, value: String?): MultipartBody.Part {
        // A null value is sent as an empty-string field, so the part is always present.
        return MultipartBody.Part.createFormData(name, value ?: "")
    }

    class BioConsentVMFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new BioConsentVM whatever modelClass is requested.
            return BioConsentVM() as T
        }
    }
}
