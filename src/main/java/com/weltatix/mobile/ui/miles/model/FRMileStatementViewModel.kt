/*
 * Remembers the selected statement tab, starting at index 0.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel

class FRMileStatementViewModel : ViewModel(){
        var selectedTabPosition: Int = 0
    }
