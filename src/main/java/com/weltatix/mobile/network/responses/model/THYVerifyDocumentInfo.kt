package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * What a document check (scan or NFC chip) read from the document: the holder's identity, the
 * document number and dates, the chip's face image and, after a face scan, the biometric template.
 */
class THYVerifyDocumentInfo : Serializable {
    var name: String? = null
    var surname: String? = null
    var gender: String? = null
    var nationality: String? = null
    var placeOfBirth: String? = null
    var dateOfBirth: String? = null
    var dateOfExpiry: String? = null
    var documentNumber: String? = null
    var faceImageBase64: String? = null
    var biometricTemplateData: String? = null
    var biometricTemplateDate: String? = null
}
