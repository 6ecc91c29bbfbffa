/*
 * Declares no fields beyond those it inherits from BaseResponse.
 */
package com.weltatix.mobile.network.responses

class StudentUploadVerificationDocumentResponse : BaseResponse()
