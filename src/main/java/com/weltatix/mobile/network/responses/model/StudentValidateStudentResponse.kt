/*
 * Gives student validation replies a distinct type with no fields beyond the base response.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class StudentValidateStudentResponse: BaseResponse() {
}
