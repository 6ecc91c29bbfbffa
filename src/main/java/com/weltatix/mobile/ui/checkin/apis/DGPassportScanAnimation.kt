/*
 * Shows a dialog before scanning. The positive button opens ACSmartEngine through the given
 * fragment and then closes the dialog. The close icon tells the listener and closes the dialog.
 */
package com.weltatix.mobile.ui.checkin.apis

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.TButton

class DGPassportScanAnimation constructor(
    mContext: Context,
    private var mFragment: BaseFragment,
    private var dialogListener: DGBase.OnDialogListener
) : DGBase(mContext) {

    /**
     * These property initializers run before the init block below because they are declared first,
     * so setUI can already use both views.
     */
    private val btnPositive: TButton = findViewById(R.id.dgBase_btnPositive)
    private val imClose = findViewById<ImageView>(R.id.dgPassportScanAnimation_imClose)

    override fun getContentLayoutId(): Int {
        return R.layout.dg_passport_scan_animation
    }

    init {
        setPositiveButtonText(Strings.getString(R.string.Complete))
        setUI()
    }

    private fun setUI() {
        setTitle("")
        setPositiveButtonColor(R.color.dark_blue)
        btnPositive.setOnClickListener {
            openScanner()
            dismiss()
        }
        // Only this path calls onClosedDialog; the positive button dismisses without notifying the
        // listener.
        imClose.setOnClickListener {
            dialogListener.onClosedDialog()
            dismiss()
        }
    }

    private fun openScanner() {
        val intent = Intent(baseActivity, ACSmartEngine::class.java)
        // Started from the fragment so that its onActivityResult receives the result; SCAN_RESULT must
        // match the check there.
        mFragment.startActivityForResult(intent, FRApisPassengerInfo.SCAN_RESULT)
    }
}
