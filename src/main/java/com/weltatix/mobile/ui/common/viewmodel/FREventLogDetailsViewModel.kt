/*
 * Reads an event log title and a JSON string from a `Bundle` and exposes the title and a
 * re-indented form of the JSON as LiveData.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject

class FREventLogDetailsViewModel : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    private val _detail = MutableLiveData<String>()
    val detail: LiveData<String> get() = _detail

    fun initialize(bundle: Bundle) {
        _title.value = bundle.getString("eventLogTitle")
        // `toString(4)` re-serializes the object with four-space indentation for display.
        _detail.value = JSONObject(bundle.getString("eventLogValue", "")).toString(4)
    }

}
