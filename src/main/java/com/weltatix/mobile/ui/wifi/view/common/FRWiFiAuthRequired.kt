/*
 * Screen offering three ways past a Wi-Fi sign-in wall: scanning a ticket, signing in, or opening
 * flight information, each handed to the host ACWifi activity. Tapping the scan row checks the
 * camera permission and then either asks for it, shows a settings dialog through the shared view
 * model, or lets the activity open its barcode flow. A result launcher is registered in onCreate
 * so that openBarcodeScanner can start ACBarcodeReader and receive its value. An accepted value
 * goes through a format check and is passed to the activity to connect.
 */
package com.weltatix.mobile.ui.wifi.view.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiAuthRequiredBinding
import com.weltatix.mobile.network.requests.model.Barcode
import com.weltatix.mobile.ui.wifi.view.ACBarcodeReader
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.BarcodeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.wifi.util.DialogUtil
import com.weltatix.mobile.widget.TTextView

class FRWiFiAuthRequired :
    BindableBaseFragment<FrWifiAuthRequiredBinding>() {
    /**
     * Assigned only in onCreate, so calling openBarcodeScanner before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanBarcodeLauncher: ActivityResultLauncher<Intent>

    // The host activity's view model, so a page the system recreates has it again.
    private val viewModel: ACWifiViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ACWifiViewModel::class.java)
    }

    companion object {
        fun newInstance(): FRWiFiAuthRequired {
            return FRWiFiAuthRequired()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_wifi_auth_required
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs this registration before the fragment is started, which is
        // why it is in onCreate. Results other than RESULT_OK, such as a cancel, are dropped with
        // no message.
        scanBarcodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data = result.data
                // A missing extra or missing data gives null here, which leads to the invalid info
                // dialog.
                val scannedValue = data?.getStringExtra("scannedValue")
                handleBarcodeScanResult(scannedValue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        setupUI()
    }

    private fun initLayout() {
        with(binding) {
            frWifiAuthRequiredLlScanTicket.apply {
                // The scan row is an included layout, so its text and icon are looked up by id on
                // its root.
                root.findViewById<TTextView>(R.id.engine_tvDescription).apply {
                    text= Strings.getString(R.string.ScanTicketToConnectWifi)
                    setTextAppearance(R.style.TextSmall_ExtraBold_Black,FontType.NORMAL)}
                root.findViewById<ImageView>(R.id.engine_ivDescription).apply { setImageResource(R.drawable.ic_scan_ticket) }
            }
        }
    }

    private fun setupUI() {
        binding.frWifiAuthRequiredLlScanTicket?.root?.setOnClickListener { openBarcode() }
        binding.frWifiAuthRequiredBtnSignIn.setOnClickListener { openSignIn() }
        binding.frWifiAuthRequiredBtnFlightInformation.setOnClickListener { openFlightInformation() }
    }

    fun openBarcodeScanner() {
        val intent = Intent(requireContext(), ACBarcodeReader::class.java)
        scanBarcodeLauncher.launch(intent)
    }

    private fun openBarcode() {
        askForCameraPermission()
    }

    private fun handleBarcodeScanResult(scannedValue: String?) {
        if (scannedValue != null) {
            // A value that fails the format check still reaches the activity, as a null barcode,
            // while only a null scan shows the dialog.
            val barcode = if (BarcodeUtil.barcodeFormatControl(scannedValue)) {
                Barcode(scannedValue)
            } else {
                null
            }
            (activity as? ACWifi)?.setBarcodeAndConnectWifi(barcode)
        } else {
            DialogUtil.invalidInfoDialog(requireContext())
        }
    }

    private fun openFlightInformation() {
        // Posting defers the work to a later main-thread message. If the fragment is detached by
        // then, activity is null and the as? casts skip both calls.
        Handler(Looper.getMainLooper()).post {
            (activity as? BaseActivity)?.showLoading()
            (activity as? ACWifi)?.openFlightInformation()
        }
    }

    private fun openSignIn() {
        Handler(Looper.getMainLooper()).post {
            (activity as? BaseActivity)?.showLoading()
            (activity as? ACWifi)?.openSignIn()
        }
    }

    private fun askForCameraPermission() {
        // Loading is posted before the check, so it appears whichever branch below runs.
        Handler(Looper.getMainLooper()).post {
            (activity as? BaseActivity)?.showLoading()
        }

        val requestCode = 1001
        // The request code and the hard casts require the host to be ACWifi. The permission result
        // goes to that activity, not to this fragment.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permission if it's not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity as ACWifi, Manifest.permission.CAMERA)) {
                // The rationale flag is true after an earlier denial, so the user is sent toward
                // settings instead of being asked again here.
                DialogUtil.openSettings(
                    requireContext(),
                    viewModel,
                    DialogUtil.OpenSettings.OpenCameraPermissions
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity as ACWifi, arrayOf(Manifest.permission.CAMERA), requestCode
                )
            }
        } else {
            // With the permission granted, scanning is handed to the activity's openBarcode, not
            // to this fragment's launcher.
            Handler(Looper.getMainLooper()).post {
                (activity as? BaseActivity)?.showLoading()
                (activity as? ACWifi)?.openBarcode()
            }
        }
    }
}
