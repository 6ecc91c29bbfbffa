/*
 * Builds the multipart requests for document and face verification and keeps LiveData counters of
 * read and scan failures. A document bitmap is compressed to PNG bytes and sent with its document
 * type. Face verification sends an optional base64-decoded first image, every other face image
 * encrypted with a key derived at call time, and the verified identity fields. Both builders set a
 * kycSource that persists on the instance once bioPassCode is non-empty.
 */
package com.weltatix.mobile.ui.kyc.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arkcore.MrzHelper
import com.google.common.io.BaseEncoding
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetVerifyDocumentRequest
import com.weltatix.mobile.network.requests.GetVerifyFaceScanRequest
import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.EncryptionUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import java.io.ByteArrayOutputStream
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException

class FRScanDocumentViewModel : ViewModel() {

    /**
     * Each counter starts at 0 in init, and updateCount adds 1 only while the value is non-null.
     */
    var frontReadFailedCount = MutableLiveData<Int>()
    var frontReadTimeoutCount = MutableLiveData<Int>()
    var backReadFailedCount = MutableLiveData<Int>()
    var backReadTimeoutCount = MutableLiveData<Int>()
    var passportReadFailedCount = MutableLiveData<Int>()
    var passportReadTimeoutCount = MutableLiveData<Int>()
    var faceScanTimeoutCount = MutableLiveData<Int>()
    var faceScanErrorCount = MutableLiveData<Int>()
    var faceScanOtherErrorsCount = MutableLiveData<Int>()

    private external fun getKycDevParam(): String
    private external fun getKycProdParam(): String

    init {
        // Loads the native library behind the external parameter functions; this must happen
        // before getEncryptedTransformationKey is called.
        System.loadLibrary("NativeLib")
        with(frontReadFailedCount) { value = 0 }
        with(backReadFailedCount) { value = 0 }
        with(frontReadTimeoutCount) { value = 0 }
        with(backReadTimeoutCount) { value = 0 }
        with(passportReadTimeoutCount) { value = 0 }
        with(passportReadFailedCount) { value = 0 }
        with(faceScanTimeoutCount) { value = 0 }
        with(faceScanErrorCount) { value = 0 }
        with(faceScanOtherErrorsCount) { value = 0 }
    }

    /**
     * The decrypted string becomes the key for encryptByteArray and is rebuilt on each call, which
     * means once per face image.
     */
    private fun getEncryptedTransformationKey(): String {
        return EncryptionUtil.decryptText(
            getKycProdParam(),
            THYApp.getInstance().kycTransformationParam,
            true)

    }

    /**
     * Only the passport failure count has a reset method here.
     */
    fun resetPassportFailedValue() {
        passportReadFailedCount.value = 0
    }

    /**
     * Stays null until a builder sees a non-empty bioPassCode, and nothing here clears it, so
     * later requests keep BIOMETRIC_ENROLLMENT. While it is null, it is sent as an empty field.
     */
    private var kycSource: String? = null

    fun getSuccessfullyReadFile(file: Bitmap): ByteArray? {
        return try {
            val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
            // Android ignores the quality value of 100 for lossless PNG compression.
            file.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            byteArrayOutputStream.toByteArray()
        } catch (ex: JSONException) {
            null
        }
    }

    /**
     * Returns null when no PNG bytes are given, so a failed compression produces no request.
     */
    fun prepareVerifyDocumentRequest(
        documentTypeName: KycSelectedDocumentType,
        pngByteArray: ByteArray?,
    ): GetVerifyDocumentRequest? {
        return pngByteArray?.let {
            // The body has a null content type and covers the whole array, from offset 0 to its
            // size.
            val requestFileBody = it.toRequestBody(null, 0, it.size)

            val documentType = MultipartBody.Part.createFormData(
                "kycDocumentType",
                documentTypeName.name,
            )

            val documentFile = MultipartBody.Part.createFormData(
                "file",
                "file.png",
                requestFileBody
            )

            if (THYApp.getInstance().bioPassCode.isNotNullAndEmpty()) {
                kycSource = "BIOMETRIC_ENROLLMENT"
            }

            GetVerifyDocumentRequest(
                documentFile,
                documentType,
                createMultipartFormDataPart(name = "kycSource", value = kycSource),
            )
        }
    }

    fun prepareVerifyFaceRequest(
        validationCode: String,
        verifiedUserData: THYVerifyDocumentInfo,
        verificationTrackingId: String?,
        faceImages: List<ByteArray>,
        faceImage: String?
    ): GetVerifyFaceScanRequest? {

        // An empty faceImages list yields no request, even when faceImage is present.
        if (faceImages.isEmpty())
            return null

        if (THYApp.getInstance().bioPassCode.isNotNullAndEmpty()) {
            kycSource = "BIOMETRIC_ENROLLMENT"
        }

        // The first face image arrives as base64 text and is sent decoded but unencrypted. A null
        // faceImage leaves firstFacePhoto null.
        val firstFaceImageBytes = faceImage?.let { BaseEncoding.base64().decode(it) }
        val firstFaceImageRequestBody = firstFaceImageBytes?.toRequestBody(null, 0, firstFaceImageBytes.size)
        val firstFacePhoto = firstFaceImageRequestBody?.let {
            MultipartBody.Part.createFormData(
                "firstFaceImage",
                "file.png",
                it
            )
        }

        return GetVerifyFaceScanRequest(
            firstFacePhoto,
            getCreatedFacePhotoList(faceImages),
            getCustomMultipartFile(verifiedUserData),
            createMultipartFormDataPart(name = "validationCode", value = validationCode),
            createMultipartFormDataPart(name = "verificationTrackingId", value = verificationTrackingId),
            createMultipartFormDataPart(name = "kycSource", value = kycSource),
        )
    }

    private fun createMultipartFormDataPart(name: String, value: String?): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, value ?: "")
    }

    /**
     * Null identity fields become empty strings. The kycDocumentType field comes from the app-wide
     * selected document type, not from verifiedUserData.
     */
    private fun getCustomMultipartFile(
        verifiedUserData: THYVerifyDocumentInfo
    ): List<MultipartBody.Part> {
        val filesList = mutableListOf(
            createMultipartFormDataPart(name = "name", value = verifiedUserData.name),
            createMultipartFormDataPart(name = "surname", value = verifiedUserData.surname),
            createMultipartFormDataPart(name = "gender", value = verifiedUserData.gender),
            createMultipartFormDataPart(name = "dateOfBirth", value = verifiedUserData.dateOfBirth),
            createMultipartFormDataPart(name = "placeOfBirth", value = verifiedUserData.placeOfBirth),
            createMultipartFormDataPart(name = "nationality", value = verifiedUserData.nationality),
            createMultipartFormDataPart(name = "documentNumber", value = verifiedUserData.documentNumber),
            createMultipartFormDataPart(name = "kycDocumentType", value = THYApp.getInstance().selectedDocumentType.name)
        )

        return filesList
    }

    private fun getCreatedFacePhotoList(faceImages: List<ByteArray>): List<MultipartBody.Part> {
        // Output keeps input order, and every part shares the otherFaceImages name and the
        // file.png filename; for example, three images yield three encrypted parts.
        return faceImages.map { faceImage ->
            val encryptedByteArray = EncryptionUtil.encryptByteArray(
                faceImage,
                getEncryptedTransformationKey(),
                true
            )
            val requestFileBody =
                encryptedByteArray.toRequestBody(null, 0, encryptedByteArray.size)
            MultipartBody.Part.createFormData(
                "otherFaceImages",
                "file.png",
                requestFileBody
            )
        }
    }

    private fun getChangedDateFormat(dateTime: String?): String {
        return DateUtil.getChangedDateFormat(dateTime)
    }

    /**
     * Both dates pass through DateUtil before MrzHelper encodes them together with the document
     * number.
     */
    fun getEncodedMrzString(
        documentNumber: String?,
        birthDateTime: String?,
        validDateTime: String?,
    ): String? {
        return MrzHelper.toEncodedString(
            documentNumber,
            getChangedDateFormat(birthDateTime),
            getChangedDateFormat(validDateTime)
        )
    }

    private fun updateCount(data: MutableLiveData<Int>) {
        val value = data.value
        // For example, 2 becomes 3, while a null value stays null rather than restarting at 1.
        data.value = value?.plus(1)
    }

    fun updateFrontReadFailedCount() {
        updateCount(frontReadFailedCount)
    }

    fun updateBackReadFailedCount() {
        updateCount(backReadFailedCount)
    }

    fun updateBackReadTimeoutCount() {
        updateCount(backReadTimeoutCount)
    }

    fun updateFrontReadTimeoutCount() {
        updateCount(frontReadTimeoutCount)
    }

    fun updatePassportReadFailedCount() {
        updateCount(passportReadFailedCount)
    }

    fun updatePassportReadTimeoutCount() {
        updateCount(passportReadTimeoutCount)
    }

    fun updateFaceScanTimeoutCount() {
        updateCount(faceScanTimeoutCount)
    }

    fun updateFaceScanErrorCount() {
        updateCount(faceScanErrorCount)
    }

    fun updateFaceScanOtherErrorsCount() {
        updateCount(faceScanOtherErrorsCount)
    }

    class FRScanDocumentViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new FRScanDocumentViewModel whatever modelClass is requested.
            return FRScanDocumentViewModel() as T
        }
    }
}
