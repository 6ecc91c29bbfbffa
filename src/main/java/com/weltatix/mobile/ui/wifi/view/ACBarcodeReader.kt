/*
 * Scans a barcode with the HMS Scan Kit RemoteView and gives the first non-empty value back to the
 * caller as the "scannedValue" extra with RESULT_OK. The activity forwards each lifecycle callback
 * to the RemoteView, which needs those calls to run the camera. It finishes itself whenever it
 * stops, so leaving the screen ends the scan. In that case the caller gets RESULT_CANCELED, the
 * platform default, unless a result was already set.
 */
package com.weltatix.mobile.ui.wifi.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACBarcodeReader : BaseActivity() {
    private lateinit var remoteView: RemoteView

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = Strings.getString(R.string.WifiConnectivityCapital)
        properties.color = ToolbarProperties.ToolbarColor.RED
        properties.actionType = ToolbarProperties.ActionType.NONE
        // The properties are both applied here and returned to the caller.
        setToolbarProperties(properties)
        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val animation = AnimationUtils.loadAnimation(this, R.anim.barcode_scanner_animation)
        // Runs after super.onCreate, so the layout holding barcode_line and rim must already be in
        // place.
        findViewById<View>(R.id.barcode_line).startAnimation(animation)

        // 8191: all supported barcode formats
        remoteView = RemoteView.Builder().setContext(this).setFormat(8191).build()
        //Set the code scan response processing callback.
        remoteView.setOnResultCallback { result ->
            val resultScan = result.firstOrNull() as HmsScan?
            resultScan?.originalValue?.let {
                // An empty value sets no result, and the activity stays open.
                if (it.isNotEmpty()) {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("scannedValue", it)
                    })
                    // setResult comes before finish so that the caller receives the value.
                    finish()
                }
            }
        }
        // RemoteView must get onCreate before it is attached to the layout and before the later
        // onStart and onResume calls reach it.
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val frameLayout = findViewById<FrameLayout>(R.id.rim)
        frameLayout.addView(remoteView, params)
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onRestart() {
        super.onRestart()
        remoteView.resumeContinuouslyScan()
        // recreate rebuilds the activity, so onCreate runs again with a new RemoteView.
        recreate()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
        // Finishing on stop means this screen never comes back from the background.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
        finish()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_scan_barcode
    }

    companion object {
        const val REQUEST_CODE_CAMERA_PERMISSION = 1001
    }
}
