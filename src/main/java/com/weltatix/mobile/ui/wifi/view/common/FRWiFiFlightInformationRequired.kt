/*
 * Collects the flight number, surname and seat number needed for a Wi-Fi connection and sends each
 * edit to a view model that is shared with the host activity. onViewCreated first presets the
 * fields, then wires the connect button, then adds the text listeners, and finally subscribes to
 * LiveData. The listeners push raw text into the view model, and the observers write normalized
 * text and error messages back into the fields. When the view model raises its flight info service
 * flag, the fragment clears the flag and asks the ACWifi host to connect.
 */
package com.weltatix.mobile.ui.wifi.view.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiFlightInformationRequiredBinding
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.FRWifiFlightInformationViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * The view model is the host activity's and the flag comes through the arguments, so a page the
 * system recreates (rotation, process restore) has both again.
 */
class FRWiFiFlightInformationRequired :
    BindableBaseFragment<FrWifiFlightInformationRequiredBinding>() {

    /**
     * The value is created lazily and scoped to requireActivity(), so its first use must come
     * after attach or it throws; every fragment that asks the same activity gets this one
     * instance.
     */
    private val viewModel: FRWifiFlightInformationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FRWifiFlightInformationViewModel::class.java)
    }
    /**
     * The flag is read from the arguments on every access instead of being stored, so
     * requireArguments() throws if the fragment was not created with arguments, as newInstance
     * does.
     */
    private val inAirplane: Boolean
        get() = requireArguments().getBoolean(BUNDLE_TAG_IN_AIRPLANE)

    companion object {
        // This key is used both to write the argument in newInstance and to read it in inAirplane,
        // so the two must stay identical.
        private const val BUNDLE_TAG_IN_AIRPLANE = "bundleTagInAirplane"

        @JvmStatic
        fun newInstance(
            inAirplane: Boolean,
        ): FRWiFiFlightInformationRequired {
            return FRWiFiFlightInformationRequired().apply {
                arguments = Bundle().apply { putBoolean(BUNDLE_TAG_IN_AIRPLANE, inAirplane) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_wifi_flight_information_required

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = Strings.getString(R.string.WifiConnectivityCapital)
            color = ToolbarProperties.ToolbarColor.WHITE
            actionType = ToolbarProperties.ActionType.CANCEL
            iconType = ToolbarProperties.IconType.BACK
        }
    }


    /**
     * initLayout runs before the listeners are attached, so the preset "TK" does not reach the
     * view model. The observers are added last. If the view model already holds values, LiveData
     * delivers them at once, and their setText calls go through the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        setupUI()

        setListeners()

        setupObserveFields()


    }

    private fun initLayout() {
        // Seat input is capped at 3 characters and uppercased as the user types, so "12a" becomes
        // "12A".
        binding.frMilesTransactionMissingMilesEtSeatNo.apply {
            filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        3
                    ), InputFilter.AllCaps()
                )
        }
        // The surname gets only case conversion here; its length is judged later, through
        // rawSurname, when the error message is chosen.
        binding.frMilesTransactionMissingMilesEtTicketSurname.filters = arrayOf<InputFilter>(
            InputFilter.AllCaps()
        )
        // The 6-character limit includes the two-letter prefix set below, so "TK1234" fills the
        // field.
        binding.frWifiFlightInformationRequiredEtFlightNumber.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(6)
            )
        binding.frWifiFlightInformationRequiredEtFlightNumber.setText("TK")
        // The cursor is placed after the prefix so that typed digits append to it.
        binding.frWifiFlightInformationRequiredEtFlightNumber.setSelection(2)


        binding.frWifiFlightInformationRequiredTiFlightNumber.isErrorEnabled = false
        binding.frWifiFlightInformationRequiredTiFlightNumber.error = null
    }

    private fun setupUI() {
        // Only the edit text is hidden in airplane mode. The same flag is passed on every connect
        // click.
        if (inAirplane) {
            binding.frWifiFlightInformationRequiredEtFlightNumber.gone()
        }

        binding.frWifiFlightInformationRequiredBtnConnect.setOnClickListener {
            viewModel.connectButtonClick(inAirplane)
        }
    }




    @SuppressLint("SetTextI18n")
    private fun setListeners() {

        // Two watchers report each flight number edit. Android runs all onTextChanged callbacks
        // before any afterTextChanged, so onFlightNumberChanged always comes before
        // onFlightNumberAfterTextChanged.
        binding.frWifiFlightInformationRequiredEtFlightNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                viewModel.onFlightNumberAfterTextChanged(editable.toString())
            }
        })

        binding.frWifiFlightInformationRequiredEtFlightNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onFlightNumberChanged(s.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }

        })


        // Full validation of the flight number runs only when focus leaves the field, not on every
        // keystroke.
        binding.frWifiFlightInformationRequiredEtFlightNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onFlightNumberCheck(binding.frWifiFlightInformationRequiredEtFlightNumber.text.toString())
            }
        }

        binding.frMilesTransactionMissingMilesEtTicketSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This guard stops the setText below from looping, because that call re-enters
                // this watcher with text that already equals the view model's surname.
                if (viewModel.surname.value != s.toString()) {
                    // Both the filtered text and the raw text are passed on, so the view model
                    // keeps the raw length that decides the max-length error message.
                    val controlledText = viewModel.controlledText(s.toString())
                    viewModel.onSurnameChanged(controlledText, s.toString())
                    // The field is rewritten only when filtering changed more than letter case.
                    // For example, a character that controlledText drops is removed from the
                    // field.
                    if (s?.toString()?.uppercase() != controlledText) {
                        binding.frMilesTransactionMissingMilesEtTicketSurname.setText(controlledText)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }

        })


        binding.frMilesTransactionMissingMilesEtSeatNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onSeatNumberChanged(s.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }
        })


        // After every seat edit, the cursor is forced to the end, even when the user edited in the
        // middle.
        binding.frMilesTransactionMissingMilesEtSeatNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.frMilesTransactionMissingMilesEtSeatNo.text?.let {
                    binding.frMilesTransactionMissingMilesEtSeatNo.setSelection(it.length)
                }
            }

        })

    }

    private fun setupObserveFields() {
        viewModel.flightNumberText.observe(viewLifecycleOwner) {
            binding.frWifiFlightInformationRequiredEtFlightNumber.setText(it)
            // getOrZero gives 0 when the text is null, so the cursor position is never null.
            Selection.setSelection(binding.frWifiFlightInformationRequiredEtFlightNumber.text, binding.frWifiFlightInformationRequiredEtFlightNumber.text?.length.getOrZero())
        }

        viewModel.seatNumberText.observe(viewLifecycleOwner) {
            binding.frMilesTransactionMissingMilesEtSeatNo.setText(it)
            binding.frMilesTransactionMissingMilesEtSeatNo.setSelection(binding.frMilesTransactionMissingMilesEtSeatNo.length())
        }

        viewModel.isFlightNumberError.observe(viewLifecycleOwner) {name->
            binding.frWifiFlightInformationRequiredTiFlightNumber.isErrorEnabled = name
            binding.frWifiFlightInformationRequiredTiFlightNumber.error = if (name) getStrings(R.string.FlightStatusAlertFlightNoEmpty) else null
        }

        viewModel.isSurnameError.observe(viewLifecycleOwner) {isError ->
            binding.frMilesTransactionMissingMilesTiTicketSurname.isErrorEnabled = isError
            binding.frMilesTransactionMissingMilesTiTicketSurname.error =
                if (isError) {
                    // A raw surname of 25 or more characters, for example 26 letters, shows the
                    // maximum-length message; shorter invalid input gets the general surname
                    // message.
                    if (viewModel.rawSurname.value.isNotNullAndEmpty() && (viewModel.rawSurname.value?.length ?: 0) >= 25) {
                        getStrings(R.string.FormSurnameMaksimumErrorText)
                    } else {
                        getStrings(R.string.FormSurnameErrorText)
                    }


                } else null
            // The cursor is moved to the end each time the error state changes.
            binding.frMilesTransactionMissingMilesEtTicketSurname.setSelection(binding.frMilesTransactionMissingMilesEtTicketSurname.length())
        }

        viewModel.isSeatNumberError.observe(viewLifecycleOwner) {isError ->
            binding.frMilesTransactionMissingMilesTiSeatNo.isErrorEnabled = isError
            binding.frMilesTransactionMissingMilesTiSeatNo.error =
                if (isError) getStrings(R.string.FormSeatNoErrorText) else null        }

        viewModel.isFlightInfoService.observe(viewLifecycleOwner) {isConnected ->
            if (isConnected) {
                // The flag is cleared before connecting, so a redelivered true value, for example
                // after the view is recreated, does not start a second connection.
                viewModel.setFlightInfoService(false)
                // A safe cast is used, so if the host is not ACWifi, no connection is attempted.
                val wifiActivity = activity as? ACWifi
                wifiActivity?.connectWithFlightInformation()
            }
        }
    }

}
