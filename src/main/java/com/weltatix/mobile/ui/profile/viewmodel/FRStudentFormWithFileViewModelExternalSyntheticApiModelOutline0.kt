/*
 * Declares an empty class that has no fields or methods.
 */
package com.weltatix.mobile.ui.profile.viewmodel

class FRStudentFormWithFileViewModelExternalSyntheticApiModelOutline0 {
}
