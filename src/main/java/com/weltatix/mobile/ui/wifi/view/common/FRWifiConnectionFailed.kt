/*
 * A page shown after a failed Wi-Fi connection that offers two actions: a retry button that calls
 * ACWifi.reconnectWifi, and a scan-ticket tile. Clicking the tile checks the camera permission. If
 * it is granted, the host activity's barcode reader opens; otherwise the app either opens a
 * settings dialog or requests the permission. A launcher registered for ACBarcodeReader returns
 * the scanned text. That text is checked for format and passed to ACWifi.setBarcodeAndConnectWifi.
 */
package com.weltatix.mobile.ui.wifi.view.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiConnectionFailedBinding
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.ui.wifi.view.ACBarcodeReader
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.BarcodeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.wifi.util.DialogUtil
import com.weltatix.mobile.widget.TTextView

/**
 * The view model is kept only to pass to DialogUtil when camera permission needs the settings
 * dialog. It is the host activity's, so a page the system recreates has it again.
 */
class FRWifiConnectionFailed :
    BindableBaseFragment<FrWifiConnectionFailedBinding>() {
    /**
     * This is assigned in onViewCreated, so calling openBarcodeScanner before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scanBarcodeLauncher: ActivityResultLauncher<Intent>

    /**
     * This is only resolved inside the rationale branch of askForCameraPermission; requireActivity
     * throws if the fragment is detached at that moment.
     */
    private val viewModel: ACWifiViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ACWifiViewModel::class.java)
    }

    companion object {

        fun newInstance(): FRWifiConnectionFailed {
            return FRWifiConnectionFailed()
        }
    }

    override fun getLayoutId() = R.layout.fr_wifi_connection_failed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A scan is only handled when it returns RESULT_OK, so a cancelled scan is ignored without
        // any dialog.
        scanBarcodeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing result intent or a missing extra both give null, which
                    // handleBarcodeScanResult turns into the invalid-info dialog.
                    val scannedValue = result.data?.getStringExtra("scannedValue")
                    handleBarcodeScanResult(scannedValue)
                }
            }

        initLayout()
        setupUI()
    }

    private fun initLayout() {
        // The scan tile is an included layout, so its text and icon are looked up by id under its
        // root.
        binding.frWifiAuthRequiredLlScanTicket.root.findViewById<TTextView>(R.id.engine_tvDescription)
            .also { tvDescription ->
                tvDescription.text = Strings.getString(R.string.ScanTicketToConnectWifi)
                tvDescription.setTextAppearance(
                    R.style.TextSmall_ExtraBold_Black,
                    FontType.NORMAL
                )
            }

        binding.frWifiAuthRequiredLlScanTicket.root.findViewById<ImageView>(R.id.engine_ivDescription)
            .also { ivDescription ->
                ivDescription.setImageResource(R.drawable.ic_scan_ticket)
            }
    }

    private fun setupUI() {
        binding.frWifiAuthRequiredLlScanTicket.root.setOnClickListener { askForCameraPermission() }
        // Unlike the tile path, the retry button shows no loading indicator before reconnecting.
        binding.frWifiConnectionFailedBtnDisconnect.setOnClickListener {
            (activity as? ACWifi)?.reconnectWifi()
        }
    }

    fun openBarcodeScanner() {
        val intent = Intent(requireContext(), ACBarcodeReader::class.java)
        scanBarcodeLauncher.launch(intent)
    }

    private fun askForCameraPermission() {
        // Because it is posted, the loading indicator appears after the permission branch below
        // has run, including when that branch opens a dialog or a permission prompt.
        Handler(Looper.getMainLooper()).post {
            (activity as? BaseActivity)?.showLoading()
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // These hard casts throw ClassCastException when the host is not an ACWifi. The
            // permission request goes through the activity, so its result (request code 1001) is
            // delivered to the activity's onRequestPermissionsResult and not to this fragment.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity() as ACWifi, android.Manifest.permission.CAMERA)) {
                DialogUtil.openSettings(requireContext(), viewModel, DialogUtil.OpenSettings.OpenCameraPermissions)
            } else {
                ActivityCompat.requestPermissions(getActivity() as ACWifi, arrayOf(android.Manifest.permission.CAMERA), 1001)
            }
        } else {
            (activity as? ACWifi)?.openBarcode()
        }
    }

    private fun handleBarcodeScanResult(scannedValue: String?) {
        if (scannedValue != null) {
            // A null value shows the dialog. A non-null value that fails barcodeFormatControl
            // still reaches setBarcodeAndConnectWifi, but as a null barcode.
            val barcode = if (BarcodeUtil.barcodeFormatControl(scannedValue)) Barcode(scannedValue) else null
            (activity as? ACWifi)?.setBarcodeAndConnectWifi(barcode)
        } else
            DialogUtil.invalidInfoDialog(requireContext())
    }

}
