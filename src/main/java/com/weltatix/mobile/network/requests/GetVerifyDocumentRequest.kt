/*
 * Uploads a document as three multipart parts (the file, the document type and the source) under
 * GET_VERIFY_DOCUMENT.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import okhttp3.MultipartBody
import retrofit2.Call

class GetVerifyDocumentRequest(
    val file: MultipartBody.Part,
    val kycDocumentType: MultipartBody.Part,
    val kycSource: MultipartBody.Part
) : BaseRequest() {

    /**
     * The object itself is not passed here: verifyDocument takes the three parts by position, and
     * since all share one type, the compiler would not catch a swap.
     */
    override fun getCall(): Call<VerifyDocumentResponse> {
        return ServiceProvider.getProvider()
            .verifyDocument(file, kycDocumentType, kycSource)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_VERIFY_DOCUMENT
}
