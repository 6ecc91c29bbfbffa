/*
 * Runs a bottom-sheet form that lets a booked traveler create an account from their booking
 * details, or shows a success or failure panel for a quick sign-up instead. On creation it fills
 * the email, phone and phone-code fields from the traveler and constructor values. It also
 * attaches text watchers that keep border colors, error labels and the view model's field check up
 * to date, and it enables the confirm button through the view model's isAllFieldsFilled value. The
 * phone code field drives shared state: getSelectedCountryFromPhoneCode maps it to
 * currentCountryCode, which in turn sets the input filter, the mask and the outgoing requests.
 * Confirming runs the checks in createAccount in order, hands the prepared request to the listener
 * and stores the phone and email on pageData.
 */
package com.weltatix.mobile.ui.booking

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.ManageBookingCreateMsAccountBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.ui.booking.viewmodel.BSManageBookingCreateAccountViewModel
import com.weltatix.mobile.ui.booking.viewmodel.BSManageBookingCreateAccountViewModelFactory
import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.InputFilterPhoneNumber
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.PhoneTextWatcher
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asInt
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.removePlusCharacter
import com.weltatix.mobile.util.extensions.setConditionalText
import com.weltatix.mobile.util.extensions.visible
import java.util.Locale

/**
 * Receives the traveler, the prefill email and phone, an optional preselected phone code and two
 * flags that show a result panel instead of the form. It also receives the country phone table
 * used for every code lookup. fragmentRef both hosts the dialog and owns its view model.
 */
class BSManageBookingCreateAccount(
    val itemInfo: THYTravelerPassenger,
    private val fragmentRef: BaseFragment,
    val email: String?,
    val phone: String?,
    var phoneCodeItem: PhoneCodeItem?,
    val isSuccessQuickSignUp: Boolean,
    val isFailQuickSignUp: Boolean,
    val pageData: BasePage?,
    private val countryphoneCodes: List<THYCountryPhone>?,
    val listener: DialogActionListener
) : BSCommonBase(fragmentRef) {
    /**
     * Inflated in init so the content view exists before onCreate runs the setup that reads and
     * writes these views.
     */
    private val binding: ManageBookingCreateMsAccountBinding
    /**
     * Scoped to fragmentRef, so it holds the PhoneTextWatcher between calls. It is set in onCreate
     * and must be set before any method below that reads it runs.
     */
    private lateinit var viewModel: BSManageBookingCreateAccountViewModel

    /**
     * Starts as "TR" and is replaced only when getSelectedCountryFromPhoneCode finds a table entry
     * whose phone matches the code field. An unmatched code leaves the previous value in place.
     */
    private var currentCountryCode: String? = "tr".uppercase()
    /**
     * Gets itemInfo added each time initViewListener runs.
     */
    var passengers = ArrayList<THYTravelerPassenger>()


    init {
        binding =
            ManageBookingCreateMsAccountBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must exist before initViewListener, because setPhoneMask and the watchers
        // read viewModel.textWatcher. The watcher set here means setPhoneMask's null check already
        // finds one.
        viewModel = ViewModelProvider(
            fragmentRef,
            BSManageBookingCreateAccountViewModelFactory()
        )[BSManageBookingCreateAccountViewModel::class.java]
        viewModel.setWatcher(PhoneTextWatcher(binding.manageBookingCreateAccEtPhone))

        // Expands the sheet once it is shown.
        setOnShowListener { dialogInterface ->
            setDialogExpanded(
                dialogInterface
            )
        }
        initViewListener()
        viewOnClickListener()

        // Runs after initViewListener so the filter matches the final code field value, which
        // initViewListener may have taken from the app default, the traveler's code or
        // phoneCodeItem.
        phoneNumberFilter(getCountryPhone())

        // Success wins when both flags are true. In either case the form and its buttons are
        // hidden and one panel with its single button is shown. With neither flag the form stays
        // as laid out.
        if (isSuccessQuickSignUp) {
            binding.constraintLayout4.gone()
            binding.llButtons.gone()
            binding.constraintLayoutSuccess.visible()
            binding.llButtonContinue.visible()
        } else if (isFailQuickSignUp) {
            binding.constraintLayout4.gone()
            binding.llButtons.gone()
            binding.constraintLayoutFail.visible()
            binding.llButtonClose.visible()
        }
    }

    /**
     * Keeps only digits before the lookup, e.g. "+44" becomes "44". An empty result from
     * findCountryByPhone falls back to the flag for "90".
     */
    private fun setFlag(s: CharSequence?) {
        val cleanedPhoneNumber = Regex("[^0-9]").replace(s.toString(), "")
        val countryCode = CountryUtil.findCountryByPhone(cleanedPhoneNumber, countryphoneCodes)
        if (countryCode.isEmpty()) {
            CountryUtil.setFlagImageToView(context, "90", binding.flag)
        } else {
            CountryUtil.setFlagImageToView(context, countryCode, binding.flag)
        }
    }

    /**
     * The phone-code field opens selection through the listener, cancel and close dismiss, and
     * confirm validates. Continue sends a profile request built from the shown full name and
     * currentCountryCode.
     */
    private fun viewOnClickListener() {
        binding.manageBookingCreateAccEtPhoneCode.setOnClickListener {
            listener.onPhoneCodeClickListener()
        }
        binding.manageBookingCreateAccBtnCancel.setOnClickListener {
            this.dismiss()
        }
        binding.manageBookingCreateAccBtnConfirm.setOnClickListener {
            createAccount()
        }
        binding.llButtonClose.setOnClickListener {
            this.dismiss()
        }
        binding.llButtonContinue.setOnClickListener {
            listener.onCreateProfileListener(
                viewModel.prepareCreateProfileRequest(
                    pageData, itemInfo, binding.manageBookingCreateAccTvFullName.text.toString(),
                    currentCountryCode.toString()
                )
            )
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, marking only that field
     * red. The embedded error is hidden first so a retry does not show a stale message.
     * mobilePhoneCheck rewrites the phone text and calls setIsValidate(true), so it runs only
     * after the email passes. On success setIsValidate(false) is called before the request is
     * built.
     */
    private fun createAccount() {
        binding.errorEmbedded.visibility = View.GONE
        if (!viewModel.emailCheck(binding.manageBookingCreateAccEtMail.text.toString())) {
            manageBorderEditText(binding.manageBookingCreateAccEtMail, 1)
            binding.manageBookingCreateAccEmailErrorMessage.visibility = View.VISIBLE
        } else if (!mobilePhoneCheck()) {
            manageBorderEditText(binding.manageBookingCreateAccEtPhone, 1)
        } else if (!passwordCheck()) {
            manageBorderEditText(binding.manageBookingCreateAccEtPassword, 1)
            manageBorderEditText(binding.manageBookingCreateAccEtPasswordAgain, 1)
            binding.manageBookingCreateAccPasswordErrorMessage.visibility = View.VISIBLE
        } else if (viewModel.isConsecutive(binding.manageBookingCreateAccEtPassword.text.toString())) {
            manageBorderEditText(binding.manageBookingCreateAccEtPassword, 1)
            manageBorderEditText(binding.manageBookingCreateAccEtPasswordAgain, 1)
            binding.manageBookingCreateAccPasswordErrorMessage.text =
                Strings.getString(R.string.FormPinCodeConsecutiveDigitError)
            binding.manageBookingCreateAccPasswordErrorMessage.visibility = View.VISIBLE
        } else {
            viewModel.textWatcher?.setIsValidate(false)
            prepareCreateAccountRequest()
        }
    }

    /**
     * Sends the identity info to the listener first, then stores the same phone and email on
     * pageData. The country code loses its plus sign, e.g. "+90" becomes "90", and the city code
     * is left empty. When pageData is null the storing is skipped.
     */
    private fun prepareCreateAccountRequest() {
        val password = binding.manageBookingCreateAccEtPassword.text.toString()
        val email = binding.manageBookingCreateAccEtMail.text.toString()
        listener.onCreateAccountListener(
            viewModel.prepareIdentityInfo(
                password,
                email,
                viewModel.replacePhoneData(binding.manageBookingCreateAccEtPhone.text.toString()),
                binding.manageBookingCreateAccEtPhoneCode.text.toString(),
                itemInfo
            )
        )

        val tempMobilePhone = THYContactPhonePassenger().apply {
            phoneCountryCode = binding.manageBookingCreateAccEtPhoneCode.text.toString().replace("+", "")
            phoneCityCode = ""
            phone = viewModel.replacePhoneData(binding.manageBookingCreateAccEtPhone.text.toString())
            phoneCountry = currentCountryCode
        }
        pageData?.contactPhonePassenger = tempMobilePhone
        pageData?.emailQuickSignUp = binding.manageBookingCreateAccEtMail.text.toString()
    }

    /**
     * The label text is set on every call, even when the check passes, because createAccount shows
     * the label only on failure. A field shorter than the frManageBooking_etPasswordLength
     * resource picks the length message, otherwise the mismatch message is used; e.g. with a
     * resource of 6, "12345"/"12345" gives the length message. The result is true only when both
     * fields are non-empty, equal and at least six characters long.
     */
    private fun passwordCheck(): Boolean {
        val password = binding.manageBookingCreateAccEtPassword.text.toString()
        val passwordAgain = binding.manageBookingCreateAccEtPasswordAgain.text.toString()
        val passwordLength = context.resources.getInteger(R.integer.frManageBooking_etPasswordLength)

        binding.manageBookingCreateAccPasswordErrorMessage.text = if (password.length < passwordLength || passwordAgain.length < passwordLength) {
            Strings.getString(R.string.PasswordSixDigitRequired)
        } else {
            Strings.getString(R.string.FormDifferentPinCodeErrorText)
        }

        return password.isNotEmpty() && passwordAgain.isNotEmpty() && passwordAgain == password && password.length >= 6
    }


    /**
     * Writes the cleaned phone back into the field before validating, so the validator sees the
     * same digits that replacePhoneData would send. setIsValidate(true) is called before that
     * setText, which also fires the field's watchers.
     */
    private fun mobilePhoneCheck(): Boolean {
        val countryCode = binding.manageBookingCreateAccEtPhoneCode.text.toString().replace("+", "")
        viewModel.textWatcher?.setIsValidate(true)
        binding.manageBookingCreateAccEtPhone.setText(viewModel.replacePhoneData(binding.manageBookingCreateAccEtPhone.text.toString()))
        val validatePhoneNumberWithCountryCode =
            InputViewUtil.validatePhoneNumberWithCountryCode(
                countryCode,
                null,
                binding.manageBookingCreateAccEtPhone,
                null,
                null,
                false,
                ErrorDisplayType.ErrorOnlyLabel
            )
        // Shows or hides the phone label here; the field border is set by createAccount.
        if (!validatePhoneNumberWithCountryCode) {
            binding.manageBookingCreateAccPhoneErrorMessage.visibility = View.VISIBLE
        } else {
            binding.manageBookingCreateAccPhoneErrorMessage.visibility = View.GONE
        }
        return validatePhoneNumberWithCountryCode
    }

    /**
     * Applies a chosen country code: writes "+" and its phone, or "+90" when that phone fails
     * isNotNullAndEmpty. It loads the flag only when a URL is given and picks the placeholder hint
     * or the generic one. It then refreshes currentCountryCode, the filter and the mask in that
     * order, since the filter and mask depend on the updated code; phoneNumberFilter sets the hint
     * once more.
     */
    @SuppressLint("SetTextI18n")
    fun setPhoneCode(phoneCodeItem: PhoneCodeItem?) {
        if (phoneCodeItem?.thyCountryPhone?.phone.isNotNullAndEmpty()) {
            binding.manageBookingCreateAccEtPhoneCode.setText("+" + phoneCodeItem?.thyCountryPhone?.phone)
        } else {
            binding.manageBookingCreateAccEtPhoneCode.setText("+90")
        }
        if (!TextUtils.isEmpty(phoneCodeItem?.flagUrl))
            ImageUrlUtil.loadImageIntoView(
                context, binding.flag, phoneCodeItem?.flagUrl?.lowercase(
                    Locale.getDefault()
                )
            )

        if (!TextUtils.isEmpty(phoneCodeItem?.thyCountryPhone?.placeholder)) {
            binding.manageBookingCreateAccEtPhone.hint = phoneCodeItem?.thyCountryPhone?.placeholder
        } else {
            binding.manageBookingCreateAccEtPhone.hint = Strings.getString(R.string.PhoneNumber)
        }
        getSelectedCountryFromPhoneCode()

        phoneNumberFilter(getCountryPhone())

        // The mask is updated only when the item carries a phone. A null item keeps the current
        // mask even though the field shows "+90".
        phoneCodeItem?.thyCountryPhone?.phone?.let { setPhoneMask(it) }
    }

    /**
     * Strips the plus from the code field and looks the result up by phone in the table, e.g.
     * "+44" finds the entry whose phone is "44". With several matches the last one wins, and each
     * match also writes its code to THYApp's phoneCountryCode. An empty field is compared as "tr".
     */
    private fun getSelectedCountryFromPhoneCode(): String {
        val phoneCode =
            if (StringsUtil.isNotEmpty(binding.manageBookingCreateAccEtPhoneCode.text.toString())) binding.manageBookingCreateAccEtPhoneCode.text.toString().removePlusCharacter() else "tr"
        countryphoneCodes?.forEach {
            if (it.phone == phoneCode) {
                currentCountryCode = it.code
                THYApp.getInstance().phoneCountryCode = it.code
            }
        }
        return currentCountryCode.toString()
    }


    private fun setPhoneMask(phoneCode: String) {
        // The watcher is bound to this dialog's field in onCreate and kept in the view model. Later
        // calls only change its country code.
        if (viewModel.textWatcher == null) {
            viewModel.setWatcher(PhoneTextWatcher(binding.manageBookingCreateAccEtPhone))
        }
        // Set before any reformatting so formatPhoneNumber or replacePhoneNumber use the new
        // country.
        viewModel.textWatcher?.setCountryCode(phoneCode)

        // Existing text is reformatted for the new code: "90" goes through formatPhoneNumber and
        // every other code through replacePhoneNumber. An empty field is filled from the
        // traveler's mobile phone instead.
        if (binding.manageBookingCreateAccEtPhone.text.toString()
                .isNotNullAndEmpty()
        ) {
            if (phoneCode == "90") {
                binding.manageBookingCreateAccEtPhone.setText(
                    viewModel.textWatcher
                        ?.formatPhoneNumber(binding.manageBookingCreateAccEtPhone.text.toString())
                )
            } else {
                binding.manageBookingCreateAccEtPhone.setText(
                    viewModel.textWatcher
                        ?.replacePhoneNumber(binding.manageBookingCreateAccEtPhone.text.toString())
                )
            }
        } else {
            binding.manageBookingCreateAccEtPhone.setText(itemInfo.mobilePhone ?: "")
        }
        // Removing before adding keeps the watcher registered once, although this method runs on
        // every code change.
        binding.manageBookingCreateAccEtPhone.removeTextChangedListener(viewModel.textWatcher)
        binding.manageBookingCreateAccEtPhone.addTextChangedListener(viewModel.textWatcher)
        // Afterwards the constructor's phone, when it passes isNotNullAndEmpty, goes to the field
        // through setConditionalText, passing the watcher just attached.
        binding.manageBookingCreateAccEtPhone.setConditionalText(
            phone.isNotNullAndEmpty(),
            phone
        )
    }


    /**
     * Replaces the field background with a rounded shape. Status 1 draws a red error stroke, 0 the
     * neutral gray and 2 a green valid stroke; any other value leaves the shape without a stroke.
     * The stroke width of 2 and radius of 16 are raw pixels.
     */
    private fun manageBorderEditText(appCompatEditText: AppCompatEditText, status: Int) {
        val backgroundShape: GradientDrawable = GradientDrawable()
        backgroundShape.cornerRadius = 16f
        when (status) {
            1 -> {
                backgroundShape.setStroke(2, R.color.red.asColor(context))
            }

            0 -> {
                backgroundShape.setStroke(
                    2,
                    R.color.gray_edge_engine.asColor(context)
                )
            }

            2 -> {
                backgroundShape.setStroke(2, R.color.green.asColor(context))
            }
        }
        appCompatEditText.background = backgroundShape
    }

    /**
     * Fills the form and registers listeners, and the order matters because later steps overwrite
     * earlier ones. The phone code is first set through setConditionalText from THYApp's
     * phoneCode, then replaced by the traveler's code and then by phoneCodeItem. Only after that
     * are the mask set and the flag chosen.
     */
    @SuppressLint("SetTextI18n")
    private fun initViewListener() {
        binding.manageBookingCreateAccEtPhone.hint = "(xxx) xxx xx xx"
        binding.manageBookingCreateAccTvShortName.text = itemInfo.firstChars
        binding.manageBookingCreateAccTvFullName.text = itemInfo.fullName
        binding.manageBookingCreateAccEtMail.setConditionalText(
            email.isNotNullAndEmpty(),
            email,
            itemInfo.email
        )
        binding.manageBookingCreateAccEtPhone.setText(itemInfo.mobilePhone.orEmpty())
        val phoneCode: String = THYApp.getInstance().phoneCode
        binding.manageBookingCreateAccEtPhoneCode.setConditionalText(
            phoneCode.isNotEmpty(),THYApp.getInstance().phoneCode)
        // Normalizes to a single leading plus, e.g. "44" and "+44" both become "+44".
        itemInfo.mobilePhoneCountryCode?.let {
            binding.manageBookingCreateAccEtPhoneCode.setText(
                "+" +
                        if (it.startsWith("+")) it.substring(1) else it
            )
        }
        phoneCodeItem?.let { setPhoneCode(it) }
        setPhoneMask(viewModel.replacePhoneCodeData(binding.manageBookingCreateAccEtPhoneCode.text.toString()))
        setFlag(binding.manageBookingCreateAccEtPhoneCode.text)
        // There are two watchers on the email field. onTextChanged resets the border to gray and
        // hides the error; afterTextChanged runs after it for the same edit, refreshes the field
        // check and paints the border green or red. As a result, gray is never the final state.
        binding.manageBookingCreateAccEtMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                manageBorderEditText(binding.manageBookingCreateAccEtMail, 0)
                binding.manageBookingCreateAccEmailErrorMessage.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.manageBookingCreateAccEtMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkFields()
                if (viewModel.emailCheck(binding.manageBookingCreateAccEtMail.text.toString())) {
                    manageBorderEditText(binding.manageBookingCreateAccEtMail, 2)
                } else {
                    manageBorderEditText(binding.manageBookingCreateAccEtMail, 1)
                }
            }
        })
        // The phone border goes back to gray on each edit, so the red from a failed createAccount
        // does not stay.
        binding.manageBookingCreateAccEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                manageBorderEditText(binding.manageBookingCreateAccEtPhone, 0)
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.manageBookingCreateAccEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkFields()
            }
        })
        // Each password edit hides the mismatch label. Non-empty text that checkRepeatingNumbers
        // flags shows the repeated-digit label and a red border, then returns early; otherwise the
        // border resets to gray and that label is hidden.
        binding.manageBookingCreateAccEtPassword.doOnTextChanged { text, start, before, count ->
            binding.manageBookingCreateAccPasswordErrorMessage.visibility = View.GONE
            if (binding.manageBookingCreateAccEtPassword.text.toString().isNotNullAndEmpty()) {
                if (viewModel.checkRepeatingNumbers(binding.manageBookingCreateAccEtPassword.text.toString())) {
                    binding.manageBookingCreateAccPasswordErrorMessageRepeatedNumber.visibility = View.VISIBLE
                    manageBorderEditText(binding.manageBookingCreateAccEtPassword, 1)
                    binding.manageBookingCreateAccPasswordErrorMessageRepeatedNumber.text =
                        Strings.getString(R.string.FormPinCodeSerialRepeatingDigitError)
                    return@doOnTextChanged
                }
            }
            manageBorderEditText(binding.manageBookingCreateAccEtPassword, 0)
            binding.manageBookingCreateAccPasswordErrorMessageRepeatedNumber.visibility = View.GONE
        }
        binding.manageBookingCreateAccEtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkFields()
            }
        })
        // Editing the repeat field only hides the mismatch label; its border stays as last
        // painted.
        binding.manageBookingCreateAccEtPasswordAgain.doOnTextChanged { text, start, before, count ->
            binding.manageBookingCreateAccPasswordErrorMessage.visibility = View.GONE
        }
        binding.manageBookingCreateAccEtPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkFields()
            }
        })
        // Paints the initial email border, since the watchers above fire only on later edits and
        // the prefill was set before they were added.
        if (viewModel.emailCheck(binding.manageBookingCreateAccEtMail.text.toString())) {
            manageBorderEditText(binding.manageBookingCreateAccEtMail, 2)
        } else {
            manageBorderEditText(binding.manageBookingCreateAccEtMail, 1)
        }

        passengers.add(itemInfo)
        // Observed with the dialog as lifecycle owner. The confirm button is enabled, clickable
        // and red only while the value is true, and gray and disabled otherwise.
        viewModel.isAllFieldsFilled.observe(this) {
            if (it) {
                binding.manageBookingCreateAccBtnConfirm.setBackgroundColor(
                    binding.manageBookingCreateAccBtnConfirm.context.getColor(
                        R.color.red_soft_dark
                    )
                )
                binding.manageBookingCreateAccBtnConfirm.isEnabled = true
                binding.manageBookingCreateAccBtnConfirm.isClickable = true
            } else {
                binding.manageBookingCreateAccBtnConfirm.setBackgroundColor(
                    binding.manageBookingCreateAccBtnConfirm.context.getColor(
                        R.color.gray_line
                    )
                )
                binding.manageBookingCreateAccBtnConfirm.isEnabled = false
                binding.manageBookingCreateAccBtnConfirm.isClickable = false
            }
        }
    }

    /**
     * Called from the afterTextChanged of all four fields with their raw text, so the view model
     * sees every edit.
     */
    private fun checkFields() {
        viewModel.checkFields(
            binding.manageBookingCreateAccEtMail.text.toString(),
            binding.manageBookingCreateAccEtPhone.text.toString(),
            binding.manageBookingCreateAccEtPassword.text.toString(),
            binding.manageBookingCreateAccEtPasswordAgain.text.toString()
        )
    }

    /**
     * An empty message leaves the panel unchanged. The text is rendered from HTML to plain text
     * and one pass collapses blank lines, e.g. "a\n\nb" becomes "a\nb" while four newlines become
     * two.
     */
    fun showEmbeddedError(message: String) {
        if (message.isNotNullAndEmpty()) {
            binding.errorEmbedded.visibility = View.VISIBLE
            binding.embeddedErrorText.text =
                StringsUtil.getHtmlText(message).toString()
                    .replace("\n\n", "\n")
        }
    }

    /**
     * Copies phone, code and length from the entry whose code matches the selected country,
     * ignoring case; placeholder is not copied. getSelectedCountryFromPhoneCode runs again for
     * every entry, repeating its writes. With no match the new object keeps its defaults.
     */
    private fun getCountryPhone(): THYCountryPhone {
        val countryPhone = THYCountryPhone()
        countryphoneCodes?.forEach {
            if (it.code.equals(getSelectedCountryFromPhoneCode(), true)) {
                countryPhone.phone = it.phone
                countryPhone.code = it.code
                countryPhone.length = it.length
            }

        }
        return countryPhone
    }

    /**
     * A length of exactly 0 uses the max_phone_length resource with no phone code. Otherwise the
     * length is used, with null read as 0, plus 4 for "90", e.g. 10 becomes 14. The new filter
     * replaces all earlier filters on the field. The hint falls back to the generic phone text
     * when no placeholder passes isNotNullAndBlank.
     */
    private fun phoneNumberFilter(countryPhone: THYCountryPhone?) {
        val isOverridePhoneLength = (countryPhone?.length == 0)
        if (!isOverridePhoneLength) {
            var phoneLength = countryPhone?.length.getOrZero()
            phoneLength = if ("90" == countryPhone?.phone) phoneLength + 4 else phoneLength
            val filterPhone: InputFilterPhoneNumber =
                InputFilterPhoneNumber(phoneLength, countryPhone?.phone)
            binding.manageBookingCreateAccEtPhone.filters = arrayOf(filterPhone)
        } else {
            val filterPhone: InputFilterPhoneNumber =
                InputFilterPhoneNumber(R.integer.max_phone_length.asInt(context), null)
            binding.manageBookingCreateAccEtPhone.filters = arrayOf(filterPhone)
        }
        binding.manageBookingCreateAccEtPhone.hint =
            if (countryPhone?.placeholder.isNotNullAndBlank()) countryPhone?.placeholder else Strings.getString(
                R.string.PhoneNumber
            )
    }


}
