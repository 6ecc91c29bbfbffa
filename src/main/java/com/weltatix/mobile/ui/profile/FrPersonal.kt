/*
 * Shows the signed-in member's personal profile as an editable form and sends changes to the
 * server. Results arrive asynchronously through the Otto @Subscribe handlers, which fill spinners,
 * store responses in the view model or pageData, and move the flow forward. onViewCreated requests
 * lookups and phone codes, and setPageInfo fills the form and records the old email and mobile
 * values. onClickUpdate and sendNewUpdateRequest check the form and compare it with those old
 * values, then either send the update or first ask for a one-time password. The SMS user-consent
 * flow runs beside this: onStart registers a receiver, and onActivityResult passes the consented
 * SMS to the password dialog.
 */
package com.weltatix.mobile.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SmsBroadcastReceiver
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfilePersonalBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.EmailConfirmationRequest
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.requests.GetStateListMSRequest
import com.weltatix.mobile.network.responses.ConfirmationEmailResponse
import com.weltatix.mobile.network.responses.GetCityListResponse
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetDistrictListResponse
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.GetLookupResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetStateListResponse
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.network.responses.model.THYProgramDetail
import com.weltatix.mobile.ui.booking.util.model.EventEmailConfirmationControl
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.profile.model.EventPreferencesSelection
import com.weltatix.mobile.ui.profile.model.FrPersonalViewModel
import com.weltatix.mobile.ui.profile.model.PinVerificationEvent
import com.weltatix.mobile.ui.profile.model.enums.MartialType
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputFilterPhoneNumber
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.UIUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CountryCode
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * The lateinit binding is assigned in onBindFragment and read from onViewCreated on, so
 * onBindFragment must run before onViewCreated. Most cross-callback state lives in viewModel, so
 * the handlers below communicate through its fields and not through locals.
 */
class FrPersonal : FRBaseProfileFragment() {
    /**
     * Holds the phone-code field whose value phoneNumberFilter writes. onClickedCountryCode sets
     * it before opening the picker, and setPageInfo sets it through setPhoneInfo, so after
     * setPageInfo it points at the mobile country field.
     */
    private var lastSelectedEditText: TEdittext? = null
    /**
     * Holds the last date picked for the wedding anniversary field. It starts at the current date
     * and is reused as the picker's initial date, so reopening the picker shows the previous
     * choice.
     */
    private val selectedBirtDateCalendar = Calendar.getInstance()
    /**
     * Built from the latest GetOneTimeAwardPasswordResponse. onActivityResult forwards the
     * consented SMS to it, and it is dismissed when an UpdateMemberResponse arrives.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null
    lateinit var viewModel: FrPersonalViewModel
    lateinit var binding: FrProfilePersonalBinding
    /**
     * A new receiver is created in each onStart and unregistered from the activity in onStop.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Holds the first field that failed in the current validate pass. validate resets it to null,
     * and declareViewToScroll only fills it while it is null.
     */
    private var currentViewToScroll: View? = null

    /**
     * Handles a PIN check result. On success it sends viewModel.personalInfo, which is the
     * snapshot stored by onClickUpdate or sendNewUpdateRequest, so the form is not read again. On
     * failure it shows the description, clears login and header token at once, and then, 250 ms
     * later on the main thread, posts LoginEvent and starts MainActivity with the flag set to
     * true.
     */
    @Subscribe
    fun onEvent(result: PinVerificationEvent) {
        if (result.isSuccess()) {
            sendUpdateRequest(viewModel.personalInfo)
        } else {
            DialogUtils.showToast(
                context,
                result.getDescription(),
                Toast.LENGTH_LONG
            )
            // Login info and header token are cleared before the delayed navigation, so any
            // request made during the 250 ms runs without them.
            THYApp.getInstance().setLoginInfo(null)
            THYApp.getInstance().setHeaderToken(null)

            // The 250 ms delay is posted to the main looper, so the toast is already showing when
            // LoginEvent is posted and MainActivity starts.
            Handler(Looper.getMainLooper())
                .postDelayed({
                BusProvider.post(LoginEvent())
                startActivity(
                    MainActivity.newIntent(baseActivity, true)
                )
                }, 250)
        }
    }

    /**
     * A fixed analytics screen name, returned unchanged for every instance.
     */
    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Personal_Information_Personal"
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast throws ClassCastException if the base class binds any other layout binding;
        // getLayoutId names fr_profile_personal to match this type.
        this.binding = binding as FrProfilePersonalBinding
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewModel.pageData?.isToBiometrics() == true) {
            val mainActivityIntent = Intent(baseActivity, MainActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity in the task to
            // the front and closes the activities above it, instead of stacking a new copy.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainActivityIntent)
        } else if (viewModel.pageData?.getMissingConfirmationFlow() == MissingConfirmationFlow.TURN_BACK) {
            viewModel.pageData?.setMissingConfirmationFlow(null)
            // TURN_BACK finishes the whole hosting activity instead of moving to another page in
            // it.
            baseActivity.finish()
        } else if (viewModel.pageData?.getMissingConfirmationFlow() == MissingConfirmationFlow.CONTINUE) {
            val mainActivityIntent = Intent(baseActivity, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mainActivityIntent)
        } else {
            // An empty previousPage sends navigation to this fragment's own simple class name; a
            // non-empty one goes back to the page passed in newInstance or restored from the saved
            // state.
            if (StringsUtil.isEmpty(viewModel.previousPage)) {
                viewModel.pageData?.setMissingConfirmationFlow(null)
                goToPage(FrPersonal::class.java.simpleName)
            } else {
                goToPage(viewModel.previousPage)
            }
        }

        // The missing-confirmation flow is cleared after every branch, so a later back press falls
        // through to the previousPage logic.
        viewModel.pageData?.setMissingConfirmationFlow(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base page data must be a PageDataProfile, or this cast throws.
        setPageData(getPageData() as PageDataProfile)
        // ViewModelProvider returns the existing view model for this owner after a configuration
        // change, so the factory's pageData is only used the first time it is created.
        viewModel = ViewModelProvider(this, FrPersonalViewModel.FrPersonalViewModelFactory(getPageData() as PageDataProfile)).get(FrPersonalViewModel::class.java)

        // Must follow the view model assignment, because readBundleData writes
        // viewModel.previousPage.
        readBundleData(savedInstanceState)

        // The confirmation section is set from the member detail held in pageData, which may be
        // null before any member data exists.
        setDefaultConfirmationValues(viewModel.pageData?.getMemberDetail(), binding.frProfileLlConfirmation.root)

        // Request Country Phone Codes
        getCountryPhoneCode()
        // Starts listening for one consent SMS now. The password dialog's dismiss listener calls
        // it again, so a later SMS can also be caught.
        startSmsUserConsent()
        // Get lookup info (countries, languages)
        if (viewModel.pageData?.getLookup() == null) {
            // The lookup is requested only when pageData has none. The GetLookupResponse handler
            // stores the result in pageData, so later screens using the same pageData skip this
            // request.
            enqueue(GetLookupRequest())
        }

        // Both country code fields are prefilled with the app-wide phone code. setPageInfo
        // overwrites them with the member's stored codes when member detail exists.
        if (!TextUtils.isEmpty(THYApp.getInstance().getPhoneCode())) {
            binding.frPersonalEtMobileCountry.setText(THYApp.getInstance().getPhoneCode())
            binding.frPersonalEtPhoneCountry.setText(THYApp.getInstance().getPhoneCode())
        }

        binding.frApisCvcMartialStatus.setCheckBoxText(
            getStrings(R.string.MartialStatus),
            getStrings(R.string.Married),
            getStrings(R.string.Single)
        )

        // Shows the wedding anniversary block only while the married option is selected.
        // setPageInfo registers a listener with the same effect when member data is present.
        binding.frApisCvcMartialStatus.setOnCheckBoxListener(object : CVCheckBoxControl.OnCheckBoxSelectedListener() {
            override fun onSelectedCheckBoxName(selectedCheckBox: Int) {
                super.onSelectedCheckBoxName(selectedCheckBox)
                // Any index other than MARRIED's int type hides the block; for example, choosing
                // the single option collapses it.
                if (selectedCheckBox != MartialType.MARRIED.getIntType())
                    binding.frPersonalClWeddingAnniversary.visibility = GONE
                else
                    binding.frPersonalClWeddingAnniversary.visibility = VISIBLE
            }
        })

        // setLookup runs before setPageInfo, so the spinners already hold any cached lists when
        // setPageInfo selects the member's stored values in them.
        setRegexToEdittext()
        setLookup()
        setPageInfo()
        // In right-to-left layouts both phone number fields are aligned to the end of the text
        // direction.
        if (Utils.isRTL()) {
            binding.frPersonalEtPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            binding.frPersonalEtMobilePhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        setViewActionListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // previousPage is written through LocalPersistence with this fragment and outState as the
        // key pair, under the same "bundleTagPreviousPage" key that readBundleData reads back.
        LocalPersistence.getInstance(baseContext).put(
            this,
            outState,
            LocalPersistenceObject.Builder()
                .putString(
                    "bundleTagPreviousPage",
                    viewModel.previousPage
                )
                .build()
        )
        super.onSaveInstanceState(outState)

    }

    /**
     * Wires the click handlers once per view creation: communication type, save button, wedding
     * date, terms link, both phone code fields and the email verification banner.
     */
    private fun setViewActionListener() {
        binding.frPersonalClCommunicationType.setOnClickListener {
            onClickCommunicationType()
        }
        binding.frProfileBtnContinue.setOnClickListener {
            onClickUpdate()
        }
        binding.frPersonalEtWeddingAnniversary.setOnClickListener {
            onClickWedding()
        }
        // The terms text opens a web page whose URL is pulled out of the HTML of the
        // TermsConditionsAgreement label, so changing that label's link changes where this opens.
        binding.frPersonalTvTerms.isClickable = true
        binding.frPersonalTvTerms.setOnClickListener {
            showWebFragment(
                getStrings(R.string.TermsAndConditionsTitle),
                StringsUtil.extractUrlFromLabel(Strings.getStringHtmlPure(R.string.TermsConditionsAgreement, true).toString())
                    , true
            )
        }
        binding.frPersonalEtMobileCountry.setOnClickListener {
            onClickedCountryCode(binding.frPersonalEtMobileCountry)
        }
        binding.frPersonalEtPhoneCountry.setOnClickListener {
            onClickedCountryCode(binding.frPersonalEtPhoneCountry)
        }
        binding.frPersonalTvMailVerification.setOnClickListener {
            // The dialog text is picked by the app's current email confirmation status and filled
            // with the member's stored email and ffid, not the values currently typed in the form.
            DialogUtils.showMessageDialogWithOKButton(
                requireContext(),
                getStrings(R.string.EmailConfirmPopupTitle),
                getStrings(
                    StringsUtil.getEMailConfirmationString(
                        THYApp.getInstance().getEmailConfirmationStatus()
                    ),
                    viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.email,
                    viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.ffid

                ),
                getStrings(R.string.Ok),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // The flag is set before the request is queued, so the
                        // ConfirmationEmailResponse handler knows the request came from the banner
                        // and swaps the banners.
                        viewModel.mailConfirmationSendWithText = true
                        enqueue(EmailConfirmationRequest())
                    }
                }
            )
        }
    }

    @Subscribe
    fun onResponse(response: ConfirmationEmailResponse?) {
        // Only requests that set mailConfirmationSendWithText swap the banners. The request from
        // controlEmailConfirmation does not set the flag, so it changes the banners only if an
        // earlier banner request already set it.
        if (viewModel.mailConfirmationSendWithText) {
            binding.frPersonalRlMailVerification.gone()
            binding.frPersonalRlMailVerificationSuccess.visible()
        }
    }

    @Subscribe
    fun onResponse(getLookupResponse: GetLookupResponse?) {
        // A missing response or result is ignored, and the spinners keep whatever they showed
        // before.
        if (getLookupResponse == null ||
            getLookupResponse.getResultInfo() == null)
            return

        val resultInfo = getLookupResponse.getResultInfo()
        // Caching the result in pageData also makes onViewCreated skip the lookup request next
        // time.
        viewModel.pageData?.setLookup(resultInfo)
        setLookup()
    }

    private fun readBundleData(savedInstanceState: Bundle?) {
        // A persisted saved state takes priority over the fragment arguments; the arguments are
        // read only when nothing was restored.
        val bundle = LocalPersistence.getInstance(baseContext).get(savedInstanceState)
        if (bundle != null) {
            viewModel.previousPage = bundle.getString("bundleTagPreviousPage").toString()
        } else if (arguments != null && requireArguments().containsKey("bundleTagPreviousPage")) {
            viewModel.previousPage = requireArguments().getString("bundleTagPreviousPage").toString()
        }

    }

    /**
     * Restricts address input to letters, digits, space, the listed punctuation and the escaped
     * characters in the pattern. The post code allows only letters, digits, space and the same
     * escaped characters.
     */
    private fun setRegexToEdittext() {
        InputViewUtil.setRegexTEdittext(
            binding.frPersonalEtAddress,
            "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+"
        )
        InputViewUtil.setRegexTEdittext(
            binding.frPersonalEtPostCode,
            "[a-zA-Z0-9\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6 ]+"
        )
        // Address, post code and mail fields are each set up to control leading spaces through
        // InputViewUtil.
        InputViewUtil.setEditTextBeginSpaceControl(binding.frPersonalEtAddress)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frPersonalEtPostCode)
        InputViewUtil.setEditTextBeginSpaceControl(binding.frPersonalEtMail)
    }

    /**
     * Builds a new THYPersonalInfo from the form on every access, so each read reflects the screen
     * at that moment. Address type, communication preferences and the program list are copied from
     * the stored member detail, not from the form. Spinner values are copied only when something
     * is selected. The getter also edits the screen: it clears the anniversary field when the
     * married option is not selected.
     */
    private val personalInfoRequest: THYPersonalInfo
        get() {
            val personalInfo = THYPersonalInfo()
            personalInfo.setAddress(binding.frPersonalEtAddress.text.toString())
            personalInfo.setAddressType(viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getAddressType())
            if (viewModel.pageData?.getMemberDetail()?.getPersonalInfo() != null) {
                if (viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getCommunicationPreference() != null) {
                    personalInfo.setCommunicationPreference(viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getCommunicationPreference())
                }
            }
            if (binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                personalInfo.setCountry(binding.frPersonalCvsCountry.getSelectedItem() as THYKeyValueCountry)
            }
            if (binding.frPersonalCvsState.getSelectedItem<THYKeyValue>() != null) {
                personalInfo.setState(binding.frPersonalCvsState.getSelectedItem())
            }
            if (binding.frPersonalCvsArea.getSelectedItem<THYKeyValue>() != null) {
                personalInfo.setArea(binding.frPersonalCvsArea.getSelectedItem() as THYKeyValueBool)
            }
            if (binding.frPersonalCvsCity.getSelectedItem<THYKeyValue>()  != null) {
                personalInfo.setCity(binding.frPersonalCvsCity.getSelectedItem())
            }
            personalInfo.setEmail(binding.frPersonalEtMail.text.toString())
            personalInfo.setFfid(binding.frPersonalEtMemberShip.text.toString())
            if (viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getFfpProgramList() !=null){
                personalInfo.setFfpProgramList(viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getFfpProgramList())
            }
            if (binding.frPersonalCvsLanguage.getSelectedItem<THYKeyValue>() != null) {
                personalInfo.setLanguage(binding.frPersonalCvsLanguage.getSelectedItem())
            }
            personalInfo.setMarried(
                MartialType.isMarried(
                    binding.frApisCvcMartialStatus.getSelectedCheckBox()
                )
            )
            personalInfo.setMobilePhone(
                binding.frPersonalEtMobilePhoneNumber.text.toString()
            )
            personalInfo.setMobilePhoneCountryCode(
                binding.frPersonalEtMobileCountry.text.toString()
            )
            // Every snapshot is marked as modified, whether or not any field changed.
            personalInfo.setModified(true)
            // The landline number and its code are copied only when a number is typed. For
            // example, an empty number with a prefilled code sends neither value.
            if ((binding.frPersonalEtPhoneNumber.text.toString().length > 0)) {
                personalInfo.setPhone(
                    binding.frPersonalEtPhoneNumber.text.toString()
                )
                personalInfo.setPhoneCountryCode(
                    binding.frPersonalEtPhoneCountry.text.toString()
                )
            }
            // Reading the form while the single option is selected erases any anniversary date on
            // screen, so switching back to married later shows an empty field.
            if (!personalInfo.isMarried()) {
                binding.frPersonalEtWeddingAnniversary.setText("")
            }
            if (binding.frPersonalEtWeddingAnniversary.text != null &&
                binding.frPersonalEtWeddingAnniversary.text.toString() != ""
            ) {
                // The field text was written by DateUtil.getFormatedDate, and
                // DateUtil.getDateWithoutTime parses that same text back into the request date.
                personalInfo.setWeddingAnniversary(
                    DateUtil.getDateWithoutTime(
                        binding.frPersonalEtWeddingAnniversary.text.toString()
                    )
                )
            }
            personalInfo.setZipCode(binding.frPersonalEtPostCode.text.toString())
            if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>() != null) {
                personalInfo.setNationality(binding.frPersonalCvsCitizen.getSelectedItem())
            }
            if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>() != null) {
                // The identity card number is sent only for citizenship code "TR". This matches
                // validate, which requires a valid number for that code, and the citizen listener,
                // which shows the field only then.
                if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>().getCode() == "TR") {
                    personalInfo.setIdentityCardNo(
                        binding.frPersonalEtTckn.text.toString()
                    )
                }
            }
            return personalInfo
        }

    private fun sendUpdateRequest(personalInfo: THYPersonalInfo?) {
        // Setting the flag makes the UpdateMemberResponse handler show the success toast once and
        // then clear it. Every update in this screen goes through this method.
        viewModel.isUpdateMemberRequest = true
        enqueue(viewModel.prepareUpdateMemberRequest(personalInfo))
    }

    /**
     * Always shows four rows, in the order of program codes "1", "2", "3", "4". A code missing
     * from programList leaves an empty PreferencesItem in its row. Programs with other codes are
     * dropped. If a code repeats, the later program replaces the earlier one. Every row is typed
     * PERSONAL, so selections come back to onEventReceived on the personal branch.
     */
    private fun setAdapter(programList: ArrayList<THYProgramDetail>) {
        var personal = PreferencesItem()
        var fly = PreferencesItem()
        var star = PreferencesItem()
        var favor = PreferencesItem()

        for (program in programList) {
            val item = PreferencesItem()
            item.setPreferencesType(PreferencesType.PERSONAL)
            item.setSelectedItems(program.getProgramDetailList())
            item.setTitle(program.getName())
            item.setCode(program.getCode())
            if (TextUtils.equals(program.getCode(), "1")) {
                personal = item
            } else if (TextUtils.equals(program.getCode(), "2")) {
                fly = item
            } else if (TextUtils.equals(program.getCode(), "3")) {
                star = item
            } else if (TextUtils.equals(program.getCode(), "4")) {
                favor = item
            }
        }

        val personalPrefernceList = ArrayList<PreferencesItem>()
        personalPrefernceList.add(personal)
        personalPrefernceList.add(fly)
        personalPrefernceList.add(star)
        personalPrefernceList.add(favor)

        val simpleDividerItemDecoration = SimpleDividerItemDecoration(context)
        simpleDividerItemDecoration.setDividerDrawable(getDrawableRes(R.drawable.line_recyclerview_divider_thick))
        // setAdapter runs on each setPageInfo, including after every update response, so the
        // divider is added only when none is present. Without the check, dividers would stack.
        if (binding.frPersonalPassPrograms.itemDecorationCount == 0) {
            binding.frPersonalPassPrograms.addItemDecoration(simpleDividerItemDecoration)
        }

        val milesAdapter = MilesInterestRecyclerAdapter(personalPrefernceList) { item ->
            if (!validate())
                return@MilesInterestRecyclerAdapter

            viewModel.selectedPreferencesItem = item
            // The selected code is stored in both the view model and pageData. The program-detail
            // response and updatePersonalPreferences later read viewModel.selectedPreferencesItem.
            viewModel.pageData?.setSelectedPersonalCode(viewModel.selectedPreferencesItem?.code)
            var isRefreshAndOpen = false

            // When there is no lookup, isRefreshAndOpen stays false and the selection sheet opens
            // without fetching details.
            if (viewModel.pageData != null && viewModel.pageData?.getLookup() != null) {
                if (!viewModel.pageData!!.getLookup()!!.isContainsPersonalList(
                        viewModel.selectedPreferencesItem?.code)
                ) {
                    isRefreshAndOpen = true
                }
            }
            // A code with no cached personal list triggers a program detail request; the
            // GetFFProgramDetailResponse handler caches the list and opens the sheet. A cached
            // code opens the sheet at once.
            if (isRefreshAndOpen) {
                enqueue(
                    viewModel.prepareFFProgramDetailRequest(
                        item.code
                    )
                )
            } else {
                val selectBottom = FRPreferencesSelection
                    .newInstance(viewModel.selectedPreferencesItem!!)

                 showFragment(FragmentFactory
                        .Builder(selectBottom)
                        .setAnimation(AnimationType.ENTER_FROM_BOTTOM)
                        .build()
                )
            }
        }

        binding.frPersonalPassPrograms.setAdapter(milesAdapter)

    }

    /**
     * Links the address spinners as a cascade: country, then state, then city, then area. Each
     * selection requests the next level's list and empties the levels below it. The matching
     * response handlers refill the next spinner.
     */
    private fun setCountrySpinner() {
        binding.frPersonalCvsCountry.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frPersonalCvsCountry.showList()
            }

            override fun onItemSelected(selectedItem: THYKeyValue?) {
                if (binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>() != null) {

                    // The selected country code is lower-cased with the default locale and trimmed
                    // of characters up to space before it is compared. For example, " US " becomes
                    // "us" and takes the state branch if that equals the UNITED_STATES lower-case
                    // code.
                    if (!TextUtils.equals(
                            binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>().getCode().lowercase(Locale.getDefault())
                                .trim { it <= ' ' },
                            CountryCode.UNITED_STATES.getLowerCaseCode()
                        )
                        &&
                        !TextUtils.equals(
                            binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>().getCode().lowercase(Locale.getDefault())
                                .trim { it <= ' ' },
                            CountryCode.MALAYSIA.getLowerCaseCode()
                        )
                    ) {
                        // For countries other than the two checked, the city list is requested
                        // directly by country and the state spinner is hidden. validate skips the
                        // state check while that spinner is hidden.
                        enqueue(viewModel.prepareCityListRequest(binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>().getCode()))
                        onHideLoading()
                        binding.frPersonalCvsState.setVisibility(GONE)
                    } else {
                        val stateListRequest: GetStateListMSRequest = GetStateListMSRequest()
                        stateListRequest.setCountryCode(binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>().getCode())
                        // For the two checked countries the state list is requested and the state
                        // spinner is shown, which makes a state selection required in validate.
                        enqueue(
                            viewModel.prepareStateListMSRequest(
                                binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>()
                                    .getCode()
                            )
                        )
                        binding.frPersonalCvsState.setVisibility(VISIBLE)
                    }

                    // The lists below the country level are emptied, so choices from the previous
                    // country cannot be picked while the new lists load.
                    if (binding.frPersonalCvsState.getItems() != null) {
                        binding.frPersonalCvsState.getItems().clear()
                        binding.frPersonalCvsState.refreshViewContent(binding.frPersonalCvsState.getItems())
                    }
                    if (binding.frPersonalCvsCity.getItems() != null) {
                        binding.frPersonalCvsCity.getItems().clear()
                        binding.frPersonalCvsCity.refreshViewContent(binding.frPersonalCvsCity.getItems())
                    }
                    if (binding.frPersonalCvsArea.getItems() != null) {
                        binding.frPersonalCvsArea.getItems().clear()
                        binding.frPersonalCvsArea.refreshViewContent(binding.frPersonalCvsArea.getItems())
                    }
                }
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }
        })
        binding.frPersonalCvsState.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frPersonalCvsState.showList()
            }

            override fun onItemSelected(selectedItem: THYKeyValue?) {
                if (binding.frPersonalCvsState.getSelectedItem<THYKeyValue>() != null) {
                    // The city list for a state is requested with both the selected country code
                    // and the state code. The country must still be selected at this point.
                    enqueue(
                        viewModel.prepareCityListMSRequest(
                            binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>().getCode(),
                            binding.frPersonalCvsState.getSelectedItem<THYKeyValue>().getCode()
                        )
                    )
                    onHideLoading()
                    // City and area lists are emptied so that no values from the previous state
                    // remain.
                    if (binding.frPersonalCvsCity.getItems() != null) {
                        binding.frPersonalCvsCity.getItems().clear()
                        binding.frPersonalCvsCity.refreshViewContent(binding.frPersonalCvsCity.getItems())
                    }
                    if (binding.frPersonalCvsArea.getItems() != null) {
                        binding.frPersonalCvsArea.getItems().clear()
                        binding.frPersonalCvsArea.refreshViewContent(binding.frPersonalCvsArea.getItems())
                    }
                }
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }
        })
        binding.frPersonalCvsCity.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frPersonalCvsCity.showList()
            }

            override fun onItemSelected(selectedItem: THYKeyValue?) {
                if (binding.frPersonalCvsCity.getSelectedItem<THYKeyValue>() != null) {
                    // A city selection requests its district list, which the
                    // GetDistrictListResponse handler puts into the area spinner.
                    enqueue(viewModel.prepareDistrictListRequest(binding.frPersonalCvsCity.getSelectedItem<THYKeyValue>().getCode()))
                    onHideLoading()
                    if (binding.frPersonalCvsArea.getItems() != null) {
                        binding.frPersonalCvsArea.getItems().clear()
                        binding.frPersonalCvsArea.refreshViewContent(binding.frPersonalCvsArea.getItems())
                    }
                }
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }
        })
        // The area spinner is the last level: it only opens its list, and its selection triggers
        // no request.
        binding.frPersonalCvsArea.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemClicked() {
                binding.frPersonalCvsArea.showList()
            }

            override fun isPerformClickEnable(): Boolean {
                return false
            }
        })
    }

    private fun declareViewToScroll(view: View) {
        // Only the first failing field in validate's check order is kept. For example, if both
        // citizenship and mail fail, citizenship is the scroll target.
        currentViewToScroll = currentViewToScroll ?: view
    }

    private fun onClickCommunicationType() {
        // The communication type sheet opens only when the whole form is valid and the member
        // detail has personal info.
        if (!validate())
            return

        if (viewModel.pageData?.getMemberDetail()?.getPersonalInfo()!=null){
            val bottomSheetFragment = FRPreferencesSelection
                .newInstance(
                    viewModel.prepareClickCominicationType(
                        getStrings(R.string.CommunicationType)
                    )
                )
            showFragment(bottomSheetFragment)
        }

    }

    /**
     * The form snapshot is stored in the view model first, because the PIN and one-time password
     * paths later send viewModel.personalInfo rather than reading the form again. If email,
     * mobile number or mobile code differ from the baseline recorded in setPageInfo and the
     * password feature is on, only a password is requested here. The update is then sent from
     * onEventReceived(OneTimePasswordEvent).
     */
    private fun onClickUpdate() {
        // Nothing is sent and nothing is stored in the view model when validation fails.
        if (validate()) {
            //Check between Email and MobilePhone has change

            viewModel.personalInfo = personalInfoRequest

            // When there is no old email, a missing old mobile code or a missing old mobile number
            // stops the update with a warning. For example, oldEmail null, a code present and
            // oldMobilePhone null shows the warning. When an old email exists, neither value is
            // checked here.
            if(viewModel.oldEmail == null) {
                if (viewModel.oldMobilePhoneCode == null){
                    showMissingInformationWarning()
                    return
                }
                else if (viewModel.oldMobilePhone == null) {
                    showMissingInformationWarning()
                    return
                }
            }

            // TextUtils.equals treats two nulls as equal but null and "" as different. For
            // example, oldEmail null with an empty mail field counts as a change.
            if (!(TextUtils.equals(
                    viewModel.oldEmail, binding.frPersonalEtMail.text.toString()
                )
                &&
                TextUtils.equals(
                    viewModel.oldMobilePhone,
                    binding.frPersonalEtMobilePhoneNumber.text.toString()
                )
                &&
                TextUtils.equals(
                    viewModel.oldMobilePhoneCode,
                    binding.frPersonalEtMobileCountry.text.toString()
                ))
            ) {
                // The one-time password step applies only when the app-level feature flag is on.
                // With the flag off, changed contact data falls through to a direct update.
                val isCreateProfileAndUpdateMemberOTPActive =
                    THYApp
                        .getInstance()
                        .getCreateProfileAndUpdateMemberOtpActive()
                if (isCreateProfileAndUpdateMemberOTPActive) {
                    sendOneTimeAwardPasswordRequest()
                    return
                }
            }

            // Reached when email and mobile are unchanged, or when they changed and the password
            // feature is off.
            sendUpdateRequest(viewModel.personalInfo)
        }
    }

    private fun sendOneTimeAwardPasswordRequest() {
        // The password request is built by the view model; its response opens the password dialog
        // in the GetOneTimeAwardPasswordResponse handler.
        enqueue(viewModel.prepareOneTimePasswordRequest())
    }

    @Subscribe
    fun onResponse(oneTimeAwardPasswordResponse: GetOneTimeAwardPasswordResponse) {
        // A response that arrives while the activity is paused is dropped, so no dialog appears
        // and the user has to save again.
        if (isActivityPaused())
            return

        // Missing sequence, email or phone values become empty strings. The email comes from the
        // app's login info, not from the form.
        dgOneTimePassword = DGOneTimePassword(
            requireContext(),
            oneTimeAwardPasswordResponse.resultInfo?.getOneTimePasswordSeq() ?: "",
            THYApp.getInstance().getLoginInfo().personalInfo.email ?: "",
            oneTimeAwardPasswordResponse.resultInfo?.getPhoneNumber() ?: ""
        )

        dgOneTimePassword?.setOnDismissListener {
            // Closing the dialog restarts SMS consent so another code message can still be caught.
            startSmsUserConsent()
        }

        dgOneTimePassword?.show()
    }

    @Subscribe
    fun onEventReceived(result: OneTimePasswordEvent) {
        viewModel.otp = result.otp
        viewModel.otpSeq = result.otpSeq
        sendUpdateRequest(viewModel.personalInfo)
    }

    /**
     * Opens the date picker at the last picked date, or at today the first time. The picked year,
     * month and day go back into the same calendar, so Calendar's zero-based month is kept the
     * same both ways.
     */
    private fun onClickWedding() {
        val bottomSheetFragment = DatePickerBottom.newInstance(
            selectedBirtDateCalendar.get(Calendar.YEAR),
            selectedBirtDateCalendar.get(Calendar.MONTH),
            selectedBirtDateCalendar.get(Calendar.DAY_OF_MONTH),
            null,
            null
        )

        bottomSheetFragment.setListener { year, month, day ->
            selectedBirtDateCalendar.set(Calendar.YEAR, year)
            selectedBirtDateCalendar.set(Calendar.MONTH, month)
            selectedBirtDateCalendar.set(Calendar.DAY_OF_MONTH, day)
            // The field shows the date as formatted by DateUtil.getFormatedDate, which
            // personalInfoRequest later parses back.
            binding.frPersonalEtWeddingAnniversary.setText(
                DateUtil.getFormatedDate(selectedBirtDateCalendar.time)
            )
        }

        showFragment(bottomSheetFragment)
    }

    private fun onClickedCountryCode(editText: TEdittext) {
        // The field is remembered before the picker opens, so the EventPhoneCode handler knows
        // which code field to fill.
        lastSelectedEditText = editText
        showFragment(FRPhoneCode.newInstance())
    }

    @Subscribe
    fun onEvent(event: EventPhoneCode) {
        // The event must carry a country phone item; a null value throws at the !! operator.
        val thyCountryPhone = event.getPhoneCodeItem().thyCountryPhone
        phoneNumberFilter(thyCountryPhone!!)
    }

    @Subscribe
    fun onEventReceived(event: EventPreferencesSelection) {
        // Only personal program and communication type selections are handled here. Each one
        // builds a fresh snapshot of the whole form, applies the selection to it and sends it.
        // Saving a preference therefore also saves every other value currently on the form.
        if (event.getPreferencesType() === PreferencesType.PERSONAL || event.getPreferencesType() === PreferencesType.COMMUNICATION_TYPE) {
            val request = personalInfoRequest
            when (event.getPreferencesType()) {
                PreferencesType.PERSONAL -> updatePersonalPreferences(
                    event.getItems(),
                    request
                )

                PreferencesType.COMMUNICATION_TYPE -> updateCommunicationPreferences(
                    event.getItems(),
                    request
                )

                else -> {}
            }
            sendNewUpdateRequest(request)
        }
    }

    /**
     * Rebuilds the communication list in the request's existing order, setting value true for each
     * entry whose code appears in the selection. For example, existing codes A, B, C with B
     * selected gives B true. The request must already carry a list, which personalInfoRequest
     * copies from the member detail.
     */
    private fun updateCommunicationPreferences(
        list: ArrayList<THYKeyValue>?,
        request: THYPersonalInfo
    ) {
        val communicationPreference = request.getCommunicationPreference()
        val selectedCommunication = ArrayList<THYKeyValueBool>()
        for (i in communicationPreference!!.indices) {
            val keyValueBool = THYKeyValueBool()
            val valueItem = communicationPreference.get(i)
            keyValueBool.setCode(valueItem.getCode())
            keyValueBool.setName(valueItem.getName())
            // A null selection list marks no entry true.
            if (list != null) {
                for (c in list) {
                    if (TextUtils.equals(c.getCode(), valueItem.getCode())) {
                        keyValueBool.setValue(true)
                    }
                }
            }
            selectedCommunication.add(keyValueBool)
        }

        request.setCommunicationPreference(selectedCommunication)
    }

    /**
     * Copies the member's program list into the request. Only the program whose code matches the
     * selected row is replaced, by a deep clone carrying the new detail list. For example, with
     * programs 1 to 4 and row 2 selected, only the second entry changes. The clone leaves the
     * member detail in pageData untouched until the server response replaces it.
     */
    private fun updatePersonalPreferences(list: ArrayList<THYKeyValue>?, request: THYPersonalInfo) {
        val member = viewModel.pageData?.getMemberDetail()
        // A missing program list gives an empty list, so the request then carries no programs.
        val ffpProgramList = member?.getPersonalInfo()?.getFfpProgramList() ?: ArrayList()
        val personalInfoUpdateList = ArrayList<THYProgramDetail?>()

        for (t in ffpProgramList) {
            var detail: THYProgramDetail? = t
            val clone = Utils.deepClone(t)
            if (viewModel.selectedPreferencesItem != null) {
                if (TextUtils.equals(
                        t?.code,
                        viewModel.selectedPreferencesItem?.code
                    )
                ) {
                    clone?.setProgramDetailList(list)
                    detail = clone
                }
            }
            personalInfoUpdateList.add(detail)
        }

        request.setFfpProgramList(personalInfoUpdateList)
    }

    private fun sendNewUpdateRequest(request: THYPersonalInfo) {
        // The request is stored first, because the PIN and one-time password paths later send
        // viewModel.personalInfo. This path does not call validate, unlike onClickUpdate.
        viewModel.personalInfo = request
        //Check between Email and MobilePhone has change

        if(viewModel.oldEmail == null) {
            if (viewModel.oldMobilePhoneCode == null) {
                showMissingInformationWarning()
                return
            } else if (viewModel.oldMobilePhone == null) {
                showMissingInformationWarning()
                return
            }
        }

        // Unchanged email, mobile number and mobile code send the update at once. The comparison
        // uses the same null rules as onClickUpdate.
        if(TextUtils.equals(
                viewModel.oldEmail,
                binding.frPersonalEtMail.text.toString()
            )
            &&
             TextUtils.equals(
                viewModel.oldMobilePhone,
            binding.frPersonalEtMobilePhoneNumber.text.toString()
            )
            &&
             TextUtils.equals(
                viewModel.oldMobilePhoneCode,
            binding.frPersonalEtMobileCountry.text.toString()
            )
        ) {
            sendUpdateRequest(request)
            return
        }

        val isCreateProfileAndUpdateMemberOTPActive =
            THYApp.getInstance().getCreateProfileAndUpdateMemberOtpActive()
                // With the password feature off, changed contact data is sent directly by the last
                // line.
                if (isCreateProfileAndUpdateMemberOTPActive) {
            sendOneTimeAwardPasswordRequest()
            return
        }
        sendUpdateRequest(request)
    }

    /**
     * Writes the picked code into the field that opened the picker, then, for the mobile code
     * field, replaces the mobile number field's filters. A length of 0 means no per-country length, so max_phone_length is
     * used with no prefix.
     */
    private fun phoneNumberFilter(c: THYCountryPhone) {
        // Nothing happens when no field was recorded, so a phone code event that arrives before
        // any field is chosen is ignored.
        if (lastSelectedEditText != null) {
            lastSelectedEditText?.setText(c.phone)
            // Only the mobile code field changes input filters; the landline number keeps its
            // existing filters.
            if (lastSelectedEditText?.id == R.id.frPersonal_etMobileCountry) {
                if (c.length != 0) {
                    // For example, a country entry with length 10 limits the mobile number through
                    // InputFilterPhoneNumber(10, phone).
                    binding.frPersonalEtMobilePhoneNumber.filters =
                        arrayOf<InputFilter>(
                            InputFilterPhoneNumber(
                                c.length,
                                c.phone
                            )
                        )
                } else {
                    binding.frPersonalEtMobilePhoneNumber.filters =
                        arrayOf<InputFilter>(
                            InputFilterPhoneNumber(
                                    resources.getInteger(R.integer.max_phone_length),
                                null
                            )
                        )
                }
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse?) {
        // A missing response, a missing result or no selected row ends handling without opening
        // the sheet.
        if (response == null || response.getResultInfo() == null)
            return
        else if (viewModel.selectedPreferencesItem?.code == null) {
            return
        }

        // The details are cached in the lookup under the selected code, so a later tap on the same
        // row opens the sheet without a new request.
        viewModel.pageData?.
            getLookup()?.setPersonalList(viewModel.selectedPreferencesItem?.code,
            response.getResultInfo()?.getDetailsList())

        val selectionBottom = FRPreferencesSelection
            .newInstance(viewModel.selectedPreferencesItem!!)
        showFragment(FragmentFactory.Builder(selectionBottom)
            .setAnimation(AnimationType.ENTER_FROM_BOTTOM)
            .build()
        )
    }

    private fun getCountryPhoneCode() {
        // The returned codes fill viewModel.countryPhoneCodes, which setPhoneInfo searches.
        enqueue(viewModel.prepareCountryPhoneRequest())
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        // A toast is shown only when there is no error model or it has no description. Errors that
        // carry a description show nothing here.
        if (model == null || TextUtils.isEmpty(model.getStatusDesc())) {
            DialogUtils.showToast(
                context,
                getStrings(R.string.error_something_wrong)
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetCountryPhoneResponse) {
        // A missing country info or list is ignored. Each non-empty response appends to the shared
        // list without clearing it, so repeated responses add entries again.
        if (response.getBookingCountryInfo() == null || response.getBookingCountryInfo()
                ?.getCountryList() == null
        ) return
        if (response.getBookingCountryInfo()
                ?.getCountryList()!!.isNotEmpty()
        ) {
            viewModel.countryPhoneCodes.addAll(response.getBookingCountryInfo()?.getCountryList()!!)
        }
    }

    @Subscribe
    fun onResponse(response: UpdateMemberResponse) {
        // The server result replaces the member detail in pageData and the app's login info, so
        // the dialogs and the next form fill use the saved values.
        viewModel.pageData?.setMemberDetail(response.getResultInfo())
        THYApp.getInstance().setLoginInfo(response.getResultInfo())
        dgOneTimePassword?.dismiss()

        // A null flag counts as false. The toast appears once per update sent through
        // sendUpdateRequest, after which the flag is cleared.
        if (viewModel.isUpdateMemberRequest.getOrFalse()){
            DialogUtils.showToast(
                context,
                Strings.getString(R.string.UpdatedYourPersonalInfo)
            )
            viewModel.isUpdateMemberRequest = false
        }

        // In the TURN_BACK flow a successful save finishes the activity. Otherwise setPageInfo
        // refills the form and records new old email and mobile values, so the next save compares
        // against what was just stored.
        if (viewModel.pageData?.getMissingConfirmationFlow() == MissingConfirmationFlow.TURN_BACK) {
            viewModel.pageData?.setMissingConfirmationFlow(null)
            requireActivity().finish()
        } else {
            setPageInfo()
        }
    }

    @Subscribe
    fun onResponse(response: GetStateListResponse?) {
        // A missing response or result leaves the state list unchanged; otherwise the state
        // spinner shows the returned states.
        if (response == null || response.getResultInfo() == null)
            return

        binding.frPersonalCvsState.refreshViewContent(response.getResultInfo().getStateList())
    }

    @Subscribe
    fun onResponse(response: GetCityListResponse?) {
        // A missing response or result leaves the city list unchanged; otherwise the city spinner
        // shows the returned address cities.
        if (response == null || response.getResultInfo() == null)
            return

        binding.frPersonalCvsCity.refreshViewContent(response.getResultInfo().getAddressCityList())
    }

    @Subscribe
    fun onResponse(response: GetDistrictListResponse?) {
        // A missing response or result leaves the area list unchanged; otherwise the area spinner
        // shows the returned districts.
        if (response == null || response.resultInfo == null)
            return
        binding.frPersonalCvsArea.refreshViewContent(response.resultInfo?.districtList)
    }

    /**
     * Fills the citizenship spinner from the multi-language country list, the language spinner
     * from the language list and the address country spinner from the country list. Each spinner
     * is filled only when its list is present and the lookup exists.
     */
    private fun setLookup() {
        if (viewModel.pageData?.getLookup() != null) {
            if (viewModel.pageData?.getLookup()?.getCountryMultiLangList() != null) {
                binding.frPersonalCvsCitizen.refreshViewContent(viewModel.pageData?.getLookup()?.getCountryMultiLangList())
            }
            if (viewModel.pageData?.getLookup()?.getLanguageList() != null) {
                binding.frPersonalCvsLanguage.refreshViewContent(viewModel.pageData?.getLookup()?.getLanguageList())
            }
            if (viewModel.pageData?.getLookup()?.getCountryList() != null) {
                binding.frPersonalCvsCountry.refreshViewContent(viewModel.pageData?.getLookup()?.getCountryList())
            }
        }
    }

    /**
     * Finds the phone code entry whose phone equals the field text, ignoring case, and copies its
     * phone, code and length into a new item. The last match wins. If the code list has not
     * arrived yet, nothing is copied. The item then goes through phoneNumberFilter, which writes
     * its phone back into the field and sets the mobile filter.
     */
    private fun setPhoneInfo(editText: TEdittext) {
        lastSelectedEditText = editText
        val phoneItem = THYCountryPhone()
        if (!viewModel.countryPhoneCodes.isEmpty()) {
            for (c in viewModel.countryPhoneCodes) {
                if (c.phone.equals(
                        lastSelectedEditText?.text.toString(),
                        ignoreCase = true
                    )
                ) {
                    phoneItem.setPhone(c.phone)
                    phoneItem.setCode(c.code)
                    phoneItem.setLength(c.length)
                    phoneItem.setPlaceholder(phoneItem.placeholder)

                }
            }
        }
        phoneNumberFilter(phoneItem)
    }

    /**
     * Fills the form from the stored member detail and does nothing when there is no detail or
     * personal info. It runs from onViewCreated and after each update response. It also
     * re-registers the listeners, records the old email and mobile values, and posts the email
     * confirmation check on the first run only.
     */
    private fun setPageInfo() {
        if (viewModel.pageData?.getMemberDetail() != null) {
            if (viewModel.pageData?.getMemberDetail()?.getPersonalInfo() != null) {
                val personalInfo = viewModel.pageData?.getMemberDetail()?.getPersonalInfo()

                binding.frPersonalCvsCitizen.setItemSelectListener(object : CVSpinner.ItemSelectListener() {

                    override fun onItemClicked() {
                        binding.frPersonalCvsCitizen.showList()
                    }

                    // Ignores items with no code or name. Code "TR" shows the identity number
                    // field; any other code clears and hides it, so a number typed earlier is not
                    // kept.
                    override fun onItemSelected(selectedItem: THYKeyValue?) {
                        if (selectedItem?.getCode() == null || selectedItem.name == null)
                            return

                        if(selectedItem.getCode() == "TR") {
                            binding.frPersonalEtTckn.visibility = VISIBLE
                        } else {
                            binding.frPersonalEtTckn.setText("")
                            binding.frPersonalEtTckn.visibility = GONE
                        }
                    }

                    override fun isPerformClickEnable(): Boolean {
                        return false
                    }
                })
                binding.frPersonalCvsCitizen.setSelectedItem(personalInfo?.nationality)
                // The stored nationality decides the identity field's first state directly: for
                // "TR" it shows the stored number.
                if (personalInfo?.nationality?.code != null && personalInfo.nationality?.name != null && personalInfo.nationality!!.code == "TR") {
                    binding.frPersonalEtTckn.setText(personalInfo.getIdentityCardNo())
                    binding.frPersonalEtTckn.visibility = VISIBLE
                }

                // These old values are what onClickUpdate and sendNewUpdateRequest compare the
                // form against. A null stored value stays null through the safe calls, which
                // triggers the missing-information check.
                viewModel.oldEmail = Utils.deepClone(personalInfo?.email)?.toString()
                viewModel.oldMobilePhone = Utils.deepClone(personalInfo?.mobilePhone)?.toString()
                viewModel.oldMobilePhoneCode = Utils.deepClone(personalInfo?.mobilePhoneCountryCode)?.toString()
                binding.frPersonalEtMemberShip.setText(personalInfo?.ffid)
                binding.frPersonalEtAddress.setText(personalInfo?.address)
                binding.frPersonalEtMail.setText(personalInfo?.email)
                binding.frPersonalEtPhoneNumber.setText(personalInfo?.phone)
                binding.frPersonalEtPhoneCountry.setText(personalInfo?.phoneCountryCode)
                // Each code field is matched against the phone code list right after it is set.
                // Because the mobile field is handled last, the mobile number's length filter
                // follows the member's mobile code.
                setPhoneInfo(binding.frPersonalEtPhoneCountry)
                binding.frPersonalEtMobilePhoneNumber.setText(personalInfo?.mobilePhone)
                binding.frPersonalEtMobileCountry.setText(personalInfo?.mobilePhoneCountryCode)
                setPhoneInfo(binding.frPersonalEtMobileCountry)
                binding.frPersonalEtPostCode.setText(personalInfo?.zipCode)
                // A null married value counts as single.
                binding.frApisCvcMartialStatus.setSelectedCheckBox(MartialType.getMarried(personalInfo?.isMarried ?: false))
                if (personalInfo?.weddingAnniversary != null) {
                    binding.frPersonalEtWeddingAnniversary.setText(
                        DateUtil.getFormatedDate(personalInfo.weddingAnniversary)
                    )
                }
                // The language code is upper-cased in place on the stored member detail before it
                // is selected, so the stored object itself changes.
                if (personalInfo?.language != null && !TextUtils.isEmpty(personalInfo.language?.code)) {
                    personalInfo.language!!.code =
                        personalInfo.language!!.code.uppercase(Locale.getDefault())
                }
                binding.frPersonalCvsLanguage.setSelectedItem(personalInfo?.language)

                // The stored country, state, city and area are selected before setCountrySpinner
                // attaches the listeners for those spinners.
                binding.frPersonalCvsCountry.setSelectedItem(personalInfo?.country)
                binding.frPersonalCvsState.setSelectedItem(personalInfo?.state)
                binding.frPersonalCvsCity.setSelectedItem(personalInfo?.city)
                binding.frPersonalCvsArea.setSelectedItem(personalInfo?.area)
                // Checking the terms box hides its error. Unchecking does not show the error
                // again; only validate does.
                binding.frPersonalCbTerms.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.frPersonalLlTermsError.visibility = GONE
                    }
                }
                setCountrySpinner()
                binding.frApisCvcMartialStatus.setOnCheckBoxListener(object :
                    CVCheckBoxControl.OnCheckBoxSelectedListener() {
                    override fun onSelectedCheckBoxName(selectedCheckBox: Int) {
                        super.onSelectedCheckBoxName(selectedCheckBox)
                        // A null int type for MARRIED counts as not married, so the block is
                        // hidden.
                        if (MartialType.MARRIED.getIntType() == null || selectedCheckBox != MartialType.MARRIED.getIntType()) {
                            binding.frPersonalClWeddingAnniversary.visibility = GONE
                        } else {
                            binding.frPersonalClWeddingAnniversary.visibility = VISIBLE
                        }
                    }
                })

                if (personalInfo?.ffpProgramList != null) {
                    // The program rows are rebuilt from the stored list each time the form is
                    // filled.
                    setAdapter(personalInfo.ffpProgramList ?: ArrayList())
                }

                if (personalInfo?.communicationPreference != null) {
                    var title = ""
                    var i = 0
                    for (keyValueBool in personalInfo.communicationPreference!!) {
                        if (keyValueBool != null && keyValueBool.isValue && keyValueBool.name != null) {
                            title += keyValueBool.name
                            if (i < personalInfo.communicationPreference!!.size - 1) {
                                title += ", "
                            }
                            i++
                        }
                    }
                }
                // firstSet makes the email confirmation check fire only once per view model, even
                // though setPageInfo runs again after every update.
                if (!viewModel.firstSet) {
                    viewModel.firstSet = true
                    BusProvider.post(EventEmailConfirmationControl())
                }
            }
        }
    }

    @Subscribe
    fun controlEmailConfirmation(event: EventEmailConfirmationControl?) {
        // The dialog shows only when confirmation is needed, the arguments are not a student
        // validation, and the shown count is below the limit. Each showing adds one to the count.
        // For example, with limit 2 it can appear twice, after which the count equals the limit
        // and it stops.
        if (THYApp.getInstance().isEmailConfirmationNeeded() && !MilesAndSmilesUtil.isStudentValidate(arguments) && THYApp.getInstance().getEmailConfirmationDialogLimit() > THYApp.getInstance().getEmailConfirmationDialogCounter()) {
            THYApp.getInstance().increaseEmailConfirmationDialogCounter()
            DialogUtils.showMessageDialogWithResource(
                requireContext(),
                getStrings(R.string.EmailConfirmPopupTitle),
                getStrings(
                    StringsUtil.getEMailConfirmationString(THYApp.getInstance().getEmailConfirmationStatus()),
                    viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getEmail(),
                    viewModel.pageData?.getMemberDetail()?.getPersonalInfo()?.getFfid()
                ),
                getStrings(R.string.EmailConfirmPopupSendMail),
                getStrings(R.string.GiveUp),
                object : DGBase.OnDialogListener() {
                    override fun onNegativeClicked() {
                        // Choosing to give up only reveals the verification banner, so the user
                        // can still request the mail from the form later.
                        binding.frPersonalRlMailVerification.visible()
                    }

                    override fun onPositiveClicked() {
                        // This request does not set mailConfirmationSendWithText, unlike the
                        // banner path.
                        enqueue(EmailConfirmationRequest())
                    }
                }
            )
        }
    }

    /**
     * Checks every field without returning early, so all errors show at once, and returns true
     * only when none failed. Fields are checked in a fixed order, and that order decides which
     * field the form scrolls to. The terms error scrolls to the bottom separately.
     */
    fun validate(): Boolean {
        var isError = false
        currentViewToScroll = null
        binding.frPersonalTilPhoneCountry.isErrorEnabled = false
        binding.frPersonalTilPhoneCountry.error = null
        binding.frPersonalTilPhoneNumber.isErrorEnabled = false
        binding.frPersonalTilPhoneNumber.error = null

        //citizen
        if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>() == null) {
            binding.frPersonalTvCitizenError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsCitizen)
            isError = true
        } else {
            binding.frPersonalTvCitizenError.visibility = GONE
        }


        if (!binding.frPersonalCbTerms.isChecked) {
            binding.frPersonalLlTermsError.visible()
            isError = true

            // The terms error scrolls to the bottom in a posted call. Any field error then also
            // posts its own scroll at the end of validate.
            binding.frPersonalNsvRoot.post {
                binding.frPersonalNsvRoot.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            binding.frPersonalLlTermsError.gone()
        }

        if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>()  != null) {
            if (binding.frPersonalCvsCitizen.getSelectedItem<THYKeyValue>().getCode() == "TR") {
                val tcNo = binding.frPersonalEtTckn.text.toString()
                // For code "TR" an empty number or one rejected by Utils.isValidTcNo fails. For
                // other codes the identity field is not checked.
                if (TextUtils.isEmpty(tcNo) || !Utils.isValidTcNo(tcNo)) {
                    binding.frPersonalTilTckn.isErrorEnabled = true
                    binding.frPersonalTilTckn.error =
                        getStrings(R.string.FormTcNumberValidateErrorText)
                    declareViewToScroll(binding.frPersonalTilTckn)
                    isError = true
                } else {
                    binding.frPersonalTilTckn.isErrorEnabled = false
                }
            }
        }

        //Language
        if (binding.frPersonalCvsLanguage.getSelectedItem<THYKeyValue>() == null) {
            binding.frPersonalTvLanguageError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsLanguage)
            isError = true
        } else {
            binding.frPersonalTvLanguageError.visibility = GONE
        }

        //address
        if (binding.frPersonalEtAddress.getText().toString().length == 0) {
            // An empty address gets FormAddressErrorText. One to seven characters get
            // FormAddressMustErrorText, so a six-character address fails the second check. Eight
            // or more pass.
            binding.frPersonalTilAddress.isErrorEnabled = true
            binding.frPersonalTilAddress.error = getStrings(R.string.FormAddressErrorText)
            declareViewToScroll(binding.frPersonalTilAddress)
            isError = true
        } else if (binding.frPersonalEtAddress.getText().toString().length < 8) {
            binding.frPersonalTilAddress.isErrorEnabled = true
            binding.frPersonalTilAddress.error = getStrings(R.string.FormAddressMustErrorText)
            declareViewToScroll(binding.frPersonalTilAddress)
            isError = true
        } else {
            binding.frPersonalTilAddress.isErrorEnabled = false
            binding.frPersonalTilAddress.error = null
        }

        //Country
        if (binding.frPersonalCvsCountry.getSelectedItem<THYKeyValue>() == null) {
            binding.frPersonalTvCountryError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsCountry)
            isError = true
        } else {
            binding.frPersonalTvCountryError.visibility = GONE
        }

        //State
        if (binding.frPersonalCvsState.getVisibility() == VISIBLE &&
            binding.frPersonalCvsState.getSelectedItem<THYKeyValue>() == null
        ) {
            // The state is required only while its spinner is visible, which setCountrySpinner
            // sets for the two countries that use states.
            binding.frPersonalTvStateError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsState)
            isError = true
        } else {
            binding.frPersonalTvStateError.visibility = GONE
        }

        //city
        if (binding.frPersonalCvsCity.getSelectedItem<THYKeyValue>() == null) {
            binding.frPersonalTvCityError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsCity)
            isError = true
        } else {
            binding.frPersonalTvCityError.visibility = GONE
        }

        //Area
        if (binding.frPersonalCvsArea.getSelectedItem<THYKeyValue>() == null) {
            binding.frPersonalTvAreaError.visibility = VISIBLE
            declareViewToScroll(binding.frPersonalCvsArea)
            isError = true
        } else {
            binding.frPersonalTvAreaError.visibility = GONE
        }
        // Phone control: a phone number needs a country code
        binding.frPersonalTilPhoneCountry.isErrorEnabled = false
        binding.frPersonalTilPhoneCountry.error = null
        binding.frPersonalTilPhoneNumber.isErrorEnabled = false
        binding.frPersonalTilPhoneNumber.error = null

        // Plus signs are removed before the emptiness check. For example, a code field of "+" with
        // number "123" is an error, while an empty number never errors. This error does not set a
        // scroll target.
        if (binding.frPersonalEtPhoneCountry.getText().toString().replace("+", "")
                .isEmpty() && (binding.frPersonalEtPhoneNumber.getText()
                .toString().length > 0)
        ) {
            binding.frPersonalTilPhoneCountry.isErrorEnabled = true
            binding.frPersonalTilPhoneCountry.error = Strings.getString(R.string.PhoneCheckMessage)
            isError = true
        }
        //End of control


        binding.frPersonalTilMobileCountry.isErrorEnabled = false
        binding.frPersonalTilMobileCountry.error = null
        binding.frPersonalTilMobilePhoneNumber.isErrorEnabled = false
        binding.frPersonalTilMobilePhoneNumber.error = null

        // phone
        if (!InputViewUtil.validatePhoneNumberWithCountryCode(
                binding.frPersonalEtMobileCountry.getText().toString().replace(
                    "+", ""
                ),
                binding.frPersonalTilMobileCountry,
                binding.frPersonalEtMobilePhoneNumber,
                binding.frPersonalTilMobilePhoneNumber,
                null,
                false,
                ErrorDisplayType.ErrorWithToast
            )
        ) {
            // The mobile number is validated together with its code, with plus signs removed, by
            // InputViewUtil using the ErrorWithToast display type.
            declareViewToScroll(binding.frPersonalClMobilePhoneNumber)
            isError = true
        }
        //mail
        if (binding.frPersonalEtMail.getText().toString().length == 0) {
            // An empty mail and a mail rejected by Utils.isValidEmail show the same
            // AddPassengerAlert4 message.
            binding.frPersonalTilMail.isErrorEnabled = true
            binding.frPersonalTilMail.error = getStrings(R.string.AddPassengerAlert4)
            declareViewToScroll(binding.frPersonalTilMail)
            isError = true
        } else if (!Utils.isValidEmail(binding.frPersonalEtMail.getText().toString())) {
            binding.frPersonalTilMail.isErrorEnabled = true
            binding.frPersonalTilMail.error = getStrings(R.string.AddPassengerAlert4)
            declareViewToScroll(binding.frPersonalTilMail)
            isError = true
        } else {
            binding.frPersonalTilMail.isErrorEnabled = false
            binding.frPersonalTilMail.error = null
        }
        // An index of -1 means neither marital option is selected.
        if (binding.frApisCvcMartialStatus.getSelectedCheckBox() == -1) {
            binding.frPersonalTvMartialStatusError.visibility = VISIBLE
            declareViewToScroll(binding.frApisCvcMartialStatus)
            isError = true
        } else {
            binding.frPersonalTvMartialStatusError.visibility = GONE
        }

        if (isError && currentViewToScroll != null) {
            // The scroll runs in a call posted to the target view, using UIUtil.FormErrorRunnable
            // with the scroll root, the target view and the context.
            currentViewToScroll?.post(
                UIUtil.FormErrorRunnable(binding.frPersonalNsvRoot,
                    currentViewToScroll!!, requireContext()
                )
            )
        }

        return !isError
    }

    private fun showMissingInformationWarning() {
        // Explains that stored personal details are missing; it is shown by both update paths when
        // the old email and mobile values are absent.
        DGWarning(context).apply {
            setTitle(R.string.Information)
            setContentText(
                Strings.getString(R.string.MissingPersonelInformation))
            setPositiveButtonText(
                Strings.getString(R.string.Ok))
            show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 matches the startActivityForResult call in the receiver listener. Only
        // an OK result with data passes the SMS text on, and a missing text becomes an empty
        // string.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val credential = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            dgOneTimePassword?.smsMessagePassTo?.onSuccess(credential ?: "")
        }
    }

    private fun startSmsUserConsent() {
        // The string is passed as the sender phone number argument of the user-consent API. Both
        // result listeners are empty, so a failure to start is not reported.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent("EXAMPLE AIR")
            .addOnSuccessListener { }.addOnFailureListener { }
    }

    /**
     * Registered on the activity, accepting only senders holding SmsRetriever.SEND_PERMISSION. From
     * API 33 it is marked exported, and the lint suppression covers the older branch without a flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        // A new receiver is created on each registration, and the field keeps it so onStop
        // unregisters that same instance.
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                // The consent intent delivered by the receiver is launched for a result with code
                // 200, which onActivityResult handles.
                startActivityForResult(intent, 200)
            }

            override fun onFailure() {}
        })

        val intentFilter = IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(
                smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED
            )
        else
            activity?.registerReceiver(
                smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null
            )
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart pairs with unregistration in onStop, so one receiver is
        // registered while the fragment is started.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // The receiver registered in the matching onStart is removed from the hosting activity.
        requireActivity().unregisterReceiver(smsBroadcastReceiver)
    }

    override fun getLayoutId() = R.layout.fr_profile_personal

    override fun isBindingEnable() = true

    companion object {

        /**
         * Stores previousPage under "bundleTagPreviousPage", the key that readBundleData reads
         * when no saved state is restored.
         */
        fun newInstance(previousPage: String?) = FrPersonal().apply {
             val bundle = Bundle()
             bundle.putString(
                 "bundleTagPreviousPage",
                 previousPage
             )
            arguments = bundle
        }

        /**
         * Passes no arguments, so previousPage keeps the view model's value unless a saved state
         * supplies one.
         */
        fun newInstance() = FrPersonal()

    }
}
