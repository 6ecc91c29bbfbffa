/*
 * Holds a document the user picked for student verification and turns it into a multipart upload.
 * setFile records the file, its size and, on API 26 and later, a probed MIME type. setFileName
 * records the name and works out the extension from it, which only happens once a file is set.
 * fileValidationCheck accepts the file only if it is at most 9 MiB and has one of six image or PDF
 * extensions. prepareStudentValidateUploadFileRequest wraps the file as the form part "file" and
 * returns null when no file is set.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.StudentUploadVerificationDocumentRequest
import com.weltatix.mobile.ui.profile.PageDataProfile
import java.io.File
import java.nio.file.Files
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FRStudentFormWithFileViewModel(val pageData: PageDataProfile) : ViewModel() {
    private var _sampleFile: File? = null
    private var _fileName: String = ""
    private var _fileMimeType: String? = ""
    private var _fileSize: Long? = null
    private var _fileExtension: String = ""

    private val sampleFile: File? get() = _sampleFile
    private val fileName: String get() = _fileName
    private val fileMimeType: String? get() = _fileMimeType
    private val fileSize: Long? get() = _fileSize
    private val fileExtension: String get() = _fileExtension

    fun prepareStudentValidateUploadFileRequest(): StudentUploadVerificationDocumentRequest? {
        sampleFile?.let {
            // The !! does not fail with the shown setters, because the MIME type only ever holds a
            // string; an empty string has no media type, so the body is sent without a content
            // type.
            val requestFile: RequestBody = RequestBody.create(fileMimeType!!.toMediaTypeOrNull(), it)
            // The part is named "file" and carries the stored file name, which is empty if
            // setFileName was never called.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileName, requestFile)
            return StudentUploadVerificationDocumentRequest(body)
        } ?: return null
    }

    fun setFile(file: File?) {
        _sampleFile = file
        _fileSize = file?.length()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the MIME type stays at its previous value, which is "" at first. A null
            // probe result or any exception also gives "".
            _fileMimeType = try { Files.probeContentType(file?.toPath()) ?: "" } catch (e: Exception) { "" }
        }
    }

    private fun updateFileExtension() {
        if (sampleFile != null && fileName.isNotEmpty()) {
            // Takes the text after the last dot: "scan.v2.PDF" gives "PDF". A name with no dot, or
            // whose only dot is its first character (".pdf"), gives "".
            val fileExt = fileName.lastIndexOf(".").let { if (it > 0) fileName.substring(it) else "" }.replace(".", "")
            _fileExtension = fileExt
        }
    }

    fun setFileName(fileName: String?) {
        _fileName = fileName ?: ""
        // The extension is only updated when a file is already set, so setFile has to come before
        // setFileName; otherwise the previous extension is kept.
        updateFileExtension()
    }

    fun fileValidationCheck(): Boolean {
        // The size check comes first, and the extension is only checked if the size passes.
        return (if (fileLengthControl()) fileExtensionControl() else false)
    }

    // File size in megabytes must not exceed 9
    private fun fileLengthControl(): Boolean {
        // The file is read again here, not taken from the stored size. 9437184 bytes (exactly 9
        // MiB) passes and one more byte fails; with no file, the check returns false.
        sampleFile?.let { return (it.length() / (1024.0 * 1024.0)).let { size -> size <= 9 } }
        return false
    }

    private fun fileExtensionControl(): Boolean {
        val fileExtensionList = arrayOf("jpg", "jpeg", "bmp", "pdf", "png", "gif")
        sampleFile?.let {
            for (fx in fileExtensionList) {
                // The match ignores case, so "PDF" and "Jpg" are accepted.
                if (fileExtension.equals(fx, ignoreCase = true)) return true
            }
        }
        return false
    }

    class FRStudentFormWithFileViewModelFactory(private var pageData: PageDataProfile) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRStudentFormWithFileViewModel(pageData) as T
        }
    }
}
