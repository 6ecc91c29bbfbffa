/*
 * Reads receipt info passed in a Bundle and tracks which receipt passenger is picked. It enables
 * continuing once a passenger is set and styles the continue button to match. initialize must run
 * first, since it assigns the page data and reads the bundle.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.PassengerReceiptDetailInfo
import com.weltatix.mobile.network.responses.model.ReceiptResultInfo
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.TButton

class FRReceiptRequestViewModel : BaseReissueViewModel() {

    var receiptInfo: ReceiptResultInfo? = null

    /**
     * API level TIRAMISU and later use the typed getSerializable. Older versions use the untyped
     * call with a safe cast, so a value of another type gives null. If the key is absent,
     * receiptInfo is left unchanged.
     */
    private fun readDataBundle(b: Bundle?) {
        if (b?.containsKey("bundleTagReceiptRequestInfo") == true) {
            receiptInfo = if (SDK_INT >= TIRAMISU)
                b.getSerializable(
                    "bundleTagReceiptRequestInfo",
                    ReceiptResultInfo::class.java
                )
            else b.getSerializable("bundleTagReceiptRequestInfo") as? ReceiptResultInfo
        }
    }


    private val _selectedPassenger = MutableLiveData<PassengerReceiptDetailInfo?>()
    val selectedPassenger: LiveData<PassengerReceiptDetailInfo?> get() = _selectedPassenger

    private val _canContinue = MutableLiveData<Boolean>()
    val canContinue: LiveData<Boolean> get() = _canContinue

    /**
     * Continue starts disabled until a passenger is selected.
     */
    init {
        setCanContinue(false)
    }

    /**
     * Page data is assigned before the bundle is read.
     */
    fun initialize(pageData: PageDataReissue, b: Bundle?) {
        pageDataReissue = pageData

        readDataBundle(b)

        b?.let {
            val receiptInfo = if (SDK_INT >= TIRAMISU)
                it.getSerializable(
                    "bundleTagReceiptRequestInfo",
                    ReceiptResultInfo::class.java
                )
            else it.getSerializable("bundleTagReceiptRequestInfo") as? ReceiptResultInfo
        }
    }

    private fun setCanContinue(canContinue: Boolean) {
        _canContinue.value = canContinue
    }

    private fun setSelectedPassenger(passenger: PassengerReceiptDetailInfo) {
        _selectedPassenger.value = passenger
    }

    fun setEnableBtnContinue(enabled: Boolean, btnContinue: TButton) {
        if (enabled) {
            btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_red)
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
            btnContinue.setBackgroundResource(R.drawable.button_gray)
        }
    }

    /**
     * Selects a deep copy so that later edits do not reach the caller's object. Because setValue
     * updates the value synchronously, the null check right after already sees the new passenger.
     */
    fun handlePassengerSelection(passenger: PassengerReceiptDetailInfo) {
        setSelectedPassenger(Utils.deepClone(passenger))
        setCanContinue(selectedPassenger.value != null)
    }
}
