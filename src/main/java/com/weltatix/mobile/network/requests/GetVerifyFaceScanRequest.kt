/*
 * Sends a face-scan verification made of multipart parts: an optional first image, further images,
 * user data, a validation code, a tracking id and a source. All of them are forwarded to faceScan
 * and tagged GET_VERIFY_FACE.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * firstFaceImages is the only nullable part, and the two lists may be empty; the class passes all
 * of them on unchanged without checking either case.
 */
class GetVerifyFaceScanRequest(
    private val firstFaceImages: MultipartBody.Part?,
    private val otherFaceImages: List<MultipartBody.Part>,
    private val verifiedUserData: List<MultipartBody.Part>,
    private val validationCode: MultipartBody.Part,
    private val verificationTrackingId: MultipartBody.Part,
    private val kycSource: MultipartBody.Part
) : BaseRequest() {
    override fun getCall(): Call<VerifyDocumentResponse> {
        // faceScan is a Java method, so the parts go by position; each part carries its own form
        // name.
        return ServiceProvider.getProvider()
            .faceScan(
                firstFaceImages,
                otherFaceImages,
                verifiedUserData,
                validationCode,
                verificationTrackingId,
                kycSource
            )
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_VERIFY_FACE
}
