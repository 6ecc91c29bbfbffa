/*
 * Hosts the camera screen for SmartID document recognition through a SmartIDView. The engine and
 * preview surface are set up in onCreate, camera permission is requested if missing, and the
 * button starts or stops recognition depending on the processing flag. The engine's started and
 * stopped callbacks keep that flag and the button label in step. A terminal result that carries a
 * document type is put in SmartEngineResultStore, and the activity finishes with RESULT_OK and an
 * empty intent, so the caller must read the values from the store.
 */
package com.weltatix.mobile.ui.checkin.apis

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import biz.smartengines.smartid.swig.RecognitionResult
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.smartengines.SmartEngineResultStore
import com.weltatix.mobile.smartengines.SmartIDCallback
import com.weltatix.mobile.smartengines.SmartIDView
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.TButton

class ACSmartEngine : BaseActivity(), SmartIDCallback {

    /**
     * Passed unchanged, together with timeOut, to startRecognition on each start.
     */
    private var documentMask: String = "*"
    private lateinit var sfPreview: SurfaceView
    private lateinit var rlDrawing: RelativeLayout
    private lateinit var btnStart: TButton
    private val view = SmartIDView()
    /**
     * Changed only by the started and stopped callbacks, so a click acts on the engine's reported
     * state rather than counting clicks.
     */
    var processing = false
    var timeOut = "5.0"

    override fun getContentLayoutId(): Int = R.layout.ac_checkin_smart_engine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sfPreview = findViewById(R.id.frSmartEngine_sfPreview)
        rlDrawing = findViewById(R.id.frSmartEngine_rlDrawing)
        btnStart = findViewById(R.id.frSmartEngine_bStart)
        initEngine()
        // Request code 104 must match the check in onRequestPermissionsResult, where a grant
        // refreshes the preview.
        if (!PermissionsUtil.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            requestPermission(104, Manifest.permission.CAMERA)
        }

        btnStart.setOnClickListener { startEngine() }
    }

    override fun error(message: String) {
        DialogUtils.showToast(this, message)
    }

    override fun initialized(res: Boolean) {
        if (res) {
            L.d("SMART_ENGINE", "Engine initialized")
        }
    }

    override fun recognized(result: RecognitionResult) {
        // Non-terminal results are ignored while recognition keeps running.
        if (result.IsTerminal()) {
            view.stopRecognition()
            // A terminal result with an empty document type only shows a toast and keeps the
            // screen open, so the user can start again.
            if (result.GetDocumentType().isEmpty()) {
                DialogUtils.showToast(this, getStrings(R.string.DocNotFound))
            } else {
                // The data travels through the singleton store, not the intent, so the caller has
                // to read it from there.
                SmartEngineResultStore.instance.setResult(result)
                val intent = Intent()

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun started() {
        processing = true
        btnStart.text = getStrings(R.string.Cancel)

    }

    override fun stopped() {
        processing = false
        btnStart.text = getStrings(R.string.Start)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        if (requestCode == 104) {
            if (PermissionsUtil.permissionsGranted(grantResults)) {
                view.updatePreview()
            } else {
                DialogUtils.showToast(applicationContext, getStrings(R.string.ApisCameraPermission))
                // Without camera access the screen cannot work, so it is closed.
                onBackPressed()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        val decorView: View = window.decorView
        // Reapplied on every resume so the preview stays fullscreen after returning to the screen.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    private fun initEngine() {
        // A failed initialization is only logged; the surface is still attached below.
        try {
            view.initializeEngine(applicationContext, this)
        } catch (e: Exception) {
            L.d(
                "SMART_ENGINE",
                "Engine initialization failed: $e"
            )
        }
        view.setSurface(sfPreview, rlDrawing)
    }

    private fun startEngine() {
        if (!processing) {
            view.startRecognition(documentMask, timeOut)
        } else {
            view.stopRecognition()
        }
    }

    /**
     * Otto bus subscription that passes the airport list to setAirports.
     */
    @Subscribe
    fun onResponse(response: GetAllAirportResponse?) {
        setAirports(response)
    }

}
