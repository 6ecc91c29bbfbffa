/*
 * Collects extra travel-document details for one passenger, one row per flight segment, plus
 * contact address, city, area, redress and pre-check fields. onViewCreated builds the view model
 * and its observers. Each time the fragment is shown, it fires three lookup requests and resets
 * the static UI. The bus responses store lookup data in the view model, rebuild the flight rows
 * once enough data is present, and refill the form. Each response also raises a loaded flag, and
 * DataLoadedEvent is posted once all three flags are true. validated() checks the rows and caches
 * entries that loadDocumentData() later restores, while getAdditionalDocList() turns the rows into
 * documents; scanner results arrive through onActivityResult and setDocumentInfo.
 */
package com.weltatix.mobile.ui.checkin.apis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrApisAdditionalInfoBinding
import com.weltatix.mobile.network.responses.GetApisDocumentTypesResponse
import com.weltatix.mobile.network.responses.GetCountryListResponse
import com.weltatix.mobile.network.responses.GetStateListResponse
import com.weltatix.mobile.network.responses.model.THYAdditionalDocument
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYApisDocumentData
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.smartengines.SmartEngineResultStore
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.ui.checkin.viewmodel.FRAdditionalBaseViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.FRAdditionalBaseViewModelFactory
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.CheckinAdditionalInfo
import com.weltatix.mobile.util.busevent.DataLoadedEvent
import com.weltatix.mobile.util.enums.SmartEngineResultKey
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.setConditionalText
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TSpinner
import com.weltatix.mobile.widget.TTextInput
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import net.cachapa.expandablelayout.ExpandableLayout
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Open so subclasses can override validated(), getArea(), the bus handlers and getLLFlight(); all
 * view access goes through the generated binding for fr_apis_additional_info.
 */
open class FRAdditionalBase : BindableBaseFragment<FrApisAdditionalInfoBinding>() {
    /**
     * Assigned only in onViewCreated; any method that reads it earlier, including the bus handlers
     * and onHiddenChanged, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FRAdditionalBaseViewModel

    /**
     * formTypeCode, passenger and isAdditional are filled either from the fragment arguments or
     * from a CheckinAdditionalInfo bus event, whichever runs last.
     */
    var formTypeCode: ApisFormTypeCode? = null
    var passenger: THYPassenger? = null
    var isAdditional: Boolean = false
    var pageDataCheckin: PageDataCheckIn? = null
    /**
     * Kept so setUI can detach the previous watcher before attaching a new one; without it every
     * showing of the fragment would stack another watcher on the city field.
     */
    private var cityTextWatcher: LetterTextWatcher? = null

    /**
     * Runs only from onViewCreated and only when there is saved state; it throws
     * IllegalStateException if the fragment has no arguments.
     */
    private fun readBundleData() {
        requireArguments().let {
            formTypeCode =
                ApisFormTypeCode.parse(it.getInt("bundleKeyApisFormType"))

            // API 33 and later use the typed getSerializable overload; older versions use the
            // untyped call with a safe cast, so a missing or mistyped entry yields null instead of
            // throwing.
            passenger = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("bundleKeyPassenger", THYPassenger::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("bundleKeyPassenger") as? THYPassenger
            }

            // getBoolean returns false when the key is absent, which hides the flight rows in
            // setUI.
            isAdditional = it.getBoolean("bundleKeyIsAdditional")
        }
    }

    /**
     * Walks every flight row in display order and builds one THYAdditionalDocument per row. If any
     * row has a document type whose trimmed, upper-cased code is U, the whole method returns null
     * rather than a shorter list. With no rows it returns an empty list.
     */
    fun getAdditionalDocList(): MutableList<THYAdditionalDocument>? {
        val additionalDocList = ArrayList<THYAdditionalDocument>()
        for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
            val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)

            // Stays empty when the row has no document-number field, so the document gets an empty
            // number instead of null.
            var etDocumentNumber = ""
            val etDocumentNumberEditText: TEdittext? = flightView.findViewById(R.id.frAdditionalInfo_etDocumentNumber)

            if (etDocumentNumberEditText != null) {
                etDocumentNumber = etDocumentNumberEditText.getText()
                    .toString()
            }

            val documentTypeSpinner: TSpinner = flightView.findViewById(R.id.frAdditionalInfo_tsDocumentType)

            var selectedDocumentType: THYKeyValue? = null

            var documentType = ""
            // The chosen item is read only when the spinner has a selection; otherwise
            // documentType remains the empty string.
            if (documentTypeSpinner.selectedItem != null) {
                selectedDocumentType = documentTypeSpinner.chosenItem
            }

            if (selectedDocumentType != null) {
                documentType = selectedDocumentType.code
            }

            // Uses the same trim-and-uppercase test as the expiry-field listener in setFlights, so
            // " u " also counts as U.
            if(selectedDocumentType != null) {
                if (!TextUtils.isEmpty(selectedDocumentType.code)) {
                    val selectedDocCode = selectedDocumentType.code.trim().uppercase(Locale.getDefault())
                    if(TextUtils.equals(selectedDocCode, "U")) {
                        return null
                    }
                }
            }

            val expireDate = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etExpiryDate)

            var expDate : Date? = null
            // An empty expiry field leaves expDate null, and that null is passed on to
            // setExpiration.
            if(!TextUtils.isEmpty(expireDate.text.toString())) {
                expDate = DateUtil.getDateWithoutTime(expireDate.text.toString())
            }

            val additionalDocument = THYAdditionalDocument()
            additionalDocument.setDocumentType(documentType)
            additionalDocument.setDocumentNumber(etDocumentNumber)

            val countryOfIssueSpinner: TSpinner = flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)

            if (countryOfIssueSpinner.selectedItem != null) {
                // The country spinner is filled from countryList in setFlights, so its chosen item
                // is cast to THYKeyValueCountry.
                additionalDocument.setCountryOfIssuance(countryOfIssueSpinner.getChosenItem() as THYKeyValueCountry)
            }

            additionalDocument.setExpiration(expDate)

            // The tag is the segment index written in setFlights; the cast requires it to be a
            // non-null Int.
            additionalDocument.setFlightIndex(flightView.getTag() as Int);

            additionalDocList.add(additionalDocument)
        }

        return additionalDocList
    }

    /**
     * Does nothing per row unless isAdditional is set. For each row it checks, in order, country
     * of issue, document type, document number and expiry, and returns false at the first failing
     * field, so later rows are neither checked nor cached. A row that passes is stored in
     * viewModel.apisDocList, replacing any earlier entry for the same given name, last name and
     * row index. The city check runs in every case.
     */
    open fun validated(): Boolean {
        if (isAdditional) {
            for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
                val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)

                val etDocumentNumber = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etDocumentNumber)
                val countryOfIssueSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)
                val expiryDate = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etExpiryDate)
                val tvDocumentTypeError = flightView.findViewById<TTextView>(R.id.frAdditionalInfo_tvDocumentTypeError)
                val tvCountryOfIssueError = flightView.findViewById<TTextView>(R.id.frAdditionalInfo_tvCountryOfIssueError)

                // The trimmed number is used both for validation and for the cached entry.
                val passportNumber: String = etDocumentNumber.text.toString().trim()

                // Position 0 counts as unselected, so a spinner showing its first entry fails
                // here. For example, selectedItemPosition 0 shows the country error; position 2
                // hides it.
                if (countryOfIssueSpinner.selectedItem == null || countryOfIssueSpinner.selectedItemPosition == 0) {
                    tvCountryOfIssueError.setVisibility(android.view.View.VISIBLE)
                    tvCountryOfIssueError.text = getStrings(R.string.FormPassportCountryOfIssueErrorText)
                    return false
                } else {
                    tvCountryOfIssueError.setVisibility(android.view.View.GONE)
                }

                val passengerDocumentTypeSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsDocumentType)

                if (passengerDocumentTypeSpinner.selectedItem == null || passengerDocumentTypeSpinner.selectedItemPosition == 0) {
                    tvDocumentTypeError.setVisibility(android.view.View.VISIBLE)
                    tvDocumentTypeError.text = getStrings(R.string.FormSelectErrorText)
                    return false
                } else {
                    tvDocumentTypeError.setVisibility(android.view.View.GONE)
                }

                val tiPassportNumber: TTextInput =
                    flightView.findViewById(R.id.frAdditionalInfo_tiDocumentNumber)

                // A number that Utils.isValidPassportNo rejects puts the blank-fields error on the
                // text input layout and stops validation.
                if (!Utils.isValidPassportNo(passportNumber)) {
                    tiPassportNumber.isErrorEnabled = true
                    tiPassportNumber.error = getStrings(R.string.ErrorBlankFields)
                    return false
                } else {
                    tiPassportNumber.isErrorEnabled = false
                    tiPassportNumber.error = null
                }

                val tiPassportExpiryDate: TTextInput =
                    flightView.findViewById(R.id.frAdditionalInfo_tiExpiryDate)
                val passportCountryOfIssueSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)

                // Expiry is required only while its input is visible; setFlights hides that input
                // for document type U, so such rows pass with an empty date.
                if (tiPassportExpiryDate.visibility == View.VISIBLE && expiryDate.text.toString().isEmpty()) {
                    tiPassportExpiryDate.isErrorEnabled = true
                    tiPassportExpiryDate.error = getStrings(R.string.ErrorBlankFields)
                    return false
                } else {
                    tiPassportExpiryDate.isErrorEnabled = false
                    tiPassportExpiryDate.error = null
                }

                // Spinner positions are cached rather than items, so loadDocumentData can restore
                // them with setSelection only while the spinner contents keep the same order.
                val data = THYApisDocumentData(
                    passenger!!.getNameModel(),
                    i,
                    passportNumber,
                    expiryDate.text.toString(),
                    passportCountryOfIssueSpinner.selectedItemPosition,
                    passengerDocumentTypeSpinner.selectedItemPosition
                )

                var dataToBeRemoved: THYApisDocumentData? = null

                // If several entries match, the last one found is the one removed; removal is by
                // reference.
                var isAlreadyEntered = false
                // check If already entered
                for (apisData in viewModel.apisDocList) {
                    if (apisData.name.getGivenName() == data.name.getGivenName() &&
                        apisData.name.getLastName() == data.name.getLastName() &&
                        i == apisData.id
                    ) {
                        isAlreadyEntered = true
                        dataToBeRemoved = apisData
                    }
                }

                if (isAlreadyEntered) {
                    viewModel.apisDocList.remove(dataToBeRemoved)
                }

                viewModel.apisDocList.add(data)
            }
        }

        // City is optional: an empty field passes, and a non-empty one must satisfy
        // Utils.isValidName with the flag set to true.
        if (!TextUtils.isEmpty(binding.frAdditionalInfoEtCity.text.toString()) &&
            !Utils.isValidName(binding.frAdditionalInfoEtCity.text.toString(), true)
        ) {
            binding.frAdditionalInfoEtCity.error = getStrings(R.string.CheckYourInformation)
            return false
        }

        return true
    }

    /**
     * Each time the fragment becomes visible, pageData must be a non-null PageDataCheckIn, or the
     * cast throws. The three lookups are then re-sent and the UI reset; viewModel must already
     * exist, so this relies on onViewCreated having run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            pageDataCheckin = pageData as PageDataCheckIn

            callRequest()

            setUI()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Only a successful result for the scan request is handled; anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // SCAN_RESULT is the request code used when the capture screen is started from engineRoot.
        if (requestCode == FRApisPassengerInfo.SCAN_RESULT && resultCode == Activity.RESULT_OK) {
            // Field names come from the shared SmartEngineResultStore instance, and each value is
            // looked up by its name.
            val ids = SmartEngineResultStore.instance.getFieldNames()
            for (i in ids.indices) {
                // The first field name is skipped; only names from index 1 on are applied to the
                // form.
                if (i == 0) continue
                val key = ids[i]
                val value = SmartEngineResultStore.instance.getStringValue(key)

                setDocumentInfo(key, value)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_apis_additional_info

    /**
     * Arguments are read only when restoring from saved state; on a fresh start the fields come
     * from a CheckinAdditionalInfo event or from direct assignment.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            readBundleData()
        }

        // Casts to the nullable type, so a null pageData passes here but fails on the non-null
        // assertion when the factory is built.
        pageDataCheckin = pageData as PageDataCheckIn?

        val factory = FRAdditionalBaseViewModelFactory(pageDataCheckin!!)
        // Scoped to this fragment through ViewModelProvider, so the same view model, including
        // apisDocList and the loaded flags, survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[FRAdditionalBaseViewModel::class.java]

        setObservers()
    }

    /**
     * Must run after viewModel is created and while a view lifecycle exists. The three flag
     * observers share one rule: whichever flag changes last, all three are re-read, so the
     * response order does not matter.
     */
    fun setObservers() {
        // Both the user's area choice and the prefill in setApisForm go through viewModel.setArea,
        // and this observer is what moves the spinner.
        viewModel.area.observe(viewLifecycleOwner, Observer{ newArea: THYKeyValue ->
            binding.frAdditionalInfoTsArea.setSelectedItem(newArea)
        })

        // Each observer reads the current values of all three flags rather than the emitted one,
        // so the observer that fires last sees the full state.
        viewModel.isLoadedLookupRequest.observe(viewLifecycleOwner, Observer { _ ->
            if (viewModel.isLoadedLookupRequest.value == true) {
                if (viewModel.isLoadedApisDocumentTypesRequest.value == true) {
                    if (viewModel.isLoadedStateListRequest.value == true) {
                        showUI()
                    }
                }
            }
        })

        viewModel.isLoadedApisDocumentTypesRequest.observe(viewLifecycleOwner, Observer { _ ->
            if (viewModel.isLoadedLookupRequest.value == true) {
                if (viewModel.isLoadedApisDocumentTypesRequest.value == true) {
                    if (viewModel.isLoadedStateListRequest.value == true) {
                        showUI()
                    }
                }
            }
        })

        viewModel.isLoadedStateListRequest.observe(viewLifecycleOwner, Observer { _ ->
            if (viewModel.isLoadedLookupRequest.value == true) {
                if (viewModel.isLoadedApisDocumentTypesRequest.value == true) {
                    if (viewModel.isLoadedStateListRequest.value == true) {
                        showUI()
                    }
                }
            }
        })
    }

    /**
     * Only posts DataLoadedEvent(true) on the bus; it changes no views itself.
     */
    private fun showUI() {
        BusProvider.post(DataLoadedEvent(true))
    }

    /**
     * The scanner entry starts ACSmartEngine with FRApisPassengerInfo.SCAN_RESULT, which is the
     * request code onActivityResult checks.
     */
    fun setOnClickListeners() {
        binding.frAdditionalInfoLlPassport.engineRoot.setOnClickListener() {
            val intent = Intent(getBaseActivity(), ACSmartEngine::class.java)
            startActivityForResult(intent, FRApisPassengerInfo.SCAN_RESULT)
        }

        binding.frAdditionalInfoTsArea.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder entry, so the items are offset by one.
                if(position == 0) {
                    return
                }

                // Example: position 3 maps to getItems()[2], because the placeholder occupies
                // position 0.
                val area: THYKeyValue = binding.frAdditionalInfoTsArea.getItems().get(position-1)
                viewModel.setArea(area)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    fun callRequest() {
        enqueue(viewModel.getCountryListRequest())
        enqueue(viewModel.getStateListRequest())
        enqueue(viewModel.getDocumentTypeRequest())
    }

    /**
     * Applies one scanned field to every flight row. Fields filled this way are disabled, and
     * spinners are also dimmed to half alpha, so the user cannot edit them afterwards. A null key
     * or a key that matches none of the four SmartEngineResultKey entries changes nothing.
     */
    fun setDocumentInfo(key: String?, value: String) {
        if (key == null) {
            return
        }

        if (key.equals(SmartEngineResultKey.DOCTYPECODE.key, ignoreCase = true)) {
            for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
                val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)
                val documentTypeSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsDocumentType)
                for (thyKeyValue in documentTypeSpinner.getItems()) {
                    // The item with code V is selected only when the scanned value is VI, ignoring
                    // case; any other value leaves the spinner as it was.
                    if (thyKeyValue.code.equals("V", ignoreCase = true) &&
                        value.equals("VI", ignoreCase = true)
                    ) {
                        documentTypeSpinner.setSelectedItem(thyKeyValue)
                        documentTypeSpinner.isEnabled = false
                        documentTypeSpinner.alpha = 0.5f
                        break
                    }
                }
            }
        } else if (key.equals(SmartEngineResultKey.EXPIRYDATEFORMATTED.key, ignoreCase = true)) {
            for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
                val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)
                val etExpiryDate = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etExpiryDate)
                // The scanned date string is reformatted with DateUtil.stringDateToString before
                // it is shown.
                etExpiryDate.setText(DateUtil.stringDateToString(value))
                etExpiryDate.isEnabled = false
                etExpiryDate.setTextColor(
                    R.color.text_soft_gray.asColor(requireContext())
                )
            }
        } else if (key.equals(SmartEngineResultKey.NUMBERFORMATTED.key, ignoreCase = true)) {
            for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
                val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)
                val etDocumentNumber = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etDocumentNumber)
                etDocumentNumber.setText(value)
                etDocumentNumber.isEnabled = false
                etDocumentNumber.setTextColor(
                    R.color.text_soft_gray.asColor(requireContext())
                )
            }
            // Country Of Issuance
        } else if (key.equals(SmartEngineResultKey.COUNTRY.key, ignoreCase = true)) {
            for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
                val flightView = binding.frAdditionalInfoLlFlight.getChildAt(i)
                val countryOfIssueSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)
                // Rows whose country spinner has no items yet are skipped; otherwise the item
                // whose apisCode matches the scanned value is selected.
                if (countryOfIssueSpinner.getItems() == null) continue

                @Suppress("UNCHECKED_CAST")
                for (thyKeyValue in countryOfIssueSpinner.getItems() as ArrayList<THYKeyValueCountry>) {
                    if (thyKeyValue.apisCode.equals(value, ignoreCase = true)) {
                        countryOfIssueSpinner.setSelectedItem(thyKeyValue)
                        countryOfIssueSpinner.isEnabled = false
                        countryOfIssueSpinner.alpha = 0.5f
                        break
                    }
                }
            }
        }
    }

    /**
     * Reads the area from the view model, not from the spinner, so it reflects the last value
     * passed to setArea.
     */
    open fun getArea(): THYKeyValue? {
        return viewModel.getAreaValue()
    }

    /**
     * Address, zip code, city, area, redress number and known traveller number are prefilled only
     * for an America form type and only when the stored APIS info has contact details. It runs
     * from both the document-type and country handlers, so it can run twice; each run ends by
     * reapplying cached row values.
     */
    private fun setApisForm() {
        val apisCheckinInfo: THYApisCheckinInfo? = viewModel.getApisInfo(passenger)
        if (apisCheckinInfo != null) {
            // getOrZero turns a missing form type into 0 before the America check.
            if (ApisFormTypeCode.isAmericaFormType(formTypeCode?.formType.getOrZero())) {
                if (apisCheckinInfo.getCtcInfo() != null) {

                    binding.frAdditionalInfoEtAddress.setText(apisCheckinInfo.getCtcInfo().getAddress())

                    binding.frAdditionalInfoEtPostCode.setText(apisCheckinInfo.getCtcInfo().getZipCode())

                    // City is overwritten only with a non-empty value, so a city the user already
                    // typed is kept when the stored one is blank.
                    if (!TextUtils.isEmpty(apisCheckinInfo.getCtcInfo().getCity())) {
                        binding.frAdditionalInfoEtCity.setText(apisCheckinInfo.getCtcInfo().getCity())
                    }

                    // The stored state is applied only once the area spinner has items, which
                    // depends on the state-list response having arrived first.
                    if (apisCheckinInfo.getCtcInfo().getState() != null && binding.frAdditionalInfoTsArea.getItems() != null) {
                        val area: THYKeyValue = apisCheckinInfo.getCtcInfo().getState()
                        viewModel.setArea(area)
                    }

                    binding.frPersonalInfoEtRedressNumber.setText(apisCheckinInfo.getRedressNo())
                    binding.frPersonalInfoEtPreCheckNo.setText(apisCheckinInfo.getKnownTravellerNumber())
                }
            }
        }

        // For an America arrival flight, the address block is shown and the redress and pre-check
        // inputs are hidden; for any other flight it is the reverse.
        val isAmericaArrivalFlight: Boolean = viewModel.isAmericaArrivalFlight
        binding.frAdditionalInfoLlAddress.visibility = if (isAmericaArrivalFlight) View.VISIBLE else View.GONE
        binding.frPersonalInfoTiRedressNumber.visibility =
            if (isAmericaArrivalFlight) View.GONE else View.VISIBLE
        binding.frPersonalInfoTiPreCheckNo.visibility =
            if (isAmericaArrivalFlight) View.GONE else View.VISIBLE

        loadDocumentData()
    }

    /**
     * Rows are matched to cache entries by their position in the flight list, so this must run
     * after setFlights has built the rows.
     */
    private fun loadDocumentData() {
        for (i in 0 until binding.frAdditionalInfoLlFlight.childCount) {
            var apisDocumentData = findUsersData(i)
            if (apisDocumentData != null) {
                val flightView = binding.frAdditionalInfoLlFlight
                    .getChildAt(i)
                val etDocumentNumberEditText: TEdittext =
                    flightView.findViewById(R.id.frAdditionalInfo_etDocumentNumber)
                val countryOfIssueSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)
                val documentTypeSpinner: TSpinner =
                    flightView.findViewById(R.id.frAdditionalInfo_tsDocumentType)
                val tedExpiryDate: TEdittext =
                    flightView.findViewById(R.id.frAdditionalInfo_etExpiryDate)

                etDocumentNumberEditText.setText(apisDocumentData.documentNumber)
                // These positions were cached by validated(); they are applied as indices, not as
                // looked-up items.
                countryOfIssueSpinner.setSelection(apisDocumentData.country)
                documentTypeSpinner.setSelection(apisDocumentData.documentType)
                tedExpiryDate.setText(apisDocumentData.documentExpireDate)
            }
        }
    }

    /**
     * Returns the first cache entry whose name model equals the passenger's and whose id equals
     * the row index; passenger must be non-null.
     */
    private fun findUsersData(i: Int): THYApisDocumentData? {
        for (data: THYApisDocumentData in viewModel.apisDocList) {
            if ((passenger!!.getNameModel() == data.name) &&
                (i.toLong() == data.id.toLong())
            ) {
                return data
            }
        }
        return null
    }

    /**
     * Safe to call repeatedly: the old city watcher is removed before the new one is added. The
     * country spinner is always disabled here because it only ever holds the single entry added in
     * the state-list handler.
     */
    fun setUI() {
        cityTextWatcher?.let { binding.frAdditionalInfoEtCity.removeTextChangedListener(it) }
        val watcher = LetterTextWatcher(
            binding.frAdditionalInfoTiCity,
            true,
            getStrings(R.string.CheckYourInformation)
        )
        cityTextWatcher = watcher
        binding.frAdditionalInfoEtCity.addTextChangedListener(watcher)

        binding.frAdditionalInfoTsCountry.isEnabled = false;

        // Flight rows and their header appear only for the additional-document mode.
        binding.frAdditionalInfoLlFlight.visibility = if (isAdditional) View.VISIBLE else View.GONE
        binding.frAdditionalInfoLlHeader.visibility = if (isAdditional) View.VISIBLE else View.GONE

        // The preference defaults to true, so the scan entry stays hidden unless
        // IS_APIS_CAPTURE_DISABLED has been stored as false.
        Utils.setViewVisibility(
            binding.frAdditionalInfoLlPassport.engineRoot,
            !Preferences.getBoolean(Preferences.Keys.IS_APIS_CAPTURE_DISABLED, true)
        )

        binding.frAdditionalInfoLlPassport.engineTvDescription.text =
            getStrings(R.string.ApisAdditionalQuickForm)
    }

    /**
     * Discards all existing rows and inflates one per segment in viewModel.currentSegments, so any
     * unsaved edits in the old rows are lost unless validated() cached them. Callers gate it on
     * viewModel.canSetFlights() because it reads docTypeList and countryInfo.
     */
    fun setFlights() {
        binding.frAdditionalInfoLlFlight.removeAllViews()

        for (segment in viewModel.currentSegments) {
            // Inflated without a parent; the row is attached at the end of the loop with addView.
            val flightView = layoutInflater.inflate(R.layout.layout_checkin_apis_doc, null)

            // The segment index is stored as the row tag; getAdditionalDocList reads it back as
            // the flight index.
            flightView.tag = segment.index

            setFlightHeader(flightView, segment)

            var insertedApisCheckinInfo: THYApisCheckinInfo? = null

            // If several passenger flights share the segment index, the last one's APIS info is
            // used; a null segment index never matches.
            for (passengerFlight in passenger!!.getPassengerFlightList()) {
                if ((segment.index != null) && (passengerFlight.flightIndex == segment.index)) {
                    insertedApisCheckinInfo = passengerFlight.apiInfo
                }
            }

            val etDocumentNumberEditText = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etDocumentNumber)
            val etExpiryDateTTextInput: TTextInput = flightView.findViewById(R.id.frAdditionalInfo_tiExpiryDate)
            val etExpiryDateTextInput = flightView.findViewById<TEdittext>(R.id.frAdditionalInfo_etExpiryDate)
            // The picker's lower bound is the view model's last departure date, and its upper
            // bound is 50 years after that. If the field already holds a date, the picker opens on
            // it; otherwise it opens on the departure date.
            etExpiryDateTextInput.setOnClickListener(View.OnClickListener {
                val currentDate: Calendar = Calendar.getInstance()
                val maxDate: Calendar = Calendar.getInstance()
                maxDate.time = viewModel.lastDepartureDate
                maxDate.add(Calendar.YEAR, 50)
                currentDate.time = viewModel.lastDepartureDate
                val newFragment: DatePickerBottom =
                    if (!TextUtils.isEmpty(etExpiryDateTextInput.text.toString().trim())) {
                        // selectedExpiryDateCalendar is shared by all rows, so it is reset from
                        // this row's text or from the departure date on every open; this keeps a
                        // date picked in another row from carrying over.
                        viewModel.selectedExpiryDateCalendar.time = DateUtil.getDateWithoutTime(
                            etExpiryDateTextInput.text.toString().trim()
                        )
                        DatePickerBottom.newInstance(
                            viewModel.selectedExpiryDateCalendar[Calendar.YEAR],
                            viewModel.selectedExpiryDateCalendar[Calendar.MONTH],
                            viewModel.selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH],
                            currentDate,
                            maxDate
                        )
                    } else {
                        viewModel.selectedExpiryDateCalendar.time = currentDate.time
                        DatePickerBottom.newInstance(
                            viewModel.selectedExpiryDateCalendar[Calendar.YEAR],
                            viewModel.selectedExpiryDateCalendar[Calendar.MONTH],
                            viewModel.selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH],
                            currentDate,
                            maxDate
                        )
                    }
                // The picked year, month and day are written into the shared calendar and
                // formatted back into this row's field only.
                newFragment.setListener { year, month, day ->
                    viewModel.selectedExpiryDateCalendar[Calendar.YEAR] = year
                    viewModel.selectedExpiryDateCalendar[Calendar.MONTH] = month
                    viewModel.selectedExpiryDateCalendar[Calendar.DAY_OF_MONTH] = day

                    etExpiryDateTextInput.setText(DateUtil.getFormatedDate(viewModel.selectedExpiryDateCalendar.time))
                }
                showFragment(FragmentFactory.Builder(newFragment).build())
            })

            val documentTypeSpinner: TSpinner = flightView.findViewById(R.id.frAdditionalInfo_tsDocumentType)
            val countryOfIssueSpinner: TSpinner = flightView.findViewById(R.id.frAdditionalInfo_tsCountryOfIssue)

            // Every row uses the additional-document list from the first entry of docTypeList, so
            // that list must hold at least one entry.
            documentTypeSpinner.addContents(viewModel.docTypeList.get(0).apisDocAdditional)
            documentTypeSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedDocumentType = documentTypeSpinner.getChosenItem()

                    // Hiding the expiry input for code U is what lets validated() skip the expiry
                    // check for that row.
                    etExpiryDateTTextInput.visibility =
                        if (selectedDocumentType != null
                                && !TextUtils.isEmpty(selectedDocumentType.code) &&
                                TextUtils.equals(
                                    selectedDocumentType.code.trim().uppercase(Locale.getDefault()),
                                    "U"
                                )
                        )
                            View.GONE
                        else
                            View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            // countryInfo may be null here, in which case a null list is passed to addContents.
            countryOfIssueSpinner.addContents(viewModel.countryInfo?.countryList)

            if ((insertedApisCheckinInfo != null) &&
                insertedApisCheckinInfo.additionalDocument != null
            ) {
                if (!TextUtils.isEmpty(insertedApisCheckinInfo.additionalDocument!!.documentType)
                    && documentTypeSpinner.getItems() != null
                ) {
                    // A fresh key-value carrying only the stored code is used as the selection
                    // target for the document-type spinner.
                    val selectedDocumentType = THYKeyValue()
                    selectedDocumentType.code =
                        insertedApisCheckinInfo.additionalDocument!!.documentType
                    documentTypeSpinner.setSelectedItem(selectedDocumentType)
                }
            }

            if ((insertedApisCheckinInfo != null) &&
                insertedApisCheckinInfo.additionalDocument != null
            ) {
                // Country of issue and expiry are prefilled only when the stored document has a
                // number; a document with a type but no number restores only the type.
                if (!TextUtils.isEmpty(insertedApisCheckinInfo.additionalDocument!!.documentNumber)) {
                    etDocumentNumberEditText.setText(insertedApisCheckinInfo.additionalDocument!!.documentNumber)

                    if ((insertedApisCheckinInfo.additionalDocument!!.countryOfIssuance != null) &&
                        !TextUtils.isEmpty(
                            insertedApisCheckinInfo.additionalDocument!!.countryOfIssuance!!.apisCode
                        )
                    ) {
                        countryOfIssueSpinner.setSelectedItem(insertedApisCheckinInfo.additionalDocument!!.countryOfIssuance)
                    }

                    // The expiry text is set only when a stored expiration exists.
                    etExpiryDateTextInput.setConditionalText(
                        insertedApisCheckinInfo.additionalDocument!!.expiration != null,
                        DateUtil.getDateWithoutTime(insertedApisCheckinInfo.additionalDocument!!.expiration)
                    )
                }
            }

            binding.frAdditionalInfoLlFlight.addView(flightView)
        }
    }

    /**
     * Sets up the collapsible header of one row and shows the segment's departure and arrival
     * airport codes.
     */
    private fun setFlightHeader(flightView: View, passengerFlight: THYSegment) {
        val clHeader = flightView.findViewById<ConstraintLayout>(R.id.frAdditionalInfo_clHeader)
        val ivArrow = flightView.findViewById<ImageView>(R.id.frAdditionalInfo_ivArrow)
        val expLayout = flightView.findViewById<ExpandableLayout>(R.id.frAdditionalInfo_expLayout)

        clHeader.setOnClickListener {
            toggleViews(expLayout, ivArrow)
        }

        val tvDepartureAirportCode =
            flightView.findViewById<TTextView>(R.id.frAdditionalInfo_tvDepartureAirportCode)
        tvDepartureAirportCode.text = passengerFlight.departureAirportCode

        val tvArrivalAirportCode =
            flightView.findViewById<TTextView>(R.id.frAdditionalInfo_tvArrivalAirportCode)
        tvArrivalAirportCode.text = passengerFlight.arrivalAirportCode
    }

    /**
     * Collapsing rotates the arrow from 0 to 180 degrees, and expanding rotates it back from 180
     * to 0, so the arrow tracks the layout state.
     */
    private fun toggleViews(
        expLayout: ExpandableLayout,
        ivArrow: ImageView
    ) {
        if (expLayout.isExpanded) {
            expLayout.collapse()
            Utils.rotateView(ivArrow, 0, 180)
        } else {
            expLayout.expand()
            Utils.rotateView(ivArrow, 180, 0)
        }
    }

    val address: String
        get() = binding.frAdditionalInfoEtAddress.text.toString()

    fun getCity(): String? {
        return binding.frAdditionalInfoEtCity.text.toString()
    }

    /**
     * Returns the first entry of viewModel.countries whenever the country spinner has any
     * selection, not the spinner's chosen item; it returns null when there is no selection or the
     * list is empty.
     */
    val country: THYKeyValueCountry?
        get() {
            var country: THYKeyValueCountry? = null
            if (binding.frAdditionalInfoTsCountry.selectedItem != null &&
                viewModel.countries.isNotEmpty()
            ) {
                country = viewModel.countries[0]
            }
            return country
        }

    val postCode: String
        get() = binding.frAdditionalInfoEtPostCode.text.toString()

    val preCheckNo: String
        get() = binding.frPersonalInfoEtPreCheckNo.text.toString()

    val redressNumber: String
        get() = binding.frPersonalInfoEtRedressNumber.text.toString()

    /**
     * The document-type list is stored, the rows are rebuilt when the view model allows it, and
     * the form is refilled. The loaded flag is set even for a null response or a missing list, so
     * the combined loaded check can still pass.
     */
    @Subscribe
    open fun onResponse(getApisDocumentTypesResponse: GetApisDocumentTypesResponse?) {
        if (getApisDocumentTypesResponse?.docTypeInfo?.apisSegmentDocList != null) {
            viewModel.docTypeList = getApisDocumentTypesResponse.docTypeInfo!!.apisSegmentDocList
            if (viewModel.canSetFlights()) {
                setFlights()
            }
            setApisForm()
        }

        viewModel.setIsLoadedApisDocumentTypesRequest(true)
    }

    @Subscribe
    open fun onResponse(getCountryListResponse: GetCountryListResponse?) {
        if (getCountryListResponse != null &&
            getCountryListResponse.info != null
        ) {
            viewModel.countryInfo = getCountryListResponse.info!!
            if (viewModel.canSetFlights()) {
                setFlights()
            }

            setApisForm()
        }

        viewModel.setIsLoadedLookupRequest(true)
    }

    @Subscribe
    open fun onResponse(getStateListResponse: GetStateListResponse?) {
        if (getStateListResponse != null && getStateListResponse.resultInfo != null) {
            binding.frAdditionalInfoTsArea.addContents(
                getStateListResponse.resultInfo.stateList
            )

            // ONLY USA selected, it is not able to select different country
            viewModel.addToCountries(THYKeyValueCountry("US", "USA", "","","USA"))

            binding.frAdditionalInfoTsCountry.addContents(viewModel.countries)
            viewModel.setCountryInfo();
            binding.frAdditionalInfoTsCountry.setSelectedItem(viewModel.country)
        }

        viewModel.setIsLoadedStateListRequest(true)
    }

    /**
     * Only replaces the inputs; the views are not redrawn until setUI or setFlights runs again.
     */
    @Subscribe
    open fun onResponse(checkinAdditionalInfo: CheckinAdditionalInfo) {
        formTypeCode = checkinAdditionalInfo.formTypeCode
        passenger = checkinAdditionalInfo.passenger
        isAdditional = checkinAdditionalInfo.isAdditional
    }

    /**
     * Exposes the row container so subclasses can walk the per-flight rows.
     */
    open fun getLLFlight(): LinearLayout {
        return binding.frAdditionalInfoLlFlight
    }

}
