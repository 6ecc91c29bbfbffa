/*
 * Wraps one multipart file part and uploads it through getUploadVerificationDocument, tagged
 * STUDENT_UPLOAD_VERIFICATION_DOCUMENT.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.StudentUploadVerificationDocumentResponse

import okhttp3.MultipartBody

import retrofit2.Call

class StudentUploadVerificationDocumentRequest(val file: MultipartBody.Part) : BaseRequest() {
    /**
     * Only the file part is passed, not the request object, so no other state on this request
     * reaches the provider call.
     */
    override fun getCall(): Call<StudentUploadVerificationDocumentResponse> {
        return ServiceProvider.getProvider().getUploadVerificationDocument(file)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.STUDENT_UPLOAD_VERIFICATION_DOCUMENT
    }
}
