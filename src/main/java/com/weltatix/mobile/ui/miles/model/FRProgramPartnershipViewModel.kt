/*
 * Keeps the selected tab position, starting at the first tab (0).
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel

class FRProgramPartnershipViewModel : ViewModel() {
    var selectedTabPosition: Int = 0
}
