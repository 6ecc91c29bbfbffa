/*
 * Runs a bottom-sheet flow for recovering an account by one of four identifiers: email, MS number
 * plus birth date, TC number plus birth date, or phone plus birth date. The spinner choice swaps
 * which input box is visible, sets viewModel.selectedType and sets the Continue label. Text
 * watchers and LiveData observers on the view model then recolor borders and enable or disable
 * Continue. Pressing Continue either enqueues a validate request or a reset-with-email request.
 * The @Subscribe handlers take the matching response and error types: a successful validate locks
 * the entered fields and offers masked phone or email choices, and errors reveal the just-MS box
 * or a multiple-error panel. All flow state lives in a view model scoped to fragmentRef, not to
 * this dialog.
 */
package com.weltatix.mobile.ui.login

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsForgotPasswordBinding
import com.weltatix.mobile.databinding.CvSpinnerBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.ResetWithEmailResponse
import com.weltatix.mobile.network.responses.ValidateResetPasswordResponse
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.util.model.RoundedBorderStatesType
import com.weltatix.mobile.ui.login.viewmodel.BSForgotPasswordViewModel
import com.weltatix.mobile.ui.login.viewmodel.ForgotAccountInfoType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.PhoneTextWatcher
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.hideKeyboard
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.TButton
import com.weltatix.mobile.widget.TEdittext
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom
import java.util.Calendar

/**
 * fragmentRef supplies the context, the ViewModelProvider scope and the baseActivity that shows
 * the date picker and phone-code fragments.
 */
class BSForgotPassword(private val fragmentRef: BaseFragment) :
    BSCommonBase(fragmentRef) {

    companion object {
        /**
         * Fraction of the screen height given to the sheet's content box in
         * setHeightForBottomSheet. It is a companion var, so a change applies to every instance.
         */
        var deviceHeightPercentage = 0.9f
        /**
         * Corner radius for the border shapes the observers and state helpers build. Like
         * deviceHeightPercentage it is shared by all instances.
         */
        var cornerRadius = 16f
    }

    /**
     * Inflated at construction from the fragment's context, so that init can set the content view
     * before onCreate runs.
     */
    private var binding = BsForgotPasswordBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
    /**
     * Nullable, and every use is a safe call. Only disableEditTextViews reads it, to recolor its
     * selected-text, arrow and arrow-background views.
     */
    private var spinnerBinding: CvSpinnerBinding? = CvSpinnerBinding.inflate(LayoutInflater.from(context))
    /**
     * Returned by isPerformClickEnable to the contact spinner. disableEditTextViews sets it false
     * after a successful validate or an embedded error, and nothing in this class sets it back to
     * true.
     */
    private var spinnerActive = true
    /**
     * Lazy, so the provider is first asked in onCreate. Because the owner is fragmentRef, the
     * instance and its fields outlive a dismissed sheet and are reused by the next sheet created
     * on the same fragment.
     */
    internal val viewModel by lazy {
        ViewModelProvider(fragmentRef)[BSForgotPasswordViewModel::class.java]
    }

    init {
        // The content view is set in init so the binding's views are attached before onCreate
        // wires them.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            bsForgotPasswordTvTopDesc.text =
                Strings.getString(R.string.ForgotPasswordTopDesc)

            // The view model can outlive an earlier sheet, so it may still hold a PhoneTextWatcher
            // bound to that sheet's phone field. Without this reset, setPhoneMask would reuse that
            // watcher and never attach one to this sheet's field.
            viewModel.textWatcher = null
            setListenersAndWatchers()
            setSpinnerView()
            setOnFocusChangeListeners()
            setHeightForBottomSheet()
            initObserversForValidation()
        }
    }

    /**
     * Each observer builds a fresh GradientDrawable on every emission. As a result, setting a
     * stroke never changes a shape that another view is already using as its background.
     */
    private fun initObserversForValidation() {
        viewModel.isEmailValid.observe(this){ isValid ->
            val shape = GradientDrawable().apply {
                cornerRadius = BSForgotPassword.cornerRadius
            }

            // An invalid email always disables Continue, but it turns the border red only when the
            // field has text. A valid email shows the warning label with a blue border and enables
            // Continue, because the email path needs no birth date.
            if (!isValid) {
                showEmailErrorState(shape)
                setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
            } else {
                showEmailWarningState(shape)
                setContinueButtonState(continueButtonEnable = true, continueButtonClickable = true)
            }
        }

        // A valid TC number enables Continue only when the TC birth field already has text.
        // Otherwise the button keeps its current state until the date picker or another path
        // updates it.
        viewModel.isTurkishIDValid.observe(this) { isValid ->
            val shape = GradientDrawable().apply {
                cornerRadius = BSForgotPassword.cornerRadius
            }
            if (!isValid) {
                showTurkishIDErrorState(shape)
                setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
            } else {
                showTurkishIDWarningState(shape)
                if (binding.bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth.text?.isNotEmpty().getOrFalse())
                    setContinueButtonState(continueButtonEnable = true, continueButtonClickable = true)
            }
        }

        // When isMaskUsed is true, the mask is reapplied only while the field's raw text is
        // exactly 10 characters long. When it is false, for example right after onEvent, the mask
        // is applied with the current code field text every time.
        viewModel.isPhoneValid.observe(this) { isValid ->
            val shape = GradientDrawable().apply {
                cornerRadius = BSForgotPassword.cornerRadius
            }

            if (!isValid) {
                showPhoneErrorState(shape)
                setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
            } else {
                if (viewModel.isMaskUsed) {
                    if (binding.bsForgotPasswordEtPhone.text?.length == 10)
                        setPhoneMask(binding.bsForgotPasswordEtPhoneCode.text.toString())
                } else
                    setPhoneMask(binding.bsForgotPasswordEtPhoneCode.text.toString())
                showPhoneWarningState(shape)
                // Continue is enabled only when the phone box's own birth field has text.
                if (binding.bsForgotPasswordLlBirthPhone.birthBoxLayoutEtBirth.text?.isNotEmpty().getOrFalse())
                    setContinueButtonState(continueButtonEnable = true, continueButtonClickable = true)
            }
        }

        viewModel.isMsNumberValid.observe(this) { isValid ->
            val shape = GradientDrawable().apply {
                cornerRadius = BSForgotPassword.cornerRadius
            }

            // Continue needs both a valid MS number and a non-empty birth date in the field.
            val shouldBeEnabled = isValid && binding.bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.text?.isNotEmpty().getOrFalse()
            if (!isValid)
                showMsNumberErrorState(shape, true)
            else
                showMsNumberErrorState(shape, false)
            setContinueButtonState(continueButtonEnable = shouldBeEnabled, continueButtonClickable = shouldBeEnabled)
        }
    }


    /**
     * Starts from a gray stroke. With true and non-empty MS text, it shows the error label and a
     * red stroke. With true and empty text, it keeps the gray stroke and leaves the label as it
     * was. With false, it hides the label and uses a blue stroke. The border is set on the
     * bsForgotPasswordLlTK2 container, not on the EditText.
     */
    internal fun showMsNumberErrorState( shape: GradientDrawable,shownotCorrectTkNumberText :Boolean) {
        shape.setStroke(2, R.color.gray_edge_engine.asColor(context))
        when (shownotCorrectTkNumberText) {
            true -> {
                // show text view and red border
                if (binding.bsForgotPasswordEtMS.text.toString().isNotEmpty()) {
                    binding.bsForgotPasswordTvJustMsSelectError.visible()
                    shape.setStroke(2, R.color.red_soft_dark.asColor(context))
                }
            }

            else -> {
                binding.bsForgotPasswordTvJustMsSelectError.gone()
                shape.setStroke(2, R.color.blue_button_text.asColor(context))
            }
        }
        binding.bsForgotPasswordLlTK2.background = shape
    }

    /**
     * Does nothing on an empty field, so clearing the email does not flag it red. The previous
     * border and labels stay as they were.
     */
    private fun showEmailErrorState(shape: GradientDrawable) {
        if (binding.bsForgotPasswordEtEmail.text.toString().isNotEmpty()) {
            binding.bsForgotPasswordTvEmailSelectError.visible()
            binding.bsForgotPasswordTvEmailSelectWarning.gone()
            shape.setStroke(2, R.color.red_soft_dark.asColor(context))
            binding.bsForgotPasswordEtEmail.background = shape
        }
    }

    private fun showEmailWarningState(shape: GradientDrawable) {
        binding.bsForgotPasswordTvEmailSelectError.gone()
        binding.bsForgotPasswordTvEmailSelectWarning.visible()
        shape.setStroke(2, R.color.blue_button_text.asColor(context))
        binding.bsForgotPasswordEtEmail.background = shape
    }

    /**
     * Like the email case, an empty TC field keeps its previous border and leaves the error label
     * as it was.
     */
    private fun showTurkishIDErrorState(shape: GradientDrawable) {
        if (binding.bsForgotPasswordEtTckn.text.toString().isNotEmpty()) {
            binding.bsForgotPasswordTvTcknSelectError.visible()
            shape.setStroke(2, R.color.red_soft_dark.asColor(context))
            binding.bsForgotPasswordEtTckn.background = shape
        }
    }

    private fun showTurkishIDWarningState(shape: GradientDrawable) {
        binding.bsForgotPasswordTvTcknSelectError.gone()
        shape.setStroke(2, R.color.blue_button_text.asColor(context))
        binding.bsForgotPasswordEtTckn.background = shape
    }

    /**
     * An empty phone field keeps its previous border, and the error label is left untouched.
     */
    private fun showPhoneErrorState(shape: GradientDrawable) {
        if (binding.bsForgotPasswordEtPhone.text.toString().isNotEmpty()) {
            binding.bsForgotPasswordPhoneErrorMessage.visible()
            shape.setStroke(2, R.color.red_soft_dark.asColor(context))
            binding.bsForgotPasswordEtPhone.background = shape
        }
    }

    private fun showPhoneWarningState(shape: GradientDrawable) {
        binding.bsForgotPasswordPhoneErrorMessage.gone()
        shape.setStroke(2, R.color.blue_button_text.asColor(context))
        binding.bsForgotPasswordEtPhone.background = shape
    }

    /**
     * The four localized labels built here are the same strings that the spinner listener later
     * compares by name. Changing one text changes which view a selection opens.
     */
    private fun setSpinnerView() {
        viewModel.apply {
            val email = Strings.getString(R.string.Email)
            val flyerNo = Strings.getString(R.string.ForgotPasswordMsMembershipNumber)
            val tcNo = Strings.getString(R.string.ForgotPasswordTCNumberText)
            val phoneNo = Strings.getString(R.string.ForgotPasswordPhoneNumberText)

            setContactList(email, flyerNo, tcNo, phoneNo)
        }
        binding.bsForgotPasswordCvSelectContact.apply {
            disableEmptyItem()
            refreshViewContent(viewModel.contactList)

            // Preselects whichever entry setContactList gave the code "0". If there is none, find
            // returns null and null is passed on.
            setSelectedItem(viewModel.contactList.find { contact -> contact.code == "0" })
        }
    }

    private fun clearEditText(edittext: TEdittext) {
        edittext.setText("")
    }

    /**
     * The focus flag is ignored, so the keyboard is hidden both when these fields gain focus and
     * when they lose it.
     */
    private fun setOnFocusChangeListeners() {
        binding.bsForgotPasswordEtMS.setOnFocusChangeListener { _, _ -> binding.bsForgotPasswordEtMS.hideKeyboard() }
        binding.bsForgotPasswordEtEmail.setOnFocusChangeListener { _, _ -> binding.bsForgotPasswordEtEmail.hideKeyboard() }
        binding.bsForgotPasswordEtJustMS.setOnFocusChangeListener { _, _ ->
            binding.bsForgotPasswordEtJustMS.hideKeyboard()
        }
    }

    private fun setListenersAndWatchers() {
        binding.apply {
            bsForgotPasswordEtPhoneCode.setOnClickListener {
                onClickedCountryCode()
            }

            // Lets links inside the multiple-error text respond to taps.
            bsForgotPasswordTvMultipleError.movementMethod = LinkMovementMethod.getInstance()
            bsForgotPasswordBtnCancel.setOnClickListener {
                dismiss()
            }
            // Both contact-selection panels start hidden. The validate response reveals the main
            // panel, and updatePhoneAndEmailUI reveals the TC panel for the TC type.
            bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordClContactSelection.gone()
            bsForgotPasswordClContactSelection.bsForgotPasswordClContactSelection.gone()
            bsForgotPasswordIvDeleteEmail.setOnClickListener {
                // setText("") runs the email watcher just as typing would, so validation state
                // follows the cleared field.
                bsForgotPasswordEtEmail.setText("")
            }
            bsForgotPasswordIvDeleteTckn.setOnClickListener {
                bsForgotPasswordEtTckn.setText("")
            }
            // Each birth box's delete button clears the date and disables Continue. Every path
            // that uses a birth box needs the date before it can go on.
            bsForgotPasswordLlBirth.apply {
                birthBoxLayoutIvDeleteBirth.setOnClickListener {
                    clearEditText(birthBoxLayoutEtBirth)
                    setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
                }
            }
            bsForgotPasswordLlBirthTckn.apply {
                birthBoxLayoutIvDeleteBirth.setOnClickListener {
                    clearEditText(birthBoxLayoutEtBirth)
                    setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
                }
            }
            bsForgotPasswordLlBirthPhone.apply {
                birthBoxLayoutIvDeleteBirth.setOnClickListener {
                    clearEditText(birthBoxLayoutEtBirth)
                    setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
                }
            }
            // Clearing through setText runs the MS watcher added in afterTextChangedConfiguration.
            bsForgotPasswordIvDeleteMs.setOnClickListener {
                clearEditText(bsForgotPasswordEtMS)
            }
            bsForgotPasswordIvDeleteJustMs.setOnClickListener {
                clearEditText(bsForgotPasswordEtJustMS)
            }

            afterTextChangedConfiguration()
            setSpinnerSelectionListener()
            setCalendarViewListeners()
            setContinueButtonListener()
            setRadioButtonChangeListeners()
        }
    }

    /**
     * Adds the per-field watchers. Email, MS, TC and just-MS each get a dedicated watcher class
     * constructed with the binding and this sheet. The phone field and the phone birth field get
     * inline watchers.
     */
    private fun afterTextChangedConfiguration() {
        binding.apply {

            bsForgotPasswordEtEmail.addTextChangedListener(
                BSForgotPasswordEmailWatcher(
                    this, this@BSForgotPassword
                )
            )

            bsForgotPasswordEtPhone.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        with(bsForgotPasswordEtPhone) {
                            // Validate once the number reaches its full length
                            if (viewModel.replacePhoneData(text.toString()).length == 10 && viewModel.isPhoneCheckAction) {
                                viewModel.isPhoneCheckAction = false
                                mobilePhoneCheck()
                            } else {
                                viewModel.isPhoneCheckAction = true
                                setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }
                })

            bsForgotPasswordEtMS.addTextChangedListener(
                BSForgotPasswordMsWatcher(
                    this,
                    this@BSForgotPassword
                )
            )
            bsForgotPasswordEtTckn.addTextChangedListener(
                BSForgotPasswordTcknWatcher(
                    this,
                    this@BSForgotPassword
                )
            )
            bsForgotPasswordEtJustMS.addTextChangedListener(
                BSForgotPasswordJustMsWatcher(
                    this,
                    this@BSForgotPassword
                )
            )
            bsForgotPasswordLlBirthPhone.apply {
                // A date change re-runs mobilePhoneCheck. That call also posts to isPhoneValid, so
                // the phone observer runs before Continue is enabled here.
                birthBoxLayoutEtBirth.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.isPhoneValid.value = mobilePhoneCheck()
                        setContinueButtonState(continueButtonEnable = true, continueButtonClickable = true)
                    }
                })
            }
        }
    }

    /**
     * Chooses the view by comparing the item's display name, case-sensitively, with the localized
     * labels. A null item or any name other than the three listed falls through to the MS view.
     * Every selection also hides the multiple-error panel.
     */
    private fun setSpinnerSelectionListener() {
        binding.apply {
            bsForgotPasswordCvSelectContact.setItemSelectListener(object :
                CVSpinner.ItemSelectListener() {
                override fun onItemSelected(value: THYKeyValue?) {
                    binding.bsForgotPasswordClMultipleError.gone()
                    when {
                        value?.name.equals(
                            Strings.getString(R.string.Email), ignoreCase = false
                        ) -> {
                            setEmailSelectedView()
                        }

                        value?.name.equals(
                            Strings.getString(R.string.ForgotPasswordTCNumberText),
                            ignoreCase = false
                        ) -> {
                            setTCKNSelectedView()
                        }

                        value?.name.equals(
                            Strings.getString(R.string.ForgotPasswordPhoneNumberText),
                            ignoreCase = false
                        ) -> {
                            setPhoneSelectedView()
                        }

                        else -> {
                            // FLYER LABEL
                            setMsSelectedView()
                        }
                    }
                }

                // Once disableEditTextViews clears spinnerActive, the spinner no longer reacts to
                // clicks, so the identifier type stays fixed after validation.
                override fun isPerformClickEnable(): Boolean = spinnerActive
            })
        }
    }


    private fun setPhoneMask(countryCode: String) {
        // One PhoneTextWatcher is created at most once per sheet and kept in the view model. Later
        // calls only change its country code.
        val customTextWatcher = viewModel.textWatcher ?: PhoneTextWatcher(binding.bsForgotPasswordEtPhone).apply {
            viewModel.textWatcher = this
            binding.bsForgotPasswordEtPhone.addTextChangedListener(this)
        }
        // The country code is updated on the existing watcher every time, so switching countries
        // changes how later input is formatted.
        customTextWatcher.setCountryCode(countryCode)

        // Existing text is reformatted at once. The setText call runs every watcher on the field,
        // including the phone latch watcher.
        if (binding.bsForgotPasswordEtPhone.text.toString().isNotNullAndEmpty())
            binding.bsForgotPasswordEtPhone.setText(
                customTextWatcher.formatPhoneNumber(
                    binding.bsForgotPasswordEtPhone.text.toString()
                )
            )

        // Marks that a mask is active. The phone observer then reapplies the mask only at the full
        // raw length, and onEvent resets this to false after its own setPhoneMask call.
        viewModel.isMaskUsed = true

    }

    /**
     * Keeps only the digits before the lookup, so a code such as "+1 234" becomes "1234". When
     * CountryUtil finds no match in countryPhoneCodes (an empty result), the flag for the fixed
     * fallback code "90" is shown instead.
     */
    private fun setFlag(s: CharSequence) {
        binding.flag.visible()
        val numeric = s.toString().replace(Regex("[^0-9]"), "")
        val code = CountryUtil.findCountryByPhone(
            numeric,
            viewModel.countryPhoneCodes
        )
        if (code.isEmpty()) CountryUtil.setFlagImageToView(
            context, "90", binding.flag)
        else CountryUtil.setFlagImageToView(context, code, binding.flag)
    }

    /**
     * Clears the MS number and the MS birth field but not the TC inputs. The label is set to
     * Continue so the next press takes the validate path.
     */
    private fun setTCKNSelectedView() {
        binding.apply {
            bsForgotPasswordEtMS.setText("")
            bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.setText(null)
            bsForgotPasswordClEmailBox.gone()
            bsForgotPasswordClTcknBox.visible()
            bsForgotPasswordClMSBox.gone()
            bsForgotPasswordClJustMSBox.gone()
            bsForgotPasswordClPhoneBox.gone()
            bsForgotPasswordBtnContinue.text = Strings.getString(R.string.Continue)
            viewModel.selectedType = ForgotAccountInfoType.TC
        }
    }

    /**
     * Each birth field opens the picker for its own EditText, so the chosen date is written back
     * to the box that was tapped. The TC and MS boxes also wire their calendar icons, while the
     * phone box wires only its field.
     */
    private fun setCalendarViewListeners() {
        binding.apply {
            bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.setOnClickListener {
                showDatePickerDialog(bsForgotPasswordLlBirth.birthBoxLayoutEtBirth)
            }
            bsForgotPasswordLlBirthPhone.birthBoxLayoutEtBirth.setOnClickListener {
                showDatePickerDialog(bsForgotPasswordLlBirthPhone.birthBoxLayoutEtBirth)
            }
            bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth.setOnClickListener {
                showDatePickerDialog(bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth)
            }
            bsForgotPasswordLlBirthTckn.birthBoxLayoutIvCalendar.setOnClickListener {
                showDatePickerDialog(bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth)
            }
            bsForgotPasswordLlBirth.birthBoxLayoutIvCalendar.setOnClickListener {
                showDatePickerDialog(bsForgotPasswordLlBirth.birthBoxLayoutEtBirth)
            }
        }
    }

    private fun setContinueButtonListener() {
        binding.apply {
            bsForgotPasswordBtnContinue.setOnClickListener {
                bsForgotPasswordClMultipleError.gone()
                // The button label, not the selected type, picks the step. "Send reset link" means
                // the account is already resolved (or the type is Email). Any other label runs the
                // validate request below. The Email view sets this label as soon as it is chosen.
                if (bsForgotPasswordBtnContinue.text.toString() == Strings.getString(R.string.ForgotPasswordBtnSendResetLink)) {
                    // The email path sends the just-MS field as newFFId. That field stays empty
                    // unless a REQUIRED_MS_NO error revealed the just-MS box.
                    if (viewModel.selectedType == ForgotAccountInfoType.Email) {
                        enqueue(
                            viewModel.getResetWithEmailRequest(
                                email = binding.bsForgotPasswordEtEmail.text.toString(),
                                newFFId = binding.bsForgotPasswordEtJustMS.text.toString(),
                                tk = Strings.getString(R.string.TK)
                            )
                        )
                    } else {
                        // This branch runs after a successful validate. If Phone is not checked in
                        // either contact panel, the reset link goes to the email returned by
                        // validate, with the MS field as newFFId. If Phone is checked in either
                        // panel, this sheet closes and the change-password sheet opens.
                        if (!binding.bsForgotPasswordClContactSelection.bsForgotPasswordRbPhone.isChecked && !binding.bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRbPhone.isChecked) {
                            viewModel.isMsNoRequired = true
                            enqueue(
                                viewModel.getResetWithEmailRequest(
                                    email = viewModel.email,
                                    newFFId = binding.bsForgotPasswordEtMS.text.toString(),
                                    tk = Strings.getString(R.string.TK)
                                )
                            )
                        } else {
                            dismiss()
                            showChangePasswordDialog()
                        }
                    }
                } else {
                    viewModel.apply {
                        // clearAll runs before the per-type fields are filled below, so it cannot
                        // wipe the values this press is about to send.
                        clearAll()
                        when (selectedType) {
                            ForgotAccountInfoType.TC -> {
                                resetType = PasswordResetType.IDENTITY
                                birthDate = binding.bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth.text.toString()
                                tcNo = binding.bsForgotPasswordEtTckn.text.toString()

                                // The request is sent only when isTurkishIDValid holds true. A
                                // null value counts as false, so nothing is enqueued before the TC
                                // watcher has reported.
                                if (viewModel.isTurkishIDValid.value.getOrFalse())
                                    enqueue(getValidateResetPasswordRequest())
                            }
                            ForgotAccountInfoType.Phone -> {
                                resetType = PasswordResetType.PHONE
                                val countryCode = binding.bsForgotPasswordEtPhoneCode.text
                                val phoneNumber = binding.bsForgotPasswordEtPhone.text.toString().run {
                                    viewModel.replacePhoneData(this)
                                }
                                // The code field text is prefixed unchanged. For example, a code
                                // of "+1" and a number stripping to "0123456789" give
                                // "+10123456789". A request is enqueued only if mobilePhoneCheck
                                // passes at press time.
                                this.phoneNumber = "$countryCode$phoneNumber"
                                if (mobilePhoneCheck())
                                    enqueue(getValidateResetPasswordRequest())
                            }
                            ForgotAccountInfoType.MsNumber -> {
                                resetType = PasswordResetType.FFID
                                // The TK string is prefixed to the raw MS text. This branch
                                // enqueues without checking isMsNumberValid, relying on the button
                                // having been enabled only by valid states.
                                flyerId = "${Strings.getString(R.string.TK)}${binding.bsForgotPasswordEtMS.text}"
                                birthDate = binding.bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.text.toString()
                                enqueue(getValidateResetPasswordRequest())
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the type, TC number, flyer id (empty when null) and birth date from the view model.
     * The new sheet is expanded and made draggable before it is shown.
     */
    private fun showChangePasswordDialog() {
        BSChangePassword(
            fragmentRef = fragmentRef,
            forgotType = viewModel.selectedType,
            tcNo = viewModel.tcNo,
            flyerID = viewModel.flyerId.orEmpty(),
            birthDate = viewModel.birthDate,
        ).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
            show()
        }
    }

    /**
     * Changing a radio button runs both exclusivity helpers and enables Continue. When a helper
     * unchecks the partner button, that button's listener fires once more. The cascade then stops
     * because the unchecked button leads to no further change.
     */
    private fun setRadioButtonChangeListeners() {
        binding.apply {
            bsForgotPasswordClContactSelection.apply {
                bsForgotPasswordRbPhone.setOnCheckedChangeListener { _, _ ->
                    onPhoneCheckedChanged()
                    setContinueButtonState(true, true)
                }
                bsForgotPasswordRbEmail.setOnCheckedChangeListener { _, _ ->
                    onEmailCheckedChanged()
                    setContinueButtonState(true, true)
                }
            }
            bsForgotPasswordClContactSelectionForTckn.apply {
                bsForgotPasswordRbPhone.setOnCheckedChangeListener { _, _ ->
                    onPhoneCheckedChanged()
                    setContinueButtonState(true, true)
                }
                bsForgotPasswordRbEmail.setOnCheckedChangeListener { _, _ ->
                    onEmailCheckedChanged()
                    setContinueButtonState(true, true)
                }
            }
        }
    }

    /**
     * Checks both panels whichever button fired. In each panel where Email is checked, Phone is
     * unchecked, so at most one choice per panel stays checked.
     */
    private fun onEmailCheckedChanged() {
        if (binding.bsForgotPasswordClContactSelection.bsForgotPasswordRbEmail.isChecked) binding.bsForgotPasswordClContactSelection.bsForgotPasswordRbPhone.isChecked =
            false
        if (binding.bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRbEmail.isChecked) binding.bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRbPhone.isChecked =
            false
    }

    private fun onPhoneCheckedChanged() {
        if (binding.bsForgotPasswordClContactSelection.bsForgotPasswordRbPhone.isChecked) binding.bsForgotPasswordClContactSelection.bsForgotPasswordRbEmail.isChecked =
            false
        if (binding.bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRbPhone.isChecked) binding.bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRbEmail.isChecked =
            false
    }

    /**
     * Every opening resets the shared calendar to the latest allowed date, so the picker never
     * starts on an earlier selection. yearMax is the same Calendar instance as today and caps the
     * picker at that date.
     */
    private fun showDatePickerDialog(edittext: TEdittext) {
        edittext.hideKeyboard()
        // Latest selectable birth date: two years and one day ago
        val today = Calendar.getInstance().apply {
            add(Calendar.YEAR, -2)
            add(Calendar.DATE, -1)
        }
        viewModel.selectedBirthDateCalendar.time = today.time
        val yearMax = today

        val picker = DatePickerBottom.newInstance(
            viewModel.selectedBirthDateCalendar.get(
                Calendar.YEAR
            ), viewModel.selectedBirthDateCalendar
                .get(Calendar.MONTH), viewModel.selectedBirthDateCalendar
                .get(Calendar.DAY_OF_MONTH),
            null, yearMax
        )

        // The chosen day is written both to the tapped field and to viewModel.birthDate in
        // DateUtil's format. Continue's state comes from isMsNumberValid (null counts as valid),
        // replaced by isPhoneValid for Phone or a direct Utils.isValidTcNo check for TC. The Email
        // type also uses the MS value.
        picker.setListener { year, month, day ->
            viewModel.selectedBirthDateCalendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            var isValid = viewModel.isMsNumberValid.value.getOrTrue()
            edittext.setText(DateUtil.getFormatedDate(viewModel.selectedBirthDateCalendar.time))
            viewModel.birthDate = DateUtil.getFormatedDate(viewModel.selectedBirthDateCalendar.time)

            if (viewModel.selectedType == ForgotAccountInfoType.Phone) {
                isValid = viewModel.isPhoneValid.value.getOrTrue()
            }else if(viewModel.selectedType == ForgotAccountInfoType.TC){
                isValid = Utils.isValidTcNo(binding.bsForgotPasswordEtTckn.text.toString())
            }
            setContinueButtonState(continueButtonEnable = isValid, continueButtonClickable = isValid)
        }
        (fragmentRef.baseActivity).showFragment(
            FragmentFactory.Builder(picker).build()
        )
    }

    /**
     * The label is set to send reset link, so Continue skips validation and enqueues
     * reset-with-email directly. Unlike the other views, this one leaves the just-MS box's
     * visibility as it was.
     */
    private fun setEmailSelectedView() {
        binding.apply {
            bsForgotPasswordEtEmail.setText("")
            bsForgotPasswordClEmailBox.visible()
            bsForgotPasswordClMSBox.gone()
            bsForgotPasswordClPhoneBox.gone()
            bsForgotPasswordClTcknBox.gone()
            bsForgotPasswordBtnContinue.text =
                Strings.getString(R.string.ForgotPasswordBtnSendResetLink)
            viewModel.selectedType = ForgotAccountInfoType.Email
        }
    }

    /**
     * Both MS inputs are cleared so a number and date left from before a type switch are never
     * sent together.
     */
    private fun setMsSelectedView() {
        binding.apply {
            bsForgotPasswordEtMS.setText("")
            bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.setText(null)
            bsForgotPasswordClEmailBox.gone()
            bsForgotPasswordClMSBox.visible()
            bsForgotPasswordClJustMSBox.gone()
            bsForgotPasswordClPhoneBox.gone()
            bsForgotPasswordClTcknBox.gone()
            bsForgotPasswordBtnContinue.text = Strings.getString(R.string.Continue)
            viewModel.selectedType = ForgotAccountInfoType.MsNumber
        }
    }

    private fun setPhoneSelectedView() {
        // Country phone codes are fetched only while the cached list is null or empty. The list is
        // used by setFlag's country lookup.
        if (viewModel.countryPhoneCodes.isNullOrEmpty()) enqueue(viewModel.getCountryPhoneCodeRequest())
        binding.apply {
            bsForgotPasswordEtMS.setText("")
            bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.setText(null)
            bsForgotPasswordClEmailBox.gone()
            bsForgotPasswordClMSBox.gone()
            bsForgotPasswordClJustMSBox.gone()
            bsForgotPasswordClTcknBox.gone()
            bsForgotPasswordClPhoneBox.visible()
            bsForgotPasswordBtnContinue.text =
                Strings.getString(R.string.Continue)
            viewModel.selectedType = ForgotAccountInfoType.Phone
        }
    }

    /**
     * A null or empty country list is turned into null and ignored, so an empty response never
     * overwrites a list that was already loaded.
     */
    @Subscribe
    fun onResponse(response: GetCountryPhoneResponse) {
        val countryCodes: ArrayList<THYCountryPhone>? =
            response.getBookingCountryInfo()?.countryList?.let {
                if (it.isNotNullAndEmpty()) it else null
            }
        countryCodes?.let {
            viewModel.countryPhoneCodes = it
        }
    }

    private fun onClickedCountryCode() {
        fragmentRef.baseActivity.showFragment(
            FRPhoneCode.newInstance()
        )
    }

    /**
     * The hint is updated even when the event carries no phone. When a phone is present, the code
     * field is filled and turned black, and the mask and flag follow. isMaskUsed is cleared after
     * setPhoneMask sets it, so the next valid phone observer reapplies the mask without waiting
     * for the full raw length. Reversing the order would leave it true.
     */
    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        phoneNumberFilter(phoneCode.phoneCodeItem.thyCountryPhone)
        phoneCode.phoneCodeItem?.thyCountryPhone?.phone?.let {
            binding.bsForgotPasswordEtPhoneCode.setText(it)
            binding.bsForgotPasswordEtPhoneCode.setTextColor(
                R.color.black.asColor(
                    fragmentRef.requireContext()
                )
            )
            setPhoneMask(it)
            setFlag(it)
            viewModel.isMaskUsed = false
        }
    }

    /**
     * Uses the country's placeholder as the hint when it has one, and otherwise the generic
     * phone-number label.
     */
    private fun phoneNumberFilter(phone: THYCountryPhone?) {
        if (phone?.placeholder.isNotNullAndEmpty()) {
            binding.bsForgotPasswordEtPhone.setHint(phone?.placeholder)
        } else {
            binding.bsForgotPasswordEtPhone.setHint(Strings.getString(R.string.PhoneNumber))
        }
    }

    /**
     * Strips "+" from the code and switches the shared PhoneTextWatcher into validate mode, if one
     * exists. It then validates the stripped number, treating a null result as false. The error
     * label and border are updated directly, and the result is posted to isPhoneValid, so the
     * phone observer also runs.
     */
    private fun mobilePhoneCheck(): Boolean {
        binding.apply {
            val countryCode = bsForgotPasswordEtPhoneCode.text.toString().replace("+", "")
            viewModel.textWatcher?.setIsValidate(true)

            val result = InputViewUtil.validatePhoneNumberWithCountryCodeForgotPassword(
                context,
                countryCode,
                null,
                viewModel.replacePhoneData(bsForgotPasswordEtPhone.text.toString()),
                null,
                null,
                false,
                ErrorDisplayType.ErrorOnlyLabel
            )

            result.getOrFalse().let { isPhoneValid ->

                if (isPhoneValid.not()) {
                    binding.bsForgotPasswordPhoneErrorMessage.visible()
                    binding.bsForgotPasswordEtPhone.manageBorderEditText(RoundedBorderStatesType.ERROR)
                } else {
                    binding.bsForgotPasswordPhoneErrorMessage.gone()
                    binding.bsForgotPasswordEtPhone.manageBorderEditText(RoundedBorderStatesType.DEFAULT)
                }
                viewModel.isPhoneValid.value = isPhoneValid
                return isPhoneValid
            }
        }
    }


    /**
     * The color follows the first argument: red when enabled, gray otherwise. Enabled and
     * clickable both follow the second argument. Every caller in this class passes the same value
     * for both.
     */
    internal fun setContinueButtonState(continueButtonEnable: Boolean, continueButtonClickable: Boolean) {
        val colorRes = if (continueButtonEnable) R.color.red_soft_dark else R.color.gray_edge_engine
        val button = binding.bsForgotPasswordBtnContinue
        val color = colorRes.asColor(button.context)

        button.apply {
            setBackgroundColor(color)
            isEnabled = continueButtonClickable
            isClickable = continueButtonClickable
        }
    }

    private fun setHeightForBottomSheet() {
        // The height is derived from deviceHeightPercentage; at 0.9 the box is 90% of the screen
        // height that DeviceUtil reports.
        binding.bsForgotPasswordClBox.layoutParams.height =
            DeviceUtil.getDeviceScreenHeightByPercentage(context, deviceHeightPercentage)
    }

    /**
     * Builds a new shape on each call. Enum values other than DEFAULT, ERROR and SUCCESS leave the
     * shape without a stroke.
     */
    private fun AppCompatEditText.manageBorderEditText(type: RoundedBorderStatesType) {
        val shape = GradientDrawable().apply {
            cornerRadius = 16f
        }

        when (type) {
            RoundedBorderStatesType.DEFAULT -> shape.setStroke(2, R.color.gray_edge_engine.asColor(this@BSForgotPassword.context))
            RoundedBorderStatesType.ERROR -> shape.setStroke(2, R.color.red.asColor(this@BSForgotPassword.context))
            RoundedBorderStatesType.SUCCESS -> shape.setStroke(2, R.color.green.asColor(this@BSForgotPassword.context))
            else -> {}
        }

        background = shape
    }

    /**
     * Defaults to the main contact panel's views and switches to the TC panel, which it also
     * shows, when the type is TC. The phone and email returned by validate are masked through
     * StringsUtil before they are shown.
     */
    private fun updatePhoneAndEmailUI() {
        binding.apply {
            var maskedPhoneNumber = bsForgotPasswordClContactSelection.bsForgotPasswordTvPhoneMasked
            var maskedEmail = bsForgotPasswordClContactSelection.bsForgotPasswordTvEmailMasked
            var phoneRelativeLayout = bsForgotPasswordClContactSelection.bsForgotPasswordRlPhoneAll
            var emailRelativeLayout = bsForgotPasswordClContactSelection.bsForgotPasswordRlEmailAll

            if (viewModel.selectedType == ForgotAccountInfoType.TC) {
                bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordClContactSelection.visible()
                maskedPhoneNumber = bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordTvPhoneMasked
                maskedEmail = bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordTvEmailMasked
                phoneRelativeLayout = bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRlPhoneAll
                emailRelativeLayout = bsForgotPasswordClContactSelectionForTckn.bsForgotPasswordRlEmailAll
            }
            updateViewWithMaskedText(maskedPhoneNumber,StringsUtil.maskPhone(viewModel.phoneNumber), phoneRelativeLayout, true)
            updateViewWithMaskedText(maskedEmail, StringsUtil.maskEmail(viewModel.email), emailRelativeLayout, false)
        }
    }

    /**
     * An empty or null masked value hides that option's whole row and one separator in the main
     * panel, so only options that have a value can be picked.
     */
    private fun updateViewWithMaskedText(view: TTextView, maskedText: String?, layout: View, isPhone: Boolean) {
        if (maskedText.isNotNullAndEmpty()) {
            view.setText(maskedText)
        } else {
            layout.gone()
            if (isPhone) binding.bsForgotPasswordClContactSelection.itemReissuePassengerSeparator6.gone()
            else binding.bsForgotPasswordClContactSelection.itemReissuePassengerSeparator5.gone()
        }
    }

    /**
     * Locks the spinner and the MS, birth and TC inputs after validation or an embedded error, so
     * the submitted values cannot change. One tinted shape instance is set as the background of
     * several views. The phone and email inputs are not touched here.
     */
    private fun disableEditTextViews() {
        val shape = GradientDrawable().apply { cornerRadius = BSForgotPassword.cornerRadius }
        shape.setTint(R.color.dark_blue_7.asColor(context))

        binding.apply {
            bsForgotPasswordCvSelectContact.apply {
                spinnerBinding?.spinnerWidgetTvSelected?.setTextColor(
                    R.color.gray_edge_engine.asColor(context)
                )

                spinnerBinding?.spinnerWidgetIvArrow?.setColorFilter(
                    R.color.gray_edge_engine.asColor(context)
                )
                spinnerBinding?.spinnerWidgetLlArrow?.setBackgroundColor(
                    R.color.dark_blue_7.asColor(context)
                )
                background = shape
                this@BSForgotPassword.spinnerActive = false
            }

            bsForgotPasswordEtMS.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(R.color.gray_edge_engine.asColor(context))
            }

            bsForgotPasswordTvPrefix2.apply {
                setTextColor(R.color.gray_edge_engine.asColor(bsForgotPasswordEtMS.context))
            }
            bsForgotPasswordLlTK2.background = shape
            bsForgotPasswordIvDeleteMs.isClickable = false
            bsForgotPasswordLlBirth.birthBoxLayoutEtBirth.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(R.color.gray_edge_engine.asColor(context))
            }
            bsForgotPasswordLlBirth.birthBoxLayoutLlBirth.background = shape
            bsForgotPasswordLlBirth.birthBoxLayoutIvDeleteBirth.isClickable = false
            bsForgotPasswordLlBirth.birthBoxLayoutIvCalendar.isClickable = false

            bsForgotPasswordLlBirthTckn.birthBoxLayoutEtBirth.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(R.color.gray_edge_engine.asColor(context))
            }
            bsForgotPasswordLlBirthTckn.birthBoxLayoutLlBirth.background = shape
            bsForgotPasswordLlBirthTckn.birthBoxLayoutIvDeleteBirth.isClickable = false
            bsForgotPasswordLlBirthTckn.birthBoxLayoutIvDeleteBirth.gone()
            bsForgotPasswordLlBirthTckn.birthBoxLayoutIvCalendar.isClickable = false

            bsForgotPasswordEtTckn.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(R.color.gray_edge_engine.asColor(context))
            }
            bsForgotPasswordEtTckn.background = shape

            bsForgotPasswordIvDeleteTckn.isClickable = false
        }
    }

    /**
     * Handles every reset-with-email response the same way, without looking at its content: this
     * sheet closes and the reset-link success dialog appears.
     */
    @Subscribe
    fun onResponse(response: ResetWithEmailResponse) {
        dismiss()
        DialogUtils.showResetSuccessDialog(
            fragmentRef.context,
            Strings.getString(R.string.Close),
            Strings.getString(R.string.DialogPasswordResetLinkTitle),
            Strings.getString(R.string.DialogPasswordResetLinkDescTitle),
            Strings.getString(R.string.DialogPasswordResetLinkDesc)
        )
    }

    /**
     * A missing resultInfo or a null success flag counts as success. On success the label switches
     * to send reset link, so the next Continue press takes the send branch. Continue stays
     * disabled until a contact radio button is changed.
     */
    @Subscribe
    fun onResponse(response: ValidateResetPasswordResponse) {
        val isSuccess = response.resultInfo?.success ?: true
        if (isSuccess) {
            val tButton: TButton = binding.bsForgotPasswordBtnContinue

            binding.bsForgotPasswordClContactSelection.bsForgotPasswordClContactSelection.visible()
            tButton.text = Strings.getString(R.string.ForgotPasswordBtnSendResetLink)

            with(response) {
                this.resultInfo?.apply {
                    viewModel.apply {
                        email = this@with.resultInfo?.emailAddress.orEmpty()
                        phoneNumber = this@with.resultInfo?.phoneNumber.orEmpty()
                        // flyerId is rebuilt from the TK string and the current MS field text,
                        // whichever type was validated.
                        flyerId = "${Strings.getString(R.string.TK)}${binding.bsForgotPasswordEtMS.text}"
                    }
                }
            }
            setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
            disableEditTextViews()
            updatePhoneAndEmailUI()
        }
    }

    /**
     * Only errors from RESET_WITH_EMAIL disable Continue, and of those only REQUIRED_MS_NO reveals
     * the just-MS box. The embedded-error status applies to any method: it shows the
     * multiple-error panel, hides Continue and locks the inputs.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        if (errorModel.getServiceMethod() == ServiceMethod.RESET_WITH_EMAIL.getMethodId()) {
            if (errorModel.statusCode == StatusCode.REQUIRED_MS_NO.code) {
                binding.bsForgotPasswordClJustMSBox.visible()
                viewModel.isMsNoRequired = true
            }
            setContinueButtonState(continueButtonEnable = false, continueButtonClickable = false)
        }
        if (errorModel.statusCode == StatusCode.REDIRECT_FEEDBACK_FORM_EMBEDDED_ERROR.code) {
            binding.bsForgotPasswordClMultipleError.visible()
            binding.bsForgotPasswordBtnContinue.gone()
            disableEditTextViews()
        }
    }
}
